/*
 * Tells whether a study way option refers to a class or a special.
 */
package com.fenvoza.coaledu.bean

enum class StudyWayOptionType {
    CLASS,
    SPECIAL,
}
