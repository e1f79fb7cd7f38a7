// Stand-in for the CC video SDK's MediaMode: the video or audio track of a course video.
package com.bokecc.sdk.mobile.play;

public enum MediaMode {
    VIDEO, AUDIO, VIDEOAUDIO
}
