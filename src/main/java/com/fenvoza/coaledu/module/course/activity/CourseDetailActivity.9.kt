package com.fenvoza.coaledu.module.course.activity

import android.content.Intent
import com.lxj.xpopup.XPopup
import com.umeng.socialize.UMShareAPI
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.ReleaseLockEvent
import com.fenvoza.coaledu.bean.UploadVideoPosionEvent
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseDetailActivity : LoadingVMActivity<CourseVModel>() {
    @JvmField
    var courseId = ""
    private var tempVideoMap: Map<String, String>? = null

    /**
     * Sticky, so a BaseEvent posted before this activity registers is still delivered once it
     * does, always on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: BaseEvent){
        when(baseEvent.eventType){
            2 -> {
                shouldSuppressAutoLogin = false
                mViewModel.getCourseDetail(courseId)
            }
            25 -> {
                // Codes 2 and 27 reload even with an empty courseId; only 25 checks it, and 25
                // posts BaseEvent(29) whether or not it reloaded.
                if(courseId.isNotEmpty()){
                    shouldSuppressAutoLogin = false
                    mViewModel.getCourseDetail(courseId)
                    mViewModel.getCourseDetailRec(courseId)
                    mViewModel.getCourseDetailSpeakers(courseId)
                }
                EventBus.getDefault().post(BaseEvent(29))
            }
            27 -> {
                mViewModel.getCourseDetail(courseId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UploadVideoPosionEvent) {
        tempVideoMap = event.map
        // The received map is kept as is, while the request gets a new HashMap built from it.
        mViewModel.getUploadVideoScheduleV2(event.courseId, event.classId, event.specialId, HashMap(event.map))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReleaseLockEvent) {
        mViewModel.releaseLock(event.courseId, event.videoId, event.classId, event.specialId)
    }

    override fun onDestroy() {
        // Unregister before super.onDestroy() so no event reaches a destroyed activity.
        eventBusUnregister()
        super.onDestroy()
    }

    fun showLoginDialog() {
        XPopup.Builder(this)
            .asConfirm(
                "提示",
                UIUtils.getString(R.string.login_tip_txt),
                "试看",
                "确定",
                {
                    // XPopup runs this lambda for the confirm button; the cancel button (试看) runs
                    // the next one.
                    startActivity(Intent(this, LoginActivity::class.java))
                },
                {
                    //试看
                    startCoursePlayActivity()
                },
                false,
                R.layout.pop_normal_center_confirm
            )
            .show()
    }

    fun showTryDialog() {
        XPopup.Builder(this)
            .asConfirm(
                "提示",
                UIUtils.getString(R.string.no_using_permission),
                "试看",
                "购买",
                {
                    val intent = Intent(this, OrderEnterActivity::class.java)
                    val bundle = arrayOf<Pair<String, Any?>>("type" to "Course", "id" to courseId).toBundle()
                    // Throws if toBundle() returns null.
                    intent.putExtras(bundle!!)
                    startActivity(intent)
                },
                {
                    //试看
                    startCoursePlayActivity()
                },
                false,
                R.layout.pop_normal_center_confirm
            )
            .show()
    }

    private var shouldSuppressAutoLogin = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to UMShareAPI so its share and login callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

}
