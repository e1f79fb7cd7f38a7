/*
 * LitePal-stored answer record holding a local id, answer text, time, paper id, type and user
 * name.
 */
package com.fenvoza.coaledu.bean

import org.litepal.crud.LitePalSupport

class UserAnswer : LitePalSupport() {
    /**本地存储Id*/
    var QID: Int = 0

    /**答案*/
    var answer: String = ""

    /**答题时间*/
    var answerTime: String = ""

    /**试卷Id*/
    var paperID:String=""
    /**问答题*/
    var answerType:String=""
    /**用户姓名*/
    var userName:String=""
}
