/*
 * One certificate record; getTime and validityTime are stored as plain strings.
 */
package com.fenvoza.coaledu.bean

data class PersonalCertificationBean(
    val ID: Int,
    val getTime: String,
    val memo: String,
    val name: String,
    val validityTime: String
)
