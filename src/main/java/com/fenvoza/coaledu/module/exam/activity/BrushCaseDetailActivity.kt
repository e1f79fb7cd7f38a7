/*
 * Loads and shows the details of one brush set, whose id and fallback name come from the launching
 * intent. initView reads those extras, wires the list and asks the view model for the detail;
 * onResume asks again each time the screen returns. createObserver fills the header texts and the
 * question list only when brushRuleDetail reports Success, and ignores other states.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BrushQuestionItemBean
import com.fenvoza.coaledu.databinding.ActivityCoalBrushCaseDetailBinding
import com.fenvoza.coaledu.module.exam.adapter.CoalBrushSimpleQuestionItemAdapter
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.net.state.ViewState

class BrushCaseDetailActivity : BaseVMActivity<ExamVModel>() {
    override fun getLayoutId() = R.layout.activity_coal_brush_case_detail

    private lateinit var binding: ActivityCoalBrushCaseDetailBinding
    /**
     * The adapter holds this same list, so it is changed in place and then the adapter is
     * notified.
     */
    private val brushItemArray = ArrayList<BrushQuestionItemBean>()
    private lateinit var questionAdapter: CoalBrushSimpleQuestionItemAdapter
    /**
     * Stays empty when the intent has no id, and requestData then sends nothing.
     */
    private var brushId: String = ""
    private var brushName: String = ""

    override fun initView() {
        binding = ActivityCoalBrushCaseDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f) // dark status bar font
            .navigationBarColor(R.color.white) // white navigation bar
            .init()

        // A missing extra becomes an empty string rather than null.
        brushId = intent.getStringExtra("brushId") ?: ""
        brushName = intent.getStringExtra("brushName") ?: ""

        initRecycle()
        requestData()
    }

    private fun initRecycle() {
        questionAdapter = CoalBrushSimpleQuestionItemAdapter(this, brushItemArray)
        binding.recycleRes.vertical().adapter = questionAdapter
    }
    
    override fun createObserver() {
        mViewModel.brushRuleDetail.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    // Falls back to the name from the intent when the response has none.
                    binding.tvTitle.text = data.name ?: brushName
                    binding.tvBrushTitle.text = data.name ?: brushName
                    // An empty or null date clears the text instead of showing a bare "到期".
                    binding.tvValidity.text = if (!data.validityDate.isNullOrEmpty()) "${data.validityDate} 到期" else ""
                    binding.tvMinutes.text = data.time.toString()
                    // Uses price when sellPrice is null.
                    binding.tvPrice.text = data.sellPrice ?: data.price
                    // With a null price this reads "优惠前 ¥0.00".
                    binding.textView6.text = "   |   优惠前 ¥${data.price ?: "0.00"}"
                    binding.tvQuestionTotal.text = data.questionTotal.toString()
                    binding.tvCanUseCount.text = data.canUseQuestionCount.toString()
                    binding.tvTotalScore.text = data.totalScore.toString()
                    binding.tvStudyMemberCount.text = data.studyMemberCount.toString()
                    binding.tvStudyCount.text = data.studyCount.toString()
                    // A null average shows as "0".
                    binding.tvAverageScore.text = (data.averageScore ?: 0).toString()
                    binding.tvPublishDate.text = if (!data.beginDate.isNullOrEmpty()) "${data.beginDate} 发布" else ""
                    binding.detailCard.visibility = View.VISIBLE
                    binding.tvPublishDate.visibility = View.VISIBLE
                    val questionList = data.questions ?: listOf()
                    // Clearing first makes a repeated response, such as one triggered from
                    // onResume, replace the list instead of appending to it.
                    brushItemArray.clear()
                    brushItemArray.addAll(questionList)
                    questionAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requestData()
    }
    
    private fun requestData() {
        if (brushId.isNotEmpty()) {
            mViewModel.getBrushRuleDetail(brushId)
        }
    }

    override fun onClick() {
        // Opens the record history screen without passing the brush id.
        binding.txtBuy.click {
            startActivity(Intent(this@BrushCaseDetailActivity, BrushRecordHistoryActivity::class.java))
        }
        
        binding.ivBack.click {
            finish()
        }
    }
}
