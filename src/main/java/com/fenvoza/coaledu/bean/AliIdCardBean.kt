/*
 * Carries identity card fields plus four mutable extras, and is Serializable so the whole object
 * can be written to an object stream.
 */
package com.fenvoza.coaledu.bean

import java.io.Serializable

/**
 * Address, end and start dates, issue and nationality are typed Any, and isUsing defaults to "N".
 */
data class AliIdCardBean(
        val address: Any,
        val birthDate: String,
        val endDate: Any,
        val gender: String,
        val idNumber: String,
        val issue: Any,
        val name: String,
        val nationality: Any,
        val startDate: Any,

        var isUsing: String = "N",
        var idCardFront: String = "",
        var idCardRear: String = "",
        var promptContent: String = ""

) : Serializable
