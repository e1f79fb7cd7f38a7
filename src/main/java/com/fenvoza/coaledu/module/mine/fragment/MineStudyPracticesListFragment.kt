/*
 * Shows a paged, searchable list of study practice items inside a pull-to-refresh layout. initView
 * wires the adapter, the refresh and load-more listeners and a LoadSir wrapper, then requests page
 * 0. Each request is built from the shared pageIndex, pageSize and nowSName fields. Results come
 * back through the observer in createObserver, which replaces the list on page 0, appends on later
 * pages, and switches the empty view and the no-more-data footer. Failures step pageIndex back
 * through onLoadFailed, and showContent undoes the hidden state that forceShowLoading sets.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import android.view.View
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.StudyPractiseBean
import com.fenvoza.coaledu.bean.StudyPractiseListBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingBinding
import com.fenvoza.coaledu.module.mine.adapter.MineStudyRuleListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class MineStudyPracticesListFragment : BaseVMFragment<MineVModel>() {

    /**
     * Nullable backing field so the view can be released in onDestroyView; binding throws if it is
     * read before initViewBinding or after onDestroyView.
     */
    private var _binding: LayoutFragmentRecyclerListPaddingBinding? = null
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    /**
     * Not reset in onDestroyView, so a recreated view gets no fade-in.
     */
    private var hasFirstShown = false

    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list_padding

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun onClick() {

    }
    /**
     * Zero-based page number sent to the server; 0 means the list is rebuilt, and any higher value
     * means the new items are appended.
     */
    var pageIndex = 0
    lateinit var lAdapter: MineStudyRuleListAdapter
    /**
     * Passed to the adapter when it is built; every change to it is followed by
     * notifyDataSetChanged.
     */
    private var mLivings = ArrayList<StudyPractiseBean>()
    /**
     * Also the end-of-data threshold: a page with fewer than 20 items marks the list as finished.
     */
    var pageSize = 20
    /**
     * Search text sent as searchName; it stays empty until refreshList sets it.
     */
    var nowSName = ""

    private var loadService: LoadService<*>? = null
    override fun initView() {
        initRecycle()
        setRefresh()
        // The block runs when the user taps retry on a LoadSir callback page, and restarts loading
        // from page 0.
        loadService = LoadSir.getDefault().register(binding.refreshLayout) {
            pageIndex = 0
            getListData()
        }
        getListData()
    }

    private fun setRefresh(){
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; if the request fails, onLoadFailed steps it
            // back. E.g. load-more from 1 makes 2, a failure returns it to 1, and the next pull
            // asks for 2 again.
            pageIndex ++
            getListData()
        }
    }

    /**
     * Starts a new search from the first page; the key is kept for later refresh and load-more
     * requests.
     */
    fun refreshList(key: String){
        pageIndex = 0
        nowSName = key
        getListData()
    }
    private fun getListData(){
        // type is sent as the fixed value "0,1", and pageIndex and pageSize are sent as strings.
        val map = hashMapOf(
            "searchName" to nowSName,
            "type" to "0,1",
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.getMineStudyPractises(map)
    }

    private fun initRecycle(){
        binding.recyclerView?.vertical()?.adapter = MineStudyRuleListAdapter(context!!,mLivings).also { lAdapter=it }
    }

    override fun createObserver() {
        mViewModel.mMineStudyPractisesResult.observe(viewLifecycleOwner) { resultState ->
            when (resultState) {
                is ViewState.Success -> {

                    val page = resultState.data as StudyPractiseListBean
                    showContent()
                    // A null or empty page is handled in the else branch, so page.data is
                    // non-empty from here on.
                    if (page.data?.isNotEmpty()==true){
                        // Page 0 replaces the whole list and ends the pull-to-refresh; later pages
                        // append and end the load-more.
                        if (pageIndex == 0){
                            _emptyBinding?.root?.gone()
                            binding.recyclerView.visible()
                            mLivings.clear()
                            mLivings.addAll(page.data)
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        }else{
                            mLivings.addAll(page.data)
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // A short page means there is nothing further, e.g. 13 of 20 items
                        // disables load-more; a full page of 20 keeps load-more open because the
                        // next page may still have items.
                        if (page.data.size < pageSize){
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        }else{
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    }else{
                        if (pageIndex == 0){
                            mLivings.clear()
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            _emptyBinding?.root?.visible()
                            binding.recyclerView.gone()
                        }
                       // Runs for every empty page, so an empty later page stops load-more; e.g.
                       // an empty page 3 after a full page 2 leaves pageIndex at 3.
                       binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    // Fail and Error both reveal the list again and end any running indicator
                    // before they show the message.
                    onLoadFailed()
                    resultState.data.message.toast()
                }
                is ViewState.Error -> {
                    onLoadFailed()
                    resultState.error.errorMsg.toast()
                }
                is ViewState.TokenError -> {
                    resultState.message.toast()
                    (ActivityManager.getInstance().toLogin())
                }
                else -> {}
            }
        }
    }
    /**
     * Drops both bindings so the fragment keeps no reference to the destroyed view; the observer
     * is tied to viewLifecycleOwner, so it stops delivering results at the same point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
    }

    /**
     * Shows the LoadSir loading page and reloads from page 0; it does nothing if called before
     * initView has registered loadService.
     */
    fun forceShowLoading() {
        val service = loadService ?: return
        service.showCallback(LoadingCallback::class.java)
        // Hides the list until showContent sets alpha back to 1 on the next result.
        binding.refreshLayout.alpha = 0f
        pageIndex = 0
        getListData()
    }

    /**
     * Called for Success, Fail and Error results; it swaps the LoadSir page for the content and
     * undoes the zero alpha set by forceShowLoading.
     */
    private fun showContent() {
        loadService?.showCallback(SuccessCallback::class.java)
        // 首次显示时做一次 180ms 渐显，后续不重复动画
        if (!hasFirstShown) {
            hasFirstShown = true
            binding.refreshLayout.animate()
                .alpha(1f)
                .setDuration(180)
                .start()
        } else {
            binding.refreshLayout.alpha = 1f
        }
    }

    /**
     * Ends both indicators because it cannot tell whether a refresh or a load-more was running;
     * only load-more pages are stepped back, so page 0 stays 0.
     */
    private fun onLoadFailed() {
        showContent()
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (pageIndex > 0) pageIndex--
    }

    companion object {
        /**
         * The arguments bundle is left empty, and nothing is read back from it.
         */
        fun newInstance() = MineStudyPracticesListFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
