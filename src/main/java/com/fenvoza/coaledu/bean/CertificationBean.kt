/*
 * A Serializable certification record, with a changeable image string and a selection flag that
 * starts false.
 */
package com.fenvoza.coaledu.bean

import java.io.Serializable

data class CertificationBean(
    val ID: Int,
    var img: String,
    val getTime: String,
    val memo: String,
    val name: String,
    val validityTime: String,
    var isSelected: Boolean = false
) : Serializable
