/*
 * Serializable banner record that Gson deserializes.
 */
package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills logo from either a "logo" or a "logoFile" key, so both JSON shapes map here; if both
 * appear, the later one wins.
 */
data class BannerBean (
        val id: String,
        val img: String,
        @SerializedName(alternate = ["logoFile"], value = "logo")
        val logo: String,
        val summary: String,
        val title: String,
        val link: String,
        val source: String,
        val artUrl: String,
        val url: String,
        val publishDate: String,
        val issueDate: String
): Serializable {

}
