package com.bokecc.sdk.mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** The video, download and live stand-ins do the work their callers rely on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkStandInsTest {

    @Test
    public void downloaderFetchesTheVideoAndReportsProgressAndFinish() throws Exception {
        byte[] media = new byte[200_000];
        for (int i = 0; i < media.length; i++) media[i] = (byte) i;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/media/", ex -> {
            ex.sendResponseHeaders(ex.getRequestURI().getPath().endsWith("/vid1") ? 200 : 404, media.length);
            ex.getResponseBody().write(media);
            ex.close();
        });
        server.start();
        try {
            Downloader.mediaBaseUrl = "http://localhost:" + server.getAddress().getPort() + "/media/";
            File dir = Files.createTempDirectory("dl").toFile();
            List<Integer> statuses = new ArrayList<>();
            long[] done = {0};
            Downloader downloader = new Downloader(dir + "/", "lesson", "vid1", "user", "key", "code");
            downloader.setDownloadListener(new DownloadListener() {
                public void handleProcess(long start, long end, String videoId) {
                    done[0] = start;
                }

                public void handleException(HuodeException exception, int status) {
                    statuses.add(-status);
                }

                public void handleStatus(String videoId, int status) {
                    statuses.add(status);
                }

                public void handleCancel(String videoId) {
                }

                public void getFormat(String format) {
                }
            });
            downloader.start();
            for (int i = 0; i < 200 && !statuses.contains(Downloader.FINISH); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(List.of(Downloader.DOWNLOAD, Downloader.FINISH), statuses);
            assertEquals(media.length, done[0]);
            assertArrayEquals(media, Files.readAllBytes(new File(dir, "lesson.pcm").toPath()));
        } finally {
            server.stop(0);
            Downloader.mediaBaseUrl = null;
        }
    }

    @Test
    public void playerPreparesRunsItsClockAndCompletes() {
        IjkMediaPlayer.sourceDurationMs = 10_000;
        IjkMediaPlayer player = new IjkMediaPlayer();
        boolean[] completed = {false};
        player.setOnPreparedListener(mp -> mp.start());
        player.setOnCompletionListener(mp -> completed[0] = true);
        player.setDataSource("file.mp4");
        player.prepareAsync();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        player.setSpeed(2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4_000, player.getCurrentPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(completed[0]);
        assertEquals(10_000, player.getCurrentPosition());
    }

    @Test
    public void liveRoomLogsInAndEchoesChat() {
        LoginInfo info = new LoginInfo();
        info.setRoomId("room1");
        info.setUserId("u1");
        info.setViewerName("alice");
        String[] room = {null};
        List<String> chat = new ArrayList<>();
        DWLive.getInstance().startLogin(info, new DWLiveLoginListener() {
            public void onLogin(TemplateInfo t, Viewer viewer, RoomInfo roomInfo, PublishInfo p) {
                room[0] = roomInfo.getId() + "/" + viewer.getName();
            }

            public void onException(DWLiveException e) {
                room[0] = "refused";
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("room1/alice", room[0]);
        DWLive.getInstance().setDWLivePlayParams(new DWLiveListener() {
            public void onPublicChatMessage(ChatMessage m) {
                chat.add(m.getUserName() + ": " + m.getMessage());
            }
        }, null);
        DWLive.getInstance().sendPublicChatMsg("hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("alice: hello"), chat);
        DWLive.getInstance().onDestroy();
    }
}
