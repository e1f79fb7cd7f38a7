/*
 * Shows the list of URL strings for one handout in a training class. The ids and the title come
 * from intent extras. initView sets up the recycler and then asks MineVModel for the lesson
 * detail. The observer on mLessonDetail copies the returned url list into mList, which the adapter
 * shares, or it shows the empty layout instead. A token error, or a UserBean flagged for login on
 * another device, sends the user to the login screen.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutRecyclerviewListBinding
import com.fenvoza.coaledu.module.course.adapter.PlayHandoutAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState

class LessonDetailActivity : BaseVMActivity<MineVModel>() {

    private lateinit var binding: LayoutRecyclerviewListBinding

    private lateinit var emptyBinding: LayoutEmptyDataBinding

    /**
     * This is the same list instance the adapter holds, so it is only refilled in place and never
     * reassigned.
     */
    private val mList: ArrayList<String> = arrayListOf()

    private lateinit var mAdapter: PlayHandoutAdapter

    private var trainingclassid = ""

    private var handoutid = ""

    private var name = ""

    override fun getLayoutId(): Int = R.layout.layout_recyclerview_list

    override fun initView() {
        binding = LayoutRecyclerviewListBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        emptyBinding = binding.layoutEmptyData

        ImmersionBar.with(this).statusBarDarkFont(false,0.2f).apply {
            statusBarView(binding.statusBar)
            navigationBarColor(R.color.white)
            init()
        }

        // Absent extras become empty strings, and these are still sent in the request.
        trainingclassid = intent.getStringExtra("trainingclassid")?: ""
        handoutid = intent.getStringExtra("handoutid")?: ""
        name = intent.getStringExtra("name")?: ""
        binding.includeBlueHead.tvHeadTitle.text = name
        // The adapter must exist before the request is made, because the observer calls
        // notifyDataSetChanged on it.
        initRecycler()
        getListData()
    }

    private fun getListData() {
        // The handout id is sent both as its own argument and inside the parameter map.
        val map = hashMapOf("handoutid" to handoutid)
        mViewModel.getLessonDetail(trainingclassid, handoutid, map)
    }

    override fun createObserver() {
        mViewModel.mLessonDetail.observe(this) {
            if (it is ViewState.Success) {
                val data = it.data
                // A UserBean result whose otherDeviceLogin is 1 opens the login screen.
                if (data is UserBean) {
                    if (data.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }

                val lessonData = data as CourseListDataBean

                // A null or empty url list hides the recycler and shows the empty layout; any url
                // at all shows the list instead.
                val isEmpty = lessonData.url.isNullOrEmpty()
                if (!isEmpty) {
                    binding.recyclerView.visible()
                    emptyBinding.llEmptyData.gone()

                    mList.clear()
                    mList.addAll(lessonData.url)

                    mAdapter.notifyDataSetChanged()
                } else {
                    binding.recyclerView.gone()
                    emptyBinding.llEmptyData.visible()
                }

            } else if (it is ViewState.Empty) {

            } else if (it is ViewState.Fail) {
                // The Empty state changes nothing, and Fail and Error only toast a message while
                // the current view stays as it is.
                toast(it.data.message)
            } else if (it is ViewState.Error) {
                toast(it.error.errorMsg)
            } else if (it is ViewState.TokenError) {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = PlayHandoutAdapter(this,mList)
        binding.recyclerView.adapter = mAdapter
    }
}
