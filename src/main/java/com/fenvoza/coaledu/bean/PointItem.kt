/*
 * Holds one entry whose time and score stay as raw strings.
 */
package com.fenvoza.coaledu.bean

data class PointItem(
    val ID: Int,
    val addTime: String,
    val integrationCode: String,
    val integrationName: String,
    val message: String,
    val score: String
)
