/*
 * Opens the live playback screen for the item in the holder, sets isVideoMain to false and passes
 * the item's ID as a string.
 */
package com.fenvoza.coaledu.module.main.activity

import android.content.Intent
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.datafactory.bean.LivingSimpleBean
import kotlin.jvm.internal.Ref

internal class OpenLivePlayAction(
    private val homeActivity: ModuleHomeActivity,
    private val item: Ref.ObjectRef<LivingSimpleBean?>
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(homeActivity, LivePlayActivity::class.java)
        intent.putExtra("isVideoMain", false)
        // The holder is read when the action is invoked, not when it is built, so it uses whatever
        // bean the holder has at that time.
        intent.putExtra("livingId", item.element!!.ID.toString())
        homeActivity.startActivity(intent)
    }
}
