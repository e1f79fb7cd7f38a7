package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.AddressBean
import com.fenvoza.coaledu.bean.AliIdCardBean
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.SkillTypeBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.module.net.base.BaseBean
import java.util.HashMap

/**
 * Every call reads getDeviceInfo() afresh and passes it along. Its position in the argument list
 * differs between API methods, so keep each call's order as written.
 */
class MineRepository : ZRepository() {

    suspend fun getWorkType(traineesType: String): BaseBean<MutableList<UserInfoBean>> {
        return request {
            getApi().getWorkType(
                traineesType,
                getDeviceInfo()
            )
        }
    }

    suspend fun getMessage(map: HashMap<String, String>): BaseBean<CourseListDataBean> {
        return request {
            getApi().getMessage(getDeviceInfo(), map)
        }
    }

    suspend fun getMessageDetail(id: String): BaseBean<CourseDetailBean> {
        return request {
            getApi().getMessageDetail(
                id,
                getDeviceInfo()
            )
        }
    }

    /**
     * Goes through specialRequest rather than request, and returns a bare UserBean instead of a
     * BaseBean wrapper, so callers read the result directly.
     */
    suspend fun getIdCard(): UserBean {
        return specialRequest {
            getApi().getIdCard(getDeviceInfo())
        }
    }

    /**
     * Also uses specialRequest, unlike the other BaseBean calls here, so its results are handled
     * differently from theirs.
     */
    suspend fun getUpLoadCard(map: HashMap<String, String>): BaseBean<AliIdCardBean> {
        return specialRequest { getApi().getUpLoadCard(getDeviceInfo(), map) }
    }

    suspend fun getPoliticalStatus(): BaseBean<MutableList<UserInfoBean>> {
        return request { getApi().getPoliticalStatus(getDeviceInfo()) }
    }

    suspend fun getEducationType(): BaseBean<MutableList<UserInfoBean>> {
        return request { getApi().getEducationType(getDeviceInfo()) }
    }

    suspend fun getSkillType(map: HashMap<String, String>): BaseBean<SkillTypeBean> {
        return request { getApi().getSkillType(getDeviceInfo(), map) }
    }

    suspend fun getProvinceData(): BaseBean<MutableList<AddressBean>> {
        return request { getApi().getProvinceData(getDeviceInfo()) }
    }

    /**
     * The code is passed first, ahead of the device info.
     */
    suspend fun getCityData(code: String): BaseBean<MutableList<AddressBean>> {
        return request { getApi().getCityData(code, getDeviceInfo()) }
    }

    suspend fun getAreaData(code: String): BaseBean<MutableList<AddressBean>> {
        return request { getApi().getAreaData(code, getDeviceInfo()) }
    }

}
