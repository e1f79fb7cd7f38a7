/*
 * Open, mutable carrier pairing an integer event type with a sort type string.
 */
package com.fenvoza.coaledu.bean

open class SearchSortEvent(
    var eventType: Int,
    var sortType: String
)
