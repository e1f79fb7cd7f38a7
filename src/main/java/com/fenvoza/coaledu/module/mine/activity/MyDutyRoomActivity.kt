/*
 * Shows the user's duty room. A header holds the duty period, the title and a horizontal row of
 * doctors, above a paged vertical list of duty entries with pull-to-refresh and load-more.
 * initView binds the layout, requests the room detail and the first page of duties, and the two
 * observers in createObserver copy results into the lists the adapters hold. pageIndex is shared
 * between the refresh listeners and the list observer, which reads it to choose between replacing
 * and appending. On a token error, either observer returns the user to login.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.DutyRoomDetailBean
import com.fenvoza.coaledu.bean.SimpleDutyBean
import com.fenvoza.coaledu.bean.SimpleDutyListBean
import com.fenvoza.coaledu.bean.SkillDoctorBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMyDutyRoomBinding
import com.fenvoza.coaledu.module.doctor.adapter.DutyDoctorAdapter
import com.fenvoza.coaledu.module.mine.adapter.DutyListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.horizontal
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.net.state.ViewState

class MyDutyRoomActivity : BaseVMActivity<MineVModel>() {


    private lateinit var binding:ActivityMyDutyRoomBinding

    private lateinit var dutyAdapter: DutyListAdapter
    private lateinit var doctorAdapter: DutyDoctorAdapter

    /**
     * Zero-based page number sent with each list request. Refresh resets it to 0, load-more
     * increments it, and a failed load decrements it so the next attempt asks for the same page
     * again.
     */
    var pageIndex = 0
    var pageSize = 20

    /**
     * Both adapters hold these same list instances, so their content changes only through
     * clear/addAll followed by a notify, never by reassigning the fields.
     */
    private var mDoctorArray = ArrayList<SkillDoctorBean>()
    private var dutyArray = ArrayList<SimpleDutyBean>()

    override fun initView() {

        // Binds to the first child of the content frame, which must be the inflated
        // activity_my_duty_room layout; every other binding access depends on this running first.
        binding = ActivityMyDutyRoomBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))

        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .init()

        binding.includeBlueHead.tvHeadTitle.text = "我的值班室"

        mViewModel.skillDutyRoomDetail()

        initRecycle()
        getListData()
    }

    private fun getListData() {
        // Page values go as strings; for example, the third page is sent as pageIndex "2" with
        // pageSize "20".
        val params = hashMapOf<String,String>(
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )

        mViewModel.skillMyDutyList(params)
    }

    private fun initRecycle() {

        binding.rvDoctor?.apply {

            doctorAdapter = DutyDoctorAdapter(this@MyDutyRoomActivity,mDoctorArray)
            horizontal().adapter = doctorAdapter

        }

        binding.recycle?.apply {

            dutyAdapter = DutyListAdapter(this@MyDutyRoomActivity,dutyArray)
            vertical().adapter = dutyAdapter
        }

        binding.refreshLayout?.setOnRefreshListener {
            // Restarting at page 0 makes the observer replace the list instead of appending to it.
            pageIndex = 0
            getListData()
        }

        binding.refreshLayout?.setOnLoadMoreListener {
            pageIndex++
            getListData()
        }

    }

    override fun createObserver() {

        mViewModel.mSkillDutyListResult.observe(this, Observer {
            when(it){
                is ViewState.Success -> {

                    // account logged in on another device: back to login
                    if(it.data is UserBean && (it.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance()
                            .toLogin()
                    }

                    val bean = it.data as SimpleDutyListBean

                    // An empty first page clears the old entries so stale rows disappear; an empty
                    // page of any number also turns off further load-more.
                    if(bean.data.isNullOrEmpty()){
                        if(pageIndex == 0){
                            dutyArray.clear()
                            dutyAdapter?.notifyDataSetChanged()
                            binding?.refreshLayout?.finishRefresh()
                        }
                        binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }else {
                        // Page 0 replaces the list and ends the refresh spinner; later pages
                        // append and end the load-more spinner.
                        if(pageIndex == 0){
                            dutyArray.clear()
                            dutyArray.addAll(bean.data)
                            dutyAdapter?.notifyDataSetChanged()
                            binding?.refreshLayout?.finishRefresh()
                        }else {
                            dutyArray.addAll(bean.data)
                            dutyAdapter?.notifyDataSetChanged()
                            binding?.refreshLayout?.finishLoadMore()
                        }

                        // A page shorter than pageSize marks the end of data. For example, 13
                        // items with a page size of 20 disable load-more, while a full 20
                        // re-enable it after an earlier end.
                        if(bean.data.size < pageSize){
                            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                        }else {
                            binding?.refreshLayout?.setNoMoreData(false)
                        }
                    }

                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                    // Rolling back the page means the next load-more asks for the same page again;
                    // both finish calls then stop whichever indicator is running.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                }
                is ViewState.Error ->{
                    toast(it.error.errorMsg)
                    // Same rollback and indicator handling as a failed response, applied to a
                    // request error.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance()
                        .toLogin()
                }
                else -> {
                }
            }
        })

        mViewModel.skillDoctorDetailResult.observe(this, Observer {
            when(it){
                is ViewState.Success -> {

                    // account logged in on another device: back to login
                    if(it.data is UserBean && (it.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance()
                            .toLogin()
                    }

                    // The room detail fills only the header and the doctor row, and never touches
                    // pageIndex or the duty list.
                    val bean = it.data as DutyRoomDetailBean
                    loadView(bean)

                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error ->{
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance()
                        .toLogin()
                }
                else -> {
                }
            }
        })
    }

    private fun loadView(bean: DutyRoomDetailBean) {

        // The period is shown as start and end joined by " 至 ", for example "08:00 至 20:00".
        binding.txtDutyTime.text = bean.startTime +" 至 "+ bean.endTime

        // Replaces the doctor row in place, because doctorAdapter holds this same list.
        mDoctorArray.clear()
        mDoctorArray.addAll(bean.masters)
        doctorAdapter.notifyDataSetChanged()

        binding.textDutyName.text = bean.title

    }

    override fun onClick() {

        // The back arrow in the blue header closes this screen.
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_duty_room
    }
}
