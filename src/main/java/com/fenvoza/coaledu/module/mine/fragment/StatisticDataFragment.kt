/*
 * Shows study statistics for a calendar month and for one chosen day, with counts and durations
 * split by platform, next to a calendar that marks days. initView binds the layout, registers this
 * fragment as the calendar's listener, limits the calendar to the range up to today and requests
 * the current month and day. Later month scrolls and day picks send new requests through
 * MineVModel. createObserver handles the two results: a month result fills the totals and marks
 * its days on the calendar, and a day result fills the day panel. Failures show a toast, and token
 * errors also go to login.
 */
package com.fenvoza.coaledu.module.mine.fragment

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.SimpleStatisticBean
import com.fenvoza.coaledu.bean.StatisticBean
import com.fenvoza.coaledu.databinding.FragmentStatisticStudyDataBinding
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawTop
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.TimeZone

class StatisticDataFragment : BaseLazyVMFragment<MineVModel>(), CalendarView.OnYearChangeListener,
    CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener,
    CalendarView.OnCalendarInterceptListener {

    /**
     * Holds the view binding from initView until onDestroyView. Reading binding outside that span
     * throws a NullPointerException.
     */
    private var _binding: FragmentStatisticStudyDataBinding? = null
    private val binding get() = _binding!!

    override fun initView() {
        _binding = FragmentStatisticStudyDataBinding.bind(requireView())
        // The header has no zero padding and uses the "年/月" suffixes. onMonthChange rewrites it in
        // the same form.
        binding.txtYMonth.text = "${binding.calendarView.curYear}年${binding.calendarView.curMonth}月"
        binding.calendarView.setOnYearChangeListener(this)
        // 设置日历日期选择监听
        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnMonthChangeListener(this)
        binding.calendarView.setOnCalendarInterceptListener(this)
        // The range runs from 2000-1-1 up to today, so later days cannot be selected. Taps on
        // those days go to onCalendarOutOfRange, which does nothing.
        binding.calendarView.setRange(
            2000,
            1,
            1,
            binding.calendarView.curYear,
            binding.calendarView.curMonth,
            binding.calendarView.curDay
        )


        // The first requests use unpadded parts, so month 3 is sent as "-3", not "-03". This
        // matches the strings built in onMonthChange and onCalendarSelect.
        getStatisticByMonth("${binding.calendarView.curYear}-${binding.calendarView.curMonth}")
        getStatisticByDay("${binding.calendarView.curYear}-${binding.calendarView.curMonth}-${binding.calendarView.curDay}")

    }

    /**
     * 按月获取学情统计信息
     */
    private fun getStatisticByMonth(month: String) {
        // The server gets the month under the key "yearMonth", as "year-month".
        mViewModel.getStatisticByMonth(hashMapOf("yearMonth" to month))
    }

    /**
     * 按天获取学情统计信息
     */
    private fun getStatisticByDay(day: String) {
        // The server gets the day under the key "day", as "year-month-day".
        mViewModel.getStatisticByDay(hashMapOf("day" to day))
    }

    /**
     * Turns the day numbers from a month result into calendar marks, using the year and month of
     * the calendar's current selection.
     */
    private fun initData(days: List<Int>) {
        val year = binding.calendarView.selectedCalendar.year
        val month = binding.calendarView.selectedCalendar.month
        val map: MutableMap<String, Calendar> = HashMap()
        for (index in days.indices) {
            // Every marked day gets the same color and text. The key is the toString() of a
            // Calendar built from the same fields as the value, so each day number gets exactly
            // one entry. A repeated day number overwrites its entry.
            map[getSchemeCalendar(
                year,
                month,
                days[index],
                -0xbf24db,
                "假"
            ).toString()] = getSchemeCalendar(year, month, days[index], -0xbf24db, "假")
        }
        // A new map is built for each response and assigned as a whole, so marks come only from
        // the latest month result.
        binding.calendarView.schemeDate = map
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears the
     * binding. Empty results change nothing, so the values shown before stay on screen.
     */
    override fun createObserver() {
        mViewModel.mStatisticMonthResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    // The totals are filled before the days are marked. Both read only the Success
                    // payload.
                    loadTotal(it.data)
                    initData(it.data.days)
                }
                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    // A token error shows its message and then hands off to the login flow.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        mViewModel.mStatisticDayResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    // Only the day panel changes. The calendar marks and the month totals stay as
                    // they are.
                    loadToday(it.data)
                }
                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    /**
     * Fills the month panel from bean.monthStatistic. The same pattern repeats for each platform.
     * The icon shows the empty state only when the count is 0 or less and the length is exactly
     * "00:00:00". The time text shows "0" for "00:00:00" and the raw length otherwise.
     */
    private fun loadTotal(bean: StatisticBean) {
        // getTimestamp is used only to test for a zero duration. Otherwise the hours come from the
        // raw string, so values past 23 stay whole. For example, "25:10:00" parses leniently to 25
        // hours, and "HH" would give "01", but substringBefore gives "25".
        binding.txtTSHour.text = getTimestamp(bean.monthStatistic.studyLength, "HH").let { if (it == "0") it else bean.monthStatistic.studyLength.substringBefore(":") }
        // The minutes come back padded, so "01:05:00" shows "05". A zero or unparsable duration
        // shows "0".
        binding.txtTSMinute.text = getTimestamp(bean.monthStatistic.studyLength, "mm")
        binding.txtTSCount.text =""+bean.monthStatistic.studyCount

        if (bean.monthStatistic.pcstudyCount <= 0 && bean.monthStatistic.pcstudyLength =="00:00:00"){
            binding.txtTPCCount.drawTop(R.mipmap.ico_statistic_pc_empty)
        }else{
            binding.txtTPCCount.drawTop(R.mipmap.ico_statistic_pc_star)
        }
        binding.txtTPCCount.text = bean.monthStatistic.pcstudyCount.toString()+" 次"
        if (bean.monthStatistic.pcstudyLength =="00:00:00"){
            binding.txtTPCTime.text ="0"
        }else {
            binding.txtTPCTime.text = bean.monthStatistic.pcstudyLength
        }

        if (bean.monthStatistic.iosstudyCount <= 0 && bean.monthStatistic.iosstudyLength =="00:00:00"){
            binding.txtTICount.drawTop(R.mipmap.ico_statistic_ios_empty)
        }else{
            binding.txtTICount.drawTop(R.mipmap.ico_statistic_ios_star)
        }
        binding.txtTICount.text = bean.monthStatistic.iosstudyCount.toString()+" 次"
        if (bean.monthStatistic.iosstudyLength =="00:00:00"){
            binding.txtTITime.text ="0"
        }else {
            binding.txtTITime.text = bean.monthStatistic.iosstudyLength
        }

        if (bean.monthStatistic.androidStudyCount <= 0 && bean.monthStatistic.androidStudyLength =="00:00:00"){
            binding.txtTACount.drawTop(R.mipmap.ico_statistic_android_empty)
        }else{
            binding.txtTACount.drawTop(R.mipmap.ico_statistic_android_star)
        }
        binding.txtTACount.text = bean.monthStatistic.androidStudyCount.toString()+" 次"
        if (bean.monthStatistic.androidStudyLength =="00:00:00"){
            binding.txtTATime.text ="0"
        }else {
            binding.txtTATime.text = bean.monthStatistic.androidStudyLength
        }

        if (bean.monthStatistic.h5StudyCount <= 0 && bean.monthStatistic.h5StudyLength =="00:00:00"){
            binding.txtTHCount.drawTop(R.mipmap.ico_statistic_h5_empty)
        }else{
            binding.txtTHCount.drawTop(R.mipmap.ico_statistic_h5_star)
        }
        binding.txtTHCount.text = bean.monthStatistic.h5StudyCount.toString()+" 次"
        if (bean.monthStatistic.h5StudyLength =="00:00:00"){
            binding.txtTHTime.text ="0"
        }else {
            binding.txtTHTime.text = bean.monthStatistic.h5StudyLength
        }

        // hmstudyLength can be null, and null counts as "00:00:00" when the icon is chosen.
        if (bean.monthStatistic.hmstudyCount <= 0 && (bean.monthStatistic.hmstudyLength ?: "00:00:00") =="00:00:00"){
            binding.txtTHMCount.drawTop(R.mipmap.ico_statistic_hm_empty)
        }else{
            binding.txtTHMCount.drawTop(R.mipmap.ico_statistic_hm_star)
        }
        binding.txtTHMCount.text = bean.monthStatistic.hmstudyCount.toString()+" 次"
        // A null length fails this test, so it reaches the else branch, where the elvis operator
        // shows "0".
        if (bean.monthStatistic.hmstudyLength =="00:00:00"){
            binding.txtTHMTime.text ="0"
        }else {
            binding.txtTHMTime.text = bean.monthStatistic.hmstudyLength?:"0"
        }
    }

    /**
     * Fills the day panel by the same rules as loadTotal, but reads the fields directly from the
     * bean and skips the hour and minute split.
     */
    private fun loadToday(bean: SimpleStatisticBean) {

        if (bean.pcstudyCount <= 0 && bean.pcstudyLength =="00:00:00"){
            binding.txtDPCCount.drawTop(R.mipmap.ico_statistic_pc_empty)
        }else{
            binding.txtDPCCount.drawTop(R.mipmap.ico_statistic_pc_star)
        }
        binding.txtDPCCount.text = bean.pcstudyCount.toString()+" 次"
        if (bean.pcstudyLength =="00:00:00"){
            binding.txtDPCTime.text ="0"
        }else {
            binding.txtDPCTime.text = bean.pcstudyLength
        }

        if (bean.iosstudyCount <= 0 && bean.iosstudyLength =="00:00:00"){
            binding.txtDICount.drawTop(R.mipmap.ico_statistic_ios_empty)
        }else{
            binding.txtDICount.drawTop(R.mipmap.ico_statistic_ios_star)
        }
        binding.txtDICount.text = bean.iosstudyCount.toString()+" 次"
        if (bean.iosstudyLength =="00:00:00"){
            binding.txtDITime.text ="0"
        }else {
            binding.txtDITime.text = bean.iosstudyLength
        }

        if (bean.androidStudyCount <= 0 && bean.androidStudyLength =="00:00:00"){
            binding.txtDACount.drawTop(R.mipmap.ico_statistic_android_empty)
        }else{
            binding.txtDACount.drawTop(R.mipmap.ico_statistic_android_star)
        }
        binding.txtDACount.text = bean.androidStudyCount.toString()+" 次"
        if (bean.androidStudyLength =="00:00:00"){
            binding.txtDATime.text ="0"
        }else {
            binding.txtDATime.text = bean.androidStudyLength
        }

        if (bean.h5StudyCount <= 0 && bean.h5StudyLength =="00:00:00"){
            binding.txtDHCount.drawTop(R.mipmap.ico_statistic_h5_empty)
        }else{
            binding.txtDHCount.drawTop(R.mipmap.ico_statistic_h5_star)
        }
        binding.txtDHCount.text = bean.h5StudyCount.toString()+" 次"
        if (bean.h5StudyLength =="00:00:00"){
            binding.txtDHTime.text ="0"
        }else {
            binding.txtDHTime.text = bean.h5StudyLength
        }

        // As in the month panel, a null hm length counts as zero for the icon and shows "0" as
        // text.
        if (bean.hmstudyCount <= 0 && (bean.hmstudyLength ?: "00:00:00") =="00:00:00"){
            binding.txtDHMCount.drawTop(R.mipmap.ico_statistic_hm_empty)
        }else{
            binding.txtDHMCount.drawTop(R.mipmap.ico_statistic_hm_star)
        }
        binding.txtDHMCount.text = bean.hmstudyCount.toString()+" 次"
        if (bean.hmstudyLength =="00:00:00"){
            binding.txtDHMTime.text ="0"
        }else {
            binding.txtDHMTime.text = bean.hmstudyLength?:"0"
        }

    }

    /**
     * 将 HH:mm:ss 格式的时长按指定格式输出
     *
     * @return 格式化后的字符串，为零或解析失败时返回 "0"
     */
    fun getTimestamp(time: String, format: String): String {
        try {
            // The pattern parses in UTC, so "00:00:00" gives 0 and the method returns "0". A
            // string that does not match the pattern throws ParseException, and the method
            // returns "0".
            val millis = SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(time).time
            if (millis == 0L) return "0"
            // Formatting uses the same UTC zone as parsing, so the fields come back as
            // written: "01:30:00" gives "01" for "HH" and "30" for "mm".
            return SimpleDateFormat(format).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millis)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return "0"
    }

    /**
     * 将 HH:mm:ss 格式的时长转为 "Hh mmmin" 形式
     *
     * @return 格式化后的字符串，为零或解析失败时返回 "0"
     */
    fun getTimestampForEn(time: String): String {
        try {
            // The pattern is parsed and formatted in the default zone, so the fields come back as
            // written. "01:30:00" becomes "01:30" and then "01h 30min".
            val millis = SimpleDateFormat("HH:mm:ss").parse(time).time
            if (millis == 0L) return "0"
            val hoursMinutes = SimpleDateFormat("HH:mm").format(millis)
            // Only the first colon exists in an "HH:mm" string, so exactly one "h " is inserted.
            return "${hoursMinutes.replace(":", "h ")}min"
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return "0"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_statistic_study_data
    }

    /**
     * The arrows only scroll the calendar. The month request and the header update happen in
     * onMonthChange, which the scroll triggers.
     */
    override fun onClick() {
        binding.ivPre.click {
            binding.calendarView.scrollToPre()
        }
        binding.ivNext.click {
            binding.calendarView.scrollToNext()
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    /**
     * Null selections are ignored. Otherwise the day is requested and the label is set, using the
     * same unpadded "year-month-day" text.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        if (null != calendar) {
            getStatisticByDay("${calendar.year}-${calendar.month}-${calendar.day}")
            binding.txtDayShow.text = "当日数据 - ${
                calendar.year
            }-${calendar.month}-${calendar.day}"
        }


    }


    /**
     * Returning false lets every date through to normal selection. The range set in initView is
     * what blocks future days.
     */
    override fun onCalendarIntercept(calendar: Calendar?): Boolean {
        return false
    }

    override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
        // This only logs the message and does not block anything itself.
        LogUtils.e("无法查看未来数据！" + isClick)

    }

    /**
     * Builds a Calendar that carries one mark. The color and text are set on the Calendar itself,
     * and one default Scheme is added to it.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        calendar.addScheme(Calendar.Scheme())
        return calendar
    }

    override fun onYearChange(year: Int) {
    }

    /**
     * Runs for scrolls from the arrows and for swipes alike. It requests the new month and then
     * updates the header and the next arrow.
     */
    override fun onMonthChange(year: Int, month: Int) {
        getStatisticByMonth("$year-$month")
        binding.txtYMonth.text = "${year}年${month}月"

        // Hides the next arrow when the shown month is the current month or later. A later year
        // hides it. The current year hides it when the month is the current month or later. Any
        // earlier month shows it. For example, the current year with the current month hides the
        // arrow, and the month before shows it.
        if(year >= binding.calendarView.curYear && (year != binding.calendarView.curYear || month >=binding.calendarView.curMonth)){
            binding.ivNext.gone()
        }else{
            binding.ivNext.visible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the views be released after the view is destroyed. Any later
        // access through binding fails fast.
        _binding = null
    }

}
