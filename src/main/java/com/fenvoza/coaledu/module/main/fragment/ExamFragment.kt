/*
 * Shows the exam centre screen: a tab strip and a pager whose first page lists all exams and whose
 * later pages each show one category fetched through the view model. initView registers the
 * content area with LoadSir and requests the categories. createObserver passes each ViewState to
 * parseState with the load service, then builds the pages on success or shows a toast otherwise,
 * sending the user to login on a token error. Tab taps and pager swipes drive each other, and each
 * tab's custom view is restyled when it is selected or unselected.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.BaseLazyLoadingVMFragment
import com.fenvoza.coaledu.bean.ExamCenterCategoriesBean
import com.fenvoza.coaledu.databinding.FragmentExamBinding
import com.fenvoza.coaledu.databinding.LayoutTabItemBinding
import com.fenvoza.coaledu.module.exam.activity.MyExamActivity
import com.fenvoza.coaledu.module.exam.fragment.AllExamFragment
import com.fenvoza.coaledu.module.exam.fragment.ExamChildFragment
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

/**
 * @describe 考试
 */
class ExamFragment : BaseLazyLoadingVMFragment<ExamVModel>()  {

    private var _binding: FragmentExamBinding? = null

    /**
     * Throws if read before initViewBinding or after onDestroyView, because _binding is null
     * outside that span.
     */
    private val binding get() = _binding!!

    private val layoutId: Int = R.layout.fragment_exam
    override fun getLayoutId(): Int {
        return layoutId
    }

    lateinit var loadService: LoadService<*>
    private lateinit var viewPageAdapter: ViewPageAdapter

    private val titleList: ArrayList<String> = ArrayList()
    private val fragmentList: ArrayList<Fragment> = ArrayList()

    override fun initViewBinding(view: View) {
        _binding = FragmentExamBinding.bind(view)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        // The lambda is the reload callback, so a retry from the LoadSir page repeats the same
        // category request.
        loadService =
            LoadSir.getDefault().register(binding.lContent) { mViewModel.getExamCenterCategories() }
        // The first request happens here, and its results arrive through examCategories observed
        // in createObserver.
        mViewModel.getExamCenterCategories()
    }

    override fun createObserver() {
        mViewModel.examCategories.observe(viewLifecycleOwner) { resultState ->
            parseState(loadService, resultState)
            // Any other state goes to the empty else branch and gets only the parseState handling.
            when (resultState) {
                is ViewState.Success -> initViewPager(resultState.data)
                is ViewState.Fail -> toast(resultState.data.message)
                is ViewState.Error -> toast(resultState.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(resultState.message)
                    // The toast is shown first, and then the user is sent to login.
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }

    /**设置Tab*/
    private fun initViewPager(
        list: List<ExamCenterCategoriesBean>
    ) {
        // Index 0 is reserved for the "all" page with an empty code, so tab i always matches page
        // i; with two categories there are three titles and three fragments.
        titleList.clear()
        titleList.add("全部")
        fragmentList.clear()
        fragmentList.add(AllExamFragment.newInstance(""))
        list.forEach {
            titleList.add(it.name)
            fragmentList.add(ExamChildFragment.newInstance(it.innercode))
        }

        // The first tab is styled as selected here because it is added before the listener exists,
        // so onTabSelected never runs for it.
        for (i in 0 until titleList.size) {
            val tab = binding.tabLayout.newTab()
            val tabItemView = LayoutInflater.from(context).inflate(
                R.layout.layout_tab_item,
                null
            )
            val tabBinding = LayoutTabItemBinding.bind(tabItemView)
            tabBinding.tv.text = titleList[i]
            // This is the unselected style, which the i == 0 branch overrides.
            textColor(tabBinding.tv, R.color.color_818181)
            size(tabBinding.tv, R.dimen.txt_14)
            if (i == 0) {
                textColor(tabBinding.tv, R.color.color_323232)
                size(tabBinding.tv, R.dimen.txt_16)
                visible(tabBinding.iv)
            }
            tab.customView = tabItemView
            binding.tabLayout.addTab(tab)
        }
        // The adapter gets the same two lists, so titles and pages stay aligned.
        viewPageAdapter = ViewPageAdapter(childFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Passing false jumps straight to the page without a scroll animation.
                    binding.viewPager.setCurrentItem(tab.position, false)
                    // Every tab got a custom view in the loop above, so the !! holds, and binding
                    // again finds that tab's tv and iv.
                    LayoutTabItemBinding.bind(tab.customView!!)
                        .apply {
                            visible(iv)
                            textColor(tv, R.color.color_323232)
                            size(tv, R.dimen.txt_16)
                        }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    LayoutTabItemBinding.bind(tab.customView!!)
                        .apply {
                            invisible(iv)
                            textColor(tv, R.color.color_818181)
                            size(tv, R.dimen.txt_14)
                        }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            }
        )
        // After a swipe the indicator moves and the tab is selected, and onTabSelected then sets
        // the pager to the same position.
        binding.viewPager.pageChange {
            onPageSelected {
                binding.tabLayout.setScrollPosition(it, 0f, true)
                binding.tabLayout.getTabAt(it)?.select()
            }
        }
    }

    override fun onClick() {
        /**我的考试记录*/
        binding.tvMyExam.click {
            // If the fragment is detached, activity is null and nothing starts.
            activity?.let { it.startActivity(Intent(it, MyExamActivity::class.java)) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the binding so the fragment keeps no reference to the destroyed view
        // hierarchy.
        _binding = null
    }
}
