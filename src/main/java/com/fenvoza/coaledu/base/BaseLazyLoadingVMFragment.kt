/*
 * Delays a fragment's one-time setup until its view exists and it is visible to the user.
 * ViewModel creation and observer wiring run in onViewCreated every time, but initView and onClick
 * run only when the three flags allow it. Either onViewCreated or a visibility change (pager hint
 * or hide/show) can trigger that setup, whichever comes last. parseState maps a ViewState onto a
 * LoadSir callback for subclasses.
 */
package com.fenvoza.coaledu.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.fenvoza.coaledu.widget.loading.EmptyCallback
import com.fenvoza.coaledu.widget.loading.ErrorCallback
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.base.BaseFragment
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.ext.getVmClazz
import com.fenvoza.module.net.state.ViewState

abstract class BaseLazyLoadingVMFragment<VM : ZViewModel> : BaseFragment() {

    lateinit var mViewModel: VM
    /**
     * Written by setUserVisibleHint and onHiddenChanged; starts false, so a fragment that never
     * gets either call never runs initView.
     */
    private var isVisibleToUser = false
    private var isCreated = false
    /**
     * Latches true after the first setup and is never reset here, so a later onViewCreated on the
     * same instance does not rerun initView or onClick.
     */
    private var hasLoaded = false
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * The ViewModel is created before createObserver, because observers read mViewModel; reading
     * the lateinit too early throws UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewBinding(view)
        isCreated = true //视图准备完成状态置为true
        mViewModel = createViewModel()
        createObserver()
        // savedInstanceState is passed along, but lazyLoad does not read it.
        lazyLoad(savedInstanceState)
        // A clickable root consumes touches, so taps on empty areas do not reach views stacked
        // beneath this fragment.
        view.isClickable = true
    }

    private fun lazyLoad(savedInstanceState: Bundle?) {//懒加载逻辑
        // For example, if setUserVisibleHint(true) arrives before the view exists, isCreated is
        // false and nothing runs; the call from onViewCreated then performs the setup.
        if (isVisibleToUser && !hasLoaded && isCreated) {
            /**视图创建完毕，可见，且数据未被加载过  才允许加载*/
            initView()
            onClick()
            hasLoaded = true//加载完成时让hasLoaded=true，
        }
    }

    protected open fun initViewBinding(view: View) {}
    protected abstract fun createObserver()
    private fun createViewModel(): VM {
        // The factory is used through this fragment's ViewModelStore, so the instance is kept and
        // cleared with the fragment; activity!! throws if the fragment is detached.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.activity!!.application)).get(
            getVmClazz(this) as Class<VM>
        )
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        this.isVisibleToUser = isVisibleToUser
        super.setUserVisibleHint(isVisibleToUser)
        lazyLoad(null)
    }

    /**
     * Hidden maps to not visible, so show/hide transactions drive the same gate as pager hints.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        isVisibleToUser = !hidden
        super.onHiddenChanged(hidden)
        lazyLoad(null)
    }
    /**
     * A null loadService returns silently. Any state other than Loading, Empty or Success falls
     * through to the error callback.
     */
    protected fun parseState(loadService: LoadService<*>?, viewState: ViewState<*>) {
        if (loadService == null) {
            return
        }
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
