/*
 * A skill tree node that LitePal can persist and Gson can fill, with the JSON "ID" key landing in
 * contnetID and nested nodes in children.
 */
package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName
import org.litepal.crud.LitePalSupport

class SkillData : LitePalSupport(){
    /**
     * 是否在展示子类型
     */
    var isExpand :Boolean =false
    /**
     * Reading any lateinit property here before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name :String
    var treeLevel : Int =0
    var parentID : Int =0
    @SerializedName(value = "ID")
    var contnetID : Int =0
    lateinit var parentCode:Any
    lateinit var code:String
    lateinit var innerCode:String
    var alias:String =""
    var total : Int =0
    var childCount : Int =0
    var status : Int =0
    var orderFlag : Long =0
    var isShow : Int = 0
    var isLeaf:Boolean =false
    var isDefaultShow : Int =0
    lateinit var link :Any
    var children:ArrayList<SkillData> =ArrayList()
    var type:String =""
    /**
     * Defaults to "N".
     */
    var isOther:String ="N"//是否是其他
    var preName:String =""//记录level 父控件的名称
    lateinit var contentType:String
}
