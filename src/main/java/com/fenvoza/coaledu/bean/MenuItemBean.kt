/*
 * Pairs an integer resource id with a name and an integer index; data class equality compares all
 * three.
 */
package com.fenvoza.coaledu.bean

data class MenuItemBean(val resId:Int,val name:String,val index:Int)
