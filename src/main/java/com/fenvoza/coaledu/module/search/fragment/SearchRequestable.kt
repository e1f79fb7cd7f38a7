/*
 * Lets callers start a search, set the sort or force a reload.
 */
package com.fenvoza.coaledu.module.search.fragment

interface SearchRequestable {
    fun executeSearch(searchWord: String)
    fun applySort(sortType: String)
    fun forceShowLoading()
}
