/*
 * Serializable holder of six read-only strings, each initialized empty; Kotlin code cannot assign
 * them.
 */
package com.fenvoza.coaledu.bean.brush

import java.io.Serializable

class BrushExamCheckBean : Serializable {
    val enterpriseID: String = ""
    val logID: String = ""
    val method: String = ""
    val ruleIDs: String = ""
    val type: String = ""
    val url: String = ""

}
