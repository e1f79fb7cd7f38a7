/*
 * Base activity that creates its ViewModel through the activity's ViewModelStore before
 * BaseActivity.onCreate runs, and wires observers after it. parseState turns a ViewState into the
 * matching LoadSir callback on a LoadService supplied by the caller.
 */
package com.fenvoza.coaledu.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.fenvoza.coaledu.widget.loading.EmptyCallback
import com.fenvoza.coaledu.widget.loading.ErrorCallback
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.base.BaseActivity
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.ext.getVmClazz
import com.fenvoza.module.net.state.ViewState

abstract class LoadingVMActivity<VM : ZViewModel > : BaseActivity() {

    // Read both as mViewModel and as getMViewModel() (as on BaseVMActivity).
    @get:JvmName("viewModel")
    lateinit var mViewModel: VM

    fun getMViewModel(): VM = mViewModel
    override fun getLayoutId(): Int {
        return 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so mViewModel is already set if BaseActivity.onCreate
        // reaches code that reads it. createObserver runs after the base setup.
        mViewModel = createViewModel()
        super.onCreate(savedInstanceState)
        createObserver()
    }

    protected abstract fun createObserver()
    private fun createViewModel(): VM {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            getVmClazz(this) as Class<VM>
        )
    }

    /**
     * Unlike the fragment version, loadService is non-null, and the caller owns it.
     */
    protected fun parseState(viewState: ViewState<*>, loadService: LoadService<*>) {
        if (viewState is ViewState.Loading) {
            loadService.showCallback(LoadingCallback::class.java)
        }else if (viewState is ViewState.Empty) {
            loadService.showCallback(EmptyCallback::class.java)
        }else if (viewState is ViewState.Success) {
            loadService.showCallback(SuccessCallback::class.java)
        }else {
            loadService.showCallback(ErrorCallback::class.java)
        }
    }
}
