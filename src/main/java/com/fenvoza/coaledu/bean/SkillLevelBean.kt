/*
 * Mutable data class that can be passed between Android components as a Parcelable.
 */
package com.fenvoza.coaledu.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties.
 */
@Parcelize
data class SkillLevelBean(
    var name: String,
    var id: Int,
    var level: Int,
    var isOther: String = "N",
    var preName: String =""
) : Parcelable
