package com.fenvoza.coaledu.inter

/**
 * 倍速选择回调
 */
interface SelectSpeed {
    /**
     * speed is the chosen playback speed, e.g. 1.0f or 1.5f.
     */
    fun selectedSpeed(speed: Float)
}
