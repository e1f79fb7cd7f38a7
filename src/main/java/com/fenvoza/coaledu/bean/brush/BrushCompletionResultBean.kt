/*
 * Mutable result holder; answerType defaults to "N", itemAnswerType to empty.
 */
package com.fenvoza.coaledu.bean.brush

data class BrushCompletionResultBean(
    var answerType: String = "N",
    var itemAnswerType: String = ""
)
