package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.FaceCheckResultBean
import com.fenvoza.coaledu.bean.KeyValueBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.repository.CourseRepository
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

class CourseVModel : ZViewModel() {
    val api: RequestApi = RetrofitClient.getInstance().service
    val deviceInfo: String
    //课程签到
    fun courseSign(
        id: String,
        classId: String,
    ) {

        allFrom(mCourseSignResult) { api.courseSign(id, classId, deviceInfo) }
    }
    //讲师相关课程
    fun getTeacherCourses(id: String) {
        from(mTeacherCoursesResult){
            api.getTeacherDetailCourses(id, deviceInfo)
        }
    }

    //讲师相关专题
    fun getTeacherSpecials(id: String) {
        from(mTeacherSpecialsResult){
            api.getTeacherDetailSpecials(id, deviceInfo)
        }
    }

    //获取人脸识别认证结果
    fun faceVerifyResult(certifyId: String) {
        from(faceResult){
            repository.faceVerifyResult(
                hashMapOf<String, Any>("certifyId" to certifyId)
            )
        }

    }

    //人脸认证接口
    fun faceVerify(
        resourceID: String,
        resourceType: String,
        metaInfo: String,
    ) {

        // deviceInfo goes as its own argument, separate from the map built below.
        from(faceTokenResult){api.faceVerify(deviceInfo,
            hashMapOf<String, Any>()
                .apply {
                    this["resourceID"] = resourceID
                    this["resourceType"] = resourceType
                    this["metaInfo"] = metaInfo
                    // Always sent as "android", whatever the caller passes.
                    this["platform"] = "android"
                }
        )
        }
    }
    //人脸检验接口
    fun faceVerifyCheck(resourceID: String, resourceType: String) {
        from(mFaceVerifyResult){
            repository.faceVerifyCheck(
                hashMapOf<String, Any>()
                    .apply {
                        this["resourceID"] = resourceID
                        this["resourceType"] = resourceType
                    }
            )
        }

    }

    //获取认证照片
    fun getAuthPic() {
        viewModelScope.launch {
            val result = runCatching {
                // The loading state is set inside runCatching, so an exception from it or from the
                // request is captured in result and handed to launchWork instead of escaping the
                // coroutine.
                mAuthPic.value = ViewState.onNetLoading()
                repository.getAuthPic()
            }
            launchWork(result, mAuthPic)
        }
    }

    //检查版本更新
    fun getUpdateVersion(vCode: String, vName: String, foredown: String = "N") {
        viewModelScope.launch {
            val result = runCatching {
                // Loading is posted before the request, and a thrown error is captured in result
                // for launchSpecialWork rather than propagating.
                mAppVersion.value = ViewState.onNetLoading()
                repository.getUpdateVersion(vCode, vName, foredown)
            }
            launchSpecialWork(result, mAppVersion)
        }
    }

    val mTeacherCoursesResult: MutableLiveData<ViewState<List<RecCourseBean>>> =
        MutableLiveData()

    val mTeacherSpecialsResult: MutableLiveData<ViewState<List<SpecialBean>>> =
        MutableLiveData()
    /**
     * Unlike the other results, this holds the whole BaseBean, not only its payload, to match
     * allFrom.
     */
    val mCourseSignResult: MutableLiveData<ViewState<BaseBean<Any>>> =
        MutableLiveData()
    val mFaceVerifyResult: MutableLiveData<ViewState<FaceCheckResultBean>> = MutableLiveData()

    val faceTokenResult: MutableLiveData<ViewState<String>> = MutableLiveData()
    val faceResult: MutableLiveData<ViewState<Any>> = MutableLiveData()

    val mSpeakerTypes: MutableLiveData<ViewState<List<KeyValueBean>>> = MutableLiveData()
    fun getSpeakerTypes() {
        from(mSpeakerTypes) {
            api.getSpeakerTypes(deviceInfo)
        }
    }
}
