/*
 * An order confirmation screen that reads "id" and "type" from the launching intent and asks
 * PayVModel to preview the order. It renders the goods, prices, discount and points from the
 * returned PreviewOrderBean. The user picks WeChat (mode 0) or points (mode 1), and the order
 * button calls submitOrder, with isSubmitFinish blocking a second submit while one is pending. A
 * submit result that still needs payment is handed to the WeChat SDK as a PayReq, and the outcome
 * is handled in onMessageEvent, which either posts BaseEvent(25) and finishes or refreshes the
 * preview. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.fenvoza.coaledu.module.pay.activity

import android.graphics.Paint
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.OrderGoodBean
import com.fenvoza.coaledu.bean.PreviewOrderBean
import com.fenvoza.coaledu.bean.SubmitOrderBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.WXPayEvent
import com.fenvoza.coaledu.databinding.ActivityOrderEnterBinding
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.PayVModel
import com.fenvoza.module.base.ThirdConstant
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawLeft
import com.fenvoza.module.ext.drawRight
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.visible
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderEnterActivity : LoadingVMActivity<PayVModel>() {
    override fun getLayoutId(): Int = R.layout.activity_order_enter
    /**
     * Inflated and set as the content view in initView, so every other member may touch it only
     * after initView has run.
     */
    private lateinit var binding: ActivityOrderEnterBinding
    lateinit var loadService: LoadService<*>
    /**
     * The last successful preview; it stays null until the first Success, so the click handlers
     * that use pBean?.let do nothing before then.
     */
    private var pBean: PreviewOrderBean? = null
    private var nowGood: OrderGoodBean? = null

    /**
     * Both id and type come from the intent; if either is empty, no preview is ever requested,
     * neither here nor on retry, payment failure or re-login.
     */
    private var id: String = ""
    private var type: String = ""

    /**
     * True from the moment a submit is sent until its result is observed; while it is true,
     * further taps on the order button only show a toast.
     */
    private var isSubmitFinish = false
    /**
     * State of the points checkbox, which defaults to checked; it survives preview reloads because
     * loadInfo only reads it.
     */
    private var nowScoreCheck = true
    private var nowPayType = 0 // 支付模式：0微信 1积分

    override fun initView() {
        binding = ActivityOrderEnterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        binding.layoutTitle.llRightShare.invisible()
        binding.layoutTitle.tvHeadTitle.text = "确认购买"
        binding.layoutTitle.tvHeadTitle.textColor(R.color.black)

        // Assigning paintFlags replaces any flags already on the view with just these two, giving
        // the original price a strike-through.
        binding.txtOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        id = intent.getStringExtra("id") ?: ""
        type = intent.getStringExtra("type") ?: ""

        if (id.isNotEmpty() && type.isNotEmpty()) {
            mViewModel.previewOrder(id, type)
        }
        eventBusRegister()
        // The retry callback that LoadSir runs from its error or empty page repeats the same
        // guarded preview request.
        loadService = LoadSir.getDefault().register(binding.lContent) {
            if (id.isNotEmpty() && type.isNotEmpty()) {
                mViewModel.previewOrder(id, type)
            }
        }
    }

    override fun createObserver() {
        // parseState runs first for every state, so the LoadSir page is switched before the bean
        // is rendered or a toast is shown.
        mViewModel.mPreviewOrderResult.observe(this, { state ->
            parseState(state, loadService)
            if (state is ViewState.Success) {
                val data = state.data
                if (data is UserBean) {
                    // An otherDeviceLogin value of 1 sends the user to the login screen.
                    if (1 == data.otherDeviceLogin) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val bean = state.data as PreviewOrderBean
                pBean = bean
                loadInfo(bean)
            } else if (state !is ViewState.Empty) {
                if (state is ViewState.Fail) {
                    toast(state.data.message)
                } else if (state is ViewState.Error) {
                    toast(state.error.errorMsg)
                } else if (state is ViewState.TokenError) {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })
        // The loading dialog was opened by the order button, so it is dismissed for every result
        // before the state is examined.
        mViewModel.mSubmitOrderResult.observe(this, { state ->
            dismissLoading()
            if (state is ViewState.Success) {
                val data = state.data as SubmitOrderBean
                isSubmitFinish = false
                // A needPayStatus of 1 means WeChat must still collect money; any other value is
                // treated as a finished order, so BaseEvent(25) is posted and the screen closes.
                if (1 == data.needPayStatus) {
                    sendPayToWx(data)
                } else {
                    EventBus.getDefault().post(BaseEvent(25))
                    finish()
                }
            } else if (state !is ViewState.Empty) {
                if (state is ViewState.Fail) {
                    toast(state.data.message)
                } else if (state is ViewState.Error) {
                    toast(state.error.errorMsg)
                } else {
                    if (state is ViewState.TokenError) {
                        toast(state.message)
                        ActivityManager.getInstance().toLogin()
                        isSubmitFinish = false
                    }
                    // Fail and Error fall through to the reset below; TokenError clears the flag
                    // itself before this return.
                    return@observe
                }
                isSubmitFinish = false
            }
        })
    }

    private fun sendPayToWx(bean: SubmitOrderBean) {
        // The API object is created with a null app id and then registered with WX_APPID before
        // any other call.
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(this@OrderEnterActivity, null)
        wxapi.registerApp(ThirdConstant.WX_APPID)
        if (wxapi == null) {
            return
        }
        // Without the WeChat client, sendReq cannot open a payment, so the user only gets a toast
        // and the order stays submitted server-side.
        if (!wxapi.isWXAppInstalled) {
            toast(UIUtils.getString(R.string.pay_uninstall_wx_client))
            return
        }
        // paymentURL carries the server-signed prepay fields; they are copied unchanged into the
        // PayReq, because changing any of them would break the signature.
        val wxChatBean = bean.paymentURL
        val request = PayReq()
        request.appId = ThirdConstant.WX_APPID
        request.packageValue = wxChatBean.`package`
        request.sign = wxChatBean.sign
        request.partnerId = wxChatBean.partnerid
        request.prepayId = wxChatBean.prepayid
        request.timeStamp = wxChatBean.timestamp
        request.nonceStr = wxChatBean.noncestr
        wxapi.sendReq(request)
    }

    private fun loadInfo(bean: PreviewOrderBean) {
        // With no goods the page stays blank, although pBean has already been stored by the
        // observer.
        if (bean.goodsdata.isNullOrEmpty()) {
            return
        }
        // Only the first goods item is displayed.
        nowGood = bean.goodsdata[0]
        nowGood?.let {
            binding.txtName.text = it.goodsName
            binding.ivLogo.loadSetRoundWithHolder(it.cover ?: "", 8, R.mipmap.default_cover)

            // String.format uses the default locale, so 99.5 shows as "¥ 99.50" but may get a
            // comma separator in some locales.
            binding.txtOldPrice.text = "¥ " + String.format("%.2f", it.marketPrice)
            binding.txtNowPrice.text = "¥ " + String.format("%.2f", it.goodsPrice)
            binding.txtTPrice.text = "¥ " + String.format("%.2f", it.marketPrice)
            // VIP users are measured against vipPrice, others against goodsPrice; if there is no
            // difference the discount row and divider are hidden.
            if (bean.isVipMember) {
                if (it.marketPrice == it.vipPrice) {
                    binding.rlLimitDiscount.gone()
                    binding.lineDiver.root.gone()
                } else {
                    binding.rlLimitDiscount.visible()
                    binding.lineDiver.root.visible()
                }
                binding.txtDiscountNotice.text = "会员优惠"
                // The final price is the server's payamount and is not computed from the prices
                // shown above it.
                binding.txtFinalPrice.text = "¥ " + bean.payamount
                // For example, marketPrice 199.0 and vipPrice 149.0 give "- ¥ 50.00".
                val dp = it.marketPrice - it.vipPrice
                binding.txtDiscount.text = "- ¥ " + String.format("%.2f", dp)
            } else {
                if (it.marketPrice == it.goodsPrice) {
                    binding.rlLimitDiscount.gone()
                    binding.lineDiver.root.gone()
                } else {
                    binding.rlLimitDiscount.visible()
                    binding.lineDiver.root.visible()
                }
                binding.txtDiscountNotice.text = "限时优惠"
                binding.txtFinalPrice.text = "¥ " + bean.payamount
                val dp = it.marketPrice - it.goodsPrice
                binding.txtDiscount.text = "- ¥ " + String.format("%.2f", dp)
            }
        }
        // When points are allowed, the pay-type row gets an arrow to show that it opens a chooser,
        // and the points section appears with the score-type row hidden until points mode is
        // picked.
        if (bean.canUsePoints) {
            binding.txtPayType.setCompoundDrawables(
                UIUtils.getDrawable(R.mipmap.ico_pay_type_wechat), null, UIUtils.getDrawable(
                    R.mipmap.ic_mine_right_arrow
                ), null
            )
            binding.lScore.visible()
            binding.rlScoreType.gone()
            binding.txtScore.text = bean.needPoints.toString() + " 积分"
            if (nowScoreCheck) {
                binding.ivChoose.setImageResource(R.mipmap.ico_order_score_select)
            } else {
                binding.ivChoose.setImageResource(R.mipmap.ico_order_score_unselect)
            }
        } else {
            // Without points, only the WeChat icon is drawn, and tapping the pay-type row does
            // nothing.
            binding.txtPayType.drawLeft(R.mipmap.ico_pay_type_wechat)
        }
    }

    override fun onClick() {
        binding.layoutTitle.llLeftBack.click {
            finish()
        }
        // The list position maps straight to nowPayType: 0 is WeChat and 1 is points.
        binding.rlPayType.click {
            pBean?.let {
                if (it.canUsePoints) {
                    XPopup.Builder(this)
                        .asBottomList(
                            "请选择支付方式", arrayOf("微信支付", "积分支付")
                        ) { position, text ->
                            binding.txtPayType.text = text
                            nowPayType = position
                            handleChangePayType(position == 0)
                        }.show()
                }
            }
        }
        // The checkbox only matters for points payment, where an unchecked box blocks submission.
        binding.ivChoose.click {
            if (nowScoreCheck) {
                nowScoreCheck = false
                binding.ivChoose.setImageResource(R.mipmap.ico_order_score_unselect)
            } else {
                nowScoreCheck = true
                binding.ivChoose.setImageResource(R.mipmap.ico_order_score_select)
            }
        }
        // In WeChat mode the loading dialog is shown even when a submit is already pending; the
        // result observer dismisses it later.
        binding.txtOrder.click {
            if (nowPayType == 0) {
                showLoading()
                if (!isSubmitFinish) {
                    isSubmitFinish = true
                    mViewModel.submitOrder(id, type, "WechatPayApp")
                } else {
                    toast("订单处理中，请稍候！")
                }
            } else {
                if (!nowScoreCheck) {
                    toast("请勾选使用积分支付抵扣！")
                    return@click
                }
                pBean?.let {
                    // For example, totalPoints 80 against needPoints 100 stops the submit here,
                    // before any loading is shown.
                    if (it.totalPoints < it.needPoints) {
                        toast("积分不足,无法支付！")
                        return@click
                    }
                    showLoading()
                    if (!isSubmitFinish) {
                        isSubmitFinish = true
                        mViewModel.submitOrder(id, type, "", "Y") // payType is a non-null String: empty omits it
                    } else {
                        toast("订单处理中，请稍候！")
                    }
                }
            }
        }
    }

    /**
     * Redraws the price area for the chosen mode from pBean; it reads goodsdata[0] directly, so it
     * relies on the preview having goods.
     */
    private fun handleChangePayType(isWx: Boolean) {
        pBean?.let {
            if (isWx) {
                binding.rlScoreType.gone()
                binding.txtPayType.setCompoundDrawables(
                    UIUtils.getDrawable(R.mipmap.ico_pay_type_wechat), null, UIUtils.getDrawable(
                        R.mipmap.ic_mine_right_arrow
                    ), null
                )
                // The WeChat branch repeats loadInfo's discount rules and restores payamount as
                // the final price.
                if (it.isVipMember) {
                    if (it.goodsdata[0].marketPrice == it.goodsdata[0].vipPrice) {
                        binding.rlLimitDiscount.gone()
                        binding.lineDiver.root.gone()
                    } else {
                        binding.rlLimitDiscount.visible()
                        binding.lineDiver.root.visible()
                    }
                    binding.txtFinalPrice.text = "¥ " + it.payamount
                } else {
                    if (it.goodsdata[0].marketPrice == it.goodsdata[0].goodsPrice) {
                        binding.rlLimitDiscount.gone()
                        binding.lineDiver.root.gone()
                    } else {
                        binding.rlLimitDiscount.visible()
                        binding.lineDiver.root.visible()
                    }
                    binding.txtFinalPrice.text = "¥ " + it.payamount
                }
            } else {
                // In points mode the cash discount row is hidden and the final price is given in
                // points instead of yuan.
                binding.txtPayType.drawRight(R.mipmap.ic_mine_right_arrow)
                binding.rlScoreType.visible()
                binding.rlLimitDiscount.gone()
                binding.lineDiver.root.gone()
                binding.txtFinalPrice.text = it.needPoints.toString() + " 积分"

                // An insufficient balance hides the points deduction line and marks the balance as
                // not enough; the order button checks this again on submit.
                if (it.totalPoints < it.needPoints) {
                    binding.lScoreDiscount.gone()
                    binding.txtEScore.text = it.totalPoints.toString() + " 积分（不足支付）"
                } else {
                    binding.lScoreDiscount.visible()
                    binding.txtDiscountScore.text = it.needPoints.toString() + " 积分"
                    binding.txtEScore.text = it.totalPoints.toString() + " 积分"
                }
            }
        }
    }

    /**
     * Runs on the main thread, so it can update the UI and finish directly; only events of type 24
     * are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WXPayEvent) {
        if (24 == event.eventType) {
            if (0 == event.errorCode) {
                EventBus.getDefault().post(BaseEvent(25))
                finish()
            } else {
                // 错误码：0 成功，-2 用户取消
                if (-2 == event.errorCode) {
                    toast("您已取消支付！")
                } else {
                    toast("支付失败！")
                }
                // After a cancel or failure the preview is fetched again so the page matches the
                // server's current order state.
                if (id.isNotEmpty() && type.isNotEmpty()) {
                    mViewModel.previewOrder(id, type)
                }
            }
        }
    }

    /**
     * Event type 2 while logged in, for example after the login screen opened on a TokenError,
     * reloads the preview with the new session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(event: BaseEvent) {
        if (event.eventType == 2 && SPUtils.getUserLogined()) {
            if (id.isNotEmpty() && type.isNotEmpty()) {
                mViewModel.previewOrder(id, type)
            }
        }
    }

    /**
     * Unregistering before super.onDestroy keeps EventBus from delivering pay or login events to
     * an activity that is being destroyed.
     */
    override fun onDestroy() {
        eventBusUnregister()
        super.onDestroy()
    }
}
