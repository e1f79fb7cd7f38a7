/*
 * Kinds NetStateChangeReceiver reports; OTHER is any transport but Wi-Fi or cellular.
 */
package com.fenvoza.module.netobserver

enum class NetworkType {
    WIFI, MOBILE, OTHER
}
