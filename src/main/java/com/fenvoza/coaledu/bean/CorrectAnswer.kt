/*
 * Pairs a question ID with its answer text and explanation.
 */
package com.fenvoza.coaledu.bean

data class CorrectAnswer(
    val QID: Int,
    val answer: String,
    val explainInfo: String
)
