/*
 * Fetches home-page, skill-page, banner, version, token, message and company data through the
 * inherited api object, and returns each response as the bean type it declares. Every method is a
 * suspend function, so callers must invoke it from a coroutine. Each call passes getDeviceInfo()
 * as an argument. All methods except getHomeBanner run inside the inherited request or
 * specialRequest wrappers. getHomeBanner calls the api directly and hands the raw result to
 * HomeBannerResponseParser. The repository keeps no state of its own, and query maps from callers
 * are forwarded as given.
 */
package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.CompanyInfoBean
import com.fenvoza.coaledu.bean.HomeBannerBean
import com.fenvoza.coaledu.bean.NewsHomeBannerBean
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.bean.SkillDutyBean
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.datafactory.bean.LivingSimpleListBean
import com.fenvoza.module.net.base.BaseBean

class HomeRepository : ZRepository() {
    suspend fun getNewsHomeBanner(): BaseBean<NewsHomeBannerBean> {
        return request {
            api.getNewsHomeBanner(getDeviceInfo())
        }
    }

    suspend fun skillCatalogParent(
        maxLevel: String = "2",
        isTree: String = "Y"
    ): BaseBean<List<SkillCatalogBean>> {
        // The query always sets isMasterSkill to 1, and only maxLevel and isTree vary. With the
        // defaults, skillCatalogParent() sends maxLevel=2, isMasterSkill=1, isTree=Y.
        return specialRequest {
            val map = hashMapOf(
                "maxLevel" to maxLevel,
                "isMasterSkill" to "1",
                "isTree" to isTree
            )
            api.skillCatalogParent(getDeviceInfo(), map)
        }
    }

    /**
     * The caller's map is forwarded unchanged, so the caller decides every query key.
     */
    suspend fun skillLives(map: HashMap<String, String>): BaseBean<LivingSimpleListBean> {
        return specialRequest {
            api.skillLives(getDeviceInfo(), map)
        }
    }

    /**
     * 技能导师首页热门问答
     */
    suspend fun skillHomeHotReply(): BaseBean<List<QaReplyBean>> {
        return specialRequest {
            api.skillHomeHotReply(getDeviceInfo())
        }
    }



    suspend fun skillHomeRecommendSpecial(): BaseBean<List<SpecialBean>>{
        return specialRequest {
            api.skillHomeRecommendSpecial(getDeviceInfo())
        }
    }

    suspend fun skillHomeRecommendCourseLive(map: HashMap<String, String>): BaseBean<List<LivingSimpleBean>>{
        return specialRequest {
            api.skillHomeRecommendCourseLive(getDeviceInfo(),map)
        }
    }


    suspend fun skillHomeRecommendCourse(): BaseBean<List<RecCourseBean>>{
        return specialRequest {
            api.skillHomeRecommendCourse(getDeviceInfo())
        }
    }


    /**
     * 技能导师首页直播教授
     */
    suspend fun skillHomeRecommendDoctor(): BaseBean<List<RecCourseBean>> {
        return specialRequest {
            api.skillHomeRecommendDoctor(getDeviceInfo())
        }
    }

    suspend fun skillHomeDutyQa(): BaseBean<SkillDutyBean> {
        return specialRequest {
            api.skillHomeDutyQa(getDeviceInfo())
        }
    }

    suspend fun getHomeExcellentCourse(): BaseBean<List<RecCourseBean>> {
        return request {
            api.getHomeExcellentCourse(getDeviceInfo())
        }
    }

    //app版本信息
    suspend fun getUpdateVersion(
        vCode: String = "",
        vName: String,
        foredown: String = "N"
    ): UserBean {
        // The platform argument is fixed to Android. With the defaults, only vName must be
        // supplied, vCode is sent empty and foredown is sent as N. The result is a UserBean rather
        // than a BaseBean wrapper.
        return specialRequest {
            api.getUpdateVersion(getDeviceInfo(), "Android", vCode, vName, foredown)
        }
    }

    //Token刷新
    suspend fun refreshToken(): BaseBean<UserInfoBean> {
        return specialRequest {
            api.refreshToken(getDeviceInfo())
        }
    }


    suspend fun getYszc(): BaseBean<List<UserInfoBean>> {
        return request {
            api.getYszc(getDeviceInfo())
        }
    }

    //未读消息
    suspend fun getUnReadMessage(): UserBean {
        return specialRequest {
            api.getUnReadMessage(getDeviceInfo())
        }
    }

    suspend fun getCompanyInfo(): BaseBean<CompanyInfoBean> {
        return specialRequest {
            api.getCompanyInfo(getDeviceInfo())
        }
    }

    //首页banner
    suspend fun getHomeBanner(): BaseBean<HomeBannerBean> {
        // The current time, as a string from TimeUtils, is sent with the device info on each call.
        val result =
            api.getHomeBanner(getDeviceInfo(), TimeUtils.getCurrentTimeInString())
        // Turning the raw result into BaseBean<HomeBannerBean> is left to HomeBannerResponseParser
        // rather than to request or specialRequest.
        return HomeBannerResponseParser.parse(result)
    }

    //技能首页banner
    suspend fun getSkillHomeBanner(): BaseBean<HomeBannerBean> {
        return request { api.getSkillHomeBanner(getDeviceInfo()) }
    }

    //首页推荐课程
    suspend fun getRecCourse(): BaseBean<List<RecCourseBean>> {
        return request { api.getHomeRecCourse(getDeviceInfo()) }
    }

    suspend fun getHomeToutiao(map: HashMap<String, String>): BaseBean<ToutiaoBean> {
        return request {
            api.getHomeToutiao(getDeviceInfo(), map)
        }
    }

    suspend fun getUploadVideoSchedule(
        courseid: String,
        map: HashMap<String, String>
    ): UserBean {
        return specialRequest {
            // Here courseid comes before the device info, so the argument order differs from the
            // other calls and must follow the api method's parameters.
            api.getUploadVideoSchedule(courseid, getDeviceInfo(), map)
        }
    }
}
