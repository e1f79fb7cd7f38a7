package com.fenvoza.module.share

/** What a third-party platform reports about the user (empty after a share). */
data class LoginData(val info: Map<String, String> = emptyMap())
