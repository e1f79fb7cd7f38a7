/*
 * Shows practice statistics and a paged list of past practice records, with buttons that start a
 * sequential, continued or random practice session. Each resume and pull-to-refresh asks the view
 * model for the statistics and for page 0 of the history, and load-more raises pageIndex and asks
 * for the next page. Two observers apply the results: the statistics observer fills the counters
 * and chooses which buttons show, and the history observer replaces or appends rows in
 * recordArray. The history observer reads pageIndex to choose between replacing and appending, so
 * pageIndex must be set before each request.
 */
package com.fenvoza.coaledu.module.brush.activity

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.brush.BrushRecordBean
import com.fenvoza.coaledu.bean.brush.BrushStatBean
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.databinding.ActivityBrushPractiseListBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.brush.adapter.BrushRecordListAdapter
import com.fenvoza.coaledu.viewmodel.BrushVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.EventBus

class BrushRecordActivity : BaseVMActivity<BrushVModel>() {

    private lateinit var binding: ActivityBrushPractiseListBinding
    private lateinit var emptyBinding: LayoutEmptyDataBinding
    /**
     * Zero-based index of the page most recently requested.
     */
    var pageIndex = 0
    /**
     * Also the last-page test: a response with fewer rows than this ends load-more.
     */
    var pageSize = 20
    /**
     * Latest statistics. It stays null until the first successful response, and until then the
     * last-record and sequential buttons do nothing.
     */
    var brushStatBean: BrushStatBean? = null
    /**
     * The adapter receives this list once in initRecycle, so it is changed in place and never
     * reassigned; a new list would not reach the adapter.
     */
    private val recordArray: MutableList<BrushRecordBean> = ArrayList()
    private lateinit var recordListAdapter: BrushRecordListAdapter
    override fun getLayoutId(): Int = R.layout.activity_brush_practise_list

    override fun initView() {
        binding = ActivityBrushPractiseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        emptyBinding = binding.llEmptyData

        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        initRecycle()
        setRefresh()
    }
    private fun requestList(){
        // Both values are sent as strings, and the result arrives through brushHistoryResult
        // rather than as a return value.
        mViewModel.brushHistory(hashMapOf("pageIndex" to pageIndex.toString(),"pageSize" to pageSize.toString()))
    }
    /**
     * Ends the spinner for a failed history request. For a later page it also steps pageIndex
     * back, so a failed request for page 3 leaves pageIndex at 2 and the next load-more asks for
     * page 3 again.
     */
    private fun finishListFailure() {
        if (pageIndex == 0) {
            binding.refreshLayout.finishRefresh()
        } else {
            pageIndex--
            binding.refreshLayout.finishLoadMore()
        }
    }
    private fun initRecycle() {
        binding.recycle?.apply {
            recordListAdapter = BrushRecordListAdapter(this@BrushRecordActivity, recordArray)
            vertical().adapter = recordListAdapter
        }
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Refresh also reloads the statistics, so the counters and buttons match the reloaded
            // list.
            pageIndex = 0
            mViewModel.tyBrushStat()
            requestList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request, because the observer and finishListFailure expect
            // pageIndex to already hold the requested page.
            pageIndex++
            requestList()
        }
    }

    override fun onResume() {
        // Runs on every resume, including a return from a practice screen, so the statistics and
        // the first page are reloaded each time.
        mViewModel.tyBrushStat()
        pageIndex = 0
        requestList()
        super.onResume()
    }

    override fun createObserver() {
        mViewModel.brushStatResult.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    val bean = state.data
                    // This only acts if the payload is a UserBean with otherDeviceLogin equal to
                    // 1, and the fields below are still applied afterwards.
                    if (bean is UserBean) {
                        if (bean.otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = state.data
                    brushStatBean = data
                    // A missing field falls back to a placeholder instead of leaving old text.
                    binding.txtTotal.text = data.questionCount ?: "0"
                    binding.txtRate.text = data.accuracy ?: "0.0%"
                    binding.txtBrushCount.text = data.answerQuestionCount ?: "0"
                    binding.txtCount.text = data.brushCount ?: "0"

                    // The last-record entry shows only when there is a finished id other than "0".
                    if (data.finishBrushID.isNullOrEmpty() || data.finishBrushID == "0") {
                        binding.fLastRecord.gone()
                    } else {
                        binding.fLastRecord.visible()
                    }
                    // If brushID is empty or equals finishBrushID, the buttons offer sequential
                    // and random practice; otherwise they offer only continue. For example,
                    // brushID "12" with finishBrushID "12" shows both buttons, while brushID "13"
                    // with finishBrushID "12" shows continue alone.
                    if (data.brushID.isNullOrEmpty() || data.brushID == (data.finishBrushID ?: "")) {
                        binding.btnQue.visible()
                        binding.btnQue.text = "顺序刷题"
                        binding.divider.visible()
                        binding.btnRandom.visible()
                    } else {
                        binding.btnQue.visible()
                        binding.btnQue.text = "继续刷题"
                        binding.btnRandom.gone()
                        binding.divider.gone()
                    }
                }
                is ViewState.Empty -> {}
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }

        mViewModel.brushHistoryResult.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    val bean = state.data
                    if (bean is UserBean) {
                        if (bean.otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = state.data
                    if (!data.data.isNullOrEmpty()) {
                        // Page 0 replaces the whole list and posts EDIT_ACCEPT_DATA, and later
                        // pages append to it.
                        if (pageIndex == 0) {
                            EventBus.getDefault().post(BaseEvent(EventCode.EDIT_ACCEPT_DATA))
                            emptyBinding.llEmptyData.gone()
                            binding.recycle.visible()
                            recordArray.clear()
                            recordArray.addAll(data.data!!)
                            recordListAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            recordArray.addAll(data.data!!)
                            recordListAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // A page shorter than pageSize is the last one
                        if (data.data!!.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            // Clears an earlier no-more-data state, so load-more works again after
                            // a refresh returns a full page.
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty page 0 clears the list, shows the empty view and posts
                        // EDIT_NO_DATA. An empty later page keeps the rows, and pageIndex stays on
                        // that empty page.
                        if (pageIndex == 0) {
                            recordArray.clear()
                            recordListAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            emptyBinding.llEmptyData.visible()
                            binding.recycle.gone()
                            EventBus.getDefault().post(BaseEvent(EventCode.EDIT_NO_DATA))
                        }
                        // Runs for every empty result, so load-more stops whether the list was
                        // refreshed or extended.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()

                    }
                }
                is ViewState.Empty -> {}
                is ViewState.Fail -> {
                    // Rolls back paging before showing the server message.
                    finishListFailure()
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    finishListFailure()
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }

    override fun onClick() {
        binding.fLastRecord.click {
            brushStatBean?.let {
                val intent = Intent(this@BrushRecordActivity, BrushResultActivity::class.java)
                // Opens the result screen for finishBrushID from the latest statistics.
                intent.putExtras(arrayOf(BrushResultActivity.BRUSH_ID to it.finishBrushID).toBundle()!!)
                startActivity(intent)
            }
        }
        binding.ivBack.click {
            finish()
        }
        binding.btnQue.click {
            brushStatBean?.let {
                // This is the same test the statistics observer uses, so the launch matches the
                // button label: type "0" for sequential, or brashType from the statistics to
                // continue.
                if (it.brushID.isNullOrEmpty() || it.brushID == (it.finishBrushID ?: "")) {
                    val intent = Intent(this@BrushRecordActivity, BrushQuestionActivity::class.java)
                    intent.putExtras(arrayOf(BrushQuestionActivity.BRUSH_TYPE to "0").toBundle()!!)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@BrushRecordActivity, BrushQuestionActivity::class.java)
                    intent.putExtras(arrayOf(BrushQuestionActivity.BRUSH_TYPE to it.brashType).toBundle()!!)
                    startActivity(intent)
                }
            }
        }
        binding.btnRandom.click {
            // Random practice always passes type "1" and does not need the statistics.
            val intent = Intent(this@BrushRecordActivity, BrushQuestionActivity::class.java)
            intent.putExtras(arrayOf(BrushQuestionActivity.BRUSH_TYPE to "1").toBundle()!!)
            startActivity(intent)
        }
    }

}
