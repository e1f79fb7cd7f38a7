/*
 * Describes one practice record, keeping marks, scores, dates and flags as strings.
 */
package com.fenvoza.coaledu.bean

/**
 * Every parameter is non-null with no default, so each must be passed; isAnswer and isPhoto are
 * text rather than booleans.
 */
data class StudyPractiseBean(
        val ID: Int,
        val UseTimes: Int,
        val counts: Int,
        val examStatus: Int,
        /**
         * 是否提交答案
         */
        val isAnswer: String,
        val isPhoto: String,
        val latestDate: String,
        val mark: String,
        val maxMark: String,
        val name: String,
        val reportID: String,
        val time: Int,
        val totalScore: String,
        val type: String,
        val typeName: String,
)
