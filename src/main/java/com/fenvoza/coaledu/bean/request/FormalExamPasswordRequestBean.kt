/*
 * Both fields are var with defaults, allowing no-argument construction and later assignment.
 */
package com.fenvoza.coaledu.bean.request

data class FormalExamPasswordRequestBean(
    var examID: String = "",
    var passWord: String = ""
)
