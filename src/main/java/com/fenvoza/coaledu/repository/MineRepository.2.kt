package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository

// Suspend request functions for a user's teaching courses and lives, messages,
// version update, scores, points, work experience and integration.
class MineRepository : ZRepository() {

    suspend fun skillMyTeachingCourses(map: HashMap<String, String>) = specialRequest {
        api.skillMyTeachingCourses(getDeviceInfo(), map)
    }

    suspend fun skillMyTeachingLives(map: HashMap<String, String>) = specialRequest {
        api.skillMyTeachingLives(getDeviceInfo(), map)
    }

    suspend fun skillMyMessages(
        map: HashMap<String, String>
    ) = specialRequest { api.skillMyMessages(getDeviceInfo(), map) }


    /**
     * The platform is always sent as "Android". Callers must give vName, while vCode defaults to
     * an empty string and foredown to "N".
     */
    suspend fun getUpdateVersion(
        vCode: String = "",
        vName: String,
        foredown: String = "N"
    ) = specialRequest { api.getUpdateVersion(getDeviceInfo(), "Android", vCode, vName, foredown) }

    suspend fun getScoreDetail() = specialRequest { api.getScoreDetail(getDeviceInfo()) }

    /**
     * Both points calls use request rather than specialRequest.
     */
    suspend fun getPoints() = request { api.getPoints(getDeviceInfo()) }

    suspend fun getPointsDetails(map: HashMap<String, String>) = request {
        api.getPointsDetails(getDeviceInfo(), map)
    }

    /**
     * The id is passed before the device info, unlike the other calls here.
     */
    suspend fun delWork(id: String) = specialRequest { api.delWork(id, getDeviceInfo()) }

    suspend fun addWorkExperience(map: HashMap<String, String>) = specialRequest {
        api.addWorkExperience(getDeviceInfo(), map)
    }

    suspend fun getPersonalIntegration() = specialRequest { api.getPersonalIntegration(getDeviceInfo()) }

    /**
     * The single id goes under the plural key "ids" as a one-entry map.
     */
    suspend fun getPersonalViolationName(id: String) = specialRequest {
        api.getPersonalViolationName(
            getDeviceInfo(),
            mapOf("ids" to id)
        )
    }

}
