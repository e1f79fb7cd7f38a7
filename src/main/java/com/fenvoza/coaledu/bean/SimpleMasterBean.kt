/*
 * Immutable ID, avatar and name record that implements Serializable for Java serialization.
 */
package com.fenvoza.coaledu.bean

import java.io.Serializable

data class SimpleMasterBean(
    val ID: String, // 大师ID
    val avatar: String, // 头像
    val realName: String // 名字
) : Serializable
