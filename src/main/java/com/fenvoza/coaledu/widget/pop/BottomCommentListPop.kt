/*
 * Shows a bottom popup listing the comments for one live session, with a rating summary and four
 * rating filter tabs. onCreate binds the views, wires the tabs and the write button, then starts
 * two independent loads: getTotal fills the average rating and per-level counts, and
 * refreshCommentByLevel pages the comment list. Both requests run on the IO dispatcher inside
 * uiScope and apply their results on the main thread. nowLevel and pageIndex are shared state that
 * every list request reads, so a tab tap resets pageIndex to 0 before fetching.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.LivingCommentBean
import com.fenvoza.coaledu.bean.LivingCommentTotalBean
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.databinding.PopBottomCommentListBinding
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.utils.Utils
import com.fenvoza.coaledu.widget.pop.adapter.BottomCommentListAdapter
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.vertical
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A bottom sheet whose height is capped by getMaxHeight; liveId selects which session's comments
 * are fetched.
 */
class BottomCommentListPop(context: Context, liveId: String) :
    BottomPopupView(context) {
    /**
     * 写评论的监听
     */
    interface OnWriteClickListener {
        fun onWrite(v: View)
    }

    private lateinit var binding: PopBottomCommentListBinding

    /**
     * Main-dispatcher scope for both requests; onDestroy cancels it so responses arriving after
     * destroy do not touch the views.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)

    private var listener: OnWriteClickListener? = null

    //当前页数
    var pageIndex = 0

    //直播id
    var mLiveId = ""


    /**
     * Number of comments requested per page; also used with the server total to decide when paging
     * ends.
     */
    var pageSize = 10

    // Rating filter: "" all, "1" good, "2" normal, "3" bad
    private var nowLevel = ""

    //评论列表数据
    private var commentDataList: ArrayList<LivingCommentBean> = ArrayList()

    //列表适配器
    private lateinit var bottomAdapter: BottomCommentListAdapter

    /**
     * 当前显示条数
     */
    private var currentCount = 0

    init {
        mLiveId = liveId
        bottomAdapter = BottomCommentListAdapter(context, commentDataList)
    }

    fun setListener(listener: OnWriteClickListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_comment_list
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopBottomCommentListBinding.bind(popupContentView)

        binding.recycle?.vertical()?.adapter = bottomAdapter

        binding.txtWrite.click {
            // The popup dismisses itself before notifying the listener, so the caller reacts with
            // the sheet already closing.
            smartDismiss()
            listener?.onWrite(it)
        }
        binding.txtRatAll.click {
            // Each tab highlights itself, stores its level in nowLevel and reloads from page 0;
            // the level must be set before the request so the staleness check in getCommentList
            // matches.
            changeText(binding.txtRatAll)
            nowLevel = ""
            refreshCommentByLevel(nowLevel)
        }
        binding.txtRatGood.click {
            changeText(binding.txtRatGood)
            nowLevel = "1"
            refreshCommentByLevel(nowLevel)
        }
        binding.txtRatNormal.click {
            changeText(binding.txtRatNormal)
            nowLevel = "2"
            refreshCommentByLevel(nowLevel)
        }
        binding.txtRatBad.click {
            changeText(binding.txtRatBad)
            nowLevel = "3"
            refreshCommentByLevel(nowLevel)
        }
        initRefresh()
        getTotal()
        // The first load uses nowLevel "", which fetches all ratings.
        refreshCommentByLevel(nowLevel)
    }

    private fun refresh() {
        pageIndex = 0
        getTotal()
        refreshCommentByLevel(nowLevel)
    }


    /**
     * 初始化刷新样式
     */
    private fun initRefresh() {
        // Pull-to-refresh is off, so the list only grows through load-more at the bottom.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            // Advances to the next page under the current filter; a failed page is stepped back in
            // getCommentList.
            pageIndex++
            getCommentList(nowLevel)
        }
    }

    /**
     * 切换tag
     */
    private fun changeText(text: TextView) {
        // Every tab is reset to the unselected colour and background first, so exactly the tapped
        // tab ends up highlighted.
        binding.txtRatAll.textColor(R.color.c_353535)
        binding.txtRatGood.textColor(R.color.c_353535)
        binding.txtRatNormal.textColor(R.color.c_353535)
        binding.txtRatBad.textColor(R.color.c_353535)

        binding.txtRatAll.setBackgroundResource(R.drawable.shape_corner_comment_tag_unselect_bg)
        binding.txtRatGood.setBackgroundResource(R.drawable.shape_corner_comment_tag_unselect_bg)
        binding.txtRatNormal.setBackgroundResource(R.drawable.shape_corner_comment_tag_unselect_bg)
        binding.txtRatBad.setBackgroundResource(R.drawable.shape_corner_comment_tag_unselect_bg)

        text.textColor(R.color.color_ffb222)
        text.setBackgroundResource(R.drawable.shape_corner_comment_tag_select_bg)
    }


    /**
     * 获取评论总数及平均值
     */
    private fun getTotal() {
        uiScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    RetrofitClient.getInstance().getService().livingCommentTotal(
                        mLiveId,
                        DeviceUtils.getDeviceUtils(context).toString()
                    )

                } catch (e: Exception) {
                    // Any exception becomes null and is treated like an unsuccessful response.
                    null
                }
            }
            result?.let {
                // Only a status of "1" with data updates the summary; otherwise the previous
                // values stay.
                if (it.status == "1" && it.data != null) {
                    loadTotal(it.data!!)
                }
            }

        }

    }


    private fun refreshCommentByLevel(level: String) {
        // Clearing the no-more-data flag re-enables load-more after a filter change that had
        // reached the end.
        pageIndex=0
        binding.refreshLayout.setNoMoreData(false)
        getCommentList(level)
    }

    /**
     * 获取评论列表
     */
    private fun getCommentList(
        level: String
    ) {
        uiScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    RetrofitClient.getInstance().getService().livingCommentList(
                        mLiveId,
                        DeviceUtils.getDeviceUtils(context).toString(),
                        mapOf(
                            "level" to level,
                            "pageIndex" to pageIndex.toString(),
                            "pageSize" to pageSize.toString()
                        )
                    )
                } catch (e: Exception) {
                    null
                }
            }
            // Drops a response whose filter no longer matches nowLevel, e.g. "1" arriving after
            // the user switched to "3".
            if (level != nowLevel) return@launch
            if (result?.data != null && result.status == "1") {
                if (pageIndex == 0) {
                    // Page 0 replaces the list; later pages append to it.
                    commentDataList.clear()
                }
                commentDataList.addAll(result.data?.data ?: ArrayList())
                bottomAdapter.notifyDataSetChanged()
                binding.refreshLayout.finishLoadMore()

                currentCount = commentDataList.size
                // Stops paging once the loaded count reaches the server total: with a total of 23
                // and pageSize 10, pages 0, 1 and 2 give 23 items, and 23 ≥ 23 ends loading.
                if (currentCount >= result.data?.total ?: 0) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // Steps pageIndex back so the next load-more retries the same page: if page 2
                // fails, pageIndex returns to 1 and the next load-more asks for 2 again.
                if (pageIndex > 0) pageIndex--
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }

    }


    /**
     * 加载总数及平均值
     */
    private fun loadTotal(
        totalBean: LivingCommentTotalBean
    ) {
        val isInt = Utils.isIntFloat(totalBean.average)
        if (isInt) {
            // When Utils.isIntFloat reports a whole average it is used directly; otherwise it is
            // rounded up, e.g. 3.2 shows four stars, while txtNumber keeps the exact 3.2.
            binding.simpleRatingBar.rating = totalBean.average
        } else {
            binding.simpleRatingBar.rating = kotlin.math.ceil(totalBean.average.toDouble()).toFloat()
        }

        binding.txtNumber.text = totalBean.average.toString()
        // Tab labels carry the per-level counts from the total request.
        binding.txtRatAll.text = "全部(${totalBean.total})"
        binding.txtRatGood.text = "好评(${totalBean.positiveNum})"
        binding.txtRatNormal.text = "中评(${totalBean.midNum})"
        binding.txtRatBad.text = "差评(${totalBean.netiveNum})"
    }

    override fun getMaxHeight(): Int {
        // Limits the sheet to three quarters of the screen, e.g. 1500 px on a 2000 px screen.
        return (XPopupUtils.getScreenHeight(context) * 0.75f).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
        uiScope.cancel()
    }


}
