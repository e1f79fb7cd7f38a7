package com.fenvoza.coaledu.module.main.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.CompanyInfoBean
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.ExclusionImpl
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.MessageCountEvent
import com.fenvoza.coaledu.bean.Rdzt
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.VideoScheduleData
import com.fenvoza.coaledu.databinding.FragmentHomeBinding
import com.fenvoza.coaledu.module.course.activity.MoreCourseActivity
import com.fenvoza.coaledu.module.home.activity.NewsHomeActivity
import com.fenvoza.coaledu.module.home.activity.TeacherListActivity
import com.fenvoza.coaledu.module.home.activity.ToutiaoNewsActivity
import com.fenvoza.coaledu.module.home.adapter.HotTopicAdapter
import com.fenvoza.coaledu.module.home.adapter.NewsAdapter
import com.fenvoza.coaledu.module.home.adapter.RecCourseAdapter
import com.fenvoza.coaledu.module.living.activity.LivingActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.main.activity.MainActivity
import com.fenvoza.coaledu.module.mine.activity.MessageActivity
import com.fenvoza.coaledu.module.score.ScoreShopActivity
import com.fenvoza.coaledu.module.search.activity.SearchActivity
import com.fenvoza.coaledu.module.special.activity.SpecialCenterActivity
import com.fenvoza.coaledu.module.zxing.ScanCodeActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.VideoScheduleUtil
import com.fenvoza.coaledu.viewmodel.HomeVModel
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.horizontal
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Modifier

class HomeFragment : BaseVMFragment<HomeVModel>() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null only between initViewBinding and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var hotTopicAdapter: HotTopicAdapter

    private val bannerList = arrayListOf<BannerBean>()
    private lateinit var recCourseAdapter: RecCourseAdapter
    private val hotTopicList = arrayListOf<Rdzt>()
    private val recCourseList = arrayListOf<RecCourseBean>()

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initViewBinding(view: View) {
        _binding = FragmentHomeBinding.bind(view)
    }

    private val newsList = arrayListOf<Hit>()
    private lateinit var newsAdapter: NewsAdapter

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        initHotTopicRecycler()
        initRecCourseRecycler()
        initNewsRecycler()

        getData()

        setRefresh()

        eventBusRegister(this)

    }

    /**
     * 获取首页页面数据
     */
    private fun getData() {
        //首页banner
        mViewModel.getHomeBanner_2()
        //推荐课程
        mViewModel.getHomeExcellentCourse_2()
        //资讯
        val map = hashMapOf(
            "pageIndex" to "0",
            "pageSize" to "3", "recommend" to "yes"
        )
        mViewModel.getHomeToutiao(map)
        //查看本地是否有未请求的视频进度数据并上传
        if (SPUtils.userLogined){
            val localData = VideoScheduleUtil.getLocalAllVideoSchedule()
            if (localData.isNullOrEmpty()) {
                return
            }
            // Records are grouped by the three ids together, since each upload request carries one
            // course, class and special id.
            data class PathKey(val courseId:String,val classId:String,val specialId:String)
            val groupMap = mutableMapOf<PathKey, MutableList<VideoScheduleData>>()
            for (data in localData) {
                val key = PathKey(data.courseId,data.classId,data.specialId)
                /**
                 * Three records where two share the same course, class and special ids produce two
                 * groups, and so two upload requests.
                 */
                groupMap.getOrPut(key) { mutableListOf() }.add(data)
            }
            if (groupMap.isEmpty()) {
                return
            }
            for (entry in groupMap) {
                val pathKey = entry.key
                val dataList = entry.value
                // Protected fields, and whatever ExclusionImpl rejects, are left out of the JSON
                // sent as "datas".
                val dataJSON = GsonBuilder().excludeFieldsWithModifiers(Modifier.PROTECTED)
                    .setExclusionStrategies(ExclusionImpl()).create().toJson(dataList)
                val map = hashMapOf(
                    "courseid" to pathKey.courseId, "datas" to dataJSON
                )
                // GlobalScope is not tied to this fragment, so an upload keeps running after the
                // fragment is destroyed.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val user = RetrofitClient.instance.service.getUploadVideoScheduleV2(
                            pathKey.courseId,
                            DeviceUtils.getDeviceUtils(BaseApp.context).toString(),
                            pathKey.specialId,pathKey.classId,
                            map
                        )
                        // Local records are deleted only when the server answers status 1. Any
                        // other status, or an exception, leaves them stored so a later getData
                        // call uploads them again.
                        if (1 == user.status) {
                            for (data in dataList) {
                                data.delete()
                            }
                            // Logs how many local records remain after this group's deletion.
                            LogUtils.e("_______" + VideoScheduleUtil.getLocalAllVideoSchedule().size)
                        }
                    } catch (e: Exception) {
                    }

                }
            }
        }

    }

    override fun createObserver() {
        mViewModel.mCompanyInfoResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {

                    val data = it.data
                    val enterpriseId = data.mallEnterpriseID
                    // The score shop entry is shown and mCompanyInfo is kept only for an
                    // enterprise id above zero.
                    if (!enterpriseId.isNullOrEmpty() && enterpriseId.toInt() > 0) {
                        binding.tvHomeMore.visible()
                        mCompanyInfo = data
                    } else {
                        binding.tvHomeMore.gone()
                    }
                    // The scan button depends on hasSelfMade being exactly "Y". The value is also
                    // stored so it is available outside this screen.
                    if (!data.hasSelfMade.isNullOrEmpty() && data.hasSelfMade == "Y") {
                        binding.ivScan.visible()
                        SPUtils.hasSelfMade = data.hasSelfMade
                    } else {
                        binding.ivScan.gone()
                        SPUtils.hasSelfMade = ""
                    }
                }
                is ViewState.Empty -> {
                    // Clearing mCompanyInfo makes the score shop click do nothing.
                    binding.tvHomeMore.gone()

                    binding.ivScan.gone()
                    SPUtils.hasSelfMade = ""
                    mCompanyInfo = null
                }
                is ViewState.Fail -> {
                    binding.tvHomeMore.gone()

                    binding.ivScan.gone()
                    SPUtils.hasSelfMade = ""
                    mCompanyInfo = null
                }
                is ViewState.Error -> {
                    binding.tvHomeMore.gone()

                    binding.ivScan.gone()
                    SPUtils.hasSelfMade = ""
                    mCompanyInfo = null
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        //首页banner
        mViewModel.homeBanner.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    // A missing banner or topic list is treated as empty.
                    initBanner(data.zxlb ?: arrayListOf())
                    hotTopicList.clear()
                    hotTopicList.addAll(data.rdzt ?: arrayListOf())
                    hotTopicAdapter.notifyDataSetChanged()
                }
                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        //推荐课程
        mViewModel.homeExcellentCourse.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    recCourseList.clear()
                    recCourseList.addAll(data)
                    recCourseAdapter.notifyDataSetChanged()
                }
                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        //资讯
        mViewModel.homeToutiao.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    // The pull-to-refresh indicator is finished by every news result.
                    binding.refreshLayout?.finishRefresh()
                    newsList.clear()
                    newsList.addAll(data.hits ?: arrayListOf())
                    newsAdapter.notifyDataSetChanged()
                }
                is ViewState.Empty -> {
                    binding.refreshLayout?.finishRefresh()
                }

                is ViewState.Fail -> {
                    binding.refreshLayout?.finishRefresh()
                    toast(it.data.message)
                }

                is ViewState.Error -> {
                    binding.refreshLayout?.finishRefresh()
                    toast(it.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    binding.refreshLayout?.finishRefresh()
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        //消息数量
        mViewModel.mUnReadMessage.observe(viewLifecycleOwner, {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    // Only status 1 carries a usable count. Counts above 99 are shown as "99+".
                    if (data.status == 1) {
                        val count = data.data.messageCount
                        if (count == 0) {
                            binding.tvMessageCount.invisible()
                        } else {
                            binding.tvMessageCount.visible()
                            if (count > 99) {
                                binding.tvMessageCount.text = "99+"
                            } else {
                                binding.tvMessageCount.text = count.toString()
                            }
                        }
                        // Type 17 shares the count with other subscribers. This fragment receives
                        // it too and applies the same display again.
                        EventBus.getDefault()
                            .post(MessageCountEvent(EventCode.MESSAGE_COUNT, data.data.messageCount))
                    }
                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })

    }

    /**
     * 设置未读消息数量
     */
    private fun setUnReadMessage() {
        // Logged out, the badge is hidden and the score shop entry removed without any request.
        if (SPUtils.userLogined) {
            mViewModel.getUnReadMessage()
            mViewModel.getCompanyInfo()
        } else {
            binding.tvMessageCount.invisible()
            binding.tvHomeMore.gone()
        }
    }

    override fun onResume() {
        // Runs on every resume, so the badge and company info refresh after returning from another
        // screen.
        setUnReadMessage()
        super.onResume()
    }

    /**
     * 设置下拉刷新监听
     */
    private fun setRefresh() {
        // A pull refreshes the message count, company info and all home page data.
        binding.refreshLayout.setOnRefreshListener {
            setUnReadMessage()
            getData()
        }
    }

    /**
     * 初始化首页轮播图数据
     */
    private fun initBanner(list: List<BannerBean>) {
        // The click listener reads bannerList when a click happens, so refilling the list keeps
        // the positions in step.
        bannerList.clear()
        bannerList.addAll(list)
        binding.banner.initBannerImageView(bannerList, "home")
        binding.banner.setOnBannerItemClickListener {
            // Guards against a click arriving while the list is empty.
            if (bannerList.isNotEmpty()) {
                CommonUtil.bannerJumpTo(requireContext(), bannerList[it])
            }
        }
    }

    /**
     * 初始化热点专题Rv
     */
    private fun initHotTopicRecycler() {

        binding.rvHotTopic.horizontal()
        hotTopicAdapter = HotTopicAdapter(requireContext(), hotTopicList)
        binding.rvHotTopic.adapter = hotTopicAdapter
    }

    /**
     * 初始化推荐课程Rv
     */
    private fun initRecCourseRecycler() {
        binding.rvRecCourse.vertical(2)
        recCourseAdapter = RecCourseAdapter(requireActivity(), recCourseList)
        binding.rvRecCourse.adapter = recCourseAdapter
    }

    /**
     * 初始化最新资讯Rv
     */
    private fun initNewsRecycler() {
        binding.rvNews.vertical()
        newsAdapter = NewsAdapter(this.requireContext(), newsList)
        newsAdapter.isToutiao = true
        binding.rvNews.adapter = newsAdapter
    }

    override fun onClick() {

        //点击推荐课程超出
        binding.llRecCourse.click {
            val intent = Intent(activity, MoreCourseActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>(
                "sort" to "isRecommend", "title" to "优课优学"
            ).toBundle()
            // toBundle returns a nullable Bundle; the `!!` throws if it is null.
            intent.putExtras(bundle!!)
            startActivity(intent)
        }

        //点击热点专题更多
        binding.llHotMore.click {
            val intent = Intent(activity, MoreCourseActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>(
                "sort" to "hot_special_topic", "title" to "热点专题"
            ).toBundle()
            intent.putExtras(bundle!!)
            startActivity(intent)
        }

        //点击最新资讯超出
        binding.llLatestNewsMore.click {
            activity?.startActivity(Intent(activity, ToutiaoNewsActivity::class.java))
        }

        //点击查看更多新闻
        binding.tvHomeNews.click {
            activity?.startActivity(Intent(activity, NewsHomeActivity::class.java))
        }

        //点击模拟试题
        binding.tvHomeTest.click {
            activity?.startActivity(Intent(activity, SpecialCenterActivity::class.java))
        }

        //点击直播预告
        binding.tvHomeStudy.click {
            activity?.startActivity(Intent(activity, LivingActivity::class.java))

        }

        //点击精品讲师
        binding.tvHomeTeacher.click {
            activity?.startActivity(Intent(activity, TeacherListActivity::class.java))
        }

        //点击技能展示
        binding.tvHomeSkill.click {
            // Only switches the bottom menu when hosted by MainActivity. Any other host ignores
            // the click.
            activity?.let {
                if (it is MainActivity) {
                    it.changeBottomMenu(true)
                }
            }
        }

        //点击消息条约到消息界面
        binding.rlMessage.click {
            // The login choice here checks the stored token, not SPUtils.userLogined.
            if (SPUtils.userToken.isNullOrEmpty()){
                activity?.startActivity(Intent(activity, LoginActivity::class.java))
            }else{
                activity?.startActivity(Intent(activity, MessageActivity::class.java))
            }
        }

        //点击搜索框
        binding.llSearch.click {
            val intent = Intent(activity, SearchActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>("sourceType" to "course").toBundle()
            intent.putExtras(bundle!!)
            startActivity(intent)
        }

        //点击学分商城
        binding.tvHomeMore.click {
            // Requires login first. Nothing opens while mCompanyInfo is null.
            toNextPageNeedLogin {
                mCompanyInfo?.let { mCompanyInfo ->
                    val intent = Intent(activity, ScoreShopActivity::class.java)
                    val bundle = arrayOf<Pair<String, Any?>>("bean" to mCompanyInfo).toBundle()
                    intent.putExtras(bundle!!)
                    startActivity(intent)
                }
            }
        }

        //点击扫码
        binding.ivScan.click {
            toNextPageNeedLogin {
                // The scanner opens only from the permission callback, after both permissions are
                // handled.
                checkPermission(arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )) {
                    activity?.startActivity(Intent(activity, ScanCodeActivity::class.java))
                }
            }
        }
    }

    private var mCompanyInfo: CompanyInfoBean? = null

    /**
     * Delivered on the main thread because the handlers change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        when (event.eventType) {
            //更新未读消息数量
            EventCode.FORCE_UPDATE_HOME -> {
                setUnReadMessage()
            }
            //重新获取数据
            EventCode.UPDATE_LOGIN_STATUS, EventCode.UPDATE_MESSAGE_STATUS -> {
                getData()
                setUnReadMessage()

            }
            //设置消息数量
            EventCode.MESSAGE_COUNT -> {
                // The cast assumes every MESSAGE_COUNT event is a MessageCountEvent; any other
                // class throws ClassCastException.
                val eventBean = event as MessageCountEvent
                val count = eventBean.count
                if (count == 0) {
                    binding.tvMessageCount.invisible()
                } else {
                    binding.tvMessageCount.visible()
                    if (count > 99) {
                        binding.tvMessageCount.text = "99+"
                    } else {
                        binding.tvMessageCount.text = count.toString()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Registration lasts from initView until onDestroy, which ends after onDestroyView has
        // cleared the binding.
        eventBusUnregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is destroyed; binding must not be read after
        // this.
        _binding = null
    }
}
