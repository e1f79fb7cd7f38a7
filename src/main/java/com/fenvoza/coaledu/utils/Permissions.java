package com.fenvoza.coaledu.utils;

import android.content.Context;

import com.fenvoza.module.ext.CommonExtKt;

import kotlin.Unit;

/**
 * 运行时权限申请（供 Java 页面调用）
 */
public class Permissions {

    private Permissions() {
    }

    /**
     * 结果回调
     */
    public interface Consumer<T> {
        void accept(T t);
    }

    /**
     * Asks for the permissions not granted yet. The consumer gets 0 when all are granted, 1
     * otherwise.
     */
    public static void request(Context context, String[] permissions, Consumer<Integer> consumer) {
        CommonExtKt.askPermissions(context, permissions, granted -> {
            if (consumer != null) {
                consumer.accept(granted ? 0 : 1);
            }
            return Unit.INSTANCE;
        });
    }
}
