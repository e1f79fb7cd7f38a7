/*
 * Pairs a question id with an answer; rowNo starts empty.
 */
package com.fenvoza.coaledu.bean

class UserAnsewrBean {
    lateinit var questionID:String
    lateinit var answer:String
    var rowNo:String=""
}
