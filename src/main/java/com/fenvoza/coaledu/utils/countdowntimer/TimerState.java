/*
 * Enumerates the three states a countdown timer can report: started, paused and finished.
 */
package com.fenvoza.coaledu.utils.countdowntimer;

/**
 * 定义计时器当前状态枚举
 */
public enum TimerState {

	START, PAUSE, FINISH
}
