/*
 * Shows a paged list of notes for the course whose id arrives in the intent, with pull-to-refresh,
 * load-more and deletion. Each page request goes through MineVModel.getCourseNoteDetail, and the
 * result comes back on mMine, whose observer either replaces or appends to mList and settles the
 * refresh layout. A delete is confirmed in a popup and sent with getDeleteNote; its result arrives
 * on mUserInfo, and on success the list reloads from page 0. pageIndex is shared state: it is set
 * before each request, read by the observer to choose between replace and append, and rolled back
 * when a load fails.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineTrainRecyclerListBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.mine.adapter.NoteAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.EventBus

/**
 * 我的笔记列表
 */
class NoteListActivity : BaseVMActivity<MineVModel>() {
    override fun getLayoutId(): Int = R.layout.activity_mine_train_recycler_list

    private lateinit var binding: ActivityMineTrainRecyclerListBinding
    private lateinit var emptyBinding: LayoutEmptyDataBinding
    private lateinit var mAdapter: NoteAdapter
    /**
     * Zero-based page number. Refresh resets it to 0 and load-more raises it before the request,
     * so the observer sees the page that was asked for.
     */
    private var pageIndex: Int = 0
    private val mList = ArrayList<MineDataBean>()
    /**
     * A reply shorter than this marks the last page. For example, 20 requested and 12 returned
     * means there is no more data.
     */
    private var pageSize: Int = 20
    private var id: String = ""
    override fun initView() {
        // Binds to the view already in the content frame rather than inflating a second copy of
        // the layout.
        binding = ActivityMineTrainRecyclerListBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
        emptyBinding = binding.llEmptyData
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .init()

        binding.layoutHead.llRightShare.invisible()
        binding.layoutHead.tvHeadTitle.text = "笔记详情"
        // A missing "id" extra becomes an empty string, and that empty string is sent as courseID.
        intent.getStringExtra("id").also {
            id = it ?: ""
        }
        initRecycler()
        setRefresh()
        getListData()
    }


    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = NoteAdapter(this, mList)
        binding.recyclerView.adapter = mAdapter
        // position is the tapped position in list, and the note is deleted by its ID.
        mAdapter.deleteClick = { list, position ->
            showDeleteDialog(list[position].ID.toString())
        }
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex += 1
            getListData()
        }
    }

    override fun createObserver() {
        // Both the first-page and the load-more replies come through this one observer, so
        // pageIndex decides how each reply is applied.
        mViewModel.mMine.observe(this, Observer {
            if (it is ViewState.Success<*>) {
                (it.data as? UserBean)?.apply {
                    // Any Success whose data is a UserBean with otherDeviceLogin == 1 sends the
                    // user to the login screen.
                    if (otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val res = it.data as MineBean
                if (!res.data.isNullOrEmpty()) {
                    // Page 0 replaces the list and ends the refresh. A later page appends to the
                    // list and ends load-more.
                    if (pageIndex == 0) {
                        binding.recyclerView.visible()
                        emptyBinding.llEmptyData.gone()
                        mList.clear()
                        mList.addAll(res.data)
                        mAdapter.notifyDataSetChanged()
                        binding.refreshLayout.finishRefresh()
                    } else {
                        mList.addAll(res.data)
                        mAdapter.notifyDataSetChanged()
                        binding.refreshLayout.finishLoadMore()
                    }
                    if (res.data.size < pageSize) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        // Turns load-more back on, because an earlier short page may have switched
                        // it off.
                        binding.refreshLayout.setNoMoreData(false)
                    }
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page only ends load-more as having no more data.
                    if (pageIndex == 0) {
                        mList.clear()
                        mAdapter.notifyDataSetChanged()
                        binding.refreshLayout.finishRefresh()
                        binding.recyclerView.gone()
                        emptyBinding.llEmptyData.visible()
                    }
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else if (it is ViewState.Empty) {
            } else if (it is ViewState.Fail) {
                // Rolls back the page counter so the failed page can be requested again.
                finishLoadFailed()
                it.data.message.toast()
            } else if (it is ViewState.Error) {
                finishLoadFailed()
                it.error.errorMsg.toast()
            } else if (it is ViewState.TokenError) {
                it.message.toast()
                ActivityManager.getInstance().toLogin()
            }
        })
        // This observer carries the delete-note result.
        mViewModel.mUserInfo.observe(this,
            Observer {
                if (it is ViewState.Success<*>) {
                    (it.data as? UserBean)?.apply {
                        if (otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val res = it.data as UserBean
                    res.message.toast()
                    // Status 1 reloads the list from page 0 and posts DELETE_NOTE on the default
                    // EventBus for its subscribers.
                    if (res.status == 1) {
                        pageIndex = 0
                        getListData()
                        EventBus.getDefault().post(BaseEvent(EventCode.DELETE_NOTE))
                    }
                } else if (it is ViewState.Empty) {
                } else if (it is ViewState.Fail) {
                    it.data.message.toast()
                } else if (it is ViewState.Error) {
                    it.error.errorMsg.toast()
                } else if (it is ViewState.TokenError) {
                    it.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            })
    }

    /**
     * Undoes the increment made by load-more. For example, a load-more that moved pageIndex from 2
     * to 3 and then failed sets it back to 2, so the next load-more asks for page 3 again.
     * Failures on page 0 only end the refresh.
     */
    private fun finishLoadFailed() {
        if (pageIndex > 0) {
            pageIndex -= 1
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Builds the page request from the course id and the current pageIndex and pageSize. The reply
     * is handled in the mMine observer.
     */
    private fun getListData() {
        val req = hashMapOf<String, String>()
        req["courseID"] = id
        req["pageIndex"] = pageIndex.toString()
        req["pageSize"] = pageSize.toString()
        mViewModel.getCourseNoteDetail(req)
    }

    override fun onClick() {
        binding.layoutHead.llLeftBack.click {
            finish()
        }
    }

    /**
     * The confirm callback sends the single note id both as an argument and under the "ids" key of
     * the request. The result is handled by the mUserInfo observer.
     */
    private fun showDeleteDialog(noteId: String) {
        XPopup.Builder(this)
            .asConfirm("提示", UIUtils.getString(R.string.delete_note_txt), "取消", "确定", {
                val req = hashMapOf<String, String>()
                req["ids"] = noteId
                mViewModel.getDeleteNote(noteId, req)
            }, null, false, R.layout.pop_normal_center_confirm)
            .show()
    }
}
