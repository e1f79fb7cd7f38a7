/*
 * Shows a doctor's question replies in a vertical list, or an empty-state pane when there are
 * none. newInstance stores the doctor id in the argument bundle, initView reads it back and asks
 * DoctorVModel for the replies, and createObserver handles the result states. A successful,
 * non-empty result refills mQaArray in place, which is the list the adapter was built over, and
 * then notifies the adapter. The fragment registers with EventBus in initView and unregisters in
 * onDestroy, so each matching event re-runs the same request.
 */
package com.fenvoza.coaledu.module.doctor.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.QaReplyListBean
import com.fenvoza.coaledu.databinding.FragmentDoctorDetailRecycleBinding
import com.fenvoza.coaledu.databinding.PagerNoCommentBinding
import com.fenvoza.coaledu.module.doctor.adapter.SkillQaReplyAdapter
import com.fenvoza.coaledu.viewmodel.DoctorVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lists question replies for the doctor whose id arrives in arguments, and refetches whenever a
 * BaseEvent of type EventCode.SKILL_QA_READ is posted.
 */
class DoctorDetailQaFragment : BaseVMFragment<DoctorVModel>() {

    companion object {
        /**
         * Stores the id under the key "id", the same key initView reads back; an argument bundle
         * is kept when the system re-creates the fragment, while a constructor parameter would be
         * lost.
         */
        fun newInstance(id: String): DoctorDetailQaFragment {
            val args = Bundle()
            var fragment = DoctorDetailQaFragment()
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var emptyBinding: PagerNoCommentBinding
    private var doctorId = ""

    /**
     * Handed to the adapter at construction; the observer refills this same instance instead of
     * assigning a new list, then notifies the adapter.
     */
    private val mQaArray = ArrayList<QaReplyBean>()

    private lateinit var replyAdapter: SkillQaReplyAdapter

    private var _binding: FragmentDoctorDetailRecycleBinding? = null
    /**
     * Throws IllegalStateException if _binding is null, that is, before initViewBinding has run or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    override fun getLayoutId(): Int {
        return R.layout.fragment_doctor_detail_recycle
    }

    override fun initViewBinding(view: View) {
        _binding = FragmentDoctorDetailRecycleBinding.bind(view)

        replyAdapter = SkillQaReplyAdapter(requireContext(), mQaArray)
    }

    override fun initView() {
        emptyBinding = binding.lEmpty
        // A missing argument gives an empty id, and that empty id is still sent to the request.
        doctorId = arguments?.getString("id") ?: ""
        requestList()
        initRecycle()
        eventBusRegister()
    }

    private fun requestList() {
        mViewModel.skillDoctorDetailProblems(doctorId)
    }

    private fun initRecycle() {
        binding.recycle?.vertical()?.adapter = replyAdapter
    }


    override fun createObserver() {
        mViewModel.skillDoctorDetailProblemsResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val bean = it.data as QaReplyListBean
                    // A null or empty list shows the empty pane with its own text. The old rows in
                    // mQaArray are not cleared; they are only hidden with the list.
                    val empty = bean.data.isNullOrEmpty()
                    if (!empty) {
                        binding.recycle.visible()
                        binding.lEmpty.root.gone()
                        mQaArray.clear()
                        mQaArray.addAll(bean.data)
                        replyAdapter.notifyDataSetChanged()
                    } else {
                        binding.recycle.gone()
                        binding.lEmpty.root.visible()
                        emptyBinding.txtEmptyText.text = "暂无解答"

                    }
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    // Besides the toast, a token error also calls toLogin on the ActivityManager
                    // singleton.
                    ActivityManager.getInstance().toLogin()
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }

            }
        }
    }

    override fun onClick() {

    }

    /**
     * Delivered on the main thread; only SKILL_QA_READ triggers a reload, and other event types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: BaseEvent) {
        when (messageEvent.eventType) {
            EventCode.SKILL_QA_READ -> {
                requestList()
            }
        }
    }

    override fun onDestroy() {
        eventBusUnregister()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means later binding access fails fast instead of reaching
        // views of a destroyed view hierarchy, while the fragment and its list can outlive the
        // view.
        _binding = null
    }
}
