/*
 * Runs one live class room. Each intro result from the view model, first requested in onResume and
 * again after payment, comment, follow and replay events, redraws the follow button, refreshes the
 * pages and decides access. Free or permitted users may first need a password; after that the
 * activity logs into the live SDK once and starts the video. Otherwise a logo cover replaces the
 * player. The pager pages are built in initComponents, and their order fixes the indexes shared by
 * the tab, radio and title lists. A one-second timer batches watched seconds into upload records.
 * A 30-second timer polls a live lock that can finish the activity. The replay flags let onPause
 * and onResume release that lock and take it again around the replay screen.
 */
package com.fenvoza.coaledu.module.living.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.DWLiveEventListener;
import com.bokecc.livemodule.live.DWLiveOnBuyListener;
import com.bokecc.livemodule.live.DWLiveOnCommentListener;
import com.bokecc.livemodule.live.DWLivePracticeListener;
import com.bokecc.livemodule.live.DWLiveRTCListener;
import com.bokecc.livemodule.live.chat.KeyboardHeightProvider;
import com.bokecc.livemodule.live.chat.LiveChatComponent;
import com.bokecc.livemodule.live.chat.OnChatComponentClickListener;
import com.bokecc.livemodule.live.doc.LiveDocComponent;
import com.bokecc.livemodule.live.function.FunctionCallBack;
import com.bokecc.livemodule.live.function.FunctionHandler;
import com.bokecc.livemodule.live.intro.LiveIntroComponent;
import com.bokecc.livemodule.live.morefunction.MoreFunctionLayout;
import com.bokecc.livemodule.live.morefunction.rtc.RTCVideoLayout;
import com.bokecc.livemodule.live.practice.LivePracticeComponent;
import com.bokecc.livemodule.live.qa.LiveQAComponent;
import com.bokecc.livemodule.live.replay.LiveReplayComponent;
import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.bokecc.livemodule.live.teacher.LiveTeacherComponent;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.player.DWBasePlayer;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvoza.coaledu.R;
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
import com.fenvoza.coaledu.utils.NetworkManager;
import com.fenvoza.coaledu.utils.Permissions;
import com.fenvoza.coaledu.utils.SPUtils;
import com.fenvoza.coaledu.utils.TimeUtils;
import com.fenvoza.coaledu.viewmodel.LivingVModel;
import com.fenvoza.coaledu.widget.pop.BottomCommentListPop;
import com.fenvoza.datafactory.bean.LivePracticeBean;
import com.fenvoza.datafactory.bean.LivePracticeListBean;
import com.fenvoza.datafactory.bean.LivingSimpleBean;
import com.fenvoza.datafactory.bean.LivingTeacherBean;
import com.fenvoza.datafactory.bean.PlayBackBean;
import com.fenvoza.module.ext.GlideExtKt;
import com.fenvoza.module.net.base.BaseBean;
import com.fenvoza.module.net.state.ViewState;
import com.fenvoza.module.share.LoginData;
import com.fenvoza.module.share.Share;
import com.fenvoza.module.util.LogUtils;
import com.fenvoza.module.util.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Live broadcast room activity.
 */
public class LivePlayActivity extends LivingBaseActivity implements DWLiveRTCListener {

    ViewPager mViewPager;
    View mRoot;
    RadioGroup mRadioGroup;
    RadioButton mIntroTag, mQaTag, mChatTag, mTeacherTag, mDocTag, mPracticeTag, mReplayTag;
    RelativeLayout mLiveTopLayout, rl_video_container;
    private TabLayout tableLayout;
    RelativeLayout mLiveMsgLayout;
    LiveVideoView mLiveVideoView;
    RTCVideoLayout mLiveRtcView;
    LiveDocComponent mDocLayout;
    LiveIntroComponent mIntroComponent;
    LiveChatComponent mChatLayout;
    LiveQAComponent mQaLayout;
    LivePracticeComponent mPracticeLayout;
    LiveReplayComponent mReplayLayout;
    LiveTeacherComponent mTeacherLayout;
    MoreFunctionLayout mMoreFunctionLayout;
    private ExitPopupWindow mExitPopupWindow;
    LiveRoomLayout mLiveRoomLayout;
    FloatingPopupWindow mLiveFloatingView;
    private KeyboardHeightProvider keyboardHeightProvider;
    private LivingVModel mViewModel;
    private LivingSimpleBean simpleIntro;
    /**
     * Follow state from the last intro result. Only "N" counts as not followed; any other value,
     * including this initial "", draws the followed look.
     */
    private String nowAttention = "";
    private ArrayList<PlayBackBean> mPlayBackBeans = new ArrayList<>();
    private ArrayList<LivingTeacherBean> mTeacherBeans = new ArrayList<>();
    private ArrayList<LivePracticeBean> mPracticeBeans = new ArrayList<>();
    /**
     * Countdown to the start time. dateDiff fills these and computeTime decrements them once per
     * second on the main thread.
     */
    private long mDay, mHour, mMin, mSecond;//天，小时，分钟，秒
    /**
     * Countdown timer. Replaced by startTimer and cancelled when the countdown reaches zero or the
     * activity is destroyed.
     */
    private Timer mTimer;
    private TextView mLandVote, mPortraitVote;
    private String liveId;
    private boolean isVideoMain;
    /**
     * Set before the share-points request so one share asks at most once. The points observer
     * clears it again when the server status is not 1 or the request fails.
     */
    private boolean isShareComplete = false;
    /**
     * isCheckPass stops the password popup from reopening on later intro results. isCCLoggedIn is
     * set only in the login success callback, so a failed login is retried on the next intro
     * result that grants access.
     */
    private boolean isCheckPass = false, isCCLoggedIn = false;
    private LinearLayout lAttention;
    private TextView txtAttention, txtLogoTitle;
    private VideoTask videoTask;
    /**
     * Seconds counted since the last watch record. Changed only inside runOnUiThread blocks and
     * lifecycle callbacks.
     */
    private int spaceTime = 0;
    private Timer timer;
    /**
     * Watch records waiting for upload. Entries leave it only through the upload callback.
     */
    ArrayList<LiveScheduleData> positionData = new ArrayList<>();
    /**
     * Set by onMinimize. When true, the floating button opens the vote; when false, it opens the
     * practice.
     */
    private boolean isVote;
    /**
     * Pages of the view pager with their tag ids, tags and titles
     */
    List<View> mLiveInfoList = new ArrayList<>();
    /**
     * Parallel to mLiveInfoList: index i of the id, tag and title lists belongs to page i, so each
     * init*Layout method must add to all four lists.
     */
    List<Integer> mIdList = new ArrayList<>();
    List<RadioButton> mTagList = new ArrayList<>();
    List<String> mTitleList = new ArrayList<>();
    FunctionHandler mFunctionHandler;
    /**
     * Built once in onCreate and shown only by the intro observer when a password is required.
     */
    private BasePopupView verifyPassPop;
    private ConstraintLayout fLogo;
    private PowerManager.WakeLock wakeLock;
    /**
     * True once the live lock has been released on the way to the replay screen. lockLive and
     * onDestroy then skip their lock work until onResume clears it.
     */
    private boolean isReleaseLive = false;
    /**
     * Set just before the replay screen opens and read once by onPause and onResume. While it is
     * true, lockLive and its callback do nothing.
     */
    private boolean isNavigatingToReplay = false;
    private Timer lockTimer;
    /**
     * Cancels and drops the lock poller, so a later startLockTimer starts from a clean state.
     */
    private void stopLockTimer() {
        if (lockTimer != null) {
            lockTimer.cancel();
            lockTimer = null;
        }
    }

    private void startLockTimer() {
        // Zero delay makes the first lockLive run right away; later runs follow every 30 s.
        startLockTimer(0);
    }

    private void startLockTimer(long delay) {
        // Cancels any earlier poller first so at most one lock timer runs at a time.
        stopLockTimer();
        lockTimer = new Timer();
        // lockLive runs on the Timer's background thread, not on the main thread. For example, a
        // delay of 30000 runs it at 30 s, 60 s, 90 s and so on.
        lockTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                lockLive();
            }
        }, delay, 30 * 1000);
    }

    /**
     * Always appends a new record holding the seconds count and the current time string; it never
     * changes an older entry. The only case skipped is a time string equal to the last record's,
     * so two calls that get the same string keep just the first count.
     */
    private void addOrUpdateWatchPosition(int spaceTime) {
        LiveScheduleData pos = new LiveScheduleData();
        pos.setSpaceTime("" + spaceTime);
        pos.setWatchTime(TimeUtils.getCurrentTimeInString());
        if (!positionData.isEmpty()) {
            // Compares only against the newest entry. An equal time string found further back in
            // the list does not block the add.
            if (Objects.equals(positionData.get(positionData.size() - 1).getWatchTime(), pos.getWatchTime())) {
                return;
            }
            positionData.add(pos);
            LogUtils.INSTANCE.d("size= " + positionData.size() + " add pos == " + pos);
        } else {
            positionData.add(pos);
            LogUtils.INSTANCE.d("size=  " + positionData.size() + " add pos == " + pos);
        }
    }

    /**
     * Calls save() on every pending record and logs each boolean result. It then resets the
     * seconds counter and hands a snapshot of the list to the upload.
     */
    private void uploadSchedule() {
        for (LiveScheduleData pc : positionData) {
            boolean save = pc.save();
            LogUtils.INSTANCE.d(save + "");
        }
        spaceTime = 0;
        // A copy is needed because the ticker may add records to positionData while the upload is
        // still running.
        ArrayList<LiveScheduleData> uploading = new ArrayList<>(positionData);
        // The callback removes only the entries handed to uploadLiveSchedule. Entries added
        // before it runs stay for the next upload.
        CommonUtil.INSTANCE.uploadLiveSchedule(liveId, uploading, () -> {
            // Each uploaded record has delete() called on it, and removeAll takes the same objects
            // off the pending list, leaving newer ones in place.
            for (LiveScheduleData pc : uploading) {
                pc.delete();
            }
            positionData.removeAll(uploading);
            return null;
        });
    }

    /**
     * Enable timer
     */
    private void startVideoTimer() {
        // Flushing and stopping any earlier timer first means a restart neither drops counted
        // seconds nor leaves two tickers adding to spaceTime.
        cancelVideoTimer();
        timer = new Timer();
        videoTask = new VideoTask();
        // The first tick runs at once, then one tick each second.
        timer.schedule(videoTask, 0, 1000);
    }

    /**
     * Clearing timer
     */
    private void cancelVideoTimer() {
        // A partial count is still recorded. For example, 12 seconds since the last record become
        // a record with space time "12" before the timer stops.
        if (spaceTime != 0) {
            addOrUpdateWatchPosition(spaceTime);
        }
        // Any pending records, including the one just added, are uploaded on every stop: stream
        // end, replay navigation and destroy.
        if (!positionData.isEmpty()) {
            uploadSchedule();
        }
        spaceTime = 0;
        // The timer is cancelled but the field is kept; cancelling an already cancelled
        // java.util.Timer has no effect, so calling this again is harmless.
        if (timer != null) {
            timer.cancel();
        }
        if (videoTask != null) {
            videoTask.cancel();
        }
    }

    /**
     * Counts watched seconds and records the watch progress
     */
    class VideoTask extends TimerTask {
        @Override
        public void run() {
            // Once the activity is no longer alive, ticks stop touching state even if the timer
            // has not been cancelled yet.
            if (!MultiUtils.isActivityAlive(LivePlayActivity.this)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spaceTime++;
                    // Every 30 ticks becomes one record of "30". Reaching 20 records, about 20 ×
                    // 30 = 600 s of watching, triggers an upload without waiting for the stream to
                    // stop.
                    if (spaceTime >= 30) {
                        addOrUpdateWatchPosition(spaceTime);
                        if (positionData.size() >= 20) {
                            uploadSchedule();
                        }
                        spaceTime = 0;
                    }
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar style, the keep-screen-on flag and the wake lock are set before
        // super.onCreate. The view model is obtained there too, so it exists before any observer
        // is added.
        requestStatusBarBlack(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The keep-screen-on flag keeps the display lit. The partial wake lock also keeps the CPU
        // running until onDestroy releases it.
        acquireWakeLock();

        mViewModel = ViewModelProviders.of(this).get(LivingVModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play);

        liveId = getIntent().getStringExtra("livingId");
        // isVideoMain defaults to true, which puts video in the main container and the document in
        // the floating window. False swaps the two when a document view exists.
        isVideoMain = getIntent().getBooleanExtra("isVideoMain", true);
        // Logs the view of this course right away; the result is only written to the log by its
        // observer.
        addBrowserLog(liveId);

        // Observers are added before the views are found. LiveData delivers only once the activity
        // is started, which is after onCreate has finished building the views.
        createObserver();

        // Order matters: initViews finds the containers and creates the floating window that
        // initViewPager fills. initRoomStatusListener needs mLiveRoomLayout from initViews.
        initViews();
        initViewPager();
        initRoomStatusListener();// Set the live room status listener.

        mFunctionHandler = new FunctionHandler();
        mFunctionHandler.initFunctionHandler(this, functionCallBack);
        // Keyboard height observer
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        // The listener is never removed, so keyboardHeightProvider.start() runs on every global
        // layout pass, not just the first one.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                keyboardHeightProvider.start();
            }
        });
        // The handler is a sticky subscriber, so registering here also delivers the last sticky
        // BaseEvent posted before this activity existed.
        EventBus.getDefault().register(this);

        // Touching outside and pressing back cannot close the popup, so the user must enter a
        // password or cancel. Cancel dismisses it and finishes the activity; confirm leaves it
        // open until the verify result arrives.
        verifyPassPop = new XPopup.Builder(this).autoDismiss(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).asInputConfirm(
                "提示",
                "", "",
                "请输入密码",
                (String text) -> {
                    // The course id and the typed text go to the server; the outcome arrives at
                    // the verify-password observer.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("liveCourseID", liveId + "");
                    params.put("password", text);
                    mViewModel.livingVerifyPassword(params);
                },
                () -> {
                    verifyPassPop.dismiss();
                    finish();
                },
                R.layout.pop_center_input_confirm);
    }

    private void getPlayBack() {
        // The result goes to the playback observer, which keeps the old list when the new one is
        // empty.
        mViewModel.livingPlaybacklist(liveId);
    }

    private void getTeacherList() {
        // The result goes to the teacher observer, which ignores empty lists.
        mViewModel.livingTeacherlist(liveId);
    }

    /**
     * Dereferences simpleIntro, so this may run only after the intro result has arrived.
     * PAPER_SUBMIT_COMPLETE also calls it.
     */
    private void getPracticeList() {
        mViewModel.livingPractices(liveId, simpleIntro.getPractices());
    }

    private void addBrowserLog(String id) {
        // Resource type "1" is sent with this course id.
        HashMap<String, String> map = new HashMap<>();
        map.put("resourceID", id + "");
        map.put("resourceType", "1");
        mViewModel.getBrowseLog(map);
    }

    private void refreshPlayBack(ArrayList<PlayBackBean> data) {
        // The page may be missing when initComponents returned early because the core handler was
        // absent.
        if (mReplayLayout != null)
            mReplayLayout.refreshReplayList(data);
    }

    /**
     * 刷新 讲师列表
     */
    private void refreshTeacherList(ArrayList<LivingTeacherBean> data) {
        if (mTeacherLayout != null)
            mTeacherLayout.refreshTeacherList(data);
    }

    /**
     * 刷新 练习列表
     */
    private void refreshPracticeList(ArrayList<LivePracticeBean> data) {
        if (mPracticeLayout != null)
            mPracticeLayout.refreshPracticeList(data);
    }


    private void createObserver() {
        // A status of 1 leaves isShareComplete true, so later shares do not ask for points again.
        // Any other status or a failed request clears it so the next share retries. Loading
        // changes nothing.
        mViewModel.getMShareIntegral().observe(this, stringViewState -> {
            if (stringViewState instanceof ViewState.Success) {
                UserBean result = ((ViewState.Success<UserBean>) stringViewState).getData();
                if (1 == result.getStatus()) {
                } else {
                    isShareComplete = false;
                }
            } else if ((stringViewState instanceof ViewState.Loading)) {
            } else {
                isShareComplete = false;
            }
        });

        // Runs for every intro result, not only the first. Each one redraws the follow button,
        // reloads the three lists, pushes the intro to the pages and re-runs the access check
        // below.
        mViewModel.getMLivingIntroResult().observe(this, viewState -> {
            if (viewState instanceof ViewState.Success) {
                simpleIntro = ((ViewState.Success<LivingSimpleBean>) viewState).getData();
                nowAttention = simpleIntro.isCollected();
                handleAttention(nowAttention);
                loadUIData();

                // Access rule: free "1" or permission "Y" opens the watch path. A "Y" password
                // flag that has not yet been verified shows the popup and returns before the cover
                // is hidden.
                if ("1".equals(simpleIntro.isFree()) || simpleIntro.getHasPermission().equals("Y")) {
                    if (!TextUtils.isEmpty(simpleIntro.isNeedPassword()) && simpleIntro.isNeedPassword().equals("Y") && !isCheckPass) {
                        verifyPassPop.show();
                        return;
                    }
                    fLogo.setVisibility(View.GONE);
                    mLiveTopLayout.setVisibility(View.VISIBLE);
                    // The isCCLoggedIn guard keeps later intro results from logging into the live
                    // SDK a second time.
                    if (!isCCLoggedIn) {
                        loginCC(simpleIntro.getCCLID(), simpleIntro.getJNDSID() + "");
                    }

                } else {
                    // Without access the player and any floating window are hidden. The logo cover
                    // then shows the course name and logo image instead.
                    mLiveTopLayout.setVisibility(View.GONE);
                    if (mLiveFloatingView != null) {
                        mLiveFloatingView.dismiss();
                    }
                    fLogo.setVisibility(View.VISIBLE);
                    txtLogoTitle.setText(simpleIntro.getName());
                    GlideExtKt.load(this.<ImageView>findViewById(R.id.ivLogo), simpleIntro.getLogoFile());
                }
            }
        });

        mViewModel.getMVerifyPassResult().observe(this, viewState -> {
            if (viewState instanceof ViewState.Success) {
                // Raw casts as ReplayPlayActivity's: the view model's types (BaseBean<Any>, List) do not convert to these.
                BaseBean data = (BaseBean) ((ViewState.Success) viewState).getData();
                // Status "1" unlocks the room the same way the intro observer does and closes the
                // popup. Any other status shows the server message and leaves the popup open for
                // another try.
                if ("1".equals(data.getStatus())) {
                    isCheckPass = true;
                    fLogo.setVisibility(View.GONE);
                    mLiveTopLayout.setVisibility(View.VISIBLE);
                    if (!isCCLoggedIn) {
                        loginCC(simpleIntro.getCCLID(), simpleIntro.getJNDSID() + "");
                    }
                    verifyPassPop.dismiss();
                } else {
                    toastOnUiThread(data.getMessage());
                }
            }
        });

        mViewModel.getMLivingPlayBackResult().observe(this, viewState -> {
            if (viewState instanceof ViewState.Success) {
                ArrayList<PlayBackBean> r = (ArrayList<PlayBackBean>) ((ViewState.Success) viewState).getData();
                // A null or empty result leaves the previous list and the page as they were, so a
                // stale list stays on screen.
                if (r != null && !r.isEmpty()) {
                    mPlayBackBeans = r;
                    refreshPlayBack(r);
                }
            }
        });

        mViewModel.getMLivingTeacherResult().observe(this, viewState -> {
            if (viewState instanceof ViewState.Success) {
                ArrayList<LivingTeacherBean> r = (ArrayList<LivingTeacherBean>) ((ViewState.Success) viewState).getData();
                // The stored list is also what the teacher click handler indexes, so it must match
                // the list shown.
                if (r != null && !r.isEmpty()) {
                    mTeacherBeans = r;
                    refreshTeacherList(r);
                }
            }
        });

        mViewModel.getMPracticesResult().observe(this, viewState -> {
            if (viewState instanceof ViewState.Success) {
                LivePracticeListBean data = ((ViewState.Success<LivePracticeListBean>) viewState).getData();
                // The practice list sits one level deeper, inside the bean's data field.
                ArrayList<LivePracticeBean> r = (ArrayList<LivePracticeBean>) data.getData();
                if (r != null && !r.isEmpty()) {
                    mPracticeBeans = r;
                    refreshPracticeList(r);
                }
            }
        });

        // On success the local state is flipped, not read back from the server. "N" becomes "Y";
        // anything else becomes "N". Then ATTENTION_STATE_UPDATE is posted.
        mViewModel.getMLivingAttentionResult().observe(this, viewState -> {
            if (viewState instanceof ViewState.Success) {
                BaseBean r = (BaseBean) ((ViewState.Success) viewState).getData();
                if ("1".equals(r.getStatus())) {
                    if ("N".equals(nowAttention)) {
                        nowAttention = "Y";
                        handleAttention(nowAttention);
                        toastOnUiThread("已关注！");
                    } else {
                        nowAttention = "N";
                        handleAttention(nowAttention);
                        toastOnUiThread("已取消关注！");
                    }
                    EventBus.getDefault().post(new BaseEvent(EventCode.ATTENTION_STATE_UPDATE));
                }
            }
        });

        mViewModel.getMBrowseLog().observe(this, viewState -> {
            // Only logs; the browse-log result does not affect the screen.
            LogUtils.INSTANCE.d("getMBrowseLog");
        });
    }

    /**
     * Two looks: "N" shows the follow icon, text and highlight background; any other value clears
     * the icon and shows the followed text on a grey background.
     */
    private void handleAttention(String nowAttention) {
        if ("N".equals(nowAttention)) {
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
     * The user id depends on jndsId. A number above zero, for example "3", picks
     * Constant.JNDS_USERID; "0" or an empty string picks Constant.USERID. The viewer name and the
     * viewer token are both the stored user name.
     */
    private void loginCC(String roomId, String jndsId) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        if (!TextUtils.isEmpty(jndsId) && Integer.parseInt(jndsId) > 0) {
            loginInfo.setUserId(Constant.JNDS_USERID);
        } else {
            loginInfo.setUserId(Constant.USERID);
        }
        loginInfo.setViewerName(SPUtils.INSTANCE.getUserName());
        loginInfo.setViewerToken(SPUtils.INSTANCE.getUserName());
        // On success the flag is set before doVideoInit so that resumes can restart the video. On
        // failure only the error is logged and the flag stays false.
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                isCCLoggedIn = true;
                doVideoInit();
            }

            @Override
            public void onException(DWLiveException e) {
                LogUtils.INSTANCE.e("异常:" + e.getLocalizedMessage());
            }
        });
    }

    /**
     * 接口返回数据渲染 ui
     */
    private void loadUIData() {
        // Three requests are fired first and their results arrive later through observers. The
        // intro is then pushed to each page; the Q&A and chat pages exist only when the template
        // provides them.
        getPlayBack();
        getTeacherList();
        getPracticeList();

        mIntroComponent.setData(simpleIntro);
        mTeacherLayout.setData(simpleIntro);
        mReplayLayout.setData(simpleIntro);
        mPracticeLayout.setData(simpleIntro);
        if (mQaLayout != null)
            mQaLayout.setData(simpleIntro);
        if (mChatLayout != null)
            mChatLayout.setData(simpleIntro);
        // The countdown runs only for users with permission and a live that has not started yet.
        if ("Y".equals(simpleIntro.getHasPermission()) && "NoStart".equals(simpleIntro.getFrontLiveStatus())) {
            startTimer(simpleIntro.getStartTime());
        }
        // For type "1" the teacher tab label is replaced. When a later intro result runs this
        // again, no tab still carries the old text, so nothing changes.
        if ("1".equals(simpleIntro.getType())) {
            for (int i = 0; i < tableLayout.getTabCount(); i++) {
                if (tableLayout.getTabAt(i) != null) {
                    // requireNonNull throws if a tab has no custom view; initTab gives every tab
                    // one.
                    TextView tv = Objects.requireNonNull(tableLayout.getTabAt(i).getCustomView()).findViewById(R.id.tv);
                    if (tv.getText().equals("讲师")) {
                        tv.setText("大师");
                    }
                }
            }
        }
    }

    /**
     * Initializes the video after the CC login succeeded.
     */
    private void doVideoInit() {
        // Runs from the login success callback. The room layout is set up with the starting layout
        // choice, screen recording is blocked, then the barrage is opened before playback starts.
        mLiveRoomLayout.init(isVideoMain);
        mLiveVideoView.setAntiRecordScreen(this);// Block screen recording.
        mLiveRoomLayout.openLiveBarrage();
        mLiveVideoView.start();
        DWLive instance = DWLive.getInstance();
        // The announcement shown is whatever the SDK holds at login time.
        if (mMoreFunctionLayout != null)
            mMoreFunctionLayout.setAnnounce(instance.getAnnouncement());
    }

    /**
     * Called from the lock Timer thread and from the return-from-replay check. It does nothing
     * while a replay navigation is under way, after the lock was released, when offline or without
     * an id.
     */
    private void lockLive() {
        if (isNavigatingToReplay || isReleaseLive) return;
        if (!NetworkManager.INSTANCE.isConnected(this) || TextUtils.isEmpty(liveId)) return;
        // If handleLockLive calls back, the activity finishes. The flags are checked again because
        // a replay navigation may have begun while the request ran.
        CommonUtil.INSTANCE.handleLockLive(liveId, () -> {
            if (isNavigatingToReplay || isReleaseLive) return null;
            finish();
            return null;
        });
    }

    private void releaseLock() {
        // Skipped when offline or without an id. The callback does nothing, so a failed release is
        // not retried.
        if (!NetworkManager.INSTANCE.isConnected(this) || TextUtils.isEmpty(liveId)) return;
        CommonUtil.INSTANCE.releaseLive(liveId, () -> null);
    }


    /**
     * Created during construction on the main thread, so handleMessage runs there and can touch
     * the page views. It handles only what 1, sent once a second by the countdown timer.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();
                // Days are not padded; the other parts are padded to two digits. For example, 1
                // day, 5 h, 3 min and 9 s read as 1天05时03分09秒.
                String time = mDay + "天" + twoDigits(mHour) + "时" + twoDigits(mMin) + "分" + twoDigits(mSecond) + "秒";
                mIntroComponent.updateTime(time);
                mTeacherLayout.updateTime(time);
                mReplayLayout.updateTime(time);
                mPracticeLayout.updateTime(time);
                // Once every part is zero, the timer stops and all four pages hide their
                // countdowns.
                if (mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0) {
                    mTimer.cancel();
                    mPracticeLayout.hideTime();
                    mIntroComponent.hideTime();
                    mTeacherLayout.hideTime();
                    mReplayLayout.hideTime();
                }
            }
        }
    };

    private void startTimer(String time) {
        // Cancelling the old timer and dropping queued what-1 messages keeps repeated intro
        // results from running two countdowns at double speed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        timeHandler.removeMessages(1);
        mTimer = new Timer();
        String nowDate = TimeUtils.getNetTime();
        String startDate = time;
        // Both times must match yyyy-MM-dd HH:mm:ss; a ParseException leaves the countdown fields
        // unchanged.
        dateDiff(nowDate, startDate, "yyyy-MM-dd HH:mm:ss");
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 1;
                timeHandler.sendMessage(msg);
            }
        };
        // The first tick fires at once and computeTime decrements before display, so the first
        // value shown is one second below the computed difference.
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * 计算时间
     */
    private void computeTime() {
        // Borrows through seconds, minutes, hours and days. For example, 0d 0h 1m 0s becomes 0d 0h
        // 0m 59s. Below zero every part is clamped to 0. A start five seconds in the past gives
        // seconds -5, which borrows down to day -1 and is reset to all zeros on the first tick.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                    if (mDay < 0) {
                        mDay = mMin = mSecond = mHour = 0;
                    }
                }
            }
        }
    }

    /**
     * 不足两位时补零
     */
    private String twoDigits(long value) {
        // Values 0 to 9 get a leading zero, so 7 becomes "07"; 10 and above are printed as they
        // are.
        String text = "";
        if (value >= 10) {
            text = value + "";
        } else {
            text = "0" + value;
        }
        return text;
    }

    private void acquireWakeLock() {
        // The lock is acquired without a timeout and held until releaseWakeLock runs in onDestroy.
        // The null check stops a second call from taking another lock.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getCanonicalName());
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        // isHeld is checked first because releasing a wake lock that is not held throws a
        // RuntimeException.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * 计算两个时间差
     */
    public void dateDiff(String startTime, String endTime, String format) {
        // Parses both strings with the same pattern and splits the millisecond gap into whole
        // days, hours, minutes and seconds. For example, 93,784,000 ms gives 1 day, 2 h, 3 min and
        // 4 s.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long diff;
        try {
            diff = sdf.parse(endTime).getTime() - sdf.parse(startTime).getTime();
            // 1000 × 60 × 60 × 24 = 86,400,000 fits in an int. The remainders keep the sign of
            // diff, so a start time in the past gives negative parts.
            mDay = diff / (1000 * 60 * 60 * 24);
            mHour = diff / (1000 * 60 * 60) % 24;
            mMin = diff / (1000 * 60) % 60;
            mSecond = diff / 1000 % 60;
            LogUtils.INSTANCE.e("时间相差：" + mDay + "天" + mHour + "小时" + mMin + "分钟" + mSecond + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread. The sticky event is not removed here, so every new instance
     * receives it again when it registers. PAY_SUCCESS and LIVE_ATTENTION_STATE_UPDATE reload the
     * intro and post PERMISSION_STATE_UPDATE and ATTENTION_STATE_UPDATE in turn. COMMENT_PUBLISH
     * and REPLAY_COMMENT_PUBLISH only reload the intro, PAPER_SUBMIT_COMPLETE reloads practices,
     * and REPLAY_PROGRESS_UPDATE reloads playbacks after 500 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(BaseEvent event) {
        if (event.getEventType() == EventCode.PAY_SUCCESS) {
            mViewModel.getLivingIntro(liveId);
            EventBus.getDefault().post(new BaseEvent(EventCode.PERMISSION_STATE_UPDATE));
        } else if (event.getEventType() == EventCode.LIVE_ATTENTION_STATE_UPDATE) {
            mViewModel.getLivingIntro(liveId);
            EventBus.getDefault().post(new BaseEvent(EventCode.ATTENTION_STATE_UPDATE));
        } else if (event.getEventType() == EventCode.COMMENT_PUBLISH ||
                event.getEventType() == EventCode.REPLAY_COMMENT_PUBLISH) {
            mViewModel.getLivingIntro(liveId);
        } else if (event.getEventType() == EventCode.PAPER_SUBMIT_COMPLETE) {
            getPracticeList();
        } else if (event.getEventType() == EventCode.REPLAY_PROGRESS_UPDATE) {
            // The handler runs on the main thread because this subscriber does. The 500 ms delay
            // comes before the playback list is requested again.
            new Handler().postDelayed(() -> getPlayBack(), 500);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read and then cleared at once, so only this single resume takes the
        // return-from-replay path.
        boolean justReturnedFromReplay = isNavigatingToReplay;
        isNavigatingToReplay = false;
        keyboardHeightProvider.addKeyboardHeightObserver(mChatLayout);
        keyboardHeightProvider.addKeyboardHeightObserver(mLiveRoomLayout);
        keyboardHeightProvider.addKeyboardHeightObserver(mQaLayout);
        keyboardHeightProvider.addKeyboardHeightObserver(mMoreFunctionLayout);
        mFunctionHandler.setRootView(mRoot);
        if (justReturnedFromReplay) {
            // One second after returning from the replay screen, and only if the activity is alive
            // and online, the live is checked again. The callback clears the released state, locks
            // right away and starts polling after 30 s, because the first lock call has just run.
            new Handler().postDelayed(() -> {
                if (!MultiUtils.isActivityAlive(this)) return;
                if (!NetworkManager.INSTANCE.isConnected(this) || TextUtils.isEmpty(liveId)) return;
                CommonUtil.INSTANCE.handleCheckLive(liveId, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (!MultiUtils.isActivityAlive(LivePlayActivity.this)) return null;
                        isReleaseLive = false;
                        lockLive();
                        startLockTimer(30 * 1000);
                        return null;
                    }
                });
            }, 1000);
            mViewModel.getLivingIntro(liveId);
            // The early return skips the normal video restart and lock start for this resume.
            return;
        }
        // On a normal resume the released state is cleared. The video restarts only after a
        // successful login and when no RTC session is active: restartVideo if the SDK reports
        // PLAYING, otherwise the view's start.
        isReleaseLive = false;
        if (isCCLoggedIn) {
            if (mLiveRoomLayout != null)
                mLiveRoomLayout.openLiveBarrage();
            if (!DWLiveCoreHandler.getInstance().isRtcing()) {
                if (DWLive.getInstance().getPlayStatus() == DWLive.PlayStatus.PLAYING) {
                    DWLive.getInstance().restartVideo();
                } else {
                    if (mLiveVideoView != null)
                        mLiveVideoView.start();
                }
            }
        }
        if (!isReleaseLive) {
            // Lock polling starts one second after resume, with an immediate first lockLive, and
            // only if the activity is still alive then.
            new Handler().postDelayed(() -> {
                if (MultiUtils.isActivityAlive(this)) startLockTimer();
            }, 1000);
        }
        // Every resume requests the intro again. The intro observer then drives access checks,
        // login and list refreshes, so onCreate does not load the intro itself.
        mViewModel.getLivingIntro(liveId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both timers stop on pause only when leaving for the replay screen. Otherwise they keep
        // running while the activity is paused or in the background.
        if (isNavigatingToReplay) {
            stopLockTimer();
            cancelVideoTimer();
        }
        keyboardHeightProvider.clearObserver();
        mFunctionHandler.removeRootView();
        // The player pauses and the barrage closes on every pause; onResume brings both back.
        DWLive.getInstance().pause();
        if (mLiveRoomLayout != null)
            mLiveRoomLayout.closeLiveBarrage();
    }

    @Override
    protected void onDestroy() {
        // The lock is released unless it was already released on the way to the replay screen.
        if (!isReleaseLive) {
            releaseLock();
        }
        // Watch progress is flushed and uploaded before the views it depends on are torn down.
        cancelVideoTimer();
        verifyPassPop.dismiss();
        keyboardHeightProvider.close();
        mLiveFloatingView.dismiss();
        mFunctionHandler.onDestroy(this);
        // The video is stopped before the RTC and video views are destroyed.
        mLiveVideoView.stop();
        if (mLiveRtcView != null) {
            mLiveRtcView.destroy();
        }
        mLiveVideoView.destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (lockTimer != null) {
            lockTimer.cancel();
            lockTimer = null;
        }
        releaseWakeLock();
        timeHandler.removeMessages(1);
        // Messages are removed before the handler reference is dropped, so no queued countdown
        // tick is handled afterwards.
        timeHandler = null;
    }

    @Override
    public void onBackPressed() {
        // In landscape the room layout gets the back press first; if it does not handle it, full
        // screen ends. In portrait the chat page may consume the press. Otherwise a permitted user
        // in a "Living" room gets the exit confirm, and everyone else leaves at once.
        if (!isPortrait()) {
            if (!mLiveRoomLayout.onBackPressed()) {
                quitFullScreen();
            }
        } else {
            if (mChatLayout != null && mChatLayout.onBackPressed()) {
                return;
            }

            if (simpleIntro != null && "Y".equals(simpleIntro.getHasPermission())
                    && "Living".equals(simpleIntro.getFrontLiveStatus())) {
                showExitTips();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape hides the status and navigation bars in sticky immersive mode; portrait
            // restores them.
            getWindow().getDecorView().setSystemUiVisibility(getSystemUiVisibility(true));
            // The floating answer button moves to the version for the new orientation, but only if
            // it was showing.
            if (mPortraitVote.getVisibility() == View.VISIBLE) {
                mPortraitVote.setVisibility(View.GONE);
                mLandVote.setVisibility(View.VISIBLE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(getSystemUiVisibility(false));
            if (mLandVote.getVisibility() == View.VISIBLE) {
                mLandVote.setVisibility(View.GONE);
                mPortraitVote.setVisibility(View.VISIBLE);
            }
        }
        if (mLiveFloatingView != null) {
            mLiveFloatingView.onConfigurationChanged(newConfig.orientation);
        }
        // The barrage is reopened after each orientation change.
        mLiveRoomLayout.openLiveBarrage();
    }

    private void initViews() {
        // The content root is the anchor for the floating window, the exit popup and the function
        // handler.
        mRoot = getWindow().getDecorView().findViewById(android.R.id.content);
        mLiveTopLayout = findViewById(R.id.rl_pc_live_top_layout);
        fLogo = findViewById(R.id.fLogo);
        txtLogoTitle = findViewById(R.id.tv_logo_live_title);
        findViewById(R.id.iv_logo_live_close).setOnClickListener(v -> onBackPressed());
        // The same share flow is also started from the room layout's share button. Points are
        // requested only after a share completes, only when a user token exists, and only once
        // while isShareComplete stays set.
        findViewById(R.id.iv_logo_share).setOnClickListener(v -> {
            if (simpleIntro != null) {
                Share.INSTANCE.shareWithUI(this, simpleIntro.getLogoFile(), CommonUtil.INSTANCE.delHTMLTag(simpleIntro.getDescription()), simpleIntro.getDetailURL(), simpleIntro.getName(), new Share.ShareCallback() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, LoginData data) {
                        LogUtils.INSTANCE.e("oncomplete");
                        // The token getter is called twice, so the null check and the empty check
                        // each read it fresh.
                        if (!isShareComplete && SPUtils.INSTANCE.getUserToken() != null && !SPUtils.INSTANCE.getUserToken().isEmpty()) {
                            isShareComplete = true;
                            mViewModel.getLivesShareIntegral(simpleIntro.getLiveID());
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable err) {

                    }
                });
            }
        });
        tableLayout = findViewById(R.id.tabLayout);
        rl_video_container = findViewById(R.id.rl_video_container);
        mLiveRoomLayout = findViewById(R.id.live_room_layout);
        mLiveRoomLayout.setmShareListener(v -> {
            if (simpleIntro != null) {
                Share.INSTANCE.shareWithUI(this, simpleIntro.getLogoFile(), CommonUtil.INSTANCE.delHTMLTag(simpleIntro.getDescription()), simpleIntro.getDetailURL(), simpleIntro.getName(), new Share.ShareCallback() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, LoginData data) {
                        LogUtils.INSTANCE.e("oncomplete");
                        if (!isShareComplete && SPUtils.INSTANCE.getUserToken() != null && !SPUtils.INSTANCE.getUserToken().isEmpty()) {
                            isShareComplete = true;
                            mViewModel.getLivesShareIntegral(simpleIntro.getLiveID());
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable err) {

                    }
                });
            }
        });
        lAttention = findViewById(R.id.lAttention);
        txtAttention = findViewById(R.id.txtAttention);
        // Sends "Y" to follow when the state is "N", and "N" otherwise. The screen changes only
        // when the attention observer sees success.
        findViewById(R.id.lAttention).setOnClickListener(v -> {
            if ("N".equals(nowAttention)) {
                mViewModel.livingAttention(liveId, "Y");
            } else {
                mViewModel.livingAttention(liveId, "N");
            }
        });
        mLiveMsgLayout = findViewById(R.id.ll_pc_live_msg_layout);
        mViewPager = findViewById(R.id.live_portrait_container_viewpager);
        mRadioGroup = findViewById(R.id.rg_infos_tag);
        mIntroTag = findViewById(R.id.live_portrait_info_intro);
        mQaTag = findViewById(R.id.live_portrait_info_qa);
        mChatTag = findViewById(R.id.live_portrait_info_chat);
        mTeacherTag = findViewById(R.id.live_portrait_info_teacher);
        mPracticeTag = findViewById(R.id.live_portrait_info_practice);
        mReplayTag = findViewById(R.id.live_portrait_info_replay);
        mDocTag = findViewById(R.id.live_portrait_info_document);
        mMoreFunctionLayout = findViewById(R.id.more_function_layout);
        mLandVote = findViewById(R.id.tv_land_vote);
        mLandVote.setOnClickListener(voteClickListener);
        mPortraitVote = findViewById(R.id.tv_portrait_vote);
        mPortraitVote.setOnClickListener(voteClickListener);
        mExitPopupWindow = new ExitPopupWindow(this);

        mLiveFloatingView = new FloatingPopupWindow(this);
        // Closing the floating window resets the switch text on the room layout.
        mLiveFloatingView.setFloatDismissListener(new FloatingPopupWindow.FloatDismissListener() {
            @Override
            public void dismiss() {
                if (mLiveRoomLayout != null) {
                    mLiveRoomLayout.setSwitchText(true);
                }
            }
        });
        DWLiveCoreHandler liveCoreHandler = DWLiveCoreHandler.getInstance();
        if (liveCoreHandler != null) {
            // This activity receives RTC speak events: onEnterSpeak, onDisconnectSpeak and
            // onSpeakError.
            liveCoreHandler.setDwLiveRTCListener(this);
        }
    }

    private void doPermissionCheck() {
        // Asks for camera, audio, Bluetooth connect and storage permissions together. Any non-zero
        // result shows a toast asking the user to grant them.
        Permissions.request(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Permissions.Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                if (integer != 0) {
                    Toast.makeText(LivePlayActivity.this, "请开启相关权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initRoomStatusListener() {
        if (mLiveRoomLayout == null)
            return;
        LiveRoomLayout.LiveRoomStatusListener listener = roomStatusListener;
        mLiveRoomLayout.setLiveRoomStatusListener(listener);
    }

    LiveRoomLayout.LiveRoomStatusListener roomStatusListener = new LiveRoomLayout.LiveRoomStatusListener() {
        @Override
        public void switchVideoDoc(boolean isVideoMain) {
            // Swaps which of video and document sits in the main container.
            switchView(isVideoMain);// Swap video and document
        }

        @Override
        public void openVideoDoc() {
            if (mLiveFloatingView == null)
                return;
            // The floating window shows whichever view is not main: the document when video is
            // main, otherwise the video. The view is detached first because Android throws when
            // adding a view that already has a parent.
            if (mLiveRoomLayout.isVideoMain()) {//Doc float
                mLiveFloatingView.show(mRoot);
                if (mDocLayout.getParent() != null) {
                    ((ViewGroup) mDocLayout.getParent()).removeView(mDocLayout);
                }
                mLiveFloatingView.addView(mDocLayout);
            } else {
                //video float
                mLiveFloatingView.show(mRoot);
                if (mLiveVideoView.getParent() != null) {
                    ((ViewGroup) mLiveVideoView.getParent()).removeView(mLiveVideoView);
                }
                mLiveFloatingView.addView(mLiveVideoView);
            }
        }

        @Override
        public void closeRoom() {
            // Runs on the UI thread because the callback may come from another thread. It follows
            // the same rules as the back button without the chat and room-layout checks.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isPortrait()) {
                        if (simpleIntro != null && "Y".equals(simpleIntro.getHasPermission())
                                && "Living".equals(simpleIntro.getFrontLiveStatus())) {
                            showExitTips();
                        } else {
                            finish();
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
                    // Landscape also hides the info pages below the player; quitFullScreen shows
                    // them again.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mLiveMsgLayout.setVisibility(View.GONE);
                }
            });

        }

        @Override
        public void kickOut() {
            //Tell the user they have been kicked out of the room
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The user is told before the activity finishes.
                    Toast.makeText(LivePlayActivity.this, "您已经被踢出直播间", Toast.LENGTH_SHORT).show();
                    finish();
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
        public void onStreamEnd(String reason) {
            // On stream end the floating window closes, the reason is shown, and any partial watch
            // count is recorded and uploaded.
            if (mLiveFloatingView != null)
                mLiveFloatingView.dismiss();
            mLiveRoomLayout.updateSteamText(reason);
            cancelVideoTimer();
            LogUtils.INSTANCE.e("onStreamEnd");
        }

        @Override
        public void onStreamStart() {
            // If the floating window was closed, for example by a stream end, it is reopened and
            // the views are placed again for the current layout.
            if (!mLiveFloatingView.isShowing()) {
                showFloatingLayout();
                switchView(mLiveRoomLayout.isVideoMain());
            }
            // startVideoTimer flushes any earlier count before the new ticker starts. The watch
            // record and the practice request are sent on every stream start.
            startVideoTimer();
            //Record watching
            mViewModel.watchRecord(liveId);
            DWLive.getInstance().getPracticeInformation();
            LogUtils.INSTANCE.e("onStreamStart" + DWLive.getInstance().getPlayStatus().name());
        }
    };
    private final FunctionCallBack functionCallBack = new FunctionCallBack() {
        @Override
        public void onMinimize(boolean minimized) {
            super.onMinimize(minimized);
            // A minimized function window turns the floating button into a vote button; otherwise
            // it opens the practice. Only the button for the current orientation is shown.
            isVote = minimized;
            if (minimized) {
                mPortraitVote.setBackgroundResource(R.drawable.float_answer2);
                mLandVote.setBackgroundResource(R.drawable.float_answer2);
            } else {
                mPortraitVote.setBackgroundResource(R.drawable.float_answer);
                mLandVote.setBackgroundResource(R.drawable.float_answer);
            }
            if (isPortrait()) {
                mPortraitVote.setVisibility(View.VISIBLE);
                mLandVote.setVisibility(View.GONE);
            } else {
                mLandVote.setVisibility(View.VISIBLE);
                mPortraitVote.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClose() {
            super.onClose();
            // Both buttons are hidden on the UI thread because the callback may come from another
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPortraitVote.setVisibility(View.GONE);
                    mLandVote.setVisibility(View.GONE);
                }
            });
        }
    };
    View.OnClickListener voteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reopens the vote or the practice, chosen by the last onMinimize call, then hides
            // both buttons.
            if (mFunctionHandler != null) {
                if (isVote) {
                    mFunctionHandler.onVoteStart();
                } else {
                    mFunctionHandler.onPractice();
                }
            }
            mPortraitVote.setVisibility(View.GONE);
            mLandVote.setVisibility(View.GONE);
        }
    };

    private void quitFullScreen() {
        // Back to portrait and the info pages shown again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// Exit full screen logic
        mLiveMsgLayout.setVisibility(View.VISIBLE);
    }

    private void switchView(boolean isVideoMain) {
        // Detaches the video first and creates the document view if it is missing. The document is
        // detached only when the template has a document view, so it is never placed twice.
        if (mLiveVideoView.getParent() != null) {
            ((ViewGroup) mLiveVideoView.getParent()).removeView(mLiveVideoView);
        }
        if (mDocLayout == null) {
            mDocLayout = new LiveDocComponent(this);
        }
        if (DWLiveCoreHandler.getInstance().hasPdfView() && mDocLayout.getParent() != null) {
            ((ViewGroup) mDocLayout.getParent()).removeView(mDocLayout);
        }

        // During a video RTC session the RTC view takes the video view's place, and the video view
        // is not placed again. The document goes to whichever spot the RTC view does not take.
        if (DWLiveCoreHandler.getInstance().isRtcing() && DWLiveCoreHandler.getInstance().isVideoRtc()) {

            if (mLiveRtcView.getParent() != null) {
                ((ViewGroup) mLiveRtcView.getParent()).removeView(mLiveRtcView);
            }
            if (isVideoMain) {
                if (DWLiveCoreHandler.getInstance().hasPdfView()) {
                    mLiveFloatingView.addView(mDocLayout);
                    mDocLayout.setDocScrollable(false);
                }
                rl_video_container.addView(mLiveRtcView);
            } else {
                if (DWLiveCoreHandler.getInstance().hasPdfView()) {
                    // Index 0 puts the document under the other children of the main container.
                    rl_video_container.addView(mDocLayout, 0);
                    mDocLayout.setDocScrollable(true);
                }
                mLiveFloatingView.addView(mLiveRtcView);
            }

        } else {
            if (isVideoMain) {
                if (DWLiveCoreHandler.getInstance().hasPdfView()) {
                    mLiveFloatingView.addView(mDocLayout);
                    mDocLayout.setDocScrollable(false);
                }
                if (mLiveRtcView.getParent() != null) {
                    ((ViewGroup) mLiveRtcView.getParent()).removeView(mLiveRtcView);
                }
                // The RTC view is added before the video view; later children are drawn on top, so
                // the video covers the RTC view in the same container.
                rl_video_container.addView(mLiveRtcView);
                rl_video_container.addView(mLiveVideoView);
            } else {
                if (mLiveRtcView.getParent() != null) {
                    ((ViewGroup) mLiveRtcView.getParent()).removeView(mLiveRtcView);
                }
                mLiveFloatingView.addView(mLiveRtcView);
                mLiveFloatingView.addView(mLiveVideoView);
                if (DWLiveCoreHandler.getInstance().hasPdfView()) {
                    rl_video_container.addView(mDocLayout, 0);
                    mDocLayout.setDocScrollable(true);
                }
            }
        }
    }

    private void initViewPager() {
        // The pages must be built before initTab, because the tabs are made from mTitleList.
        initComponents();
        initTab();
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mLiveInfoList.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page view is the key object itself, which is why isViewFromObject only
                // compares identity.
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
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The radio tag, the tab strip and the selected tab follow the pager. The keyboard
                // is hidden so it does not stay open over another page.
                mTagList.get(position).setChecked(true);
                hideKeyboard();
                tableLayout.setScrollPosition(position, 0, true); //Toggle page tab follow
                Objects.requireNonNull(tableLayout.getTabAt(position)).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mRadioGroup.setOnCheckedChangeListener((radioGroup, checkId) -> {
            // Radio ids map to page indexes through mIdList, which is filled in the same order as
            // the pages.
            int position = mIdList.indexOf(checkId);
            mViewPager.setCurrentItem(position, true);

        });
        if (mTagList != null && mTagList.size() > 0) {
            for (int i = 0; i < mTagList.size(); i++) {
                // The 简介 page is selected first. performClick also fires the radio listener, which
                // moves the pager as well.
                if (mTitleList.get(i).equals("简介")) {
                    mTagList.get(i).performClick();
                    mViewPager.setCurrentItem(i, true);

                }
            }
        }

        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets its indicator, the dark colour and the 16 size;
                // onTabUnselected reverses this with the grey colour and the 14 size.
                tab.getCustomView().findViewById(R.id.iv).setVisibility(View.VISIBLE);
                TextView textView = tab.getCustomView().findViewById(R.id.tv);
                textView.setTextColor(UIUtils.INSTANCE.getColor(R.color.color_323232));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.txt_16));
                mViewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.iv).setVisibility(View.INVISIBLE);
                TextView textView = tab.getCustomView().findViewById(R.id.tv);
                textView.setTextColor(UIUtils.INSTANCE.getColor(R.color.color_818181));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.txt_14));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initComponents() {
        // With no core handler, no page is built and the pager, tabs and lists stay empty.
        DWLiveCoreHandler liveCoreHandler = DWLiveCoreHandler.getInstance();
        if (liveCoreHandler == null)
            return;
        // The document, RTC and video views are placed before showFloatingLayout so the floating
        // window already holds its view when it opens.
        if (liveCoreHandler.hasPdfView())
            initDocLayout();
        initRtcLayout();
        initVideoLayout();
        showFloatingLayout();
        // Page order comes from the call order: the chat page when present, then intro, teacher,
        // replay, practice, and Q&A when present. A template with both gives six pages, chat
        // first.
        if (liveCoreHandler.hasChatView()) {
            initChatLayout();
        }
        initIntroLayout();
        initTeacherLayout();
        initReplayLayout();
        initPracticeLayout();
        if (liveCoreHandler.hasQaView())
            initQaLayout();
        if (liveCoreHandler.isOnlyVideoTemplate()) {
            mMoreFunctionLayout.setVisibility(View.GONE);
        }

    }

    private void initTab() {
        // One custom tab per title. The 简介 tab starts with the selected colour, size and indicator
        // to match the page chosen in initViewPager.
        for (int i = 0; i < mTitleList.size(); i++) {
            TabLayout.Tab tab = tableLayout.newTab();
            View customView = View.inflate(this, R.layout.layout_tab_item, null);
            TextView tv = customView.findViewById(R.id.tv);
            tv.setText(mTitleList.get(i));
            tv.setTextColor(UIUtils.INSTANCE.getColor(R.color.color_818181));
            TextView indicator = customView.findViewById(R.id.iv);
            if (mTitleList.get(i).equals("简介")) {
                tv.setTextColor(UIUtils.INSTANCE.getColor(R.color.color_323232));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.txt_16));
                indicator.setVisibility(View.VISIBLE);
            }
            tab.setCustomView(customView);
            tableLayout.addTab(tab);

        }
    }

    /**
     * Intro page
     */
    private void initIntroLayout() {
        mIdList.add(R.id.live_portrait_info_intro);
        mTitleList.add("简介");
        mTagList.add(mIntroTag);
        mIntroTag.setVisibility(View.VISIBLE);
        mIntroComponent = new LiveIntroComponent(this);
        // Buying goes on only when getSyncShopStatus() is 2. Type "1" shows the course's
        // no-permission hint, or a default string when it is empty. Other types open the order
        // screen with type "LIVE".
        mIntroComponent.setBuyListener(v -> {
            if (simpleIntro != null && 2 == simpleIntro.getSyncShopStatus()) {
                if (simpleIntro.getType().equals("1")) {
                    if (simpleIntro.getNoPermissionHint().isEmpty()) {
                        toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission_contact));
                    } else {
                        toastOnUiThread(simpleIntro.getNoPermissionHint());
                    }
                } else {
                    Intent intent = new Intent(this, OrderEnterActivity.class);
                    intent.putExtra("type", "LIVE");
                    intent.putExtra("id", liveId);
                    startActivity(intent);
                }
            } else {
                toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
            }
        });

        mIntroComponent.setCommentListener(view -> {
            BottomCommentListPop pop = new BottomCommentListPop(this, liveId);
            // Type "1" may write a comment only with permission "Y". Other types also accept a
            // free course ("1"). When refused, a non-2 shop status shows the no-play toast and
            // status 2 offers a buy dialog that opens the order screen.
            pop.setListener(writeButton -> {
                if (simpleIntro.getType().equals("1")) {
                    if (simpleIntro.getHasPermission().equals("Y")) {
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
                    if (simpleIntro != null && ("1".equals(simpleIntro.isFree()) || simpleIntro.getHasPermission().equals("Y"))) {
                        Intent intent = new Intent(this, PublishCommentActivity.class);
                        intent.putExtra("id", liveId);
                        intent.putExtra("name", simpleIntro.getName());
                        startActivity(intent);
                    } else {
                        if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                        } else {
                            if (simpleIntro.getType().equals("1")) {
                                toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission));
                            } else {
                                new XPopup.Builder(this)
                                        .asConfirm("提示", UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        Intent intent = new Intent(LivePlayActivity.this, OrderEnterActivity.class);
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
            // The comment list popup opens first; its write button runs the listener above.
            new XPopup.Builder(this).asCustom(pop).show();

        });
        mLiveInfoList.add(mIntroComponent);
    }


    /**
     * Questions and Answers.
     */
    private void initQaLayout() {
        mIdList.add(R.id.live_portrait_info_qa);
        mTitleList.add("问答");
        mTagList.add(mQaTag);
        mQaTag.setVisibility(View.VISIBLE);
        mQaLayout = new LiveQAComponent(this);
        // Same buy rule as on the intro page.
        mQaLayout.setBuyListener(v -> {
            if (simpleIntro != null && 2 == simpleIntro.getSyncShopStatus()) {
                if (simpleIntro.getType().equals("1")) {
                    if (simpleIntro.getNoPermissionHint().isEmpty()) {
                        toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission_contact));
                    } else {
                        toastOnUiThread(simpleIntro.getNoPermissionHint());
                    }
                } else {
                    Intent intent = new Intent(this, OrderEnterActivity.class);
                    intent.putExtra("type", "LIVE");
                    intent.putExtra("id", liveId);
                    startActivity(intent);
                }
            } else {
                toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
            }
        });
        mQaLayout.setDwLiveCommentListener(v -> {
            BottomCommentListPop pop = new BottomCommentListPop(this, liveId);
            pop.setListener(writeButton -> {
                // Unlike the intro page, this check does not split by type first: free or
                // permitted users may write whatever the type.
                if (simpleIntro != null && ("1".equals(simpleIntro.isFree()) || simpleIntro.getHasPermission().equals("Y"))) {
                    Intent intent = new Intent(this, PublishCommentActivity.class);
                    intent.putExtra("id", liveId);
                    intent.putExtra("name", simpleIntro.getName());
                    startActivity(intent);
                } else {
                    if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                        toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                    } else {
                        if (simpleIntro.getType().equals("1")) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission));
                        } else {
                            new XPopup.Builder(this)
                                    .asConfirm("提示", UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    Intent intent = new Intent(LivePlayActivity.this, OrderEnterActivity.class);
                                                    intent.putExtra("id", liveId);
                                                    intent.putExtra("type", "LIVE");
                                                    startActivity(intent);
                                                }
                                            }, null, false, R.layout.pop_normal_center_confirm)
                                    .show();
                        }
                    }
                }
            });
            new XPopup.Builder(this).asCustom(pop).show();
        });
        mLiveInfoList.add(mQaLayout);
    }

    /**
     * Teacher page.
     */
    private void initTeacherLayout() {
        mIdList.add(R.id.live_portrait_info_teacher);
        mTitleList.add("讲师");
        mTagList.add(mTeacherTag);
        mTeacherTag.setVisibility(View.VISIBLE);
        mTeacherLayout = new LiveTeacherComponent(this);
        mTeacherLayout.setDwLiveTeacherListener((position, convertView) -> {
            // The position indexes the last non-empty teacher list received. Type "1" opens the
            // doctor detail screen, any other type opens the teacher detail screen, both with the
            // id as a string.
            if (mTeacherBeans.get(position) != null) {
                if (mTeacherBeans.get(position).getType().equals("1")) {
                    Intent intent = new Intent(this, DoctorDetailActivity.class);
                    intent.putExtra("id", mTeacherBeans.get(position).getID() + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, TeacherDetailActivity.class);
                    intent.putExtra("id", mTeacherBeans.get(position).getID() + "");
                    startActivity(intent);
                }
            }
        });
        // Same buy rule as on the intro page.
        mTeacherLayout.setBuyListener(v -> {
            if (simpleIntro != null && 2 == simpleIntro.getSyncShopStatus()) {
                if (simpleIntro.getType().equals("1")) {
                    if (simpleIntro.getNoPermissionHint().isEmpty()) {
                        toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission_contact));
                    } else {
                        toastOnUiThread(simpleIntro.getNoPermissionHint());
                    }
                } else {
                    Intent intent = new Intent(this, OrderEnterActivity.class);
                    intent.putExtra("type", "LIVE");
                    intent.putExtra("id", liveId);
                    startActivity(intent);
                }
            } else {
                toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
            }
        });
        mTeacherLayout.setCommentListener(view -> {
            BottomCommentListPop pop = new BottomCommentListPop(this, liveId);
            // Same type-split comment rule as on the intro page.
            pop.setListener(writeButton -> {
                if (simpleIntro.getType().equals("1")) {
                    if (simpleIntro.getHasPermission().equals("Y")) {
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
                    if (simpleIntro != null && ("1".equals(simpleIntro.isFree()) || simpleIntro.getHasPermission().equals("Y"))) {
                        Intent intent = new Intent(this, PublishCommentActivity.class);
                        intent.putExtra("id", liveId);
                        intent.putExtra("name", simpleIntro.getName());
                        startActivity(intent);
                    } else {
                        if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                        } else {
                            if (simpleIntro.getType().equals("1")) {
                                toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission));
                            } else {
                                new XPopup.Builder(this)
                                        .asConfirm("提示", UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        Intent intent = new Intent(LivePlayActivity.this, OrderEnterActivity.class);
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
            new XPopup.Builder(this).asCustom(pop).show();
        });
        mLiveInfoList.add(mTeacherLayout);
    }

    /**
     * Exercise.
     */
    private void initPracticeLayout() {
        mIdList.add(R.id.live_portrait_info_practice);
        mTitleList.add("练习");
        mTagList.add(mPracticeTag);
        mPracticeTag.setVisibility(View.VISIBLE);
        mPracticeLayout = new LivePracticeComponent(this);
        mPracticeLayout.setDwLivePracticeListener(new DWLivePracticeListener() {
            @Override
            public void practiceClick(LivePracticeBean bean, int action) {
                // Action 0 starts the exercise and needs permission "Y"; a free course alone is
                // not enough here. handleCheckPaper decides whether the callback runs. Any other
                // action opens the result screen from the list.
                if (action == 0) { //做题
                    if (simpleIntro.getHasPermission().equals("Y")) {
                        CommonUtil.INSTANCE.handleCheckPaper("" + bean.getID(), "", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Intent intent = new Intent(LivePlayActivity.this, QuestionActivity.class);
                                intent.putExtra("id", bean.getID() + "");
                                // examID "0" and goods type "PAPER" are sent, along with the
                                // safety-training flag from the bean.
                                intent.putExtra("examID", "0");
                                intent.putExtra("goodsType", "PAPER");
                                intent.putExtra("isSafetyTrainingClassExam", bean.isSafetyTrainingClassExam());
                                startActivity(intent);
                                return null;
                            }
                        });
                    } else {
                        if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                        } else {
                            if (simpleIntro.getType().equals("1")) {
                                toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission));
                            } else {
                                new XPopup.Builder(LivePlayActivity.this)
                                        .asConfirm("提示", UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        Intent intent = new Intent(LivePlayActivity.this, OrderEnterActivity.class);
                                                        intent.putExtra("id", liveId);
                                                        intent.putExtra("type", "LIVE");
                                                        startActivity(intent);
                                                    }
                                                }, null, false, R.layout.pop_normal_center_confirm)
                                        .show();
                            }
                        }
                    }
                } else { //查看结果
                    Intent intent = new Intent(LivePlayActivity.this, AnswerResultActivity.class);
                    intent.putExtra("id", bean.getID() + "");
                    intent.putExtra("from", "list");
                    intent.putExtra("goodsType", "PAPER");
                    startActivity(intent);
                }
            }
        });
        mPracticeLayout.setBuyListener(new DWLiveOnBuyListener() {
            @Override
            public void onBottomBuyClick(View view) {
                // Here a missing intro also shows the no-play toast, instead of being checked
                // further.
                if (simpleIntro == null || 2 != simpleIntro.getSyncShopStatus()) {
                    toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                } else {
                    if (simpleIntro.getType().equals("1")) {
                        if (simpleIntro.getNoPermissionHint().isEmpty()) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission_contact));
                        } else {
                            toastOnUiThread(simpleIntro.getNoPermissionHint());
                        }
                    } else {
                        Intent intent = new Intent(LivePlayActivity.this, OrderEnterActivity.class);
                        intent.putExtra("type", "LIVE");
                        intent.putExtra("id", liveId);
                        startActivity(intent);
                    }
                }
            }
        });
        mPracticeLayout.setCommentListener(view -> {
            BottomCommentListPop pop = new BottomCommentListPop(this, liveId);
            // Same type-split comment rule as on the intro page.
            pop.setListener(writeButton -> {
                if (simpleIntro.getType().equals("1")) {
                    if (simpleIntro.getHasPermission().equals("Y")) {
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
                    if (simpleIntro != null && ("1".equals(simpleIntro.isFree()) || simpleIntro.getHasPermission().equals("Y"))) {
                        Intent intent = new Intent(this, PublishCommentActivity.class);
                        intent.putExtra("id", liveId);
                        intent.putExtra("name", simpleIntro.getName());
                        startActivity(intent);
                    } else {
                        if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                        } else {
                            if (simpleIntro.getType().equals("1")) {
                                toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission));
                            } else {
                                new XPopup.Builder(this)
                                        .asConfirm("提示", UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        Intent intent = new Intent(LivePlayActivity.this, OrderEnterActivity.class);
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
            new XPopup.Builder(this).asCustom(pop).show();
        });
        mLiveInfoList.add(mPracticeLayout);
    }

    /**
     * Playback page
     */
    private void initReplayLayout() {
        mIdList.add(R.id.live_portrait_info_replay);
        mTitleList.add("回放");
        mTagList.add(mReplayTag);
        mReplayTag.setVisibility(View.VISIBLE);
        mReplayLayout = new LiveReplayComponent(this);
        mReplayLayout.setCommentListener(view -> {
            BottomCommentListPop pop = new BottomCommentListPop(this, liveId);
            // Same type-split comment rule as on the intro page.
            pop.setListener(writeButton -> {
                if (simpleIntro.getType().equals("1")) {
                    if (simpleIntro.getHasPermission().equals("Y")) {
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
                    if (simpleIntro != null && ("1".equals(simpleIntro.isFree()) || simpleIntro.getHasPermission().equals("Y"))) {
                        Intent intent = new Intent(this, PublishCommentActivity.class);
                        intent.putExtra("id", liveId);
                        intent.putExtra("name", simpleIntro.getName());
                        startActivity(intent);
                    } else {
                        if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                        } else {
                            if (simpleIntro.getType().equals("1")) {
                                toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission));
                            } else {
                                new XPopup.Builder(this)
                                        .asConfirm("提示", UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        Intent intent = new Intent(LivePlayActivity.this, OrderEnterActivity.class);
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
            new XPopup.Builder(this).asCustom(pop).show();
        });
        mReplayLayout.setBuyListener(new DWLiveOnBuyListener() {
            @Override
            public void onBottomBuyClick(View view) {
                // Same buy rule as on the practice page.
                if (simpleIntro == null || 2 != simpleIntro.getSyncShopStatus()) {
                    toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                } else {
                    if (simpleIntro.getType().equals("1")) {
                        if (simpleIntro.getNoPermissionHint().isEmpty()) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission_contact));
                        } else {
                            toastOnUiThread(simpleIntro.getNoPermissionHint());
                        }
                    } else {
                        Intent intent = new Intent(LivePlayActivity.this, OrderEnterActivity.class);
                        intent.putExtra("type", "LIVE");
                        intent.putExtra("id", liveId);
                        startActivity(intent);
                    }
                }
            }
        });
        mReplayLayout.setDwLiveListRebackListener((position, view) -> {
            // The position indexes mPlayBackBeans, the last non-empty playback list received. A
            // recording whose video id is empty only shows a toast.
            if (simpleIntro != null && ("1".equals(simpleIntro.isFree()) || simpleIntro.getHasPermission().equals("Y"))) {
                if (!mPlayBackBeans.isEmpty()) {
                    PlayBackBean bean = mPlayBackBeans.get(position);
                    if (bean.getVideoID() != null && !bean.getVideoID().isEmpty()) {
                        if (!TextUtils.isEmpty(liveId)) {
                            // The live lock is released before the replay check; without a course
                            // id nothing happens. The check's success callback sets both replay
                            // flags and stops the poller before startActivity, so onPause sees the
                            // navigation. Its failure callback clears both flags.
                            CommonUtil.INSTANCE.releaseLive(liveId, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    CommonUtil.INSTANCE.handleCheckReplay("" + bean.getLiveCourseID(), "" + bean.getID(), () -> {
                                        isNavigatingToReplay = true;
                                        isReleaseLive = true;
                                        stopLockTimer();
                                        Intent intent = new Intent(LivePlayActivity.this, ReplayPlayActivity.class);
                                        intent.putExtra("isVideoMain", false);
                                        intent.putExtra("livingId", "" + bean.getLiveCourseID());
                                        // The extras carry the course id, the replay id, the
                                        // record id, the password flag, JNDSID and the last
                                        // position, so the replay screen can resume where it
                                        // stopped.
                                        intent.putExtra("replayId", "" + bean.getCCReplayID());// cc returned "ID"
                                        intent.putExtra("recordID", "" + bean.getID());// API 里返回的 "ID"
                                        intent.putExtra("needPassword", "" + bean.isNeedPassword());
                                        intent.putExtra("JNDSID", "" + bean.getJNDSID());
                                        intent.putExtra("lastPosition", bean.getLastPosition());
                                        startActivity(intent);
                                        return null;
                                    }, () -> {
                                        isNavigatingToReplay = false;
                                        isReleaseLive = false;
                                        return null;
                                    });
                                    return null;
                                }
                            });
                        }
                    } else {
                        toastOnUiThread("生成中，无法打开！");
                    }
                }
            } else {
                // Users without access get the same no-play toast or buy dialog as the comment
                // rule.
                if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                    toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                } else {
                    if (simpleIntro.getType().equals("1")) {
                        toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission));
                    } else {
                        new XPopup.Builder(this)
                                .asConfirm("提示", UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                Intent intent = new Intent(LivePlayActivity.this, OrderEnterActivity.class);
                                                intent.putExtra("id", liveId);
                                                intent.putExtra("type", "LIVE");
                                                startActivity(intent);
                                            }
                                        }, null, false, R.layout.pop_normal_center_confirm)
                                .show();
                    }
                }
            }
        });
        mLiveInfoList.add(mReplayLayout);
    }

    /**
     * Chat page
     */
    private void initChatLayout() {
        mIdList.add(R.id.live_portrait_info_chat);
        mTitleList.add("互动");
        mTagList.add(mChatTag);
        mChatTag.setVisibility(View.VISIBLE);
        mChatLayout = new LiveChatComponent(this);
        mChatLayout.setPopView(mRoot);
        mLiveInfoList.add(mChatLayout);
        // Needs mLiveRoomLayout from initViews; chat messages are also shown as barrage in the
        // room layout.
        mChatLayout.setBarrageLayout(mLiveRoomLayout.getLiveBarrageLayout());// Bind the barrage layout to the chat.
        mChatLayout.setBuyListener(new DWLiveOnBuyListener() {
            @Override
            public void onBottomBuyClick(View view) {
                // Same buy rule as on the practice page.
                if (simpleIntro == null || 2 != simpleIntro.getSyncShopStatus()) {
                    toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                } else {
                    if (simpleIntro.getType().equals("1")) {
                        if (simpleIntro.getNoPermissionHint().isEmpty()) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission_contact));
                        } else {
                            toastOnUiThread(simpleIntro.getNoPermissionHint());
                        }
                    } else {
                        Intent intent = new Intent(LivePlayActivity.this, OrderEnterActivity.class);
                        intent.putExtra("type", "LIVE");
                        intent.putExtra("id", liveId);
                        startActivity(intent);
                    }
                }
            }
        });
        mChatLayout.setDwLiveCommentListener(new DWLiveOnCommentListener() {
            @Override
            public void onBottomCommentClick(View view) {
                BottomCommentListPop pop = new BottomCommentListPop(LivePlayActivity.this, liveId);
                pop.setListener(writeButton -> {
                    // Same rule as the Q&A page: free or permitted users may write whatever the
                    // type.
                    if (simpleIntro != null && ("1".equals(simpleIntro.isFree()) || simpleIntro.getHasPermission().equals("Y"))) {
                        Intent intent = new Intent(LivePlayActivity.this, PublishCommentActivity.class);
                        intent.putExtra("id", liveId);
                        intent.putExtra("name", simpleIntro.getName());
                        startActivity(intent);
                    } else {
                        if (simpleIntro != null && 2 != simpleIntro.getSyncShopStatus()) {
                            toastOnUiThread(UIUtils.INSTANCE.getString(R.string.living_no_play));
                        } else {
                            if (simpleIntro.getType().equals("1")) {
                                toastOnUiThread(UIUtils.INSTANCE.getString(R.string.skill_no_res_permission));
                            } else {
                                new XPopup.Builder(LivePlayActivity.this)
                                        .asConfirm("提示", UIUtils.INSTANCE.getString(R.string.no_using_permission_living), "取消", "购买",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        Intent intent = new Intent(LivePlayActivity.this, OrderEnterActivity.class);
                                                        intent.putExtra("id", liveId);
                                                        intent.putExtra("type", "LIVE");
                                                        startActivity(intent);
                                                    }
                                                }, null, false, R.layout.pop_normal_center_confirm)
                                        .show();
                            }
                        }
                    }
                });
                new XPopup.Builder(LivePlayActivity.this).asCustom(pop).show();
            }
        });
        // Handles clicks on images and links in chat messages
        mChatLayout.setOnChatComponentClickListener(new OnChatComponentClickListener() {
            @Override
            public void onClickChatComponent(Bundle bundle) {
                // Only the content_image and content_url types are handled. An image opens
                // ImageDetailsActivity with its url, a link opens a view intent, and other types
                // or a missing bundle do nothing.
                if (bundle == null) {
                    return;
                }
                String type = bundle.getString("type");
                if ("content_image".equals(type)) {
                    // Image
                    Intent intent = new Intent(LivePlayActivity.this, ImageDetailsActivity.class);
                    intent.putExtra("imageUrl", bundle.getString("url"));
                    startActivity(intent);
                } else if ("content_url".equals(type)) {
                    // Hyperlink
                    Uri mUri = Uri.parse(bundle.getString("url"));
                    Intent intent = new Intent("android.intent.action.VIEW", mUri);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Document layout
     */
    private void initDocLayout() {
        mDocLayout = new LiveDocComponent(this);
        // When video is main, the floating window's current view is removed and the document takes
        // its place. Otherwise the document goes into the main container.
        if (isVideoMain) {
            mLiveFloatingView.removeNowView();
            mLiveFloatingView.addView(mDocLayout);
        } else {
            rl_video_container.addView(mDocLayout);
        }
    }

    private void initVideoLayout() {
        mLiveVideoView = new LiveVideoView(this);
        // Player state changes are only logged.
        mLiveVideoView.setEventStateListener(new DWLiveEventListener() {
            @Override
            public void onPlayStateChange(DWBasePlayer.State playerState) {
                LogUtils.INSTANCE.e("onPlayStateChange==========" + playerState.name() + playerState.ordinal());
            }
        });
        if (mLiveVideoView.getParent() != null) {
            ((ViewGroup) mLiveVideoView.getParent()).removeView(mLiveVideoView);
        }
        // The video goes to the floating window only when it is not main and the template has a
        // document view; without a document it stays in the main container.
        if (isVideoMain) {
            rl_video_container.addView(mLiveVideoView);
        } else {
            DWLiveCoreHandler liveCoreHandler = DWLiveCoreHandler.getInstance();
            if (liveCoreHandler != null && liveCoreHandler.hasPdfView()) {
                mLiveFloatingView.addView(mLiveVideoView);
            } else {
                rl_video_container.addView(mLiveVideoView);
            }
        }
    }

    private void initRtcLayout() {
        // Placed by the same rule as the video view. initComponents runs this first, so in a
        // shared container the video is drawn above it.
        mLiveRtcView = new RTCVideoLayout(this);
        if (mLiveRtcView.getParent() != null) {
            ((ViewGroup) mLiveRtcView.getParent()).removeView(mLiveRtcView);
        }
        if (isVideoMain) {
            rl_video_container.addView(mLiveRtcView);
        } else {
            DWLiveCoreHandler liveCoreHandler = DWLiveCoreHandler.getInstance();
            if (liveCoreHandler != null && liveCoreHandler.hasPdfView()) {
                mLiveFloatingView.addView(mLiveRtcView);
            } else {
                rl_video_container.addView(mLiveRtcView);
            }
        }
    }

    private void showFloatingLayout() {
        DWLiveCoreHandler liveCoreHandler = DWLiveCoreHandler.getInstance();
        if (liveCoreHandler == null)
            return;
        // The floating window opens only when there is a document view to pair with the video.
        if (liveCoreHandler.hasPdfView()) {
            mLiveFloatingView.show(mRoot);
        }
    }


    @Override
    public void onEnterSpeak(boolean isAudioRoom, boolean isTeacher, String cameraId) {
        // The RTC view moves to the main container or the floating window, following the room
        // layout's current main choice. The video view then switches to RTC mode for audio or
        // video rooms.
        if (mLiveRtcView.getParent() != null) {
            ((ViewGroup) mLiveRtcView.getParent()).removeView(mLiveRtcView);
        }
        if (mLiveRoomLayout.isVideoMain()) {
            rl_video_container.addView(mLiveRtcView);
        } else {
            mLiveFloatingView.addView(mLiveRtcView);
        }

        if (mLiveVideoView != null)
            mLiveVideoView.enterRtcMode(isAudioRoom);

        if (mLiveRtcView != null)
            mLiveRtcView.enterSpeak(isAudioRoom, isTeacher, cameraId);

    }

    @Override
    public void onDisconnectSpeak() {
        // When the session was video RTC, the video view may have been displaced, so it is put
        // back where the current main choice needs it before RTC mode ends.
        if (mLiveRtcView != null)
            mLiveRtcView.disconnectSpeak();
        if (mLiveVideoView != null) {
            if (DWLiveCoreHandler.getInstance().isVideoRtc()) {
                if (mLiveVideoView.getParent() != null) {
                    ((ViewGroup) mLiveVideoView.getParent()).removeView(mLiveVideoView);
                }
                if (mLiveRoomLayout.isVideoMain()) {
                    rl_video_container.addView(mLiveVideoView);
                } else {
                    mLiveFloatingView.addView(mLiveVideoView);
                }
            }

            mLiveVideoView.exitRtcMode();
        }
    }

    @Override
    public void onSpeakError(final Exception e) {
        // Runs on the UI thread because the error can come from another thread. The video always
        // leaves RTC mode after the error is shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLiveRtcView != null)
                    mLiveRtcView.speakError(e);
                if (mLiveVideoView != null) {
                    mLiveVideoView.exitRtcMode();
                }
            }
        });
    }

    /**
     * Hide the soft keyboard
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Any view's window token works here; the top layout shares the activity window.
            inputMethodManager.hideSoftInputFromWindow(mLiveTopLayout.getWindowToken(), 0);
        }
    }

    private void showExitTips() {
        if (mExitPopupWindow != null) {
            // The confirm listener is set again on each call. Confirming closes the popup and
            // finishes the activity on the UI thread.
            mExitPopupWindow.setConfirmExitRoomListener(new ExitPopupWindow.ConfirmExitRoomListener() {
                @Override
                public void onConfirmExitRoom() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mExitPopupWindow.dismiss();
                            finish();
                        }
                    });
                }
            });
            mExitPopupWindow.show(mRoot);
        }
    }

    //------------------------------------------------------------------------------------------------------------------分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the share SDK so it can deliver its share callbacks, including
        // the one that asks for share points.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private static int getSystemUiVisibility(boolean landscape) {
        if (landscape) {
            // Sticky immersive mode hides the status and navigation bars in landscape until the
            // user swipes them back; portrait clears all flags.
            return View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
       return View.SYSTEM_UI_FLAG_VISIBLE;
    }

}
