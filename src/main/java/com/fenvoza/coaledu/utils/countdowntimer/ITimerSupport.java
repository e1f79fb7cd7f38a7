package com.fenvoza.coaledu.utils.countdowntimer;

/**
 * 定义计时器接口
 *
 */
public interface ITimerSupport {

	/**
	 * 开始计时
	 */
	public void start();

	/**
	 * 暂停计时
	 */
	public void pause();

	/**
	 * 继续计时
	 */
	public void resume();

	/**
	 * 结束计时
	 */
	public void stop();

	/**
	 * 重置计时器
	 */
	public void reset();
}
