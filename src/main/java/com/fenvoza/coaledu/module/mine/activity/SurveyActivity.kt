/*
 * Shows one survey, or vote, for a course or a special column, using the ids and a status string
 * passed in the Intent. The status picks one of two requests. The options request gives an
 * editable survey. The detail request gives one that has already been answered. Both responses
 * refill the shared mList, which SurveyDetailAdapter displays, while a third observer handles the
 * submit result. On submit, the selections and answers stored on the VoteSubject objects in mList
 * become request parameters. When the server returns status 1, the screen posts
 * UPDATE_SURVEY_STATUS and closes.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.VoteSubject
import com.fenvoza.coaledu.databinding.ActivitySurveyDetailBinding
import com.fenvoza.coaledu.module.mine.adapter.SurveyDetailAdapter
import com.fenvoza.coaledu.utils.DateUtil
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.EventBus

//调查问卷界面
class SurveyActivity : BaseVMActivity<MineVModel>() {
    private lateinit var binding: ActivitySurveyDetailBinding
    override fun getLayoutId() = R.layout.activity_survey_detail
    /**
     * When isSpecial is true, this value is sent under the key specialID instead of classID.
     */
    private var classID: String = ""//课程id
    private var vid: String = ""//vid
    private var status: String = ""//状态
    var isSpecial = false//是否为专栏试卷【true是false不是】
    private val mList = ArrayList<VoteSubject>()
    private lateinit var mAdapter: SurveyDetailAdapter

    override fun initView() {
        // Binds to the view already inflated from getLayoutId instead of inflating a new one, so
        // the layout root must be the first child of android.R.id.content.
        binding = ActivitySurveyDetailBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar).navigationBarColor(R.color.white).init()
        binding.includeBlueHead.tvHeadTitle.text = "调查问卷"
        // Missing extras fall back to "" or false. An empty status matches no branch of the when
        // below, so no request is made and tvSubmit keeps the visibility set in the layout.
        classID = intent.getStringExtra("classID") ?: ""
        vid = intent.getStringExtra("vid") ?: ""
        status = intent.getStringExtra("status") ?: ""
        isSpecial = intent.getBooleanExtra("isSpecial", false)
        // Must run before any request, because every observer calls notifyDataSetChanged on the
        // lateinit mAdapter.
        initRecycler()
        // Only "未投票" shows the submit button. "未开始" loads the same options read-only, and "已投票"
        // loads the submitted detail.
        when (status) {
            "未投票" -> {
                getSurveyOption()
                binding.tvSubmit.visible()
            }
            "未开始" -> {
                getSurveyOption()
                binding.tvSubmit.gone()
            }
            "已投票" -> {
                getSurveyDetail()
                binding.tvSubmit.gone()
            }
        }
    }

    override fun createObserver() {
        mViewModel.mSurveyOption.observe(this) { result ->
            when (result) {
                is ViewState.Success -> {//成功
                    // The otherDeviceLogin check only starts the login redirect; the rest of this
                    // branch still fills the screen.
                    if (result.data is UserBean) {
                        if (result.data.otherDeviceLogin == 1) {//是否被挤下线
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = result.data
                    binding.tvTitle.text = data.title
                    // The list is refilled in place, not replaced, because the adapter holds a
                    // reference to this same mList.
                    mList.clear()
                    mList.addAll(data.voteSubject)
                    mAdapter.notifyDataSetChanged()

                    //判断时间是否有效
                    val time = DateUtil.getNow()
                    // The submit button stays visible only when compareDate(now, endTime) returns
                    // -1. Any other result hides it, which changes nothing in the "未开始" case,
                    // where it is already gone.
                    if (-1 != DateUtil.compareDate(time, data.endTime)) {
                        binding.tvSubmit.gone()
                    }
                }
                is ViewState.Fail -> {
                    toast(result.data.message)//失败
                }
                is ViewState.Error -> {
                    toast(result.error.errorMsg)//错误
                }
                is ViewState.TokenError -> {
                    toast(result.message)//token失效
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        //详情
        mViewModel.mSurveyDetail.observe(this) { result ->
            when (result) {
                is ViewState.Success -> {//成功
                    if (result.data is UserBean) {
                        if (result.data.otherDeviceLogin == 1) {//是否被挤下线
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    // Unlike the options observer, this one makes no end-time check, since the
                    // "已投票" branch has already hidden submit.
                    val data = result.data
                    binding.tvTitle.text = data.title
                    mList.clear()
                    mList.addAll(data.voteSubject)
                    mAdapter.notifyDataSetChanged()
                }
                is ViewState.Fail -> {
                    toast(result.data.message)//失败
                }
                is ViewState.Error -> {
                    toast(result.error.errorMsg)//错误
                }
                is ViewState.TokenError -> {
                    toast(result.message)//token失效
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        //提交
        mViewModel.mUserInfo.observe(this) { result ->
            when (result) {
                is ViewState.Success -> {//成功
                    if (result.data is UserBean) {
                        if (result.data.otherDeviceLogin == 1) {//是否被挤下线
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = result.data
                    // The server message is toasted for every status, not only for failures.
                    toast(data.message)
                    // Only status 1 posts UPDATE_SURVEY_STATUS and closes the screen. Any other
                    // status just shows the message.
                    if (data.status == 1) {//成功
                        EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_SURVEY_STATUS))
                        finish()
                    }

                }
                is ViewState.Fail -> {
                    toast(result.data.message)//失败
                }
                is ViewState.Error -> {
                    toast(result.error.errorMsg)//错误
                }
                is ViewState.TokenError -> {
                    toast(result.message)//token失效
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        // The adapter receives mList by reference. getSubmitSurvey reads isSelect and result from
        // these same VoteSubject objects, so whatever is set on them through the list is what gets
        // submitted.
        mAdapter = SurveyDetailAdapter(this, mList)
        binding.recyclerView.adapter = mAdapter
    }

    //问卷详情
    private fun getSurveyDetail() {
        // isSpecial only changes the key for classID. vid is sent twice, as vid and as voteID, in
        // all three request builders.
        val params = if (!isSpecial) {
            hashMapOf("classID" to classID, "vid" to vid, "voteID" to vid)
        } else {
            hashMapOf("specialID" to classID, "vid" to vid, "voteID" to vid)
        }
        mViewModel.getSurveyDetail(params)
    }

    //获取问卷选项
    private fun getSurveyOption() {
        val params = if (!isSpecial) {
            hashMapOf("classID" to classID, "vid" to vid, "voteID" to vid)
        } else {
            hashMapOf("specialID" to classID, "vid" to vid, "voteID" to vid)
        }
        mViewModel.getSurveyOption(params)
    }

    //提交问卷
    private fun getSubmitSurvey() {
        val params = if (!isSpecial) {
            hashMapOf("classID" to classID, "vid" to vid, "voteID" to vid)
        } else {
            hashMapOf("specialID" to classID, "vid" to vid, "voteID" to vid)
        }
        //1、多选/单选
        //2、主观题
        subjects@ for (subject in mList) {
            // For "S" and "D" subjects, the selected item IDs are joined with commas. With items 3
            // and 7 selected, values builds ",3,7", and substring(1) leaves "3,7". With nothing
            // selected, the value is "".
            if (subject.type == "S" || subject.type == "D") {//选择题：选中项id以逗号拼接
                var values = ""
                for (itemData in subject.voteItem) {
                    if (itemData.isSelect) {
                        values = (values + "," + itemData.ID)
                    }
                }
                if (values.isEmpty()) {
                    params["Subject_" + subject.ID] = ""
                } else {
                    params["Subject_" + subject.ID] = values.substring(1, values.length)
                }
                continue@subjects
            }
            // For other types, every voteItem writes Subject_<ID> with the same result, or "" when
            // result is null. So Write_Subject_<ID> ends up holding the last item's ID. A subject
            // with no voteItem adds neither key.
            for (itemData in subject.voteItem) {
                if (subject.result == null) {
                    params["Subject_" + subject.ID] = ""
                } else {
                    params["Subject_" + subject.ID] = subject.result
                }
                params["Write_Subject_" + subject.ID] = itemData.ID.toString()
            }
        }
        // vid is passed on its own here and also stays inside params.
        mViewModel.getSurveySubmit(vid, params)
    }

    /**
     * Wires the header back button to finish and tvSubmit to getSubmitSurvey. When submit is gone
     * it cannot be tapped, so no request is sent.
     */
    override fun onClick() {
        //返回
        binding.includeBlueHead.llLeftBack.click { finish() }
        //提交
        binding.tvSubmit.click { getSubmitSurvey() }
    }

}
