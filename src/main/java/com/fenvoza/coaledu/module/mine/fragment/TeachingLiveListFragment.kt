/*
 * Shows a paged, pull-to-refresh list of live sessions of one type, fetched through MineVModel and
 * drawn by SkillLivingListAdapter in teacher mode. initView reads the type argument, builds the
 * list, requests page zero, then wires refresh and load-more listeners. Each request sends type,
 * pageIndex and pageSize. The observer in createObserver either replaces or appends to mLivings,
 * depending on whether pageIndex is zero. Failed loads step pageIndex back by one, and refreshList
 * and event bus messages restart from page zero.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListF8bg12paddingNormalBinding
import com.fenvoza.coaledu.databinding.LayoutSkillEmptyDataBinding
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.skill.adapter.SkillLivingListAdapter
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.datafactory.bean.LivingSimpleBean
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

class TeachingLiveListFragment : BaseVMFragment<MineVModel>() {


    private var _binding: LayoutFragmentRecyclerListF8bg12paddingNormalBinding? = null
    /**
     * Non-null only between initViewBinding and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding: LayoutFragmentRecyclerListF8bg12paddingNormalBinding
        get() = _binding!!
    /**
     * Bound to the llEmptyData view inside the root layout; nullable, so every use goes through
     * safe calls.
     */
    private var _emptyBinding: LayoutSkillEmptyDataBinding? = null
    /**
     * 适配器
     */
    private lateinit var livingAdapter: SkillLivingListAdapter
    /**
     * Zero-based page number; the observer reads it to choose between replacing the list (0) and
     * appending (above 0).
     */
    var pageIndex = 0
    /**
     * The observer mutates this list in place and then notifies the adapter, rather than assigning
     * a new list.
     */
    private var mLivings = ArrayList<LivingSimpleBean>()
    /**
     * Also the page-end test: a page with fewer items than this marks the list as having no more
     * data.
     */
    var pageSize = 20

    /**
     * Falls back to "0" when no argument is given; refreshList overwrites it.
     */
    var type = "0"

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list_f8bg_12padding_normal
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListF8bg12paddingNormalBinding.bind(view)
        _emptyBinding = LayoutSkillEmptyDataBinding.bind(binding.root.findViewById(R.id.llEmptyData))
    }
    override fun initView() {
        type = arguments?.getString("type") ?: "0"
        initRecycle()
        binding.recyclerView.visible()
        _emptyBinding?.root?.gone()
        // pageIndex is still 0 here, so the first result replaces the list contents.
        getLiveList(type)
        setRefresh()
        eventBusRegister()
    }
    override fun onClick() {

    }
    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 0 makes the success branch clear and replace the list instead of
            // appending.
            pageIndex = 0;
            getLiveList(type)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; a Fail or Error result decrements it again, so a
            // failed page 2 leaves pageIndex at 1 and the next pull asks for page 2 again.
            pageIndex++
            getLiveList(type)
        }
    }

    private fun initRecycle() {

        binding.recyclerView?.let {
            //适配器
            livingAdapter = SkillLivingListAdapter(requireContext(), mLivings).apply {
                setIsTeacher(true)
                listener {
                    item {
                        // Reads the tapped item from the adapter's data at the clicked position.
                        val livingInfo = data[it]
                        // Without a stored token, only the login screen is opened and the live
                        // room is not.
                        if (SPUtils.getUserToken().isNullOrEmpty()) {
                            this@TeachingLiveListFragment.context?.startActivity(
                                Intent(this@TeachingLiveListFragment.context, LoginActivity::class.java)
                            )
                            return@item
                        }
                        // The live check and the screen launch happen only inside this callback,
                        // which is given the camera, external storage and phone-state permissions.
                        checkPermission(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE
                            )
                        ) {
                            CommonUtil.handleCheckLive(livingInfo.ID.toString()){
                                // Starts the activity only while the fragment still has a context
                                // when the check callback runs.
                                this@TeachingLiveListFragment.context?.let { ctx ->
                                    val intent = Intent(this@TeachingLiveListFragment.context, LivePlayActivity::class.java)
                                    intent.putExtra("isVideoMain", false)
                                    // The ID is passed as a string under "livingId", the same
                                    // value given to handleCheckLive.
                                    intent.putExtra("livingId", livingInfo.ID.toString())
                                    ctx.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }

            it.vertical(2).adapter = livingAdapter
        }
    }

    /**
     * Stores the new type so later refresh and load-more requests use it, and reloads from the
     * first page.
     */
    fun refreshList(type: String) {
        pageIndex = 0
        this.type = type
        getLiveList(type)
    }

    /**
     * 获取授课直播列表
     */
    private fun getLiveList(type: String) {
        // All values are sent as strings, e.g. type "0", page 2, size 20 gives {type=0,
        // pageIndex=2, pageSize=20}.
        mViewModel.skillMyTeachingLives(hashMapOf("type" to type, "pageIndex" to pageIndex.toString(), "pageSize" to pageSize.toString()))
    }
    override fun createObserver() {
        // Tied to viewLifecycleOwner, so updates stop once onDestroyView has cleared the bindings.
        mViewModel.mSkillTeachingLivesResult.observe(viewLifecycleOwner) { mLiveListResult ->
            when (mLiveListResult) {
                is ViewState.Success -> {
                    val result = mLiveListResult.data
                    if (!result.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            _emptyBinding?.root?.gone()
                            mLivings.clear()
                            mLivings.addAll(result)
                            livingAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mLivings.addAll(result)
                            livingAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }

                        // With pageSize 20, a full page of 20 re-enables load-more, while a page
                        // of 7 marks the end of the list.
                        if (result.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page only marks no more data, and pageIndex keeps its incremented
                        // value.
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.visible()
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
                    toast(mLiveListResult.data.message)
                    // Rolls back the load-more increment so the same page is requested next time;
                    // page 0 stays at 0.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is ViewState.Error -> {
                    toast(mLiveListResult.error.errorMsg)
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is ViewState.TokenError -> {
                    toast(mLiveListResult.message)
                    // Shows the message and hands off to the login flow. The refresh indicators
                    // and pageIndex are left as they are.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the destroyed view hierarchy.
        _binding = null
        _emptyBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered in onDestroy, while registration happens in initView.
        eventBusUnregister()
    }

    /**
     * Delivered on the main thread. Login, attention and permission changes reload the current
     * type from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        if (event.eventType == EventCode.UPDATE_LOGIN_STATUS
            || event.eventType == EventCode.ATTENTION_STATE_UPDATE
            || event.eventType == EventCode.PERMISSION_STATE_UPDATE
        ) {
            refreshList(type)
        }
    }
    companion object {
        /**
         * Stores the type under "type" in the arguments, where initView reads it back.
         */
        fun newInstance(type: String): TeachingLiveListFragment {
            val fragment = TeachingLiveListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
