/*
 * Runs the live-room check for the chosen item, using its ID as a string and passing a follow-up
 * action that opens playback.
 */
package com.fenvoza.coaledu.module.main.activity

import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.datafactory.bean.LivingSimpleBean
import kotlin.jvm.internal.Ref

internal class CheckLiveAction(
    private val item: Ref.ObjectRef<LivingSimpleBean?>,
    private val homeActivity: ModuleHomeActivity
) : () -> Unit {
    override fun invoke() {
        CommonUtil.handleCheckLive(item.element!!.ID.toString(), OpenLivePlayAction(homeActivity, item))
    }
}
