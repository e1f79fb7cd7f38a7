/*
 * Immutable brushID, qid and answer triple; each field defaults to empty.
 */
package com.fenvoza.coaledu.bean.brush

data class BrushCheckAnswerRequestBean(
    val brushID: String = "",
    val qid: String = "",
    val answer: String = "",
)
