/*
 * Answers whether the device is online by asking ConnectivityManager about the active network. It
 * checks the network capabilities first, then the older NetworkInfo when those capabilities are
 * missing or lack internet.
 */
package com.fenvoza.coaledu.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 网络状态
 */
object NetworkManager {

    /**
     * True when the active network has internet access, or is reported connected.
     */
    fun isConnected(context: Context): Boolean {
        // Without a ConnectivityManager the answer is false.
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val caps = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
        // No active network, or no capabilities for it, leaves caps null, and the check falls
        // through to NetworkInfo.
        if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) return true
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
}
