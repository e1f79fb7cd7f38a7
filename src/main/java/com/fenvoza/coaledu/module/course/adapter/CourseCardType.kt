package com.fenvoza.coaledu.module.course.adapter

/**
 * Layout variants for course cards; the trailing comments give each variant's meaning.
 */
enum class CourseCardType {
    NORMAL,             //普通展示
    BEST_COURSE,        //优课获奖课
    GRID,               //课程专题
    MODULE_COURSE       //专业类课程
}
