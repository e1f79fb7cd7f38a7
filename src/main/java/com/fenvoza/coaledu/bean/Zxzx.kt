/*
 * Immutable record pairing an id with a name and a link, compared by value.
 */
package com.fenvoza.coaledu.bean

data class Zxzx(
    val id: String,
    val link: String,
    val name: String
)
