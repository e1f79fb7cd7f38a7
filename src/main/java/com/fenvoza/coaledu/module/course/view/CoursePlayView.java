/*
 * Plays one course video at a time inside a RelativeLayout, using a DWIjkMediaPlayer that draws
 * onto a TextureView. setData picks a resume position by comparing the passed position with the
 * one stored through DownLoadUtil, resets the shared player, and prepares either a local file or
 * an online vid. onPrepared then seeks, starts unless blockAutoPlay is set, sizes the texture and
 * starts two one-second timers. One timer refreshes the time label and seek bar and pauses at the
 * free-preview limit set by the auth callback; the other counts down to hide the controls. State
 * changes go out through CourseVideoListener, and positions are saved on completion and on back
 * press.
 */
package com.fenvoza.coaledu.module.course.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.MarqueeInfo;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.bokecc.sdk.mobile.play.OnAuthMsgListener;
import com.bokecc.sdk.mobile.play.OnPlayModeListener;
import com.bokecc.sdk.mobile.play.SdkSidProvider;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.base.Constant;
import com.fenvoza.coaledu.bean.VideoPlayPositionData;
import com.fenvoza.coaledu.inter.SelectSpeed;
import com.fenvoza.coaledu.utils.DateUtil;
import com.fenvoza.coaledu.utils.DownLoadUtil;
import com.fenvoza.coaledu.utils.MultiUtils;
import com.fenvoza.coaledu.utils.SPUtils;
import com.fenvoza.coaledu.utils.TimeUtils;
import com.fenvoza.coaledu.utils.Utils;
import com.fenvoza.module.base.BaseApp;
import com.fenvoza.module.base.ThirdConstant;
import com.fenvoza.module.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements the SurfaceTexture listener so the Surface reaches the player once the TextureView's
 * texture exists. The prepared and completion listeners let the player's lifecycle drive the UI.
 * initView and initPlay register this object for all three.
 */
public class CoursePlayView extends RelativeLayout implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {
    /**
     * surface
     */
    private Surface playSurface;
    /**
     * Context passed in by the constructors; it is used for inflating the layout and is handed to
     * setVideoPlayInfo for online playback.
     */
    Context mContext;
    /**
     * 播放核心
     */
    private DWIjkMediaPlayer player;
    /**
     * 全屏显示
     */
    private boolean isFullScreen = false;

    /**
     * 当前播放时间
     */
    private long currentPosition = 0;
    /**
     * 总时间
     */
    private long videoDuration = 0;
    /**
     * 课程时长（秒），仅用于日志
     */
    private int businessLength = 0;

    /**
     * 无操作后隐藏控件的倒计时（秒）
     */
    private int controlHide = 8;

    /**
     * 当前速度
     */
    private float currentSpeed = 1.0f;
    /**
     * 为 true 时禁止开始播放（包括自动播放和手动点击播放），仅允许暂停。
     */
    private boolean blockAutoPlay = false;

    /**
     * ui
     */
    private LinearLayout ll_load_video;
    private ImageView iv_back;
    private TextView tv_video_title;
    private ImageView iv_play_pause;
    private ImageView iv_center_play_pause;
    private ImageView iv_video_full_screen;
    private RelativeLayout rl_play_video;
    private TextView tv_video_time;
    private TextView tv_current_time;
    private HotspotSeekBar sb_progress;
    private LinearLayout ll_progress_and_fullscreen;
    private LinearLayout ll_title_and_audio;
    private ImageView iv_switch_to_audio;
    private ImageView iv_portrait_projection;
    private LinearLayout ll_speed_def_select;
    private TextView tv_play_speed;
    private TextView tv_watch_tip;//试看提示

    private LinearLayout ll_video_full_screen;
    private LinearLayout ll_play_pause;

    /**
     * surfaceTexture
     */
    private SurfaceTexture mTexture;

    /**
     * Returns the instance that setData resets and reuses for every video.
     */
    public DWIjkMediaPlayer getPlayer() {
        return player;
    }

    /**
     * Replaces the instance built in initPlay. The prepared, info and completion listeners
     * registered there stay on the old instance; this method does not copy them.
     */
    public void setPlayer(DWIjkMediaPlayer player) {
        this.player = player;
    }

    /**
     * textureView
     */
    private TextureView tv_video;
    /**
     * 定时器
     */
    private Timer timer;

    /**
     * Task scheduled on timer; cancelVideoTimer cancels both of them.
     */
    private VideoTask videoTask;
    /**
     * 隐藏信息栏计时器
     */
    private Timer hideTimer;

    /**
     * Task scheduled on hideTimer; cancelControlHideView cancels both of them.
     */
    private ControlHideTask controlHideTask;

    /**
     * Each constructor stores the context and calls initView, which inflates the layout and
     * creates the player, so player is non-null as soon as construction ends.
     */
    public CoursePlayView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Used when the view is inflated from XML; the result is the same as with the other
     * constructors.
     */
    public CoursePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Same setup as the other constructors, with a default style attribute.
     */
    public CoursePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Duration in milliseconds, taken from player.getDuration in onPrepared; it stays 0 until the
     * first prepare finishes.
     */
    public long getVideoDuration() {
        return videoDuration;
    }

    /**
     * Any value set here is overwritten by onPrepared the next time a video is prepared.
     */
    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Only changes the flag. Playback that is already running is not paused; later start attempts
     * in this class check the flag and return early.
     */
    public void setBlockAutoPlay(boolean blockAutoPlay) {
        this.blockAutoPlay = blockAutoPlay;
        LogUtils.INSTANCE.d("[COURSE_PLAY] setBlockAutoPlay=" + blockAutoPlay);
    }

    /**
     * Returns "online" or "local" once setData has chosen a source, and "" before that. An
     * IOException on the local path leaves the previous value in place.
     */
    public String getPlayType() {
        return playType;
    }

    /**
     * Overwritten by setData on each call.
     */
    public void setPlayType(String playType) {
        this.playType = playType;
    }

    /**
     * Set by setData. The auth callback, both timer tasks, the sizing methods and the speed dialog
     * all use it, so they need setData to have run first.
     */
    private Activity activity;
    String playType = "";
    /**
     * Resume position in seconds; onPrepared multiplies it by 1000 before seeking.
     */
    int playPostion = 0;
    /**
     * videoId together with courseId, classId and specialId forms the key of the stored
     * play-position record.
     */
    String videoId = "";
    String courseId = "";
    /**
     * Defaults "0" match the values setData uses for null, so the same stored key results whether
     * an id was omitted or passed as null.
     */
    String classId = "0";
    String specialId = "0";

    /**
     * Order matters. It resets the per-video preview state, chooses playPostion, resets the player
     * and applies its options, registers the auth listener, and only then calls prepareAsync. The
     * rest of setup continues asynchronously in onPrepared.
     */
    public void setData(int position, String lastWatchTime, String videoId, String videoTitle, String user_id, String vid, String courseId, String classId, String specialId, int length, Activity activity) {
        // Nulls are normalized before any DownLoadUtil call, so lookups and inserts for the same
        // video use the same key.
        this.courseId = courseId == null ? "" : courseId;
        this.classId = classId == null ? "0" : classId;
        this.specialId = specialId == null ? "0" : specialId;
        this.videoId = videoId;
        this.businessLength = length;
        LogUtils.INSTANCE.d("[COURSE_PLAY] setData videoId=" + videoId
                + " courseId=" + this.courseId
                + " classId=" + this.classId
                + " specialId=" + this.specialId
                + " position=" + position
                + " length=" + this.businessLength
                + " lastWatchTime=" + lastWatchTime
                + " currentSpeed=" + currentSpeed);
        // Clears the previous video's preview state. Because 2 is not 0, VideoTask does not
        // enforce any limit until onAuthMsg reports a new value.
        playPostion = 0;
        isAllowPlayWholeVideo = 2;
        freeWatchTime = 0;
        freeWatchOverMsg = "";
        tv_watch_tip.setVisibility(View.GONE);
        this.activity = activity;
        ll_load_video.setVisibility(View.VISIBLE);
        tv_video_title.setText(videoTitle);
        // When a record already exists for this key, the code decides whether the passed position
        // or the stored one wins.
        if (DownLoadUtil.INSTANCE.playPositionIsExit(videoId, this.courseId, this.classId, this.specialId)) {
            VideoPlayPositionData model = DownLoadUtil.INSTANCE.getPlayDataById(videoId, this.courseId, this.classId, this.specialId);
            //有最后观看时间，且与本地记录的更新时间比较结果不为 -1 时使用传入位置，否则使用本地存储的位置
            if (!TextUtils.isEmpty(lastWatchTime) && -1 != DateUtil.INSTANCE.compareToDate(lastWatchTime, TimeUtils.formartDate(model.getUpdateTime(), TimeUtils.DEFAULT_DATE_FORMAT))){
                // The passed position is adopted and written back with the current time, so that
                // record becomes the newest.
                playPostion = position;
                DownLoadUtil.INSTANCE.insertPlayPosition(videoId, position, new Date(), this.courseId, this.classId, this.specialId);
            }else {
                // The locally stored seconds are used instead of the passed value.
                playPostion = DownLoadUtil.INSTANCE.getPlayPosition(videoId, this.courseId, this.classId, this.specialId);

            }
        } else {
            // This is the first time this key is played, so the passed position is recorded as its
            // starting value.
            DownLoadUtil.INSTANCE.insertPlayPosition(videoId, position, new Date(), this.courseId, this.classId, this.specialId);
        }
        // The larger value wins. For example, with 300 stored and 120 passed, playback resumes at
        // 300; with 400 passed, it resumes at 400.
        if (position > playPostion) {
            playPostion = position;
        }
        // The same player instance is reused, so any earlier video is paused, stopped and reset
        // before new options and sources are applied.
        if (player != null) {
            player.pause();
            player.stop();
            player.reset();
        }

        // Turns on ijkplayer's accurate seek, so seekTo lands on the requested time rather than
        // the nearest keyframe.
        try {
            //4 为播放器选项类别
            player.setOption(4, "enable-accurate-seek", 1L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The DRM port is applied again because reset may have cleared the player's earlier
        // configuration.
        player.setDRMServerPort(BaseApp.Companion.getDrmServerPort());
        player.setDefaultPlayMode(MediaMode.VIDEO, new OnPlayModeListener() {
            @Override
            public void onPlayMode(MediaMode mediaMode) {

            }
        });
        // The auth listener is attached before prepareAsync so the preview limit for this video
        // reaches the fields VideoTask reads.
        setAuthMsg();
        // If a downloaded file exists for this title, it is played offline; otherwise the vid is
        // streamed.
        String localCoursePath = Utils.getLocalCoursePath(videoTitle);
        if (!new File(localCoursePath).exists()) {
            // Verification version 1 with a stored sid uses the provider path, which supplies the
            // sid as the key. Every other case passes the API key.
            if (ThirdConstant.INSTANCE.getVerificationVersion() == 1 && !Objects.requireNonNull(SPUtils.INSTANCE.getVodSid()).isEmpty()) {
                player.setVideoPlayInfo(vid, Constant.USERID, user_id, mContext, provider);
            } else {
                player.setVideoPlayInfo(vid, Constant.USERID, Constant.API_KEY, user_id, mContext);
            }
            // onSurfaceTextureAvailable also attaches the surface, so the player gets it whether
            // the texture appears before or after this call.
            player.setSurface(playSurface);
            BaseApp.Companion.getDRMServer().resetLocalPlay();
            // prepareAsync returns right away, so the state reported just below is taken before
            // preparation finishes; onPrepared reports the state again once the video is ready.
            player.prepareAsync();
            if (courseVideoListener != null) {
                courseVideoListener.videoPlayState(player.isPlaying());
            }
            // The last chosen speed is applied again, so a speed picked during one video carries
            // over to the next one.
            player.setSpeed(currentSpeed);
            mTexture = tv_video.getSurfaceTexture();
            playType = "online";
        } else {
            try {
                player.setOfflineVideoPath(localCoursePath, activity);
                BaseApp.Companion.getDRMServer().resetLocalPlay();
                player.setSpeed(currentSpeed);
                player.prepareAsync();
                if (courseVideoListener != null) {
                    courseVideoListener.videoPlayState(player.isPlaying());
                }
                playType = "local";
            } catch (IOException e) {
                e.printStackTrace();
                ll_load_video.setVisibility(GONE);
                if (courseVideoListener != null) {
                    courseVideoListener.videoPlayState(false);
                }
            }
        }
    }

    /**
     * Safe to call at any time; the null check covers callers that arrive before the layout is
     * bound.
     */
    public void hideVideoLoading() {
        if (null != ll_load_video) {
            ll_load_video.setVisibility(GONE);
        }
    }

    /**
     * Returns the stored sid as the verification key for any vid. The log line masks the token so
     * its value is never printed.
     */
    private SdkSidProvider provider = new SdkSidProvider() {
        @Override
        public String getVerificationKey(String vid) {
            String token = SPUtils.INSTANCE.getVodSid();
            LogUtils.INSTANCE.e("getVerificationKey======" + (TextUtils.isEmpty(token) ? "" : "***"));
            return token;
        }
    };

    /**
     * 0 makes VideoTask enforce freeWatchTime; setData resets it to 2, which leaves playback
     * unlimited. The raw value comes from onAuthMsg.
     */
    private int isAllowPlayWholeVideo = 2;
    private int freeWatchTime = 0;//单位 秒
    private String freeWatchOverMsg = "";

    /**
     * The listener's values are written inside runOnUiThread, so the fields and views change on
     * the same thread where VideoTask reads them.
     */
    private void setAuthMsg() {
        player.setOnAuthMsgListener(new OnAuthMsgListener() {
            @Override
            public void onAuthMsg(int enable, int freetime, String messaage, MarqueeInfo marqueeInfo) {
                LogUtils.INSTANCE.d("[COURSE_PLAY] onAuthMsg raw enable=" + enable
                        + " freetime=" + freetime
                        + " message=" + messaage
                        + " currentPosition=" + currentPosition
                        + " videoDuration=" + videoDuration);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isAllowPlayWholeVideo = enable;
                        freeWatchTime = freetime;
                        freeWatchOverMsg = messaage;
                        // Only the tip text is set here; VideoTask makes the tip visible once
                        // playback passes the limit.
                        tv_watch_tip.setText(freeWatchOverMsg);
                        ll_load_video.setVisibility(GONE);
                        LogUtils.INSTANCE.d("[COURSE_PLAY] onAuthMsg applied enable=" + isAllowPlayWholeVideo
                                + " freeWatchTime=" + freeWatchTime
                                + " tipVisible=" + tv_watch_tip.getVisibility());
                    }
                });
            }
        });
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Inflating with this view as the root attaches the layout's children directly to
        // CoursePlayView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_video_play, this);
        ll_load_video = view.findViewById(R.id.ll_load_video);
        // The loading indicator stays hidden until setData shows it for a video.
        ll_load_video.setVisibility(GONE);
        iv_back = view.findViewById(R.id.iv_back);
        tv_video_title = view.findViewById(R.id.tv_video_title);
        iv_play_pause = view.findViewById(R.id.iv_play_pause);
        ll_play_pause = view.findViewById(R.id.ll_play_pause);
        iv_center_play_pause = view.findViewById(R.id.iv_center_play_pause);
        iv_video_full_screen = view.findViewById(R.id.iv_video_full_screen);
        ll_video_full_screen = view.findViewById(R.id.ll_video_full_screen);
        rl_play_video = view.findViewById(R.id.rl_play_video);
        tv_video_time = view.findViewById(R.id.tv_video_time);
        tv_current_time = view.findViewById(R.id.tv_current_time);
        sb_progress = view.findViewById(R.id.sb_progress);
        ll_progress_and_fullscreen = view.findViewById(R.id.ll_progress_and_fullscreen);
        ll_title_and_audio = view.findViewById(R.id.ll_title_and_audio);
        iv_switch_to_audio = view.findViewById(R.id.iv_switch_to_audio);
        iv_portrait_projection = view.findViewById(R.id.iv_portrait_projection);
        ll_speed_def_select = view.findViewById(R.id.ll_speed_def_select);
        tv_play_speed = view.findViewById(R.id.tv_play_speed);
        tv_watch_tip = view.findViewById(R.id.tv_watch_tip);
        // INVISIBLE keeps these buttons' space in the layout while hiding them.
        iv_switch_to_audio.setVisibility(INVISIBLE);
        iv_portrait_projection.setVisibility(INVISIBLE);
        tv_video = view.findViewById(R.id.tv_video);
        // The click handlers read the player field only when they are invoked, so calling
        // initListener before initPlay creates the player is fine.
        tv_video.setSurfaceTextureListener(this);
        initListener();
        initPlay();
    }

    private void initPlay() {
        // Creates the one instance that setData reuses for each video; onDestroy releases it.
        player = new DWIjkMediaPlayer();
        //自动播放
        player.setAutoPlay(true);
        player.setOnPreparedListener(this);
        // Returning false leaves every info event unhandled by this view.
        player.setOnInfoListener((mp, what, extra) -> false);
        player.setOnCompletionListener(this);
        player.setDRMServerPort(BaseApp.Companion.getDrmServerPort());
    }

    private void initListener() {
        // The dialog is built with activity, so it depends on setData having run. The chosen speed
        // is applied at once and kept in currentSpeed so setData applies it to later videos.
        tv_play_speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideViews();
                SelectSpeedDialog dialog = new SelectSpeedDialog(activity, currentSpeed, new SelectSpeed() {
                    @Override
                    public void selectedSpeed(float speed) {
                        player.setSpeed(speed);
                        currentSpeed = speed;
                        if (courseVideoListener != null) {
                            courseVideoListener.changeSpeed(speed);
                        }

                    }
                });
                dialog.show();
            }
        });

        // Toggles playback. When starting is blocked, the handler returns before the listener is
        // notified, so no state change is reported.
        ll_play_pause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player.isPlaying()) {
                    player.pause();
                    //播放暂停
                    iv_play_pause.setImageResource(R.mipmap.iv_play);
                    iv_center_play_pause.setImageResource(R.mipmap.iv_center_play_pause);
                    iv_center_play_pause.setVisibility(View.VISIBLE);
                } else {
                    if (blockAutoPlay) {
                        LogUtils.INSTANCE.d("[COURSE_PLAY] manual play blocked by blockAutoPlay");
                        return;
                    }
                    player.start();
                    iv_play_pause.setImageResource(R.mipmap.iv_pause);
                    iv_center_play_pause.setVisibility(View.GONE);
                }
                if (courseVideoListener != null) {
                    courseVideoListener.videoPlayState(player.isPlaying());
                }
            }
        });

        /**
         * 中间暂停播放图标
         */
        iv_center_play_pause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player.isPlaying()) {
                    player.pause();
                    //播放暂停
                    iv_play_pause.setImageResource(R.mipmap.iv_play);
                    iv_center_play_pause.setImageResource(R.mipmap.iv_center_play_pause);
                    iv_center_play_pause.setVisibility(View.VISIBLE);
                } else {
                    if (blockAutoPlay) {
                        LogUtils.INSTANCE.d("[COURSE_PLAY] center manual play blocked by blockAutoPlay");
                        return;
                    }
                    player.start();
                    iv_play_pause.setImageResource(R.mipmap.iv_pause);
                    iv_center_play_pause.setVisibility(View.GONE);
                }
                if (courseVideoListener != null) {
                    courseVideoListener.videoPlayState(player.isPlaying());
                }
            }
        });

        /**
         * 返回按钮
         */
        iv_back.setOnClickListener(new OnClickListener() {
            // Back handling is left entirely to the listener.
            @Override
            public void onClick(View view) {
                courseVideoListener.backBtn();
            }
        });

        /**
         * 全屏按钮
         */
        ll_video_full_screen.setOnClickListener(new OnClickListener() {
            // Only asks the listener to rotate; the layout changes happen in setLandScape or
            // setPortrait.
            @Override
            public void onClick(View view) {
                //横竖屏切换
                courseVideoListener.setRequestedOrientation();
            }
        });

        /**
         * 播放画面
         */
        rl_play_video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the preview-over tip is showing, taps on the video do not toggle the
                // controls.
                if (tv_watch_tip.getVisibility() == VISIBLE) return;
                // The back arrow's visibility serves as the flag for whether the controls are
                // currently shown.
                if (iv_back.getVisibility() == View.VISIBLE) {
                    hideViews();
                } else {
                    showViews();
                }
            }
        });

        sb_progress.setOnSeekBarChangeListener(new HotspotSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(HotspotSeekBar seekBar) {
                // Keeps the raw seek bar progress at touch start. Playback is paused during the
                // drag only when a listener is set.
                startPostion = seekBar.getProgress();

                if (courseVideoListener != null) {
                    if (player.isPlaying()) {
                        pauseVideo();
                    }
                    courseVideoListener.notifySeekChangeListener(0, 0, true);
                }
            }

            @Override
            public void onStopTrackingTouch(HotspotSeekBar seekBar, float percent) {
                // The release point is converted to milliseconds; for example, 0.25 of 600000 ms
                // gives 150000. This view does not seek here; both positions go to the listener,
                // and playback resumes through playVideo, which respects blockAutoPlay.
                stopPostion = (int) (percent * player.getDuration());
                if (courseVideoListener != null) {
                    courseVideoListener.notifySeekChangeListener(startPostion, stopPostion, false);
                    if (!player.isPlaying())
                        playVideo();
                }
            }
        });
    }

    /**
     * 跳转到指定位置
     * time 毫秒
     */
    public void seekToPosition(int time) {
        // Clamps the target to the range 0 to duration. For example, -500 becomes 0, and 700000
        // becomes 600000 when the duration is 600000. The upper clamp applies only once the
        // duration is known (above 0).
        LogUtils.INSTANCE.d("seekToPosition==" + time);
        int target = Math.max(0, time);
        if (videoDuration > 0 && target > videoDuration) {
            target = (int) videoDuration;
        }
        currentPosition = target;
        // The label and seek bar are updated right away instead of waiting for the next VideoTask
        // tick.
        tv_current_time.setText(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
        sb_progress.setProgress((int) currentPosition, (int) videoDuration);
        player.seekTo(currentPosition);
    }

    /**
     * 是否播放
     */
    public Boolean isPlaying() {
        // Reads the player directly; it is not a cached flag.
        return player.isPlaying();
    }

    /**
     * 切换竖屏
     */
    public void setPortrait() {
        // Restores the height and top margin that setLandScape saved. If the saved height is not
        // positive (never saved, or a MATCH_PARENT/WRAP_CONTENT constant), it falls back to 212dp.
        // At density 3 that is 212*3+0.5 = 636.5, truncated to 636 px.
        ll_title_and_audio.setVisibility(View.GONE);
        iv_video_full_screen.setImageResource(R.mipmap.iv_full_screen);
        //获取当前控件的布局对象
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rl_play_video.getLayoutParams();
        int targetHeight = landScapeHeight > 0
                ? landScapeHeight
                : (int) (212 * getResources().getDisplayMetrics().density + 0.5f);
        param.topMargin = landScapeMarginTop;
        //设置当前控件宽高
        param.width  = ViewGroup.LayoutParams.MATCH_PARENT;
        param.height = targetHeight;
        rl_play_video.setLayoutParams(param);
        //按竖屏调整视频大小
        setPortVideo();
        isFullScreen = false;
    }

    /**
     * Set by setLandScape and read by setPortrait; they hold the small-screen height and margin to
     * return to.
     */
    private int landScapeHeight    = 0;
    private int landScapeMarginTop = 0;
    /**
     * 切换全屏
     */
    public void setLandScape() {
        // Saves the current height and margin before overriding them. Calling it twice in a row
        // saves MATCH_PARENT (-1), which makes setPortrait use its 212dp fallback.
        ll_title_and_audio.setVisibility(View.VISIBLE);
        iv_video_full_screen.setImageResource(R.mipmap.iv_small_screen);
        //获取当前控件的布局对象
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rl_play_video.getLayoutParams();
        landScapeHeight    = param.height;
        landScapeMarginTop = param.topMargin;
        param.topMargin = 0;
        //设置当前控件宽高
        param.width  = ViewGroup.LayoutParams.MATCH_PARENT;
        param.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_play_video.setLayoutParams(param);
        //视频全屏显示
        setLandScapeVideo();
        isFullScreen = true;
    }

    /**
     * True after setLandScape and false after setPortrait; onPrepared uses it to choose how to
     * size the video.
     */
    public boolean isFullScreenMode() {
        return isFullScreen;
    }

    /**
     * 设置全屏显示视频
     */
    private void setLandScapeVideo() {
        // Sizing starts with the screen's short side as the height and scales the width to the
        // video's ratio, then fits the width to the long side if needed. On a 1080x2340 screen,
        // 1920x1080 video gives 1920x1080; 2560x1080 video is capped at width 2340, and its height
        // becomes 1080*2340/2560 = 987 after integer division.
        if (videoHeight > 0) {
            ViewGroup.LayoutParams lp = tv_video.getLayoutParams();
            int screenWidth = MultiUtils.getScreenWidth(activity);
            int screenHeight = MultiUtils.getScreenHeight(activity);
            // Swaps the values so screenWidth is always the short side, whatever the current
            // orientation.
            if (MultiUtils.getScreenWidth(activity) > MultiUtils.getScreenHeight(activity)) {
                screenWidth = MultiUtils.getScreenHeight(activity);
                screenHeight = MultiUtils.getScreenWidth(activity);
            }
            //以屏幕短边为高度，按视频比例计算宽度
            int height = screenWidth;
            int width = videoWidth * height / videoHeight;
            if (width > screenHeight) {
                width = screenHeight;
                height = videoHeight * width / videoWidth;
            }
            lp.height = height;
            lp.width = width;
            tv_video.setLayoutParams(lp);
        }
    }

    /**
     * 设置竖屏时的视频大小
     */
    private void setPortVideo() {
        // Uses a 200dp height and scales the width to the video's ratio. If the video's own pixel
        // width is at least the short screen side, the video is fitted to that side instead. At
        // density 3, 1280x720 video on a 1080-wide screen becomes 1080x607.
        if (videoHeight > 0) {
            ViewGroup.LayoutParams lp = tv_video.getLayoutParams();
            int height = MultiUtils.dipToPx(activity, 200f);
            int width = videoWidth * height / videoHeight;
            int screenWidth = MultiUtils.getScreenWidth(activity);
            int screenHeight = MultiUtils.getScreenHeight(activity);
            if (MultiUtils.getScreenWidth(activity) > MultiUtils.getScreenHeight(activity)) {
                screenWidth = MultiUtils.getScreenHeight(activity);
                screenHeight = MultiUtils.getScreenWidth(activity);
            }
            if (videoWidth >= screenWidth) {
                //适配竖屏视频 或者 窄屏视频
                width = screenWidth;
                height = videoHeight * width / videoWidth;
            }
            lp.height = height;
            lp.width = width;
            tv_video.setLayoutParams(lp);
        }
    }

    /**
     * 设置视频大小
     *
     * @param percent 0 全屏 1 100 % 2 75% 3 50 %
     */
    private void setSize(int percent) {
        // Fits the video to the screen height, then narrows it to the screen width if needed, and
        // scales the result. Compound assignment with a double truncates the value, so 75% of 1080
        // gives 810. Percent 0 fills the screen and ignores the aspect ratio; any percent outside
        // 0 to 3 acts as 100%.
        if (videoHeight > 0) {
            ViewGroup.LayoutParams lp = tv_video.getLayoutParams();
            int height = MultiUtils.getScreenHeight(activity);
            int width = videoWidth * height / videoHeight;
            int screenWidth = MultiUtils.getScreenWidth(activity);
            if (width > screenWidth) {
                width = screenWidth;
                height = videoHeight * width / videoWidth;
            }
            if (percent == 0) {
                height = MultiUtils.getScreenHeight(activity);
                width = MultiUtils.getScreenWidth(activity);
            } else if (percent == 1) {//100%
                height *= 1;
                width *= 1;
            } else if (percent == 2) {//75%
                height *= 0.75;
                width *= 0.75;
            } else if (percent == 3) {//50 %
                height *= 0.5;
                width *= 0.5;
            }
            lp.height = height;
            lp.width = width;
            tv_video.setLayoutParams(lp);
        }
    }

    /**
     * Both are 0 until onPrepared reads them, so every sizing method does nothing before the first
     * prepare.
     */
    private int videoHeight;
    private int videoWidth;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A fresh Surface wraps the new texture and goes to the player; setData also passes
        // playSurface to the player for online playback.
        playSurface = new Surface(surface);
        player.setSurface(playSurface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * 开启定时器
     */
    private void startVideoTimer() {
        // Cancels any earlier timer first so repeated prepares do not stack ticks. A cancelled
        // Timer cannot be rescheduled, so a new Timer and task are created each time. The first
        // tick runs at once, then one runs every 1000 ms.
        cancelVideoTimer();
        timer = new Timer();
        videoTask = new VideoTask();
        timer.schedule(videoTask, 0, 1000);
    }

    /**
     * Runs on the Timer thread and skips work once the activity is no longer alive. All player
     * reads and view updates are posted to the UI thread.
     */
    class VideoTask extends TimerTask {
        @Override
        public void run() {
            if (MultiUtils.isActivityAlive(activity)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currentPosition = player.getCurrentPosition();
                        LogUtils.INSTANCE.d("[COURSE_PLAY] timer currentPosition=" + currentPosition
                                + " videoDuration=" + videoDuration
                                + " length=" + businessLength
                                + " diffSec=" + (videoDuration / 1000 - businessLength)
                                + " isPlaying=" + player.isPlaying()
                                + " enable=" + isAllowPlayWholeVideo
                                + " freeWatchTime=" + freeWatchTime);
                        tv_current_time.setText(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
                        sb_progress.setProgress((int) currentPosition, (int) videoDuration);
                        if (courseVideoListener != null) {
                            if (player.isPlaying()) {
                                // Reports whole seconds, and only while the video is playing; for
                                // example, 125400 ms is reported as 125.
                                courseVideoListener.playProgressListener((int) (currentPosition) / 1000, (int) (videoDuration) / 1000);
                            }
                        }
                        // With a freeWatchTime of 60, playback pauses on the first tick after
                        // 60000 ms, so it can pass the limit by up to about one tick. The check
                        // repeats every tick, so starting again past the limit pauses again.
                        if (isAllowPlayWholeVideo == 0 && currentPosition > freeWatchTime * 1000) {
                            LogUtils.INSTANCE.d("[COURSE_PLAY] timer pauseByAuth currentPosition=" + currentPosition
                                    + " limitMs=" + (freeWatchTime * 1000L)
                                    + " enable=" + isAllowPlayWholeVideo);
                            player.pause();
                            if (courseVideoListener != null) {
                                courseVideoListener.videoPlayState(player.isPlaying());
                            }
                            // Showing the tip also stops taps on the video from bringing the
                            // controls back.
                            tv_watch_tip.setVisibility(VISIBLE);
                            iv_play_pause.setImageResource(R.mipmap.iv_play);
                            iv_center_play_pause.setImageResource(R.mipmap.iv_center_play_pause);
                            hideViews();
                        }
                    }
                });
            }
        }
    }

    /**
     * Seek bar progress at drag start and the release position in milliseconds; both are passed to
     * notifySeekChangeListener.
     */
    int startPostion;
    int stopPostion;

    /**
     * 取消定时器
     */
    private void cancelVideoTimer() {
        // Cancels both the Timer and the task; the fields keep their old references until
        // startVideoTimer replaces them.
        if (timer != null) {
            timer.cancel();
        }
        if (videoTask != null) {
            videoTask.cancel();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (mp != null) {
            LogUtils.INSTANCE.d("[COURSE_PLAY] onPrepared enter playPostion=" + playPostion
                    + " enable=" + isAllowPlayWholeVideo
                    + " freeWatchTime=" + freeWatchTime
                    + " blockAutoPlay=" + blockAutoPlay
                    + " length=" + businessLength);
            ll_load_video.setVisibility(View.GONE);
            long preparedDurationMs = mp.getDuration();
            int effectivePosition = playPostion;
            // When the duration is unknown (0 or less), no clamp is applied.
            if (preparedDurationMs > 0) {
                int preparedDurationSecond = (int) (preparedDurationMs / 1000);
                if (effectivePosition > preparedDurationSecond) {
                    effectivePosition = preparedDurationSecond;
                    playPostion = effectivePosition;
                }
            }
            if (effectivePosition > 0) {
                // Seeks in milliseconds. The start after the seek still depends on blockAutoPlay.
                mp.seekTo(effectivePosition * 1000);
                if (!blockAutoPlay) {
                    mp.start();
                } else {
                    LogUtils.INSTANCE.d("[COURSE_PLAY] onPrepared seek skip auto start by blockAutoPlay");
                }
            } else {
                if (!blockAutoPlay) {
                    mp.start();
                } else {
                    LogUtils.INSTANCE.d("[COURSE_PLAY] onPrepared skip auto start by blockAutoPlay");
                }
            }
            // The video's dimensions are available only once it is prepared; the sizing methods
            // depend on these two fields.
            videoHeight = player.getVideoHeight();
            videoWidth = player.getVideoWidth();
            // In full screen, the video is sized with setSize(1), not setLandScapeVideo.
            if (!isFullScreen) {
                //竖屏视频大小
                setPortVideo();
            } else {
                //默认按 100% 设置大小
                setSize(1);
            }
            // Replaces any value set earlier through setVideoDuration.
            videoDuration = player.getDuration();
            tv_video_time.setText(MultiUtils.millsecondsToMinuteSecondStr(videoDuration));
            LogUtils.INSTANCE.d("[COURSE_PLAY] onPrepared durationMs=" + videoDuration
                    + " durationSec=" + (videoDuration / 1000)
                    + " length=" + businessLength
                    + " lengthMs=" + (businessLength * 1000L)
                    + " diffSec=" + (videoDuration / 1000 - businessLength)
                    + " playerDurationMs=" + player.getDuration()
                    + " preparedDurationMs=" + mp.getDuration()
                    + " currentPosition=" + player.getCurrentPosition());
            //展示出其他操作控件
            showOtherOperations();
            //开启定时器
            startVideoTimer();
            //开启定时器，控件隐藏
            controlHideView();

            // Sends the position and duration, both in milliseconds, once per prepare.
            courseVideoListener.notifyPst(player.getCurrentPosition(), videoDuration);
            if (courseVideoListener != null) {
                courseVideoListener.videoPlayState(player.isPlaying());
            }

        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Saves progress only for a logged-in user with a videoId. An upload is requested when the
        // saved seconds are nonzero; for example, 599700 ms rounds up to 600.
        LogUtils.INSTANCE.d("[COURSE_PLAY] onCompletion currentPosition=" + currentPosition
                + " videoDuration=" + videoDuration
                + " enable=" + isAllowPlayWholeVideo
                + " freeWatchTime=" + freeWatchTime);
        iv_play_pause.setImageResource(R.mipmap.iv_play);
        if (SPUtils.INSTANCE.getUserLogined() && !videoId.isEmpty()) {
            int playPosition = savePlayPosition();
            if (playPosition != 0) {
                courseVideoListener.onUploadSchedule();
            }
            if (courseVideoListener != null) {
                courseVideoListener.videoPlayState(player.isPlaying());
            }
        }
    }

    /**
     * 隐藏其他控件
     */
    private void controlHideView() {
        // Resets the countdown to 8 and starts a new timer whose first tick runs at once. The
        // count reaches 0 on the eighth tick, about 7 seconds later, and the controls are hidden
        // then.
        cancelControlHideView();
        controlHide = 8;
        hideTimer = new Timer();
        controlHideTask = new ControlHideTask();
        hideTimer.schedule(controlHideTask, 0, 1000);
    }

    /**
     * 隐藏信息栏任务
     */
    class ControlHideTask extends TimerTask {
        @Override
        public void run() {
            if (MultiUtils.isActivityAlive(activity)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        controlHide -= 1;
                        // Hides the controls only when the count is exactly 0, so negative values
                        // never hide them again.
                        if (controlHide == 0) {
                            hideViews();
                        }
                    }
                });
            }
        }
    }

    /**
     * Cancels the countdown timer and its task; only onBackPressed and onDestroy call this.
     */
    private void cancelControlHideView() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        if (controlHideTask != null) {
            controlHideTask.cancel();
        }
    }

    /**
     * Hides the bars, the center icon and the back arrow; rl_play_video's click handler reads the
     * back arrow to know the current state.
     */
    private void hideViews() {
        //隐藏其他操作控件
        hideOtherOperations();
        //后退箭头
        iv_back.setVisibility(View.GONE);
    }

    /**
     * Resetting the countdown keeps the controls on screen for about 8 more seconds after a tap.
     */
    private void showViews() {
        controlHide = 8;
        //显示其他操作控件
        showOtherOperations();
        //后退箭头
        iv_back.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏其他操作控件
     */
    private void hideOtherOperations() {
        //操作栏
        ll_progress_and_fullscreen.setVisibility(View.INVISIBLE);
        //标题栏
        ll_title_and_audio.setVisibility(View.INVISIBLE);
        //播放暂停图标
        iv_center_play_pause.setVisibility(GONE);
    }

    /**
     * 显示其他操作控件
     */
    private void showOtherOperations() {
        //展示出其他操作控件
        ll_progress_and_fullscreen.setVisibility(View.VISIBLE);
        // The title bar is shown only in landscape; in portrait it stays INVISIBLE.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //水平显示
            ll_title_and_audio.setVisibility(View.VISIBLE);
        } else {
            ll_title_and_audio.setVisibility(View.INVISIBLE);
        }
        // Icons follow the player's current state, so showing the controls never shows a stale
        // icon.
        if (player.isPlaying()) {
            iv_play_pause.setImageResource(R.mipmap.iv_pause);
            //播放暂停中间图标
            iv_center_play_pause.setVisibility(GONE);
        } else {
            iv_center_play_pause.setVisibility(View.VISIBLE);
            iv_center_play_pause.setImageResource(R.mipmap.iv_center_play_pause);
        }
        //后退箭头
        iv_back.setVisibility(View.VISIBLE);
    }

    /**
     * 播放监听
     */
    private CourseVideoListener courseVideoListener;

    /**
     * Several callers check for null before calling the listener, so it can be left unset for
     * those calls.
     */
    public void setCourseVideoListener(CourseVideoListener courseVideoListener) {
        this.courseVideoListener = courseVideoListener;
    }

    /**
     * Units differ between methods. playProgressListener uses seconds. notifyPst uses
     * milliseconds. notifySeekChangeListener receives (0, 0, true) at drag start, then the start
     * progress and the end position in ms with false.
     */
    public interface CourseVideoListener {
        /**
         * 视频播放暂停
         *
         * @param isPlaying
         */
        void videoPlayState(boolean isPlaying);

        /**
         * 旋转屏幕
         */
        void setRequestedOrientation();

        /**
         * 视频播放进度
         */
        void playProgressListener(int currentProgress, int allProgress);

        /**
         * 拖动进度条通知
         */
        void notifySeekChangeListener(int startProgress, int progress, boolean startTrackingTouch);

        /**
         * 通知当前位置与总时长
         */
        void notifyPst(long position, long videoDuration);

        /**
         * 返回按钮
         */
        void backBtn();

        /**
         * 上传进度
         */
        void onUploadSchedule();

        /**
         * 改变速度
         */
        void changeSpeed(float speed);
    }


    /**
     * Disconnects the DRM stream first. Timers are cancelled and playback paused only when the
     * video is playing; the position is saved for a logged-in user with a videoId.
     */
    public void onBackPressed() {
        BaseApp.Companion.getDRMServer().disconnectCurrentStream();
        if (player != null) {
            if (player.isPlaying()) {
                cancelVideoTimer();
                cancelControlHideView();
                player.pause();
                if (courseVideoListener != null) {
                    courseVideoListener.videoPlayState(player.isPlaying());
                }
                iv_play_pause.setImageResource(R.mipmap.iv_play);
            }
            if (SPUtils.INSTANCE.getUserLogined()) {
                if (!videoId.isEmpty()) {
                    savePlayPosition();
                }
            }
        }
    }

    /**
     * Returns whole seconds, truncated, with negative values reported as 0; for example, 125900 ms
     * gives 125.
     */
    public int getCurrentPosition() {
        if (player != null) {
            return (player.getCurrentPosition() / 1000) < 0 ? 0 : (int) (player.getCurrentPosition() / 1000);
        } else {
            return 0;
        }
    }

    /**
     * Rounds up to whole seconds and clamps to the duration. For example, 125100 ms is saved as
     * 126; with a duration of 600500 ms, the cap is 600. It returns 0 only when the position is 0
     * or the duration is under one second.
     */
    public int savePlayPosition() {
        long rawPositionMillis = player.getCurrentPosition();
        rawPositionMillis = rawPositionMillis < 0 ? 0 : rawPositionMillis;
        int playPosition = (int) Math.ceil(rawPositionMillis / 1000d);
        if (videoDuration > 0) {
            int durationSecond = (int) (videoDuration / 1000);
            if (playPosition > durationSecond) {
                playPosition = durationSecond;
            }
        }
        // Stamps the record with the current time; setData later compares that time with
        // lastWatchTime to decide which position wins.
        DownLoadUtil.INSTANCE.updatePlayPosition(videoId, playPosition, new Date(), courseId, classId, specialId);
        return playPosition;
    }

    /**
     * Stops both timers before releasing the player, so no tick reads a released instance; the
     * player cannot be reused afterwards.
     */
    public void onDestroy() {
        BaseApp.Companion.getDRMServer().disconnectCurrentStream();
        cancelVideoTimer();
        cancelControlHideView();
        if (player != null) {
            player.pause();
            player.stop();
            player.release();
        }
    }

    /**
     * Returns the speed kept across videos; it starts at 1.0 and changes through the speed dialog.
     */
    public float getCurrentSpeed() {
        return currentSpeed;
    }

    /**
     * 暂停播放
     */
    public void pauseVideo() {
        // Reports not playing unconditionally, even if the video was already paused.
        if (player != null) {
            LogUtils.INSTANCE.d("[COURSE_PLAY] pauseVideo currentPosition=" + currentPosition
                    + " videoDuration=" + videoDuration
                    + " isPlayingBefore=" + player.isPlaying());
            player.pause();
            if (courseVideoListener != null) {
                courseVideoListener.videoPlayState(false);
            }
            iv_play_pause.setImageResource(R.mipmap.iv_play);
            iv_center_play_pause.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When starting is blocked, it returns without changing icons or notifying the listener.
     */
    public void playVideo() {
        if (player != null) {
            if (blockAutoPlay) {
                LogUtils.INSTANCE.d("[COURSE_PLAY] playVideo blocked by blockAutoPlay");
                return;
            }
            player.start();
            if (courseVideoListener != null) {
                courseVideoListener.videoPlayState(true);
            }
            iv_play_pause.setImageResource(R.mipmap.iv_pause);
            iv_center_play_pause.setVisibility(View.GONE);
        }
    }
}
