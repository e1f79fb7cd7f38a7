/*
 * Serializable paper; only constructor fields count in equals, hashCode, copy and toString.
 */
package com.fenvoza.coaledu.bean.brush

import java.io.Serializable

data class BrushPaperBean(
    var answeredQuestionCount: String,
    var brushID: String,
    var leaveQuestionCount: String,
    var totalQuestionCount: String
) : Serializable {
    /**
     * Starts empty; assign a new list to change it.
     */
    var questions: List<BrushQuestionBean> = arrayListOf()
    var brushType: String = ""
    var brushTypeName: String = ""
    var answerTimeLong: String = ""
    var answerWrongCount: String = ""

}
