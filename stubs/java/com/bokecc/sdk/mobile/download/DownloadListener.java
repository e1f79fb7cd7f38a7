// Stand-in for the CC video SDK's DownloadListener: progress, status and errors of a video download.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.HuodeException;

public interface DownloadListener {
    void handleProcess(long start, long end, String videoId);

    void handleException(HuodeException exception, int status);

    void handleStatus(String videoId, int status);

    void handleCancel(String videoId);

    void getFormat(String format);
}
