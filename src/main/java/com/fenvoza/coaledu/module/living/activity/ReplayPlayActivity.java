/*
 * Plays a recorded replay of a live course inside a tabbed screen and reports viewing progress
 * back to the server. onCreate asks the view model for the course intro; each successful intro
 * result logs in to the replay SDK through loginReplay, and the login callback runs doInit, which
 * rebuilds the video, document, floating window and tab pages and starts playback only when the
 * course is free or the user has permission. While playing, VideoTask counts seconds and queues a
 * progress entry every 30 of them, and uploadSchedule sends the queue when it reaches 20 entries,
 * when playback completes and in onDestroy. ContinueWatchTask separately counts seconds until the
 * intro's frame interval passes, then pauses and asks for a picture check, while a lock timer
 * repeats a lock call every 30 seconds. Leaving goes through finishAfterReplayRelease, which asks
 * the server to release the replay and finishes on the reply or after 3 seconds, whichever comes
 * first.
 */
package com.fenvoza.coaledu.module.living.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bokecc.livemodule.base.BaseReplayRoomLayout;
import com.bokecc.livemodule.live.DWLiveOnBuyListener;
import com.bokecc.livemodule.live.DWLivePracticeListener;
import com.bokecc.livemodule.live.DWLiveTeacherListener;
import com.bokecc.livemodule.replay.DWReplayCoreHandler;
import com.bokecc.livemodule.replay.DWReplayOnCompleteListener;
import com.bokecc.livemodule.replay.DWReplayOnPlayErrorListener;
import com.bokecc.livemodule.replay.DWReplayOnProgressListener;
import com.bokecc.livemodule.replay.DWReplayPlayStateListener;
import com.bokecc.livemodule.replay.chat.ReplayChatComponent;
import com.bokecc.livemodule.replay.doc.ReplayDocComponent;
import com.bokecc.livemodule.replay.intro.ReplayIntroComponent;
import com.bokecc.livemodule.replay.practice.ReplayPracticeComponent;
import com.bokecc.livemodule.replay.qa.ReplayQAComponent;
import com.bokecc.livemodule.replay.replay.ReplayListComponent;
import com.bokecc.livemodule.replay.room.ReplayRoomLayout;
import com.bokecc.livemodule.replay.teacher.ReplayTeacherComponent;
import com.bokecc.livemodule.replay.video.ReplayVideoView;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.base.ActivityManager;
import com.fenvoza.coaledu.base.Constant;
import com.fenvoza.coaledu.bean.BaseEvent;
import com.fenvoza.coaledu.bean.EventCode;
import com.fenvoza.coaledu.bean.LiveScheduleData;
import com.fenvoza.coaledu.bean.UserBean;
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity;
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity;
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity;
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity;
import com.fenvoza.coaledu.module.living.popup.ExitPopupWindow;
import com.fenvoza.coaledu.module.living.popup.FloatingPopupWindow;
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity;
import com.fenvoza.coaledu.utils.CommonUtil;
import com.fenvoza.coaledu.utils.MultiUtils;
import com.fenvoza.coaledu.utils.SPUtils;
import com.fenvoza.coaledu.utils.TimeUtils;
import com.fenvoza.coaledu.viewmodel.LivingVModel;
import com.fenvoza.coaledu.widget.pop.AuthPicPop;
import com.fenvoza.coaledu.widget.pop.BottomCommentListPop;
import com.fenvoza.datafactory.bean.LivePracticeBean;
import com.fenvoza.datafactory.bean.LivePracticeListBean;
import com.fenvoza.datafactory.bean.LivingSimpleBean;
import com.fenvoza.datafactory.bean.LivingTeacherBean;
import com.fenvoza.datafactory.bean.PlayBackBean;
import com.fenvoza.module.net.base.BaseBean;
import com.fenvoza.module.net.state.ViewState;
import com.fenvoza.module.share.LoginData;
import com.fenvoza.module.share.Share;
import com.fenvoza.module.util.LogUtils;
import com.fenvoza.module.util.UIUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ReplayPlayActivity extends LivingBaseActivity {

    private static final String TAG = "ReplayPlayActivity";

    /**
     * Course id read from the "livingId" extra; it keys every view model request, the lock and
     * release calls and each progress upload.
     */
    private String liveId;
    private String replayId;
    /**
     * Record id of the replay being watched. It starts from the "recordID" extra and is
     * overwritten when another item is picked in the replay list, so entries queued afterwards
     * carry the new id.
     */
    private String recordId;
    /**
     * Resume point in seconds; doInit multiplies it by 1000 before handing it to the SDK, so 125
     * starts playback at 125000 ms.
     */
    private int lastPosition;
    /**
     * Parsed as an integer in loginReplay: a positive value selects the JNDS user id for the SDK
     * login, anything else the default one.
     */
    private String JNDSID;
    /**
     * Whether the video, rather than the document, starts in the main container; initVideoLayout,
     * initDocLayout and the room layout's init read it.
     */
    private boolean isVideoMain;

    private String ccId = "";
    private String mIsNeedPass = "N";
    /**
     * Follow state as "Y" or "N", first taken from the intro and then flipped locally each time a
     * follow request returns status "1".
     */
    private String nowAttention = "";
    private LivingVModel mViewModel;
    private TextView txtAttention;
    private LinearLayout lAttention;
    /**
     * Picture check popup; ContinueWatchTask only builds a new one while this is null or not
     * showing.
     */
    private BasePopupView authPicPop;

    private ArrayList<LivingTeacherBean> mTeacherBeans = new ArrayList<>();
    private ArrayList<LivePracticeBean> mPracticeBeans = new ArrayList<>();
    private ArrayList<PlayBackBean> mPlayBackBeans = new ArrayList<>();
    private LivingSimpleBean simpleIntro;

    /**
     * Guard so a completed share asks for share points only once; the share points observer sets
     * it back to false on any result other than status 1, so a later share can retry.
     */
    private boolean isShareComplete = false;
    /**
     * Minutes of playback allowed before the picture check; ContinueWatchTask compares its second
     * count with this value times 60 plus 1.
     */
    private int frameInterval;

    private TimerTask videoTask;
    private Timer timer;
    /**
     * Seconds counted by VideoTask since the last queued or uploaded entry; it becomes the entry's
     * space time and is reset to 0 after each queueing or upload.
     */
    private int spaceTime = 0;

    /**
     * Second counter for the picture check, reset to 0 whenever startContinueWatchTimer or
     * showAuthCheckNotify runs.
     */
    private int continueWatchSeconds = 0;
    private Timer mContinueTimer;
    private ContinueWatchTask continueWatchTask;

    /**
     * Queue of progress entries waiting for upload; all changes run on the main thread, from the
     * timer tasks through runOnUiThread and from the player callbacks.
     */
    ArrayList<LiveScheduleData> positionData = new ArrayList<>();

    /**
     * Repeats lockReplay("N") every 30 seconds once playback has started; finishAfterReplayRelease
     * and onDestroy cancel it.
     */
    private Timer lockTimer;

    BroadcastReceiver broadcastReceiver;

    RelativeLayout mReplayVideoContainer;
    ReplayVideoView mReplayVideoView;

    FloatingPopupWindow mReplayFloatingView;
    ReplayRoomLayout mReplayRoomLayout;

    LinearLayout mReplayMsgLayout;
    ViewPager mViewPager;
    RadioGroup mRadioGroup;
    private TabLayout tableLayout;

    RadioButton mIntroTag;
    RadioButton mQaTag;
    RadioButton mChatTag;
    RadioButton mTeacherTag;
    RadioButton mPracticeTag;
    RadioButton mDocTag;
    RadioButton mReplayTag;

    ReplayIntroComponent mIntroComponent;
    ReplayQAComponent mQaLayout;
    ReplayChatComponent mChatLayout;
    ReplayTeacherComponent mTeacherLayout;
    ReplayPracticeComponent mPracticeLayout;
    ReplayDocComponent mDocLayout;
    ReplayListComponent mReplayLayout;

    private ExitPopupWindow mExitPopupWindow;
    private LoadingPopupView replayExitLoading;
    private final Handler replayExitHandler = new Handler(Looper.getMainLooper());
    /**
     * True from the moment a release is requested until the activity ends; it makes back presses
     * and further exit requests do nothing.
     */
    private boolean isWaitingReplayRelease = false;
    /**
     * Set by the first of the release callback and the 3 second timeout, so finish runs only once.
     */
    private boolean isReplayReleaseFinished = false;
    /**
     * Together with replayReleaseSucceeded, lets onDestroy send a release of its own only when the
     * activity ends without going through finishAfterReplayRelease.
     */
    private boolean hasRequestedReplayRelease = false;
    private boolean replayReleaseSucceeded = false;
    View mRoot;

    /**
     * Parallel lists filled in the same order by the init*Layout methods: index i of each names
     * one tab's page, radio button id, radio button and title, which the pager, radio group and
     * tab layout use to stay in step.
     */
    List<View> mLiveInfoList = new ArrayList<>();
    List<Integer> mIdList = new ArrayList<>();
    List<RadioButton> mTagList = new ArrayList<>();
    List<String> mTitleList = new ArrayList<>();

    /**
     * When the floating window closes, the room layout is told to reset its switch text.
     */
    private final FloatingPopupWindow.FloatDismissListener floatDismissListener =
            new FloatingPopupWindow.FloatDismissListener() {
                @Override
                public void dismiss() {
                    mReplayRoomLayout.setSwitchText(true);
                }
            };

    /**
     * Playing starts the per-second VideoTask; stopping cancels it without queueing, leaving
     * spaceTime for the next start or flush. Either way the picture check countdown restarts from
     * 0, so each play or pause change resets it.
     */
    private final DWReplayPlayStateListener replayPlayerStateListener = isPlaying -> {
        LogUtils.INSTANCE.e("onReplayPlayerState  " + isPlaying);
        if (isPlaying) {
            startVideoTimer();
        } else {
            cancelVideoTimer(0, false);
        }
        startContinueWatchTimer();

    };

    /**
     * 回放出错回调
     */
    private final DWReplayOnPlayErrorListener replayErrorListener = errorCode -> {
        LogUtils.INSTANCE.e("onReplayPlayError =" + errorCode);
    };

    /**
     * 直播回放结束时的回调
     */
    private final DWReplayOnCompleteListener replayOnCompleteListener = () -> {
        LogUtils.INSTANCE.e("replayOnCompleteListener ");
        uploadSchedule();
        cancelVideoTimer(0, false);
    };

    /**
     * 回放进度与拖动监听
     */
    private final DWReplayOnProgressListener replayProgressListener = new DWReplayOnProgressListener() {
        @Override
        public void replayProgress(long currentPosition, long max) {
        }

        // A call with left true stops the counter and queues the current position as a drag entry
        // carrying the counted seconds. Otherwise an entry at max divided by 1000 is queued with
        // space time "0", for example 3600 when max is 3600000. The counter restarts only when the
        // player state listener reports playing again.
        @Override
        public void replaySeekChangeListener(int currentPosition, int max, boolean left) {
            if (left) {
                cancelVideoTimer(1, left);
            } else {
                setPositionData(max / 1000, 1, false);
            }
        }
    };
    private final BaseReplayRoomLayout.ReplayRoomStatusListener roomStatusListener =
            new BaseReplayRoomLayout.ReplayRoomStatusListener() {
                @Override
                public void switchVideoDoc(boolean isVideoMain) {
                    switchView(isVideoMain);
                }

                @Override
                public void openVideoDoc() {
                    if (mReplayRoomLayout.isVideoMain()) {
                        mReplayFloatingView.show(mRoot);
                        if (mDocLayout.getParent() != null) {
                            ((ViewGroup) mDocLayout.getParent()).removeView(mDocLayout);
                        }
                        mReplayFloatingView.addView(mDocLayout);
                    } else {
                        mReplayFloatingView.show(mRoot);
                        if (mReplayVideoView.getParent() != null) {
                            ((ViewGroup) mReplayVideoView.getParent()).removeView(mReplayVideoView);
                        }
                        mReplayFloatingView.addView(mReplayVideoView);
                    }
                }

                @Override
                public void closeRoom() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isPortrait()) {
                                if (mExitPopupWindow != null) {
                                    if (simpleIntro != null && "Y".equals(simpleIntro.getHasPermission()) && "Living".equals(simpleIntro.getFrontLiveStatus())) {
                                        mExitPopupWindow.setConfirmExitRoomListener(confirmExitRoomListener);
                                        mExitPopupWindow.show(mRoot);
                                    } else {
                                        finishAfterReplayRelease();
                                    }
                                }
                            } else {
                                quitFullScreen();
                            }
                        }
                    });
                }

                @Override
                public void fullScreen() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            mReplayMsgLayout.setVisibility(View.GONE);
                            getWindow()
                                    .getDecorView()
                                    .setSystemUiVisibility(getSystemUiVisibility(true));
                        }
                    });
                }

                @Override
                public void onClickDocScaleType(int scaleType) {
                    if (mDocLayout != null) {
                        mDocLayout.setScaleType(scaleType);
                    }
                }

                @Override
                public void onChangePlayMode(DWLiveReplay.PlayMode playMode) {
                    mReplayVideoView.changeModeLayout(playMode);
                }
            };
    /**
     * Runs when the user confirms in the exit popup; the release and finish are moved to the UI
     * thread because they touch views and the handler.
     */
    private final ExitPopupWindow.ConfirmExitRoomListener confirmExitRoomListener =
            new ExitPopupWindow.ConfirmExitRoomListener() {
                @Override
                public void onConfirmExitRoom() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishAfterReplayRelease();

                        }
                    });
                }
            };

    /**
     * Any earlier timer is cancelled first so repeated logins leave one lock loop. The first call
     * fires at once and then every 30000 ms on the timer thread; if the lock call ends in its
     * second callback, the activity finishes.
     */
    private void startLockTimer() {
        if (lockTimer != null) {
            lockTimer.cancel();
        }
        lockTimer = new Timer();
        lockTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                lockReplay("N");
            }
        }, 0, 30000);
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so a new Timer is made each time. The
     * task first runs at once and then once a second, and the count starts again from 0.
     */
    private void startContinueWatchTimer() {
        this.continueWatchSeconds = 0;
        if (this.mContinueTimer != null) {
            this.mContinueTimer.cancel();
        }
        this.mContinueTimer = new Timer();
        this.continueWatchTask = new ContinueWatchTask();
        this.mContinueTimer.schedule(continueWatchTask, 0, 1 * 1000);
    }

    /**
     * Stops counting and shows a popup that back presses, outside taps and dragging cannot close;
     * only its check callback restarts playback and the countdown.
     */
    private void showAuthCheckNotify() {
        continueWatchSeconds = 0;
        mContinueTimer.cancel();

        authPicPop = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(getAuthPicPop());
        if (!authPicPop.isShow()) {
            authPicPop.show();
        }
    }

    /**
     * When the picture check passes, playback resumes if it is paused and the countdown starts
     * over. The lambdas return null because the Kotlin listener types expect Unit.
     */
    private AuthPicPop getAuthPicPop() {
        AuthPicPop authPicPop = new AuthPicPop(this, liveId, recordId);
        authPicPop.listener(builder -> {
            builder.check(() -> {
                if (!DWReplayCoreHandler.getInstance().getPlayer().isPlaying()) {
                    DWReplayCoreHandler.getInstance().getPlayer().start();
                }
                startContinueWatchTimer();
                return null;
            });
            return null;
        });
        return authPicPop;
    }

    /**
     * Sends the queued progress entries. Seconds not yet recorded are added first as one last
     * entry. Each entry is saved locally before the upload and deleted only in the upload
     * callback, which then removes the sent entries from the queue and reloads the playback list.
     */
    private void uploadSchedule() {
        // 先把不足30秒的时间添加进去
        if (spaceTime != 0) {
            // Queues the partial interval with isLeft 0, so its space time is the raw counter: at
            // 95400 ms with 12 counted seconds the entry is position 95 and space time "12".
            // setPositionData drops it if the last entry already has that position.
            setPositionData((int) DWReplayCoreHandler.getInstance().getPlayer().getCurrentPosition() / 1000, 0, false);
        }

        if (positionData.isEmpty()) {
            return;
        }

        for (LiveScheduleData data : positionData) {
            boolean isSave = data.save();
            LogUtils.INSTANCE.d("" + isSave);
        }

        // The copy fixes which entries this upload covers, so entries queued while the request is
        // in flight stay in positionData after the callback removes only the sent ones.
        ArrayList<LiveScheduleData> sentData = new ArrayList<>(positionData);
        CommonUtil.INSTANCE.uploadReplaySchedule(liveId, sentData, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                for (LiveScheduleData data : sentData) {
                    data.delete();
                }

                positionData.removeAll(sentData);

                getPlayBack();
                return null;
            }
        });
        // The counter is reset as soon as the upload starts, not in its callback, since the
        // partial seconds are already in the queue.
        spaceTime = 0;
    }

    /**
     * Replaces any earlier timer so only one VideoTask ticks; the first tick runs at once and
     * counts a second straight away.
     */
    private void startVideoTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        videoTask = new VideoTask();
        timer.schedule(videoTask, 0, 1000);
    }

    /**
     * With isLeft 1 (a drag) the current position is queued with the counted seconds as space time
     * or "0" as left decides, 20 or more queued entries trigger an upload, and the counter
     * restarts. With 0 the counter just stops and spaceTime keeps its value, so after a pause at
     * 17 seconds counting resumes from 17.
     */
    private void cancelVideoTimer(int isLeft, boolean left) {
        if (timer != null) {
            timer.cancel();
        }
        if (videoTask != null) {
            videoTask.cancel();
        }
        if (1 == isLeft) {
            setPositionData((int) DWReplayCoreHandler.getInstance().getPlayer().getCurrentPosition() / 1000, isLeft, left);
            if (positionData.size() >= 20) {
                uploadSchedule();
            }
            spaceTime = 0;
            if (timer != null) {
                timer.cancel();
            }
        } else {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Only the last queued entry is compared: with last position 120, a new 120 is dropped and 150
     * is appended, but 120, 150, 120 all stay.
     */
    private void setPositionData(int position, int isLeft, boolean left) {
        LiveScheduleData liveScheduleData = getLiveScheduleData(position, isLeft, left);
        if (!positionData.isEmpty()) {
            if (positionData.get(positionData.size() - 1).getPosition() != position) {
                positionData.add(liveScheduleData);
                LogUtils.INSTANCE.d("size= " + positionData.size() + " add pos == " + liveScheduleData);
            }
        } else {
            positionData.add(liveScheduleData);
            LogUtils.INSTANCE.d("size=  " + positionData.size() + " add pos == " + liveScheduleData);
        }
    }

    @NotNull
    private LiveScheduleData getLiveScheduleData(int position, int isLeft, boolean left) {
        LiveScheduleData liveScheduleData = new LiveScheduleData();
        liveScheduleData.setPlatform("android");
        liveScheduleData.setPosition(position);
        if (1 == isLeft) {
            if (left) {
                liveScheduleData.setSpaceTime("" + spaceTime);
            } else {
                liveScheduleData.setSpaceTime("0");
            }
        } else {
            liveScheduleData.setSpaceTime("" + spaceTime);
        }
        liveScheduleData.setRecordID(recordId);
        liveScheduleData.setWatchTime(TimeUtils.getCurrentTimeInString());
        liveScheduleData.setDrag(isLeft);
        return liveScheduleData;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The view model is fetched and the keep-screen-on flag set before super.onCreate; the
        // layout follows, then the extras are read before the first intro request, since every
        // request uses liveId.
        requestStatusBarBlack(this);
        getWindow()
                .addFlags(

                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewModel = ViewModelProviders.of(this)
                .get(LivingVModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay_play);
        liveId = getIntent().getStringExtra("livingId");
        replayId = getIntent().getStringExtra("replayId");
        recordId = getIntent().getStringExtra("recordID");
        lastPosition = getIntent().getIntExtra("lastPosition", 0);
        JNDSID = getIntent().getStringExtra("JNDSID");
        isVideoMain = getIntent().getBooleanExtra("isVideoMain", true);
        mIsNeedPass = getIntent().getStringExtra("needPassword");
        // Starts the intro, login and UI build chain; nothing else on the screen is built until
        // the intro arrives.
        mViewModel.getLivingIntro(liveId);
        createObserver();

        // Registration here makes onMessageEvent receive intro reloads and practice refreshes for
        // the activity's whole life; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void createObserver() {
        // Share points result: status 1 keeps isShareComplete set, any other status or failure
        // clears it; loading leaves it unchanged.
        mViewModel.getMShareIntegral()
                .observe(this, state -> {
                    if (state instanceof ViewState.Success) {
                        if (1 == ((UserBean) ((ViewState.Success) state).getData()).getStatus()) {

                        } else {

                            isShareComplete = false;
                        }

                    } else if (state instanceof ViewState.Loading) {

                    } else {

                        isShareComplete = false;
                    }
                });

        // Every successful intro result logs in again. COMMENT_PUBLISH and UPDATE_LOGIN_STATUS
        // reload the intro, so they also rebuild the player and tabs.
        mViewModel.getMLivingIntroResult()
                .observe(this, state -> {
                    if (state instanceof ViewState.Success) {

                        simpleIntro = (LivingSimpleBean) ((ViewState.Success) state).getData();
                        nowAttention = simpleIntro.isCollected();
                        frameInterval = simpleIntro.getFrameInterval();

                        // The replay id from the extras wins when present; otherwise the intro's
                        // own replay id is used. replayId never changes here, so later intro
                        // reloads log in to this same replay.
                        if (TextUtils.isEmpty(replayId)) {
                            loginReplay(simpleIntro.getCCLID(), simpleIntro.getReplayID(), JNDSID);
                        } else {
                            loginReplay(simpleIntro.getCCLID(), replayId, JNDSID);
                        }
                        addLog(simpleIntro);
                    }
                });

        mViewModel.getMLivingPlayBackResult()
                .observe(this, state -> {
                    // Only a non-empty list replaces mPlayBackBeans, so an empty result keeps the
                    // old list and the replay list's taps still use it. A token error shows its
                    // message and sends the user to login.
                    if (state instanceof ViewState.Success) {
                        ArrayList<PlayBackBean> playBackBeans =
                                (ArrayList<PlayBackBean>) ((ViewState.Success) state).getData();
                        if (playBackBeans != null && !playBackBeans.isEmpty()) {
                            mPlayBackBeans = playBackBeans;
                            refreshPlayBack(playBackBeans);
                        }
                    } else if (state instanceof ViewState.TokenError) {
                        toastOnUiThread(((ViewState.TokenError) state).getMessage());
                        ActivityManager.getInstance()
                                .toLogin();
                    }
                });

        // Non-empty teacher lists replace mTeacherBeans, which the teacher click handler indexes
        // by position.
        mViewModel.getMLivingTeacherResult()
                .observe(this, state -> {
                    if (state instanceof ViewState.Success) {
                        ArrayList<LivingTeacherBean> teacherBeans =
                                (ArrayList<LivingTeacherBean>) ((ViewState.Success) state).getData();
                        if (teacherBeans != null && !teacherBeans.isEmpty()) {
                            mTeacherBeans = teacherBeans;
                            refreshTeacherList(teacherBeans);
                        }

                    }
                });

        // The practice list comes wrapped in a LivePracticeListBean; a non-empty inner list
        // replaces mPracticeBeans.
        mViewModel.getMPracticesResult()
                .observe(this, state -> {
                    if (state instanceof ViewState.Success) {
                        ArrayList<LivePracticeBean> practiceBeans =
                                (ArrayList<LivePracticeBean>) ((LivePracticeListBean) ((ViewState.Success) state).getData()).getData();
                        if (practiceBeans != null && !practiceBeans.isEmpty()) {
                            mPracticeBeans = practiceBeans;
                            refreshPracticeList(practiceBeans);
                        }

                    }
                });

        // On status "1", flips the local follow state, restyles the button and posts
        // LIVE_ATTENTION_STATE_UPDATE.
        mViewModel.getMLivingAttentionResult()
                .observe(this, state -> {
                    if (state instanceof ViewState.Success) {
                        BaseBean baseBean = (BaseBean) ((ViewState.Success) state).getData();
                        if ("1".equals(baseBean.getStatus())) {
                            if ("N".equals(nowAttention)) {
                                nowAttention = "Y";
                                handleAttention(nowAttention);
                                toastOnUiThread("已关注！");
                            } else {
                                nowAttention = "N";
                                handleAttention(nowAttention);
                                toastOnUiThread("已取消关注！");
                            }
                            EventBus.getDefault()
                                    .post(new BaseEvent(EventCode.LIVE_ATTENTION_STATE_UPDATE));
                        }
                    }
                });


    }

    /**
     * "N" shows the unfollowed style with the icon; any other value, including null, shows the
     * followed style. txtAttention and lAttention come from initViews, so this must run after it.
     */
    private void handleAttention(String isAtten) {
        if ("N".equals(isAtten)) {
            Drawable drawable = getResources().getDrawable(R.drawable.ico_living_attention);
            txtAttention.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            txtAttention.setText("关注");
            lAttention.setBackgroundColor(UIUtils.INSTANCE.getColor(R.color.c_F7BB03));
        } else {
            lAttention.setBackgroundColor(UIUtils.INSTANCE.getColor(R.color.color_CBCBCB));
            txtAttention.setText("已关注");
            txtAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    /**
     * Logs that the replay was opened. String concatenation turns null fields into the text
     * "null", and the name is URL-encoded with the platform default charset.
     */
    private void addLog(LivingSimpleBean item) {
        HashMap<String, String> map = new HashMap<>();
        map.put("liveID", item.getLiveID() + "");
        map.put("liveCourseID", liveId + "");
        map.put("replayID", item.getReplayID() + "");
        map.put("name", URLEncoder.encode(item.getName()) + "");
        map.put("videoID", item.getVideoID() + "");
        map.put("replayURL", item.getReplayURL() + "");
        mViewModel.livingReplayLog(map);
    }

    private void loginReplay(String cclID, String fullID, String JNDSID) {
        //当前直播回放对象还在使用中，需要先stop
        DWLiveReplay.getInstance()
                .stop();

        //配置回放信息,开始登录
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        // Example: a JNDSID of "3" picks the JNDS user id, while "0" or an empty value picks the
        // default user id.
        if (!TextUtils.isEmpty(JNDSID) && Integer.parseInt(JNDSID) > 0) {
            replayLoginInfo.setUserId(Constant.JNDS_USERID);
        } else {
            replayLoginInfo.setUserId(Constant.USERID);
        }
        replayLoginInfo.setRoomId(cclID);
        replayLoginInfo.setRecordId(fullID);
        replayLoginInfo.setViewerName(SPUtils.INSTANCE.getUserName());
        // The user name is sent as both viewer name and viewer token.
        replayLoginInfo.setViewerToken(SPUtils.INSTANCE.getUserName());
        DWLiveReplay.getInstance()
                .startLogin(replayLoginInfo, new DWLiveReplayLoginListener() {
                    @Override
                    public void onLogin(TemplateInfo templateInfo, Marquee marquee) {
                        doInit(fullID);
                    }

                    @Override
                    public void onException(DWLiveException e) {
                        LogUtils.INSTANCE.e("异常:" + e.getMessage());
                    }
                });
    }

    /**
     * Order matters: resetTab empties the tab lists before initViewPager refills them, initViews
     * finds the radio buttons and floating window the components need, and setData runs only once
     * the components exist. The QA page exists only when the SDK reports a QA view, hence its null
     * check.
     */
    private void loadUi() {
        resetTab();
        initViews();
        initViewPager();
        initReceiver();
        mIntroComponent.setData(simpleIntro);
        mReplayLayout.setData(simpleIntro);
        mTeacherLayout.setData(simpleIntro);
        mPracticeLayout.setData(simpleIntro);
        if (mQaLayout != null) {
            mQaLayout.setData(simpleIntro);
        }
        getPlayBack();
        getTeacherList();
        getPracticeList();
        handleAttention(nowAttention);

    }

    /**
     * The recordId parameter shadows the field: the SDK tag receives the replay id passed to
     * login, while replayRecord below reads the field. Without free access ("1") or permission
     * ("Y") the screen is built but playback, the record call and the lock timer never start.
     */
    private void doInit(String recordId) {
        loadUi();
        DWReplayCoreHandler dwReplayCoreHandler = DWReplayCoreHandler.getInstance();
        if (null != dwReplayCoreHandler)
            // 设置回放tag
            dwReplayCoreHandler.setRecordTag(recordId);
        if (simpleIntro != null && ("1".equals(simpleIntro.isFree()) || "Y".equals(simpleIntro.getHasPermission()))) {
            // 开始回放
            DWLiveReplay.getInstance()
                    .setLastPosition(lastPosition * 1000L);
            mReplayVideoView.start();
            mReplayVideoView.setAntiRecordScreen(this);
            mViewModel.replayRecord(liveId, this.recordId);
            startLockTimer();
        }
    }

    private void getPlayBack() {
        mViewModel.livingPlaybacklist(liveId);
    }

    private void getTeacherList() {
        mViewModel.livingTeacherlist(liveId);
    }

    private void getPracticeList() {
        // Reads simpleIntro, so it needs an intro to have arrived; doInit and the paper submit
        // event are the only callers.
        mViewModel.livingPractices(liveId, simpleIntro.getPractices());
    }

    /**
     * The list can arrive before the replay page exists, so a missing page just skips the refresh;
     * mPlayBackBeans still keeps the data for taps.
     */
    private void refreshPlayBack(ArrayList<PlayBackBean> backBeans) {
        if (mReplayLayout != null) {
            mReplayLayout.refreshReplayList(backBeans);
        }
    }

    /**
     * The first callback does nothing; if the call ends in the second one, the activity finishes.
     */
    private void lockReplay(String isLock) {
        CommonUtil.INSTANCE.handleLockReplay(liveId, recordId, isLock, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {

                finish();
                return null;
            }
        });
    }

    /**
     * Same null check as refreshPlayBack, for results that arrive before the teacher page is
     * built.
     */
    private void refreshTeacherList(ArrayList<LivingTeacherBean> teacherBeans) {
        if (mTeacherLayout != null) {
            mTeacherLayout.refreshTeacherList(teacherBeans);
        }
    }

    private void refreshPracticeList(ArrayList<LivePracticeBean> practiceBeans) {
        if (mPracticeLayout != null) {
            mPracticeLayout.refreshPracticeList(practiceBeans);
        }
    }

    /**
     * Sticky subscriber, so an event posted before registration is still delivered once
     * registered. COMMENT_PUBLISH reloads the intro and replies with REPLAY_COMMENT_PUBLISH.
     * UPDATE_LOGIN_STATUS only reloads the intro. PAPER_SUBMIT_COMPLETE reloads the practice
     * list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        if (baseEvent.getEventType() == EventCode.COMMENT_PUBLISH) {
            mViewModel.getLivingIntro(liveId);
            EventBus.getDefault()
                    .post(new BaseEvent(EventCode.REPLAY_COMMENT_PUBLISH));

        } else if (baseEvent.getEventType() == EventCode.UPDATE_LOGIN_STATUS) {
            mViewModel.getLivingIntro(liveId);
        } else if (baseEvent.getEventType() == EventCode.PAPER_SUBMIT_COMPLETE) {
            getPracticeList();
        }
    }

    /**
     * loadUi runs again after every login, so the previous receiver is unregistered first to keep
     * one live registration. A play_pause action toggles the player through the room layout and a
     * destroy action goes through exit.
     */
    private void initReceiver() {
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("hd_notification_play_pause".equals(action)) {
                    if (mReplayRoomLayout != null) {
                        mReplayRoomLayout.changePlayerStatus();
                    }
                } else if ("hd_notification_destroy".equals(action)) {
                    exit();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("hd_notification_play_pause");
        intentFilter.addAction("hd_notification_destroy");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Runs first so unqueued seconds and the pending queue are sent while liveId and the
        // player are still available.
        uploadSchedule();

        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }

        if (mReplayFloatingView != null) {
            mReplayFloatingView.dismiss();
        }

        if (mReplayVideoView != null) {
            mReplayVideoView.destroy();
        }

        // Sends a release without a callback only when the activity ends without having gone
        // through finishAfterReplayRelease.
        if (!replayReleaseSucceeded && !hasRequestedReplayRelease) {
            CommonUtil.INSTANCE.releaseReplay(liveId, recordId);
        }

        // Drops the pending 3 second timeout so it cannot call finish on a destroyed activity.
        replayExitHandler.removeCallbacksAndMessages(null);
        if (replayExitLoading != null) {
            replayExitLoading.dismiss();
            replayExitLoading = null;
        }

        if (lockTimer != null) {
            lockTimer.cancel();
            lockTimer = null;
        }

        if (mContinueTimer != null) {
            mContinueTimer.cancel();
        }

        // Tells other screens that replay progress changed.
        EventBus.getDefault()
                .post(new BaseEvent(EventCode.REPLAY_PROGRESS_UPDATE));

        EventBus.getDefault()
                .unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pauses and stops the counter without queueing; the counted seconds stay in spaceTime for
        // the flush in onDestroy or for the next play. VideoTask's timer is not cancelled in
        // onDestroy, so this is where it stops.
        if (mReplayVideoView != null) {
            mReplayVideoView.pause();
            cancelVideoTimer(0, false);
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        ELog.d(TAG, "onBackPressed()");
        // A release is in progress, so the press is ignored until the activity finishes.
        if (isWaitingReplayRelease) {
            return;
        }

        if (!isPortrait()) {
            quitFullScreen();
        } else {
            // Same rule as closeRoom, except that a missing exit popup also releases and finishes
            // instead of doing nothing.
            if (mExitPopupWindow != null) {
                if (simpleIntro != null && "Y".equals(simpleIntro.getHasPermission()) && "Living".equals(simpleIntro.getFrontLiveStatus())) {
                    mExitPopupWindow.setConfirmExitRoomListener(confirmExitRoomListener);
                    mExitPopupWindow.show(mRoot);
                } else {
                    finishAfterReplayRelease();
                }
            } else {
                finishAfterReplayRelease();
            }
        }
    }

    /**
     * Used before the picture check so the popup shows in portrait.
     */
    private void changeToPortrait() {
        if (!isPortrait()) {
            quitFullScreen();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gets the immersive flags and portrait clears them; the floating window is told
        // the new orientation so it can adjust.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(getSystemUiVisibility(true));
        } else {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(getSystemUiVisibility(false));
        }
        if (mReplayFloatingView != null) {
            mReplayFloatingView.onConfigurationChanged(newConfig.orientation);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void initViews() {
        mRoot = getWindow().getDecorView()
                .findViewById(android.R.id.content);
        mReplayVideoContainer = findViewById(R.id.rl_video_container);
        mReplayRoomLayout = findViewById(R.id.replay_room_layout);
        mReplayMsgLayout = findViewById(R.id.ll_pc_replay_msg_layout);
        mViewPager = findViewById(R.id.live_portrait_container_viewpager);
        tableLayout = findViewById(R.id.tabLayout);
        mRadioGroup = findViewById(R.id.rg_infos_tag);
        mIntroTag = findViewById(R.id.live_portrait_info_intro);
        mQaTag = findViewById(R.id.live_portrait_info_qa);
        mChatTag = findViewById(R.id.live_portrait_info_chat);
        mTeacherTag = findViewById(R.id.live_portrait_info_teacher);
        mPracticeTag = findViewById(R.id.live_portrait_info_practice);
        mReplayTag = findViewById(R.id.live_portrait_info_replay);
        mDocTag = findViewById(R.id.live_portrait_info_document);
        lAttention = findViewById(R.id.lAttention);
        txtAttention = findViewById(R.id.txtAttention);
        // Requests the opposite of the current follow state; nowAttention and the button change
        // only when the attention observer gets status "1".
        lAttention.setOnClickListener(v -> {
            if ("N".equals(nowAttention)) {
                mViewModel.livingAttention(liveId, "Y");
            } else {
                mViewModel.livingAttention(liveId, "N");
            }

        });

        mExitPopupWindow = new ExitPopupWindow(this);
        // The old floating window's dismiss listener is cleared first, so closing it here does not
        // reset the room layout's switch text.
        if (mReplayFloatingView != null) {
            mReplayFloatingView.setFloatDismissListener(null);
            mReplayFloatingView.dismiss();
        }
        mReplayFloatingView = new FloatingPopupWindow(this);
        mReplayFloatingView.setFloatDismissListener(floatDismissListener);
        mReplayRoomLayout.setReplayRoomStatusListener(roomStatusListener);
        mReplayRoomLayout.setmReplayProgressListener(replayProgressListener);
        mReplayRoomLayout.setmErrorListener(replayErrorListener);
        mReplayRoomLayout.setmPlayerStateListener(replayPlayerStateListener);
        mReplayRoomLayout.setmCompleteListener(replayOnCompleteListener);
        // Shares the course with its logo, plain text description, detail link and name. On
        // completion it asks for share points once, only when a user token exists.
        mReplayRoomLayout.setmShareListener(v -> {

            if (simpleIntro != null) {
                Share.INSTANCE.shareWithUI(this, simpleIntro.getLogoFile(), CommonUtil.INSTANCE.delHTMLTag(simpleIntro.getDescription()), simpleIntro.getDetailURL(), simpleIntro.getName(), new Share.ShareCallback() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, LoginData loginData) {
                        LogUtils.INSTANCE.e("oncomplete");
                        if (!isShareComplete && SPUtils.INSTANCE.getUserToken() != null && !SPUtils.INSTANCE.getUserToken()
                                .isEmpty()) {

                            isShareComplete = true;
                            mViewModel.getLivesShareIntegral(simpleIntro.getLiveID());

                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                });
            }
        });
        // Runs last so the room layout starts with all listeners in place.
        mReplayRoomLayout.init(isVideoMain);

    }

    /**
     * Rebuilds the tabs from mTitleList in order. Every tab starts grey; the one titled as the
     * intro tab starts dark, at the larger size, with its indicator shown, matching the page
     * selected at the end of initViewPager.
     */
    private void initTab() {
        tableLayout.removeAllTabs();
        for (int i = 0; i < mTitleList.size(); i++) {
            TabLayout.Tab tab = tableLayout.newTab();
            View view = View.inflate(this, R.layout.layout_tab_item, null);
            TextView textView = view.findViewById(R.id.tv);
            textView.setText(mTitleList.get(i));
            textView.setTextColor(UIUtils.INSTANCE.getColor(R.color.color_818181));
            TextView indicator = view.findViewById(R.id.iv);
            if (mTitleList.get(i)
                    .equals("简介")) {
                textView.setTextColor(UIUtils.INSTANCE.getColor(R.color.color_323232));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.txt_16));
                indicator.setVisibility(View.VISIBLE);
            }

            tab.setCustomView(view);
            tableLayout.addTab(tab);
        }
    }

    /**
     * Call order sets the page order. Video and document are not pages; after them come chat if
     * present, intro, teacher, practice, replay and QA if present, so with chat and QA the intro
     * is page 1 and QA page 5. A null core handler leaves every list empty.
     */
    private void initComponents() {
        DWReplayCoreHandler dwReplayCoreHandler = DWReplayCoreHandler.getInstance();
        if (null == dwReplayCoreHandler) {
            return;
        }

        initVideoLayout();
        if (dwReplayCoreHandler.hasDocView()) {
            initDocLayout();
            ELog.d(TAG, "initDocLayout");
        }

        if (dwReplayCoreHandler.hasChatView()) {
            initChatLayout();
            ELog.d(TAG, "initChatLayout");
        }

        initIntroLayout();

        initTeacherLayout();
        initPracticeLayout();
        initReplayLayout();
        if (dwReplayCoreHandler.hasQaView()) {
            initQaLayout();
            ELog.d(TAG, "initQaLayout");
        }
    }

    //讲师Tab
    private void initTeacherLayout() {
        mIdList.add(R.id.live_portrait_info_teacher);
        mTitleList.add("讲师");
        mTagList.add(mTeacherTag);
        mTeacherTag.setVisibility(View.VISIBLE);
        mTeacherLayout = new ReplayTeacherComponent(this);
        mTeacherLayout.setDwLiveTeacherListener(new DWLiveTeacherListener() {
            @Override
            public void teacherClick(int position, View view) {
                // Type "1" opens the doctor detail screen, any other type the teacher detail
                // screen, each passing the id as text.
                if (mTeacherBeans.get(position) != null) {
                    if (((LivingTeacherBean) mTeacherBeans.get(position)).getType()
                            .equals("1")) {
                        Intent intent = new Intent(ReplayPlayActivity.this, DoctorDetailActivity.class);
                        intent.putExtra("id", ((LivingTeacherBean) mTeacherBeans.get(position)).getID() + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ReplayPlayActivity.this, TeacherDetailActivity.class);
                        intent.putExtra("id", ((LivingTeacherBean) mTeacherBeans.get(position)).getID() + "");
                        startActivity(intent);
                    }
                }
            }
        });
        mTeacherLayout.setCommentListener(v -> {
            BottomCommentListPop bottomCommentListPop = new BottomCommentListPop(this, liveId);
            // With permission "Y" the write button opens the comment editor. Otherwise a sync shop
            // status other than 2 shows a toast, and status 2 offers a purchase that opens order
            // entry for this course as type "LIVE".
            bottomCommentListPop.setListener(writeButton -> {
                if (simpleIntro != null && simpleIntro.getHasPermission()
                        .equals("Y")) {
                    Intent intent = new Intent(this, PublishCommentActivity.class);
                    intent.putExtra("id", liveId);
                    intent.putExtra("name", simpleIntro.getName());
                    startActivity(intent);
                } else {
                    if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                        toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                    } else {
                        new XPopup.Builder(ReplayPlayActivity.this).asConfirm("提示",
                                UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(ReplayPlayActivity.this, OrderEnterActivity.class);
                                        intent.putExtra("id", liveId);
                                        intent.putExtra("type", "LIVE");
                                        startActivity(intent);
                                    }
                                }, null, false, R.layout.pop_normal_center_confirm)
                                .show();
                    }
                }
            });

            new XPopup.Builder(this).asCustom(bottomCommentListPop)
                    .show();
        });
        mLiveInfoList.add(mTeacherLayout);
    }

    //练习
    private void initPracticeLayout() {
        mIdList.add(R.id.live_portrait_info_practice);
        mTitleList.add("练习");
        mTagList.add(mPracticeTag);
        mPracticeTag.setVisibility(View.VISIBLE);
        mPracticeLayout = new ReplayPracticeComponent(this);
        // Status 0 means not yet answered and non-zero means answered, which opens the results
        // screen for that paper.
        mPracticeLayout.setDwLivePracticeListener(new DWLivePracticeListener() {

            @Override
            public void practiceClick(LivePracticeBean livePracticeBean, int status) {

                if (status == 0) {
                    // With permission, the paper is checked first and the question screen opens
                    // only in the success callback, with exam id "0" and goods type "PAPER".
                    // Without it: a sync shop status other than 2 toasts, type "1" toasts, and
                    // otherwise a purchase is offered.
                    if (simpleIntro.getHasPermission()
                            .equals("Y")) {

                        CommonUtil.INSTANCE.handleCheckPaper(livePracticeBean.getID() + "", "", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Intent intent = new Intent(ReplayPlayActivity.this, QuestionActivity.class);
                                intent.putExtra("id", livePracticeBean.getID() + "");
                                intent.putExtra("examID", "0");
                                intent.putExtra("goodsType", "PAPER");
                                intent.putExtra("isSafetyTrainingClassExam", livePracticeBean.isSafetyTrainingClassExam());
                                startActivity(intent);
                                return null;
                            }
                        });
                    } else {
                        if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                        } else {
                            if (simpleIntro.getType()
                                    .equals("1")) {
                                toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission));
                            } else {
                                new XPopup.Builder(ReplayPlayActivity.this).asConfirm("提示",
                                        UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                Intent intent = new Intent(ReplayPlayActivity.this, OrderEnterActivity.class);
                                                intent.putExtra("id", liveId);
                                                intent.putExtra("type", "LIVE");
                                                startActivity(intent);
                                            }
                                        }, null, false, R.layout.pop_normal_center_confirm)
                                        .show();
                            }

                        }
                    }
                } else {

                    Intent intent = new Intent(ReplayPlayActivity.this, AnswerResultActivity.class);
                    intent.putExtra("id", livePracticeBean.getID() + "");
                    intent.putExtra("from", "list");
                    intent.putExtra("goodsType", "PAPER");
                    startActivity(intent);
                }
            }
        });
        mPracticeLayout.setCommentListener(v -> {
            BottomCommentListPop bottomCommentListPop = new BottomCommentListPop(this, liveId);
            bottomCommentListPop.setListener(writeButton -> {

                // Type "1" courses need permission "Y" to comment, and free access is not enough;
                // other types also accept free "1".
                if (simpleIntro.getType()
                        .equals("1")) {
                    if (simpleIntro.getHasPermission()
                            .equals("Y")) {
                        Intent intent = new Intent(this, PublishCommentActivity.class);
                        intent.putExtra("id", liveId);
                        intent.putExtra("name", simpleIntro.getName());
                        startActivity(intent);
                    } else {
                        if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                        } else {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission));
                        }
                    }
                } else {
                    if (simpleIntro != null && ("1".equals(simpleIntro.isFree()) || simpleIntro.getHasPermission()
                            .equals("Y"))) {
                        Intent intent = new Intent(this, PublishCommentActivity.class);
                        intent.putExtra("id", liveId);
                        intent.putExtra("name", simpleIntro.getName());
                        startActivity(intent);
                    } else {
                        if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                        } else {
                            if (simpleIntro.getType()
                                    .equals("1")) {
                                toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission));
                            } else {
                                new XPopup.Builder(this).asConfirm("提示",
                                        UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                Intent intent = new Intent(ReplayPlayActivity.this, OrderEnterActivity.class);
                                                intent.putExtra("id", liveId);
                                                intent.putExtra("type", "LIVE");
                                                startActivity(intent);
                                            }
                                        }, null, false, R.layout.pop_normal_center_confirm)
                                        .show();
                            }
                        }
                    }
                }
            });
            new XPopup.Builder(this).asCustom(bottomCommentListPop)
                    .show();

        });
        mLiveInfoList.add(mPracticeLayout);
    }

    //回放
    private void initReplayLayout() {
        // Adds the replay list page; tapping an item switches the player to that replay.
        mIdList.add(R.id.live_portrait_info_replay);
        mTagList.add(mReplayTag);
        mTitleList.add("回放");
        mReplayTag.setVisibility(View.VISIBLE);
        mReplayLayout = new ReplayListComponent(this);
        mReplayLayout.setmReplayListener((index, view) -> {
            // recordId and lastPosition change before the lock call, so the next doInit resumes
            // the new replay at its saved position. The item is locked with "Y"; the first
            // callback logs in with its room and replay ids, which rebuilds the screen, and the
            // second finishes the activity.
            if (!mPlayBackBeans.isEmpty()) {
                recordId = "" + mPlayBackBeans.get(index)
                        .getID();
                lastPosition = mPlayBackBeans.get(index)
                        .getLastPosition();
                CommonUtil.INSTANCE.handleLockReplay(liveId, "" + mPlayBackBeans.get(index)
                        .getID(), "Y", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        loginReplay(mPlayBackBeans.get(index)
                                        .getCCLID(), mPlayBackBeans.get(index)
                                        .getCCReplayID(),
                                mPlayBackBeans.get(index)
                                        .getJNDSID() + "");

                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        finish();
                        return null;
                    }
                });

            }
        });
        mReplayLayout.setCommentListener(v -> {
            BottomCommentListPop bottomCommentListPop = new BottomCommentListPop(this, liveId);
            bottomCommentListPop.setListener(writeButton -> {
                if (simpleIntro != null && simpleIntro.getHasPermission()
                        .equals("Y")) {
                    Intent intent = new Intent(this, PublishCommentActivity.class);
                    intent.putExtra("id", liveId);
                    intent.putExtra("name", simpleIntro.getName());
                    startActivity(intent);
                } else {
                    if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                        toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                    } else {
                        new XPopup.Builder(this).asConfirm("提示",
                                UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(ReplayPlayActivity.this, OrderEnterActivity.class);
                                        intent.putExtra("id", liveId);
                                        intent.putExtra("type", "LIVE");
                                        startActivity(intent);
                                    }
                                }, null, false, R.layout.pop_normal_center_confirm)
                                .show();
                    }
                }
            });
            new XPopup.Builder(this).asCustom(bottomCommentListPop)
                    .show();

        });
        mLiveInfoList.add(mReplayLayout);
    }

    //互动
    private void initChatLayout() {
        // Adds the chat page; image items open the image viewer, link items an ACTION_VIEW intent,
        // and a null bundle is ignored.
        mIdList.add(R.id.live_portrait_info_chat);
        mTagList.add(mChatTag);
        mTitleList.add("互动");
        mChatTag.setVisibility(View.VISIBLE);
        mChatLayout = new ReplayChatComponent(this);
        mChatLayout.setOnChatComponentClickListener(bundle -> {
            if (bundle == null) {
                return;
            }
            String type = bundle.getString("type");
            if ("content_image".equals(type)) {
                Intent intent = new Intent(this, ImageDetailsActivity.class);
                intent.putExtra("imageUrl", bundle.getString("url"));
                startActivity(intent);
            } else if ("content_url".equals(type)) {
                Uri uri = Uri.parse(bundle.getString("url"));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        mLiveInfoList.add(mChatLayout);
        if (mChatLayout != null) {
            // The room layout reports seeks to the chat page so it can follow playback position.
            mReplayRoomLayout.setSeekListener(mChatLayout);
        }
    }

    //问答
    private void initQaLayout() {
        // Adds the QA page; loadUi gives it the intro when it exists.
        mIdList.add(R.id.live_portrait_info_qa);
        mTitleList.add("问答");
        mTagList.add(mQaTag);
        mQaTag.setVisibility(View.VISIBLE);
        mQaLayout = new ReplayQAComponent(this);
        mLiveInfoList.add(mQaLayout);
    }

    //简介
    private void initIntroLayout() {
        // Adds the intro page, whose comment button follows the same permission, sync status and
        // purchase rules as the teacher page.
        ELog.d(TAG, "initIntroLayout");
        mIdList.add(R.id.live_portrait_info_intro);
        mTitleList.add("简介");
        mTagList.add(mIntroTag);
        mIntroTag.setVisibility(View.VISIBLE);
        mIntroComponent = new ReplayIntroComponent(this);
        mIntroComponent.setCommentListener(v -> {
            BottomCommentListPop bottomCommentListPop = new BottomCommentListPop(this, liveId);
            bottomCommentListPop.setListener(writeButton -> {
                if (simpleIntro != null && simpleIntro.getHasPermission()
                        .equals("Y")) {
                    Intent intent = new Intent(this, PublishCommentActivity.class);
                    intent.putExtra("id", liveId);
                    intent.putExtra("name", simpleIntro.getName());
                    startActivity(intent);
                } else {
                    if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                        toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                    } else {
                        new XPopup.Builder(this).asConfirm("提示",
                                UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(ReplayPlayActivity.this, OrderEnterActivity.class);
                                        intent.putExtra("id", liveId);
                                        intent.putExtra("type", "LIVE");
                                        startActivity(intent);
                                    }
                                }, null, false, R.layout.pop_normal_center_confirm)
                                .show();
                    }
                }
            });
            new XPopup.Builder(this).asCustom(bottomCommentListPop)
                    .show();

        });
        // The buy button only shows a short toast.
        mIntroComponent.setBuyListener(new DWLiveOnBuyListener() {
            @Override
            public void onBottomBuyClick(View view) {
                Toast.makeText(ReplayPlayActivity.this, "购买", Toast.LENGTH_SHORT)
                        .show();
            }
        });
        mLiveInfoList.add(mIntroComponent);
    }

    //文档
    private void initDocLayout() {
        // initComponents calls this only when the SDK has a document view. When the video is main
        // the document goes in the floating window, otherwise in the main container, and the
        // floating window is shown either way.
        mDocLayout = new ReplayDocComponent(this);
        if (isVideoMain) {
            mReplayFloatingView.addView(mDocLayout);
        } else {
            if (DWReplayCoreHandler.getInstance()
                    .hasDocView()) {
                mReplayVideoContainer.addView(mDocLayout);
            }
        }
        showFloatingDocLayout();
    }

    //视频
    private void initVideoLayout() {
        // The video view is kept across rebuilds and only detached from its old parent. When the
        // document is main but no document view exists, the video still goes in the main container
        // so it stays visible.
        if (mReplayVideoView == null) {
            mReplayVideoView = new ReplayVideoView(this);
        } else if (mReplayVideoView.getParent() != null) {
            ((ViewGroup) mReplayVideoView.getParent()).removeView(mReplayVideoView);
        }
        if (isVideoMain) {
            mReplayVideoContainer.addView(mReplayVideoView);
        } else {
            if (DWReplayCoreHandler.getInstance()
                    .hasDocView()) {
                mReplayFloatingView.addView(mReplayVideoView);
            } else {
                mReplayVideoContainer.addView(mReplayVideoView);
            }
        }
    }

    private void showFloatingDocLayout() {
        if (DWReplayCoreHandler.getInstance()
                .hasDocView()) {
            mReplayFloatingView.show(mRoot);
        }
    }

    /**
     * Empties the four parallel lists so a rebuild does not append a second set of pages after the
     * first.
     */
    private void resetTab() {
        mLiveInfoList.clear();
        mIdList.clear();
        mTagList.clear();
        mTitleList.clear();
    }

    /**
     * Pages are built first so the tabs and adapter see the full lists. The adapter returns each
     * page view as its own key, so isViewFromObject compares them directly.
     */
    private void initViewPager() {
        initComponents();
        initTab();
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mLiveInfoList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(mLiveInfoList.get(position));
                return mLiveInfoList.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(mLiveInfoList.get(position));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTagList.get(position)
                        .setChecked(true);
                tableLayout.setScrollPosition(position, 0f, true);
                tableLayout.getTabAt(position)
                        .select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio button id back to its page index through mIdList.
                mViewPager.setCurrentItem(mIdList.indexOf(checkedId), true);
            }
        });

        // Clicking the intro radio button checks it, whose listener moves the pager, and
        // setCurrentItem makes the choice explicit; the tab styling for it was already set in
        // initTab.
        if (mTagList != null && mTagList.size() > 0) {
            for (int i = 0;
                 i < mTagList.size();
                 i++) {
                if (mTitleList.get(i)
                        .equals("简介")) {
                    mTagList.get(i)
                            .performClick();
                    mViewPager.setCurrentItem(i, true);
                }
            }
        }
        // Added after the first selection, so selecting the intro page does not restyle tabs;
        // later selections show the indicator, darken and enlarge the text and move the pager.
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView()
                        .findViewById(R.id.iv)
                        .setVisibility(View.VISIBLE);
                TextView categoryTv = tab.getCustomView()
                        .findViewById(R.id.tv);
                categoryTv.setTextColor(UIUtils.INSTANCE.getColor(R.color.color_323232));
                categoryTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.txt_16));
                mViewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView()
                        .findViewById(R.id.iv)
                        .setVisibility(View.INVISIBLE);
                TextView categoryTv = tab.getCustomView()
                        .findViewById(R.id.tv);
                categoryTv.setTextColor(UIUtils.INSTANCE.getColor(R.color.color_818181));
                categoryTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.txt_14));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Detaches both views and places them again: video main puts the document in the floating
     * window and locks its scrolling, document main swaps them and lets it scroll. mDocLayout
     * exists only when the SDK has a document view.
     */
    public void switchView(boolean isVideoMain) {
        if (mReplayVideoView.getParent() != null) {
            ((ViewGroup) mReplayVideoView.getParent()).removeView(mReplayVideoView);
        }
        if (mDocLayout.getParent() != null) {
            ((ViewGroup) mDocLayout.getParent()).removeView(mDocLayout);
        }
        if (isVideoMain) {
            mReplayFloatingView.addView(mDocLayout);
            mReplayVideoContainer.addView(mReplayVideoView);
            mDocLayout.setDocScrollable(false);
        } else {
            mReplayFloatingView.addView(mReplayVideoView);
            mReplayVideoContainer.addView(mDocLayout);
            mDocLayout.setDocScrollable(true);
        }
    }

    /**
     * Undoes fullScreen: portrait, tab area shown again, system UI flags cleared.
     */
    private void quitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mReplayMsgLayout.setVisibility(View.VISIBLE);
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(getSystemUiVisibility(false));
    }

    /**
     * Reached from the destroy broadcast; dismisses the exit popup before the release.
     */
    private void exit() {
        mExitPopupWindow.dismiss();
        finishAfterReplayRelease();
    }

    /**
     * The flags make this run once. The lock timer stops so no more lock calls go out while
     * leaving.
     */
    private void finishAfterReplayRelease() {
        if (isWaitingReplayRelease || isReplayReleaseFinished) {
            return;
        }

        isWaitingReplayRelease = true;
        hasRequestedReplayRelease = true;

        if (mExitPopupWindow != null) {
            mExitPopupWindow.dismiss();
        }
        if (lockTimer != null) {
            lockTimer.cancel();
            lockTimer = null;
        }

        showReplayExitLoading();
        // Whichever comes first finishes: a release reply after 800 ms finishes with true and
        // clears this timeout, while with no reply the timeout finishes with false after 3000 ms.
        replayExitHandler.postDelayed(() -> finishReplayAfterReleaseWait(false), 3000);
        CommonUtil.INSTANCE.releaseReplay(liveId, recordId, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                runOnUiThread(() -> finishReplayAfterReleaseWait(true));
                return null;
            }
        });
    }

    /**
     * The flag makes the late one of the two calls do nothing; clearing the handler removes a
     * timeout that has not fired yet.
     */
    private void finishReplayAfterReleaseWait(boolean releaseSuccess) {
        if (isReplayReleaseFinished) {
            return;
        }
        isReplayReleaseFinished = true;
        replayReleaseSucceeded = releaseSuccess;
        replayExitHandler.removeCallbacksAndMessages(null);
        if (replayExitLoading != null) {
            replayExitLoading.dismiss();
            replayExitLoading = null;
        }
        finish();
    }

    /**
     * The loading popup is built once and reused, and back presses and outside taps cannot close
     * it.
     */
    private void showReplayExitLoading() {
        if (replayExitLoading == null) {
            replayExitLoading = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading("正在返回直播...");
        }
        replayExitLoading.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share library so share callbacks such as onComplete can run.
        UMShareAPI.get(this)
                .onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Full screen hides the navigation and status bars with sticky immersive mode; 0 clears all
     * flags and restores the normal bars.
     */
    private static int getSystemUiVisibility(boolean isFullScreen) {
        if (isFullScreen) {
            return View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            return 0;
        }
    }

    /**
     * Ticks on the Timer thread, but all counting and queueing run on the main thread through
     * runOnUiThread, so spaceTime and positionData are only touched there.
     */
    class VideoTask extends TimerTask {
        @Override
        public void run() {
            if (!MultiUtils.isActivityAlive(ReplayPlayActivity.this)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spaceTime++;
                    //每隔30秒记录一次播放位置
                    if (spaceTime >= 30) {
                        setPositionData((int) DWReplayCoreHandler.getInstance()
                                .getPlayer()
                                .getCurrentPosition() / 1000, 0, false);
                        if (positionData.size() >= 20) {
                            uploadSchedule();
                        }

                        spaceTime = 0;
                    }
                    LogUtils.INSTANCE.e("spacetime" + " ====" + spaceTime);
                }
            });
        }
    }

    /**
     * Counts playback seconds for the picture check and ticks on the Timer thread; the count and
     * check run on the main thread.
     */
    class ContinueWatchTask extends TimerTask {

        @Override
        public void run() {
            if (!MultiUtils.isActivityAlive(ReplayPlayActivity.this)) {
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    continueWatchSeconds++;
                    // With a frame interval of 5 the check fires on tick 302, the first count
                    // above 301; with 0 it fires on tick 2. While the player is not playing,
                    // nothing happens and the count keeps growing until a play state change
                    // restarts it.
                    if (continueWatchSeconds > frameInterval * 60 + 1) {
                        if (DWReplayCoreHandler.getInstance()
                                .getPlayer()
                                .isPlaying()) {
                            changeToPortrait();
                            DWReplayCoreHandler.getInstance()
                                    .getPlayer()
                                    .pause();
                            if (authPicPop == null || !authPicPop.isShow()) {
                                showAuthCheckNotify();
                            }
                        }
                    }

                }
            });
        }
    }

}
