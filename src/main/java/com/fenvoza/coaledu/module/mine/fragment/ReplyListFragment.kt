/*
 * Shows the current user's Q&A replies as a paged list with pull-to-refresh, load-more and
 * per-item delete, backed by MineVModel. initView sets up the adapter and refresh listeners,
 * requests the first page and registers for EventBus. Each request goes through skillMyReplys with
 * pageIndex and pageSize, and the answer arrives in mSkillReplysResult. Page 0 replaces mList,
 * while later pages append to it. pageIndex is shared state: load-more advances it before
 * requesting, failures step it back, and a successful delete or a SKILL_QA_READ event resets it to
 * 0.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import android.view.View

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListF8bg12paddingNormalBinding
import com.fenvoza.coaledu.databinding.LayoutSkillEmptyDataBinding
import com.fenvoza.coaledu.module.mine.adapter.SkillMineQaReplyAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReplyListFragment : BaseVMFragment<MineVModel>() {


    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list_f8bg_12padding_normal
    }

    companion object {
        fun newInstance(): ReplyListFragment {
            val fragment = ReplyListFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Both bindings are cleared in onDestroyView, so the binding getter throws if it is used after
     * the view is gone.
     */
    private var _binding: LayoutFragmentRecyclerListF8bg12paddingNormalBinding? = null
    private var _emptyBinding: LayoutSkillEmptyDataBinding? = null
    private val binding get() = _binding!!
    private lateinit var mAdapter : SkillMineQaReplyAdapter
    /**
     * Zero-based page sent to the server; 0 marks a reload whose result replaces the list instead
     * of appending to it.
     */
    var pageIndex:Int = 0
    /**
     * Also the end-of-data threshold: a returned page shorter than this disables further
     * load-more.
     */
    var pageSize = 20
    override fun initViewBinding(view : View){
        _binding = LayoutFragmentRecyclerListF8bg12paddingNormalBinding.bind(view)
        // The empty-data layout is nested in the list layout and found by the id llEmptyData.
        _emptyBinding = LayoutSkillEmptyDataBinding.bind(binding.root.findViewById(R.id.llEmptyData))
    }

    override fun initView() {
        initRecycle()
        setRefresh()
        getListData()
        eventBusRegister()
    }
    private fun setRefresh() {
        binding.run {
            refreshLayout.setOnRefreshListener {
                // Resetting to 0 makes the success handler clear mList before adding the new
                // items.
                pageIndex = 0
                getListData()
            }
            refreshLayout.setOnLoadMoreListener {
                // Advanced before the request; if it fails, finishOnFailure decrements it, so the
                // same page is asked for again. For example, from page 2 a load-more sends 3, and
                // a failure returns it to 2.
                pageIndex++
                getListData()
            }
        }
    }

    private fun getListData() {
        // Both paging values are sent as strings in the query map.
        mViewModel.skillMyReplys(hashMapOf("pageIndex" to pageIndex.toString(), "pageSize" to pageSize.toString()))
    }


    override fun onClick() {
    }

    /**
     * The adapter holds this same list, so every change is made in place and followed by
     * notifyDataSetChanged.
     */
    internal var mList: MutableList<QaReplyBean> = arrayListOf()
    private fun initRecycle() {
        binding.run {
            recyclerView?.run {
                mAdapter = SkillMineQaReplyAdapter(requireContext(),mList)
                mAdapter.listener {
                    item {
                        // Reads the clicked position's ID and replyID, with null sent as an empty
                        // string. The row is not removed here; the list only changes when
                        // skillQaReplyDelResult reports status "1" and triggers a reload.
                        mViewModel.skillQaReplyDel(mList[it].ID ?:"",mList[it].replyID ?:"")
                    }
                }
                vertical().adapter = mAdapter
            }
        }

    }
    private fun refreshList(){
        pageIndex = 0
        getListData()
    }

    /**
     * pageIndex shows which gesture is pending: above 0 it is a load-more, so that gesture is
     * closed as failed; otherwise the refresh is.
     */
    private fun finishOnFailure() {
        if (pageIndex > 0) {
            pageIndex--
            binding.refreshLayout?.finishLoadMore(false)
        } else {
            binding.refreshLayout?.finishRefresh(false)
        }
    }

    override fun createObserver() {
        mViewModel.run {
            skillQaReplyDelResult.observe(viewLifecycleOwner){
                when(it){
                    is ViewState.Success -> {
                        toast(it.data.message)
                        // Any other status only shows the server message, and the list is left as
                        // it is.
                        if("1" == it.data.status){
                            refreshList()
                        }
                    }
                    is ViewState.Empty -> {}
                    is ViewState.Fail -> {toast(it.data.message)}
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        // A token error shows the message and sends the user to login.
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
            mSkillReplysResult.observe(viewLifecycleOwner){
                when(it){
                    is ViewState.Success ->{
                        if(it.data.data.isNullOrEmpty()){
                            // An empty first page clears the list and shows the empty view. An
                            // empty later page keeps the rows already loaded.
                            if (pageIndex == 0) {
                                binding.recyclerView.gone()
                                _emptyBinding?.root?.visible()
                                mList.clear()
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                            }
                            // Runs in both cases, so load-more stays off until a full page
                            // arrives.
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        }else{
                            binding.recyclerView.visible()
                            _emptyBinding?.root?.gone()
                            if (pageIndex == 0) {
                                mList.clear()
                                mList.addAll(it.data.data)
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                            } else {
                                mList.addAll(it.data.data)
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishLoadMore()
                            }
                            // For example, 20 items means there may be more pages, so
                            // setNoMoreData(false) re-enables load-more. With 7 items, the list is
                            // marked as having no more data.
                            if (it.data.data.size < pageSize) {
                                binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.refreshLayout?.setNoMoreData(false)
                            }

                        }
                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                        finishOnFailure()
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                        finishOnFailure()
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
    }
    /**
     * Called on the main thread; only SKILL_QA_READ is handled, and it reloads from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        when(event.eventType){
            EventCode.SKILL_QA_READ->{
                refreshList()
            }
        }
    }
    override fun onDestroy() {
        eventBusUnregister()
        super.onDestroy()
    }
}
