/*
 * Holds one record with integer ID and paperID, plus nullable strings for times, mark, counts and
 * rates.
 */
package com.fenvoza.coaledu.bean.brush

import java.io.Serializable

data class BrushRecordBean(
    val ID: Int,
    val paperID: Int,
    val beginTime: String?,
    val endTime: String?,
    val mark: String?,
    val answerQuestionCount: String?,
    val accuracy: String?,
    val completionRate: String?,
    val typeName: String?,
) : Serializable
