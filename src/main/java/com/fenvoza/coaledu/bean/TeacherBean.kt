/*
 * Holds one teacher's data read from JSON, each field bound to its key through Gson's
 * SerializedName, and is Serializable.
 */
package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a key missing from the JSON keeps that default.
 */
data class TeacherBean (
    @SerializedName("ID")
    val ID:Int =0,
    @SerializedName("name")
    val name:String = "",
    @SerializedName("logoFile")
    val logoFile:String = "",
    @SerializedName("detailURL")
    val detailURL:String = "",
    @SerializedName("isMaster")
    val isMaster:Int = 0
) : Serializable
