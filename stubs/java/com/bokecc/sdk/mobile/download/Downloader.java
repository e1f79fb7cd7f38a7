// Stand-in for the CC video SDK's Downloader. The video service that turns a video id into a file
// is not here: the stand-in fetches mediaBaseUrl + videoId (or the id itself when it is an http(s)
// URL) with plain java IO into <dir><title>.pcm, resuming a part file, and reports format,
// progress, status (100 wait, 200 downloading, 300 paused, 400 finished) and errors to its listener
// on the main looper. Without a media URL it reports an exception and stays paused.
package com.bokecc.sdk.mobile.download;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.bokecc.sdk.mobile.play.SdkSidProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    public static final int WAIT = 100, DOWNLOAD = 200, PAUSE = 300, FINISH = 400;
    /** Where the media of a video id is served; null when no media service is set. */
    public static String mediaBaseUrl = System.getProperty("cc.media.base");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final File file;
    private final String videoId;
    private DownloadListener listener;
    private volatile int status = WAIT;
    private volatile Thread worker;
    private int reconnectLimit;
    private long retryPeriod;

    /**
     * userId, apiKey and verificationCode are never stored, because the stub asks no video service
     * for the video, where the SDK uses them to authorize the download. The second constructor
     * likewise drops its SdkSidProvider.
     */
    public Downloader(String dir, String title, String videoId, String userId, String apiKey, String verificationCode) {
        this.file = new File(dir, title + ".pcm");
        this.videoId = videoId;
    }

    public Downloader(String dir, String title, String videoId, String userId, SdkSidProvider provider, String verificationCode) {
        this(dir, title, videoId, userId, (String) null, verificationCode);
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setReconnectLimit(int limit) {
        reconnectLimit = limit;
    }

    public void setDownloadRetryPeriod(long millis) {
        retryPeriod = millis;
    }

    /**
     * This setter and setDownloadMode do nothing here, so every download is the one URL fetched in
     * download, whereas the SDK uses them to choose the definition and media mode it fetches.
     */
    public void setDownloadDefinition(int definition) {
    }

    public void setDownloadMode(MediaMode mode) {
    }

    public synchronized void start() {
        if (status == FINISH || worker != null) return;
        if (file.isFile()) {
            setStatus(FINISH);
            return;
        }
        setStatus(DOWNLOAD);
        Thread t = new Thread(this::run, "downloader-" + videoId);
        worker = t;
        t.start();
    }

    public void resume() {
        start();
    }

    public void pause() {
        stopWorker();
        if (status != FINISH) setStatus(PAUSE);
    }

    public void setToWaitStatus() {
        stopWorker();
        if (status != FINISH) setStatus(WAIT);
    }

    public void cancel() {
        stopWorker();
        part().delete();
        status = PAUSE;
        post(() -> listener.handleCancel(videoId));
    }

    private synchronized void stopWorker() {
        Thread t = worker;
        worker = null;
        if (t != null) t.interrupt();
    }

    private File part() {
        return new File(file.getPath() + ".part");
    }

    private void run() {
        Thread self = Thread.currentThread();
        for (int attempt = 0; worker == self; attempt++) {
            try {
                download(self);
                return;
            } catch (Exception e) {
                if (worker != self) return;
                if (e instanceof NoSourceException || attempt >= reconnectLimit) {
                    synchronized (this) {
                        if (worker == self) worker = null;
                    }
                    status = PAUSE;
                    post(() -> listener.handleException(new HuodeException(e instanceof NoSourceException ? 404 : 500, String.valueOf(e.getMessage())), PAUSE));
                    return;
                }
                try {
                    Thread.sleep(retryPeriod);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    private void download(Thread self) throws Exception {
        String url = videoId != null && videoId.matches("https?://.*") ? videoId
                : mediaBaseUrl == null ? null : mediaBaseUrl + videoId;
        if (url == null) throw new NoSourceException("no media service for video " + videoId);
        post(() -> listener.getFormat(".pcm"));
        File part = part();
        file.getParentFile().mkdirs();
        long have = part.length();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        if (have > 0) conn.setRequestProperty("Range", "bytes=" + have + "-");
        int code = conn.getResponseCode();
        if (code >= 400) throw new NoSourceException("HTTP " + code + " for " + url);
        boolean append = code == HttpURLConnection.HTTP_PARTIAL;
        if (!append) have = 0;
        long total = conn.getContentLengthLong() < 0 ? -1 : have + conn.getContentLengthLong();
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part, append)) {
            byte[] buf = new byte[16 * 1024];
            long last = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                if (worker != self) return;
                out.write(buf, 0, n);
                have += n;
                if (have - last >= 64 * 1024) {
                    last = have;
                    progress(have, total);
                }
            }
        }
        if (worker != self) return;
        if (!part.renameTo(file)) throw new java.io.IOException("cannot write " + file);
        progress(have, total < 0 ? have : total);
        synchronized (this) {
            if (worker == self) worker = null;
        }
        setStatus(FINISH);
    }

    private void progress(long done, long total) {
        post(() -> listener.handleProcess(done, total, videoId));
    }

    private void setStatus(int s) {
        status = s;
        post(() -> listener.handleStatus(videoId, s));
    }

    private void post(Runnable r) {
        main.post(() -> {
            if (listener != null) r.run();
        });
    }

    private static class NoSourceException extends Exception {
        NoSourceException(String message) {
            super(message);
        }
    }
}
