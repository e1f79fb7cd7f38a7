/*
 * Identifies a resource with its metadata; platform defaults to "android" unless passed.
 */
package com.fenvoza.coaledu.bean.request

data class FaceVerifyRequestBean(
    val resourceID: String,
    val resourceType: String,
    val metaInfo: String,
    val platform: String = "android"
)
