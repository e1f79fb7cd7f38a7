/*
 * Lists the courses of one special and decides what tapping a course does. newInstance stores a
 * SpecialDetailBean in the arguments. initView reads that bean, requests the courses from the view
 * model, and builds the adapter over mLivings. createObserver refills that same list and switches
 * between the list and the empty placeholder. Each item click checks the bean's hasPermission,
 * syncShopStatus, type and signStatus, then shows a toast, opens a purchase dialog or opens the
 * course detail page. The bindings live only between initViewBinding and onDestroyView.
 */
package com.fenvoza.coaledu.module.special.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.SpecialCourseBean
import com.fenvoza.coaledu.bean.SpecialDetailBean
import com.fenvoza.coaledu.databinding.FragmentSpecialRecycleListBinding
import com.fenvoza.coaledu.databinding.PagerNoCommentBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.module.special.adapter.SpecialCourseListAdapter
import com.fenvoza.coaledu.viewmodel.SpecialVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

class SpecialCourseListFragment : BaseVMFragment<SpecialVModel>() {

    /**
     * Holds the binding only while the view exists; the getter throws once onDestroyView has set
     * this back to null.
     */
    private var _binding: FragmentSpecialRecycleListBinding? = null
    private val binding: FragmentSpecialRecycleListBinding
        get() = _binding!!

    private var _emptyBinding: PagerNoCommentBinding? = null
    private val emptyBinding: PagerNoCommentBinding
        get() = _emptyBinding!!

    /**
     * Comes from the "bean" argument and is read on every item click. When it is null, every check
     * falls back to its default and fails.
     */
    internal var mBean: SpecialDetailBean? = null

    /** 专题id */
    private var mSpecialId: String = ""

    /**
     * Shared between the adapter and the observer; position values from item clicks index into
     * this list.
     */
    internal var mLivings: ArrayList<SpecialCourseBean> = ArrayList()
    /**
     * lateinit, so initRecycle must assign it before the observer receives a Success result.
     */
    lateinit var lAdapter: SpecialCourseListAdapter

    override fun onClick() {

    }

    private inline fun safeBinding(block: (FragmentSpecialRecycleListBinding) -> Unit) {
        _binding?.let(block)
    }

    override fun getLayoutId() = R.layout.fragment_special_recycle_list

    override fun initViewBinding(view: View) {
        _binding = FragmentSpecialRecycleListBinding.bind(view)
        // The empty-state layout is the lEmpty child of the main binding, so it follows the main
        // binding's lifecycle.
        _emptyBinding = binding.lEmpty
    }

    override fun initView() {
        arguments?.let {
            mBean = it.getSerializable("bean") as SpecialDetailBean?
            mBean?.let {
                mSpecialId = it.ID.toString()
                // The courses are requested only for a non-empty ID; otherwise no request is made
                // and neither the list nor the placeholder is toggled.
                if (mSpecialId.isNotEmpty()) mViewModel.specialCourses(mSpecialId)
            }
        }
        initRecycle()
    }

    private fun initRecycle() {
        binding.recyclerView?.let {
            val context = requireContext()
            lAdapter = SpecialCourseListAdapter(context, mLivings)
            lAdapter.setOnItemClickListener { _, _, position ->
                val hasPermission = mBean?.hasPermission ?: "N"
                if ("Y" != hasPermission) {
                    toNextPageNeedLogin {
                        // A null bean or status falls back to 3, which goes to the not-on-shelf
                        // toast. Only a status of exactly 2 moves on to the type check.
                        if (2 == (mBean?.syncShopStatus ?: 3)) {
                            val type = mBean?.type ?: "0"
                            // Type "1" only shows a toast. Any other type, including a null type
                            // that defaults to "0", offers to buy the whole special.
                            if ("1" == type) {
                                toast(UIUtils.getString(R.string.skill_no_res_permission))
                            } else {
                                // In the XPopup confirm dialog, only the confirm button has a
                                // listener, which opens the order page. The false argument keeps
                                // the cancel button visible, and the last argument supplies a
                                // custom layout.
                                XPopup.Builder(this@SpecialCourseListFragment.context).asConfirm(
                                    "提示",
                                    UIUtils.getString(R.string.no_using_permission_special),
                                    "取消", "购买", {
                                        val intent = Intent(activity, OrderEnterActivity::class.java)
                                        intent.putExtras(
                                            arrayOf(
                                                "type" to "SPECIAL",
                                                "id" to (mBean?.ID.toString())
                                            ).toBundle()!!
                                        )
                                        startActivity(intent)
                                    }, null, false,
                                    R.layout.pop_normal_center_confirm
                                ).show()
                            }
                        } else {
                            //专题没有上架
                            toast(UIUtils.getString(R.string.special_no_play))
                        }
                    }
                    // Stops here so that users without permission never reach the course detail
                    // page.
                    return@setOnItemClickListener
                }
                // Even with permission, a course opens only when signStatus is exactly "1".
                if ("1" != mBean?.signStatus) {
                    toast(UIUtils.getString(R.string.notice_special_notstart_finish))
                    return@setOnItemClickListener
                }
                toNextPageNeedLogin {
                    val intent = Intent(activity, CourseDetailActivity::class.java)
                    intent.putExtras(
                        arrayOf(
                            "courseid" to mLivings[position].ID.toString(),
                            "specialID" to mBean?.ID.toString()
                        ).toBundle()!!
                    )
                    startActivity(intent)
                }
            }
            it.vertical().adapter = lAdapter
        }
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner stops updates after onDestroyView, which matches the
        // bindings being nulled there.
        mViewModel.mCoursesResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    it.data.let { data ->
                        if (data.isEmpty()) {
                            binding.recyclerView.gone()
                            binding.lEmpty.root.visible()
                            emptyBinding.txtEmptyText.text = "暂无课程"
                        } else {
                            binding.recyclerView.visible()
                            binding.lEmpty.root.gone()
                        }
                        // The list handed to the adapter is refilled in place, not replaced, and
                        // then notifyDataSetChanged redraws every row.
                        mLivings.clear()
                        mLivings.addAll(data)
                        lAdapter.notifyDataSetChanged()
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    // A token error shows its message first and then sends the user to the login
                    // screen.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
    }

    companion object {

        /**
         * The "bean" key must match the one initView reads.
         */
        fun newInstance(bean: SpecialDetailBean): SpecialCourseListFragment {
            val f = SpecialCourseListFragment()
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            f.arguments = bundle
            return f
        }
    }

}
