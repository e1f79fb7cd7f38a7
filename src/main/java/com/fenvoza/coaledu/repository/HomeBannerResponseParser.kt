/*
 * Turns the raw home-banner response text into a BaseBean<HomeBannerBean> with Gson. It first
 * rewrites any "title" key quoted with typographic quotes into plain JSON quotes so the text can
 * be parsed.
 */
package com.fenvoza.coaledu.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvoza.coaledu.bean.HomeBannerBean
import com.fenvoza.module.net.base.BaseBean

object HomeBannerResponseParser {

    // Matches a "title" key written with typographic quotes instead of plain ones
    private val invalidTitleProperty = Regex("([,{]\\s*)[“”]title[“”]\\s*:")
    /**
     * The TypeToken keeps the full generic type, so Gson builds a HomeBannerBean inside BaseBean.
     */
    private val responseType = object : TypeToken<BaseBean<HomeBannerBean>>() {}.type

    fun parse(response: String): BaseBean<HomeBannerBean> {
        // Group 1 keeps the preceding comma or brace and its spaces, so `{ “title”:` becomes `{
        // "title":`.
        val normalizedResponse = invalidTitleProperty.replace(response) { match ->
            match.groupValues[1] + "\"title\":"
        }
        return Gson().fromJson<BaseBean<HomeBannerBean>>(
            normalizedResponse,
            responseType
        )
    }
}
