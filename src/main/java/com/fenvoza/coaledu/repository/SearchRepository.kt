/*
 * Wraps three search calls of the API in the base class's request helper, each sending deviceInfo
 * first. skillCatalogParent packs its two strings into the map under maxLevel and isTree.
 */
package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository

/**
 * 搜索相关的网络请求
 */
class SearchRepository : ZRepository() {
    suspend fun skillCatalogParent(maxLevel: String, isTree: String) =
        request { api.skillCatalogParent(deviceInfo, hashMapOf("maxLevel" to maxLevel, "isTree" to isTree)) }

    suspend fun getSearchResult(map: Map<String, String>) = request { api.getSearchResult(deviceInfo, map) }

    suspend fun getHotCourses() = request { api.getHotRecCourse(deviceInfo) }
}
