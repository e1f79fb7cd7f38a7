/*
 * Opens LivePlayActivity from the given context with isVideoMain set to false and livingId taken
 * from the shared Ref.
 */
package com.fenvoza.coaledu.utils

import android.content.Context
import android.content.Intent
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.module.ext.toBundle
import kotlin.jvm.internal.Ref

internal class BannerJumpLiveAction(
    private val context: Context,
    private val idParam: Ref.ObjectRef<String>
) :
    () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(context, LivePlayActivity::class.java).putExtras(
                arrayOf(
                    "isVideoMain" to false,
                    "livingId" to idParam.element
                ).toBundle()!!
            )
        )
    }
}
