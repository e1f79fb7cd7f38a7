/*
 * Pairs an integer event type with a resource-type string, both set at construction.
 */
package com.fenvoza.coaledu.bean

/**
 * 描述:管理事件
 */
open class EditEvent {
    constructor(eventType: Int, resType: String) {
        this.eventType = eventType
        this.resType = resType
    }

    /**
     * This 0 is overwritten by the constructor body, which runs after initializers.
     */
    var eventType = 0
    var resType: String
}
