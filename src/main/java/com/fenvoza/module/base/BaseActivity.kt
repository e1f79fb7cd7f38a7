package com.fenvoza.module.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenvoza.module.ext.askPermissions
import com.fenvoza.module.ext.defaultPermissions

/**
 * Base of the app's activities: shows the layout of getLayoutId (none for 0, when the subclass
 * sets its own content in initView), then runs initView and onClick.
 * The layout is given by overriding getLayoutId() (a property `layoutId` cannot be offered as
 * well: its getter would have the same JVM signature).
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun onClick()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutId() != 0) setContentView(getLayoutId())
        initView()
        onClick()
    }

    /**
     * Runs action once every permission asked for is granted, asking the user for the missing
     * ones first. Without an argument it asks for the photo/storage read permission.
     */
    fun checkPermission(permissions: Array<String> = defaultPermissions(), action: () -> Unit) {
        askPermissions(permissions) { granted -> if (granted) action() }
    }

    private var loading: com.lxj.xpopup.core.BasePopupView? = null

    /** A loading pop-up over the screen until dismissLoading (the screens call both). */
    fun showLoading() {
        if (loading == null) loading = com.lxj.xpopup.XPopup.Builder(this).asLoading("加载中").show()
    }

    fun dismissLoading() {
        loading?.dismiss()
        loading = null
    }
}
