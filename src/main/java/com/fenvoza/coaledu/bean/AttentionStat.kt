/*
 * Record of an ID, name, JSON link and avatar; only type is reassignable.
 */
package com.fenvoza.coaledu.bean

data class AttentionStat (
        var type: String,
        val ID: String,
        val name: String,
        val jsonLink: String,
        val avatar: String

)
