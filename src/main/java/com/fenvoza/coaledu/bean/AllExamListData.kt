/*
 * Immutable record holding an ID, innerCode and name plus a list of ExamData.
 */
package com.fenvoza.coaledu.bean

data class AllExamListData(
    val ID: String,
    val innerCode: String,
    val name: String,
    val specialties: List<ExamData>
)
