/*
 * Pages a doctor's comments from the network into a bottom popup that is capped at 75% of the
 * screen height. onCreate binds the views, attaches the adapter over commentDataList, turns off
 * pull-to-refresh and loads page 0. Each load-more advances pageIndex and fetches the next page.
 * Requests run on the IO dispatcher inside a main-thread scope that onDestroy cancels. The write
 * button closes the popup and forwards its view to the listener set through setListener.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.LivingCommentBean
import com.fenvoza.coaledu.databinding.PopBottomDoctorCommentListBinding
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.widget.pop.adapter.BottomCommentListAdapter
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomDoctorCommentListPop(context: Context, doctorId: String) :
    BottomPopupView(context) {

    fun setListener(listener: OnWriteClickListener) {
        this.listener = listener
    }

    private var listener: OnWriteClickListener? = null

    interface OnWriteClickListener {
        fun onWrite(view: View)
    }

    private lateinit var binding: PopBottomDoctorCommentListBinding
    var pageIndex = 0

    private var currentCount = 0
    val uiScope = CoroutineScope(Dispatchers.Main)
    var mDoctorId = ""


    //评论列表
    var pageSize = 20//默认每页显示二十个
    /**
     * The adapter holds this same list, so rows change only when this instance is mutated and
     * notifyDataSetChanged is called; reassigning the field would leave the adapter on the old
     * list.
     */
    private var commentDataList: ArrayList<LivingCommentBean> = ArrayList()
    private var bottomAdapter: BottomCommentListAdapter

    init {
        mDoctorId = doctorId
        //评论
        bottomAdapter = BottomCommentListAdapter(context, commentDataList)
    }


    override fun onCreate() {
        super.onCreate()
        binding = PopBottomDoctorCommentListBinding.bind(popupContentView)

        binding.recycle?.vertical()?.adapter = bottomAdapter

        binding.txtWrite.click {
            // The popup starts dismissing before the listener runs.
            smartDismiss()
            if (listener != null) listener!!.onWrite(it)
        }
        initRefresh()
        //刷新评论列表
        refreshCommentByLevel()
    }

    private fun initRefresh() {
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener() {
            // The page number rises before the request; the failure branch in getCommentList steps
            // it back.
            pageIndex += 1
            getCommentList()
        }
    }

    //从第一页刷新评论列表
    private fun refreshCommentByLevel() {
        pageIndex = 0
        getCommentList()
    }

    private fun getCommentList() {
        uiScope.launch {
            val bean = withContext(Dispatchers.IO) {
                try {
                    val deviceId = DeviceUtils.getDeviceUtils(context).toString()
                    RetrofitClient.instance.service.skillDoctorDetailComments(
                        mDoctorId,
                        deviceId,
                        mapOf(
                            Pair("pageIndex", pageIndex.toString()),
                            Pair("pageSize", pageSize.toString())
                        )
                    )
                } catch (e: Exception) {
                    // Any exception from the device lookup, the network or parsing turns into
                    // null, which falls through to the failure branch below.
                    null
                }
            }
            bean?.takeIf {
                // Only a response with status "1" and a non-null data field is applied.
                it.data != null && "1" == it.status
            }?.let {
                // Page 0 replaces the list, while later pages append to it.
                if (pageIndex == 0) {
                    commentDataList.clear()
                }

                commentDataList.addAll(it.data?.data ?: arrayListOf())
                bottomAdapter.notifyDataSetChanged()
                binding.refreshLayout?.finishLoadMore()
                currentCount = commentDataList.size
                // With a total of 45 and pageSize 20, pages 0, 1 and 2 bring the size to 45, so
                // load-more is switched off; a missing total counts as 0 and ends paging after the
                // first success.
                if (currentCount >= it.data?.total ?: 0) {
                    binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                }

                // The empty view appears only when the first page comes back with no comments.
                if (pageIndex == 0 && commentDataList.size == 0) {
                    binding.llEmptyData.root.setBackgroundResource(R.color.white)
                    binding.llEmptyData.root.visible()
                    binding.recycle.gone()
                } else {
                    binding.llEmptyData.root.gone()
                    binding.recycle.visible()
                }
            } ?: let {
                // Failed or rejected responses still stop the load-more spinner, and the page
                // number steps back so the next load-more asks for the failed page again.
                if (pageIndex > 0) pageIndex--
                binding.refreshLayout?.finishLoadMore()
            }

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_doctor_comment_list
    }

    /**
     * 返回弹窗最大高度,为屏幕高度的75%
     */
    override fun getMaxHeight(): Int {
        // On a 2000 px tall screen this gives 2000 × 0.75 = 1500 px.
        return (XPopupUtils.getScreenHeight(context) * .75f).toInt()
    }


    override fun onDestroy() {
        // Cancelling the scope stops a pending fetch from updating views after the popup is
        // destroyed.
        super.onDestroy()
        if (uiScope != null) {
            uiScope.cancel()
        }
    }
}
