package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository

// Suspend requests for a user's training, violation, diploma, certification and record data.
class MineRepository : ZRepository() {
    /**
     * The single id is sent as a one-entry map under the key "ids", the same form used by the
     * diploma and certification name lookups.
     */
    suspend fun getPersonalTranningName(id: String) = specialRequest {
        api.getPersonalTraningName(deviceInfo, mapOf("ids" to id))
    }



    suspend fun getPersonalViolations(map: HashMap<String, String>) = request {
        api.getPersonalViolations(deviceInfo, map)
    }


    /**
     * Deletes and updates pass the id as its own argument, not in a map, and go through
     * specialRequest like the name lookups.
     */
    suspend fun delDiploma(id: String) = specialRequest {
        api.delDiploma(id, deviceInfo)
    }
    suspend fun getPersonalDiplomaName(id:String) = specialRequest {
        api.getPersonalDiplomaName(deviceInfo, mapOf("ids" to id))
    }



    suspend fun getPersonalCertificationName(id: String) = specialRequest {
        api.getPersonalCertificationName(deviceInfo, mapOf("ids" to id))
    }
    suspend fun delCertification(id: String) = specialRequest {
        api.delCertification(id, deviceInfo)
    }
    suspend fun updateCertification(id: String, map: HashMap<String, String>) = specialRequest {
        api.updateCertification(id, deviceInfo, map)
    }

    /**
     * List queries and adding a certification use request, passing the caller's map as given.
     */
    suspend fun getPersonalCertifications(map: HashMap<String, String>) = request {
        api.getPersonalCertifications(deviceInfo, map)
    }


    suspend fun addCertification(map: HashMap<String, String>) = request {
        api.addCertification(deviceInfo, map)
    }


    suspend fun getPersonalDiplomas(map: HashMap<String, String>) = request {
        api.getPersonalDiplomas(deviceInfo, map)
    }




    suspend fun getPersonalRecordName() = specialRequest {
        api.getPersonalRecordName(deviceInfo)
    }



}
