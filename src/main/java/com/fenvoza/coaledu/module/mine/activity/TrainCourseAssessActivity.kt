/*
 * Shows a paged, pull-to-refresh list of evaluation entries for one class and opens a survey
 * screen for the tapped entry. initView reads the class id, type and special flag from the
 * launching intent, sets the header title, wires the list and refresh layout, then requests the
 * first page. getListData picks one of two view-model requests; results return through the mTrain
 * observer, which replaces or appends to mList, toggles the empty view and tells the refresh
 * layout whether more pages remain. pageIndex is shared by the refresh listeners, the request
 * builder and the observer.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Intent
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.TrainBean
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineTrainRecyclerListBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.mine.adapter.TrainCourseAssessAdapter
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

/**
 * 培训课程评估
 */

class TrainCourseAssessActivity : BaseVMActivity<MineVModel>() {

    /**
     * Bound in initView to the first child of the content frame, so it cannot be used before
     * initView runs.
     */
    private lateinit var binding: ActivityMineTrainRecyclerListBinding

    private lateinit var emptyBinding: LayoutEmptyDataBinding
    private lateinit var mAdapter: TrainCourseAssessAdapter
    /**
     * Zero-based page counter: refresh resets it to 0, load-more increments it, and finishLoading
     * rolls it back after a failure. The observer reads it to choose between replacing and
     * appending.
     */
    private var pageIndex = 0
    /**
     * The same list instance is handed to the adapter, so it is mutated in place and the adapter
     * is notified. The item click handler also indexes into it by position.
     */
    private var mList = ArrayList<TrainDataBean>()
    private var pageSize = 20
    var title: String = ""
    var searchName: String = ""
    var classID: String = ""
    var type: String = ""
    var isSpecial = false


    override fun getLayoutId(): Int = R.layout.activity_mine_train_recycler_list

    override fun initView() {
        binding = ActivityMineTrainRecyclerListBinding.bind(
            window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
        emptyBinding = binding.llEmptyData
        ImmersionBar.with(this@TrainCourseAssessActivity).statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar).navigationBarColor(R.color.white).init()
        binding.layoutHead.llRightShare.invisible()

        classID = intent.getStringExtra("id") ?: ""
        type = intent.getStringExtra("type") ?: ""
        isSpecial = intent.getBooleanExtra("isSpecial", false)

        // Types other than the three listed leave the header title unchanged.
        when (type) {
            "Cultivate" -> {
                binding.layoutHead.tvHeadTitle.text = "调查问卷"
            }

            "Teacher" -> {
                binding.layoutHead.tvHeadTitle.text = "讲师授课评价"
            }

            "Classes" -> {
                if (isSpecial) {
                    binding.layoutHead.tvHeadTitle.text = "专题综合评价"

                } else {
                    binding.layoutHead.tvHeadTitle.text = "培训班综合评价"
                }
            }
        }
        // The adapter must exist before getListData, because the observer notifies mAdapter when
        // results arrive.
        initRecycler()
        setRefresh()
        getListData()
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = TrainCourseAssessAdapter(this, mList)
        // Opens the survey for the tapped entry, passing the class id, that entry's voteID as a
        // string, the special flag and a fixed status value.
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, SurveyActivity::class.java)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "classID" to classID,
                    "vid" to mList[position].voteID.toString(),
                    "isSpecial" to isSpecial,
                    "status" to "已投票"
                ).toBundle()!!
            )
            startActivity(intent)
        }
        binding.recyclerView.adapter = mAdapter
    }

    private fun setRefresh() {
        // Pull-to-refresh restarts from page 0, so the observer clears the list instead of
        // appending.
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getListData()
        }
    }

    private fun getListData() {
        // The regular request sends the full query, including the stored user name. The special
        // request sends only type and paging, with classID passed as a separate argument.
        if (!isSpecial) {
            val map = hashMapOf<String, String>()
            map["memberName"] = SPUtils.userName
            map["searchName"] = searchName
            map["classID"] = classID
            map["title"] = title
            map["type"] = type
            map["pageIndex"] = pageIndex.toString()
            map["pageSize"] = pageSize.toString()
            mViewModel.getClassSurvey(map)
        } else {
            val map = hashMapOf<String, String>()
            map["type"] = type
            map["pageIndex"] = pageIndex.toString()
            map["pageSize"] = pageSize.toString()
            mViewModel.getSpecialClassSurvey(classID, map)
        }
    }

    override fun createObserver() {
        mViewModel.mTrain.observe(this@TrainCourseAssessActivity) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val mData: TrainBean = it.data
                    // A null list counts as empty, the same as a list with no items.
                    val isEmpty = mData.data.isNullOrEmpty()
                    if (!isEmpty) {
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            emptyBinding.llEmptyData.gone()
                            mList.clear()
                            mList.addAll(mData.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(mData.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // A short page means the server has no more data. For example, with
                        // pageSize 20, 15 items stop load-more, while 20 items re-enable it.
                        if (mData.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty later page keeps the rows already shown and only marks that
                        // there is no more data. An empty first page clears the list and shows the
                        // empty view.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            binding.recyclerView.gone()
                            emptyBinding.llEmptyData.visible()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                }
                is ViewState.Empty -> {
                    // Empty is not treated as a failure, so pageIndex is kept.
                    finishLoading(false)
                }
                is ViewState.Fail -> {
                    finishLoading(true)
                    it.data.message.toast()
                }
                is ViewState.Error -> {
                    finishLoading(true)
                    it.error.errorMsg.toast()
                }
                is ViewState.TokenError -> {
                    // No refresh or load-more animation is finished here; the user is sent to
                    // login instead.
                    it.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    private fun finishLoading(failed: Boolean) {
        // Undoes the increment from load-more. For example, if a load of page 3 fails, pageIndex
        // goes back to 2, so the next load-more asks for page 3 again.
        if (failed && pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun onClick() {
        // The header back button closes the screen.
        binding.layoutHead.llLeftBack.click { finish() }
    }
}
