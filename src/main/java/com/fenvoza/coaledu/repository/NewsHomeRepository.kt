/*
 * Gathers the news-home calls. Most are wrapped in request or specialRequest from ZRepository.
 * getHomeBanner instead fetches raw text and passes it to HomeBannerResponseParser for quote
 * repair before Gson parsing.
 */
package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.bean.HomeBannerBean
import com.fenvoza.coaledu.bean.NewsHomeBannerBean
import com.fenvoza.coaledu.bean.NewsHomeBean
import com.fenvoza.coaledu.bean.NewsSearchResultBean
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.module.net.base.BaseBean

class NewsHomeRepository : ZRepository() {

    suspend fun getNewsHomeBanner(): BaseBean<NewsHomeBannerBean> = request {
        api.getNewsHomeBanner(deviceInfo)
    }

    suspend fun getCatalogNews(url: String): NewsHomeBean = specialRequest {
        // The caller supplies the full URL. The current time string from TimeUtils is sent with
        // every call.
        api.getCatalogNews(url, deviceInfo, TimeUtils.getCurrentTimeInString())
    }

    suspend fun getCoalNews(url: String): BaseBean<List<BannerBean>> = specialRequest {
        api.getCoalNews(url, deviceInfo, TimeUtils.getCurrentTimeInString())
    }

    suspend fun getHomeToutiao(map: HashMap<String, String>): BaseBean<ToutiaoBean> = request {
        api.getHomeToutiao(deviceInfo, map)
    }

    /**
     * This call is not wrapped in request, so any exception from the network call or from Gson
     * parsing reaches the caller.
     */
    suspend fun getHomeBanner(): BaseBean<HomeBannerBean> {
        val parser = HomeBannerResponseParser
        val result = api.getHomeBanner(deviceInfo, TimeUtils.getCurrentTimeInString())
        return parser.parse(result)
    }

    /**
     * 资讯分类检索
     */
    suspend fun searchNews(
        query: String,
        catalogID: String,
        pageIndex: Int
    ): BaseBean<NewsSearchResultBean> = request {
        // Only query, catalogID and pageIndex vary per call. The type, sort field, order, count
        // and boolean are fixed literals.
        api.searchNews(
            query,
            "News",
            "publishDate",
            "desc",
            pageIndex,
            9,
            catalogID,
            false,
            deviceInfo
        )
    }
}
