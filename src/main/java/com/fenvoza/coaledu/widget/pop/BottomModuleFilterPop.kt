/*
 * Shows a bottom sheet of module filter tags, laid out four per row in a flexbox with an extra
 * "all" tag first. The tags are fetched from the server once, when the sheet is created. Tapping a
 * tag stores its type and name, then rebuilds every tag so only the matching one is highlighted.
 * The reset and confirm buttons dismiss the sheet and then pass the stored type and name to the
 * callback registered through listener(). Type -1 with an empty name means no filter.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.ModuleBean
import com.fenvoza.coaledu.databinding.PopModuleBottomFilterBinding
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.UIUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BottomModuleFilterPop(
    context: Context,
    var selectedModuleType: Int = -1
) : BottomPopupView(context) {

    private lateinit var binding: PopModuleBottomFilterBinding
    private var mListener: BottomModuleFilterPopListener? = null
    /**
     * Filled only from a successful response in loadModuleData; refreshModuleUI builds one tag per
     * entry after the "all" tag.
     */
    private val moduleArray = mutableListOf<ModuleBean>()
    /**
     * Starts empty even when a type is passed to the constructor, so confirming without tapping a
     * tag reports that type with an empty name.
     */
    private var selectedModuleName: String = ""

    /**
     * When set, this takes priority over maxHeightRatio in getMaxHeight.
     */
    var maxHeightPx: Int? = null
    var maxHeightRatio: Float = 0.88f

    override fun getImplLayoutId(): Int = R.layout.pop_module_bottom_filter

    class BottomModuleFilterPopListener {
        var mItemClickAction: ((Int, String) -> Unit)? = null

        fun onItemClick(action: (Int, String) -> Unit) {
            mItemClickAction = action
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopModuleBottomFilterBinding.bind(popupImplView)
        loadModuleData()

        binding.ivCancel.click {
            smartDismiss()
        }

        binding.txtReset.click {
            selectedModuleType = -1
            selectedModuleName = ""
            smartDismiss()
            // Runs after smartDismiss and reports -1 with an empty name, the same pair the "all"
            // tag produces.
            mListener?.mItemClickAction?.invoke(selectedModuleType, selectedModuleName)
        }

        binding.txtEnter.click {
            smartDismiss()
            mListener?.mItemClickAction?.invoke(selectedModuleType, selectedModuleName)
        }
    }

    private fun loadModuleData() {
        // The request runs on the IO dispatcher, and every branch switches to Main before it
        // touches moduleArray or the flexbox views.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.instance.service.getModuleList(
                    DeviceUtils.getDeviceUtils(BaseApp.context).toString()
                )
                launch(Dispatchers.Main) {
                    if ("1" == response.status) {
                        moduleArray.clear()
                        response.data?.let {
                            if (it.isNotEmpty()) {
                                moduleArray.addAll(it)
                            }
                        }
                        refreshModuleUI()
                    } else {
                        // A status other than "1" leaves moduleArray unchanged; refreshModuleUI
                        // still runs, so at least the "all" tag appears.
                        toast(response.message ?: "获取模块数据失败")
                        refreshModuleUI()
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown by the request ends here, and the sheet still gets the
                // "all" tag.
                launch(Dispatchers.Main) {
                    toast("网络请求失败: ${e.message}")
                    refreshModuleUI()
                }
            }
        }
    }

    private fun refreshModuleUI() {
        // Every refresh discards all tags and inflates them again. This is how a tap moves the
        // highlight, since each new view compares its type with selectedModuleType.
        binding.flexbox.removeAllViews()

        // 添加"全部"选项
        val allView = createModuleItemView("全部", -1)
        binding.flexbox.addView(allView)

        // 添加模块选项
        moduleArray.forEach { module ->
            val view = createModuleItemView(module.moduleName, module.moduleType)
            binding.flexbox.addView(view)
        }
    }

    private fun createModuleItemView(moduleName: String, moduleType: Int): View {
        val item = LayoutInflater.from(context).inflate(R.layout.item_filter_tag, null)
        val textView = item.findViewById<TextView>(R.id.txtContent)
        textView.text = moduleName

        if (selectedModuleType == moduleType) {
            textView.isSelected = true
            textView.textColor(R.color.color_4162E9)
        } else {
            textView.isSelected = false
            textView.textColor(R.color.color_6C6D77)
        }

        item.click {
            selectedModuleType = moduleType
            // The "all" tag stores an empty name, so the callback receives -1 and "" for no
            // filter.
            selectedModuleName = if (moduleType == -1) "" else moduleName
            refreshModuleUI()
        }

        // 设置每行4个
        val screenWidth = UIUtils.getScreenWidth()
        val itemMargin = UIUtils.dp2px(6f) * 2 // 左右各6dp
        // Subtracts 12dp for each side of the row and each tag's 6dp left and right margins, then
        // divides by four. For example, with a 1080px screen where 6dp is 18px and 12dp is 36px,
        // itemMargin is 36 and itemWidth is (1080 - 72 - 144) / 4 = 216.
        val itemWidth = (screenWidth - UIUtils.dp2px(12f) * 2 - itemMargin * 4) / 4
        val params = FlexboxLayout.LayoutParams(
            itemWidth,
            UIUtils.dp2px(32f)
        )
        params.setMargins(
            UIUtils.dp2px(6f),
            UIUtils.dp2px(6f),
            UIUtils.dp2px(6f),
            UIUtils.dp2px(6f)
        )
        item.layoutParams = params
        return item
    }

    override fun getMaxHeight(): Int {
        // With an app height of 2000px and the default ratio of 0.88, the limit is 1760px.
        return maxHeightPx ?: (XPopupUtils.getAppHeight(context) * maxHeightRatio).toInt()
    }

    /**
     * Replaces any earlier listener with one built from the block, and returns this pop so the
     * call can be chained.
     */
    fun listener(block: BottomModuleFilterPopListener.() -> Unit): BottomModuleFilterPop = apply {
        mListener = BottomModuleFilterPopListener().apply(block)
    }
}
