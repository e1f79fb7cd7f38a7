package com.fenvoza.coaledu.module.download;

public class DownloadController {

    /**
     * 插入下载记录
     * @param source  基础源
     * @param vodSid  vod_sid
     * @param videoName 视频名
     */
    public static void insertDownloadInfo(String videoId,String source,String vodSid,String videoName,int status,String videoCover) {
        // The constructor itself saves the record and starts or pauses the download.
        new DownloadWrapper(videoId,source,vodSid,videoName,status,videoCover);
    }


}
