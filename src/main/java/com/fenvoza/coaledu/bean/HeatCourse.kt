/*
 * Mutable course record with prices, flags, speaker and permission.
 */
package com.fenvoza.coaledu.bean

/**
 * Only ID and name are required; every other field has a default.
 */
data class HeatCourse(var ID:Int,var name:String,var logoFile:String?="",var fixedPrice:Double=0.0,
                      var sellPrice:Double=0.0,var memberPrice:Double=0.0,var isFree:Int=0,var isIntegral:String?="N",var integralPrice:Int=0,
                      var detailURL:String?="",var speaker:String?="",var hasPermission:String?="Y")
