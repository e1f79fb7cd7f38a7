package com.fenvoza.module.base

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.ext.getVmClazz

/**
 * Activity with a ViewModel of the type given as VM. mViewModel exists before initView runs;
 * createObserver runs after initView and onClick.
 */
abstract class BaseVMActivity<VM : ZViewModel> : BaseActivity() {

    @get:JvmName("viewModel")
    lateinit var mViewModel: VM

    fun getMViewModel(): VM = mViewModel

    abstract fun createObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(getVmClazz<Class<VM>>(this))
        super.onCreate(savedInstanceState)
        createObserver()
    }
}
