/*
 * Shows the learner's exam home page. It has four lists (brush-question rules, formal exams,
 * special-topic exams and online practice) and a header with daily-practice totals, all filled
 * from ExamVModel. initView attaches the lists and sends the requests. Each observer in
 * createObserver clears and refills one backing list, notifies its adapter and recomputes section
 * visibility. Tapping a formal or special exam passes through several gates, then
 * CommonUtil.handleCheckPaper, whose callback opens QuestionActivity with a bundle of extras. A
 * parent CoalExamFragment drives pull-to-refresh through refreshData and canParentRefresh, and the
 * myExamInfo reply ends that refresh.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BrushRuleBean
import com.fenvoza.coaledu.bean.ExamData
import com.fenvoza.coaledu.bean.ExamList
import com.fenvoza.coaledu.bean.ExamQuestionListBean
import com.fenvoza.coaledu.bean.FormalExamBean
import com.fenvoza.coaledu.bean.FormalExamData
import com.fenvoza.coaledu.bean.MyExamBean
import com.fenvoza.coaledu.bean.SpecialExamBean
import com.fenvoza.coaledu.bean.SpecialExamListBean
import com.fenvoza.coaledu.databinding.FragmentCoalMyExamBinding
import com.fenvoza.coaledu.module.exam.activity.BrushCaseListActivity
import com.fenvoza.coaledu.module.exam.activity.DailyPracticeActivity
import com.fenvoza.coaledu.module.exam.activity.PracticeOrderActivity
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.main.adapter.CoalExamBrushItemAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalExamItemAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalPractiseItemAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalSpecialExamItemAdapter
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

/**
 * Refresh coordination needs a CoalExamFragment parent; with any other parent the as? casts yield
 * null and those calls are skipped.
 */
class CoalMyExamFragment :
    BaseLazyVMFragment<ExamVModel>() {

    /**
     * Assigned in initViewBinding and set back to null in onDestroyView; reads through binding
     * between those points see a value, and reads outside them throw.
     */
    private var _binding: FragmentCoalMyExamBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_coal_my_exam

    /**
     * Throws NullPointerException via !! whenever _binding is null.
     */
    private val binding: FragmentCoalMyExamBinding get() = _binding!!

    /**
     * All four adapters are lateinit, so touching them before initViewBinding runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var brushAdapter: CoalExamBrushItemAdapter
    private lateinit var formAdapter: CoalExamItemAdapter
    private lateinit var specialExamAdapter: CoalSpecialExamItemAdapter
    private lateinit var practiseAdapter: CoalPractiseItemAdapter

    /**
     * Each list is created once with the fragment and only cleared and refilled, never reassigned,
     * so the adapters built in initViewBinding are notified about the same objects the observers
     * change.
     */
    private var brushItemArray = ArrayList<BrushRuleBean>()  // 刷题
    var formArray = ArrayList<FormalExamData>()              // 正式考试
    var specialExamArray = ArrayList<SpecialExamBean>()      // 专题考试
    private var practiseArray = ArrayList<ExamData>()        // 在线练习

    override fun initViewBinding(view: View) {
        // A new binding and new adapters are made for each view, while the backing lists keep
        // their rows from the previous view.
        _binding = FragmentCoalMyExamBinding.bind(view)
        brushAdapter = CoalExamBrushItemAdapter(brushItemArray).apply { setPublicModel(true) }
        brushAdapter.setOwnerDisplay(true)
        formAdapter = CoalExamItemAdapter(requireContext(), formArray)
        specialExamAdapter = CoalSpecialExamItemAdapter(requireContext(), specialExamArray)
        practiseAdapter = CoalPractiseItemAdapter(requireContext(), practiseArray)
    }

    override fun initView() {
        initRecycle()
        requestData()
        // 监听 ScrollView 滚动：到顶时才允许父页面下拉刷新
        binding.nestedScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            (parentFragment as? CoalExamFragment)?.setParentRefreshEnabled(canParentRefresh())
        })
    }

    /**
     * 初始化列表
     * */
    private fun initRecycle() {
        binding.recycleBrush?.apply {
            vertical()
            adapter = brushAdapter
        }
        binding.recycleForm?.apply {
            formAdapter.listener {
                // pos indexes formArray directly, so the list must still hold the rows the adapter
                // shows; the gates run in order and the first that fails toasts and returns.
                start { pos ->
                    // 考试未开始或已结束
                    if (1 != formArray[pos].examStatus) {
                        // Only examStatus 1 passes; any other value, such as 0 or 2, stops here
                        // before the answer-count check.
                        toast("考试未开始或已经结束!")
                        return@start
                    }
                    // Blocks only when both hold: isAnswer "Y" with remainingNumber 0 stops, while
                    // isAnswer "N" with remainingNumber 0 goes on to the next check.
                    if (formArray[pos].isAnswer == "Y" && formArray[pos].remainingNumber <= 0) {
                        toast(UIUtils.getString(R.string.answer_count_limit_notice))
                        return@start
                    }
                    // Runs before the paper check, so in split screen no handleCheckPaper call is
                    // made.
                    if (CommonUtil.isInMultiWindowMode(requireActivity())) {
                        toast("分屏状态下禁止考试!")
                        return@start
                    }
                    // For "PAPER" goods productID goes in the first handleCheckPaper argument;
                    // every other goodsType puts it in the second, and the two bundles are
                    // otherwise the same.
                    if ("PAPER" == formArray[pos].goodsType) {
                        CommonUtil.handleCheckPaper(
                            formArray[pos].productID.toString(),
                            "",
                        ) {
                            // takePhoto falls back to "N" when takePhotoSwitch is null; the
                            // trainingClassID and SOURCE_CLASS pair marks the launch as coming
                            // from a class.
                            val extras = toBundle(
                                "id" to formArray[pos].productID.toString(),
                                "examID" to formArray[pos].examID.toString(),
                                "goodsType" to formArray[pos].goodsType, "from" to "formal",
                                "isSafetyTrainingClassExam" to formArray[pos].isSafetyTrainingClassExam,
                                "takePhoto" to (formArray[pos].takePhotoSwitch ?:"N"),
                                QuestionActivity.SPECIAL_CLASS_ID to formArray[pos].trainingClassID,
                                QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_CLASS
                            )!!

                            startActivity(Intent(activity, QuestionActivity::class.java).apply {
                                putExtras(extras)
                            })
                        }

                    } else {
                        CommonUtil.handleCheckPaper(
                            "",
                            formArray[pos].productID.toString(),
                        ) {
                            val extras = toBundle(
                                "id" to formArray[pos].productID.toString(),
                                "examID" to formArray[pos].examID.toString(),
                                "goodsType" to formArray[pos].goodsType, "from" to "formal",
                                "isSafetyTrainingClassExam" to formArray[pos].isSafetyTrainingClassExam,
                                "takePhoto" to (formArray[pos].takePhotoSwitch ?:"N"),
                                QuestionActivity.SPECIAL_CLASS_ID to formArray[pos].trainingClassID, // 班级
                                QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_CLASS
                            )!!

                            startActivity(Intent(activity, QuestionActivity::class.java).apply {
                                putExtras(extras)
                            })
                        }

                    }
                }
            }
            vertical()
            adapter = formAdapter
        }
        binding.recycleZT?.apply {
            specialExamAdapter.listener {
                start { pos ->
                    if (1 != specialExamArray[pos].testStatus) {
                        // Same start gate as formal exams, but it reads testStatus: only 1 passes.
                        toast("考试未开始或已经结束!")
                        return@start
                    }
                    // For example, answerCount 3 with answerNum 0 blocks, while answerCount 0
                    // skips the limit whatever answerNum holds.
                    if (specialExamArray[pos].answerCount > 0 && specialExamArray[pos].answerNum == 0) {
                        // 这种情况是专题有答题次数限制 而且已经用完
                        toast(UIUtils.getString(R.string.answer_count_limit_notice))
                        return@start
                    }
                    if (CommonUtil.isInMultiWindowMode(requireActivity())) {
                        toast("分屏状态下禁止考试!")
                        return@start
                    }
                    // Special exams always send ruleID as the second argument, and the bundle
                    // fixes goodsType "EXAMRULE" and specialType "28", uses specialID as both
                    // examID and class ID, and marks the source as SOURCE_SPECIAL.
                    CommonUtil.handleCheckPaper(
                        "",
                        specialExamArray[pos].ruleID.toString(),
                    ) {
                        val extras = toBundle(
                            "id" to specialExamArray[pos].ruleID.toString(),
                            "examID" to specialExamArray[pos].specialID.toString(), "from" to "formal",
                            "goodsType" to "EXAMRULE", "specialType" to "28",
                            "isSafetyTrainingClassExam" to specialExamArray[pos].isSafetySpecialTest,
                            "takePhoto" to (specialExamArray[pos].takePhotoSwitch ?:"N"),
                            QuestionActivity.SPECIAL_CLASS_ID to specialExamArray[pos].specialID,
                            QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_SPECIAL
                        )!!

                        startActivity(Intent(activity, QuestionActivity::class.java).apply {
                            putExtras(extras)
                        })
                    }
                }
            }
            vertical()
            adapter = specialExamAdapter
        }
        // No item listener is set on the practice list here, so its rows only show data.
        binding.recycleZX?.apply {
            vertical()
            adapter = practiseAdapter
        }
    }

    /**
     * 处理数据
     * */
    private fun requestData() {
        // Five requests start together and their replies arrive in any order. Every answer to
        // myExamInfo, failed or not, ends the parent's refresh.
        getBrushRules()
        // Sends three list requests despite the name, each with its own observer below.
        getFormalExams()
        mViewModel.myExamInfo()
    }

    /**
     * 供父 Fragment 触发刷新
     * */
    fun refreshData() {
        // Sends every request again; old rows stay on screen until each reply replaces or clears
        // its list.
        requestData()
    }

    /**
     * 用于父 Fragment 判断当前是否允许由该页面触发下拉刷新
     * */
    fun canParentRefresh(): Boolean = !binding.nestedScroll.canScrollVertically(-1)

    /**
     * 刷题
     * */
    private fun getBrushRules() {
        // Sends pageIndex "0" and pageSize "3" as strings, so this section shows only the first
        // page the server returns.
        mViewModel.getOwnerExamQuestionList(
            hashMapOf(
                "pageIndex" to "0",
                "pageSize" to "3"
            )
        )
    }

    /**
     * 获取正式考试、专题考试、在线练习(有分页)
     * */
    private fun getFormalExams() {
            // Each of the three requests asks for page "0" with pageSize "2", an empty search and
            // an empty orderType; the "more" links open the full lists.
            mViewModel.getFormalExamList(
                hashMapOf(
                    "searchName" to "",
                    "orderType" to "",
                    "pageSize" to "2",
                    "pageIndex" to "0",
                )
            )
                mViewModel.getExamCategoriesList(
                    hashMapOf(
                        "searchName" to "",
                        "orderType" to "",
                        "pageSize" to "2",
                        "pageIndex" to "0",
                    )
                )
                // Filters with specialType "99", while launching a special exam from this list
                // puts "28" in the bundle.
                mViewModel.getSpecialExamList(
                    hashMapOf(
                        "specialType" to "99",
                        "searchName" to "",
                        "orderType" to "",
                        "pageSize" to "2",
                        "pageIndex" to "0",
                    )
                )
    }

    /**
     * 控制各区块的显示/隐藏：仅当有数据时显示
     */
    private fun updateSectionsVisibility() {
        // This runs after every list update. A section is hidden while its list is
        // empty. The empty placeholder shows only when all four are empty. Failed requests leave
        // the previous lists and visibility unchanged.
        val hasBrush = brushItemArray.isNotEmpty()
        val hasForm = formArray.isNotEmpty()
        val hasSpecial = specialExamArray.isNotEmpty()
        val hasPractice = practiseArray.isNotEmpty()

        binding.llBrushSection.visibility = if (hasBrush) View.VISIBLE else View.GONE
        binding.llFormalSection.visibility = if (hasForm) View.VISIBLE else View.GONE
        binding.llSpecialSection.visibility = if (hasSpecial) View.VISIBLE else View.GONE
        binding.llPracticeSection.visibility = if (hasPractice) View.VISIBLE else View.GONE

        // For example, with brush empty and two formal exams, hasForm is true, so isEmpty is false
        // and only the formal section shows.
        val isEmpty = !(hasBrush || hasForm || hasSpecial || hasPractice)
        binding.layoutEmptyData.llEmptyData.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
    /**
     * Shows a loading dialog that the checkDailyPracticeResult observer closes on any reply.
     */
    private fun checkPractice() {
        showLoading()
        mViewModel.checkDailyPractices()
    }

    override fun createObserver() {
        // Every list observer follows one pattern: Success replaces the rows, Empty clears them,
        // Fail and Error only toast, TokenError toasts and goes to login, and other states such as
        // Loading are ignored.
        mViewModel.ownerExamQuestionList.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data: ExamQuestionListBean = state.data
                    brushItemArray.clear()
                    // clear then addAll replaces the rows, so repeated refreshes never stack
                    // duplicate entries.
                    brushItemArray.addAll(data.data)
                    brushAdapter.notifyDataSetChanged()
                    updateSectionsVisibility()
                }
                is ViewState.Empty -> {
                    brushItemArray.clear()
                    brushAdapter.notifyDataSetChanged()
                    updateSectionsVisibility()
                }
                is ViewState.Fail -> toast(state.data.message)
                is ViewState.Error -> toast(state.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(state.message)
                    // The toast is shown first, then the login screen is opened through
                    // ActivityManager.
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
        // Formal exams use the same pattern; its rows are the ones the start gates above read by
        // position.
        mViewModel.formalExamList.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data: FormalExamBean = state.data
                    formArray.clear()
                    formArray.addAll(data.data)
                    formAdapter.notifyDataSetChanged()
                    updateSectionsVisibility()
                }
                is ViewState.Empty -> {
                    formArray.clear()
                    formAdapter.notifyDataSetChanged()
                    updateSectionsVisibility()
                }
                is ViewState.Fail -> toast(state.data.message)
                is ViewState.Error -> toast(state.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }

        // Feeds the online practice section; a failed reply keeps the previous practice rows and
        // visibility.
        mViewModel.examList.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data: ExamList = state.data
                    practiseArray.clear()
                    practiseArray.addAll(data.data)
                    practiseAdapter.notifyDataSetChanged()
                    updateSectionsVisibility()
                }
                is ViewState.Empty -> {
                    practiseArray.clear()
                    practiseAdapter.notifyDataSetChanged()
                    updateSectionsVisibility()
                }
                is ViewState.Fail -> toast(state.data.message)
                is ViewState.Error -> toast(state.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }

        // Feeds the special exam list whose rows the special start gates read by position.
        mViewModel.mSpecialExamList.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data: SpecialExamListBean = state.data
                    specialExamArray.clear()
                    specialExamArray.addAll(data.data)
                    specialExamAdapter.notifyDataSetChanged()
                    updateSectionsVisibility()
                }
                is ViewState.Empty -> {
                    specialExamArray.clear()
                    specialExamAdapter.notifyDataSetChanged()
                    updateSectionsVisibility()
                }
                is ViewState.Fail -> toast(state.data.message)
                is ViewState.Error -> toast(state.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }

        // Has no Empty branch, unlike the list observers, so an empty reply leaves the header
        // values unchanged.
        mViewModel.myExamInfo.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data: MyExamBean = state.data
                    // A null lastDailyAnswerMark shows "0.0"; answeredCount is shown through
                    // toString.
                    binding.tvAnswerScore.text = data.lastDailyAnswerMark ?: "0.0"
                    binding.tvAnswerCount.text = data.answeredCount.toString()
                    // 数据获取完毕，结束父 Fragment 的刷新动画
                    (parentFragment as? CoalExamFragment)?.let { parent ->
                        if (parent.isRefreshingNow()) parent.finishRefresh()
                    }
                }
                is ViewState.Fail -> toast(state.data.message)
                is ViewState.Error -> toast(state.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
            // Empty reaches this line as well, so the parent's refresh ends even though the when
            // above did nothing for it.
            if (state !is ViewState.Loading) (parentFragment as? CoalExamFragment)?.finishRefresh()
        }

        // The dialog from checkPractice is dismissed before the when, for every state that
        // arrives.
        mViewModel.checkDailyPracticeResult.observe(viewLifecycleOwner) { state ->
            dismissLoading()
            when (state) {
                is ViewState.Success -> {
                    val data: BaseBean<Any> = state.data
                    // Any status other than "1" falls through with no navigation and no toast.
                    if ("1" == data.status) {  // 有选取到每日一练试卷
                        if (data.data != null) {// 说明有没做完的试卷
                            // The paper ID may arrive as a decimal number: for example, data 123.0
                            // gives "123.0", then 123.0, then 123, then "123".
                            val paperID = data.data.toString().toDouble().toInt().toString()
                            toQuestion(paperID)
                        } else {
                            // With no unfinished paper, DailyPracticeActivity opens, and nothing
                            // happens if the fragment is detached.
                            activity?.let {
                                it.startActivity(
                                    Intent(
                                        it, DailyPracticeActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                }
                is ViewState.Fail -> toast(state.data.message)
                is ViewState.Error -> toast(state.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }

    /**
     * 每日一练 跳转刷题
     * */
    private fun toQuestion(id: String) {
        // The ID goes in the first argument, as for PAPER formal exams, and the bundle uses it as
        // both "id" and "examID", with takePhoto and isSafetyTrainingClassExam fixed to "N" and no
        // class or special source extras.
        CommonUtil.handleCheckPaper(
            id,
            "",
        ) {
            val extras = toBundle(
                "id" to id, "examID" to id,
                "goodsType" to "PAPER", "takePhoto" to "N",
                "isSafetyTrainingClassExam" to "N",
            )!!
            startActivity(Intent(activity, QuestionActivity::class.java).apply {
                putExtras(extras)
            })
        }
    }

    override fun onClick() {
        // Starts the daily-practice check, which either resumes an unfinished paper or opens
        // DailyPracticeActivity.
        binding.lDayTest.click {
            // 开始每日一练
            checkPractice()
        }
        binding.lRecord.click {
            // 练习纪录
            activity?.let { it.startActivity(Intent(it, PracticeOrderActivity::class.java)) }
        }
        // examType 0 to 3 match the brush, formal, special and practice sections in that order,
        // and each link sends origin "my_exam".
        binding.txtBrushMore.click {
            val extras = toBundle("examType" to 0, "origin" to "my_exam")!!
            startActivity(Intent(activity, BrushCaseListActivity::class.java).apply { putExtras(extras) })
        }
        binding.txtFormMore.click {
            val extras = toBundle("examType" to 1, "origin" to "my_exam")!!
            startActivity(Intent(activity, BrushCaseListActivity::class.java).apply { putExtras(extras) })
        }
        binding.txtZTMore.click {
            val extras = toBundle("examType" to 2, "origin" to "my_exam")!!
            startActivity(Intent(activity, BrushCaseListActivity::class.java).apply { putExtras(extras) })
        }
        binding.txtZXMore.click {
            val extras = toBundle("examType" to 3, "origin" to "my_exam")!!
            startActivity(Intent(activity, BrushCaseListActivity::class.java).apply { putExtras(extras) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released; the lists keep their rows for the next view, whose new
        // adapters start from them.
        _binding = null
    }
}
