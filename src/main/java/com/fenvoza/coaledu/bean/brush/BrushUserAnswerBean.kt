/*
 * Holds one question's answer state in a mutable, serializable bean: the question and paper ids,
 * the user's answer and the correct one, the explanation and type, and separate fields for single,
 * multiple and fill-in choices.
 */
package com.fenvoza.coaledu.bean.brush

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class BrushUserAnswerBean:Serializable {

    /**
     * All string fields start as empty strings, so unset values are never null.
     */
    var questionId: String = ""

    var userName: String = ""
    var paperId: String = ""
    /**
     * 用户选项答案
     */
    var userAnswer: String = ""
    /**
     * 正确答案
     */
    var correctAnswer: String = ""

    /**
     * 解析
     */
    var explainInfo: String = ""

    /**
     * 题型
     */
    var answerType: String = ""
    /**
     * 是否正确
     */
    var isCorrect: String = ""
    /**
     * 题型名称
     */
    var typeName: String = ""

    /**
     * 单选答案
     */
    var singlePosition: Int = -1

    /**
     * 多选答案
     */
    var multiPosition: ArrayList<Int> = ArrayList()

    /**
     * 填空答案
     */
    var map : HashMap<Int,String> = HashMap()

}
