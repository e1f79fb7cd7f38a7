package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository
import java.util.HashMap

/**
 * Each call adds getDeviceInfo() to the API parameters, so every request from here carries device
 * info. updateDiploma alone goes through specialRequest rather than request, so keep that
 * distinction when changing it. The maps are passed to the API unchanged.
 */
class MineRepository:ZRepository() {
    //修改证书
    suspend fun updateDiploma(id:String,map:HashMap<String,String>) = specialRequest { getApi().updateDiploma(id,getDeviceInfo(),map) }
    //查看证书信息
    suspend fun getDiplomaInfo(id:String) = request { getApi().getDiplomaInfo(id,getDeviceInfo()) }
    //发布新证书
    suspend fun addDiploma(map:HashMap<String,String>) = request { getApi().addDiploma(getDeviceInfo(),map) }
    //我的课程-观看记录
    suspend fun getMineCourseHistory(map:HashMap<String,String>) = request { getApi().getMineCourseHistory(getDeviceInfo(), map) }
    //免考课程
    suspend fun getMineFreeCourses(map:HashMap<String,String>) = request { getApi().getMineFreeCourses(getDeviceInfo(), map) }
    //我的课程列表
    suspend fun getMineCourses(map:HashMap<String,String>) = request { getApi().getMineCourses(getDeviceInfo(), map) }

    //学习评价
    suspend fun getMineStudyPractises(map:HashMap<String,String>) = request { getApi().getMineStudyPractises(getDeviceInfo(), map) }

    //相关知识
    suspend fun getMineSpecialRules(map:HashMap<String,String>) = request { getApi().getMineSpecialRules(getDeviceInfo(), map) }

    //相关专题
    suspend fun getMineSpecials(map:HashMap<String,String>) = request { getApi().getMineSpecials(getDeviceInfo(), map) }

    //按月统计当前人的学习课程
     suspend fun  getStatisticByMonth(map:HashMap<String,String>) = request { getApi().getStatisticByMonth(getDeviceInfo(), map) }

}
