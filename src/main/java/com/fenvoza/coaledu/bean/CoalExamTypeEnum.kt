/*
 * Pairs each exam type with a string code and a label; the codes are not consecutive, so 3 is
 * followed by 25.
 */
package com.fenvoza.coaledu.bean

enum class CoalExamTypeEnum (var code: String, var des: String) {
    EXAM_TBLX("0", "同步练习"),
    EXAM_MNSJ("1", "模拟考试"),
    EXAM_FZGJ("3","防挂机试卷"),
    EXAM_ZSKS("25","正式考试"),
    EXAM_ZXXL("26", "专项训练"),
    EXAM_ZTCS("28","专题考试"),
    EXAM_MRYL("99","每日一练");
}
