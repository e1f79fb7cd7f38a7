/*
 * Binds order records to list rows and sends taps to a detail screen chosen by each order's
 * attribute. OrderViewHolder does the binding and reads the adapter-wide isComplete flag.
 * Completed orders get a single button that opens the same screens as tapping the row. Other
 * orders get pay and cancel buttons that pass the row index to callbacks registered through
 * listener. Set isComplete before rows are bound; pay and cancel taps do nothing until listener
 * has been called at least once.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.OrderBean
import com.fenvoza.coaledu.databinding.ItemOrderListBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.checkLivePermission
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class OrderListAdapter(private val context: Context, data: MutableList<OrderBean>) :
    BaseQuickAdapter<OrderBean, OrderListAdapter.OrderViewHolder>(R.layout.item_order_list,data) {
    /**
     * Read on every bind, so changing it affects only rows bound afterwards; rows already on
     * screen keep their buttons until they are rebound.
     */
    var isComplete = false
    override fun convert(helper: OrderViewHolder, item: OrderBean) {
        "".let {
            // Subtracts header rows so the index matches the item's place in data. For example,
            // with one header, adapter position 3 gives index 2. The value is captured by the
            // click lambdas set in bind.
            var pst: Int = helper.adapterPosition - headerLayoutCount
            helper.bind(item = item, pst)
        }
    }

    /**
     * Overridden so the library builds OrderViewHolder, the holder type the adapter is declared
     * with, instead of a plain BaseViewHolder.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return OrderViewHolder(view)
    }


    inner class OrderViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Bound once per holder and reused each time a recycled row is rebound to another order.
         */
        private val binding = ItemOrderListBinding.bind(itemView)

        @SuppressLint("SetTextI18n")
        fun bind(item: OrderBean, pst: Int) {
            // An attribute outside the three handled values leaves the label untouched, so it
            // keeps whatever text the view already holds.
            when (item.attribute) {
                "Course" -> binding.txtOrderType.text = "课程"
                "LIVE" -> binding.txtOrderType.text = "直播课程"
                "SPECIAL" -> binding.txtOrderType.text = "专题"
                else -> {}
            }
            // A null logo path becomes an empty string, so the image loader falls back to the
            // default_cover placeholder; 4 is the corner rounding passed to the loader.
            binding.ivLogo.loadSetRoundWithHolder(item.logoFile ?: "", 4, R.mipmap.default_cover);
            binding.txtSellPrice.text = PriceUtils.formatPriceWithSymbol(item.orderAmount)
            binding.txtDate.text = item.orderTime
            binding.txtName.text = item.goodsName
            // Course and special orders open their detail screen directly. A live order first goes
            // through checkLivePermission with the listed permissions. It then goes through
            // CommonUtil.handleCheckLive with the order ID, and the play screen is started only
            // from inside that callback.
            binding.rlGood.click {
                when (item.attribute) {
                    "Course" -> context.startActivity(
                        Intent(
                            context,
                            CourseDetailActivity::class.java
                        ).apply {
                            putExtra("courseid", item.ID.toString())
                        })
                    "LIVE" -> context.checkLivePermission(arrayOf(
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO
                    )) {
                        CommonUtil.handleCheckLive(item.ID.toString()) {
                            context.startActivity(
                                Intent(
                                    context,
                                    LivePlayActivity::class.java
                                ).apply {
                                    putExtra("isVideoMain", false)
                                    putExtra("livingId", item.ID.toString())
                                })
                        }
                    }
                    "SPECIAL" -> context.startActivity(
                        Intent(
                            context,
                            SpecialDetailActivity::class.java
                        ).apply {
                            // toBundle returns a nullable value here, and the !! makes this tap
                            // throw if it is null.
                            putExtras(arrayOf("specialId" to "${item.ID}").toBundle()!!)
                        })
                    else -> {}
                }
            }
            // Reassigns both buttons' visibility, style, text and click handler in each branch, so
            // a recycled row never keeps the other state's setup.
            if (isComplete) {
                binding.btnCancel.gone()
                binding.btnPay.setBackgroundResource(R.drawable.shape_btn_order_cancel)
                binding.btnPay.text = "查看详情"
                binding.btnPay.textColor(R.color.c_353535)
                // Repeats the row's navigation, so the button and a tap on the row lead to the
                // same screen.
                binding.btnPay.click {
                    when (item.attribute) {
                        "Course" -> context.startActivity(
                            Intent(
                                context,
                                CourseDetailActivity::class.java
                            ).apply {
                                putExtra("courseid", item.ID.toString())
                            })
                        "LIVE" -> context.checkLivePermission(arrayOf(
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE
                        )) {
                            CommonUtil.handleCheckLive(item.ID.toString()) {
                                context.startActivity(
                                    Intent(
                                        context,
                                        LivePlayActivity::class.java
                                    ).apply {
                                        putExtra("isVideoMain", false)
                                        putExtra("livingId", item.ID.toString())
                                    })
                            }
                        }
                        "SPECIAL" -> context.startActivity(
                            Intent(
                                context,
                                SpecialDetailActivity::class.java
                            ).apply {
                                putExtras(arrayOf("specialId" to "${item.ID}").toBundle()!!)
                            })
                        else -> {}
                    }
                }
            } else {
                binding.btnCancel.visible()
                binding.btnPay.setBackgroundResource(R.drawable.shape_btn_order_pay)
                binding.btnPay.text = "立即支付"
                binding.btnPay.textColor(R.color.white)
                binding.btnPay.click {
                    // The isInitialized check avoids an UninitializedPropertyAccessException when
                    // listener was never called; the callback itself may still be null.
                    if (::mListener.isInitialized) {
                        // Passes the index computed when this row was bound, not the holder's
                        // current position.
                        mListener.payClick?.invoke(pst)
                    }
                }
                binding.btnCancel.click {
                    if (::mListener.isInitialized) {
                        mListener.cancelClick?.invoke(pst)
                    }
                }
            }

        }
    }


    /**
     * Holds optional index callbacks filled by the pay, cancel and query setters; calling a setter
     * again replaces the earlier action.
     */
    inner class ListenerBuilder() {
        internal var payClick: ((index: Int) -> Unit)? = null
        internal var cancelClick: ((index: Int) -> Unit)? = null
        internal var queryClick: ((index: Int) -> Unit)? = null

        fun pay(action: ((index: Int) -> Unit)) {
            payClick = action
        }

        fun cancel(action: ((index: Int) -> Unit)) {
            cancelClick = action
        }

        fun query(action: ((index: Int) -> Unit)) {
            queryClick = action
        }

    }

    private lateinit var mListener: ListenerBuilder
    /**
     * Each call builds a fresh builder, so callbacks left out of the latest block are null
     * afterwards.
     */
    fun listener(listenerBuilder: (ListenerBuilder.() -> Unit)) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }
}
