package com.fenvoza.coaledu.bean

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**用户答案对象bean*/
class UserAnswerBean : Serializable {
    
    /**是否提交了*/
    var isSubmit = false
    /**题目id*/
    var questionId: String = ""
    /**用户Id*/
    var userName: String = ""
    /**试卷Id*/
    var paperId: String = ""
    /**用户答案*/
    var userAnswer: String = ""
    /**正确答案*/
    var correctAnswer: String = ""
    /**解析*/
    var explainInfo: String = ""
    /**题类型 "A"单项 B:判断 C:多项 D:问答*/
    var answerType: String = ""
    /**题目是否错误 0:错误 1正确*/
    var isCorrect: String = ""
    /**题目类型 单选多选(题目类型)*/
    var typeName: String = ""
    /**题目标题*/
    var pTitle: String = ""
    /**大题Id*/
    var rowNo: String = ""

    /**是否是本地操作*/
    var isLocalSave=false
    /**单选位置*/
    var singlePosition=-1
    /**多选位置*/
    var multiPosition=ArrayList<Int>()
    /**填空答案*/
    var map= HashMap<Int, String>()
    /**问答题答案*/
    var completionResult=""
}
