/*
 * Passes code up to BaseEvent and adds mutable select-all state and a selected count.
 */
package com.fenvoza.coaledu.bean

open class MineAttentionEvent (var code:Int , var isAllChoose:Boolean , var selectCount:Int):
    BaseEvent(code)
