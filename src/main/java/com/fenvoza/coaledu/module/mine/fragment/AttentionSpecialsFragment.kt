/*
 * Shows a paged list of SpecialBean items in a refreshable RecyclerView and lets the user check
 * rows and cancel them while an edit mode is switched on from outside. initView binds the layout,
 * sets up the source filter, the adapter and the refresh listeners, then registers with EventBus.
 * Every reload goes through getListData, which sends pageIndex, pageSize and sourceType to
 * MineVModel; the mAttentionSpecialsResult observer replaces the list for page 0 and appends for
 * later pages. Edit, select-all and delete commands arrive as sticky EventBus events, and a delete
 * sends the checked IDs, whose response is handled by the mUserInfo observer.
 */
package com.fenvoza.coaledu.module.mine.fragment

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EditEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MineAttentionEvent
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListWithSourceFilterBinding
import com.fenvoza.coaledu.module.mine.adapter.AttentionSpecialListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttentionSpecialsFragment: BaseLazyVMFragment<MineVModel>() {

    /**
     * Zero-based page counter: refresh and filter changes reset it to 0, load-more increments it,
     * and a failed load steps it back so the next load-more asks for the same page again.
     */
    var pageIndex = 0
    private var searchName = ""
    /**
     * Also the last-page threshold: a response with fewer than pageSize items, e.g. 13 when
     * pageSize is 20, ends load-more.
     */
    var pageSize = 20
    /**
     * Rebuilt by getCheckDataId on each delete request and unset until the first one.
     */
    lateinit var mDeleteIdsList: MutableList<String>
    private var _binding: LayoutFragmentRecyclerListWithSourceFilterBinding? = null
    /**
     * Valid only between initView and onDestroyView; reading it outside that window throws because
     * of the non-null assertion.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    /**
     * Backing list handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged so the adapter sees the same instance.
     */
    private val mList = ArrayList<SpecialBean>()
    internal lateinit var mAdapter: AttentionSpecialListAdapter

    private fun safeBinding(block: (LayoutFragmentRecyclerListWithSourceFilterBinding) -> Unit) {
        _binding?.let { block(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list_with_source_filter
    }
    override fun createObserver() {
        mViewModel.apply {
            // Tied to viewLifecycleOwner, so the observer stops with the view and binding is set
            // whenever it runs.
            mAttentionSpecialsResult.observe(viewLifecycleOwner){
                when(it){
                    is ViewState.Success ->{
                        val entity = it.data
                        // A null or empty list counts as end of data; for page 0 it also clears
                        // the list and shows the empty view.
                        val nullData = (entity.data == null || entity.data.isEmpty())
                        if (!nullData) {
                            if (pageIndex == 0) {
                                // EDIT_ACCEPT_DATA is posted when the first page has data, and
                                // EDIT_NO_DATA when it is empty.
                                EventBus.getDefault().post(BaseEvent(EventCode.EDIT_ACCEPT_DATA))
                                binding.llEmptyData.root.gone()
                                binding.recyclerView.visible()
                                mList.clear()
                                mList.addAll(entity.data)
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishRefresh()
                            }else {
                                mList.addAll(entity.data)
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishLoadMore()

                            }
                            // A short page marks no more data; a full page re-enables load-more in
                            // case an earlier short page disabled it.
                            if (entity.data.size < pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }else {
                                binding.refreshLayout.setNoMoreData(false)
                            }
                        }else{
                            if (pageIndex == 0){
                                mList.clear()
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishRefresh()
                                binding.llEmptyData.root.visible()
                                binding.recyclerView.gone()
                                EventBus.getDefault().post(BaseEvent(EventCode.EDIT_NO_DATA))
                            }
                            // Runs for any page, so an empty later page stops load-more and leaves
                            // the shown list as it is.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    is ViewState.Empty -> {}
                    is ViewState.Fail -> {
                        // 获取数据失败的UI处理
                        if (pageIndex > 0) pageIndex--
                        binding.refreshLayout.finishRefresh()
                        // Both are finished because the failed request may have come from either a
                        // refresh or a load-more.
                        binding.refreshLayout.finishLoadMore()
                        toast(it.data.message)
                    }
                    is ViewState.Error -> {
                        // 异常
                        if (pageIndex > 0) pageIndex--
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        toast(it.error.errorMsg)
                    }

                    is ViewState.TokenError -> {
                        // token 失效，跳转登录
                        toast(it.message)
                        // Token errors skip the page rollback and go straight to the login screen.
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
            mUserInfo.observe(viewLifecycleOwner){
                when(it){
                    is ViewState.Success ->{
                        val entity = it.data
                        // The message is shown for every successful response before status is
                        // checked, so a status other than 1 only shows the toast.
                        toast(entity.message)
                        // Only status 1 counts as a completed cancel. It then leaves edit mode,
                        // reloads from the first page and posts DELETE_SUCCESS.
                        if (entity.status == 1){
                            mAdapter.isEdit = false
                            pageIndex = 0
                            getListData()
                            EventBus.getDefault().post(BaseEvent(EventCode.DELETE_SUCCESS))

                        }
                    }
                    is ViewState.Empty -> {}
                    is ViewState.Fail -> {
                        // 获取数据失败的UI处理
                        toast(it.data.message)
                    }
                    is ViewState.Error -> {
                        // 异常
                        toast(it.error.errorMsg)
                    }

                    is ViewState.TokenError -> {
                        // token 失效，跳转登录
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
        }
    }

    override fun initView() {
        // Binds to the view already inflated from getLayoutId instead of inflating a new one.
        _binding = LayoutFragmentRecyclerListWithSourceFilterBinding.bind(requireView())
        _emptyBinding = binding.llEmptyData
        addSourceFilterView()
        initRecycler()
        setRefresh()
        // Must run after initRecycler: with sticky subscribers, the latest matching event posted
        // earlier is delivered right after registering, and the handlers use mAdapter.
        eventBusRegister(this)

    }

    override fun onClick() {

    }
    /**
     * Sent as the type parameter; starts at "0" and is replaced by the key picked in the source
     * filter.
     */
    var sourceType = "0"
    private fun addSourceFilterView(){
        binding.sourceFilterView.apply {
            listener{
                update{
                    sourceType = it.key.toString()
                    pageIndex = 0
                    getListData()
                }
            }
            init()
        }
    }
    private fun setRefresh(){
        binding.refreshLayout.apply {
            setOnRefreshListener {
                pageIndex = 0
                getListData()
            }
            setOnLoadMoreListener {
                // Incremented before the request is sent; the Fail and Error branches decrement it
                // again.
                pageIndex++
                getListData()
            }
        }
    }
    private fun initRecycler(){
        binding.recyclerView.vertical()
        mAdapter = AttentionSpecialListAdapter(requireActivity(), mList).apply {
            listener{
                update {
                    // Each selection change in the adapter broadcasts whether every row is chosen
                    // and how many are, under SELECT_ALL_STATE_UPDATE.
                    EventBus.getDefault().post(
                        MineAttentionEvent(
                            EventCode.SELECT_ALL_STATE_UPDATE,
                            mAdapter.isAllChoose(),
                            mAdapter.selectCount()
                        )
                    )
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
    }
    internal fun getListData(){
        val map = hashMapOf(
            "searchName" to searchName,
            "type" to sourceType,
            "pageIndex" to "$pageIndex",
            "pageSize" to "$pageSize"
        )
        mViewModel.getMineAttentionSpecials(map)
    }

    /**
     * 获取用户选择的数据id
     */
    var id = ""
    /**
     * Walks mList in order, collects the IDs of checked rows and joins them with commas, e.g.
     * checked IDs 5, 9 and 12 give "5,9,12", one ID gives "5" and none gives an empty string,
     * which makes the delete handler send nothing.
     */
    private fun getCheckDataId(): String {
        val checkIDs = StringBuffer()
        mDeleteIdsList = ArrayList()
        for (bean in mList) {
            if (bean.isChecked) {
                mDeleteIdsList.add(bean.ID.toString())
            }
        }
        if (mDeleteIdsList == null || mDeleteIdsList.size == 0) {
            return checkIDs.toString()
        } else if (mDeleteIdsList.size == 1) {
            checkIDs.append(mDeleteIdsList.get(0))
        } else {
            for (index in 0 until mDeleteIdsList.size) {
                if (index == mDeleteIdsList.size - 1) {
                    checkIDs.append(mDeleteIdsList.get(index))
                } else {
                    checkIDs.append(mDeleteIdsList.get(index) + ",")
                }
            }
        }
        return checkIDs.toString()
    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent) {
        // EDIT_DATA shows the selection state in the adapter; CANCEL_EDIT_DATA also unchecks every
        // row so the next edit starts with nothing selected.
        if (baseEvent.eventType == EventCode.EDIT_DATA) {
            mAdapter!!.isEdit = true
            mAdapter!!.notifyDataSetChanged()
        } else if (baseEvent.eventType == EventCode.CANCEL_EDIT_DATA) {
            mAdapter!!.isEdit = false
            for (bean in mList) {
                bean.isChecked = false
            }
            mAdapter!!.notifyDataSetChanged()
        }else if(baseEvent.eventType == EventCode.ATTENTION_STATE_UPDATE){
            // An attention state change reported elsewhere reloads the list from the first page.
            pageIndex = 0
            getListData()
        }

    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(editEvent: EditEvent) {
        val resType = editEvent.resType
        // The delete request is sent only when at least one row is checked.
        if (editEvent.eventType == EventCode.DELETE_DATA) {
            id = getCheckDataId()
            if (id.isNotEmpty()) {
                setDeleteData(id, resType)
            }
        } else if (editEvent.eventType == EventCode.SELECT_ALL_DATA) {
            // Only events with resType "Special" touch this list; other resType values are
            // ignored.
            if (resType == "Special") {
                for (bean in mList) {
                    bean.isChecked = true
                }
                mAdapter!!.notifyDataSetChanged()
            }
        } else if (editEvent.eventType == EventCode.SELECT_CANCEL_ALL_DATA) {
            if (resType.equals("Special")) {
                for (bean in mList) {
                    bean.isChecked = false
                }
                mAdapter!!.notifyDataSetChanged()
            }
        }


    }
    /**
     * Only type "Special" sends a request, passing the comma-separated ID string with resourceType
     * SPECIAL.
     */
    private fun setDeleteData(id: String, type: String) {
        if (type.equals("Special")) {
            val map = hashMapOf(
                "resourceType" to "SPECIAL",
            )
            mViewModel.getCancelAttentionSpecial(id,map)

        }
    }

    override fun onDestroy() {
        // Unregisters at fragment destruction, pairing with the registration in initView.
        eventBusUnregister(this)
        super.onDestroy()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive; binding must not be read
        // after this until initView runs again.
        _binding = null
        _emptyBinding = null
    }
}
