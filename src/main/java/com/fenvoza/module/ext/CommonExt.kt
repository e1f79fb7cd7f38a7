package com.fenvoza.module.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvoza.module.base.BaseApp
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus

fun toast(message: String?) {
    if (!message.isNullOrEmpty()) Toast.makeText(BaseApp.context, message, Toast.LENGTH_SHORT).show()
}

/** The pairs as a Bundle (values of any type a Bundle holds). */
fun Array<out Pair<String, Any?>>.toBundle(): Bundle = bundleOf(*this)

/** One click action for several views. */
fun Activity.onClick(vararg views: View, action: (View) -> Unit) = views.forEach { it.click(action) }

private val PHONE = Regex("^1[3-9]\\d{9}$")
private val EMAIL = Regex("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")

/** A mainland mobile number: 11 digits starting with 13-19. */
fun String?.isPhone(): Boolean = this != null && PHONE.matches(this)

fun String?.isEmail(): Boolean = this != null && EMAIL.matches(this)

/** Registers subscriber (by default the receiver) with EventBus, once. */
fun Any.eventBusRegister(subscriber: Any = this) {
    if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
}

fun Any.eventBusUnregister(subscriber: Any = this) {
    if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
}

fun eventPost(event: Any) = EventBus.getDefault().post(event)

// Permissions the platform never grants through a runtime request (the user grants them in
// settings); asking for them is skipped and they do not block the action.
private val SPECIAL_PERMISSIONS = setOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
private val requestKeys = AtomicInteger()

/** The permission reading the user's pictures needs on this platform version. */
fun defaultPermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * Asks the user for those of permissions that are not granted yet, then tells onResult whether
 * all are granted. Without an activity to ask from, only the current grants count.
 */
fun Context.askPermissions(permissions: Array<String>, onResult: (Boolean) -> Unit) {
    val missing = permissions.filter {
        it !in SPECIAL_PERMISSIONS &&
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) return onResult(true)
    if (this !is ComponentActivity) return onResult(false)
    var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
    launcher = activityResultRegistry.register(
        "module_permissions_" + requestKeys.incrementAndGet(),
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        val granted = missing.all { result[it] == true }
        if (!granted) toast("缺少必要权限，请在设置中开启")
        onResult(granted)
    }
    launcher.launch(missing.toTypedArray())
}

/**
 * Before entering a live class: asks for the permissions it uses (camera, microphone, ...). The
 * class plays without them, so action runs once the user has answered, granted or not.
 */
fun Context.checkLivePermission(permissions: Array<String>, action: () -> Unit) {
    askPermissions(permissions) { action() }
}
