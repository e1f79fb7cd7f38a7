package com.fenvoza.coaledu.utils.countdowntimer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 可暂停、继续的倒计时器：每隔 countDownInterval 毫秒回调一次剩余毫秒数，到点回调 onFinish
 */
public class CoalCountDownTimer implements ITimerSupport {

    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnCountDownTimerListener mListener;
    private TimerState mState = TimerState.FINISH;
    /**
     * Time left when paused or not started; while running it is counted from mStopTimeInFuture.
     */
    private long mMillisLeft;
    private long mStopTimeInFuture;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != TimerState.START) {
                return;
            }
            long left = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                mState = TimerState.FINISH;
                mMillisLeft = 0;
                if (mListener != null) {
                    mListener.onFinish();
                }
                return;
            }
            if (mListener != null) {
                mListener.onTick(left);
            }
            mHandler.postDelayed(this, Math.min(left, mCountDownInterval));
        }
    };

    public CoalCountDownTimer(Context context, long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
        mMillisLeft = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    /**
     * True until started, and again once finished, stopped or reset.
     */
    public boolean isFinish() {
        return mState == TimerState.FINISH;
    }

    /**
     * Starts from the full duration (again, if it ran before).
     */
    @Override
    public void start() {
        mHandler.removeCallbacks(mTick);
        mMillisLeft = mMillisInFuture;
        run();
    }

    @Override
    public void pause() {
        if (mState != TimerState.START) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        mMillisLeft = Math.max(0, mStopTimeInFuture - SystemClock.elapsedRealtime());
        mState = TimerState.PAUSE;
    }

    /**
     * Goes on from where pause left off; does nothing unless paused.
     */
    @Override
    public void resume() {
        if (mState == TimerState.PAUSE) {
            run();
        }
    }

    /**
     * Ends the count without onFinish; onCancel is told.
     */
    @Override
    public void stop() {
        mHandler.removeCallbacks(mTick);
        if (mState != TimerState.FINISH) {
            mState = TimerState.FINISH;
            if (mListener != null) {
                mListener.onCancel();
            }
        }
    }

    /**
     * Stops without any callback and puts the full duration back.
     */
    @Override
    public void reset() {
        mHandler.removeCallbacks(mTick);
        mState = TimerState.FINISH;
        mMillisLeft = mMillisInFuture;
    }

    private void run() {
        mState = TimerState.START;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisLeft;
        mHandler.post(mTick);
    }
}
