package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository

class MineRepository : ZRepository() {

    /**
     * Unlike every other call here, this one goes through specialRequest rather than request.
     */
    suspend fun getUnReadMessage() = specialRequest {
        api.getUnReadMessage(deviceInfo)
    }

    suspend fun getErrorQuestions(map : HashMap<String, String> ) = request{
        api.getErrorQuestion(deviceInfo, map)
    }

    /**
     * Calls that take an id pass it before deviceInfo, while the map-based calls pass deviceInfo
     * first.
     */
    suspend fun errorQuestionDetail(id : String) = request {
        api.errorQuestionDetail(id,deviceInfo)
    }


    suspend fun freeLives(map: HashMap<String, String>) = request {
        api.freeLives(deviceInfo, map)
    }

    suspend fun mineLives(map: HashMap<String, String>) = request {
        api.mineLives(deviceInfo, map)
    }


    suspend fun getMineComments( map :HashMap<String, String>) = request {
        api.getMineComments(deviceInfo, map)
    }

    suspend fun getMineCommentDetail( id : String,map : HashMap<String,String>) = request {
        api.getMineCommentDetail(id,deviceInfo, map)
    }

    suspend fun getSkillComments(map: HashMap<String, String>) = request {
        api.getSkillComments(deviceInfo, map)
    }

    suspend fun getSkillReceivedComments(map: HashMap<String, String>) = request {
        api.getSkillReceivedComments(deviceInfo, map)
    }

    suspend fun getSkillCommentDetail(id : String) = request {
        api.getSkillCommentDetail(id, deviceInfo)
    }

    suspend fun getSkillMyCommentDetail(id:String) = request{
        api.getSkillMyCommentDetail(id,deviceInfo)
    }
}
