package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository

// Request methods that fetch training, course, paper, exam, lesson and survey data through the API.
class MineRepository : ZRepository() {
    
    /**
     * Device info is read inside the request block on every call, so each request carries the
     * value current when it runs; this class keeps no copy.
     */
    suspend fun getTrainList(map: HashMap<String, String>) = request { api.getTrainList(getDeviceInfo(),map) }
    
    suspend fun getCourseImage(id: String, map: HashMap<String, String>) = request { api.getCourseImage(id,getDeviceInfo(),map) }
    
    suspend fun getPaperImage(id: String, map: HashMap<String, String>) = request { api.getPaperImage(id,getDeviceInfo(),map) }
    
    suspend fun getSpecialCourseImage(id: String, map: HashMap<String, String>) = request { api.getSpecialCourseImage(id,getDeviceInfo(),map) }
    
    suspend fun getSpecialPaperImage(id: String, map: HashMap<String, String>) = request { api.getSpecialPaperImage(id,getDeviceInfo(),map) }
    
    suspend fun getSpecialStatistic(id: String, map: HashMap<String, String>) = request { api.getSpecialStatistic(id,getDeviceInfo(),map) }
    
    suspend fun getLessonList(id: String, map: HashMap<String, String>) = request { api.getLessonList(id,getDeviceInfo(),map) }
    
    suspend fun getSpecialLessonList(id: String, map: HashMap<String, String>) = request { api.getSpecialLessonList(id,getDeviceInfo(),map) }
    
    suspend fun getExamList(id: String, map: HashMap<String, String>) = request { api.getExamList(id,getDeviceInfo(),map) }
    
    /**
     * Like getTrainList, this call takes no id, so only device info and the caller's map are
     * passed.
     */
    suspend fun getClassSurvey(map: HashMap<String, String>) = request { api.getClassSurvey(getDeviceInfo(),map) }
    
}
