package com.fenvoza.module.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.ext.getVmClazz

/**
 * Fragment with a ViewModel of the type given as VM. When the view is created: initViewBinding,
 * then createObserver, initView and onClick.
 */
abstract class BaseVMFragment<VM : ZViewModel> : BaseFragment() {

    @get:JvmName("viewModel")
    lateinit var mViewModel: VM

    fun getMViewModel(): VM = mViewModel

    override fun getLayoutId(): Int = 0

    open fun initViewBinding(view: View) {}
    abstract fun createObserver()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewBinding(view)
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))
            .get(getVmClazz<Class<VM>>(this))
        createObserver()
        initView()
        onClick()
    }
}
