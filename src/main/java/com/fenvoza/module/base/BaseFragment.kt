package com.fenvoza.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenvoza.module.ext.askPermissions
import com.fenvoza.module.ext.defaultPermissions

/**
 * Base of the app's fragments: inflates the layout of getLayoutId (none for 0). Subclasses run
 * initView and onClick when their view is ready.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun onClick()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (getLayoutId() == 0) null else inflater.inflate(getLayoutId(), container, false)

    /** As BaseActivity.checkPermission, for the fragment's activity. */
    fun checkPermission(permissions: Array<String> = defaultPermissions(), action: () -> Unit) {
        requireActivity().askPermissions(permissions) { granted -> if (granted) action() }
    }

    /** As BaseActivity's, over the fragment's activity. */
    fun showLoading() = (activity as? BaseActivity)?.showLoading()

    fun dismissLoading() = (activity as? BaseActivity)?.dismissLoading()
}
