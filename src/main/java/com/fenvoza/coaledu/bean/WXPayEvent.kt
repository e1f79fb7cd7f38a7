/*
 * Event that passes its code on to BaseEvent and adds an error code.
 */
package com.fenvoza.coaledu.bean

open class WXPayEvent(var code: Int, var errorCode: Int) : BaseEvent(code)
