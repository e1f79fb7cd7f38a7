/*
 * Open base for events, holding a mutable integer eventType that subclasses inherit.
 */
package com.fenvoza.coaledu.bean

open class BaseEvent(var eventType: Int)
