/*
 * Shows the user's exam home screen. Name and avatar come from SPUtils, and points and answered
 * count are fetched from ExamVModel on every resume. Tile clicks open practice and exam screens,
 * but the daily-test tile first asks the view model whether daily practice is allowed. The two
 * LiveData observers registered in createObserver handle those results, sending the user to login
 * on a token error or when a returned UserBean has otherDeviceLogin set to 1.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.content.Intent
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMyExamBinding
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState

class MyExamActivity:BaseVMActivity<ExamVModel>() {

    private val layoutId= R.layout.activity_my_exam
    private lateinit var binding:ActivityMyExamBinding

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        // binding is lateinit, so any use of it before this assignment throws.
        binding=ActivityMyExamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
                .statusBarView(binding.statusBar)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(false, 0.2f)
                .init()

        binding.tvName.text= SPUtils.getUserName()
        binding.ivAvatar.loadCircleWithHolder(SPUtils.getAvatar(),R.mipmap.default_avatar)
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in initView refreshes points and count each time the user
        // returns from a practice or exam screen.
        mViewModel.myExamInfo()
    }

    override fun onClick() {
        binding.ivBack.click { finish() }

        binding.llSpecialPractice.click{
            startActivity(Intent(this, SpecialPracticeActivity::class.java))
        }

        binding.llFormalExam.click{
            startActivity(Intent(this, FormalPracticeActivity::class.java))
        }

        binding.tvPracticeOrder.click{
            startActivity(Intent(this, PracticeOrderActivity::class.java))
        }

        binding.lDailyTest.click { checkPractice() }

        binding.llSpecialExam.click{
            startActivity(Intent(this, SpecialExamActivity::class.java))
        }
    }


    override fun createObserver() {
        mViewModel.myExamInfo.observe(this, Observer {
            when(it){
                is ViewState.Success ->{
                    (it.data as? UserBean)?.let {
                        // After starting login, the branch still goes on to fill the text fields
                        // below.
                        if(it.otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }

                    // This it is the outer ViewState again; the UserBean it was shadowed only
                    // inside the let block above.
                    val data=it.data
                    binding.tvPoint.text=data.integration.toString()
                    binding.tvNum.text=data.answeredCount.toString()
                }
                is ViewState.Fail ->{ it.data.message.toast() }
                is ViewState.Error ->{ it.error.errorMsg.toast() }
                is ViewState.TokenError ->{
                    it.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
                else ->{}
            }
        })

        mViewModel.checkDailyPracticeResult.observe(this) {
            // This pairs with showLoading in checkPractice and runs for every state, including the
            // ignored else case.
            dismissLoading()
            when (it) {
                is ViewState.Success -> {
                    (it.data as? UserBean)?.let {
                        if (it.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }

                    val data = it.data as BaseBean
                    // The status is compared as the string "1"; any other value shows the server
                    // message.
                    if ("1" == data.status) {
                        if (data.data != null) {
                            // A numeric id may come back formatted as a decimal, so it is parsed
                            // through Double and truncated. For example, "123.0" becomes 123 and
                            // then "123". A non-numeric value throws NumberFormatException.
                            val id = "${data.data.toString().toDouble().toInt()}"
                            toQuestion(id)
                        } else {
                            startActivity(Intent(this, DailyPracticeActivity::class.java))
                        }
                    } else {
                        data.message.toast()
                    }
                }
                is ViewState.Fail -> { it.data.message.toast() }
                is ViewState.Error -> { it.error.errorMsg.toast() }
                is ViewState.TokenError -> {
                    it.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }

    private fun toQuestion(id: String) {
        // Navigation is passed as a callback, so whether QuestionActivity opens is left to
        // CommonUtil.handleCheckPaper.
        CommonUtil.handleCheckPaper(id,""){
            val intent = Intent(this, QuestionActivity::class.java)
            // The same id fills both id and examID. toBundle()!! throws if the conversion returns
            // null.
            intent.putExtras(arrayOf(
                "id" to id,
                "examID" to id,
                "goodsType" to "PAPER",
                "takePhoto" to "N",
                "isSafetyTrainingClassExam" to "N"
            ).toBundle()!!)
            startActivity(intent)
        }
    }

    /**
     * 校验是否可以进入每日练习
     */
    private fun checkPractice() {
        // The loader shown here is cleared by the checkDailyPracticeResult observer.
        showLoading()
        mViewModel.checkDailyPractices()

    }
}
