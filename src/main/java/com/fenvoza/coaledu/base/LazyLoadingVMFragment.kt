/*
 * Builds a lazy-loading fragment that inflates its layout once, caches it, and wraps it in a
 * LoadSir container whose retry action calls reload. onCreateView produces the wrapper.
 * onViewCreated then creates the ViewModel and observers. initView and onClick are held back until
 * the view exists, the fragment is visible, and they have not run before.
 */
package com.fenvoza.coaledu.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.ext.getVmClazz
import com.fenvoza.module.util.LogUtils

abstract class LazyLoadingVMFragment<VM : ZViewModel> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var loadService: LoadService<*>
    /**
     * Kept across view recreations, so later onCreateView calls reuse the same inflated layout
     * instead of inflating again.
     */
    private var rootView: View? = null
    private var isVisibleToUser = false
    private var isCreated = false
    private var hasLoaded = false

    /**
     * Flags, ViewModel and observers are all set before super.onViewCreated runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCreated = true //视图准备完成状态置为true
        mViewModel = createViewModel()
        createObserver()
        lazyLoad(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        view.isClickable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtils.e(javaClass.simpleName)
        if (rootView == null)
            rootView = inflater.inflate(getLayoutId(), container, false)
        (rootView?.parent as? ViewGroup)?.removeView(rootView)
        // Each call makes a new LoadService. The fragment's view is the returned loadLayout
        // wrapper, not rootView itself.
        loadService = LoadSir.getDefault().register(rootView) {
            reload()
        }
        return loadService.loadLayout
    }

    abstract fun reload()

    /**
     * Runs at most once per instance, because hasLoaded is never cleared.
     */
    private fun lazyLoad(savedInstanceState: Bundle?) {//懒加载逻辑
        if (isVisibleToUser && !hasLoaded && isCreated) {
            /**视图创建完毕，可见，且数据未被加载过  才允许加载*/
            initView()
            onClick()
            hasLoaded = true//加载完成时让hasLoaded=true，
        }
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected abstract fun onClick()
    protected abstract fun createObserver()
    private fun createViewModel(): VM {
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(this.activity!!.application)
        ).get(getVmClazz(this) as Class<VM>)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        this.isVisibleToUser = isVisibleToUser
        super.setUserVisibleHint(isVisibleToUser)
        lazyLoad(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        isVisibleToUser = !hidden
        super.onHiddenChanged(hidden)
        lazyLoad(null)
    }
}
