/*
 * Base fragment without lazy gating. It inflates and caches its layout, wraps it in a LoadSir
 * container that calls reload on retry, and runs ViewModel creation, observers, initView and
 * onClick on every onViewCreated. parseState switches the wrapper between loading, empty, success
 * and error views.
 */
package com.fenvoza.coaledu.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fenvoza.coaledu.widget.loading.EmptyCallback
import com.fenvoza.coaledu.widget.loading.ErrorCallback
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.ext.getVmClazz
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils

abstract class LoadingVMFragment<VM : ZViewModel> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var loadService: LoadService<*>
    /**
     * Cached so that a recreated view reuses the first inflation; it is detached from any old
     * parent before being wrapped again.
     */
    private var rootView: View? = null

    protected abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtils.e(javaClass.simpleName)
        if (rootView == null)
            rootView = inflater.inflate(getLayoutId(), container, false)
        (rootView?.parent as? ViewGroup)?.removeView(rootView)
        // loadService is lateinit, so parseState must not run before onCreateView has assigned it.
        loadService = LoadSir.getDefault().register(rootView) {
            reload()
        }
        return loadService.loadLayout
    }

    abstract fun reload()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ViewModel is created first because createObserver and initView may read mViewModel.
        // All setup runs before super.onViewCreated.
        mViewModel = createViewModel()
        createObserver()
        initView()
        onClick()
        super.onViewCreated(view, savedInstanceState)
    }

    protected abstract fun initView()

    protected abstract fun onClick()

    protected abstract fun createObserver()
    private fun createViewModel(): VM {
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(this.activity!!.application)
        ).get(getVmClazz(this) as Class<VM>)
    }

    /**
     * States other than Loading, Empty and Success, including any added later, show the error
     * callback.
     */
    protected fun parseState(viewState: ViewState<*>) {
        if (viewState is ViewState.Loading) {
            loadService.showCallback(LoadingCallback::class.java)
        } else if (viewState is ViewState.Empty) {
            loadService.showCallback(EmptyCallback::class.java)
        } else if (viewState is ViewState.Success) {
            loadService.showCallback(SuccessCallback::class.java)
        } else {
            loadService.showCallback(ErrorCallback::class.java)
        }
    }
}
