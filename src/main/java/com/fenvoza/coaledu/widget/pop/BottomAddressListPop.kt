/*
 * A bottom popup that shows three wheels, for province, city and area, each filled from a list of
 * strings. Callers register callbacks through the listener DSL block. A province or city wheel
 * change reports that wheel's new index, so the caller can load the next level's list and pass it
 * back through refreshCity or refreshArea. Confirm passes the three current indices to the enter
 * callback and closes the popup, while cancel only closes it. refreshCity and refreshArea use
 * binding, which is set in onCreate, so they must only be called after the popup has been created.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopAddressChooseListBinding
import com.fenvoza.coaledu.widget.wheel.adapters.ArrayWheelAdapter
import com.fenvoza.module.ext.click

class BottomAddressListPop(
    context: Context,
    province: List<String>,
    city: List<String>,
    area: List<String>,
) : BottomPopupView(context) {
    /**
     * Set by listener(). While it is null, wheel changes report nothing and confirm only
     * dismisses.
     */
    private var mListener: ListenerBuilder? = null
    private var mProvinces = province
    private var mCitys = city
    private var mAreas = area
    /**
     * Bound in onCreate from popupContentView. Reading it before onCreate, for example through
     * refreshCity, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PopAddressChooseListBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopAddressChooseListBinding.bind(popupContentView)

        binding.idProvince.apply {
            /*特殊设置,详见WheelView的原码注释*/
            setLineColorStr("#C7C7C7")
            /*可见列表项数*/
            visibleItems = 6
            /*设置适配器*/
            setViewAdapter(ArrayWheelAdapter(this@BottomAddressListPop.context, mProvinces))
            if (mProvinces != null) {
                currentItem = 0
                /*设置监听器*/
                addChangingListener { _, _, _ ->
                    mListener?.mProvinceAction?.invoke(binding.idProvince.currentItem)

                }
                // The city wheel's change listener is attached here, before that wheel gets its
                // adapter below. The area wheel has no change listener, and its index is read only
                // at confirm.
                binding.idCity.addChangingListener { _, _, _ ->
                    mListener?.mCityAction?.invoke(binding.idCity.currentItem)
                }
                /*确定的按钮监听事件的返回*/
                binding.tvConfirm.click {
                    // The positions are read at click time. For example, province 2, city 0 and
                    // area 3 call enter(2, 0, 3).
                    mListener?.let {
                        it.mEnterAction?.invoke(
                            binding.idProvince.currentItem,
                            binding.idCity.currentItem,
                            binding.idArea.currentItem
                        )
                    }
                    // Runs whether or not a listener was registered.
                    dismiss()
                }
            }
        }
        /*取消的按钮监听事件的返回*/
        binding.tvCancel.click {
            dismiss()
        }
        binding.idCity.apply {
            /*特殊设置,详见WheelView的原码注释*/
            setLineColorStr("#C7C7C7")
            /*可见列表项数*/
            visibleItems = 6
            /*设置适配器*/
            setViewAdapter(ArrayWheelAdapter(this@BottomAddressListPop.context, mCitys))
            currentItem = 0
        }

        binding.idArea.apply {
            /*特殊设置,详见WheelView的原码注释*/
            setLineColorStr("#C7C7C7")
            /*可见列表项数*/
            visibleItems = 6
            /*设置适配器*/
            setViewAdapter(ArrayWheelAdapter(this@BottomAddressListPop.context, mAreas))
            currentItem = 0
        }
    }

    /**
     * Swaps in a new adapter for the city wheel and resets the selection to index 0. Until the
     * user scrolls, confirm reports city 0.
     */
    fun refreshCity(citys: List<String>) {
        binding.idCity.apply {
            /*特殊设置,详见WheelView的原码注释*/
            setLineColorStr("#C7C7C7")
            /*可见列表项数*/
            visibleItems = 6
            /*设置适配器*/
            setViewAdapter(ArrayWheelAdapter(this@BottomAddressListPop.context, citys))
            currentItem = 0
        }
    }



    /**
     * Same reset for the area wheel, so a later confirm reports area 0 until the user scrolls. It
     * fits being called from the city callback.
     */
    fun refreshArea(areas: List<String>) {
        binding.idArea.apply {
            /*特殊设置,详见WheelView的原码注释*/
            setLineColorStr("#C7C7C7")
            /*可见列表项数*/
            visibleItems = 6
            /*设置适配器*/
            setViewAdapter(ArrayWheelAdapter(this@BottomAddressListPop.context, areas))
            currentItem = 0
        }
    }




    override fun getImplLayoutId(): Int {
        return R.layout.pop_address_choose_list
    }

    /**
     * @param listenerBuilder 创建DSL对象
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Each call builds a fresh builder, so callbacks not set in the latest block are dropped.
        val builder = ListenerBuilder()
        builder.listenerBuilder()
        mListener = builder
    }

    /**
     * 内部class
     * DSL对象，用于收集Kotlin Lambda表达式的回调接口
     */
    inner class ListenerBuilder {

        //选项一监听事件
        internal var mProvinceAction: ((Int) -> Unit)? = null

        //选项二监听事件
        internal var mCityAction: ((Int) -> Unit)? = null

        //确认事件
        internal var mEnterAction: ((Int, Int, Int) -> Unit)? = null


        /**
         * Each setter replaces any earlier lambda, so there is at most one callback per event.
         */
        fun itemContent(action: (Int) -> Unit) {
            //选项一的回调
            mProvinceAction = action
        }

        fun itemCityContent(action: (Int) -> Unit) {
            //选项二的回调
            mCityAction = action
        }


        fun enter(action: (Int, Int, Int) -> Unit) {
            //完成的监听
            mEnterAction = action
        }
    }


}
