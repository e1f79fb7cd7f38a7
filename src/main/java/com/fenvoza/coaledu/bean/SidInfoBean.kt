/*
 * Mutable holder for sdksid, account and expireTime, all plain strings.
 */
package com.fenvoza.coaledu.bean

class SidInfoBean {
    var sdksid: String = ""
    var account: String = ""
    var expireTime: String = ""
}
