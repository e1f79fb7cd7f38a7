/*
 * Shows one page-by-page list of orders, filtered by the status argument and an optional time
 * range, and lets the user pay for an order through WeChat or cancel it. initView builds the
 * adapter over mLivings, wires pull-to-refresh and load-more, and asks the view model for the
 * first page. The three LiveData observed in createObserver carry the results back: list pages
 * replace or extend mLivings, a pay result launches the WeChat client, and a successful cancel
 * reloads from the first page. pageIndex and the stored time range are shared by the listeners,
 * refresh() and the observers, and each list result is read against whatever pageIndex holds when
 * it arrives.
 */
package com.fenvoza.coaledu.module.pay.fragment

import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.OrderBean
import com.fenvoza.coaledu.bean.SubmitOrderBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListBinding
import com.fenvoza.coaledu.module.mine.adapter.OrderListAdapter
import com.fenvoza.coaledu.viewmodel.PayVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.base.ThirdConstant
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

class OrderListFragment : BaseVMFragment<PayVModel>() {

    companion object {
        /**
         * The type is stored under "status"; getListData and initRecycle read it back and use "01"
         * when it is absent.
         */
        fun newInstance(type: String) =
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putString("status", type)
                }
            }
    }

    /**
     * Assigned in initRecycle, which initView runs before the first request, so the list observer
     * can notify it.
     */
    lateinit var lAdapter: OrderListAdapter

    private var _binding: LayoutFragmentRecyclerListBinding? = null
    /**
     * Valid only between initViewBinding and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!


    private var _emptyBinding: LayoutEmptyDataBinding? = null


    /**
     * Zero-based page sent to the server as a string; 0 means the result replaces the list, and
     * any higher value means it is appended.
     */
    var pageIndex = 0

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private var mLivings: ArrayList<OrderBean> = ArrayList()

    var pageSize:Int = 20

    /**
     * Hold the last range given to refresh(), so pull-to-refresh, load-more and the reload after a
     * cancel keep the same filter.
     */
    private var nowSTime = ""
    private var nowETime = ""

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun initView() {
        initRecycle()
        setRefresh()
        getListData()
        binding.lRoot.setBackgroundColor(UIUtils.getColor(R.color.c_F7F7F7))
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData(nowSTime, nowETime)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The counter moves before the request; if it fails, onRequestFailed moves it back.
            pageIndex++
            getListData(nowSTime, nowETime)
        }
    }

    override fun onClick() {

    }

    override fun createObserver() {
        getMViewModel().mOrderListResult.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Success -> {
                    val any = viewState.data
                    // A null or empty data list falls through to the else branch.
                    if (any.data?.isNotEmpty() == true) {
                        if (pageIndex == 0) {
                            _emptyBinding?.root?.gone()
                            binding.recyclerView.visible()
                            mLivings.clear()
                            mLivings.addAll(any.data)
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mLivings.addAll(any.data)
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // A short page is taken as the last one: with pageSize 20, a page of 13
                        // rows turns load-more off, while a full page of 20 turns it back on.
                        if (any.data.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears the rows and shows the empty layout; an empty
                        // later page keeps the loaded rows and only stops load-more.
                        if (pageIndex == 0) {
                            mLivings.clear()
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            _emptyBinding?.root?.visible()
                            binding.recyclerView.gone()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    // Fail and Error both roll back paging and stop the spinners before showing
                    // the message.
                    onRequestFailed()
                    toast(viewState.data.message)
                }
                is ViewState.Error -> {
                    onRequestFailed()
                    toast(viewState.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(viewState.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }


        getMViewModel().mPayOrderByWxResult.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Success -> {
                    val data = viewState.data
                    sendPayToWx(data)
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    toast(viewState.data.message)
                }
                is ViewState.Error -> {
                    toast(viewState.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(viewState.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        getMViewModel().mCancelOrderResult.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Success -> {
                    val rest = viewState.data
                    // Only status "1" counts as a successful cancel; the list then reloads from
                    // page 0 with the current range so the change shows. Any other status only
                    // shows the message.
                    if (rest.status == "1") {
                        pageIndex = 0
                        getListData(nowSTime, nowETime)
                    } else {
                        toast(rest.message)
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    toast(viewState.data.message)
                }
                is ViewState.Error -> {
                    toast(viewState.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(viewState.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    // 获取列表数据
    private fun getListData(sTime: String = "", eTime: String = "") {
        val status = arguments?.getString("status")
        getMViewModel().getOrderList(status ?: "01", pageIndex.toString(), pageSize.toString(), sTime, eTime)
    }

    /**
     * Public entry point for a new time range: it resets paging and stores the range so later
     * refreshes and pages reuse it.
     */
    fun refresh(sTime: String = "", eTime: String = "") {
        pageIndex = 0
        nowSTime = sTime;
        nowETime = eTime
        getListData(sTime, eTime)
    }

    /**
     * 初始化RecycleView
     */
    private fun initRecycle() {
        binding.recyclerView?.run {
            // context!! throws if the fragment is not attached. In the pay and cancel callbacks,
            // `it` is a row position used to index mLivings.
            lAdapter = OrderListAdapter(context!!, mLivings).apply {
                listener {
                    pay {
                        XPopup.Builder(this@OrderListFragment.context)
                            .asBottomList(
                                "请选择支付方式",
                                arrayOf<String>(
                                    "微信支付"
                                )
                            ) { position, _ ->
                                when (position) {
                                    // The menu has one entry, so position 0 is the only case
                                    // handled; the result arrives through mPayOrderByWxResult.
                                    0 -> getMViewModel().orderPayByWx(mLivings[it].orderID, "WechatPayApp")
                                }
                            }
                            .show()
                    }

                    cancel {
                        // The confirm action sends the order id as a string, and
                        // mCancelOrderResult handles the result; the cancel button has no
                        // listener.
                        XPopup.Builder(activity)
                            .asConfirm("提示", "是否确定取消该订单？", "取消", "确定",
                                {
                                    getMViewModel().orderCancel(mLivings[it].orderID.toString())
                                }, null, false, R.layout.pop_normal_center_confirm
                            ).show()
                    }
                }
            }
            val status = arguments?.getString("status")
            // Only status "00" sets isComplete; a missing status counts as "01" and leaves it
            // unset.
            if ("00" == (status ?: "01")) {
                lAdapter.isComplete = true
            }
            this.vertical().adapter = lAdapter
        }
    }

    /**
     * 调起微信支付
     */
    private fun sendPayToWx(bean: SubmitOrderBean) {
        // A WeChat API object is created and registered with the app id on every payment, before
        // the install check and the send.
        val mWxApi = WXAPIFactory.createWXAPI(context, null)
        mWxApi.registerApp(ThirdConstant.WX_APPID)

        // Without the WeChat client installed, the user only gets a toast and no request is sent.
        if (!mWxApi.isWXAppInstalled) {
            toast(UIUtils.getString(R.string.pay_uninstall_wx_client))
            return
        }

        // The signed fields from the server are copied into PayReq one by one, but appId comes
        // from ThirdConstant. `package` needs backticks because it is a Kotlin keyword.
        val order = bean.paymentURL
        val request = PayReq()
        request.appId = ThirdConstant.WX_APPID
        request.packageValue = order.`package`
        request.sign = order.sign
        request.partnerId = order.partnerid
        request.prepayId = order.prepayid
        request.timeStamp = order.timestamp
        request.nonceStr = order.noncestr
        mWxApi.sendReq(request)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers are bound to viewLifecycleOwner, so they stop with the view; dropping both
        // bindings here keeps no reference to the destroyed views.
        _binding = null
        _emptyBinding = null
    }

    /**
     * Called only from the Fail and Error branches of the list observer. It finishes both refresh
     * and load-more, because it cannot tell which of them started the request.
     */
    private fun onRequestFailed() {
        // A failed later page steps pageIndex back, so the next load-more asks for it again.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }
}
