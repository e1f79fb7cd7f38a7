/*
 * Diploma record that implements Serializable for Java serialization; img, names and isSelected
 * stay mutable, and isSelected defaults to false.
 */
package com.fenvoza.coaledu.bean

import java.io.Serializable

data class DiplomaBean(
    val ID:Int,
    val degree:String,
    var img:String,
    var imgSrc:String,
    var educationName:String,
    var education:String,
    val endTime:String,
    val school:String,
    val specialty:String,
    val startTime:String,
    var isSelected:Boolean = false

):Serializable
