/*
 * Shows a paged, two-column list of live sessions, optionally limited to collected ones, and opens
 * the player for a tapped item once the user is logged in. initView reads the "type" argument and
 * either shows a login prompt or requests page 0 through the view model. The refresh and load-more
 * listeners, refreshList and EventBus events all reuse the stored filters and pageIndex.
 * createObserver is the single place results land: page 0 replaces mLivings, later pages append to
 * it, and failures roll pageIndex back. EventBus registration happens in initView and is paired
 * with unregistering in onDestroy.
 */
package com.fenvoza.coaledu.module.living.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.databinding.LayoutFragmentLiveNotoppaddingRecyclerListBinding
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.living.adapter.LivingListAdapter
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.LivingVModel
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivingListFragment : BaseVMFragment<LivingVModel>(){
    /**
     * Zero-based page number sent with every request. The observer reads it when a result arrives
     * to choose between replacing and appending, so it must be set before the request is made.
     */
    var pageIndex = 0
    private var _binding: LayoutFragmentLiveNotoppaddingRecyclerListBinding?= null
    /**
     * Valid only between initViewBinding and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private lateinit var livingAdapter: LivingListAdapter
    private val mLivings = arrayListOf<LivingSimpleBean>()
    /**
     * Sent to the server as the page size, and also used as the threshold for a full page: a
     * shorter page means there is no more data.
     */
    var pageSize = 20
    //1收藏
    var isCollected = ""
    /**
     * Filters remembered so that pull-to-refresh, load-more and EventBus reloads repeat the last
     * query; both start empty, matching the first request made from initView.
     */
    var nowFree = ""
    var nowStatus = ""

    override fun getLayoutId() = R.layout.layout_fragment_live_notoppadding_recycler_list

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentLiveNotoppaddingRecyclerListBinding.bind(view)
    }

    override fun initView() {
        initRecycle()
        arguments?.let {
            // A missing "type" defaults to "0". If arguments is null the whole block is skipped
            // and no request is made until the user pulls to refresh.
            isCollected = it.getString("type")?:"0"
            if("1" == isCollected){
                // The collected list needs a logged-in user. Without user info the prompt is shown
                // and no request is made, but listeners and EventBus are still set up so a later
                // UPDATE_LOGIN_STATUS event loads the list.
                if(SPUtils.userInfo.isNullOrEmpty()){
                    binding.recyclerView.gone()
                    binding.layoutEmptyData.llEmptyData.visible()
                    binding.layoutEmptyData.btnLogin.visible()
                    binding.layoutEmptyData.tvEmpty.text = "登录系统查看更多关注信息"
                    setRefresh()
                    eventBusRegister(this)
                    // Returns early so the setRefresh and eventBusRegister calls below do not run
                    // a second time.
                    return
                }

            }
            binding.recyclerView.visible()
            binding.layoutEmptyData.llEmptyData.gone()
            getLiveList(isCollected,"","")
        }

        setRefresh()
        eventBusRegister(this)
    }

    private fun setRefresh(){
        binding.run {
            refreshLayout.setOnRefreshListener {
                pageIndex = 0
                getLiveList(isCollected,nowFree,nowStatus)
            }
            refreshLayout.setOnLoadMoreListener {
                // Incremented before the request; finishFailedLoad undoes it on failure, so the
                // next load-more asks for the same page again.
                pageIndex += 1
                getLiveList(isCollected,nowFree,nowStatus)
            }
        }

    }

    private fun initRecycle(){
        livingAdapter = LivingListAdapter(requireContext(),mLivings).apply {
            listener {
                item {
                    val livingBean = data[it]
                    // Whether the token is empty decides the path: with a token the item goes
                    // through the permission check, and without one the login screen opens.
                    if(!SPUtils.userToken.isNullOrEmpty()){
                        checkPermission( arrayOf(
                            "android.permission.CAMERA",
                            "android.permission.MANAGE_EXTERNAL_STORAGE",
                            "android.permission.BLUETOOTH_CONNECT",
                            "android.permission.RECORD_AUDIO",
                            "android.permission.READ_PHONE_STATE"
                        )) {
                            // The player is started from inside the checkPermission and
                            // CommonUtil.handleCheckLive callbacks, receiving the item's id as a
                            // string under "livingId".
                            CommonUtil.handleCheckLive(livingBean.getID().toString()){
                                context?.let {
                                    it.startActivity(Intent(context,LivePlayActivity::class.java).apply {
                                        putExtra("isVideoMain",false)
                                        putExtra("livingId",livingBean.getID().toString())
                                    })
                                }
                            }
                        }
                    }else{
                        context?.startActivity(Intent(context, LoginActivity::class.java).apply { })
                    }

                }
            }
        }
        binding.run {
            recyclerView?.apply {
                vertical(2).apply {
                    adapter = livingAdapter
                }
            }
        }
    }

    /**
     * Public entry for changing filters from outside. It stores all three values and resets to
     * page 0 so that later refresh and load-more calls keep the new query.
     */
    fun refreshList(mIsCollected:String,isFree:String,liveStatus:String){
        pageIndex = 0
        this.isCollected = mIsCollected
        this.nowFree = isFree
        this.nowStatus=liveStatus
        getLiveList(mIsCollected,isFree,liveStatus)
    }

    private fun getLiveList(isCollected: String,isFree:String,liveStatus:String){
        mViewModel.getLivingList(isCollected,isFree,liveStatus,pageIndex.toString(),pageSize.toString())
    }

    private fun finishFailedLoad(){
        // Undoes the load-more increment but never goes below 0, then stops both refresh and
        // load-more indicators whichever was running.
        if (pageIndex > 0) pageIndex -= 1
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun createObserver() {
        mViewModel.mLivingListResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data = state.data
                    if(!data.getData().isNullOrEmpty()){
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            binding.layoutEmptyData.llEmptyData.gone()
                            mLivings.clear()
                            mLivings.addAll(data.getData())
                            livingAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mLivings.addAll(data.getData())
                            livingAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // With pageSize 20, a page of 20 items keeps load-more enabled; a page of
                        // 7 marks the list as having no more data.
                        if(data.getData().size < pageSize){
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }else{
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    }else{
                        // An empty page 0 clears the list and shows the empty state. An empty
                        // later page only disables load-more, keeps the existing items and leaves
                        // pageIndex advanced.
                        if (pageIndex == 0){
                            // The login prompt appears only for the collected list when no user
                            // info is stored; otherwise the plain empty message is shown with the
                            // login button hidden.
                            if(isCollected == "1" && SPUtils.userInfo.isNullOrEmpty()){
                                binding.recyclerView.gone()
                                binding.layoutEmptyData.llEmptyData.visible()
                                binding.layoutEmptyData.btnLogin.visible()
                                binding.layoutEmptyData.tvEmpty.text = "登录系统查看更多关注信息"
                            }else{
                                binding.recyclerView.gone()
                                binding.layoutEmptyData.llEmptyData.visible()
                                binding.layoutEmptyData.btnLogin.gone()
                                binding.layoutEmptyData.tvEmpty.text = "暂无数据"
                            }
                            mLivings.clear()
                            livingAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    finishFailedLoad()
                    state.data.message.toast()
                }
                is ViewState.Error -> {
                    finishFailedLoad()
                    state.error.errorMsg.toast()
                }
                is ViewState.TokenError -> {
                    // Paging is rolled back for every list, but only the collected list switches
                    // to the login prompt and shows the message; other lists simply stop their
                    // indicators.
                    val error = state.message
                    finishFailedLoad()
                    if("1" == isCollected){
                        binding.recyclerView.gone()
                        binding.layoutEmptyData.llEmptyData.visible()
                        binding.layoutEmptyData.btnLogin.visible()
                        binding.layoutEmptyData.tvEmpty.text = "登录系统查看更多关注信息"
                        error.toast()
                    }
                }
            }
        }
    }

    override fun onClick() {
        binding.layoutEmptyData.btnLogin.click {
            // The button is only visible in the login-prompt states set in initView and
            // createObserver.
            ActivityManager.getInstance().toLogin()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in initView, so events are received for the fragment's
        // whole lifetime, not just while its view exists.
        eventBusUnregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // These event types reload the first page with the current filters; all other events are
        // ignored.
        when(event.eventType){
            EventCode.UPDATE_LOGIN_STATUS, EventCode.ATTENTION_STATE_UPDATE, EventCode.PERMISSION_STATE_UPDATE ->{
                refreshList(isCollected,nowFree,nowStatus)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view hierarchy is not kept alive while the
        // fragment lives on.
        _binding = null
    }

    companion object {

        /**
         * A type of "1" selects the collected list with its login gating; any other string is
         * passed unchanged to the view model as the collected filter.
         */
        fun newInstance(type :String):LivingListFragment{
            val livingListFragment = LivingListFragment()
            livingListFragment.arguments = Bundle().apply {
                putString("type",type)
            }
            return livingListFragment
        }
    }
}
