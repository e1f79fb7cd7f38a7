/*
 * Fetches the course catalog tree with module type 4 and at most two levels, shows the names of
 * the first two categories in the home header, and loads the courses for each one.
 */
package com.fenvoza.coaledu.module.main.activity

import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.RecCourseBean

internal suspend fun ModuleHomeActivity.loadContinueCatalog(deviceInfo: String) {
    // runCatching catches any exception from the request, so a failed call leaves the labels as
    // they were.
    runCatching {
        RetrofitClient.getInstance().service.getCourseCatalogTree(
            deviceInfo,
            hashMapOf("moduleType" to "4", "maxLevel" to "2")
        )
    }.onSuccess { courseDesktop ->
        val courseDesktopCategories =
            courseDesktop.data as List<RecCourseBean>? ?: listOf()

        // If there are fewer than two categories, or the data is null, nothing is updated.
        if (courseDesktopCategories.size >= 2) {
            val empCatalog = courseDesktopCategories[0]
            val majorCatalog = courseDesktopCategories[1]

            this@loadContinueCatalog.binding.txtType.text = empCatalog.name
            this@loadContinueCatalog.binding.txtMajorType.text = majorCatalog.name

            // The first category is loaded with false and the second with true.
            loadContinueCourses(empCatalog.innercode, false)
            loadContinueCourses(majorCatalog.innercode, true)
        }
    }
}
