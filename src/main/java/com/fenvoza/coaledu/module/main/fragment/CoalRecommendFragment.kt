/*
 * Builds the home recommendation screen: a hot-word text banner, a search bar, a menu grid and
 * several recommended content lists. Public data is requested from HomeVModel at start and again
 * on pull-to-refresh, and the observers in createObserver refill the fragment's lists in place
 * before notifying the adapter built over each list. Login-dependent data, meaning unread messages
 * and company info, is requested on every resume and on login-related EventBus events. The company
 * info decides whether the shop menu item exists and whether the points shop can open. The binding
 * is valid only between initViewBinding and onDestroyView.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.flexbox.FlexboxLayout
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.Constant
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.CompanyInfoBean
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MenuItemBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.databinding.FragmentRecommendBinding
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.coaledu.module.book.activity.BookDetailActivity
import com.fenvoza.coaledu.module.book.activity.BookListActivity
import com.fenvoza.coaledu.module.ai.activity.AiQaActivity
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.home.activity.TeacherListActivity
import com.fenvoza.coaledu.module.main.activity.FaceTrainActivity
import com.fenvoza.coaledu.module.main.activity.MainActivity
import com.fenvoza.coaledu.module.main.activity.ModuleHomeActivity
import com.fenvoza.coaledu.module.main.activity.OpenCourseActivity
import com.fenvoza.coaledu.module.main.adapter.CoalHomeBookAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalHomeCourseAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalHomeSpecialAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalHomeTeacherAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalHomeTrainingAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalMenuItemAdapter
import com.fenvoza.coaledu.module.score.ScoreShopActivity
import com.fenvoza.coaledu.module.search.activity.SearchActivity
import com.fenvoza.coaledu.module.skill.adapter.TextBannerAdapter
import com.fenvoza.coaledu.module.special.activity.SpecialCenterActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.StringUtil
import com.fenvoza.coaledu.viewmodel.HomeVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页推荐：顶部轮播/搜索/菜单及各推荐模块
 */
class CoalRecommendFragment : BaseVMFragment<HomeVModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_recommend

    /**
     * Holds the view binding set in initViewBinding and cleared in onDestroyView; the non-null
     * getter below throws if it is read outside that window.
     */
    private var _binding: FragmentRecommendBinding? = null
    private val binding get() = _binding!!

    /**
     * Each list below is handed to its adapter in initRecycle, and the observers clear and refill
     * that same instance, so the fields are never reassigned.
     */
    val hotWordArray = arrayListOf<BannerBean>()
    private var bookArray = arrayListOf<BannerBean>()
    private var faceArray = arrayListOf<BannerBean>()
    private var specialArray = arrayListOf<SpecialBean>()
    private var recCourseList = arrayListOf<RecCourseBean>()
    private var teacherList = arrayListOf<RecCourseBean>()
    private var menuItemList = ArrayList<MenuItemBean>()

    private lateinit var textAdapter: TextBannerAdapter
    private lateinit var specialAdapter: CoalHomeSpecialAdapter
    private lateinit var courseAdapter: CoalHomeCourseAdapter
    private lateinit var bookAdapter: CoalHomeBookAdapter
    private lateinit var faceAdapter: CoalHomeTrainingAdapter
    private lateinit var teacherAdapter: CoalHomeTeacherAdapter
    /**
     * Apart from being built in initRecycle, menuAdapter is also used by setUnReadMessage and the
     * company-info observer to add or remove the shop item.
     */
    lateinit var menuAdapter: CoalMenuItemAdapter

    /**
     * Set only by the pull-to-refresh listener. The teacher, course, special and banner observers
     * each call autoFinishRefresh, so the refresh indicator stops when the first of those four
     * responses arrives, whatever its state.
     */
    private var isRefreshing = false
    /**
     * Non-null only when the last company-info success carried a positive mallEnterpriseID. It
     * gates the shop menu item and the points-shop jump.
     */
    var mCompanyInfo: CompanyInfoBean? = null

    override fun initViewBinding(view: View) {
        _binding = FragmentRecommendBinding.bind(view)
    }

    /**
     * Starts the public requests, builds the adapters, hooks pull-to-refresh and registers for
     * EventBus; onDestroy undoes the EventBus registration.
     */
    override fun initView() {
        requestData()
        initRecycle()
        setRefresh()
        eventBusRegister(this)

        val ctx = requireContext()
        val statusH = UIUtils.getStatusBarHeight(ctx)
        val toolbarH = UIUtils.dp2px(44f)
        val searchH = UIUtils.dp2px(56f)
        // The search bar's top margin works out to max(searchH, statusH + toolbarH) + 16dp, so the
        // bar clears both the status bar with toolbar and its own height. At 3x density with a
        // 72px status bar: 72 + 132 - 168 = 36, so the margin is 168 + 36 + 48 = 252px. A shorter
        // status bar clamps the offset to 0.
        val offset = (statusH + toolbarH - searchH).coerceAtLeast(0)
        val params = binding.lSearch.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = searchH + offset + UIUtils.dp2px(16f)
        binding.lSearch.layoutParams = params
    }

    private fun setRefresh() {
        // Marks the refresh as user-started so that autoFinishRefresh knows to stop the indicator,
        // then reissues the same four requests as the first load.
        binding.refreshLayout.setOnRefreshListener {
            isRefreshing = true
            requestData()
        }
    }

    /**
     * Does nothing unless a pull-to-refresh is pending. Calling it again after the first response
     * is therefore harmless.
     */
    private fun autoFinishRefresh() {
        if (isRefreshing) {
            binding.refreshLayout.finishRefresh()
            isRefreshing = false
        }
    }

    /**
     * Fires four independent requests whose results arrive through the homeBanner,
     * mSpecialListResult, homeExcellentCourse and mTeacherResult observers. Company info is not
     * requested here, because it is tied to login state.
     */
    private fun requestData() {
        mViewModel.getHomeBanner_2()
        mViewModel.getSpecialList("0", "", "","0","3")
        mViewModel.getHomeExcellentCourse_2()
        // 推荐老师：取第一页，每页 12 条
        mViewModel.getRecommendTeachers(hashMapOf("pageIndex" to "0", "pageSize" to "12"))
    }

    private fun initRecycle() {
        textAdapter = TextBannerAdapter(requireContext(), hotWordArray).apply {
            // The click position indexes hotWordArray directly. The emptiness check keeps a click
            // on an empty banner from indexing into nothing.
            setItemClickListener { position ->
                if (hotWordArray.isNotEmpty()) {
                    CommonUtil.bannerJumpTo(requireContext(), hotWordArray[position])
                }
            }
        }
        binding.textBanner.setAdapter(textAdapter)

        specialAdapter = CoalHomeSpecialAdapter(requireContext(), specialArray)
        binding.recycleOnline.vertical().adapter = specialAdapter

        faceAdapter = CoalHomeTrainingAdapter(requireContext(), faceArray)
        binding.recycleOffline.vertical().adapter = faceAdapter

        courseAdapter = CoalHomeCourseAdapter(requireContext(), recCourseList).apply {
            setPublicModel(true)
        }
        binding.recycleCourses.vertical(2).adapter = courseAdapter

        // Book items route by link. A link ending in ".json" that contains none of ".shtml",
        // ".html" or ".htm" opens BookDetailActivity under "url"; any other link opens
        // LinkActivity under "link". For example, "a/b.json" opens details, while
        // "p.html?x=a.json" opens the link page. A null or empty link does nothing. The hot-book
        // card applies the same rule.
        bookAdapter = CoalHomeBookAdapter(requireContext(), bookArray).apply {
            listener {
                itemClick { item ->
                    val link = item.link
                    if (!link.isNullOrEmpty()) {
                        if (link.endsWith(".json") && !link.contains(".shtml") && !link.contains(".html") && !link.contains(".htm")) {
                            val intent = Intent(activity, BookDetailActivity::class.java)
                            intent.putExtras(arrayOf<Pair<String, Any?>>("url" to link).toBundle()!!)
                            startActivity(intent)
                        } else {
                            val intent = Intent(activity, LinkActivity::class.java)
                            intent.putExtras(arrayOf<Pair<String, Any?>>("link" to link).toBundle()!!)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        binding.recycleBooks.vertical(3).adapter = bookAdapter

        teacherAdapter = CoalHomeTeacherAdapter(requireContext(), teacherList)
        binding.recycleTeacher.horizontal().adapter = teacherAdapter

        // Resets the menu to the five base items with indices 0–4. Items with other indices are
        // added later by the adapter.
        menuItemList.clear()
        menuItemList.addAll(getNormalMenuItems())
        menuAdapter = CoalMenuItemAdapter(requireContext(), menuItemList).apply {
            listener {
                item {
                    // Dispatch uses the item's own index, not its position, so each entry keeps
                    // its action when the list grows after "更多" is tapped. Indices 5–8 are not
                    // produced by getNormalMenuItems.
                    when (it.index) {
                        0 -> {
                            activity?.startActivity(Intent(activity, OpenCourseActivity::class.java))
                        }
                        1 -> {
                            val intent = Intent(activity, ModuleHomeActivity::class.java)
                            intent.putExtras(arrayOf<Pair<String, Any?>>(ModuleHomeActivity.MODULE_TYPE to Constant.MODULE_TYPE_SAFE).toBundle()!!)
                            startActivity(intent)
                        }
                        2 -> {
                            val intent = Intent(activity, ModuleHomeActivity::class.java)
                            intent.putExtras(arrayOf<Pair<String, Any?>>(ModuleHomeActivity.MODULE_TYPE to Constant.MODULE_TYPE_CONTINUE).toBundle()!!)
                            startActivity(intent)
                        }
                        3 -> {
                            (activity as? MainActivity)?.changeBottomMenu(true)
                        }
                        4 -> {
                            // Expands the menu. The shop item is added only when company info is
                            // already known at the time of the tap; a later company-info success
                            // adds it through the observer instead.
                            menuAdapter.addOtherMenuItems()
                            if (mCompanyInfo != null) {
                                menuAdapter.addShopItem()
                            }
                        }
                        5 -> {
                            val intent = Intent(activity, ModuleHomeActivity::class.java)
                            intent.putExtras(arrayOf<Pair<String, Any?>>(ModuleHomeActivity.MODULE_TYPE to Constant.MODULE_TYPE_CADRE).toBundle()!!)
                            startActivity(intent)
                        }
                        6 -> {
                            activity?.let { (it as MainActivity).toExamTab() }
                        }
                        7 -> {
                            // The jump runs inside toNextPageNeedLogin. Even then, it opens the
                            // shop only when mCompanyInfo is non-null, and passes the bean under
                            // the key "bean".
                            toNextPageNeedLogin {
                                val bean = mCompanyInfo
                                if (bean != null) {
                                    val intent = Intent(activity, ScoreShopActivity::class.java)
                                    intent.putExtras(arrayOf<Pair<String, Any?>>("bean" to bean).toBundle()!!)
                                    startActivity(intent)
                                }
                            }
                        }
                        8 -> {
                            // AI 智能问答
                            activity?.startActivity(Intent(activity, AiQaActivity::class.java))
                        }
                    }
                }
            }
        }
        binding.recycleMenu.vertical(5).adapter = menuAdapter
    }

    /**
     * 构建普通菜单；点击「更多」时追加其余菜单项
     */
    private fun getNormalMenuItems(): List<MenuItemBean> {
        // The third argument of each item is the index that the click handler in initRecycle
        // dispatches on, so changing it changes what the item opens.
        return mutableListOf<MenuItemBean>().apply {
            add(MenuItemBean(R.mipmap.ico_coal_menu_open, "公开课", 0))
            add(MenuItemBean(R.mipmap.ico_coal_menu_safe, "安全培训", 1))
            add(MenuItemBean(R.mipmap.ico_coal_menu_continue, "继续教育", 2))
            add(MenuItemBean(R.mipmap.ico_coal_menu_skill, "技能传艺", 3))
            add(MenuItemBean(R.mipmap.ico_coal_menu_more, "更多", 4))
        }
    }


    /**
     * For a logged-in user, requests unread messages and company info, and the company-info
     * observer then updates the shop item. For a logged-out user, clears the company info and
     * removes the shop item at once, without a request.
     */
    private fun setUnReadMessage() {
        if (SPUtils.getUserLogined()) {
            mViewModel.getUnReadMessage()
            mViewModel.getCompanyInfo()
        } else {
            mCompanyInfo = null
            menuAdapter.removeShopItem()
        }
    }

    override fun onResume() {
        // Runs on every resume, so a login or logout made on another screen updates the shop item
        // when the user comes back.
        setUnReadMessage()
        super.onResume()
    }

    /**
     * Delivered on the main thread, because the handler may touch the menu adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // Login, user-info and attention changes reload the login-dependent data. Other event types
        // are ignored here.
        if (event.eventType == EventCode.UPDATE_LOGIN_STATUS
            || event.eventType == EventCode.UPDATE_USERINFO
            || event.eventType == EventCode.ATTENTION_STATE_UPDATE) {
            setUnReadMessage()
        }
    }

    override fun createObserver() {

        mViewModel.mCompanyInfoResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    // An ID that is null, empty or parses to 0 or less discards the whole bean.
                    // For example, "0" gives null and "15" keeps the bean. Only Success adds or
                    // removes the shop item; the other states clear the field but leave the menu
                    // as it is.
                    mCompanyInfo = it.data.run {
                        if (mallEnterpriseID.isNullOrEmpty() || mallEnterpriseID.toInt() <= 0) {
                            null
                        } else this
                    }
                    if (mCompanyInfo != null) {
                        menuAdapter.addShopItem()
                    } else {
                        menuAdapter.removeShopItem()
                    }
                }
                is ViewState.Error -> {
                    mCompanyInfo = null
                }
                is ViewState.Empty -> {
                    mCompanyInfo = null
                }
                is ViewState.Fail -> {
                    mCompanyInfo = null
                }
                is ViewState.TokenError -> {
                    // An invalid token shows the server message and sends the user to login. Every
                    // observer below handles this state the same way.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
        }

        // 推荐老师：最多保留前 12 条
        mViewModel.mTeacherResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    teacherList.clear()
                    val list = it.data
                    // Keeps at most 12 teachers, matching the requested pageSize. For example, 15
                    // results keep items 0–11.
                    if (list.size > 12) {
                        teacherList.addAll(list.subList(0, 12))
                    } else {
                        teacherList.addAll(list)
                    }
                    teacherAdapter.notifyDataSetChanged()
                }
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.Empty -> {}
                is ViewState.Fail -> toast(it.data.message)
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
            autoFinishRefresh()
        }

        mViewModel.homeExcellentCourse.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    recCourseList.clear()
                    val list = it.data
                    // 跳过首条（单独展示），其余取偶数条展示
                    val start = 1
                    // The first item goes to the hot-course card, and the rest are trimmed to an
                    // even count. Size 6 gives end 5, so items 1–4 are listed. Size 7 gives end 7,
                    // so items 1–6 are listed. Sizes 1 and 2 give an empty list.
                    val end = if (list.size % 2 == 0) list.size - 1 else list.size
                    if (list.isNotEmpty()) recCourseList.addAll(list.subList(start, end))
                    courseAdapter.notifyDataSetChanged()
                    // 首条单独展示
                    if (list.isNotEmpty()) {
                        // Fills the large hot-course card with the first course. This happens even
                        // when the grid itself is empty.
                        loadRecommendCourse(list[0])
                    }
                }
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.Empty -> {}
                is ViewState.Fail -> toast(it.data.message)
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
            autoFinishRefresh()
        }

        mViewModel.mSpecialListResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    specialArray.clear()
                    val list = it.data
                    // The special-list payload wraps its items in an inner data list, and only
                    // those items are shown.
                    specialArray.addAll(list.data)
                    specialAdapter.notifyDataSetChanged()
                }
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.Empty -> {}
                is ViewState.Fail -> toast(it.data.message)
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
            autoFinishRefresh()
        }

        mViewModel.homeBanner.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data

                    hotWordArray.clear()
                    val hydtList = data.hydt ?: arrayListOf()
                    // Repeats the hot-word list until it holds at least two entries. One word is
                    // added twice, three words are added once, and an empty list leaves the banner
                    // empty. The emptiness condition is what keeps the loop from running forever.
                    while (hotWordArray.size < 2 && hydtList.isNotEmpty()) {
                        hotWordArray.addAll(hydtList)
                    }
                    textAdapter.notifyDataChange()

                    // 热门图书
                    val tszxList = data.tszx ?: arrayListOf()
                    // An empty tszx leaves both the book list and the hot-book card with their
                    // previous contents. Otherwise item 0 fills the card and items 1 onward fill
                    // the list. For example, 4 books put 3 in the list, and 1 book empties the
                    // list.
                    if (tszxList.isNotEmpty()) {
                        bookArray.clear()
                        if (tszxList.size > 1) {
                            bookArray.addAll(tszxList.subList(1, tszxList.size))
                        }
                        bookAdapter.notifyDataSetChanged()
                        val hotBook = tszxList[0]

                        // 绑定首条热门图书数据

                        binding.layoutCoalRecommendHotBook.ivBookCover?.let { iv ->
                            loadSetRoundWithHolder(iv, hotBook.logo,  UIUtils.dp2px(6), R.mipmap.ic_course_detail_cover)
                        }
                        // The click listener is set again on each success, so it always routes to
                        // the latest first book.
                        binding.layoutCoalRecommendHotBook.rlHotBook.click {
                            val link = hotBook.link
                            if (!link.isNullOrEmpty()) {
                                if (link.endsWith(".json") && !link.contains(".shtml") && !link.contains(".html") && !link.contains(".htm")) {
                                    val intent = Intent(activity, BookDetailActivity::class.java)
                                    intent.putExtras(arrayOf<Pair<String, Any?>>("url" to link).toBundle()!!)
                                    startActivity(intent)
                                } else {
                                    val intent = Intent(activity, LinkActivity::class.java)
                                    intent.putExtras(arrayOf<Pair<String, Any?>>("link" to link).toBundle()!!)
                                    startActivity(intent)
                                }
                            }
                        }
                        // A null issue date shows as an empty text rather than "null".
                        binding.layoutCoalRecommendHotBook.txtBookTime.text = hotBook.issueDate ?: ""
                        binding.layoutCoalRecommendHotBook.txtBookTitle.text = hotBook.title
                        binding.layoutCoalRecommendHotBook.txtBookSummary.text = StringUtil.stripBoundaryQuotes(hotBook.summary)
                    }

                    // 面授培训
                    if (!data.mspx.isNullOrEmpty()) {
                        faceArray.clear()
                        faceArray.addAll(data.mspx ?: arrayListOf())
                        faceAdapter.notifyDataSetChanged()
                    }
                }
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.Empty -> {}
                is ViewState.Fail -> toast(it.data.message)
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
            autoFinishRefresh()
        }
    }

    /**
     * 将换行统一为分号后分条；若第一项「>」左侧为「经营管理人员」，则显示为「经营管理人员」，
     * 否则返回去除首尾空白的原文。
     */
    private fun formatTrainTypeForDisplay(type: String?): String? {
        // For example, "经营管理人员>安全\n其他" splits on the full-width semicolon into "经营管理人员>安全" and
        // "其他", and the text left of ">" matches, so the label is returned. For "技术人员>A" the
        // trimmed input is returned as is. The returned text is the trimmed original, not the
        // normalized one, so its newlines remain.
        if (type.isNullOrBlank()) return null
        val trimmed = type.trim()
        val normalized = trimmed.replace("\r\n", "；").replace("\n", "；")
        val no = normalized.split("；").map { it.trim() }.filter { it.isNotEmpty() }
        val first = no.firstOrNull() ?: return trimmed
        val beforeArrow = first.substringBefore(">").trim()
        if (beforeArrow == "经营管理人员") {
            return "经营管理人员"
        }
        return trimmed
    }


    /**
     * Fills the hot-course card from one course. It is called again on each course success, so
     * every view it touches is reset or overwritten here.
     */
    private fun loadRecommendCourse(course: RecCourseBean) {
        // 封面
        binding.layoutCoalRecommendHotCourse.ivCourseCover?.let { iv ->
            loadSetRoundWithHolder(iv, course.logoFile ?: "",  UIUtils.dp2px(10), R.mipmap.ic_course_detail_cover)
        }
        // 标题、学习人数、价格
        binding.layoutCoalRecommendHotCourse.tvCourseTitle?.text = course.name
        binding.layoutCoalRecommendHotCourse.txtCourseStudyCount?.text = "${course.studyCount}人学习"
        binding.layoutCoalRecommendHotCourse.txtOldPrice?.text = PriceUtils.formatPriceWithSymbol(course.fixedPrice)
        // Replaces the whole flag set with strike-through plus anti-aliasing to mark the original
        // price.
        binding.layoutCoalRecommendHotCourse.txtOldPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.layoutCoalRecommendHotCourse.txtSellPrice?.text = PriceUtils.formatPriceWithSymbol(course.sellPrice)
        // 讲师：单人头像+姓名 / 多人头像堆叠 / 无讲师
        val speakers = course.speakers
        // Both speaker containers are hidden and the stack is emptied first, so avatars from the
        // previous course cannot remain. A course with no speakers list and a blank speaker name
        // leaves both hidden.
        binding.layoutCoalRecommendHotCourse.singleSpeaker.gone()
        binding.layoutCoalRecommendHotCourse.stackSpeakers.gone()
        binding.layoutCoalRecommendHotCourse.stackSpeakers.removeAllViews()
        when {
            speakers.isNullOrEmpty() -> {
                // With no speakers list, the plain speaker name is shown next to the default
                // avatar.
                val speaker = course.speaker
                if (!speaker.isNullOrBlank()) {
                    binding.layoutCoalRecommendHotCourse.singleSpeaker.visible()
                    binding.layoutCoalRecommendHotCourse.ivAvatar.setImageResource(R.mipmap.default_avatar)
                    binding.layoutCoalRecommendHotCourse.txtCourseTeacherName?.text = speaker
                }
            }
            speakers.size == 1 -> {
                val speaker = speakers[0]
                binding.layoutCoalRecommendHotCourse.singleSpeaker.visible()
                binding.layoutCoalRecommendHotCourse.ivAvatar.let { iv ->
                    loadCircleWithHolder(iv, speaker.logoFile ?: "", R.mipmap.default_avatar)
                }
                binding.layoutCoalRecommendHotCourse.txtCourseTeacherName?.text = speaker.name ?: ""
            }
            else -> {
                binding.layoutCoalRecommendHotCourse.stackSpeakers.visible()
                // Each stacked avatar is 18dp square, with 6dp right and bottom margins inside the
                // FlexboxLayout.
                val avatarSize = UIUtils.dp2px(18)
                val overlap = UIUtils.dp2px(6)
                binding.layoutCoalRecommendHotCourse.stackSpeakers.removeAllViews()
                for (i in speakers.indices) {
                    val iv = ImageView(requireContext()).apply {
                        layoutParams = FlexboxLayout.LayoutParams(avatarSize, avatarSize).apply {
                            rightMargin = overlap
                            bottomMargin = overlap
                        }
                    }
                    loadCircleWithHolder(iv, speakers[i].logoFile ?: "", R.mipmap.default_avatar)
                    binding.layoutCoalRecommendHotCourse.stackSpeakers?.addView(iv)
                }
            }
        }
        binding.layoutCoalRecommendHotCourse.txtStudy.gone()
        // 免费标签与价格
        if ("1" == course.type) {
            binding.layoutCoalRecommendHotCourse.txtFree.gone()
            binding.layoutCoalRecommendHotCourse.lPrice.gone()
        } else if ("1" == course.isFree) {
            binding.layoutCoalRecommendHotCourse.txtFree.visible()
            binding.layoutCoalRecommendHotCourse.lPrice.gone()
        } else if ("Y" == (course.hasPermission ?: "N")) {
            binding.layoutCoalRecommendHotCourse.txtFree.gone()
            binding.layoutCoalRecommendHotCourse.lPrice.gone()
        } else {
            binding.layoutCoalRecommendHotCourse.txtFree.gone()
            binding.layoutCoalRecommendHotCourse.lPrice.visible()
        }
        // 点击进入详情
        binding.layoutCoalRecommendHotCourse.rlHotCourse.click {
            val intent = Intent(activity, CourseDetailActivity::class.java)
            // The course ID is sent as a string under "courseid".
            intent.putExtras(arrayOf<Pair<String, Any?>>("courseid" to course.ID.toString()).toBundle()!!)
            startActivity(intent)
        }
    }

    /**
     * Wires the fixed header and "more" links. The course header is the only one that goes through
     * EventBus instead of starting an activity.
     */
    override fun onClick() {

        binding.txtMoreBook.click {
            activity?.startActivity(Intent(activity, BookListActivity::class.java))
        }

        binding.txtFaceTech.click {
            activity?.startActivity(Intent(activity, FaceTrainActivity::class.java))
        }

        // The title, "more" link and header all post GO_TO_COURSE_CENTER, so they act as one
        // target.
        binding.txtCourseTitle.click { EventBus.getDefault().post(BaseEvent(EventCode.GO_TO_COURSE_CENTER)) }
        binding.txtCourseMore.click { EventBus.getDefault().post(BaseEvent(EventCode.GO_TO_COURSE_CENTER)) }
        binding.lCourseHeader.click { EventBus.getDefault().post(BaseEvent(EventCode.GO_TO_COURSE_CENTER)) }

        binding.lSearch.click {
            activity?.startActivity(Intent(activity, SearchActivity::class.java))
        }

        binding.txtTeacherMore.click {
            activity?.startActivity(Intent(activity, TeacherListActivity::class.java))
        }
        binding.txtSpecialMore.click {
            activity?.startActivity(Intent(activity, SpecialCenterActivity::class.java))
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the text banner's auto-scrolling while the fragment is not visible.
        binding.textBanner.stopAutoPlay()
    }

    override fun onDestroy() {
        // Unregisters in onDestroy, matching the registration in initView. Events arriving after
        // the view is gone but before this call reach only the adapters, not the binding.
        eventBusUnregister(this)
        super.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view. The observers use viewLifecycleOwner and stop with it,
        // so they do not read the cleared binding.
        _binding = null
    }
}
