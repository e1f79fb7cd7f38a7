package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.bean.BrushRuleBean
import com.fenvoza.coaledu.bean.HomeBannerBean
import com.fenvoza.coaledu.bean.NewsHomeBannerBean
import com.fenvoza.coaledu.bean.NewsHomeBean
import com.fenvoza.coaledu.bean.NewsSearchResultBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.repository.NewsHomeRepository
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

class NewsHomeVModel : ZViewModel() {
    /**
     * Created on first use, so methods that call only api never build the repository.
     */
    private val repository by lazy { NewsHomeRepository() }
    val api: RequestApi = RetrofitClient.instance.service
    /**
     * Computed once when the ViewModel is created, from the application context, and then sent
     * unchanged with every request that takes deviceInfo.
     */
    val deviceInfo =
        DeviceUtils.getDeviceUtils(BaseApp.context).toString()
    val newsHomeBanner = MutableLiveData<ViewState<NewsHomeBannerBean>>()
    val catalogNews = MutableLiveData<ViewState<NewsHomeBean>>()
    val homeToutiao = MutableLiveData<ViewState<ToutiaoBean>>()
    val homeBanner = MutableLiveData<ViewState<HomeBannerBean>>()
    val teachNewsResult = MutableLiveData<ViewState<BaseBean<List<Source>>>>()
    val coalNewsResult = MutableLiveData<ViewState<BaseBean<List<BannerBean>>>>()
    val newsSearchResult = MutableLiveData<ViewState<BaseBean<NewsSearchResultBean>>>()
    val mRuleResult = MutableLiveData<ViewState<List<BrushRuleBean>>>()
    val mSpecialResult = MutableLiveData<ViewState<List<SpecialBean>>>()
    val mLiveResult = MutableLiveData<ViewState<List<LivingSimpleBean>>>()
    val mCourseResult = MutableLiveData<ViewState<List<RecCourseBean>>>()

    /**
     * 获取推荐课程
     */
    fun moduleCourses(moduleType: Int) {
        from(mCourseResult) {
            // Asks only for the first page (pageIndex 0) of 5 items. moduleType goes over the wire
            // as a string, e.g. 3 becomes "3".
            api.moduleCourses(
                type = moduleType.toString(),
                deviceinfo = deviceInfo,
                options = hashMapOf("pageIndex" to "0", "pageSize" to "5")
            )
        }
    }

    /**
     * 获取推荐直播
     */
    fun moduleLives(moduleType: Int) {
        from(mLiveResult) {
            api.moduleLives(
                type = moduleType.toString(),
                deviceinfo = deviceInfo,
                options = hashMapOf("pageIndex" to "0", "pageSize" to "5")
            )
        }
    }

    /**
     * 获取推荐专题
     */
    fun moduleSpecials(moduleType: Int) {
        from(mSpecialResult) {
            api.moduleSpecials(
                type = moduleType.toString(),
                deviceinfo = deviceInfo,
                options = hashMapOf("pageIndex" to "0", "pageSize" to "5")
            )
        }
    }


    fun moduleBrushRules(moduleType: Int) {
        from(mRuleResult) {
            api.moduleBrushRules(
                type = moduleType.toString(),
                deviceinfo = deviceInfo,
                options = hashMapOf("pageIndex" to "0", "pageSize" to "5")
            )
        }
    }

    fun getCoalNews(appNextPageUrl: String) {
        allFrom(coalNewsResult) {
            repository.getCoalNews(appNextPageUrl)
        }
    }

    fun getFaceTeachNews(appNextPageUrl: String) {
        // The next-page URL is sent as the catalog URL, together with deviceInfo.
        allFrom(result = teachNewsResult) {
            api.getFaceTeachNews(url = appNextPageUrl, deviceinfo = deviceInfo)
        }
    }

    fun getNewsHomeBanner_2() {
        // The work runs in viewModelScope, so it is cancelled when this ViewModel is cleared and
        // no later state is written.
        viewModelScope.launch {
            val result = kotlin.runCatching {
                // The loading state is set inside runCatching, so observers see it before the
                // request starts, and an exception thrown here is captured in result rather than
                // escaping the coroutine.
                newsHomeBanner.value = ViewState.onNetLoading() //请求开始
                repository.getNewsHomeBanner()
            }
            launchWork(result, newsHomeBanner)
        }
    }

    fun getCatalogNews(url: String) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                catalogNews.value = ViewState.onNetLoading() //请求开始
                repository.getCatalogNews(url)
            }

            // The result is handed to launchSpecialWork, not launchWork as in the other loaders.
            launchSpecialWork(result, catalogNews)
        }
    }

    fun getHomeToutiao(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                homeToutiao.value = ViewState.onNetLoading() //请求开始
                repository.getHomeToutiao(map)
            }
            launchWork(result, homeToutiao)
        }
    }

    fun getHomeBanner_2() {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                homeBanner.value = ViewState.onNetLoading() //请求开始
                repository.getHomeBanner()
            }
            launchWork(result, homeBanner)
        }
    }

    /**
     * 查询新闻数据
     * [query] 关键字
     * [catalogID] 新闻类型
     * [pageIndex] 下拉下标
     */
    fun searchNews(query: String, catalogID: String, pageIndex: Int) {
        allFrom(newsSearchResult) {
            repository.searchNews(query, catalogID, pageIndex)
        }
    }
}
