/*
 * Wraps article-related api calls as suspend functions: each method passes its arguments plus the
 * inherited deviceInfo to one api call inside request or specialRequest, and returns that result
 * unchanged. Calls with a fixed payload type go through request, while those typed BaseBean<out
 * Any> or UserBean go through specialRequest.
 */
package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.ArticleBean
import com.fenvoza.coaledu.bean.CommentListBean
import com.fenvoza.coaledu.bean.CommentNumBean
import com.fenvoza.coaledu.bean.NewsCollectionInitBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.module.net.base.BaseBean

class ArticleRepository : ZRepository() {
    suspend fun getArticleDetail(url: String): BaseBean<ArticleBean> {
        return request { api.getArticleDetail(url, deviceInfo) }
    }

    /**
     * The map is forwarded exactly as given, after deviceInfo; this method adds no keys of its
     * own.
     */
    suspend fun newsCollection(map: HashMap<String, String>): BaseBean<out Any> {
        return specialRequest { api.newsCollection(deviceInfo, map) }
    }

    suspend fun newsViewCount(id: String): BaseBean<out Any> {
        return specialRequest { api.newsViewCount(id, deviceInfo) }
    }

    suspend fun newsCollectionInit(id: String): BaseBean<NewsCollectionInitBean> {
        return request { api.newsCollectionInit(id, deviceInfo) }
    }

    suspend fun cancelNewsCollection(id: String): BaseBean<String> {
        return request { api.cancelNewsCollection(id, deviceInfo) }
    }

    suspend fun addComment(map: HashMap<String, String>): BaseBean<out Any> {
        return specialRequest { api.addComment(deviceInfo, map) }
    }

    suspend fun getCommentNum(id: String): BaseBean<List<CommentNumBean>> {
        return request { api.getCommentNum(id, deviceInfo) }
    }

    /**
     * The call receives cid first, deviceInfo second and map last, which is the order
     * getNewsCommentList takes.
     */
    suspend fun getCommentList(cid: String, map: HashMap<String, String>): BaseBean<CommentListBean> {
        return request { api.getNewsCommentList(cid, deviceInfo, map) }
    }

    /**
     * Unlike most methods here, the three integral calls return a UserBean itself rather than a
     * BaseBean wrapper.
     */
    suspend fun getNewsCommentIntegral(id: String): UserBean {
        return specialRequest { api.getNewsCommentIntegral(id, deviceInfo) }
    }

    suspend fun getNewsReadIntegral(id: String): UserBean {
        return specialRequest { api.getNewsReadIntegral(id, deviceInfo) }
    }

    suspend fun getNewsShareIntegral(id: String): UserBean {
        return specialRequest { api.getNewsShareIntegral(id, deviceInfo) }
    }

}
