/*
 * Shows the result of one brush session and lets the user view details or start again. initView
 * reads the brush id from the launching intent, and every onResume asks the view model for that
 * id's result. The observer stores each successful result and fills the screen from it. The detail
 * button forwards the id and the stored result, and the restart button opens a mode popup that
 * launches the question screen and closes this one.
 */
package com.fenvoza.coaledu.module.brush.activity

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.brush.BrushSubmitResultBean
import com.fenvoza.coaledu.databinding.ActivityBrushResultBinding
import com.fenvoza.coaledu.viewmodel.BrushVModel
import com.fenvoza.coaledu.widget.pop.CenterBrushModelPop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class BrushResultActivity : BaseVMActivity<BrushVModel>() {

    private lateinit var binding: ActivityBrushResultBinding

    override fun getLayoutId() = R.layout.activity_brush_result

    /**
     * Stays an empty string when the launching intent has no BRUSH_ID extra; that empty value is
     * still sent to the request.
     */
    private var brushId = "" //刷题id

    /**
     * Null until the first Success arrives, so tapping the detail button before then does nothing.
     */
    private var nowResultBean: BrushSubmitResultBean? = null

    companion object {
        val BRUSH_ID = "brush_id"
    }

    override fun initView() {
        binding = ActivityBrushResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        brushId = intent.getStringExtra(BRUSH_ID) ?: ""

    }

    override fun onResume() {
        // The result is re-requested on every resume, so coming back from another screen reloads
        // the figures.
        requestData()
        super.onResume()
    }

    private fun requestData() {
        mViewModel.brushResult(brushId)
    }

    override fun createObserver() {
        mViewModel.brushResult.observe(this, { result ->
            when (result) {
                is ViewState.Success -> {
                    if (result.data is UserBean) {
                        val needToLogin = result.data as UserBean
                        // Only a value of 1 sends the user to the login screen.
                        if (needToLogin.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val resultBean = result.data as BrushSubmitResultBean
                    // Kept so the detail button can pass the same result on without requesting it
                    // again.
                    nowResultBean = resultBean
                    loadView(resultBean)

                }
                is ViewState.Empty -> {


                }
                is ViewState.Fail -> {
                    // A Fail carries a server message, while an Error carries its own errorMsg;
                    // both are only shown as a toast.
                    toast(result.data.message)
                }
                is ViewState.Error -> {
                    toast(result.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(result.message)
                    // After the toast, the user is sent to the login screen.
                    ActivityManager.getInstance().toLogin()
                }
            }
        })
    }

    private fun loadView(resultBean: BrushSubmitResultBean) {
        // Each null field falls back to a fixed default, for example a null accuracy shows "0.00%"
        // and a null count shows "0".
        binding.txtRate.text = resultBean.accuracy ?: "0.00%"
        binding.txtTotalCount.text = resultBean.totalQuestionCount ?: "0"
        binding.txtNoAnswerCount.text = resultBean.noAnswerQuestionCount ?: "0"
        binding.txtRightCount.text = resultBean.answerRightCount ?: "0"
        binding.txtErrorCount.text = resultBean.answerWrongCount ?: "0"
        binding.txtAnsweredCount.text = resultBean.answerQuestionCount ?: "0"
        // A null endTime leaves just the 提交 suffix with no time in front.
        binding.txtTime.text = "${resultBean.endTime ?: ""} 提交"
        // The restart button and divider are shown only when noFinishBrushID is null, empty or
        // "0". For example, "12" hides both.
        if (resultBean.noFinishBrushID.isNullOrEmpty() || resultBean.noFinishBrushID == "0") {
            //没有未完成的刷题,显示重新开始
            binding.btnRestart.visible()
            binding.divider.visible()
        } else {
            binding.divider.gone()
            binding.btnRestart.gone()
        }

    }

    override fun onClick() {
        binding.ivBack.click {
            finish()
        }
        binding.btnDetail.click {
            // Inside apply, this@apply is the result bean, so brushId must be qualified with the
            // activity.
            nowResultBean?.apply {
                Intent(this@BrushResultActivity, BrushDetailActivity::class.java).run {
                    putExtras(arrayOf(
                        BrushDetailActivity.BRUSH_ID to this@BrushResultActivity.brushId,
                        BrushDetailActivity.BRUSH_RESULT_BEAN to this@apply
                    ).toBundle()!!)
                    startActivity(this)
                }
            }
        }

        binding.btnRestart.click {
            //选择刷题模式
            XPopup.Builder(this).asCustom(CenterBrushModelPop(this).apply {
                listener {
                    modelChoose {
                        // Mode 0 maps to BRUSH_TYPE "0" and any other mode maps to "1". Both
                        // branches finish this screen after starting the question screen.
                        if (it == 0) {
                            val intent = Intent(this@BrushResultActivity, BrushQuestionActivity::class.java)
                            intent.putExtras(arrayOf(BrushQuestionActivity.BRUSH_TYPE to "0").toBundle()!!)
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(this@BrushResultActivity, BrushQuestionActivity::class.java)
                            intent.putExtras(arrayOf(BrushQuestionActivity.BRUSH_TYPE to "1").toBundle()!!)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            })
                .show()
        }
    }
}
