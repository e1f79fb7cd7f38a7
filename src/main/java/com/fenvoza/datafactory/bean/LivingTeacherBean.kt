package com.fenvoza.datafactory.bean

/**
 * A teacher of a live class (speakerlist). type "1" is an expert (master) with a detail page of
 * its own; avatar and realName are set for experts.
 */
data class LivingTeacherBean(
    val ID: Int? = null,
    val type: String = "",
    val name: String = "",
    val logoFile: String? = null,
    val description: String? = null,
    val specialtyName: String? = null,
    val avatar: String? = null,
    val realName: String? = null,
) {
    /** ID under the name some screens read. */
    val id: Int? get() = ID
}
