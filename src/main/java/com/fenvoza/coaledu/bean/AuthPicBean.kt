package com.fenvoza.coaledu.bean

import java.io.Serializable

/**
 * 验证码
 */
data class AuthPicBean(
        val encryptCode: String,
        val expireTime: String,
        var image: String = ""
): Serializable
