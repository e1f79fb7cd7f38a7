/*
 * Shows a list of course categories in a vertical recycler list, with a header titled 知识分类.
 * initView builds the binding and header, creates the adapter over the shared mList, then asks
 * CourseVModel for the catalog tree. createObserver turns each ViewState into UI: a Success
 * replaces the list contents and toggles the empty view, while failures show a toast. Token errors
 * send the user to login.
 */
package com.fenvoza.coaledu.module.course.activity

import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.LayoutRecyclerListBinding
import com.fenvoza.coaledu.module.course.adapter.CourseSortsAdapter
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState

/**
 * 知识分类
 */
class CourseSortsActivity : BaseVMActivity<CourseVModel>() {
    override fun getLayoutId() = R.layout.layout_recycler_list

    private lateinit var binding: LayoutRecyclerListBinding
    /**
     * The adapter is given this same list instance, so updates must change it in place rather than
     * replace it.
     */
    private val mList = arrayListOf<RecCourseBean>()
    private lateinit var mAdapter: CourseSortsAdapter

    override fun initView() {
        binding = LayoutRecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .init()
        // The head's share area is a RelativeLayout (IncludeBlueHeadBinding), not a LinearLayout.
        val barRight = binding.root.findViewById<android.widget.RelativeLayout>(R.id.llRightShare)
        barRight.invisible()
        val tvTitle = binding.root.findViewById<TextView>(R.id.tvHeadTitle)
        tvTitle.text = "知识分类"

        // The adapter is created before the request goes out, because the observer uses the
        // lateinit mAdapter on every Success.
        initRecycler()
        getCourseCatalogTree()
    }

    private fun initRecycler() {
        binding.recyclerView.vertical(4)
        mAdapter = CourseSortsAdapter(this@CourseSortsActivity, mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getCourseCatalogTree() {
        val map = HashMap<String, String>()
        map["dimensionID"] = ""
        // All request parameters are sent as strings in one map.
        map["maxLevel"] = "1"
        mViewModel.getCourseCatalogTree(map)
    }

    override fun createObserver() {
        mViewModel.mCourseCatalogTree.observe(this, {
            when (it) {
                is ViewState.Success -> {
                    // A Success whose payload is a UserBean with otherDeviceLogin equal to 1 goes
                    // to login and skips list handling.
                    if ((it.data as? UserBean)?.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                        return@observe
                    }
                    val mData = it.data as List<RecCourseBean>?
                    // The include's id (layoutEmptyData) replaces its root's id, so the empty view is reached through the include's binding.
                    val llEmptyData = binding.layoutEmptyData.llEmptyData
                    // A null or empty payload hides the recycler and shows the empty-data view;
                    // otherwise the reverse happens.
                    if (mData.isNullOrEmpty()) {
                        binding.recyclerView.gone()
                        llEmptyData.visible()
                    } else {
                        binding.recyclerView.visible()
                        llEmptyData.gone()
                    }
                    mList.clear()
                    // orEmpty() maps a null payload to an empty list, so a null result clears the
                    // previous entries.
                    mList.addAll(mData.orEmpty())
                    mAdapter.notifyDataSetChanged()
                }
                is ViewState.Empty -> {}
                is ViewState.Fail -> it.data.message.toast()
                is ViewState.Error -> it.error.errorMsg.toast()
                is ViewState.TokenError -> {
                    it.message.toast()
                    // Unlike Fail and Error, TokenError also leaves this screen for login after
                    // showing its message.
                    ActivityManager.getInstance().toLogin()
                }
            }

        })
    }

    override fun onClick() {
        // The back button is looked up by id in the included header.
        val barLeft = binding.root.findViewById<LinearLayout>(R.id.llLeftBack)
        barLeft.click {
            finish()
        }
    }

}
