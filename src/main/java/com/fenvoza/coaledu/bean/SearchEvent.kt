/*
 * Open, mutable carrier pairing an integer event type with a search word.
 */
package com.fenvoza.coaledu.bean

open class SearchEvent(
    var eventType: Int,
    var searchWord: String
)
