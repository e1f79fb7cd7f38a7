/*
 * One Serializable node of a skill catalog tree. parentID points at the parent node and children
 * holds nested nodes. Gson fills innercode from either key spelling. Fields the constructor
 * doesn't set start as empty strings, -1, 0, true or false.
 */
package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *  技能内容目录
 */
class SkillCatalogBean(ID:Int, parentID:Int, name:String):Serializable{

    /**
     * The constructor arguments are copied into mutable properties, so a node's ID, parent or name
     * can be changed after creation.
     */
    var ID :Int = ID //id

    var parentID :Int = parentID//父id

    var name:String = name//目录名字

    var alias:String = ""
    /**
     * 目录路径码
     */
    @SerializedName(value = "innercode", alternate = ["innerCode"])
    var innercode:String = ""
    /**
     * 图标路径
     */
    var logo:String = ""
    /**
     * 排序
     */
    var orderFlag :Int = -1
    /**
     *层次
     */
    var treeLevel :Int = -1
    /**
     * 数量
     */
    var problemCount:String = ""
    /**
     * 子栏目
     */
    var children : MutableList<SkillCatalogBean> = mutableListOf() // the catalog pop-up adds to it

    var isHot:Int =0

    var isLeaf:Boolean = true

    var selected:Boolean = false
}
