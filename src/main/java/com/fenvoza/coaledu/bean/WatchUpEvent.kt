/*
 * Open class holding two mutable integers, eventType and nowIndex, with no other logic.
 */
package com.fenvoza.coaledu.bean

open class WatchUpEvent(var eventType: Int, var nowIndex: Int)
