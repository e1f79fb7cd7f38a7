/*
 * Shows a bottom sheet with the rating summary and a paged comment list for one live id, filtered
 * by a level tab. When the popup is created, it binds the views and wires four tabs that each set
 * nowLevel and restart paging. It then requests the totals and the first page, and finally enables
 * load-more. Each request runs on the IO dispatcher inside uiScope and applies its result on the
 * main thread. pageIndex and commentDataList are shared by refreshes and load-more appends, and
 * uiScope is cancelled in onDestroy.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.LivingCommentBean
import com.fenvoza.coaledu.bean.LivingCommentTotalBean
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
import kotlin.math.ceil

class BottomSpecialCommentListPop(context: Context, liveId: String) : BottomPopupView(context) {
    private lateinit var binding: PopBottomCommentListBinding
    private var listener: OnWriteClickListener? = null
    /**
     * Zero-based page number sent to the server; refreshCommentByLevel resets it to 0, load-more
     * raises it, and a failed request lowers it again.
     */
    private var pageIndex: Int = 0
    val uiScope = CoroutineScope(Dispatchers.Main)
    private var mLiveId: String = ""
    private var pageSize: Int = 10
    /**
     * Empty for all comments, or "1", "2", "3" as set by the tabs; also compared against each
     * response to drop stale results.
     */
    private var nowLevel: String = ""
    /**
     * The adapter receives this same list instance in init, so clearing or appending here followed
     * by notifyDataSetChanged updates the shown rows.
     */
    private val commentDataList = ArrayList<LivingCommentBean>()
    private lateinit var bottomAdapter: BottomCommentListAdapter
    private var currentCount: Int = 0

    init {
        this.mLiveId = liveId
        bottomAdapter = BottomCommentListAdapter(context, commentDataList)
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopBottomCommentListBinding.bind(popupContentView)
        // The binding must be assigned before any click handler or network result touches views,
        // so it happens first in onCreate.
        binding.recycle?.vertical()?.adapter = bottomAdapter

        // 写评论
        binding.txtWrite.click {
            // The sheet is dismissed before the listener is told, so the listener runs with the
            // popup already closing.
            smartDismiss()
            listener?.onWrite(it)
        }
        // 全部
        binding.txtRatAll.click {
            changeText(binding.txtRatAll)
            nowLevel = ""
            refreshCommentByLevel(nowLevel)
        }
        // 好评
        binding.txtRatGood.click {
            changeText(binding.txtRatGood)
            nowLevel = "1"
            refreshCommentByLevel(nowLevel)
        }
        // 中评
        binding.txtRatNormal.click {
            changeText(binding.txtRatNormal)
            nowLevel = "2"
            refreshCommentByLevel(nowLevel)
        }
        // 差评
        binding.txtRatBad.click {
            changeText(binding.txtRatBad)
            nowLevel = "3"
            refreshCommentByLevel(nowLevel)
        }
        // The totals request and the first page request run as separate coroutines, so either may
        // finish first.
        getTotal()
        refreshCommentByLevel(nowLevel)
        initRefresh()
    }

    private fun initRefresh() {
        // 关闭下拉刷新
        binding.refreshLayout.setEnableRefresh(false)
        // 开启加载
        binding.refreshLayout?.setOnLoadMoreListener {
            // The page number is raised before the request; the failure branch of getCommentList
            // lowers it back so the same page is retried.
            pageIndex += 1
            getCommentList(nowLevel)
        }
    }


    /**
     *
     * 切换选中的评价标签样式
     *
     */
    private fun changeText(text: TextView) {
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

    // 刷新评论总体信息
    private fun getTotal() {
        uiScope.launch {
            val res = withContext(Dispatchers.IO) {
                try {
                    RetrofitClient.instance.service.specialCommentTotal(
                        mLiveId,
                        DeviceUtils.getDeviceUtils(context).toString()
                    )
                } catch (e: Exception) {
                    null
                }
            }
            if (res != null && "1" == res.status) {
                if (res.data != null) {
                    loadTotal(res.data!!)
                }
            }
        }
    }

    // 刷新评论数据接口
    private fun refreshCommentByLevel(level: String) {
        // Starting at page 0 makes a successful result replace the list, and clearing the
        // no-more-data flag re-enables load-more after an earlier filter had reached the end.
        pageIndex = 0
        binding.refreshLayout?.setNoMoreData(false)
        getCommentList(level)
    }

    // 请求评论数据接口
    private fun getCommentList(level: String) {
        uiScope.launch {
            val res = withContext(Dispatchers.IO) {
                try {
                    RetrofitClient.instance.service.specialCommentList(
                        mLiveId,
                        DeviceUtils.getDeviceUtils(context).toString(),
                        mapOf(
                            "level" to level,
                            "pageIndex" to pageIndex.toString(),
                            "pageSize" to pageSize.toString(),
                        )
                    )
                } catch (e: Exception) {
                    null
                }
            }
            // If the user switched tabs while this request was in flight, its result belongs to
            // the old level and is discarded.
            if (level != nowLevel) return@launch
            if (res?.data != null && "1" == res.status) {
                // Page 0 replaces the list; later pages append to it.
                if (pageIndex == 0) {
                    commentDataList.clear()
                }
                commentDataList.addAll(res.data?.data ?: arrayListOf())
                bottomAdapter.notifyDataSetChanged()

                binding.refreshLayout?.finishLoadMore()
                currentCount = commentDataList.size
                // For example, with total 23 and pageSize 10, pages 0, 1 and 2 bring the list to
                // 23, and 23 >= 23 ends load-more. A missing total counts as 0, so any successful
                // page ends it.
                if (currentCount >=(res.data?.total ?: 0)) {
                    // 当全部加载完数据时，显示没有更多数据
                    binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            } else {
                // Undoes the increment made by load-more; page 0 is left at 0 so a failed first
                // page does not go negative.
                if (pageIndex > 0) pageIndex--
                binding.refreshLayout?.finishRefresh()
                binding.refreshLayout?.finishLoadMore()
            }
        }
    }

    private fun loadTotal(totalBean: LivingCommentTotalBean) {
        // An average accepted by Utils.isIntFloat is used as is; otherwise it is rounded up, so
        // 3.2 shows four stars while txtNumber still reads 3.2.
        if (Utils.isIntFloat(totalBean.average)) {
            binding.simpleRatingBar.setRating(totalBean.average)
        } else {
            binding.simpleRatingBar.setRating(ceil(totalBean.average.toDouble()).toFloat())
        }

        binding.txtNumber.text = totalBean.average.toString()
        binding.txtRatAll.text = "全部(${totalBean.total})"
        binding.txtRatGood.text = "好评(${totalBean.positiveNum})"
        binding.txtRatNormal.text = "中评(${totalBean.midNum})"
        binding.txtRatBad.text = "差评(${totalBean.netiveNum})"
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at three quarters of the screen, e.g. a 2000 px screen gives 1500 px.
        return (XPopupUtils.getScreenHeight(context) * .75f).toInt()
    }

    // 弹窗销毁时取消uiScope
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending requests from updating views after the popup is gone.
        uiScope.cancel()
    }

    fun setListener(listener: OnWriteClickListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_comment_list
    }

    interface OnWriteClickListener {
        fun onWrite(view: View)
    }
}
