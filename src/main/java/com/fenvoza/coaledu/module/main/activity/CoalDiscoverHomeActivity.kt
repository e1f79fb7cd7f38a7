/*
 * Shows a news discovery screen: it loads a category list through the view model, builds one
 * CoalNewsFragment per category inside a ViewPager with MagicIndicator tabs, and searches within
 * the category of the visible tab. titleList, catalogIDList and fragmentList are filled together
 * in initViewPager, so one index (the pager position) selects the same category in all three. A
 * search sends the keyword and the current tab's catalog id to the view model. The result comes
 * back through the newsSearchResult observer and goes to whichever CoalNewsFragment is current at
 * that moment. isSearchMode and the text in the search box decide whether switching tabs runs the
 * search again, and the cancel button clears both and reloads the tab's normal list.
 */
package com.fenvoza.coaledu.module.main.activity

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.bean.NewsSearchHit
import com.fenvoza.coaledu.bean.NewsSearchResultBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.Zxzx
import com.fenvoza.coaledu.databinding.ActivityCoalNewsHomeBinding
import com.fenvoza.coaledu.databinding.IncludeNewsSearchBarBinding
import com.fenvoza.coaledu.databinding.IncludeTransHeadBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.main.fragment.CoalNewsFragment
import com.fenvoza.coaledu.viewmodel.NewsHomeVModel
import com.fenvoza.coaledu.widget.indicator.ColorFlipPagerTitleView
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 行业发现页-新闻版本
 * 支持站内搜索
 * 职责：作为 ViewModel 的宿主，接收搜索请求后传递给当前显示的 Fragment
 * 不负责预加载所有 Fragment 数据
 */
class CoalDiscoverHomeActivity : BaseVMActivity<NewsHomeVModel>() {

    /**
     * Intent extra key. Its value is compared exactly against category names in initViewPager to
     * pick the tab that opens first.
     */
    companion object {
        const val EXTRA_DEFAULT_TAB_TITLE = "EXTRA_DEFAULT_TAB_TITLE"
    }

    private lateinit var binding: ActivityCoalNewsHomeBinding
    private lateinit var transHeadBinding: IncludeTransHeadBinding
    private lateinit var searchHeadBinding: IncludeNewsSearchBarBinding

    //Tab标题
    private lateinit var titleList: ArrayList<String>
    //页面分类ID
    private lateinit var catalogIDList: ArrayList<String>
    //Fragment列表
    private lateinit var fragmentList: ArrayList<Fragment>
    //Fragment适配器
    private lateinit var viewPageAdapter: ViewPageAdapter

    //是否为搜索模式
    private var isSearchMode = false

    /**
     * Null when the intent has no such extra. It is kept until the category list arrives, because
     * the tab index is only known after the pager is built.
     */
    private var defaultTabTitle: String? = null

    //最近一次提交的搜索关键词
    private var searchKeyword = ""

    /**
     * The three lists are created here, before any observer fires, because initViewPager clears
     * and refills them. The nested header and search bar bindings are taken from the inflated root
     * binding, not inflated on their own.
     */
    override fun initView() {
        titleList = ArrayList()
        catalogIDList = ArrayList()
        fragmentList = ArrayList()
        binding = ActivityCoalNewsHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        transHeadBinding = binding.includeTransHead
        searchHeadBinding = transHeadBinding.includeNewsSearchBar

        // 解析要默认打开的Tab
        defaultTabTitle = intent.getStringExtra(EXTRA_DEFAULT_TAB_TITLE)

        // The status bar placeholder view from the layout takes the status bar height. Dark status
        // icons are used because the header is light.
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        transHeadBinding.tvHeadTitle.text = "行业动态"

        // 显示右侧区域
        transHeadBinding.llRight.visible()

        // Starts the category request. Nothing is built here, and the tabs and pages only appear
        // when createObserver receives a Success.
        mViewModel.getNewsHomeBanner_2()
    }

    override fun createObserver() {
        // Handles the category list. A Success rebuilds the whole pager from gb_zxzx, while other
        // states only show a message or send the user to login.
        mViewModel.newsHomeBanner.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    // Each Success replaces the tabs and fragments, because initViewPager clears
                    // the lists first.
                    initViewPager(it.data.gb_zxzx)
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

                is ViewState.Empty -> {
                }
            }
        }

        // 搜索结果回调：只传递给当前显示的 Fragment
        mViewModel.newsSearchResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val result = it.data as BaseBean<NewsSearchResultBean>
                    // The pager position at the moment the response is delivered decides which
                    // fragment gets the result.
                    val currentIndex = binding.viewPager.currentItem
                    val currentFragment = fragmentList.getOrNull(currentIndex)
                    if (currentFragment is CoalNewsFragment) {
                        // A missing data object or hit list becomes an empty list, so the fragment
                        // still receives a call and can show an empty result.
                        val bannerList = result.data?.hits?.map { hit ->
                            convertSearchHitToBannerBean(hit)
                        } ?: emptyList()
                        val totalPages = result.data?.total ?: 0
                        // The has-more flag assumes 9 hits per page and uses total as a hit count.
                        // Example: on the first page (searchPageIndex 0) with 9 hits and total 20,
                        // 0*9+9=9 is less than 20 and 20 > 9, so it is true. On page 2 with 2
                        // hits, 18+2=20 is not less than 20, so it is false. Any total of 9 or
                        // less gives false.
                        currentFragment.applySearchResult(bannerList, currentFragment.searchPageIndex * 9 + (result.data?.hits?.size ?: 0) < totalPages && totalPages > 9)
                    }
                }

                is ViewState.Fail -> {
                    (fragmentList.getOrNull(binding.viewPager.currentItem) as? CoalNewsFragment)?.applySearchFail()
                    // The current fragment is told the search failed before the message is shown,
                    // so it can end its loading state.
                    toast(it.data.message)
                }

                is ViewState.Error -> {
                    (fragmentList.getOrNull(binding.viewPager.currentItem) as? CoalNewsFragment)?.applySearchFail()
                    toast(it.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }

                is ViewState.Empty -> {
                }
            }
        }
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager(list: List<Zxzx>) {
        // Clearing first keeps the three lists the same length and in step by index when the
        // category list arrives again.
        titleList.clear()
        catalogIDList.clear()
        fragmentList.clear()
        list.forEach {
            titleList.add(it.name)
            catalogIDList.add(it.id)
            // 使用 newInstance 工厂方法创建 Fragment，传入 URL/catalogId
            fragmentList.add(CoalNewsFragment.newInstance(it.link, it.id))
        }

        /* 初始ViewPager */
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        // The adapter shares fragmentList and titleList with this activity, so it reads the
        // contents just filled.
        binding.viewPager.adapter = viewPageAdapter

        //初始化标签
        val magicIndicator = binding.magicIndicator
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, tab titles keep their own width and the bar scrolls, instead of
        // the titles splitting the width evenly.
        commonNavigator.isReselectWhenLayout = false
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY makes the line use lineWidth, so it is a fixed 12dp underline
                // whatever the title length.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 12.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(Color.parseColor("#4162E9"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorFlipPagerTitleView = ColorFlipPagerTitleView(context)
                colorFlipPagerTitleView.text = titleList[index]
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                colorFlipPagerTitleView.normalColor = Color.parseColor("#6C6D77")
                colorFlipPagerTitleView.selectedColor = Color.parseColor("#000000")
                // Tapping a title moves the pager, and the page change listener below then runs
                // the search again when needed.
                colorFlipPagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return colorFlipPagerTitleView
            }
        }
        magicIndicator.navigator = commonNavigator
        // Keeps the indicator's selection and underline in step with pager scrolling in both
        // directions.
        ViewPagerHelper.bind(magicIndicator, binding.viewPager)

        // Tab切换时，如果当前在搜索模式，自动到新Tab执行搜索
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}
            // The keyword is read from the text box, not from searchKeyword, so the new tab
            // searches whatever text is shown now.
            override fun onPageSelected(position: Int) {
                if (isSearchMode && !searchHeadBinding.searchKey.text.isNullOrBlank()) {
                    val keyword = searchHeadBinding.searchKey.text.toString().trim()
                    executeSearchForCurrentTab(keyword)
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // 如果指定了默认Tab，跳转到对应位置
        defaultTabTitle?.let { targetTitle ->
            val targetIndex = titleList.indexOf(targetTitle)
            // indexOf returns -1 when no category has that name, and then the pager stays on its
            // first page. post waits until the pager has processed its new adapter before jumping
            // to the tab.
            if (targetIndex >= 0) {
                binding.viewPager.post {
                    binding.viewPager.currentItem = targetIndex
                }
            }
        }
    }

    /**
     * Click handlers only change what is visible and the search state; searches start in the
     * editor action listener.
     */
    override fun onClick() {
        binding.includeTransHead.apply {
            llLeftBack.click {
                finish()
            }
            // 搜索图标点击，切换搜索栏显示
            ivSearch.click {
                // The tab bar and the search bar take the same header space, so one is hidden
                // while the other is shown.
                navigationNews.gone()
                searchHeadBinding.root.visibility = View.VISIBLE
                binding.includeTransHead.ivSearch.gone()
            }
        }

        // 搜索栏取消按钮
        searchHeadBinding.tvCancel.click {
            // Clearing the text also stops onPageSelected from searching, because it needs
            // non-blank text as well as isSearchMode.
            searchHeadBinding.searchKey.setText("")
            searchHeadBinding.root.visibility = View.GONE
            transHeadBinding.navigationNews.visible()
            binding.includeTransHead.ivSearch.visible()
            isSearchMode = false
            // 恢复当前 Tab 的原始数据
            refreshCurrentNewsTab()
        }

        // 搜索回车
        searchHeadBinding.searchKey.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                // A null text becomes an empty keyword, which is still sent as a search.
                val keyword = searchHeadBinding.searchKey.text?.toString()?.trim() ?: ""
                isSearchMode = true
                executeSearchForCurrentTab(keyword)
                // Returning true marks the action as handled, so the keyboard takes no further
                // default action for it.
                true
            } else false
        }
    }

    /**
     * 获取当前可见Tab对应的CatalogID，仅对该Tab执行搜索
     */
    fun executeSearchForCurrentTab(keyword: String) {
        // Returns without a request when there is no category at that position, for example before
        // the category list has arrived.
        val currentIndex = binding.viewPager.currentItem
        val currentCatalogId = catalogIDList.getOrNull(currentIndex) ?: return
        val currentFragment = fragmentList.getOrNull(currentIndex)
        if (currentFragment is CoalNewsFragment) {
            // 记录搜索关键词到 Fragment
            currentFragment.applySearchKeyword(keyword)
            searchKeyword = keyword
            // A new keyword always starts at page 0. The fragment is given the keyword before the
            // request so it can treat the coming result as a fresh search.
            mViewModel.searchNews(keyword, currentCatalogId, 0)
        }
    }

    /**
     * 加载更多搜索结果
     */
    fun loadMoreSearchResults(pageIndex: Int) {
        // Public so that other code can ask for a later page. It uses the current tab's catalog
        // id, so it follows the tab the user is on.
        val currentIndex = binding.viewPager.currentItem
        val currentCatalogId = catalogIDList.getOrNull(currentIndex) ?: return
        // The keyword of the last submitted search is used, so a later page continues the same
        // query.
        val keyword = searchKeyword
        mViewModel.searchNews(keyword, currentCatalogId, pageIndex)
    }

    /**
     * 退出搜索模式，刷新当前 Tab 为原始数据
     */
    private fun refreshCurrentNewsTab() {
        // Only a CoalNewsFragment is refreshed; any other kind of page at this position is left as
        // it is.
        val currentIndex = binding.viewPager.currentItem
        val currentFragment = fragmentList.getOrNull(currentIndex)
        if (currentFragment is CoalNewsFragment) {
            currentFragment.refreshList()
        }
    }

    /**
     * 将 NewsSearchHit 转为 BannerBean，统一列表展示
     */
    private fun convertSearchHitToBannerBean(hit: NewsSearchHit): BannerBean {
        // source is read without a null check, so every hit must carry one. title is copied as it
        // is, while the other optional text fields fall back to "".
        val source = hit.source
        // Search hits carry no image or H5 link, and missing optional fields become empty strings,
        // so every BannerBean field is non-null.
        // The adapter opens artUrl (the .json detail opens natively).
        return BannerBean(
            id = hit.id,
            img = "",
            logo = "",
            summary = source.summary ?: "",
            title = source.title,
            link = "",
            source = source.newsSource ?: "",
            artUrl = source.jsonDetailPath ?: source.detailPath ?: "",
            url = source.detailPath ?: "",
            publishDate = source.publishDate ?: "",
            issueDate = source.issueDate ?: ""
        )
    }

    /**
     * initView inflates the view binding and calls setContentView itself, so the screen does not
     * depend on this id being inflated elsewhere.
     */
    override fun getLayoutId() = R.layout.activity_coal_news_home
}
