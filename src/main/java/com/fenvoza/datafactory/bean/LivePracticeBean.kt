package com.fenvoza.datafactory.bean

/** A paper attached to a live class. isPass "2" means not answered yet; isPassName is its label. */
data class LivePracticeBean(
    val ID: Int? = null,
    val name: String? = null,
    val isPass: String? = null,
    val isPassName: String? = null,
    val isSafetyTrainingClassExam: String? = null,
)
