/*
 * Shows a two-column, paged grid of SpecialBean items and keeps its request filters in fields, so
 * refresh, load-more, retry and events repeat the same query. A request starts from initView,
 * refreshList or the refresh listeners and goes through getSpecialList to the view model. Results
 * come back through the observer in createObserver, which fills mBeans, sets the refresh layout's
 * finish states and switches the empty view on or off. pageIndex is shared state: callers set it
 * before a request, and the observer reads it to decide between replacing and appending. A LoadSir
 * loading callback and zero alpha hide the list until the first result or failure.
 */
package com.fenvoza.coaledu.module.special.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.databinding.FragmentChildSpecialBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.special.adapter.SpecialListAdapter
import com.fenvoza.coaledu.viewmodel.SpecialVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpecialListFragment : BaseVMFragment<SpecialVModel>() {

    companion object {
        /**
         * Passes the type string through the fragment arguments; initView reads it back under the
         * same key and uses "0" when the key is absent.
         */
        fun newInstance(type: String): SpecialListFragment {
            val fragment = SpecialListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentChildSpecialBinding? = null
    /**
     * These non-null accessors throw between onDestroyView, which clears the backing fields, and
     * the next initViewBinding.
     */
    private val binding: FragmentChildSpecialBinding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private val emptyBinding: LayoutEmptyDataBinding get() = _emptyBinding!!
    private lateinit var loadService: LoadService<Any>
    private var hasFirstShown = false
    private lateinit var specialAdapter: SpecialListAdapter
    /**
     * The adapter gets this list when it is built, and the observer changes it in place and then
     * notifies the adapter, so it must not be replaced.
     */
    private var mBeans = ArrayList<SpecialBean>()
    var pageIndex = 0
    var pageSize = 20
    /**
     * These hold the last-chosen filters. getSpecialList falls back to nowModuleType,
     * nowCatalogCode and nowSortType, and callers pass the rest explicitly.
     */
    var isCollected: String = ""
    var nowFree: String = ""
    var nowStatus: String = ""
    var nowStartTime: String = ""
    var nowEndTime: String = ""
    var nowSortType = 0
    private var nowModuleType = -1
    private var nowCatalogCode: String = ""
    override fun getLayoutId(): Int = R.layout.fragment_child_special

    override fun initViewBinding(view: View) {
        _binding = FragmentChildSpecialBinding.bind(view)
        _emptyBinding = binding.llEmptyData  // 提前赋值，后续可直接使用
        // 注册 LoadSir，传入刷新控件和重试事件
        loadService = LoadSir.getDefault().register(binding.refreshLayout) {
            // 点击重试时执行的操作
            getSpecialList(isCollected, nowFree, nowStatus, nowStartTime, nowEndTime)
        }
        // The loading callback stays up and the list stays invisible until the first result
        // calls showContentOnce.
        loadService.showCallback(LoadingCallback::class.java)
        binding.refreshLayout.alpha = 0f
        // The flag is reset for each view, so a recreated view fades in again on its first result.
        hasFirstShown = false
    }

    override fun initView() {
        // Without arguments, no first request is made here.
        arguments?.let {
            isCollected = it.getString("type", "0")
            binding.recyclerView.visible()
            emptyBinding.llEmptyData.gone()
            // The first request uses only the type; the free, status and time filters are empty
            // and the rest come from the stored defaults.
            getSpecialList(isCollected, "", "", "", "")
        }
        initRecycle()
        setRefresh()
        eventBusRegister(this)
    }

    private fun initRecycle() {
        binding.recyclerView?.apply {
            specialAdapter = SpecialListAdapter(requireContext(), mBeans, true)
            layoutManager = GridLayoutManager(requireContext(), 2)
            val spacingPx = UIUtils.dp2px(8f)
            // The span count of 2 matches the GridLayoutManager columns, with 8 dp converted to
            // pixels as the spacing.
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    spacingPx,
                    false
                )
            )
            adapter = specialAdapter
        }
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Refresh restarts at page 0, so the observer replaces mBeans instead of appending.
            pageIndex = 0
            getSpecialList(isCollected, nowFree, nowStatus, nowStartTime, nowEndTime)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more bumps the page before requesting; onRequestFailed undoes this, so 2 goes
            // to 3 and back to 2 on failure.
            pageIndex += 1
            getSpecialList(isCollected, nowFree, nowStatus, nowStartTime, nowEndTime)
        }
    }

    fun refreshList(
        mIsCollected: String,
        isFree: String,
        liveStatus: String,
        sTime: String,
        eTime: String,
        moduleType: Int = -1,
        catalogCode: String = "",
        sortType: Int = 0
    ) {
        // Every filter is stored before the request, so later refresh, load-more and retry repeat
        // this query.
        pageIndex = 0
        nowFree = isFree
        isCollected = mIsCollected
        nowStatus = liveStatus
        nowStartTime = sTime
        nowEndTime = eTime
        nowSortType = sortType
        nowModuleType = moduleType
        nowCatalogCode = catalogCode
        getSpecialList(
            mIsCollected,
            isFree,
            liveStatus,
            sTime,
            eTime,
            moduleType,
            catalogCode,
            sortType
        )
    }

    /**
     * The filters and sortType default to the stored ones, so retry, pull-to-refresh and load-more
     * keep the last chosen ones without passing them.
     */
    private fun getSpecialList(
        isCollected: String,
        isFree: String,
        signStatus: String,
        sTime: String,
        eTime: String,
        moduleType: Int = nowModuleType,
        catalogCode: String = nowCatalogCode,
        sortType: Int = nowSortType
    ) {
        // sortType 1 replaces the free filter with "1" and sends an empty orderBy and order. Any
        // other value keeps isFree and asks for PublishTime desc. For example, sortType 0 with
        // isFree "2" sends "2", "PublishTime", "desc".
        val type = if (sortType == 1) "1" else isFree
        val orderBy = if (sortType == 1) "" else "PublishTime"
        val order = if (sortType == 1) "" else "desc"
        // The page values are sent as strings, and an empty string sits between the time range and
        // moduleType.
        getMViewModel().getSpecialList(
            isCollected,
            type,
            signStatus,
            pageIndex.toString(),
            pageSize.toString(),
            sTime,
            eTime,
            "",
            moduleType,
            catalogCode,
            orderBy,
            order
        )
    }

    override fun createObserver() {
        // The observer is tied to viewLifecycleOwner, so it stops with the view whose binding
        // onDestroyView clears.
        getMViewModel().mSpecialListResult.observe(viewLifecycleOwner) { resp ->
            when (resp) {
                is ViewState.Success -> {
                    val bean = resp.data
                    // Both branches below need the list revealed first.
                    showContentOnce()
                    if (bean.data.isNullOrEmpty()) {
                        // An empty first page clears old items and shows the empty view with its
                        // login button hidden. An empty later page keeps the items and only ends
                        // load-more.
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            emptyBinding.llEmptyData.visible()
                            emptyBinding.btnLogin.gone()
                            emptyBinding.tvEmpty.text = "暂无数据"
                            mBeans.clear()
                            specialAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        }
                        // This runs for every empty result, first page or later, so there is
                        // nothing more to load.
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        // Page 0 replaces the items; later pages append to them.
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            emptyBinding.llEmptyData.gone()
                            mBeans.clear()
                            mBeans.addAll(bean.data)
                            specialAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mBeans.addAll(bean.data)
                            specialAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // A short page means the end. With pageSize 20, a page of 20 items keeps
                        // load-more on and a page of 7 turns it off. setNoMoreData(false) turns
                        // load-more back on after an earlier page hit the end.
                        if (bean.data.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    }
                }

                is ViewState.Loading -> {}
                is ViewState.Empty -> {}
                is ViewState.Fail -> {
                    // Failures stop the spinners and reveal content, then show the message in a
                    // toast.
                    onRequestFailed()
                    toast(resp.data.message)
                }

                is ViewState.Error -> {
                    onRequestFailed()
                    toast(resp.error.errorMsg)
                }

                is ViewState.TokenError -> {}
            }
        }
    }

    override fun onClick() {
        emptyBinding.btnLogin.click {
            ActivityManager.getInstance().toLogin()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The registration lasts until the fragment itself is destroyed, not just its view.
        eventBusUnregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // Login, attention and permission changes reload from page 0 with every stored filter;
        // other event types are ignored.
        when (event.eventType) {
            EventCode.UPDATE_LOGIN_STATUS, EventCode.ATTENTION_STATE_UPDATE, EventCode.PERMISSION_STATE_UPDATE -> {
                refreshList(
                    isCollected, nowFree, nowStatus, nowStartTime, nowEndTime,
                    moduleType = nowModuleType, catalogCode = nowCatalogCode, sortType = nowSortType
                )
            }
        }
    }

    private fun onRequestFailed() {
        // A failed later page steps pageIndex back, so the next load-more asks for it again.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        // Both are finished because the failed request may have come from either a refresh or a
        // load-more.
        binding.refreshLayout.finishLoadMore()
        // This also reveals the list after a failure, so the loading callback does not stay up.
        showContentOnce()
    }

    /**
     * This runs only once per view, so later pages and refreshes do not replay the
     * 180 ms fade-in.
     */
    private fun showContentOnce() {
        if (!hasFirstShown) {
            hasFirstShown = true
            // SuccessCallback makes LoadSir show the registered refresh layout itself.
            loadService.showCallback(com.kingja.loadsir.callback.SuccessCallback::class.java)
            binding.refreshLayout.animate().alpha(1f).setDuration(180).start()
        }
    }
}
