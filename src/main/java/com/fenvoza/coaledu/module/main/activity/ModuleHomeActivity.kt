/*
 * Shows a home screen for one training module, picked by an Intent extra. The screen has a
 * featured course card, a course grid, exam-question rule items, specials and live sessions.
 * `initView` builds the views, attaches the list adapters, sets the header for the module type and
 * fires the data requests. The view model posts results to four LiveData streams, and
 * `createObserver` turns each result into list contents and section visibility. The first
 * successful result swaps the loading placeholder for the content, and from then on every
 * `onResume` reloads all sections.
 */
package com.fenvoza.coaledu.module.main.activity

import android.content.Intent
import android.graphics.Paint
import androidx.lifecycle.lifecycleScope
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
import com.fenvoza.coaledu.databinding.ActivityCoalModuleHomeBinding
import com.fenvoza.coaledu.module.main.adapter.CoalExamBrushItemAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalHLiveAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalHomeCourseAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalOnlineSpecialAdapter
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.module.search.activity.SearchResultActivity
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.coaledu.viewmodel.NewsHomeVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.base.BaseApp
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
import kotlinx.coroutines.launch

/**
 * The four backing lists are owned by this activity and passed to the adapters. Observers clear
 * and refill them in place before calling `notifyDataSetChanged`, so each adapter keeps the same
 * list instance.
 */
class ModuleHomeActivity : BaseVMActivity<NewsHomeVModel>() {

    /**
     * `initView` inflates through view binding and sets its own content view. The id returned here
     * is the same layout resource.
     */
    override fun getLayoutId() = layoutId
    lateinit var binding: ActivityCoalModuleHomeBinding

    private val layoutId = R.layout.activity_coal_module_home
    private val brushItemArray = ArrayList<BrushRuleBean>()
    private lateinit var brushAdapter: CoalExamBrushItemAdapter
    private val specialArray = ArrayList<SpecialBean>()
    private lateinit var onlineAdapter: CoalOnlineSpecialAdapter
    private val liveArray = ArrayList<LivingSimpleBean>()
    private lateinit var liveAdapter: CoalHLiveAdapter
    /**
     * This adapter is public and gets the courses after the featured one (index 1 onward), not the
     * full result.
     */
    lateinit var courseAdapter: CoalHomeCourseAdapter
    val recCourseList = ArrayList<RecCourseBean>()
    /**
     * This adapter and `majorCourseList` get no data in this file. For the safe and cadre modules
     * the whole major section is hidden.
     */
    lateinit var majorCourseAdapter: CoalHomeCourseAdapter
    val majorCourseList = ArrayList<RecCourseBean>()

    /**
     * Defaults to the safe module and is replaced from the Intent extra in `initView` before any
     * request is made.
     */
    private var moduleType = Constant.MODULE_TYPE_SAFE
    private lateinit var loadService: LoadService<*>
    /**
     * Stays false until any one of the four results first succeeds. It gates both the content
     * fade-in and the refresh in `onResume`.
     */
    private var hasFirstShown = false

    /**
     * Intent extra key that callers use to pass an Int module type. A missing extra falls back to
     * `MODULE_TYPE_SAFE`.
     */
    companion object{val MODULE_TYPE = "module_type"}

    override fun initView() {
        binding = ActivityCoalModuleHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarView(binding.statusBar).statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white).init()
        // The reload listener registered with LoadSir reruns every module request, not only the
        // one that failed.
        loadService = LoadSir.getDefault()
            .register(binding.container) {
                // 重试
                requestData()
            }
        loadService.showCallback(LoadingCallback::class.java)
        // The container starts fully transparent and is faded in by `showContentOnce`. If no
        // request ever succeeds, it stays invisible behind the loading callback.
        binding.container.alpha = 0f

        moduleType = intent.getIntExtra(MODULE_TYPE, Constant.MODULE_TYPE_SAFE)
        initRecycle()
        // `handleType` runs before `requestData` so that the continue-education catalog load
        // starts alongside the regular section requests.
        handleType()
        requestData()
    }

    /**
     * Sets header texts and hides sections per module type. A type matching none of the three
     * branches leaves the layout defaults untouched.
     */
    private fun handleType() {
        when (moduleType) {
            Constant.MODULE_TYPE_SAFE -> {
                binding.tvTitle.text = "安全培训"
                binding.txtType.text = "安全课堂"
                binding.llRightShare.gone()
                binding.lMajor.gone()
            }

            // Continue education keeps the share area hidden but, unlike the other two types,
            // leaves `txtType` and the major section as laid out. Its courses come through
            // `loadContinueCatalog` instead of `moduleCourses`.
            Constant.MODULE_TYPE_CONTINUE -> {
                binding.tvTitle.text = "继续教育"
                binding.llRightShare.gone()
                loadContinueCatalog()
            }

            Constant.MODULE_TYPE_CADRE -> {
                binding.tvTitle.text = "干部教育"
                binding.txtType.text = "干部课堂"
                binding.llRightShare.gone()
                binding.lMajor.gone()
            }
        }
    }

    private fun requestData() {
        // The generic course request is skipped for continue education, since that module fills
        // its courses through the catalog path.
        if (moduleType != Constant.MODULE_TYPE_CONTINUE) {
            getMViewModel().moduleCourses(moduleType)
        }
        getMViewModel().moduleBrushRules(moduleType)
        getMViewModel().moduleSpecials(moduleType)
        getMViewModel().moduleLives(moduleType)
    }

    /**
     * Each list is wired only when its RecyclerView exists in the inflated binding. The nullable
     * binding fields are checked with a safe call.
     */
    private fun initRecycle() {

        binding.recycleCourse?.let { recyclerView ->
            courseAdapter = CoalHomeCourseAdapter(this, recCourseList).apply { setBorder(true) }
            recyclerView.vertical(2).adapter = courseAdapter
        }

        binding.recycleRes?.let { recyclerView ->
            brushAdapter = CoalExamBrushItemAdapter(brushItemArray)
            brushAdapter.setHideOriginalPrice(true)
            recyclerView.vertical().adapter = brushAdapter
        }

        binding.recycleSpecial?.let { recyclerView ->
            onlineAdapter = CoalOnlineSpecialAdapter(this, specialArray)
            recyclerView.vertical(2).adapter = onlineAdapter
        }

        binding.recycleLive?.let { recyclerView ->
            liveAdapter = CoalHLiveAdapter(this, liveArray)
            // The live adapter gets a listener object built from the adapter itself and this
            // activity.
            liveAdapter.listener(LiveListenerSetup(liveAdapter, this))
            recyclerView.horizontal().adapter = liveAdapter
        }

        binding.recycleMajor?.let { recyclerView ->
            majorCourseAdapter = CoalHomeCourseAdapter(this, majorCourseList).apply { setBorder(true) }
            recyclerView.vertical(2).adapter = majorCourseAdapter
        }
    }

    /**
     * All four observers follow the same pattern. A success carrying a `UserBean` flagged
     * `otherDeviceLogin == 1` sends the user to login and stops. Any other success reveals the
     * content and fills or hides one section. Fail and Error show a toast, and TokenError shows a
     * toast and then opens login.
     */
    override fun createObserver() {
        getMViewModel().run {
            //各模块课程请求结果
            mCourseResult.observe(this@ModuleHomeActivity) { uiState ->
                when (uiState) {
                    is ViewState.Success -> {
                        val entity = uiState.data
                        // This check runs before the list cast, so a login-kick payload never
                        // reaches the list-handling code.
                        if (entity is UserBean && entity.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                            return@observe
                        }
                        // The payload is cast to a nullable list, so a null result is treated the
                        // same as an empty one by `isNullOrEmpty` below.
                        val courses = uiState.data as List<RecCourseBean>?
                        showContentOnce()
                        // For continue education the course section is never hidden here, because
                        // its content comes from the catalog path.
                        if (courses.isNullOrEmpty()) {
                            if (moduleType != Constant.MODULE_TYPE_CONTINUE) {
                                binding.lCourse.gone()
                            }
                        } else if (moduleType != Constant.MODULE_TYPE_CONTINUE) {
                            // Index 0 becomes the featured card and the rest fill the grid. With 5
                            // courses, 1 is featured and 4 go to `recCourseList`. With exactly 1
                            // course, `subList(1, 1)` is empty and the grid is cleared.
                            val hotCourse = courses[0]

                            // 设置热更封面图片的宽高
                            val ivCover = binding.layoutCoalOpenCourseHot.hotImage
                            val layoutParams = ivCover.layoutParams
                            layoutParams.width = UIUtils.getScreenWidth() - UIUtils.dp2px(32) // 减去左右边距
                            // 根据目标视图的实际宽高比例来设置高度
                            // Int divided by Double truncates toward zero; 984 / 1.82 = 540.6, so
                            // the height becomes 540px.
                            layoutParams.height = (layoutParams.width / Constant.LOGO_RATIO).toInt()
                            binding.layoutCoalOpenCourseHot.hotImage.layoutParams = layoutParams

                            binding.layoutCoalOpenCourseHot.hotImage.loadSetRoundWithHolder(
                                hotCourse.logoFile ?: "",
                                UIUtils.dp2px(6),
                                R.mipmap.ic_course_detail_cover)
                            binding.layoutCoalOpenCourseHot.hotTitle.text = hotCourse.name ?: ""

                            val speakers = hotCourse.speakers
                            if (!speakers.isNullOrEmpty()) {
                                // Prefers the first speaker with a non-blank name. For speakers
                                // [blank name, named], the second one is shown. If all names are
                                // blank, it falls back to the first speaker, so the label may be
                                // blank.
                                val speakerNamed = speakers.firstOrNull { it.name.isNotBlank() }
                                    ?: speakers[0]
                                binding.layoutCoalOpenCourseHot.hotMaster.visible()
                                binding.layoutCoalOpenCourseHot.hotMaster.text = speakerNamed.name
                                binding.layoutCoalOpenCourseHot.hotAvatar.visible()
                                binding.layoutCoalOpenCourseHot.hotAvatar.loadCircleWithHolder(
                                    speakerNamed.logoFile.ifBlank { "" },
                                    R.mipmap.default_avatar
                                )
                            } else {
                                binding.layoutCoalOpenCourseHot.hotMaster.gone()
                                binding.layoutCoalOpenCourseHot.hotAvatar.gone()
                            }
                            // "Y" means the user already has access, so the price block is hidden.
                            // Otherwise the fixed price is shown struck through next to the sell
                            // price.
                            if (hotCourse.hasPermission == "Y") {
                                binding.layoutCoalOpenCourseHot.lPrice.gone()
                            } else {
                                binding.layoutCoalOpenCourseHot.txtOldPrice.text =
                                    PriceUtils.formatPriceWithSymbol(hotCourse.fixedPrice)
                                binding.layoutCoalOpenCourseHot.txtSellPrice.text =
                                    PriceUtils.formatPriceWithSymbol(hotCourse.sellPrice)
                                // Assigning the flags replaces any existing paint flags rather
                                // than adding to them, so only strike-through and anti-alias
                                // remain set.
                                binding.layoutCoalOpenCourseHot.txtOldPrice.paintFlags =
                                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                binding.layoutCoalOpenCourseHot.lPrice.visible()
                            }
                            // The click handler is replaced on every successful result, so it
                            // always refers to the current featured course.
                            binding.layoutCoalOpenCourseHot.lHotRoot.click(ObserverCourseClickListener(this@ModuleHomeActivity, hotCourse))
                            // The list is cleared before refilling because `onResume` re-requests
                            // the data. Appending would duplicate courses on each return to the
                            // screen.
                            recCourseList.clear()
                            recCourseList.addAll(courses.subList(1, courses.size))
                            courseAdapter.notifyDataSetChanged()
                            binding.lCourse.visible()
                        }
                    }

                    is ViewState.Empty -> {
                        // 可自定义空白页面展示
                    }

                    is ViewState.Fail -> {
                        // A failure only shows a toast. If no section has succeeded yet, the
                        // loading callback stays on screen.
                        toast(uiState.data.message)
                    }

                    is ViewState.Error -> {
                        toast(uiState.error.errorMsg)
                    }

                    is ViewState.TokenError -> {
                        // Token errors also redirect to login, whereas Fail and Error leave the
                        // user on this screen.
                        toast(uiState.message)
                        ActivityManager.getInstance().toLogin()
                    }

                }
            }

            // 各模块刷题规则请求结果
            mRuleResult.observe(this@ModuleHomeActivity) { uiState ->
                when (uiState) {
                    is ViewState.Success -> {
                        val entity = uiState.data
                        if (entity is UserBean && entity.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                            return@observe
                        }

                        val rules = uiState.data as List<BrushRuleBean>?
                        showContentOnce()
                        // An empty or null rule list hides the whole exam-question section instead
                        // of showing an empty list.
                        if (rules.isNullOrEmpty()) {
                            binding.lRes.gone()
                        } else {
                            brushItemArray.clear()
                            brushItemArray.addAll(rules)
                            brushAdapter.notifyDataSetChanged()
                            binding.lRes.visible()
                        }
                    }

                    is ViewState.Empty -> {
                        // 可自定义空白页面展示

                    }

                    is ViewState.Fail -> {
                        toast(uiState.data.message)
                    }

                    is ViewState.Error -> {
                        toast(uiState.error.errorMsg)
                    }

                    is ViewState.TokenError -> {
                        toast(uiState.message)
                        ActivityManager.getInstance().toLogin()
                    }

                }
            }

            // 各模块专题请求结果
            mSpecialResult.observe(this@ModuleHomeActivity) { uiState ->
                when (uiState) {
                    is ViewState.Success -> {
                        val entity = uiState.data
                        if (entity is UserBean && entity.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                            return@observe
                        }
                        // Handled the same way as rules: a null or empty list hides the specials
                        // section, otherwise the list is replaced in place.
                        val specials = uiState.data as List<SpecialBean>?
                        showContentOnce()
                        if (specials.isNullOrEmpty()) {
                            binding.lSpecial.gone()
                        } else {
                            specialArray.clear()
                            specialArray.addAll(specials)
                            onlineAdapter.notifyDataSetChanged()
                            binding.lSpecial.visible()
                        }
                    }

                    is ViewState.Empty -> {
                        // 可自定义空白页面展示
                    }

                    is ViewState.Fail -> {
                        toast(uiState.data.message)
                    }

                    is ViewState.Error -> {
                        toast(uiState.error.errorMsg)
                    }

                    is ViewState.TokenError -> {
                        toast(uiState.message)
                        ActivityManager.getInstance().toLogin()
                    }

                }
            }

            // 各模块直播请求结果
            mLiveResult.observe(this@ModuleHomeActivity) { uiState ->
                when (uiState) {
                    is ViewState.Success -> {
                        val entity = uiState.data
                        if (entity is UserBean && entity.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                            return@observe
                        }
                        // Live sessions go into the horizontal list and follow the same
                        // hide-when-empty rule.
                        val lives = uiState.data as List<LivingSimpleBean>?
                        showContentOnce()
                        if (lives.isNullOrEmpty()) {
                            binding.lLive.gone()
                        } else {
                            liveArray.clear()
                            liveArray.addAll(lives)
                            liveAdapter.notifyDataSetChanged()
                            binding.lLive.visible()
                        }
                    }

                    is ViewState.Empty -> {
                        // 可自定义空白页面展示
                    }

                    is ViewState.Fail -> {
                        toast(uiState.data.message)
                    }

                    is ViewState.Error -> {
                        toast(uiState.error.errorMsg)
                    }

                    is ViewState.TokenError -> {
                        toast(uiState.message)
                        ActivityManager.getInstance().toLogin()
                    }

                }
            }
        }
    }

    /**
     * 继续教育模块课程分类目录
     */
    private fun loadContinueCatalog() {
        // The key passed on is the string form of the `DeviceUtils` instance for the application
        // context.
        val key = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
        lifecycleScope.launch {
            // The qualified receiver picks the one-argument `loadContinueCatalog(String)` overload
            // rather than recursing into this no-argument method.
            this@ModuleHomeActivity.loadContinueCatalog(key)
        }
    }

    /**
     * 继续教育模块课程-1
     *
     * @param innerCode 课程分类节点，第1个根节点
     */
    fun loadContinueCourses(
        innerCode: String,
        isMajor: Boolean
    ) {
        // Computes the same device-based key as the catalog load, then runs the course load in the
        // activity's lifecycle scope. The coroutine is cancelled when the activity is destroyed.
        val key = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
        lifecycleScope.launch {
            // Delegates to a four-argument `loadContinueCourses` with this activity as the first
            // argument. The `isMajor` flag is passed through unchanged.
            loadContinueCourses(this@ModuleHomeActivity, key, innerCode, isMajor)
        }
    }

    /**
     * Called from every observer's success path. The flag makes the loader switch and the 180 ms
     * fade from alpha 0 to 1 run once per activity instance, whichever section succeeds first.
     */
    private fun showContentOnce() {
        if (!hasFirstShown) {
            hasFirstShown = true
            loadService.showCallback(SuccessCallback::class.java)
            binding.container.animate().alpha(1f).setDuration(180).start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Before the first success, `onResume` does not repeat the requests that `initView`
        // already sent. After it, each return to this screen reloads all sections, and the
        // observers replace their lists.
        if (hasFirstShown) {
            requestData()
        }
    }

    /**
     * Every "more" link opens `SearchResultActivity` with an empty search word, a source type for
     * that section, and the module type converted to a String.
     */
    override fun onClick() {
        binding.ivBack.click {
            finish()
        }
        binding.txtSpecialMore.click {
            val intent = Intent(this, SearchResultActivity::class.java)
            intent.putExtra("sourceType", "Special")
            intent.putExtra("searchWord", "")
            intent.putExtra("moduleType", moduleType.toString())
            startActivity(intent)
        }
        binding.txtLiveMore.click {
            val intent = Intent(this, SearchResultActivity::class.java)
            intent.putExtra("sourceType", "Live")
            intent.putExtra("searchWord", "")
            intent.putExtra("moduleType", moduleType.toString())
            startActivity(intent)
        }
        binding.txtResMore.click {
            val intent = Intent(this, SearchResultActivity::class.java)
            intent.putExtra("sourceType", "ExamQuestion")
            intent.putExtra("searchWord", "")
            intent.putExtra("moduleType", moduleType.toString())
            startActivity(intent)
        }
        // Buying a rule item opens the order screen with type "ExamQuestion" and the item's ID as
        // a String. The position argument is ignored.
        brushAdapter.setOnBuyClickListener{ bean, _ ->
            val params = arrayOf<Pair<String, Any?>>(
                "type" to "ExamQuestion",
                "id" to bean.ID.toString(),
            )
            val intent = Intent(this, OrderEnterActivity::class.java)
            // `toBundle` is assumed to return non-null here. If it returns null, the `!!` throws
            // and the order screen is not opened.
            intent.putExtras(params.toBundle()!!)
            startActivity(intent)
        }
        binding.txtCourseMore.click{
            val intent = Intent(this, SearchResultActivity::class.java)
            intent.putExtra("sourceType", "Course")
            intent.putExtra("searchWord", "")
            intent.putExtra("moduleType", moduleType.toString())
            startActivity(intent)
        }
    }
}
