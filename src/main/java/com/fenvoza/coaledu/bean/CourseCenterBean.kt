/*
 * Mutable entry holding an integer dimensionID plus name, alias and innerCode strings.
 */
package com.fenvoza.coaledu.bean

data class CourseCenterBean(
    var alias: String,
    var dimensionID: Int,
    var innerCode: String,
    var name: String
)
