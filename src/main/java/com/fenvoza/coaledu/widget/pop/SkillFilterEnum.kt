/*
 * Maps each skill filter to a numeric type and a display label.
 */
package com.fenvoza.coaledu.widget.pop

enum class SkillFilterEnum(val type: Int, val descriptor: String) {
    // 类型，0：全部，1：专题，2：直播，3：问答，4：全部问题
    ALL(0, "全部"),
    SPECIAL(1, "专题"),
    LIVE(2, "直播"),
    QA(3, "问答"),
    ALL_QA(4, "全部问题")
}
