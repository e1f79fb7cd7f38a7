package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.SpecialListBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.datafactory.bean.LivingSimpleListBean
import com.fenvoza.module.net.base.BaseBean

// Suspend functions that load the user's course notes, questions, history and attention lists,
// and delete a note, by calling the API through the repository's request helpers.
class MineRepository : ZRepository() {
    // 获取我的课程笔记
    suspend fun getMineCourseNote(map: HashMap<String, String>): BaseBean<MineBean> {
        // getDeviceInfo() is called inside the lambda, so it is read each time the request runs.
        // Every method here follows this pattern.
        return request{getApi().getMineCourseNote(getDeviceInfo(), map)}
    }
    // 获取课程笔记详情
    suspend fun getCourseNoteDetail(map: HashMap<String, String>): BaseBean<MineBean> {
        return request{getApi().getCourseNoteDetail(getDeviceInfo(), map)}
    }
    // 删除笔记
    suspend fun getDeleteNote(id: String, map: HashMap<String, String>): UserBean {
        // Unlike the other calls, this goes through specialRequest and returns a UserBean, not a
        // BaseBean wrapper. The note id is passed on its own, apart from the map.
        return specialRequest{getApi().getDeleteNote(id,getDeviceInfo(), map)}
    }
    // 获取我的提问列表
    suspend fun getMineQuestion(map: HashMap<String, String>): BaseBean<MineBean> {
        return request{getApi().getMineQuestion(getDeviceInfo(), map)}
    }
    // 获取历史课程
    suspend fun getHistoryCourses(map: HashMap<String, String>): BaseBean<MineBean> {
        return request{getApi().getHistoryCourses(getDeviceInfo(), map)}
    }
    // 获取历史直播
    suspend fun getHistoryLives(map: HashMap<String, String>): BaseBean<LivingSimpleListBean> {
        // History lives and specials return their own list beans, not MineBean, so their results
        // are typed apart from the course lists.
        return request{getApi().getHistoryLives(getDeviceInfo(), map)}
    }
    // 获取历史专题
    suspend fun getHistorySpecials(map: HashMap<String, String>): BaseBean<SpecialListBean> {
        return request{getApi().getHistorySpecials(getDeviceInfo(), map)}
    }
    // 获取我关注的课程
    suspend fun getMineAttentionCourse(map: HashMap<String, String>): BaseBean<MineBean> {
        return request{getApi().getMineAttentionCourse(getDeviceInfo(), map)}
    }
    // 获取我关注的专题
    suspend fun getMineAttentionSpecials(map: HashMap<String, String>): BaseBean<SpecialListBean> {
        return request{getApi().getMineAttentionSpecials(getDeviceInfo(), map)}
    }
    // 获取我关注的栏目
    suspend fun getMineAttentionNews(map: HashMap<String, String>): BaseBean<MineBean> {
        return request{getApi().getMineAttentionNews(getDeviceInfo(), map)}
    }

}
