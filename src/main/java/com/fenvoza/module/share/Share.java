package com.fenvoza.module.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Sharing through the Umeng share SDK. Java, because callers implement ShareCallback.onComplete
 * both with a nullable and a non-null LoginData, which only a Java interface allows; Kotlin
 * calls the static methods, Java goes through INSTANCE.
 */
public final class Share {
    public static final Share INSTANCE = new Share();

    private Share() {
    }

    /**
     * What happens to a share; callers write the methods they need. onShareResult and
     * onShareResultError report the same outcome with the platform as its ordinal.
     */
    public interface ShareCallback {
        default void onStart(SHARE_MEDIA platform) {
        }

        default void onComplete(SHARE_MEDIA platform, LoginData loginData) {
        }

        default void onError(SHARE_MEDIA platform, Throwable throwable) {
        }

        default void onCancel(SHARE_MEDIA platform) {
        }

        default void onShareResult(int platform, String result) {
        }

        default void onShareResultError(int platform, Throwable throwable) {
        }
    }

    /** Starts the SDK and registers the platform keys; called once privacy consent is given. */
    public static void init(Context context, boolean debug, String umengKey, String channel,
                            String wxAppId, String wxSecret, String qqAppId, String qqAppKey,
                            String sinaKey, String sinaSecret, String sinaRedirectUrl, String fileProvider) {
        UMConfigure.setLogEnabled(debug);
        UMConfigure.init(context, umengKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(wxAppId, wxSecret);
        PlatformConfig.setWXFileProvider(fileProvider);
        PlatformConfig.setQQZone(qqAppId, qqAppKey);
        PlatformConfig.setSinaWeibo(sinaKey, sinaSecret, sinaRedirectUrl);
    }

    public static void shareWithUI(Activity activity, String logo, String description, String url, String title) {
        shareWithUI(activity, logo, description, url, title, null);
    }

    /** Opens the share board for a web page with title, description and (if any) a logo picture. */
    public static void shareWithUI(Activity activity, String logo, String description, String url, String title,
                                   ShareCallback callback) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        if (!TextUtils.isEmpty(logo)) {
            web.setThumb(new UMImage(activity, logo));
        }
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        if (callback != null) callback.onStart(platform);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        if (callback == null) return;
                        callback.onComplete(platform, new LoginData());
                        callback.onShareResult(platform.ordinal(), platform.name());
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable throwable) {
                        if (callback == null) return;
                        callback.onError(platform, throwable);
                        callback.onShareResultError(platform.ordinal(), throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        if (callback != null) callback.onCancel(platform);
                    }
                })
                .open();
    }
}
