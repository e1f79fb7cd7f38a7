/*
 * Wraps SharedPreferences access behind one shared instance that holds no state of its own. Each
 * method opens the named file with MODE_PRIVATE using the caller's Context, then reads it or
 * writes it with commit(). commit() writes synchronously, so the value is on disk when the setter
 * returns, and the calling thread blocks meanwhile. Lists are stored as Gson JSON strings and
 * rebuilt through a reified TypeToken. Callers obtain the instance only through getInstance.
 */
package com.fenvoza.coaledu.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * @desc sp存储,列表以json形式保存
 */
class SpAction private constructor() {
    /**
     * 清除某个key,取的时候直接默认值即可
     */
    fun removeAct(context: Context, spName: String, key: String) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // commit() blocks until the removal is written. Removing a key that does not exist changes
        // nothing.
        sp.edit().remove(key).commit()
    }

    /**
     * 设置Int值
     */
    fun setIntValue(context: Context, spName: String, key: String, value: Int) {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // The boolean result of commit() is not checked, so the caller gets no signal if the write
        // fails.
        sharedPreferences.edit().putInt(key, value).commit()
    }

    /**
     * 获取Int值
     */
    fun getIntValue(context: Context, spName: String, key: String): Int {
        // Same as the four-argument overload with 0 as the default.
        return getIntValue(context, spName, key, 0)
    }

    /**
     * 获取Int值
     */
    fun getIntValue(context: Context, spName: String, key: String, defaultValue: Int): Int {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        return sharedPreferences.getInt(key, defaultValue)
    }

    /**
     * 设置Float值
     */
    fun setFloatValue(context: Context, spName: String, key: String, value: Float) {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        sharedPreferences.edit().putFloat(key, value).commit()
    }

    /**
     * 获取Float值
     */
    fun getFloatValue(context: Context, spName: String, key: String): Float {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // Returns 0f when the key is absent. As with the other typed getters, a key that holds
        // another type makes SharedPreferences throw ClassCastException.
        return sharedPreferences.getFloat(key, 0f)
    }

    /**
     * 设置boolean值
     */
    fun setBooleanValue(context: Context, spName: String, key: String, value: Boolean) {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        sharedPreferences.edit().putBoolean(key, value).commit()
    }

    /**
     * 获取boolean值
     */
    fun getBooleanValue(context: Context, spName: String, key: String): Boolean {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // A missing key reads as false.
        return sharedPreferences.getBoolean(key, false)
    }

    fun getBooleanValue(context: Context, spName: String, key: String, isDefault: Boolean): Boolean {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(key, isDefault)
    }

    fun setLongValue(context: Context, spName: String, key: String, value: Long) {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        sharedPreferences.edit().putLong(key, value).commit()
    }

    /**
     * 获取Long值
     */
    fun getLongValue(context: Context, spName: String, key: String, defValue: Long): Long {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        return sharedPreferences.getLong(key, defValue)
    }

    /**
     * 设置String值
     */
    fun setStringValue(context: Context, spName: String, key: String, value: String) {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        sharedPreferences.edit().putString(key, value).commit()
    }

    /**
     * 清除某个SP
     */
    fun clearByFileName(context: Context, spName: String) {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        sharedPreferences.edit().clear().commit()
    }

    /**
     * 获取String值
     */
    fun getStringValue(context: Context, spName: String, key: String, defValue: String): String? {
        // The default is returned unchanged unless the key exists. When it exists, the stored
        // string is returned in its place.
        var defValue: String? = defValue
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        if (sharedPreferences != null) {
            if (sharedPreferences.contains(key)) {
                defValue = sharedPreferences.getString(key, defValue)
            }
        }
        return defValue
    }

    fun <T> setListValue(context: Context, spName: String, key: String, value: List<T>) {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // Gson writes the whole list as one JSON array string; an empty list is stored as "[]".
        sharedPreferences.edit().putString(key, Gson().toJson(value)).commit()
    }

    /**
     * Inline with a reified T, so the anonymous TypeToken captures the caller's concrete element
     * type and Gson builds real T objects.
     */
    inline fun <reified T> getListValue(context: Context, spName: String, key: String): List<T> {
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        var json = ""
        if (sharedPreferences != null) {
            if (sharedPreferences.contains(key)) {
                json = sharedPreferences.getString(key, "").orEmpty()
            }
        }
        // A missing or empty entry gives a new empty list. JSON that does not parse makes Gson
        // throw, and nothing here catches it.
        val list: MutableList<T> = if (json.isEmpty()) mutableListOf() else {
            Gson().fromJson(json, object : TypeToken<MutableList<T>>() {}.type)
        }
        return list
    }

    private object SingletonHolder {
        /**
         * The only SpAction created; the private constructor means no other instance can be made.
         */
        val holder = SpAction()
    }

    companion object {
        private val instance = SingletonHolder.holder

        /**
         * Every caller shares this one instance; each call passes its own Context and file name.
         */
        fun getInstance(): SpAction {
            return instance
        }
    }
}
