/*
 * Sends order and payment requests and reports each outcome through its own LiveData of ViewState.
 * Each public method builds a parameter map, calls the shared RequestApi with the device info
 * string, and passes the call to a ZViewModel helper or to launchWork. Observers read results from
 * the matching LiveData field, and the methods are independent of one another.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.OrderListBean
import com.fenvoza.coaledu.bean.PreviewOrderBean
import com.fenvoza.coaledu.bean.SubmitOrderBean
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

class PayVModel : ZViewModel() {

    // 获取设备信息
    val deviceInfo: String = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
    /**
     * The device info string and this service are read once, when the ViewModel is created, and
     * every request below reuses them.
     */
    val api: RequestApi = RetrofitClient.instance.service
    val mPreviewOrderResult = MutableLiveData<ViewState<PreviewOrderBean>>()
    val mSubmitOrderResult = MutableLiveData<ViewState<SubmitOrderBean>>()
    val mOrderListResult = MutableLiveData<ViewState<OrderListBean>>()
    val mCancelOrderResult = MutableLiveData<ViewState<BaseBean<Any>>>()
    val mPayOrderByWxResult = MutableLiveData<ViewState<SubmitOrderBean>>()

    /***
     * 微信支付
     */
    fun orderPayByWx(id: String, payType: String) {
        from(mPayOrderByWxResult) {
            api.payOrderByWx(id, deviceInfo, mapOf(Pair("paymentType", payType)))
        }
    }

    /***
     * 订单取消
     */
    fun orderCancel(id: String) {
        allFrom(mCancelOrderResult) {
            // The "ids" key carries the single id passed in.
            api.orderCancel(deviceInfo, mapOf(Pair("ids", id)))
        }
    }

    /***
     * 获取订单列表
     */
    fun getOrderList(status: String, index: String, size: String,startOrderTime:String="",endOrderTime:String="") {
        viewModelScope.launch {
            val data = runCatching {
                // This sets the loading state directly, since viewModelScope runs on the main
                // dispatcher. Because it is inside runCatching, a failure here also ends up in the
                // Result given to launchWork.
                mOrderListResult.value = ViewState.onNetLoading()
                // Both time keys are always sent, even at their empty defaults, unlike the
                // optional keys in submitOrder.
                api.getOrderList(deviceInfo, mapOf(
                    Pair("status", status),
                    Pair("pageIndex", index),
                    Pair("pageSize", size),
                    Pair("startOrderTime", startOrderTime),
                    Pair("endOrderTime", endOrderTime))
                )
            }
            launchWork(data, mOrderListResult)
        }
    }

    /***
     * 订单预览
     */
    fun previewOrder(id: String, goodType: String) {
        from(mPreviewOrderResult) {
            api.previewOrder(id, deviceInfo, mapOf(Pair("goodsType", goodType)))
        }
    }

    /***
     * 订单提交
     */
    fun submitOrder(
        id: String,
        goodType: String,
        payType: String = "",
        usePoint: String = ""
    ) {
        // Optional keys are added only when non-empty. For example, submitOrder("7", "1") sends
        // only goodsType, and passing payType "2" adds paymentType.
        val map = mutableMapOf(Pair("goodsType", goodType))
        if (payType.isNotEmpty()) {
            map["paymentType"] = payType
        }
        if (usePoint.isNotEmpty()) {
            map["usePoints"] = usePoint
        }
        from(mSubmitOrderResult) {
            api.submitOrder(id, deviceInfo, map)
        }
    }
}
