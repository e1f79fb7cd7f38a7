/*
 * Shows a paged list of course notes of one type inside a pull-to-refresh layout. initView binds
 * the view, reads the type argument, wires the adapter and the refresh and load-more listeners,
 * requests page 0 and registers for EventBus events. Each request sends the shared type, pageIndex
 * and pageSize. The observer in createObserver replaces the list on page 0, appends on later
 * pages, and switches between the list and the empty view. Fail and Error step pageIndex back, and
 * a DELETE_NOTE event reloads the first page.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListBinding
import com.fenvoza.coaledu.module.mine.adapter.CourseNoteAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoteListFragment : BaseLazyVMFragment<MineVModel>(){

    override fun getLayoutId() = R.layout.layout_fragment_recycler_list

    /**
     * Nullable so onDestroyView can release the view; binding throws if it is read before initView
     * or after onDestroyView.
     */
    private var _binding: LayoutFragmentRecyclerListBinding? = null
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null

    // Runs the block only while the view binding is still alive
    private fun safeBinding(block: (LayoutFragmentRecyclerListBinding) -> Unit) {
        _binding?.let { block(it) }
    }

    override fun createObserver() {
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed and
        // _binding has been cleared.
        mViewModel.mMine.observe(viewLifecycleOwner, Observer { resultState ->
            when (resultState) {
                is ViewState.Success -> {
                    val page = resultState.data as MineBean
                    // A null or empty page goes to the else branch, so page.data is non-empty
                    // here.
                    if (page.data?.isNotEmpty()==true){
                        // Page 0 replaces the whole list and hides the empty view; later pages
                        // only append and finish the load-more.
                        if (pageIndex == 0){
                            _emptyBinding?.root?.gone()
                            binding.recyclerView.visible()
                            mList.clear()
                            mList.addAll(page.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        }else{
                            mList.addAll(page.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // E.g. 7 items with pageSize 20 disables load-more; exactly 20 keeps it
                        // open, and an empty next page then closes it through the else branch.
                        if (page.data.size < pageSize){
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        }else{
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    }else{
                        if (pageIndex == 0){
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            _emptyBinding?.root?.visible()
                            binding.recyclerView.gone()
                        }
                        // Reached for every empty page; on a later page the list and pageIndex are
                        // left as they are, e.g. pageIndex stays 3 after an empty page 3.
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    resultState.data.message.toast()
                    // Steps back the page advanced by the load-more listener, so retrying
                    // load-more asks for the same page; both indicators are finished because
                    // either one may be running.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                }
                is ViewState.Error -> {
                    resultState.error.errorMsg.toast()
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                }
                is ViewState.TokenError ->{
                    resultState.message.toast()
                    (ActivityManager.getInstance().toLogin())
                }
                else -> {}
            }
        })
    }


    companion object {
        /**
         * The type defaults to "0" and is stored under "type", which is the same key and default
         * that initView reads back.
         */
        fun newInstance(type:String = "0") = NoteListFragment().apply {
            arguments = Bundle().apply {
                putString("type",type)
            }
        }
    }

    override fun onClick() {

    }

    /**
     * Zero-based page number; 0 replaces the list, and any higher value appends to it.
     */
    private var pageIndex = 0
    private lateinit var mAdapter: CourseNoteAdapter
    private var mList = ArrayList<MineDataBean>()
    /**
     * Sent to the server as the page size, and also used as the full-page threshold that keeps
     * load-more open.
     */
    private var pageSize = 20
    private var type = "0"

    override fun initView() {
        // Binds from requireView, so initView must run only after the view has been created.
        _binding = LayoutFragmentRecyclerListBinding.bind(requireView())
        _emptyBinding = binding.llEmptyData
        // Falls back to "0" when no arguments were set, which matches the default in newInstance.
        type = arguments?.getString("type") ?: "0"
        initRecycler()
        setRefresh()
        getListData()
        // Registered after the first page request is sent and unregistered in onDestroy rather
        // than onDestroyView, so events can arrive while the view is gone.
        eventBusRegister()
    }
    private fun setRefresh(){
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, and the Fail and Error branches step it
            // back if the request fails.
            pageIndex ++
            getListData()
        }
    }
    private fun initRecycler() {
        binding.recyclerView.vertical().adapter = CourseNoteAdapter(requireContext(),mList).also { mAdapter=it }
    }

    private fun getListData(){
        // Unlike the practice list, this request sends no search text; type comes from the
        // fragment arguments.
        val map = hashMapOf(
            "type" to this.type,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.getMineCourseNote(map)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
    }

    /**
     * MAIN delivers events on the main thread, so resetting pageIndex cannot race with the refresh
     * listeners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        when(event.eventType){
            // DELETE_NOTE reloads from the first page with the current type.
            EventCode.DELETE_NOTE ->{
                pageIndex = 0
                getListData()
            }
        }
    }
    /**
     * Unregisters before super.onDestroy, which pairs with the registration made in initView.
     */
    override fun onDestroy() {
        eventBusUnregister()
        super.onDestroy()

    }
}
