/*
 * Shows a course's rating summary and a paged list of its comments in a bottom popup, with tabs to
 * filter the list by level. onCreate binds the layout and wires the four filter tabs and the write
 * button, then requests the summary and the first page. Load-more raises pageIndex and appends the
 * next page. Requests run on the IO dispatcher inside a main-thread scope that onDestroy cancels,
 * and a response is dropped if its level or page no longer matches the current one.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.CourseCommentData
import com.fenvoza.coaledu.bean.LivingCommentTotalBean
import com.fenvoza.coaledu.databinding.PopBottomCommentListBinding
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.utils.Utils
import com.fenvoza.coaledu.widget.pop.adapter.BottomCourseCommentListAdapter
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.vertical
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.ceil

/**
 * @Des  课程评论列表
 */
class BottomCourseCommentListPop(context: Context,courseId:String,hasPaper:Boolean=false) : BottomPopupView(context) {
    private lateinit var binding: PopBottomCommentListBinding
    private var currentCount = 0
    private var listener: OnWriteClickListener? = null
    /**
     * Launches on Main, so the code after each withContext(Dispatchers.IO) can touch views
     * directly.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Zero-based page number, reset to 0 for each new level, raised by load-more and lowered again
     * when a page fails to load.
     */
    var pageIndex = 0
    var mCourseId = ""
    var pageSize = 10
    /**
     * An empty string means all levels; the tabs set "1", "2" or "3", and the value is sent as the
     * "level" parameter.
     */
    private var nowLevel = ""
    private val commentDataList = arrayListOf<CourseCommentData>()
    private var bottomAdapter:BottomCourseCommentListAdapter

    init {
        mCourseId=courseId
        // The adapter is given commentDataList itself, so the clear and addAll calls in
        // getCommentList reach it once notifyDataSetChanged runs.
        bottomAdapter= BottomCourseCommentListAdapter(context, commentDataList)
        bottomAdapter.setPaperModel(hasPaper)
    }
    override fun onCreate() {
        super.onCreate()
        binding= PopBottomCommentListBinding.bind(popupContentView)
        binding.recycle?.vertical()?.adapter = bottomAdapter
        binding.txtWrite.click {
            // The popup starts dismissing before the listener is told about the click.
            smartDismiss()
            listener?.onWrite(it)
        }
        binding.txtRatAll.click {
            changeText(binding.txtRatAll)
            nowLevel=""
            refreshCommentByLevel(nowLevel)
        }
        binding.txtRatGood.click {
            changeText(binding.txtRatGood)
            nowLevel="1"
            refreshCommentByLevel(nowLevel)
        }
        binding.txtRatNormal.click {
            changeText(binding.txtRatNormal)
            nowLevel="2"
            refreshCommentByLevel(nowLevel)
        }
        binding.txtRatBad.click {
            changeText(binding.txtRatBad)
            nowLevel="3"
            refreshCommentByLevel(nowLevel)
        }
        // On open, nowLevel is still empty, so the first page covers all levels.
        getTotal()
        refreshCommentByLevel(nowLevel)
        initRefresh()
    }
    private fun refresh(){
        pageIndex=0
        getTotal()
        refreshCommentByLevel(nowLevel)
    }
    private fun initRefresh() {
        binding.refreshLayout.apply {
            // Pull-to-refresh is off; only load-more pages through the list.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                pageIndex++
                getCommentList(nowLevel)
            }
        }
    }
    /**
     * All four tabs are reset to the unselected colour and background before the chosen tab is
     * highlighted, so exactly one tab shows as selected.
     */
    private fun changeText(text:TextView){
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
     * 获取评分汇总
     */
    private fun getTotal(){
        uiScope.launch {
            val bean = withContext(Dispatchers.IO) {
                try {
                    RetrofitClient.instance.service.courseCommentTotal(
                        mCourseId,
                        DeviceUtils.getDeviceUtils(context).toString()
                    )
                } catch (e: Exception) {
                    null
                }
            }
            // If the request throws, it yields null, and a status other than "1" is ignored too;
            // in both cases the summary keeps its previous values.
            if (bean != null && "1" == bean.status) {
                bean.data?.let { loadTotal(it) }
            }
        }
    }

    /**
     * 获取列表
     */
    private fun refreshCommentByLevel(level:String){
        pageIndex=0
        // Switching level clears the no-more-data state left by the previous level, so load-more
        // works again.
        binding.refreshLayout.setNoMoreData(false)
        getCommentList(level)
    }
    private fun getCommentList(level: String) {
        uiScope.launch {
            // Records which page this request was launched for, for the check after the response
            // arrives.
            val page = pageIndex
            val bean = withContext(Dispatchers.IO) {
                try {
                    RetrofitClient.instance.service.getCommentList(
                        mCourseId,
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
            // For example, if a request for level "1" returns after the user has tapped the bad
            // tab (nowLevel "3"), its result is dropped.
            if (level != nowLevel || page != pageIndex) return@launch
            if(bean?.data!=null&&"1" == bean.status) {
                // Page 0 replaces the list, and later pages are appended to it.
                if (pageIndex == 0) {
                    commentDataList.clear()
                }
                val data = bean.data?.data ?: arrayListOf()
                commentDataList.addAll(data)
                bottomAdapter.notifyDataSetChanged()
                binding.refreshLayout.finishLoadMore()
                currentCount = commentDataList.size
                // With total 23 and pageSize 10, the third page brings the count to 23, which is
                // at least 23, so paging ends. A missing total counts as 0 and ends paging at
                // once.
                if (currentCount >= (bean.data?.total ?: 0)) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // Undoing the increment means the next load-more asks for the same page again: if
                // page 2 fails, pageIndex goes back to 1, then load-more raises it to 2.
                if (pageIndex > 0) pageIndex--
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun loadTotal(totalBean: LivingCommentTotalBean){
        // When Utils.isIntFloat accepts the average, it is shown as is; otherwise it is rounded
        // up, so 4.2 shows as 5 stars.
        if( Utils.isIntFloat(totalBean.average)){
            binding.simpleRatingBar.setRating(totalBean.average)//最终的评分结果
        }else{
            binding.simpleRatingBar.setRating(ceil(totalBean.average.toDouble()).toFloat())
        }
        // The number text shows the unrounded average, even when the stars were rounded up.
        binding.txtNumber.setText(totalBean.average.toString())
        binding.txtRatAll.setText("全部("+totalBean.total+")")
        binding.txtRatGood.setText("好评("+totalBean.positiveNum+")")
        binding.txtRatNormal.setText("中评("+totalBean.midNum+")")
        binding.txtRatBad.setText("差评("+totalBean.netiveNum+")")
    }

    override fun getMaxHeight(): Int {
        // The popup is capped at three quarters of the screen height, for example 1500 px on a
        // 2000 px screen.
        return (XPopupUtils.getScreenHeight(context) * 0.75f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_comment_list
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending requests, so none of them updates the views after the popup is
        // destroyed.
        uiScope.cancel()
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun addListener(listener: OnWriteClickListener) {
        this.listener = listener
    }

    interface OnWriteClickListener {
        fun onWrite(view: View)
    }
}
