/*
 * Holds two reassignable settings, each stored as a string, not a boolean.
 */
package com.fenvoza.coaledu.bean

data class ExamHandPaperConfigBean(
    var outExamPageAutoCommit:String,
    var floatingWindowAutoCommit:String
)
