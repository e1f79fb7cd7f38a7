/*
 * Shows the public course page by firing four independent requests through OpenCourseVModel and
 * filling one section per stream as each LiveData result arrives. initView sets the status bar,
 * puts a LoadSir loading layer over the container and builds the four RecyclerView adapters before
 * requesting, because every observer refills a backing list and notifies one of those lateinit
 * adapters. The first successful result from any stream removes the loading layer and fades the
 * content in, and later successes only update their own section. An empty or null list hides its
 * section, Fail and Error results toast, and TokenError sends the user to login, as does a Success
 * payload that is a UserBean with otherDeviceLogin equal to 1.
 */
package com.fenvoza.coaledu.module.main.activity

import android.Manifest
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.Constant
import com.fenvoza.coaledu.bean.BrushRuleBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityCoalOpenCourseBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.main.adapter.CoalExamBrushItemAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalHLiveAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalHomeCourseAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalOnlineSpecialAdapter
import com.fenvoza.coaledu.module.search.activity.SearchResultActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.OpenCourseVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.horizontal
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

/**
 * 公共课程页面
 *
 */
class OpenCourseActivity : BaseVMActivity<OpenCourseVModel>() {

    private val layoutId: Int = R.layout.activity_coal_open_course

    /**
     * Registered on binding.container in initView, and its reload callback reruns requestData, so
     * a retry repeats all four requests.
     */
    private lateinit var loadService: LoadService<*>
    /**
     * Set by showContentOnce and never cleared, so the loading-to-content switch and fade run at
     * most once per activity instance, even after a retry.
     */
    private var hasFirstShown = false
    override fun getLayoutId(): Int = layoutId

    private lateinit var courseAdapter: CoalHomeCourseAdapter
    /**
     * These lists are the ones handed to the adapters in initRecycle, and the observers clear and
     * refill them in place and then notify the adapter instead of passing in a new list.
     */
    private val brushItemArray = arrayListOf<BrushRuleBean>()
    private val specialArray = arrayListOf<SpecialBean>()
    private val liveArray = arrayListOf<LivingSimpleBean>()
    private val courseArray = arrayListOf<RecCourseBean>()

    private lateinit var brushAdapter: CoalExamBrushItemAdapter

    private lateinit var onlineAdapter: CoalOnlineSpecialAdapter


    private lateinit var liveAdapter: CoalHLiveAdapter
    private lateinit var binding: ActivityCoalOpenCourseBinding
    override fun initView() {
        // The view is inflated through view binding and set here, and every later step reaches its
        // views through binding.
        binding = ActivityCoalOpenCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        binding.llRightShare.gone()

        // The container starts transparent behind the loading callback and stays that way until
        // showContentOnce fades it to full opacity.
        loadService = LoadSir.getDefault().register(binding.container) { requestData() }
        loadService.showCallback(LoadingCallback::class.java)
        binding.container.alpha = 0f

        // initRecycle must come before requestData, because a result handler calls
        // notifyDataSetChanged on these lateinit adapters and would throw if one were still
        // unassigned.
        initRecycle()
        requestData()


    }

    /**
     * The four calls do not wait for each other, so the sections can be filled in any order, each
     * by its own observer in createObserver.
     */
    private fun requestData() {
        mViewModel.openPublicCourses()
        mViewModel.openPublicLives()
        mViewModel.openPublicSpecials()
        mViewModel.openPublicBrushRules()
    }


    /**
     * Each block runs only when its RecyclerView in the binding is non-null, because of the safe
     * call, and it assigns the adapter that the matching observer later notifies.
     */
    private fun initRecycle() {
        binding.recycleCourse?.apply {
            courseAdapter = CoalHomeCourseAdapter(this@OpenCourseActivity, courseArray).apply {
                setBorder(true)
                setPublicModel(true)
            }
            vertical(2).adapter = courseAdapter
        }
        binding.recycleRes?.apply {
            brushAdapter = CoalExamBrushItemAdapter(brushItemArray).apply {
                setPublicModel(true)
            }
            vertical().adapter = brushAdapter
        }

        binding.recycleSpecial?.apply {
            onlineAdapter = CoalOnlineSpecialAdapter(this@OpenCourseActivity, specialArray).apply {
                setPublicModel(true)
            }
            vertical(2).adapter = onlineAdapter
        }


        binding.recycleLive?.apply {
            liveAdapter = CoalHLiveAdapter(this@OpenCourseActivity, liveArray).apply {

                // it is the clicked position, and data is the adapter's list, which is liveArray
                // as refilled by the live observer.
                listener {
                    item {
                        val item = data[it]
                        // With no stored token the user is sent to login, and neither the
                        // permission request nor the live check runs.
                        if (SPUtils.userToken.isNullOrEmpty()) {
                            startActivity(Intent(this@OpenCourseActivity, LoginActivity::class.java))
                        } else {
                            // Five permissions are requested together, and only their callback
                            // runs the live check for the item's ID. Only the block passed to
                            // handleCheckLive starts LivePlayActivity.
                            checkPermission(
                                permissions = arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                    Manifest.permission.BLUETOOTH_CONNECT,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_PHONE_STATE
                                )
                            ) {
                                CommonUtil.handleCheckLive(item.ID.toString()) {
                                    startActivity(
                                        Intent(
                                            this@OpenCourseActivity,
                                            LivePlayActivity::class.java
                                        ).apply {
                                            // The player receives isVideoMain set to false and the
                                            // live ID as a string under livingId.
                                            putExtra(
                                                "isVideoMain",
                                                false
                                            )
                                            putExtra("livingId", item.ID.toString())
                                        })
                                }
                            }
                        }


                    }
                }
            }
            horizontal().adapter = liveAdapter
        }
    }

    override fun onClick() {
        // Each more link opens SearchResultActivity with an empty searchWord and moduleType
        // Publish, and only sourceType differs: Special, Live, ExamQuestion or Course.
        binding.ivBack.click { onBackPressed() }
        binding.txtSpecialMore.click {
            startActivity(
                Intent(
                    this@OpenCourseActivity,
                    SearchResultActivity::class.java
                ).apply {
                    putExtra("sourceType", "Special")
                    putExtra("searchWord", "")
                    putExtra("moduleType", "Publish")
                })
        }
        binding.txtLiveMore.click {
            startActivity(
                Intent(
                    this@OpenCourseActivity,
                    SearchResultActivity::class.java
                ).apply {
                    putExtra("sourceType", "Live")
                    putExtra("searchWord", "")
                    putExtra("moduleType", "Publish")
                })
        }
        binding.txtResMore.click {
            startActivity(
                Intent(
                    this@OpenCourseActivity,
                    SearchResultActivity::class.java
                ).apply {
                    putExtra("sourceType", "ExamQuestion")
                    putExtra("searchWord", "")
                    putExtra("moduleType", "Publish")
                })
        }
        binding.txtCourseMore.click {
            startActivity(
                Intent(
                    this@OpenCourseActivity,
                    SearchResultActivity::class.java
                ).apply {
                    putExtra("sourceType", "Course")
                    putExtra("searchWord", "")
                    putExtra("moduleType", "Publish")
                })
        }

    }

    /**
     * This is called from every Success branch before the list is checked, so even a first result
     * with an empty list removes the loading layer and shows the container.
     */
    private fun showContentOnce() {
        if (!hasFirstShown) {
            hasFirstShown = true
            loadService.showCallback(SuccessCallback::class.java)
            // The fade runs from the alpha of 0 set in initView up to 1 over 180 milliseconds.
            binding.container.animate().alpha(1f).setDuration(180).start()
        }
    }

    /**
     * Each of the four observers follows the same pattern, differing only in the element type, the
     * backing list, the adapter and the section layout it shows or hides.
     */
    override fun createObserver() {
        mViewModel.mCourseResult.observe(this) { result ->
            when (result) {
                is ViewState.Success -> {
                    (result.data as? UserBean)?.let {
                        // Before the list is read, a Success payload that is a UserBean with
                        // otherDeviceLogin equal to 1 triggers the login flow.
                        if (it.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    // The cast accepts null, which the isNullOrEmpty check below treats like an
                    // empty list and handles by hiding lCourse.
                    val list = result.data as MutableList<RecCourseBean>?
                    showContentOnce()
                    if (!list.isNullOrEmpty()) {
                        // 第一个课程作为热门展示，其余进入列表
                        val first = list[0]
                        binding.layoutCoalOpenCourseHot.hotImage.apply {
                            layoutParams = layoutParams.apply {
                                // The hot image spans the screen minus 32 dp, and its height
                                // follows Constant.LOGO_RATIO with truncation. For example, on a
                                // 1080 px wide screen where 32 dp comes to 96 px, the width is 984
                                // and the height is 984 divided by LOGO_RATIO, rounded down to an
                                // integer.
                                width = UIUtils.screenWidth - UIUtils.dp2px(32)
                                height =
                                    ((width) / Constant.LOGO_RATIO).toInt()
                            }
                            // A null logoFile is passed on as an empty string, and the drawable
                            // resource passed here serves as the placeholder.
                            loadSetRoundWithHolder(
                                first.logoFile ?: "",
                                UIUtils.dp2px(6),
                                R.mipmap.ic_course_detail_cover
                            )
                        }
                        binding.layoutCoalOpenCourseHot.hotTitle.text = first.name ?: ""
                        binding.layoutCoalOpenCourseHot.hotMaster.text = first.speaker ?: ""
                        val speakers = first.speakers
                        val hotAvatar = binding.layoutCoalOpenCourseHot.hotAvatar
                        // Only the first speaker's logo is used for the avatar, and the avatar is
                        // hidden when the speakers list is null or empty.
                        if (speakers.isNullOrEmpty()) {
                            hotAvatar.gone()
                        } else {
                            hotAvatar.visible()
                            hotAvatar.loadCircleWithHolder(
                                speakers[0].logoFile ?: "",
                                R.mipmap.default_avatar
                            )
                        }
                        // The listener captures this result's first course and is replaced
                        // whenever a new course result arrives, so a tap opens the current hot
                        // course by its ID under courseid.
                        binding.layoutCoalOpenCourseHot.lHotRoot.click {
                            startActivity(
                                Intent(
                                    this@OpenCourseActivity,
                                    CourseDetailActivity::class.java
                                ).apply {
                                    val pairs = arrayOf(
                                        "courseid" to first.ID.toString()
                                    )
                                    putExtras(pairs.toBundle()!!)
                                })
                        }
                        courseArray.clear()
                        // The hot course is left out of the list. For example, 5 results leave 4
                        // items in courseArray, while a single result gives subList(1, 1), which
                        // is empty, so the grid is empty even though lCourse is shown.
                        courseArray.addAll(list.subList(1, list.size))
                        courseAdapter.notifyDataSetChanged()
                        binding.lCourse.visible()
                    } else {
                        binding.lCourse.gone()
                    }
                }

                is ViewState.Empty -> {
                }

                is ViewState.Fail -> {
                    // Fail and Error only show a toast and never call showContentOnce, so if no
                    // stream succeeds, the loading layer stays up and the container stays
                    // transparent.
                    toast(result.data.message)
                }

                is ViewState.Error -> {
                    toast(result.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    // TokenError shows the message and then opens login through ActivityManager.
                    toast(result.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        mViewModel.mRuleResult.observe(this) { result ->
            when (result) {
                is ViewState.Success -> {
                    (result.data as? UserBean)?.let {
                        if (it.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    // Unlike the course section, the brush rule results are all shown in the list,
                    // and there is no separate highlighted item.
                    val list = result.data as MutableList<BrushRuleBean>?
                    showContentOnce()
                    if (list.isNullOrEmpty()) {
                        binding.lRes.gone()
                    } else {
                        brushItemArray.clear()
                        brushItemArray.addAll(list)
                        brushAdapter.notifyDataSetChanged()
                        binding.lRes.visible()
                    }
                }

                is ViewState.Empty -> {
                }

                is ViewState.Fail -> {
                    toast(result.data.message)
                }

                is ViewState.Error -> {
                    toast(result.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    toast(result.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        mViewModel.mLiveResult.observe(this) { result ->
            when (result) {
                is ViewState.Success -> {
                    (result.data as? UserBean)?.let {
                        if (it.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    // The live list is also read by the click handler in initRecycle through the
                    // adapter's data, so a tap always resolves against the latest refill.
                    val list = result.data as MutableList<LivingSimpleBean>?
                    showContentOnce()
                    if (list.isNullOrEmpty()) {
                        binding.lLive.gone()
                    } else {
                        liveArray.clear()
                        liveArray.addAll(list)
                        liveAdapter.notifyDataSetChanged()
                        binding.lLive.visible()
                    }
                }

                is ViewState.Empty -> {
                }

                is ViewState.Fail -> {
                    toast(result.data.message)
                }

                is ViewState.Error -> {
                    toast(result.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    toast(result.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        mViewModel.mSpecialResult.observe(this) { result ->
            when (result) {
                is ViewState.Success -> {
                    (result.data as? UserBean)?.let {
                        if (it.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    // Specials follow the same pattern, and the results go into specialArray for
                    // onlineAdapter.
                    val list = result.data as MutableList<SpecialBean>?
                    showContentOnce()
                    if (list.isNullOrEmpty()) {
                        binding.lSpecial.gone()
                    } else {
                        specialArray.clear()
                        specialArray.addAll(list)
                        onlineAdapter.notifyDataSetChanged()
                        binding.lSpecial.visible()
                    }
                }

                is ViewState.Empty -> {
                }

                is ViewState.Fail -> {
                    toast(result.data.message)
                }

                is ViewState.Error -> {
                    toast(result.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    toast(result.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

}
