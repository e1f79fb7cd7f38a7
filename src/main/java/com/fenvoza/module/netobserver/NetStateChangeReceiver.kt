/*
 * Tells listeners when the device's network goes away or comes back, and which kind it is. The
 * companion holds one shared receiver and one shared observer list. registerReceiver attaches that
 * receiver to the application context. After that, each connectivity broadcast reads the active
 * network's capabilities and passes the result to every observer registered at that moment.
 * Observers can be added or removed at any time; they hear only broadcasts that arrive while the
 * receiver is registered.
 */
package com.fenvoza.module.netobserver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Listens to connectivity broadcasts and tells the registered observers whether the network is
 * gone or which kind is back.
 */
class NetStateChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val type = networkType(context)
        // The list is copied first, so an observer that unregisters itself inside its callback
        // does not change the list while it is being walked.
        observers.toList().forEach {
            if (type == null) it.onNetDisconnected() else it.onNetConnected(type)
        }
    }

    companion object {
        /**
         * Kept without duplicates: registerObserver skips an observer that is already in the list.
         */
        private val observers = mutableListOf<NetStateChangeObserver>()
        private val receiver = NetStateChangeReceiver()
        /** The application the receiver is registered with, null while it is not. */
        private var registeredWith: Context? = null

        fun registerObserver(observer: NetStateChangeObserver) {
            if (observer !in observers) observers.add(observer)
        }

        fun unRegisterObserver(observer: NetStateChangeObserver) {
            observers.remove(observer)
        }

        @Suppress("DEPRECATION")
        fun registerReceiver(context: Context) {
            // A second call for the same application returns here, so the single receiver is never
            // registered twice.
            if (registeredWith === context.applicationContext) return
            context.applicationContext.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            registeredWith = context.applicationContext
        }

        fun unRegisterReceiver(context: Context) {
            // Only the context it was registered with can unregister it, because unregistering a
            // receiver that is not registered throws.
            if (registeredWith !== context.applicationContext) return
            context.applicationContext.unregisterReceiver(receiver)
            registeredWith = null
        }

        /** The kind of the active network, null when there is none. */
        private fun networkType(context: Context): NetworkType? {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network, or no capabilities for it, gives null, and observers then get
            // onNetDisconnected.
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return null
            return when {
                // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports
                // counts as WIFI.
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
                else -> NetworkType.OTHER
            }
        }
    }
}
