/*
 * Monthly study statistics grouped by platform, as an immutable data class with generated equality
 * and copy.
 */
package com.fenvoza.coaledu.bean

/**
 * Each platform pair holds a count as Int and a length as String, so lengths need parsing before
 * any arithmetic; studyCount and studyLength are passed in, not derived here.
 */
data class SimpleStatisticBean(val androidStudyCount:Int,//安卓的学习
                               val androidStudyLength:String,
                               val h5StudyCount:Int,//h5的学习
                               val h5StudyLength:String,
                               val iosstudyCount:Int,//IOS的学习
                               val iosstudyLength:String,
                               val pcstudyCount:Int,//pc的学习
                               val pcstudyLength:String,
                               val hmstudyCount:Int,
                               val hmstudyLength:String,
                               val studyCount:Int,
                               val studyLength:String,
                               val yearMounth:String)
