/*
 * Open class holding two mutable integers: an event type and nowIndex.
 */
package com.fenvoza.coaledu.bean

open class WatchNextEvent(var eventType: Int, var nowIndex: Int)
