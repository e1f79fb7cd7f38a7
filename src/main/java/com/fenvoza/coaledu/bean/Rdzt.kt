/*
 * A plain immutable pair of a link string and a logo string.
 */
package com.fenvoza.coaledu.bean

data class Rdzt(val link:String,val logo:String)
