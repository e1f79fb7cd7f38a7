/*
 * Shows a news home screen with an image banner on top and three vertical news lists, all filled
 * from one HomeVModel request. initView first starts that request and then builds the banner, the
 * refresh layout and the three adapters, each bound to its own backing list. createObserver feeds
 * every answer into those lists and the banner, then settles the refresh and load-more state from
 * the list sizes and pageIndex. onClick wires three "more" buttons that open
 * CoalDiscoverHomeActivity on a chosen tab.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.databinding.FragmentCoalHomeDiscoverBinding
import com.fenvoza.coaledu.module.main.activity.CoalDiscoverHomeActivity
import com.fenvoza.coaledu.module.main.adapter.CoalBannerAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalNewsAdapter
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.viewmodel.HomeVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

class CoalDiscoversFragment : BaseLazyVMFragment<HomeVModel>() {

    private lateinit var hyzxAdapter: CoalNewsAdapter
    private lateinit var tzgwAdapter: CoalNewsAdapter
    private lateinit var zxdtAdapter: CoalNewsAdapter


    /**
     * Counts load-more steps since the last pull-to-refresh; 0 means the latest request came from
     * initView or a refresh. The observer uses it to pick which refresh-layout call ends the
     * request.
     */
    private var pageIndex = 0

    private var _binding: FragmentCoalHomeDiscoverBinding? = null
    /**
     * Valid only between initViewBinding and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    override fun getLayoutId(): Int = R.layout.fragment_coal_home_discover

    override fun initViewBinding(view: View) {
        _binding = FragmentCoalHomeDiscoverBinding.bind(view)
    }

    override fun initView() {
        requestData()
        initRecycle()
    }

    private fun requestData() {
        mViewModel.getNewsHomeBanner_2()
    }


    private val zxdtArray = arrayListOf<BannerBean>()
    private val tzgwArray = arrayListOf<BannerBean>()
    private val hyzxArray = arrayListOf<BannerBean>()
    private val bannerList = arrayListOf<BannerBean>()

    /**
     * Set by each successful answer and read by the load-more listener, which ends loading at once
     * when it is false.
     */
    private var isMoreData = true
    private fun initRecycle() {
        val layoutParams = binding.bannerView.layoutParams
        layoutParams.width = UIUtils.getScreenWidth()
        // Keeps a fixed aspect ratio, for example a 1080 px wide screen gives 1080 / 2.26 =
        // 477.87, truncated to 477 px high.
        layoutParams.height = (layoutParams.width / 2.26).toInt()
        binding.bannerView.layoutParams = layoutParams

        val statusBarHeight = UIUtils.getStatusBarHeight(requireContext())
        // Extra top space is the status bar plus 44 dp minus 56 dp, never below zero: a 24 dp
        // status bar gives 12 dp, so the margin set below becomes 28 dp.
        val topMargin =0.coerceAtLeast(statusBarHeight + UIUtils.dp2px(44f) - UIUtils.dp2px(56f))

        val params = binding.bannerView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = UIUtils.dp2px(16f) + topMargin
        binding.bannerView.layoutParams = params

        binding.bannerView.setAdapter(CoalBannerAdapter())
        binding.bannerView.setIndicatorVisibility(View.GONE)
        binding.bannerView.setRevealWidth(UIUtils.dp2px(8))
        binding.bannerView.setPageMargin(UIUtils.dp2px(8))
        binding.bannerView.setScrollDuration(1500)
        binding.bannerView.setPageStyle(2, 1.0f)
        binding.bannerView.setLifecycleRegistry(lifecycle)
        // position indexes bannerList, the same list handed to refreshData, so the two stay in
        // step; the empty check covers clicks before any banner data has arrived.
        binding.bannerView.setOnPageClickListener { view: View?, position: Int ->
            if (bannerList.isNotEmpty()) {
                CommonUtil.bannerJumpTo(requireContext(), bannerList[position])
            }
        }
        binding.bannerView.create()

        binding.refreshLayout.setOnRefreshListener {
            // Resets paging so the observer treats the answer as a fresh load and clears any
            // no-more-data state.
            pageIndex = 0
            requestData()
        }

        // When a previous answer showed no list reaching 10 items, the footer closes without
        // sending a request or changing pageIndex.
        binding.refreshLayout.setOnLoadMoreListener {
            if (isMoreData) {
                pageIndex++
                requestData()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        //中心动态
        zxdtAdapter = CoalNewsAdapter(requireContext(), zxdtArray)
        binding.recycleDt.vertical().setAdapter(zxdtAdapter)
        //通知公文
        tzgwAdapter = CoalNewsAdapter(requireContext(), tzgwArray)
        binding.recycleGw.vertical().setAdapter(tzgwAdapter)
        //行业资讯
        hyzxAdapter = CoalNewsAdapter(requireContext(), hyzxArray)
        binding.recycleZx.vertical().setAdapter(hyzxAdapter)
    }


    override fun createObserver() {
        mViewModel.newsHomeBanner.observe(viewLifecycleOwner) { it ->
            if (it !is ViewState.Loading) {
                // Every finished state, whether success, failure, error, empty or token error,
                // ends the pull-to-refresh indicator. Only Loading leaves it running.
                binding.refreshLayout.finishRefresh()
            }
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    // The request carries no page: each answer is the whole document, so it
                    // replaces the three lists, on a load-more too.
                    zxdtArray.clear()
                    tzgwArray.clear()
                    hyzxArray.clear()
                    if (!data.zxdt.isNullOrEmpty()) {//中心动态
                        zxdtArray.addAll(data.zxdt)
                        zxdtAdapter.notifyDataSetChanged()
                    }
                    if (!data.tzgw.isNullOrEmpty()) {//通知公文
                        tzgwArray.addAll(data.tzgw)
                        tzgwAdapter.notifyDataSetChanged()
                    }

                    if (!data.hyzx.isNullOrEmpty()) {//行业资讯
                        hyzxArray.addAll(data.hyzx)
                        hyzxAdapter.notifyDataSetChanged()
                    }
                    // Banners are replaced only when the answer carries some, so an answer without
                    // them keeps the banners already shown.
                    if (!data.zxdt_lb.isNullOrEmpty()) {
                        bannerList.clear()
                        bannerList.addAll(data.zxdt_lb ?: arrayListOf())
                        binding.bannerView.refreshData(bannerList)
                    }

                    // More data is assumed unless all three lists hold fewer than 10 items. Sizes
                    // 3, 12 and 0 give true, because 12 is not below 10. Sizes 9, 9 and 0 give
                    // false. A null list counts as 0.
                    isMoreData = !(((data.zxdt?.size ?: 0) < 10) && ((data.tzgw?.size
                        ?: 0) < 10) && ((data.hyzx?.size ?: 0) < 10))
                    // After a first load or a refresh the footer is re-enabled; after a load-more
                    // it closes either normally or in its no-more-data form.
                    if (pageIndex == 0) {
                        binding.refreshLayout.setNoMoreData(false)
                    } else {
                        if (!isMoreData) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                }

                is ViewState.Fail -> {
                    // Undoes the increment made by the load-more listener so the next attempt
                    // reuses the same page number; a failed refresh only shows the message.
                    if (pageIndex > 0) {
                        pageIndex--
                        binding.refreshLayout.finishLoadMore()
                    }
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    if (pageIndex > 0) {
                        pageIndex--
                        binding.refreshLayout.finishLoadMore()
                    }
                    toast(it.error.errorMsg)
                }
                is ViewState.Empty -> {
                }
                is ViewState.TokenError -> {
                    // Shows the server message and then hands off to the login flow.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }

                else -> {}
            }

        }

    }

    companion object {

        /**
         * Passed as the EXTRA_DEFAULT_TAB_TITLE value, so the opened screen gets the exact tab
         * title text to preselect.
         */
        const val TAB_TITLE_ZXDT = "中心动态"
        const val TAB_TITLE_TZGW = "通知公文"
        const val TAB_TITLE_HYZX = "行业资讯"
    }

    override fun onClick() {


        binding.txtZxMore.click {
            val intent = Intent(activity, CoalDiscoverHomeActivity::class.java)
            // The three handlers differ only in this title; the !! throws if toBundle returns
            // null.
            intent.putExtras(arrayOf("EXTRA_DEFAULT_TAB_TITLE" to TAB_TITLE_ZXDT).toBundle()!!)
            startActivity(intent)
        }
        binding.txtGwMore.click {
            val intent = Intent(activity, CoalDiscoverHomeActivity::class.java)
            intent.putExtras(arrayOf("EXTRA_DEFAULT_TAB_TITLE" to TAB_TITLE_TZGW).toBundle()!!)
            startActivity(intent)
        }

        binding.txtHyMore.click {
            val intent = Intent(activity, CoalDiscoverHomeActivity::class.java)
            intent.putExtras(arrayOf("EXTRA_DEFAULT_TAB_TITLE" to TAB_TITLE_HYZX).toBundle()!!)
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive; any callback touching binding
        // after this point throws.
        _binding = null
    }
}
