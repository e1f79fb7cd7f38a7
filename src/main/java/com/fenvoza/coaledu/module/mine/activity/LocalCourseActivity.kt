/*
 * Shows the courses cached on the device as a list, or an empty-data panel when there are none.
 * initView binds the existing layout, builds the list from DownLoadUtil.getLocalCourse and then
 * registers for EventBus events. Tapping a course opens CoursePlayActivity in local mode at once,
 * or, when the user is logged in and online, first asks the view model to check the lock and opens
 * the player only when that check returns Empty. Upload events keep their batch in tempVideoMap
 * until the upload observer sees a reply, and a success with status 1 deletes those schedules
 * locally.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Intent
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.CourseInfoData
import com.fenvoza.coaledu.bean.ReleaseLockEvent
import com.fenvoza.coaledu.bean.UploadVideoPosionEvent
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.VideoScheduleData
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutRecyclerviewListBinding
import com.fenvoza.coaledu.module.course.activity.CoursePlayActivity
import com.fenvoza.coaledu.module.course.adapter.LocalCourseAdapter
import com.fenvoza.coaledu.utils.DownLoadUtil
import com.fenvoza.coaledu.utils.NetworkManager
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.VideoScheduleUtil
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *@title 我的缓存
 **/
class LocalCourseActivity : BaseVMActivity<CourseVModel>() {

    private lateinit var binding: LayoutRecyclerviewListBinding
    private val layoutId = R.layout.layout_recyclerview_list
    private lateinit var emptyBinding: LayoutEmptyDataBinding
    private lateinit var mAdapter: LocalCourseAdapter
    /**
     * The adapter is given this same list object, so getListData clears and refills it in place
     * rather than replacing it.
     */
    var mList = ArrayList<CourseInfoData>()
    /**
     * The course tapped last. The checkLock observer reads it later, so the click handler sets it
     * before calling checkLock.
     */
    lateinit var bean: CourseInfoData
    /**
     * The upload batch still waiting for a server reply. An empty map means no batch is pending.
     */
    private var tempVideoMap = HashMap<String, String>()

    override fun getLayoutId(): Int {
        return layoutId
    }


    override fun initView() {
        // Binds to the view already placed under android.R.id.content instead of inflating a new
        // one, so the binding points at the views on screen.
        binding = LayoutRecyclerviewListBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        emptyBinding = binding.layoutEmptyData
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarView(binding.statusBar).navigationBarColor(R.color.white).init()
        binding.includeBlueHead.tvHeadTitle.text = "我的缓存"
        initRecycler()
        getListData()
        //注册EventBus事件监听
        eventBusRegister(this)
    }

    private fun getListData() {
        mList.clear()
        // For example, three cached courses show the list and hide the empty panel, while zero
        // courses hide the list and show the panel.
        mList.addAll(DownLoadUtil.getLocalCourse())
        if (mList.size > 0) {
            // Builds a new adapter over the refilled list, on top of the one made in initView.
            initRecycler()
            binding.recyclerView.visible()
            emptyBinding.llEmptyData.gone()
        } else {
            binding.recyclerView.gone()
            emptyBinding.llEmptyData.visible()
        }
    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.setPadding(0, 0, 0, 0)
        binding.recyclerView.vertical()
        mAdapter = LocalCourseAdapter(this, mList)
        //item Click
        mAdapter.onClick = { bean ->
            this@LocalCourseActivity.bean =bean
            //判断是否登录
            if (SPUtils.userLogined && NetworkManager.isConnected(this)) {
                //检验锁
                getMViewModel().checkLock(bean.courseId)
            } else {
                //进入播放界面
                val intent = Intent(this, CoursePlayActivity::class.java)
                // The player gets playType "local" and an empty videoId. The !! throws if toBundle
                // returns null.
                intent.putExtras(arrayOf("courseId" to bean.courseId, "courseName" to bean.courseName, "courseSpeaker" to bean.courseSpeaker, "courseLogo" to bean.courseLogo, "playType" to "local","videoId" to "").toBundle()!!)
                startActivity(intent)
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    override fun createObserver() {
        // Success does nothing here. Only Empty opens the player, using the course stored in bean
        // at the last tap.
        getMViewModel().checkLock.observe(this, {
            when (it) {
                is ViewState.Success -> {
                }
                is ViewState.Empty -> {
                    //进入播放界面
                    val intent = Intent(this, CoursePlayActivity::class.java)
                    intent.putExtras(arrayOf("courseId" to bean.courseId, "courseName" to bean.courseName, "courseSpeaker" to bean.courseSpeaker, "courseLogo" to bean.courseLogo, "playType" to "local","videoId" to "").toBundle()!!)
                    startActivity(intent)
                }
                is ViewState.Fail -> toast(it.data.message)
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(it.message)
                    // A token error shows its message and then sends the user to the login screen.
                    ActivityManager.getInstance().toLogin()
                }

            }
        })
        /**** 上传播放记录 ****/
        getMViewModel().mSmsSend.observe(this, {
            when (it) {
                is ViewState.Success -> {
                    // A UserBean with otherDeviceLogin 1 sends the user to login, but the rest of
                    // this branch still runs.
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    //清空本地数据
                    val data = it.data as UserBean
                    // Parses the "datas" JSON kept from the event. Gson returns null when that
                    // entry is missing, which the check below handles.
                    val tempVideoList = Gson().fromJson<ArrayList<VideoScheduleData>>(tempVideoMap["datas"], object : TypeToken<List<VideoScheduleData>>() {}.type)
                    // Local schedules are deleted only when the server reports status 1. Any reply
                    // clears the map, so a repeated success finds no batch.
                    tempVideoMap.clear()
                    // Example: a pending batch of two schedules and a reply with status 1 deletes
                    // both records. Any other status keeps them, even though the map has already
                    // been cleared.
                    if (tempVideoList != null && tempVideoList.isNotEmpty() && data.status == 1) {
                        for (schedule in tempVideoList) {
                            LogUtils.e("now size= " + VideoScheduleUtil.getLocalAllVideoSchedule().size)
                            schedule.delete()
                        }
                        LogUtils.e("_________local del==" + VideoScheduleUtil.getLocalAllVideoSchedule().size)
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> toast(it.data.message)
                is ViewState.Error -> {
                    // Clearing the map on an error lets the next upload event store its batch.
                    tempVideoMap.clear()
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })
    }

    //接收eventBus发过来的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UploadVideoPosionEvent) {
        // Keeps the event's own map, not a copy, so its "datas" JSON can name the local records to
        // delete once the upload succeeds. A later event does not replace a batch still waiting
        // for its response, so only the first pending batch is deleted.
        if (tempVideoMap.isEmpty()) tempVideoMap = event.map
        // The view model gets a copy of the map, while tempVideoMap may keep the event's own map.
        getMViewModel().getUploadVideoScheduleV2(event.courseId, event.classId, event.specialId, HashMap(event.map))
    }

    //接收eventBus发过来的释放锁事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReleaseLockEvent) {
        // Passes the lock release straight to the view model, with no observer handling its result
        // here.
        getMViewModel().releaseLock(event.courseId, event.videoId, event.classId, event.specialId)
    }

    override fun onDestroy() {
        //解除事件
        eventBusUnregister(this@LocalCourseActivity)
        // Unregisters from EventBus before the base class tears down, so no event is delivered to
        // a destroyed activity.
        super.onDestroy()
    }
}
