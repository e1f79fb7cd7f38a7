/*
 * Hands the held id, plus a BannerJumpLiveAction that opens the live player, to
 * CommonUtil.handleCheckLive when invoked.
 */
package com.fenvoza.coaledu.utils

import android.content.Context
import kotlin.jvm.internal.Ref

internal class BannerJumpCheckAction(
    private val idParam: Ref.ObjectRef<String>,
    private val context: Context
) :
    () -> Unit {
    override fun invoke() {
        CommonUtil.handleCheckLive(
            idParam.element.toString(),
            BannerJumpLiveAction(context, idParam)
        )
    }
}
