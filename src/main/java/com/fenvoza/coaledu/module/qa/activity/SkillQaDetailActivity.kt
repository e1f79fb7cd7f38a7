/*
 * Shows one skill Q&A question with its attachments and replies, and lets the user reply, like or
 * accept a reply, or go ask a question. `initView` reads the question id from the intent, asks the
 * view model for the detail and a read mark, and then builds both lists. Each observer in
 * `createObserver` turns a `ViewState` into toasts, a login redirect or a fresh `requestData`.
 * Every successful detail result runs `loadView`, which refills `replyArray` and `attachArray` in
 * place, the lists the adapters were built with. `loadView` needs the adapters that `initRecycle`
 * creates.
 */
package com.fenvoza.coaledu.module.qa.activity

import android.annotation.SuppressLint
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.AttachmentBean
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.ReplyInfoBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.request.QaReplyRequestBean
import com.fenvoza.coaledu.databinding.ActivitySkillQaDetailBinding
import com.fenvoza.coaledu.module.doctor.activity.SkillOnlineAskActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.qa.adapter.QaDetailPicListAdapter
import com.fenvoza.coaledu.module.qa.adapter.QaDetailReplyListAdapter
import com.fenvoza.coaledu.utils.CharUtil
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.QaVModel
import com.fenvoza.coaledu.widget.pop.BottomQaReplyPopup
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawLeft
import com.fenvoza.module.ext.eventPost
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

/**
 * Like, reply and accept calls use `detailBean?.ID`, not `qId`, so they send an empty id until a
 * detail result has arrived.
 */
class SkillQaDetailActivity : BaseVMActivity<QaVModel>() {
    /**
     * `getLayoutId` returns this resource, while `initView` also inflates the same layout through
     * view binding and sets it as the content view.
     */
    private val layoutId = R.layout.activity_skill_qa_detail
    private lateinit var binding: ActivitySkillQaDetailBinding

    //问题详情
    var detailBean: QaReplyBean? = null
    /**
     * Filled once from the intent extra "id", or left empty when that extra is missing; both the
     * detail and the read requests send it.
     */
    var qId: String = ""
    private lateinit var replyAdapter: QaDetailReplyListAdapter
    private lateinit var attachAdapter: QaDetailPicListAdapter
    /**
     * Handed to `QaDetailReplyListAdapter` in `initRecycle`, and then cleared and refilled by
     * `loadView` before `notifyDataSetChanged`, so the list object itself is never replaced.
     */
    var replyArray: MutableList<ReplyInfoBean> = mutableListOf()
    /**
     * Shared with `QaDetailPicListAdapter` in the same way as `replyArray`.
     */
    var attachArray: MutableList<AttachmentBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        binding = ActivitySkillQaDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        // A missing extra gives an empty id rather than null, so `requestData` always has a string
        // to send.
        qId = intent.getStringExtra("id") ?: ""
        requestData()
        initRecycle()
    }

    /**
     * This is called again after each successful like, reply or accept. So the read mark is sent
     * again on every refresh, and SKILL_QA_READ can be posted more than once.
     */
    private fun requestData() {
        //问题详情
        mViewModel.skillQaDetail(qId)
        //更新已读
        mViewModel.skillQaRead(qId)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // All five observers share one shape: Success acts on the payload, Empty does nothing,
        // Fail and Error only toast, and TokenError toasts and then opens login.
        mViewModel.skillQaDetailResult.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    //问题详情

                    if (state.data is UserBean) {
                        // A `UserBean` payload flagged with `otherDeviceLogin == 1` opens login,
                        // but the branch does not return, so the code after it still runs.
                        if ((state.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }

                    // Every detail success replaces the whole bean and redraws the screen from it.
                    detailBean = state.data
                    loadView()
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    // A token error shows its message and then opens login.
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }

            }

        }

        mViewModel.skillReplyLikeResult.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {

                    if (state.data is UserBean) {
                        if ((state.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }

                    // The server message is toasted whatever the status is; only status "1" counts
                    // as success and triggers a refresh.
                    val baseBean = state.data
                    toast(baseBean.message)
                    if ("1" == baseBean.status) {
                        // Reloading the detail brings the new like state and counts into the reply
                        // list.
                        requestData()

                        // SKILL_QA_ZAN is posted only after a successful like or unlike.
                        eventPost(BaseEvent(EventCode.SKILL_QA_ZAN))
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }

            }

        }

        mViewModel.skillReplyResult.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {

                    if (state.data is UserBean) {
                        if ((state.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }

                    // A reply result toasts and refreshes on status "1", but posts no event.
                    val baseBean = state.data
                    toast(baseBean.message)
                    if ("1" == baseBean.status) {
                        requestData()

                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }

            }

        }

        mViewModel.skillReplyAcceptResult.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {

                    if (state.data is UserBean) {
                        if ((state.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }

                    // On status "1" an accept refreshes the detail, so `loadView` hides `lAnswer`
                    // and tells the adapter that a reply is accepted.
                    val baseBean = state.data
                    toast(baseBean.message)
                    if ("1" == baseBean.status) {
                        requestData()

                        // SKILL_QA_UPDATE is posted only after a successful accept.
                        eventPost(BaseEvent(EventCode.SKILL_QA_UPDATE))
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }

            }

        }

        mViewModel.skillReadResult.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {

                    if (state.data is UserBean) {
                        if ((state.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }

                    // The read mark is sent by every `requestData` call, so this observer can fire
                    // again after each like, reply or accept.
                    val baseBean = state.data
                    // This result shows no toast on success, unlike the other actions. Only a
                    // status of "1" posts SKILL_QA_READ.
                    if ("1" == baseBean.status) {
                        eventPost(BaseEvent(EventCode.SKILL_QA_READ))
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }

            }

        }
    }


    private fun loadView() {
        // Does nothing while no detail result has arrived.
        if (detailBean != null) {
            detailBean?.let {
                // The "1" flag drives the background here, the button style below, the adapter's
                // owner mode and the button action in `onClick`.
                val isOwnerProblem = "1" == it.isOwnerProblem
                if (isOwnerProblem) {
                    binding.fRootBg.setBackgroundResource(R.drawable.gradient_skill_qa_bg_owner)
                } else {
                    binding.fRootBg.setBackgroundResource(R.drawable.gradient_skill_qa_bg_other)
                }

                val acceptedReplyID = it.acceptedReplyID
                // A null, empty or "0" id means no reply is accepted. In that case the owner gets
                // the ask style and everyone else the answer style. Once any reply is accepted,
                // the button is hidden for everyone.
                if (acceptedReplyID.isNullOrEmpty() || acceptedReplyID == "0") {
                    if ("1" == it.isOwnerProblem) {
                        binding.txtAnswer.text = "去提问"
                        binding.txtAnswer.drawLeft(R.mipmap.ico_skill_qa_ask)
                        binding.lAnswer.setBackgroundResource(R.drawable.gradient_skill_qa_ask_bg)
                        binding.txtAnswerDes.text = "咨询值班大师"
                    } else {
                        binding.txtAnswer.text = "我来答"
                        binding.txtAnswer.drawLeft(R.mipmap.ico_skill_qa_answer)
                        binding.lAnswer.setBackgroundResource(R.drawable.gradient_skill_qa_answer_bg)

                        binding.txtAnswerDes.text = "我知道这个问题"
                    }
                    binding.lAnswer.visible()
                } else {
                    binding.lAnswer.gone()
                }

                // HTML tags are stripped from the question body before it is shown. The read and
                // reply counts fall back to "0" when null.
                binding.txtQaTitle.text = it.title
                //问题内容  清空富文本标签
                binding.txtQaContent.text = (CommonUtil.delHTMLTag(it.replyContent))
                //问题发布人姓名
                binding.txtUserName.text = (it.replyRealName)
                //问题浏览量
                binding.txtViewCount.text = it.readCount ?: "0"
                //问题回答总数
                binding.txtReplyCount.text = it.replyCount ?: "0"

                //问题发布人头像
                binding.ivUserLogo.loadCircleWithHolder(it.replyAvatar, R.mipmap.default_avatar)

                //加载图片列表数据
                if (it.attachments.orEmpty().isEmpty()) {
                    // Null attachments are treated like an empty list, and the picture list is
                    // hidden.
                    binding.recyclePic.gone()
                } else {
                    binding.recyclePic.visible()
                    attachArray.clear()
                    // The `?:` fallback keeps `addAll` safe even though the branch above already
                    // checked for an empty list.
                    attachArray.addAll(it.attachments ?: mutableListOf())
                    attachAdapter.notifyDataSetChanged()
                }

                //加载回答列表数据
                if (it.replyCount.isNullOrEmpty()) {
                    // A null or empty `replyCount` shows zero answers and the empty view without
                    // touching `replyArray`.
                    binding.txtAnswerCount.text = "0条回答"
                    binding.rlEmpty.visible()
                    binding.recycleAnswer.gone()
                } else {
                    // Replies are merged in a fixed order: accepted first, then master, then
                    // student. For example, 1 accepted, 2 master and 3 student replies give six
                    // rows, with the accepted one on top.
                    replyArray.clear()
                    replyArray.addAll(it.acceptReplyInfo ?: mutableListOf())
                    replyArray.addAll(it.masterReplyInfo ?: mutableListOf())
                    replyArray.addAll(it.studentReplyInfo ?: mutableListOf())
                    // The owner mode and the accepted flag are set before `notifyDataSetChanged`,
                    // so the rebound rows use the current values.
                    replyAdapter.setOwnerModel("1" == it.isOwnerProblem)
                    val acceptedId = it.acceptedReplyID ?: ""
                    // An empty or "0" id means no reply is accepted, as for lAnswer above.
                    replyAdapter.acceptReply(acceptedId.isNotEmpty() && acceptedId != "0")
                    replyAdapter.notifyDataSetChanged()
                    // The count label uses the merged list size, not `replyCount`. So 1 + 2 + 3
                    // merged replies show "6条回答" even if the server reports a different count.
                    if (replyArray.size > 0) {
                        binding.rlEmpty.gone()
                        binding.recycleAnswer.visible()
                        binding.txtAnswerCount.text = (replyArray.size.toString() + "条回答")
                    } else {
                        // If `replyCount` is set but all three lists are null or empty, the empty
                        // view is shown and the label repeats the server count, for example
                        // "4条回答".
                        binding.rlEmpty.visible()
                        binding.recycleAnswer.gone()
                        binding.txtAnswerCount.text =
                            (it.replyCount + "条回答")
                    }
                }
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecycle() {
        //图片列表
        binding.recyclePic.apply {
            // The adapter receives `attachArray` itself, which is why `loadView` can refill that
            // list and notify.
            attachAdapter = QaDetailPicListAdapter(this@SkillQaDetailActivity, attachArray)
            vertical(5).adapter = attachAdapter
        }
        //回答列表
        binding.recycleAnswer.apply {
            replyAdapter = QaDetailReplyListAdapter(this@SkillQaDetailActivity, replyArray)
            // The adapter's click listener is set up with the `accept` and `zan` callbacks, each
            // of which is first gated by `toNextPageNeedLogin`.
            replyAdapter.listener {
                //采纳
                accept { item, _ ->
                    this@SkillQaDetailActivity.toNextPageNeedLogin {
                        //如果已采纳 则不能再采纳
                        val split = "1" != (item.isAccepted ?: "0")
                        // Only a reply whose `isAccepted` is not "1" sends an accept request, and
                        // null counts as "0". Tapping accept on an already accepted reply does
                        // nothing.
                        if (split) {
                            mViewModel.skillQaReplyAccept(
                                 detailBean?.ID?:"",
                                 item.replyID?:""
                            )
                        }
                    }
                }
                //点赞
                zan { item, _ ->

                    toNextPageNeedLogin {
                        // Works as a toggle: a reply with `isLike` "1" sends "0", and any other
                        // value, null included, sends "1".
                        val currentLiked = "1" == (item.isLike ?: "0")
                        if (currentLiked) {
                            mViewModel.skillQaReplyLike(
                                detailBean?.ID?:"",
                                item.replyID?:"",
                                "0"
                            )
                        } else {
                            mViewModel.skillQaReplyLike(
                                detailBean?.ID?:"",
                                item.replyID?:"",
                                "1"
                            )
                        }
                    }
                }
            }
            // The reply list gets a plain `vertical()` layout, unlike the picture list's
            // `vertical(5)`.
            vertical().adapter = replyAdapter
        }
    }

    /**
     * Only two views get click handlers: the answer/ask button and the back button.
     */
    override fun onClick() {
        //提问或回答
        binding.lAnswer.click {
            // Logged-out users are sent to `LoginActivity`, and nothing else runs.
            if (!SPUtils.getUserLogined()) {
                startActivity(Intent(this@SkillQaDetailActivity, LoginActivity::class.java))
                return@click
            }
            // Taps are ignored until the first detail result has arrived.
            if (detailBean != null) {
                // The owner of the question is sent to `SkillOnlineAskActivity` with no extras
                // instead of replying to their own question.
                if ("1" == detailBean?.isOwnerProblem) {
                    startActivity(Intent(this@SkillQaDetailActivity, SkillOnlineAskActivity::class.java))
                } else {
                    // Other users get a bottom reply popup, and the `onConfirm` callback receives
                    // the typed text.
                    val popup = BottomQaReplyPopup(this@SkillQaDetailActivity)
                    popup.setOnConfirmListener {
                        onConfirm { txt ->
                            if (txt.isNotEmpty()) {
                                // Empty text is dropped silently. Text that fails
                                // `CharUtil.checkCountName` shows the length-limit toast and is
                                // not sent. Otherwise the reply is posted with the platform tag
                                // "android".
                                if (!CharUtil.checkCountName(txt)) {
                                    toast(UIUtils.getString(R.string.comment_content_limit))
                                    return@onConfirm
                                }
                                //发布回答
                                mViewModel.skillQaReply(
                                    detailBean?.ID ?: "",
                                    QaReplyRequestBean(
                                        txt,
                                        "android"
                                    )
                                )
                            }
                        }
                    }

                    // The popup opens with the soft keyboard already raised.
                    XPopup.Builder(this@SkillQaDetailActivity)
                        .autoOpenSoftInput(true)
                        .asCustom(popup)
                        .show()
                }
            }
        }
        //返回
        binding.llLeftBack.click {
            // Closes this screen without posting any event.
            finish()
        }
    }
}
