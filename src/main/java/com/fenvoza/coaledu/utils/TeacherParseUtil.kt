/*
 * Parses teacher JSON strings into TeacherBean objects with one shared Gson instance. It then
 * picks the teacher whose isMaster is 1, or falls back to the first.
 */
package com.fenvoza.coaledu.utils

import com.google.gson.Gson
import com.fenvoza.coaledu.bean.TeacherBean

/**
 * 教师信息解析工具类
 */
object TeacherParseUtil {

    private val gson = Gson()

    /**
     * 解析教师JSON字符串列表为TeacherBean列表
     */
    fun parseTeachers(teachers: List<String>?): List<TeacherBean> {
        if (teachers.isNullOrEmpty()) return emptyList()
        
        val list = mutableListOf<TeacherBean>()
        // A string that fails to parse is skipped after its stack trace is printed, so the result
        // can be shorter than the input.
        teachers.forEach { json ->
            try {
                val teacher = gson.fromJson(json, TeacherBean::class.java)
                list.add(teacher)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return list
    }

    /**
     * 获取授课老师（isMaster=1），没有则取第一个
     */
    fun getMasterTeacher(teachers: List<TeacherBean>): TeacherBean? {
        if (teachers.isEmpty()) return null
        // For example, [A(isMaster=0), B(isMaster=1)] gives B, and [A(0), C(0)] gives A.
        return teachers.firstOrNull { it.isMaster == 1 } ?: teachers.firstOrNull()
    }

}
