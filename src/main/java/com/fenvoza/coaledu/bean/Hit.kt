package com.fenvoza.coaledu.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class Hit:MultiItemEntity {
    lateinit var source: Source
    var highlight:HighLight?=null
    lateinit var  id: String
    /**
     * Read by itemType; accessing before assignment throws.
     */
    lateinit var  type: String
    companion object{
        /**
         * View-type ids returned by itemType; each needs a distinct value.
         */
        const val TYPE_COURSE=1
        const val TYPE_TEACHER=2
    }
    // unknown types fall back to the course layout
    // MultiItemEntity declares getItemType(), so it is overridden as a function.
    override fun getItemType(): Int {
            var itemType=TYPE_COURSE
            when(type){
                "Course" ->itemType= TYPE_COURSE
                "Teacher"->itemType= TYPE_TEACHER

            }
            return itemType
        }


}
