/*
 * Open, mutable event with an eventType and count; not a data class, so equality is by reference.
 */
package com.fenvoza.coaledu.bean

open class MessageCountEvent (var eventType:Int,var count:Int)
