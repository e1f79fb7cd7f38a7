/*
 * User info wrapped with a status, a message and an otherDeviceLogin value.
 */
package com.fenvoza.coaledu.bean

data class UserBean(
    var data: UserInfoBean,
    var status: Int,
    var message: String,
    var otherDeviceLogin: Int
)
