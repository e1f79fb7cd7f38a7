/*
 * A drop-down date-range filter popup shows a title and start and end date fields, filled from the
 * constructor strings when they are non-empty. Tapping either field opens a system date picker for
 * that end, and the chosen date is written as year-month-day with two-digit month and day. Once
 * the other field also has text, the pair is compared: a later start shows a toast, otherwise the
 * popup closes and the listener callback gets both dates. The clear action closes the popup and
 * reports two empty strings. Call listener before any date is picked, since the pick path reads
 * mListener directly.
 */
package com.fenvoza.coaledu.widget.pop

import android.app.DatePickerDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toast
import java.util.Calendar

class SpecialDatePop(context: Context, startTime: String, endTime: String, title: String = "时间区间") :
    PartShadowPopupView(context) {

    /**
     * Set only by listener; the clear action tests isInitialized before using it, the date-pick
     * path does not.
     */
    private lateinit var mListener: ListenerBuilder

    private val mContent = context
    private val sTime = startTime
    private val eTime = endTime
    private val mTitle = title

    private lateinit var txtAll: TextView
    private lateinit var lStart: LinearLayout
    private lateinit var lEnd: LinearLayout
    private lateinit var txtStartTime: TextView
    private lateinit var txtEndTime: TextView
    private lateinit var txtClean: TextView

    override fun onCreate() {
        super.onCreate()
        txtAll = popupContentView.findViewById(R.id.txtAll)
        lStart = popupContentView.findViewById(R.id.lStart)
        lEnd = popupContentView.findViewById(R.id.lEnd)
        txtStartTime = popupContentView.findViewById(R.id.txtStartTime)
        txtEndTime = popupContentView.findViewById(R.id.txtEndTime)
        txtClean = popupContentView.findViewById(R.id.txtClean)

        txtAll.text = mTitle

        // An empty constructor value leaves the field showing whatever text the layout gives it.
        if (sTime.isNotEmpty()) {
            txtStartTime.text = sTime
        }

        if (eTime.isNotEmpty()) {
            txtEndTime.text = eTime
        }

        // Type 0 edits the start field; any other value edits the end field.
        lStart.click {
            showDatePicker(0)
        }

        lEnd.click {
            showDatePicker(1)
        }

        txtClean.click {
            smartDismiss()
            // Lets clearing work even when no listener was registered.
            if (::mListener.isInitialized) {
                mListener.itemClick?.invoke("", "")
            }
        }
    }


    /**
     * The picker always opens on today's date, not on the date already shown in the field.
     */
    private fun showDatePicker(type: Int) {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            mContent, { _, year, month, dayOfMonth ->
                //得到当前选中年月日
                if (type == 0) {
                    // DatePickerDialog months are zero-based, so month 2 with day 5 becomes
                    // "-03-05".
                    txtStartTime.text = "${year}-${handleDateFormatter(month + 1)}-${handleDateFormatter(dayOfMonth)}"

                    // With the end still blank, the popup stays open so the user can pick the
                    // other end.
                    if (txtEndTime.text.isNotEmpty()) {
                        //判断开始时间不能大于结束时间
                        if (diffToDate(
                                txtStartTime.text.toString(),
                                txtEndTime.text.toString()
                            )
                        ) {
                            ("开始日期大于结束日期，请重新选择！").toast()
                        } else {
                            // Dismisses before notifying, so the callback runs after the popup
                            // starts closing.
                            smartDismiss()
                            mListener.itemClick?.invoke(
                                txtStartTime.text.toString(),
                                txtEndTime.text.toString()
                            )
                        }
                    }
                } else {
                    txtEndTime.text =
                        "${year}-${handleDateFormatter(month + 1)}-${handleDateFormatter(dayOfMonth)}"

                    if (txtStartTime.text.isNotEmpty()) {
                        //判断开始时间不能大于结束时间
                        if (diffToDate(
                                txtStartTime.text.toString(),
                                txtEndTime.text.toString()
                            )
                        ) {
                            ("开始日期大于结束日期，请重新选择！").toast()
                        } else {
                            smartDismiss()
                            mListener.itemClick?.invoke(
                                txtStartTime.text.toString(),
                                txtEndTime.text.toString()
                            )
                        }
                    }
                }
            },
            //传入当前年月日
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.show()
    }


    //获取时间，如果小于10，在前面拼接0
    private fun handleDateFormatter(nowDate: Int): String {
        // Pads 1 to 9, so every month and day takes two characters.
        return if (nowDate < 10) {
            "0${nowDate}"
        } else {
            "$nowDate"
        }
    }


    /**
     * Returns true only when fDate is strictly later, comparing the dash-separated parts as
     * numbers from left to right. For example, "2024-03-05" against "2024-02-20" has equal years
     * and then 3 > 2, so it returns true. Equal dates fall through to false, so a one-day range is
     * accepted.
     */
    private fun diffToDate(fDate: String, tDate: String): Boolean {
        val fDates = fDate.split("-")
        val tDates = tDate.split("-")

        // A different number of parts counts as not later, so the range is accepted.
        if (fDates.size != tDates.size) return false

        for (index in fDates.indices) {
            // Turns "05" into "5" before toInt.
            val fNumDay = if (fDates[index].startsWith("0")) {
                fDates[index].replace("0", "")
            } else {
                fDates[index]
            }
            val tNumDay = if (tDates[index].startsWith("0")) {
                tDates[index].replace("0", "")
            } else {
                tDates[index]
            }


            // A part that cannot be parsed returns false, which accepts the range.
            try {
                if (fNumDay.toInt() > tNumDay.toInt()) {
                    return true
                } else if (fNumDay.toInt() < tNumDay.toInt()) {
                    return false
                }
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }


    // Returns the popup, since callers hand listener {...} straight to asCustom.
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) = apply {
        // Each call replaces the previous builder.
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    override fun getImplLayoutId() = R.layout.pop_special_filter_date

    inner class ListenerBuilder {
        /**
         * Stays null until itemChoose is called; callers invoke it with ?., so a builder without
         * itemChoose does nothing.
         */
        internal var itemClick: (((String, String) -> Unit)?) = null

        fun itemChoose(action: (itemString: String, itemStringTo: String) -> Unit) {
            this.itemClick = action
        }
    }

}
