/*
 * Shows the result of a finished exam: the score, wrong-answer count, correct percentage, time
 * taken and a pass/fail label, with the user's avatar and names from SPUtils. When the intent has
 * no "from" extra, the figures come straight from intent extras. Otherwise, initView asks
 * ExamVModel for the record, and createObserver fills the same views when paperinit emits Success.
 * The id, examID and goodsType kept here are forwarded to QuestionActivity for answer review.
 * Destroying the screen posts PAPER_SUBMIT_COMPLETE on EventBus.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.PaperBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.databinding.ActivityAnswerResultBinding
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.main.activity.MainActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventPost
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.EventBus

class AnswerResultActivity : BaseVMActivity<ExamVModel>() {


    /**
     * Null or empty means the result arrived as extras; any other value switches initView to the
     * server request.
     */
    var from: String? = null
    /**
     * Assigned only in the extras branch, so it stays null when the result is loaded from the
     * server.
     */
    var examID: String? = null

    /**
     * Defaults to an empty string, so the request and the review intent never receive null.
     */
    var id: String = ""
    var goodsType: String = ""

    private lateinit var binding: ActivityAnswerResultBinding

    override fun getLayoutId(): Int = R.layout.activity_answer_result


    override fun initView() {
        binding = ActivityAnswerResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarView(binding.statusBar).navigationBarColor(R.color.white)
            .statusBarDarkFont(false, 0.2f).init()

        from = intent.getStringExtra("from")
        id = intent.getStringExtra("id") ?: ""
        goodsType = intent.getStringExtra("goodsType") ?: ""
        if (from.isNullOrEmpty()) {
            val mark = intent.getStringExtra("mark")
            val answerWrongCount = intent.getStringExtra("answerWrongCount")
            val result = intent.getStringExtra("result")
            val correctPercent = intent.getStringExtra("correctPercent")
            val anwerTime = intent.getStringExtra("anwerTime")
            examID = intent.getStringExtra("examID")

            // The extras are shown as given, with no number formatting; only the 分 suffix is added
            // to the score.
            binding.tvMark.text = mark + "分"
            binding.tvFalseNum.text = answerWrongCount.toString()
            binding.tvCorrect.text = correctPercent
            binding.tvTime.text = anwerTime

            // Only the exact string "Y" counts as a pass; any other value, including a missing
            // extra, shows 不及格 in red.
            if (result == "Y") {
                binding.tvResult.text = "及格"
            } else {
                binding.tvResult.text = "不及格"
                binding.tvResult.textColor(R.color.c_F13232)
            }
        } else {
            // No result passed in: load it from the server
            val params = hashMapOf<String, String>()
            // These three "Y" flags ask the server to include the correct answers, the answer
            // result and the answer record.
            params["correctAnswer"] = "Y"
            params["answerResult"] = "Y"
            params["answerRecord"] = "Y"
            // Only "PAPER" uses getPaperinit; every other goodsType, including the empty default,
            // goes to getRuleinit.
            if (goodsType == "PAPER") {
                mViewModel.getPaperinit(params, id)
            } else {
                mViewModel.getRuleinit(params, id)
            }
        }

        // The profile header is filled from SPUtils in both branches, with default_avatar as the
        // placeholder.
        binding.ivAvatar.loadWithHolder(SPUtils.avatar, R.mipmap.default_avatar)
        binding.tvName.text = SPUtils.userName;
        binding.tvFullName.text = SPUtils.realName;

    }

    override fun onClick() {
        binding.ivBack.click {
            finish()
        }
        binding.ivBackHome.click {
            // GO_TO_HOME is posted before MainActivity starts; this screen is not finished here.
            eventPost(BaseEvent(EventCode.GO_TO_HOME))

            startActivity(Intent(this, MainActivity::class.java))
        }
        binding.ivWatchAnswer.click {
            // Answer review needs a logged-in user; otherwise only LoginActivity is opened.
            if (SPUtils.userLogined) {
                val intent = Intent(
                    this,
                    QuestionActivity::class.java
                )
                // The intent passes the same id, examID and goodsType this screen holds, plus
                // isShowAnswer = true; the bundle from toBundle is force-unwrapped.
                intent.putExtras(
                    arrayOf<Pair<String, Any?>>(
                        "id" to id,
                        "examID" to examID,
                        "goodsType" to goodsType,
                        "isShowAnswer" to true
                    ).toBundle()!!
                )
                startActivity(intent)
            } else {
                startActivity(
                    Intent(
                        this, LoginActivity::class.java
                    )
                )
            }
        }
    }

    override fun createObserver() {
        mViewModel.paperinit.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    // Success data may be a UserBean rather than a PaperBean; otherDeviceLogin ==
                    // 1 sends the user to login and skips the view update.
                    val result: Any? = state.data
                    if (result is UserBean && result.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                        return@observe
                    }
                    // Apart from the UserBean check, the cast is unchecked, so a payload of any
                    // other type throws ClassCastException here.
                    val data = result as PaperBean
                    binding.tvMark.text = data.answerResult.mark + "分"
                    binding.tvFalseNum.text = data.answerResult.answerWrongCount.toString()
                    binding.tvCorrect.text = data.answerResult.correctPercent
                    binding.tvTime.text = data.answerResult.anwerTime

                    // This uses the same pass rule as the extras branch: only "Y" passes, and
                    // anything else turns the label red.
                    if (data.answerResult.result == "Y") {
                        binding.tvResult.text = "及格"
                    } else {
                        binding.tvResult.text = "不及格"
                        binding.tvResult.textColor(R.color.c_F13232)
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
                    // On a token error, the message is shown first and then the user is routed to
                    // login.
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        // This is posted on every destroy, including configuration-change recreation, before the
        // base class tears down.
        EventBus.getDefault().post(BaseEvent(EventCode.PAPER_SUBMIT_COMPLETE))
        super.onDestroy()
    }


}
