/*
 * Shows a part-shadow popup for choosing an optional start and end date for the brush record list.
 * Tapping either row opens a system DatePickerDialog, which writes a zero-padded yyyy-MM-dd string
 * into selectedStartTime or selectedEndTime and into the matching TextView. Clear empties both
 * dates and reports ("", ""). Confirm reports the current pair unless both dates are set and the
 * start date is later than the end date. Callers pass the previous range through the constructor
 * to prefill it and register a callback with listener.
 */
package com.fenvoza.coaledu.widget.pop

import android.app.DatePickerDialog
import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopFacetrainDatePickerBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toast
import java.util.Calendar

/**
 * 刷题记录时间选择弹窗
 */
class BrushRecordDatePop(
    context: Context,
    private val startTime: String = "",
    private val endTime: String = ""
) : PartShadowPopupView(context) {

    private lateinit var binding: PopFacetrainDatePickerBinding
    
    // 记录选择的时间
    private var selectedStartTime: String = startTime
    /**
     * Both selections begin from the constructor values and change only through the picker
     * callback or clear, so confirm reports exactly what is shown.
     */
    private var selectedEndTime: String = endTime

    override fun onCreate() {
        super.onCreate()
        // This popup binds popupImplView, while the bottom sheet binds popupContentView.
        binding = PopFacetrainDatePickerBinding.bind(popupImplView)
        
        initViews()
        setClickListeners()
    }

    private fun initViews() {
        // 初始化时间显示
        if (selectedStartTime.isNotEmpty()) {
            binding.tvStartTime.text = selectedStartTime
        }
        if (selectedEndTime.isNotEmpty()) {
            binding.tvEndTime.text = selectedEndTime
        }
    }

    private fun setClickListeners() {
        // 开始时间点击事件
        binding.llStartTime.click {
            showDatePicker(DateType.START)
        }

        // 结束时间点击事件
        binding.llEndTime.click {
            showDatePicker(DateType.END)
        }

        // 清空按钮
        binding.tvClear.click {
            // Clears the state and the text views and then emits empty strings, which mean no date
            // filter.
            selectedStartTime = ""
            selectedEndTime = ""
            binding.tvStartTime.text = ""
            binding.tvEndTime.text = ""
            smartDismiss()
            mListener?.onDateSelected?.invoke("", "")
        }

        // 确定按钮
        binding.tvConfirm.click {
            // 验证时间范围
            if (selectedStartTime.isNotEmpty() && selectedEndTime.isNotEmpty()) {
                // The name is misleading, because true means the start date is later than the end
                // date, so confirm is blocked with a toast and the popup stays open.
                val isValid = isStartDateAfterEndDate(selectedStartTime, selectedEndTime)
                if (isValid) {
                    "开始时间不能晚于结束时间，请重新选择！".toast()
                    return@click
                }
            }
            
            smartDismiss()
            mListener?.onDateSelected?.invoke(selectedStartTime, selectedEndTime)
        }
    }

    private fun showDatePicker(dateType: DateType) {
        val calendar = Calendar.getInstance()
        // The callback adds 1 to month because Calendar and DatePicker months count from 0.
        val datePickerDialog = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                val dateStr = formatDate(year, month + 1, dayOfMonth)
                when (dateType) {
                    DateType.START -> {
                        selectedStartTime = dateStr
                        binding.tvStartTime.text = dateStr
                    }
                    DateType.END -> {
                        selectedEndTime = dateStr
                        binding.tvEndTime.text = dateStr
                    }
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    private fun formatDate(year: Int, month: Int, day: Int): String {
        // Pads only months and days below 10, so month 3 and day 7 become "03" and "07", while 12
        // stays "12".
        return "$year-${if (month < 10) "0$month" else month}-${if (day < 10) "0$day" else day}"
    }

    /**
     * Compares the parts as integers in the order year, then month, then day. Equal dates return
     * false and are accepted.
     */
    private fun isStartDateAfterEndDate(startDate: String, endDate: String): Boolean {
        return try {
            val startParts = startDate.split("-")
            val endParts = endDate.split("-")
            
            // A string that does not split into exactly three parts makes the method return false,
            // so the check passes.
            if (startParts.size == 3 && endParts.size == 3) {
                val startYear = startParts[0].toInt()
                val startMonth = startParts[1].toInt()
                val startDay = startParts[2].toInt()
                
                val endYear = endParts[0].toInt()
                val endMonth = endParts[1].toInt()
                val endDay = endParts[2].toInt()
                
                when {
                    startYear > endYear -> true
                    startYear < endYear -> false
                    startMonth > endMonth -> true
                    startMonth < endMonth -> false
                    else -> startDay > endDay
                }
            } else false
        } catch (e: Exception) {
            // Non-numeric parts throw NumberFormatException. They are treated as not after, which
            // also lets confirm go ahead.
            false
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_facetrain_date_picker
    }

    // 监听器
    private var mListener: ListenerBuilder? = null

    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Replaces any previously registered callback. Without one, confirm and clear only dismiss
        // the popup.
        ListenerBuilder().apply(listenerBuilder).let { mListener = it }
    }

    inner class ListenerBuilder {
        internal var onDateSelected: ((String, String) -> Unit)? = null
        fun onDateSelected(action: (String, String) -> Unit) {
            onDateSelected = action
        }
    }

    private enum class DateType {
        START, END
    }
}
