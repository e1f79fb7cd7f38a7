/*
 * Wraps the skill-catalog, skill-course and skill-live calls. Each call goes through
 * specialRequest from ZRepository and sends deviceInfo along with its query parameters.
 */
package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.datafactory.bean.LivingSimpleListBean
import com.fenvoza.module.net.base.BaseBean

class LectureRepository : ZRepository() {

    suspend fun skillCatalogParent(
        maxLevel: String = "2",
        isTree: String = "Y"
    ): BaseBean<List<SkillCatalogBean>> = specialRequest {
        // Only maxLevel and isTree vary, with defaults "2" and "Y". isMasterSkill is always sent
        // as "1".
        val map = hashMapOf<String, String>().apply {
            put("maxLevel", maxLevel)
            put("isMasterSkill", "1")
            put("isTree", isTree)
        }
        api.skillCatalogParent(deviceInfo, map)
    }

    /**
     * The caller's map is passed through unchanged, so the caller must supply every query
     * parameter itself.
     */
    suspend fun skillCourses(map: HashMap<String, String>): BaseBean<CourseListDataBean> = specialRequest {
        api.skillCourses(deviceInfo, map)
    }

    suspend fun skillLives(map: HashMap<String, String>): BaseBean<LivingSimpleListBean> = specialRequest {
        api.skillLives(deviceInfo, map)
    }
}
