/*
 * One cell of a numbered answer grid for a multi-type list adapter, either a section title or a
 * question number with its answered and correctness state.
 */
package com.fenvoza.coaledu.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class QuestionNumber : MultiItemEntity, Serializable {

    companion object {
        val TITLE = 1
        val NUMBER = 2
    }

    //当前是第几题
    var number = 0
    var isUserAnswered = false
    var isCorrect: String = ""
    var title: String = ""
    var typeName:String=""
    var type=""
    override fun getItemType(): Int {
        // Only a type of exactly "title" gives TITLE; empty or any other value gives NUMBER.
        return if (this.type == "title") {
            TITLE
        } else {
            NUMBER
        }
    }
}
