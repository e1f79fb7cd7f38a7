/*
 * Open, mutable carrier of an event type, search word and sort string.
 */
package com.fenvoza.coaledu.bean

open class SearchFilterEvent(
    var eventType: Int,
    var searchWord: String,
    var sort: String
)
