/*
 * Shows an exam centre screen with four sections: past-paper practice, formal exams, special exams
 * and after-class practice, each a RecyclerView backed by its own list. Data enters through
 * getFormalExams, which asks the view model for the sections, and returns through the LiveData
 * observers in createObserver; these refill the lists, notify the adapters and show or hide each
 * section. When the parent CoalExamFragment is pulling to refresh, refreshPendingCount holds how
 * many section responses are still due, and the parent's refresh is ended once all have arrived.
 * Taps on a row run status, attempt-count and split-screen checks before QuestionActivity is
 * opened.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View

import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BrushRuleBean
import com.fenvoza.coaledu.bean.ExamData
import com.fenvoza.coaledu.bean.FormalExamData
import com.fenvoza.coaledu.bean.SpecialExamBean
import com.fenvoza.coaledu.databinding.FragmentCoalExamCenterBinding
import com.fenvoza.coaledu.module.exam.activity.BrushCaseListActivity
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.main.adapter.CoalExamBrushItemAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalExamItemAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalPractiseItemAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalSpecialExamItemAdapter
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

class CoalExamCenterFragment : BaseLazyVMFragment<ExamVModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_coal_exam_center


    /**
     * Set in initViewBinding and cleared in onDestroyView; reading binding outside that window
     * throws, because the getter uses !!.
     */
    private var _binding: FragmentCoalExamCenterBinding? = null
    private val binding get() = _binding!!

    /**
     * These lists are handed to the adapters, so observers must clear and refill these same
     * objects rather than assign new lists.
     */
    private val brushItemArray = ArrayList<BrushRuleBean>()
    val formArray = ArrayList<FormalExamData>()
    val specialExamArray = ArrayList<SpecialExamBean>()
    private val practiseArray = ArrayList<ExamData>()
    /**
     * Last vertical offset reported by the AppBarLayout; 0 means fully expanded, and the value
     * goes negative as the bar collapses.
     */
    private var appBarOffset = 0
    /**
     * Section responses still expected before the parent's refresh indicator is stopped; 0 means
     * no parent refresh is being tracked.
     */
    private var refreshPendingCount = 0

    private lateinit var brushAdapter: CoalExamBrushItemAdapter
    private lateinit var formAdapter: CoalExamItemAdapter
    private lateinit var specialExamAdapter: CoalSpecialExamItemAdapter
    private lateinit var practiseAdapter: CoalPractiseItemAdapter

    override fun initViewBinding(view: View) {
        _binding = FragmentCoalExamCenterBinding.bind(view)
        brushAdapter = CoalExamBrushItemAdapter(brushItemArray, 0)
        formAdapter = CoalExamItemAdapter(requireContext(), formArray)
        specialExamAdapter = CoalSpecialExamItemAdapter(requireContext(), specialExamArray)
        practiseAdapter = CoalPractiseItemAdapter(requireContext(), practiseArray)
        BitmapFactory.decodeResource(resources, R.mipmap.ico_coal_exam_center_bg)
        binding.run {
            // Each offset change records the offset and then re-evaluates whether the parent may
            // start its own pull-to-refresh, so the parent's gesture does not fight this
            // fragment's scrolling.
            appBar.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    appBarOffset = verticalOffset
                    (parentFragment as? CoalExamFragment)?.setParentRefreshEnabled(canParentRefresh())
                }
            )
            // Scrolling the inner content changes the result of canParentRefresh as well, so the
            // parent is updated on every scroll step.
            nestedScroll.setOnScrollChangeListener(
                View.OnScrollChangeListener { _, _, _, _, _ ->
                    (parentFragment as? CoalExamFragment)?.setParentRefreshEnabled(canParentRefresh())
                }
            )
            (parentFragment as? CoalExamFragment)?.setParentRefreshEnabled(canParentRefresh())
        }

    }

    override fun initView() {
        initRecycle()
        //数据
        requestData()
    }

    /**
     * 初始化Recycle
     */
    private fun initRecycle() {

        // Buying a practice item needs a login: a logged-out user gets the confirm dialog, and a
        // logged-in user goes to the order screen with type "ExamQuestion" and the item's ID as a
        // string.
        brushAdapter.setOnBuyClickListener { item, _ ->
            if (!SPUtils.getUserLogined()) {
                showLoginDialog()
            } else {
                val intent = Intent(activity, OrderEnterActivity::class.java)
                intent.putExtras(
                    arrayOf<Pair<String, Any?>>(
                        "type" to "ExamQuestion",
                        "id" to item.ID.toString()
                    ).toBundle()!!
                )
                startActivity(intent)
            }
        }

        //真题刷题
        binding.recycleBrush.vertical().adapter = brushAdapter
        //正式练习
        formAdapter.listener {
            start {
                // Only examStatus 1 lets the exam open; any other value shows the
                // not-started-or-finished toast and stops here.
                if (1 != formArray[it].examStatus) {
                    "考试未开始或已经结束!".toast()
                    return@start
                }
                // The attempt limit applies only when isAnswer is "Y": with isAnswer "Y" and
                // remainingNumber 0 the start is refused, but with isAnswer "N" and
                // remainingNumber 0 it goes ahead.
                if (formArray[it].isAnswer == "Y" && formArray[it].remainingNumber <= 0) { // 答题次数有限  而且次数用完
                    UIUtils.getString(R.string.answer_count_limit_notice).toast()
                    return@start
                }
                // Exams are refused while the activity is in split-screen mode; this check comes
                // after the status and count checks, so those toasts take priority.
                if (CommonUtil.isInMultiWindowMode(requireActivity())) {
                    "分屏状态下禁止考试!".toast()
                    return@start
                }
                // For "PAPER" goods the productID is passed as the first argument of
                // handleCheckPaper; for any other goods type it goes in the second. Both branches
                // then open QuestionActivity with identical extras once the check calls back.
                if ("PAPER" == formArray[it].goodsType) {
                    CommonUtil.handleCheckPaper(formArray[it].productID.toString(), "") {
                        val intent = Intent(activity, QuestionActivity::class.java)
                        // A null takePhotoSwitch is sent as "N", and the source is marked as a
                        // class exam through SOURCE_CLASS with the training class ID.
                        intent.putExtras(
                            arrayOf<Pair<String, Any?>>(
                                "id" to formArray[it].productID.toString(),
                                "examID" to formArray[it].examID.toString(),
                                "goodsType" to formArray[it].goodsType,
                                "from" to "formal",
                                "isSafetyTrainingClassExam" to formArray[it].isSafetyTrainingClassExam,
                                "takePhoto" to (formArray[it].takePhotoSwitch ?: "N"),
                                QuestionActivity.SPECIAL_CLASS_ID to formArray[it].trainingClassID,
                                QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_CLASS
                            ).toBundle()!!
                        )
                        startActivity(intent)
                    }
                } else {
                    CommonUtil.handleCheckPaper("", formArray[it].productID.toString()) {
                        val intent = Intent(activity, QuestionActivity::class.java)
                        intent.putExtras(
                            arrayOf<Pair<String, Any?>>(
                                "id" to formArray[it].productID.toString(),
                                "examID" to formArray[it].examID.toString(),
                                "goodsType" to formArray[it].goodsType,
                                "from" to "formal",
                                "isSafetyTrainingClassExam" to formArray[it].isSafetyTrainingClassExam,
                                "takePhoto" to (formArray[it].takePhotoSwitch ?: "N"),
                                QuestionActivity.SPECIAL_CLASS_ID to formArray[it].trainingClassID,
                                QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_CLASS
                            ).toBundle()!!
                        )
                        startActivity(intent)
                    }
                }
            }

        }
        binding.recycleForm.vertical().adapter = formAdapter
        //专题
        specialExamAdapter.listener {
            start {
                // Special exams use testStatus rather than examStatus; only the value 1 lets the
                // exam start.
                if (1 != specialExamArray[it].testStatus) {
                    "考试未开始或已经结束!".toast()
                    return@start
                }
                // A positive answerCount means attempts are limited, and answerNum 0 means none
                // are left: answerCount 3 with answerNum 0 is refused, while answerCount 0 skips
                // this check whatever answerNum is.
                if (specialExamArray[it].answerCount > 0 && specialExamArray[it].answerNum == 0) { // 答题次数有限  而且次数用完
                    UIUtils.getString(R.string.answer_count_limit_notice).toast()
                    return@start
                }

                if (CommonUtil.isInMultiWindowMode(requireActivity())) {
                    "分屏状态下禁止考试!".toast()
                    return@start
                }
                // The ruleID goes in the second argument of handleCheckPaper. The exam opens with
                // goodsType "EXAMRULE", specialType "28", specialID as both examID and class ID,
                // and SOURCE_SPECIAL as its source.
                CommonUtil.handleCheckPaper("", specialExamArray[it].ruleID.toString()) {
                    val intent = Intent(activity, QuestionActivity::class.java)
                    intent.putExtras(
                        arrayOf<Pair<String, Any?>>(
                            "id" to specialExamArray[it].ruleID.toString(),
                            "examID" to specialExamArray[it].specialID.toString(),
                            "from" to "formal",
                            "goodsType" to "EXAMRULE",
                            "specialType" to "28",
                            "isSafetyTrainingClassExam" to specialExamArray[it].isSafetySpecialTest,
                            "takePhoto" to (specialExamArray[it].takePhotoSwitch ?: "N"),
                            QuestionActivity.SPECIAL_CLASS_ID to specialExamArray[it].specialID,
                            QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_SPECIAL
                        ).toBundle()!!
                    )
                    startActivity(intent)
                }
            }
        }

        // The practice section has no click listener here; only its list and adapter are wired.
        binding.recycleZT.vertical().adapter = specialExamAdapter

        //课后练习
        binding.recycleZX.vertical().adapter = practiseAdapter
    }

    /**
     * 请求数据
     */
    private fun requestData() {

        // Despite its name, getFormalExams issues the request for every section, not only the
        // formal exams.
        getFormalExams()
    }

    /**
     * Public entry point for the parent fragment to reload every section.
     */
    fun refreshData() {
        requestData()
    }

    /**
     * Returns true only when the app bar is fully expanded (offset 0) and the nested scroll view
     * cannot scroll any further toward its top. canScrollVertically(-1) tests upward scrolling, so
     * the result is true only with the content at its start.
     */
    fun canParentRefresh(): Boolean {
        val canScrollDown = binding.nestedScroll.canScrollVertically(-1)
        return appBarOffset == 0 && !canScrollDown
    }

    /**
     * Every return to this screen reloads all sections, so attempt counts and exam status stay
     * current after an exam.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    private fun getFormalExams() {
        // The pending count matches the number of requests about to be sent, and is set only when
        // the parent reports it is refreshing. Logged in, four requests go out, so the count is 4;
        // logged out, only the past-paper request goes out, so it is 1; otherwise it is 0 and
        // responses do not touch the parent.
        refreshPendingCount = if ((parentFragment as? CoalExamFragment)?.isRefreshingNow() == true) {
            if (SPUtils.getUserLogined()) 4 else 1
        } else {
            0
        }
        // The past-paper list is requested whether or not the user is logged in, three items from
        // the first page.
        mViewModel.getExamQuestionList(
            hashMapOf(
                "searchName" to "",
                "moduleType" to "6",
                "innerCode" to "",
                "orderType" to "",
                "orderColumn" to "",
                "isFree" to "",
                "pageSize" to "3",
                "pageIndex" to "0"
            )
        )
        // These three sections are requested only for a logged-in user. When logged out, their
        // lists are cleared instead.
        if (SPUtils.getUserLogined()) {
            //正式练习
            mViewModel.getFormalExamList(
                hashMapOf(
                    "searchName" to "",
                    "orderType" to "",
                    "pageSize" to "2",
                    "pageIndex" to "0"
                )
            )
            //课后练习
            mViewModel.getExamCategoriesList(
                hashMapOf(
                    "searchName" to "",
                    "orderType" to "",
                    "pageSize" to "2",
                    "pageIndex" to "0"
                )
            )
            //专题考试
            mViewModel.getSpecialExamList(
                hashMapOf(
                    "specialType" to "99",
                    "searchName" to "",
                    "orderType" to "",
                    "pageSize" to "2",
                    "pageIndex" to "0"
                )
            )
        } else {
            // Each cleared list must be followed by notifyDataSetChanged on its adapter, or the
            // RecyclerView would still hold positions for removed items. The final visibility
            // update then hides the emptied sections.
            formArray.clear()
            formAdapter.notifyDataSetChanged()
            practiseArray.clear()
            practiseAdapter.notifyDataSetChanged()
            specialExamArray.clear()
            specialExamAdapter.notifyDataSetChanged()
            updateSectionsVisibility()
        }
    }

    /**
     * Called after every non-Loading response. Example: logged in during a refresh, the count
     * starts at 4, and each of the four observers lowers it by one; the fourth response brings it
     * to 0 and calls finishRefresh. When the count is already 0, nothing happens.
     */
    private fun onSectionRequestFinished() {
        if (refreshPendingCount > 0) {
            refreshPendingCount--
            if (refreshPendingCount <= 0) {
                (parentFragment as? CoalExamFragment)?.finishRefresh()
            }
        }
    }

    /**
     * A section is shown only while its list has items, and the shared empty layout appears only
     * when all four lists are empty.
     */
    private fun updateSectionsVisibility() {
        val hasBrush = brushItemArray.isNotEmpty()
        val hasForm = formArray.isNotEmpty()
        val hasSpecial = specialExamArray.isNotEmpty()
        val hasPractice = practiseArray.isNotEmpty()

        binding.llBrushSection.visibility = if (hasBrush) View.VISIBLE else View.GONE
        binding.llFormalSection.visibility = if (hasForm) View.VISIBLE else View.GONE
        binding.llSpecialSection.visibility = if (hasSpecial) View.VISIBLE else View.GONE
        binding.llPracticeSection.visibility = if (hasPractice) View.VISIBLE else View.GONE

        val showEmpty = !(hasBrush || hasForm || hasSpecial || hasPractice)
        binding.layoutEmptyData.llEmptyData.visibility = if (showEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed and
     * never reach a null binding.
     */
    override fun createObserver() {
        //刷题
        mViewModel.examQuestionList.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data = state.data
                    // The lists are replaced on Success and cleared on Empty. Fail, Error and
                    // TokenError leave the previous items and section visibility as they were.
                    brushItemArray.clear()
                    brushItemArray.addAll(data.data)
                    brushAdapter.notifyDataSetChanged()
                    updateSectionsVisibility()

                }

                is ViewState.Empty -> {
                    brushItemArray.clear()
                    brushAdapter.notifyDataSetChanged()
                    updateSectionsVisibility()
                }

                is ViewState.Loading -> {
                }

                is ViewState.Fail -> {
                    // A Fail only shows the server message. A TokenError below also sends the user
                    // to the login flow.
                    state.data.message.toast()
                }

                is ViewState.Error -> {
                    state.error.errorMsg.toast()
                }

                is ViewState.TokenError -> {
                    state.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
            // Loading is not a finished request, so it must not lower the pending count; every
            // other state, including failures, counts as one response, so an error cannot leave
            // the parent refreshing forever.
            if (state is ViewState.Loading) return@observe
            onSectionRequestFinished()
        }
        //正式练习
        mViewModel.formalExamList.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data = state.data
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

                is ViewState.Loading -> {
                }

                is ViewState.Fail -> {
                    state.data.message.toast()
                }

                is ViewState.Error -> {
                    state.error.errorMsg.toast()
                }

                is ViewState.TokenError -> {
                    state.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
            if (state is ViewState.Loading) return@observe
            onSectionRequestFinished()
        }
        //课后练习
        mViewModel.examList.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data = state.data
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

                is ViewState.Loading -> {
                }

                is ViewState.Fail -> {
                    state.data.message.toast()
                }

                is ViewState.Error -> {
                    state.error.errorMsg.toast()
                }

                is ViewState.TokenError -> {
                    state.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
            if (state is ViewState.Loading) return@observe
            onSectionRequestFinished()
        }

        //专题考试
        mViewModel.mSpecialExamList.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data = state.data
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

                is ViewState.Loading -> {
                }

                is ViewState.Fail -> {
                    state.data.message.toast()
                }

                is ViewState.Error -> {
                    state.error.errorMsg.toast()
                }

                is ViewState.TokenError -> {
                    state.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
            if (state is ViewState.Loading) return@observe
            onSectionRequestFinished()
        }

    }

    /**
     * Each "more" link opens the same list activity, and examType picks the section: 0 for past
     * papers, 1 for formal, 2 for special and 3 for practice.
     */
    override fun onClick() {
        // The past-paper list opens without a login check, unlike the three links below.
        binding.txtBrushMore.click {
            val intent = Intent(activity, BrushCaseListActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("examType" to 0).toBundle()!!)
            startActivity(intent)
        }
        binding.txtFormMore.click {
            // Logged-out users are sent to the login flow and the list is not opened.
            if (!SPUtils.getUserLogined()) {
                ActivityManager.getInstance().toLogin()
                return@click
            }
            val intent = Intent(activity, BrushCaseListActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("examType" to 1).toBundle()!!)
            startActivity(intent)
        }

        binding.txtZTMore.click {
            if (!SPUtils.getUserLogined()) {
                ActivityManager.getInstance().toLogin()
                return@click
            }
            val intent = Intent(activity, BrushCaseListActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("examType" to 2).toBundle()!!)
            startActivity(intent)
        }
        binding.txtZXMore.click {
            if (!SPUtils.getUserLogined()) {
                ActivityManager.getInstance().toLogin()
                return@click
            }
            val intent = Intent(activity, BrushCaseListActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("examType" to 3).toBundle()!!)
            startActivity(intent)
        }
    }

    /**
     * Dropping the binding lets the old view hierarchy be collected while the fragment itself
     * stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * 弹窗
     */
    private fun showLoginDialog() {
        // Confirm dialog built from a custom layout: the confirm button opens LoginActivity, the
        // cancel action is null, and the false argument is passed to XPopup's asConfirm unchanged.
        XPopup.Builder(requireContext())
            .asConfirm(
                "提示",
                UIUtils.getString(R.string.login_tip_txt),
                "取消",
                "确定",
                {
                    activity?.startActivity(Intent(activity, LoginActivity::class.java))
                },
                null,
                false,
                R.layout.pop_normal_center_confirm,
            ).show()

    }


}
