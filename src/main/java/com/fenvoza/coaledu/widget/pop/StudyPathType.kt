package com.fenvoza.coaledu.widget.pop

/**
 * Lists three study path kinds: SELF, CLASS and SPECIAL.
 */
enum class StudyPathType {
    SELF,
    CLASS,
    SPECIAL
}
