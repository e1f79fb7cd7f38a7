/*
 * One search-history string, stored through LitePal by extending LitePalSupport.
 */
package com.fenvoza.coaledu.bean

import org.litepal.crud.LitePalSupport

class SearchHistory : LitePalSupport() {
    var id: Long = 0
    /**
     * Reading it before assignment throws.
     */
    lateinit var history: String
}
