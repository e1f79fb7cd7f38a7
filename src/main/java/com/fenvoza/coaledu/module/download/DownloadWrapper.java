/*
 * Creates a download record for one video, builds a Downloader for it, and drives it from the
 * status already stored for that video. The constructor fills downloadInfo, picks how the
 * downloader authenticates, attaches a listener and then starts, pauses or restarts the task.
 * Status codes 100, 200 and 300 are kept in downloadInfo, written to storage through DownLoadUtil,
 * and announced with an UPDATE_DOWNLOAD_STATUS event on the default EventBus.
 */
package com.fenvoza.coaledu.module.download;

import android.os.Environment;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.bokecc.sdk.mobile.play.SdkSidProvider;
import com.fenvoza.coaledu.base.Constant;
import com.fenvoza.coaledu.bean.BaseEvent;
import com.fenvoza.coaledu.bean.DownLoadInfoData;
import com.fenvoza.coaledu.bean.EventCode;
import com.fenvoza.coaledu.utils.DownLoadUtil;
import com.fenvoza.coaledu.utils.FileUtils;
import com.fenvoza.coaledu.utils.SPUtils;
import com.fenvoza.module.base.ThirdConstant;
import com.fenvoza.module.util.LogUtils;

import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class DownloadWrapper {

    Downloader downloader;

    DownLoadInfoData downloadInfo;

    String videoId ;

    public DownloadWrapper(String vid,String source,String vodSid,String videoName,int status, String videoCover){
        this.videoId = vid ;
        downloadInfo = new DownLoadInfoData() ;
        downloadInfo.setVideoId(videoId);
        downloadInfo.setCreateTime(new Date());
        downloadInfo.setVideoCover(videoCover);
        downloadInfo.setVideoName(videoName);
        downloadInfo.setUserName(SPUtils.INSTANCE.getUserName());
        // The record is saved only when the caller passes status 0 and no file exists yet for this
        // video id; otherwise it stays unsaved.
        if(status == 0 ){
            boolean videoFileIsExit = DownLoadUtil.INSTANCE.videoFileIsExit(vid);
            // 不存在 进行插入
            if( !videoFileIsExit ){
                downloadInfo.save() ;
            }
        }


        String filePath = Environment.getExternalStorageDirectory()
                + "/Android/data/com.fenvoza.coaledu"
                + "/download" ; // 下载 mp4 文件的保存目录
        filePath = FileUtils.createDir(filePath) ;
        // 第二个参数是下载的标题，填入某个数可以区分出文件所属视频
        // 第三个参数是视频的点播sourceid，ccid
        if(1 == ThirdConstant.INSTANCE.getVerificationVersion() && !Objects.requireNonNull(SPUtils.INSTANCE.getVodSid()).isEmpty() ){
            downloader = new Downloader(filePath + "/", videoName, source, Constant.USERID,provider, vodSid);
        }else{
            downloader = new Downloader(filePath + "/", videoName, source, Constant.USERID, Constant.API_KEY, vodSid);
        }

        // 设置重连次数与重试间隔，间隔单位是毫秒
        downloader.setReconnectLimit(Constant.DOWNLOAD_RECONNECT_LIMIT);
        // The retry interval between reconnect attempts is 3000 ms.
        downloader.setDownloadRetryPeriod(3000);
        downloader.setDownloadDefinition(0);
        // 设置下载视频或音频
        downloader.setDownloadMode(MediaMode.VIDEO);

        downloader.setDownloadListener(new DownloadListener() {

            @Override
            public void handleException(HuodeException e, int status) {
                downloadInfo.setStatus(status);
            }

            @Override
            public void handleStatus(String vid, int statusCode) {
                // A repeated code is neither stored nor posted again. handleException writes its
                // status into downloadInfo, so a later handleStatus with that same code also
                // returns here.
                if (statusCode == downloadInfo.getStatus() ) {
                    return;
                }
                downloadInfo.setStatus(statusCode);
                DownLoadUtil.INSTANCE.updateDownloadInfo(videoId,statusCode);
                EventBus.getDefault().post(new BaseEvent(EventCode.UPDATE_DOWNLOAD_STATUS));

            }

            @Override
            public void handleCancel(String vid) {

            }

            @Override
            public void handleProcess(long start, long end, String vid) {

            }

            @Override
            public void getFormat(String format) {

            }
        });

        // The stored status picks the first action: 0 starts the downloader without writing
        // anything, a stored 200 calls pause(), which writes 300, and a stored 300 calls start(),
        // which writes 200. Any other value leaves the downloader idle.
        int downloadStatus = DownLoadUtil.INSTANCE.getDownloadStatus(vid);

        if(downloadStatus == 0 ){
            downloader.start();
        }else if(downloadStatus == 200 ){
            pause();
        }else if(downloadStatus == 300 ){
            start();
        }

    }

    /**
     *  开始下载
     */
    public  void start(){
        downloadInfo.setStatus( 200 );
        downloader.start() ;
        DownLoadUtil.INSTANCE.updateDownloadInfo(videoId,200);
        EventBus.getDefault().post(new BaseEvent(EventCode.UPDATE_DOWNLOAD_STATUS));

    }

    //继续下载
    public void resume() {
        // Unlike start(), this changes only the in-memory status; nothing is stored or posted.
        downloadInfo.setStatus( 200 );
        downloader.resume() ;
    }

    // 设置等待状态
    public void setToWait() {
        // Only the in-memory status becomes 100; nothing is stored or posted.
        downloadInfo.setStatus( 100 );
        downloader.setToWaitStatus() ;
    }

    // 暂停
    public void pause() {
        downloadInfo.setStatus( 300 );
        downloader.pause() ;
        DownLoadUtil.INSTANCE.updateDownloadInfo(videoId,300);
        EventBus.getDefault().post(new BaseEvent(EventCode.UPDATE_DOWNLOAD_STATUS));
    }

    //取消
    public void cancel() {
        downloadInfo.setStatus( 300 );
        downloader.cancel() ;
    }

    /**
     * Returns the vod sid read from SPUtils on each call, used when the constructor picks sid
     * verification over the API key.
     */
    private SdkSidProvider provider = new SdkSidProvider() {
        @Override
        public String getVerificationKey(String s) {
            String vodSid = SPUtils.INSTANCE.getVodSid();
            LogUtils.INSTANCE.e("getVerificationKey======");
            return vodSid;

        }

    };
}
