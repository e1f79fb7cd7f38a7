/*
 * Declares a single-click callback that receives the clicked item's position.
 */
package com.fenvoza.coaledu.inter

interface OnItemClickListener {

    //单击事件
    fun onItemCLick(position: Int)

}
