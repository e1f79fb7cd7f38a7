/*
 * Carries one paper's questions, time and answer data, pairing the correct answers with the user
 * answers.
 */
package com.fenvoza.coaledu.bean

/**
 * Only ruleID is a var, so it alone can change after construction.
 */
data class PaperBean(
    val answerInfo: AnswerInfo,
    val answerResult: AnswerResult,
    val completedAnswer: String,
    val correctAnswers: List<CorrectAnswer>,
    val name: String,
    val paperID: String,
    val paperType: String,
    var ruleID: String,
    val questions: String,
    val time: Int,
    val totalQuestionCount: Int,
    val userAnswers: List<UserAnswer>,
    val isSafetyTrainingClassCourse: String
)
