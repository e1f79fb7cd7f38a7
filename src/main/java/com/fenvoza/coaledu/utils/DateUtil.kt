/*
 * Holds helpers that shorten, compare, pad and produce date-time strings in a yyyy-MM-dd based
 * layout, with no shared state between methods. The two comparisons return 1 or -1 and turn parse
 * failures into 0, while diffToDate compares dash-separated numbers without parsing a date.
 */
package com.fenvoza.coaledu.utils

import android.os.Build
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil{

    /**
     * 将 2019-03-18 11:11:11 类型转换为03-18 11:11
     */
    fun formatterTime(time:String):String{
        return if (time.length==19){
            time.substring(5,16)
        }else time
    }

    /**
     * 比較兩個時間的大小
     */
    fun compareDate(dateStart: String, dateEnd: String): Int {
        // Only the date part is read; equal dates fall into the second branch and give -1, so 0
        // comes only from a parse failure.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            val dt1 = simpleDateFormat.parse(dateStart)
            val dt2 = simpleDateFormat.parse(dateEnd)
            if (dt1.time > dt2.time) {
                Log.i("比较时间大小", "dt1 在dt2前")
                return 1
            } else if (dt1.time <= dt2.time) {
                Log.i("比较时间大小", "dt1在dt2后")
                return -1
            } else {
                return 0
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return 0
    }

    /**
     * 比較兩個時間的大小 精確到秒
     */
    fun compareToDate(dateStart:String,dateEnd:String):Int{
        // Same ordering as compareDate but down to seconds; a string without the time part fails
        // to parse and gives 0.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val dt1 = simpleDateFormat.parse(dateStart)
            val dt2 = simpleDateFormat.parse(dateEnd)
            if (dt1.time > dt2.time) {
                Log.i("比较时间大小", "dt1 在dt2前")
                return 1
            } else if (dt1.time <= dt2.time) {
                Log.i("比较时间大小", "dt1在dt2后")
                return -1
            } else {
                return 0
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return 0
    }

    //获取系统现在时间
    fun getNow(): String {

        // From API 24 the result is zero-padded; below it, fields are unpadded and milliseconds
        // are appended, e.g. "2019-3-8 9:5:7.42".
        if (Build.VERSION.SDK_INT >= 24) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return simpleDateFormat.format(Date())
        }else{
            val nowCalender = Calendar.getInstance()
            return "${nowCalender[Calendar.YEAR]}-${nowCalender[Calendar.MONTH] + 1}" +
                    "-${nowCalender[Calendar.DATE]} ${nowCalender[Calendar.HOUR_OF_DAY]}:" +
                    "${nowCalender[Calendar.MINUTE]}:${nowCalender[Calendar.SECOND]}" +
                    ".${nowCalender[Calendar.MILLISECOND]}"

        }

    }

    /**
     * 处理时间格式
     */
    fun handleDateFormatter(nowDate:Int):String{
        // Pads one-digit values, e.g. 7 becomes "07", while 12 stays "12".
        return if (nowDate<10){
            "0$nowDate"
        }else{
            "$nowDate"
        }
    }

    /**
     * 判断时间差距
     */
    fun diffToDate(fDate:String,tDate:String):Boolean{
        // Returns true only when fDate is later: segments are compared left to right and the first
        // unequal pair decides, e.g. "2024-05-10" against "2024-5-9" gives true at 10 > 9;
        // different segment counts, equal dates or a non-number segment give false.
        val fList=fDate.split("-")
        val tList=tDate.split("-")
        if (fList.size!=tList.size) return false

            for (i in fList.indices) {
                var f=if (fList[i].startsWith("0")) {
                    fList[i].replace("0","")
                }else fList[i]

                var t=if (tList[i].startsWith("0")){
                    tList[i].replace("0","")
                }else tList[i]

                try {
                    when{
                        f.toInt() > t.toInt() -> return true
                        f.toInt() < t.toInt() -> return false
                        else->{
                            continue
                        }
                    }
                }catch (e:Exception){
                    return false
                }

            }

        return false
    }
}
