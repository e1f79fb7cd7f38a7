package com.fenvoza.coaledu.utils.countdowntimer;

/**
 * 计时监听器对象
 */
public interface OnCountDownTimerListener {

	/**
	 * 计时中执行
	 * @param remainSeconds 剩余时间
	 */
	public void onTick(long remainSeconds);

	/**
	 * 计时结束执行
	 */
	public void onFinish();

	/**
	 * 停止计时时执行
	 */
	public void onCancel();
}
