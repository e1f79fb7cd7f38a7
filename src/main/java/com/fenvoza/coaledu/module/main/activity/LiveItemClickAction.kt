/*
 * Handles a tap on a row in the live list. Users with no stored token are sent to the login
 * screen. For everyone else, the permission check runs first for camera, storage, Bluetooth,
 * microphone and phone state, and it is given the live-check action to run next.
 */
package com.fenvoza.coaledu.module.main.activity

import android.Manifest
import android.content.Intent
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.main.adapter.CoalHLiveAdapter
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.datafactory.bean.LivingSimpleBean
import kotlin.jvm.internal.Ref

internal class LiveItemClickAction(
    private val adapter: CoalHLiveAdapter,
    private val homeActivity: ModuleHomeActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The bean is kept in a holder that the later callbacks share, so they all read the item
        // that was tapped.
        val item = Ref.ObjectRef<LivingSimpleBean?>()
        item.element = adapter.data[position]
        val token = SPUtils.getUserToken()
        // A null token and an empty token both count as logged out.
        if (token.isNullOrEmpty()) {
            homeActivity.startActivity(
                Intent(homeActivity, LoginActivity::class.java)
            )
        } else {
            homeActivity.checkPermission(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE
                ),
                CheckLiveAction(item, homeActivity)
            )
        }
    }
}
