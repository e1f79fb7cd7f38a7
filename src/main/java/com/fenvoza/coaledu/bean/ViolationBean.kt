/*
 * Holds one violation record as read-only fields.
 */
package com.fenvoza.coaledu.bean

data class ViolationBean(
    val ID: Int,
    val duties: String,
    val errorLevel: String,
    val errorLevelName: String,
    val precautions: String,
    val violationInfo: String,
    val violationResult: String,
    val violationTime: String,
    var isSelected:Boolean = false
)
