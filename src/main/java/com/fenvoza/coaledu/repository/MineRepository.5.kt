package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository

/**
 * Each call fetches getDeviceInfo() anew when it runs and hands it to the api with the call's own
 * arguments.
 */
class MineRepository : ZRepository() {

    //获取统计
    suspend fun getStatisticByDay(map: HashMap<String, String>) = request { api.getStatisticByDay(getDeviceInfo(), map) }

    //获取核验文件名
    suspend fun getVerifyFileName(id: String) = specialRequest { api.getVerifyFileName(id, getDeviceInfo()) }

    //获取统计案例
    suspend fun getStatisticCaseList(map: HashMap<String, String>) = request { api.getStatisticCaseList(getDeviceInfo(), map) }

    //获取证书文件名
    suspend fun getPaperFileName(id: String) = specialRequest { api.getPaperFileName(id, getDeviceInfo()) }

    //获取证书文件名
    suspend fun getsSpecialPaperFileName(id: String) = specialRequest { api.getsSpecialPaperFileName(id, getDeviceInfo()) }

    //获取核验文件名
    suspend fun getsSpecialVerifyFileName(id: String) = specialRequest { api.getsSpecialVerifyFileName(id, getDeviceInfo()) }

    suspend fun userInfoCheck() = specialRequest { api.userInfoCheck(getDeviceInfo()) }

    suspend fun getUserInfo() = specialRequest { api.getUserInfo(getDeviceInfo()) }

    suspend fun getStatis() = request { api.getStatis(getDeviceInfo()) }

    /**
     * Device info goes before the map here but after the id in the id-taking calls, so keep each
     * api call's argument order as written.
     */
    suspend fun getChangeUserInfo(map: HashMap<String, String>) = specialRequest { api.getChangeUserInfo(getDeviceInfo(), map) }

    suspend fun updateIdCardInfo(map: HashMap<String, String>) = specialRequest { api.updateIdCardInfo(getDeviceInfo(), map) }

}
