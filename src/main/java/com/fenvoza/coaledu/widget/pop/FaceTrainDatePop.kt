/*
 * Shows a partial-shadow popup where the user picks a start and an end date, each through a system
 * DatePickerDialog, and reports the pair to a registered callback. The two selected strings begin
 * as the constructor values and change only through the picker callback or the clear action.
 * Confirm checks their order before dismissing. Dates are held as yyyy-MM-dd strings, built by
 * formatDate and split back apart by isStartDateAfterEndDate. Register the callback with listener
 * before the user confirms or clears, because each handler calls only the listener that is set at
 * that moment.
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
 * 人脸训练日期选择Pop
 */
class FaceTrainDatePop(
    context: Context,
    private val startTime: String = "",
    private val endTime: String = ""
) : PartShadowPopupView(context) {

    private lateinit var binding: PopFacetrainDatePickerBinding
    private var mListener: ListenerBuilder? = null

    /**
     * These are working copies of the dates, and an empty string means no date is chosen. When
     * either one is empty, confirm skips the order check.
     */
    private var selectedStartTime = startTime
    private var selectedEndTime = endTime

    override fun getImplLayoutId(): Int = R.layout.pop_facetrain_date_picker

    override fun onCreate() {
        super.onCreate()
        // binding is lateinit, so it must be set here before initViews and the click handlers
        // touch any view.
        binding = PopFacetrainDatePickerBinding.bind(popupImplView)
        initViews()
        setClickListeners()
    }

    private fun initViews() {
        // An empty value leaves the layout's own text in place instead of overwriting it.
        if (selectedStartTime.isNotEmpty()) {
            binding.tvStartTime.text = selectedStartTime
        }
        if (selectedEndTime.isNotEmpty()) {
            binding.tvEndTime.text = selectedEndTime
        }
    }

    private fun setClickListeners() {
        binding.llStartTime.click {
            showDatePicker(DateType.START)
        }

        binding.llEndTime.click {
            showDatePicker(DateType.END)
        }

        binding.tvClear.click {
            selectedStartTime = ""
            selectedEndTime = ""
            binding.tvStartTime.text = ""
            binding.tvEndTime.text = ""
            // Clear resets both dates, closes the popup and reports an empty pair to the listener.
            smartDismiss()
            mListener?.onDateSelected?.invoke("", "")
        }

        binding.tvConfirm.click {
            // The order check runs only when both dates are set, and equal dates pass because only
            // a strictly later start is rejected.
            if (selectedStartTime.isNotEmpty() && selectedEndTime.isNotEmpty()) {
                if (isStartDateAfterEndDate(selectedStartTime, selectedEndTime)) {
                    toast("开始时间不能晚于结束时间，请重新选择！")
                    return@click
                }
            }
            smartDismiss()
            mListener?.onDateSelected?.invoke(selectedStartTime, selectedEndTime)
        }
    }

    private fun showDatePicker(dateType: DateType) {
        // The picker opens at the current date each time, not at the date chosen before.
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                val dateStr = formatDate(year, month + 1, dayOfMonth)

                // Calendar months are zero-based, so the month + 1 above turns index 2 into month
                // 3, which formatDate writes as 03.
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
        dialog.show()
    }

    private fun formatDate(year: Int, month: Int, day: Int): String {
        // Pads month and day to two digits so every part has a fixed width; for example, (7, 4)
        // gives 07 and 04.
        val monthStr = if (month < 10) "0$month" else month.toString()
        val dayStr = if (day < 10) "0$day" else day.toString()
        return "$year-$monthStr-$dayStr"
    }

    private fun isStartDateAfterEndDate(startDate: String, endDate: String): Boolean {
        try {
            val startParts = startDate.split("-")
            val endParts = endDate.split("-")

            // A string that does not split into exactly three parts, or that has a non-numeric
            // part caught below, counts as not after, so confirm accepts it.
            if (startParts.size != 3 || endParts.size != 3) return false

            val startYear = startParts[0].toInt()
            val startMonth = startParts[1].toInt()
            val startDay = startParts[2].toInt()

            val endYear = endParts[0].toInt()
            val endMonth = endParts[1].toInt()
            val endDay = endParts[2].toInt()

            // 比较年份
            if (startYear > endYear) return true
            if (startYear < endYear) return false

            // 年份相同，比较月份
            if (startMonth > endMonth) return true
            if (startMonth < endMonth) return false

            // 月份相同，比较日期
            return startDay > endDay
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Each call replaces any earlier listener. Selections made before a listener is set are not
     * reported.
     */
    // Returns the popup, since callers hand listener {...} straight to asCustom.
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) = apply {
        val listener = ListenerBuilder()
        listenerBuilder.invoke(listener)
        mListener = listener
    }

    /**
     * Tells the shared picker callback which field and label to update.
     */
    private enum class DateType {
        START, END
    }

    inner class ListenerBuilder {
        /**
         * Set through onDateSelected and read by the popup's clear and confirm handlers.
         */
        internal var onDateSelected: ((String, String) -> Unit)? = null
        fun onDateSelected(action: (String, String) -> Unit) {
            onDateSelected = action
        }
    }
}
