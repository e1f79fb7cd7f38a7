/*
 * Writes debug, error and warning lines under one fixed tag; a null message is logged as the text
 * "null".
 */
package com.fenvoza.module.util

import android.util.Log

/** Logcat under one tag. */
object LogUtils {
    private const val TAG = "coaledu"

    fun d(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }

    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }

    fun w(msg: String?) {
        Log.w(TAG, msg ?: "null")
    }
}
