/*
 * Defers a fragment's first initView and onClick until it is really visible, while its ViewModel
 * and observers are set up as soon as the view exists. onViewCreated binds the view, gets the
 * ViewModel, runs createObserver, then arms the viewReady and loaded flags. onResume,
 * visibility-hint changes and hidden changes each try lazyLoad, which runs the setup at most once
 * per created view.
 */
package com.fenvoza.module.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.ext.getVmClazz

/**
 * BaseVMFragment whose initView and onClick wait until the fragment is first shown (resumed, not
 * hidden and, inside a pager that uses visibility hints, the current page); they run once per
 * view.
 */
abstract class BaseLazyVMFragment<VM : ZViewModel> : BaseFragment() {

    @get:JvmName("viewModel")
    lateinit var mViewModel: VM

    fun getMViewModel(): VM = mViewModel

    private var viewReady = false
    private var loaded = false

    override fun getLayoutId(): Int = 0

    open fun initViewBinding(view: View) {}
    abstract fun createObserver()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewBinding(view)
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))
            .get(getVmClazz<Class<VM>>(this))
        createObserver()
        viewReady = true
        // Reset for each new view, so a view recreated from the back stack runs initView and
        // onClick again.
        loaded = false
    }

    override fun onResume() {
        super.onResume()
        lazyLoad()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A hint that arrives before the fragment is resumed is ignored here; onResume checks the
        // hint later.
        if (isResumed) lazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) lazyLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps lazyLoad from touching a destroyed view until onViewCreated runs again.
        viewReady = false
    }

    @Suppress("DEPRECATION")
    private fun lazyLoad() {
        if (viewReady && !loaded && userVisibleHint && !isHidden) {
            loaded = true
            initView()
            onClick()
        }
    }
}
