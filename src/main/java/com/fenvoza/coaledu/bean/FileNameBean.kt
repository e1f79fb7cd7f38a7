/*
 * Pairs a taskID with a fileName, both immutable strings.
 */
package com.fenvoza.coaledu.bean

data class FileNameBean(
    val taskID:String,
    val fileName:String
)
