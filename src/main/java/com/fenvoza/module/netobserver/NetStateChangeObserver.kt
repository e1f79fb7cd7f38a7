package com.fenvoza.module.netobserver

/** Told by NetStateChangeReceiver when the device loses or regains its network. */
interface NetStateChangeObserver {
    fun onNetDisconnected()
    fun onNetConnected(networkType: NetworkType?)
}
