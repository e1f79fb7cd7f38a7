/*
 * Shows the details of one question bank, identified by the "brushId" intent extra, and routes the
 * user to buy it, practise it or view past attempts. initView reads the extras and asks ExamVModel
 * for the rule detail, and onResume asks again each time the screen returns. createObserver
 * receives the result, stores it in brushRuleBean and fills one of two cards. The info card
 * (price, buy or practise) shows when the user has no answers yet, and the result card (scores,
 * history, continue) shows otherwise. Click handlers read brushRuleBean, so they do nothing until
 * a successful load has stored it.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BrushRuleBean
import com.fenvoza.coaledu.bean.MyExamAnswerBean
import com.fenvoza.coaledu.databinding.ActivityCoalBrushCaseResultBinding
import com.fenvoza.coaledu.module.exam.adapter.CoalBrushSimpleQuestionItemAdapter
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.DateStringFormatter
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.setVisible
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils

import kotlin.math.floor

/**
 * Both cards are found with findViewById inside binding.root and contain children with the same
 * ids (txtBuy, historyBtn, txtAverageScore). Each lookup is therefore scoped to its own card view.
 */
class BrushCaseResultActivity : BaseVMActivity<ExamVModel>() {

    /**
     * Reported to the base class through getLayoutId; initView sets the content view from the
     * inflated binding itself.
     */
    private val layoutId = R.layout.activity_coal_brush_case_result
    private lateinit var binding: ActivityCoalBrushCaseResultBinding
    private lateinit var questionAdapter: CoalBrushSimpleQuestionItemAdapter
    private var brushId = ""
    private var brushName = ""
    /**
     * Last successfully loaded detail, replaced on every Success, and null until then, so the
     * click handlers return early before the first load.
     */
    private var brushRuleBean: BrushRuleBean? = null

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        binding = ActivityCoalBrushCaseResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)  // 状态栏字体为深色
            .navigationBarColor(R.color.white)
            .init()

        // Missing extras become empty strings, and an empty brushId skips every detail request
        // here and in requestData.
        brushId = intent.getStringExtra("brushId") ?: ""
        brushName = intent.getStringExtra("brushName") ?: ""
        if (brushId.isNotEmpty()) {
            getMViewModel().getBrushRuleDetail(brushId)
        }
        
        // 显示返回按钮，隐藏分享按钮
        binding.llRightShare.setVisible(false)
        binding.ivBack.setVisible(true)
    }

    override fun createObserver() {
        // Only Success with non-null data changes the screen. A null payload leaves the previous
        // content and button state untouched.
        getMViewModel().brushRuleDetail.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    state.data?.let { bean ->
                        brushRuleBean = bean
                        bindData(bean)
                        // 成功时按钮保持正常状态
                        setStartButtonsEnabled(true)
                    }
                }
                is ViewState.Fail -> {
                    // 错误码 status 为 0 时，禁用按钮并提示
                    if (state.data.status == "0") {
                        // Other Fail statuses leave the buttons and content as they were, with no
                        // message.
                        setStartButtonsEnabled(false)
                        // 显示错误提示
                        val errorMsg = state.data.message ?: "数据请求失败，请稍后再试"
                        toast(errorMsg)
                    }
                }
                is ViewState.Error -> {
                    LogUtils.e("BrushCaseResult Error: ${state.error?.message}")
                }
                is ViewState.Loading -> {
                    // 加载中不做处理
                }
            }
        }
    }
    
    /**
     * 控制按钮的可用性
     */
    private fun setStartButtonsEnabled(enabled: Boolean) {
        // Disabled buttons are dimmed to half opacity. Re-enabling on Success restores full
        // opacity and clickability.
        val alpha = if (enabled) 1.0f else 0.5f
        
        // 立即刷题卡片按钮
        binding.root.findViewById<View>(R.id.cardBrushInfo)?.let { card ->
            card.findViewById<TextView>(R.id.txtBuy)?.let { btn ->
                btn.isEnabled = enabled
                btn.isClickable = enabled
                btn.alpha = alpha
            }
        }

        // 继续刷题卡片按钮
        binding.root.findViewById<View>(R.id.cardBrushResult)?.let { card ->
            card.findViewById<TextView>(R.id.txtBuy)?.let { btn ->
                btn.isEnabled = enabled
                btn.isClickable = enabled
                btn.alpha = alpha
            }
        }
    }

    /**
     * The result card's logic must run after the info card is filled, because it decides which
     * card stays visible and can hide the info card that was just bound.
     */
    private fun bindData(brushRule: BrushRuleBean) {
        // 设置标题
        binding.tvTitle.text = brushRule.name ?: ""

        // 判断显示哪个卡片
        bindBrushInfoCard(brushRule)
        // bindBrushResultCard reads brushRuleBean rather than this parameter for name, date and
        // time, so the observer must store the bean before calling bindData.
        bindBrushResultCard(brushRule.myAnswer)

        // 设置题库列表
        brushRule.questions?.let { questions ->
            questionAdapter = CoalBrushSimpleQuestionItemAdapter(this, questions)
            // When questions is null, the previous adapter and its list stay in place.
            binding.recycleRes.vertical().adapter = questionAdapter
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindBrushInfoCard(brushRule: BrushRuleBean) {
        // 查找 cardBrushInfo 视图
        val cardInfo = binding.root.findViewById<View>(R.id.cardBrushInfo)
        
        // 获取各个组件
        val txtBrushName = cardInfo.findViewById<TextView>(R.id.txtBrushName)
        val txtValidityDate = cardInfo.findViewById<TextView>(R.id.txtValidityDate)
        val txtTime = cardInfo.findViewById<TextView>(R.id.txtTime)
        val priceLayout = cardInfo.findViewById<LinearLayout>(R.id.priceLayout)
        val txtSellPrice = cardInfo.findViewById<TextView>(R.id.txtSellPrice)
        val txtOriginalPrice = cardInfo.findViewById<TextView>(R.id.txtOriginalPrice)
        val txtBuy = cardInfo.findViewById<TextView>(R.id.txtBuy)
        val txtTag = cardInfo.findViewById<TextView>(R.id.txtTag)
        val lBrushInfo = cardInfo.findViewById<LinearLayout>(R.id.lBrushInfo)
        val lResultInfo = cardInfo.findViewById<LinearLayout>(R.id.lResultInfo)
        val historyBtn = cardInfo.findViewById<CardView>(R.id.historyBtn)

        // 设置 lBrushInfo 和 lResultInfo 的显示/隐藏
        lBrushInfo?.visible()
        lResultInfo?.gone()
        
        // 题库相关信息
        val txtQuestionTotal = cardInfo.findViewById<TextView>(R.id.txtQuestionTotal)
        val txtCanUseQuestionCount = cardInfo.findViewById<TextView>(R.id.txtCanUseQuestionCount)
        val txtTotalScore = cardInfo.findViewById<TextView>(R.id.txtTotalScore)
        val txtStudyMemberCount = cardInfo.findViewById<TextView>(R.id.txtStudyMemberCount)
        val txtStudyCount = cardInfo.findViewById<TextView>(R.id.txtStudyCount)
        val txtAverageScore = cardInfo.findViewById<TextView>(R.id.txtAverageScore)

        // 设置题库名称
        txtBrushName?.text = brushRule.name ?: ""

        // 设置到期日期
        txtValidityDate?.text = "${DateStringFormatter.formatToYearMonthDay(brushRule.validityDate)} 到期"

        // 设置时长
        txtTime?.text = brushRule.time.toString()

        // 根据 beginDate 设置发布日期标签
        val publishDate = if (!brushRule.beginDate.isNullOrEmpty() && brushRule.beginDate.length >= 10) {
            // Keeps the first 10 characters of beginDate. A value of 19 characters is cut to its
            // date part, while a null or shorter value leaves the tag reading " 发布" with a leading
            // space.
            brushRule.beginDate.substring(0, 10)
        } else {
            ""
        }
        txtTag?.text = "$publishDate 发布"
        txtTag?.setBackgroundResource(R.drawable.corner_coal_brush_case_publish_tag)

        // 根据权限和是否免费设置按钮状态
        if (brushRule.hasPermission == 0 && brushRule.isFree != 1) {
            // 无权限且非免费：显示"立即购买"
            txtBuy?.text = "立即购买"
            // Purchase is offered only when hasPermission is exactly 0 and isFree is anything but
            // 1. For example, hasPermission 0 with isFree 1 falls to the practise branch.
            // handleBuyButtonClick uses the same test, so the label and the action match.
            txtBuy?.setBackgroundResource(R.drawable.gradient_btn_coal_buy_bg)
            priceLayout?.visible()
            txtSellPrice?.text = "${brushRule.sellPrice}"
            txtOriginalPrice?.text = "${brushRule.price}"
        } else {
            // 免费或已有权限：显示"立即刷题"
            txtBuy?.text = "立即刷题"
            txtBuy?.setBackgroundResource(R.drawable.gradient_btn_coal_brush_bg)
            priceLayout?.gone()
        }
        
        // 设置题库相关统计数据
        txtQuestionTotal?.text = "${brushRule.questionTotal}"
        txtCanUseQuestionCount?.text = "${brushRule.canUseQuestionCount}"
        txtTotalScore?.text = "${brushRule.totalScore}"
        txtStudyMemberCount?.text = "${brushRule.studyMemberCount}"
        txtStudyCount?.text = "${brushRule.studyCount}"
        // 将 Double 转换为一位小数（乘以10取下限取整再除以10，向下取整）
        val avgScore = brushRule.averageScore ?: 0.0
        // Truncates rather than rounds. An average of 3.86 becomes 38.6, floor gives 38, dividing
        // by 10 gives 3.8 and the text is "3.8". Zero, negative or null averages show "0.0".
        val roundedScore = if (avgScore > 0.0) {
            // 乘以10后向下取整，再除以10，保留一位小数
            val truncated = floor(avgScore * 10) / 10.0
            String.format("%.1f", truncated)
        } else {
            "0.0"
        }
        txtAverageScore?.text = roundedScore
        
        // 隐藏历史记录按钮
        historyBtn?.gone()
    }

    /**
     * A null myAnswer or an answerCount of 0 keeps the info card; any other count switches to the
     * result card.
     */
    @SuppressLint("SetTextI18n")
    private fun bindBrushResultCard(myAnswer: MyExamAnswerBean?) {
        // 查找 cardBrushResult 视图
        val cardResult = binding.root.findViewById<View>(R.id.cardBrushResult)
        val cardInfo = binding.root.findViewById<View>(R.id.cardBrushInfo)

        // 判断 answerCount 是否大于 0
        if ((myAnswer?.answerCount ?: 0) == 0) {
            // answerCount 等于 0 时，隐藏 cardBrushResult，显示 cardBrushInfo
            cardInfo?.visible()
            cardResult?.gone()
            // Returns before touching the result card's children, so they keep whatever text they
            // had.
            return
        }

        // answerCount 大于 0 时，隐藏 cardBrushInfo，显示 cardBrushResult
        cardInfo?.gone()
        cardResult?.visible()

        // 从 brushRuleBean 设置试卷名称、到期时间、刷题时间
        val txtBrushNameResult = cardResult.findViewById<TextView>(R.id.txtBrushNameResult)
        val txtValidityDateResult = cardResult.findViewById<TextView>(R.id.txtValidityDateResult)
        val txtTimeResult = cardResult.findViewById<TextView>(R.id.txtTimeResult)
        
        // Fields are left unchanged if no bean has been stored yet.
        brushRuleBean?.let { brushRule ->
            if (txtBrushNameResult != null) {
                txtBrushNameResult.text = brushRule.name ?: ""
            }
            if (txtValidityDateResult != null) {
                txtValidityDateResult.text = "${DateStringFormatter.formatToYearMonthDay(brushRule.validityDate)} 到期"
            }
            if (txtTimeResult != null) {
                txtTimeResult.text = "${brushRule.time}"
            }
        }

        // 设置答题数
        val txtAnswerCount = cardResult.findViewById<TextView>(R.id.txtAnswerCount)
        txtAnswerCount?.text = "${myAnswer?.answerCount ?: 0}"

        // 设置最高分
        val txtMaxScore = cardResult.findViewById<TextView>(R.id.txtMaxScore)
        // maxScore is shown as the raw string, with "0" when absent.
        txtMaxScore?.text = myAnswer?.maxScore ?: "0"

        // 设置平均分（一位小数）
        // 将 String 转换为 Double，如果转换失败则使用 0.0
        val avgScoreStr = myAnswer?.averageScore ?: "0"
        // averageScore arrives as a string. Non-numeric text such as "abc" parses to null, becomes
        // 0.0 and is shown as "0.0", and "4.25" shows "4.2" by the same truncation as the info
        // card.
        val avgScore = avgScoreStr.toDoubleOrNull() ?: 0.0
        val roundedScore = if (avgScore > 0.0) {
            // 乘以10后向下取整，再除以10，保留一位小数
            val truncated = floor(avgScore * 10) / 10.0
            String.format("%.1f", truncated)
        } else {
            "0.0"
        }
        val txtAverageScore = cardResult.findViewById<TextView>(R.id.txtAverageScore)
        txtAverageScore?.text = roundedScore

        // 设置最后答题时间（如果为空则为空）
        val txtLastAnswerTime = cardResult.findViewById<TextView>(R.id.txtLastAnswerTime)
        txtLastAnswerTime?.text = myAnswer?.lastAnswerTime ?: ""

        // 显示历史记录按钮
        val historyBtn = cardResult.findViewById<CardView>(R.id.historyBtn)
        historyBtn?.visible()

        // 设置 txtBuy 为"继续刷题"
        val txtBuy = cardResult.findViewById<TextView>(R.id.txtBuy)
        // Only the label changes here. The click handler in onClick re-checks answerCount before
        // choosing continue or buy.
        txtBuy?.text = "继续刷题"
    }

    override fun onClick() {
        // Handlers are attached once to the card views found at this point. Later rebinding
        // changes only text and visibility, so the same handlers stay active.
        binding.ivBack.click {
            finish()
        }
        // 处理 cardBrushInfo 中的 txtBuy 点击（立即购买/立即刷题）
        binding.root.findViewById<View>(R.id.cardBrushInfo)?.let { card ->
            card.findViewById<TextView>(R.id.txtBuy)?.click {
                handleBuyButtonClick()
            }
        }
        
        // 处理 cardBrushResult 中的点击事件
        binding.root.findViewById<View>(R.id.cardBrushResult)?.let { card ->
            // 历史记录按钮
            card.findViewById<CardView>(R.id.historyBtn)?.click {
                // Hides the back arrow before leaving, matching onPause, and onResume shows it
                // again on return.
                binding.ivBack.setVisible(false)
                val params = arrayOf(
                    "brushId" to brushId
                )
                val intent = Intent(this, BrushRecordHistoryActivity::class.java)
                intent.putExtras(params.toBundle())
                startActivity(intent)
            }
            
            // 继续刷题按钮
            card.findViewById<TextView>(R.id.txtBuy)?.click {
                // Reads the stored bean at click time rather than the state at binding time, so a
                // count that dropped to 0 after a refresh falls back to the buy logic.
                val myAnswer = brushRuleBean?.myAnswer
                if (myAnswer != null && myAnswer.answerCount > 0) {
                    handleContinueBrushClick()
                } else {
                    // 如果答题数为0，按照购买按钮的逻辑处理
                    handleBuyButtonClick()
                }
            }
        }
    }

    /**
     * 处理继续刷题点击事件
     */
    private fun handleContinueBrushClick() {
        // No navigation happens until a detail has loaded successfully.
        if (brushRuleBean == null) return
        
        // 检查登录状态
        if (!SPUtils.userLogined) {
            showLoginDialog()
            return
        }

        // 使用 CommonUtil 检查试卷状态后跳转
        CommonUtil.handleCheckPaper("", brushId) {
            // 进入答题页面
            val params = arrayOf(
                "id" to brushId,
                "examID" to brushId,
                "goodsType" to "EXAMQUESTION",
                "takePhoto" to "N",
                "isSafetyTrainingClassExam" to "N"
            )
            val intent = Intent(this, QuestionActivity::class.java)
            intent.putExtras(params.toBundle())
            startActivity(intent)
        }
    }

    /**
     * 显示登录对话框
     */
    private fun showLoginDialog() {
        // Only the confirm action does anything, opening LoginActivity. Cancel has no listener.
        XPopup.Builder(this)
            .asConfirm(
                "提示",
                UIUtils.getString(R.string.login_tip_txt),
                "取消", "确定",
                {
                    startActivity(Intent(this, LoginActivity::class.java))
                }, null, false,
                R.layout.pop_normal_center_confirm
            ).show()
    }

    /**
     * 处理购买按钮点击事件
     */
    private fun handleBuyButtonClick() {
        // Returns silently when the detail has not loaded, and, like handleContinueBrushClick,
        // requires login before either branch.
        val brushRule = brushRuleBean ?: return
        
        // 检查登录状态
        if (!SPUtils.userLogined) {
            showLoginDialog()
            return
        }

        // 判断是否需要购买
        if (brushRule.hasPermission == 0 && brushRule.isFree != 1) {
            // 需要购买：跳转到订单页面
            val params = arrayOf(
                "type" to "ExamQuestion",
                "id" to brushId
            )

            // OrderEnterActivity receives type "ExamQuestion" and the bank id. After the order
            // screen closes, onResume reloads the detail, so a new permission can switch the
            // button to practise.
            val intent = Intent(this, OrderEnterActivity::class.java)
            intent.putExtras(params.toBundle())
            startActivity(intent)
        } else {
            // 免费或已购买：进入答题页面
            val params = arrayOf(
                "id" to brushId,
                "examID" to brushId,
                "goodsType" to "EXAMQUESTION",
                "takePhoto" to "N",
                "isSafetyTrainingClassExam" to "N"
            )
            // id and examID both carry brushId, and takePhoto and isSafetyTrainingClassExam are
            // fixed to "N".
            val intent = Intent(this, QuestionActivity::class.java)
            intent.putExtras(params.toBundle())
            startActivity(intent)
        }
    }

    /**
     * Paired with onResume: the back arrow is hidden while another screen covers this one and
     * restored when it returns.
     */
    override fun onPause() {
        super.onPause()
        binding.ivBack.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return, including the first start after initView's request, so the
        // cards and button states reflect purchases or new attempts made elsewhere.
        binding.ivBack.setVisible(true)
        // 页面重新可见时刷新数据
        requestData()
    }

    private fun requestData() {
        // Same guard as initView. Without a brushId nothing is requested and the screen keeps its
        // layout defaults.
        if (brushId.isNotEmpty()) {
            getMViewModel().getBrushRuleDetail(brushId)
        }
    }
}
