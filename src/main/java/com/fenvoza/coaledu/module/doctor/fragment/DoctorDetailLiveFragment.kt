/*
 * Lists the live sessions of one expert and opens a tapped session for playback. The id from the
 * arguments goes to DoctorVModel.skillDoctorDetailLives, and the result arrives on
 * skillDoctorDetailLivesResult. There createObserver either refills mLivingArray, the list the
 * adapter was built with, or shows the empty page with a "no live sessions yet" text. A tap passes
 * three gates in order: a stored user token, checkPermission over five permissions, and
 * CommonUtil.handleCheckLive with the session id. Only the last callback starts LivePlayActivity.
 * Failures show a toast, and a token error also routes to login.
 */
package com.fenvoza.coaledu.module.doctor.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.databinding.FragmentDoctorDetailRecycleBinding
import com.fenvoza.coaledu.databinding.PagerNoCommentBinding
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.skill.adapter.SkillLivingListAdapter
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.DoctorVModel
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class DoctorDetailLiveFragment : BaseVMFragment<DoctorVModel>() {
    private var _binding: FragmentDoctorDetailRecycleBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in initView from the recycler layout's included empty view, so reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var emptyBinding: PagerNoCommentBinding


    private var doctorId = "" //专家Id

    /**
     * Shared with livingAdapter; the observer clears and refills it, then notifies the adapter.
     */
    private val mLivingArray = ArrayList<LivingSimpleBean>()
    private lateinit var livingAdapter: SkillLivingListAdapter

    companion object {
        fun newInstance(id: String): DoctorDetailLiveFragment = DoctorDetailLiveFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
            }
        }
    }

    override fun initViewBinding(view: View) {
        _binding = FragmentDoctorDetailRecycleBinding.bind(view)
        livingAdapter = SkillLivingListAdapter(requireContext(), mLivingArray)
    }

    override fun initView() {
        emptyBinding = binding.lEmpty
        // Falls back to an empty string when the "id" argument is absent, and that value is still
        // requested.
        doctorId = arguments?.getString("id") ?: ""
        requestList()
        initRecycle()
    }

    override fun onClick() {

    }

    private fun requestList() {
        mViewModel.skillDoctorDetailLives(doctorId)
    }

    private fun initRecycle() {
        binding.recycle?.let { rv ->
            livingAdapter.setIsTeacher(true)
            livingAdapter.listener {
                item {
                    // `it` is the tapped position and indexes the adapter's own data list.
                    val item = livingAdapter.data[it]
                    val token = SPUtils.getUserToken()
                    // With a null or empty stored token, LoginActivity opens and the handler
                    // returns before any permission check.
                    if (token.isNullOrEmpty()) {
                        activity?.startActivity(Intent(activity,LoginActivity::class.java))
                        return@item
                    }
                    val permissions = arrayOf(
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE
                    )
                    // The live check and the player start happen only if checkPermission invokes
                    // this block.
                    checkPermission(permissions) {
                        CommonUtil.handleCheckLive(item.ID.toString()) {
                            val intent = Intent(activity, LivePlayActivity::class.java)
                            // Passes isVideoMain as false and the session ID as text under
                            // livingId; for example, ID 42 is sent as "42".
                            val bundle =
                                arrayOf("isVideoMain" to false, "livingId" to item.ID.toString()).toBundle()
                            intent.putExtras(bundle!!)
                            startActivity(intent)
                        }
                    }
                }
            }
            // The adapter is attached only after its listener is set, and only when the recycler
            // reference is non-null.
            rv.vertical(2).adapter = livingAdapter
        }
    }

    override fun createObserver() {
        mViewModel.skillDoctorDetailLivesResult.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Success) {
                // Null or empty data falls to the else branch, which hides the recycler and sets
                // the empty text through emptyBinding.
                val data = state.data as List<LivingSimpleBean>?
                if (!data.isNullOrEmpty()) {
                    binding.recycle.visible()
                    binding.lEmpty.root.gone()
                    // Clearing first keeps a repeated success from duplicating sessions in the
                    // list.
                    mLivingArray.clear()
                    mLivingArray.addAll(data)
                    livingAdapter.notifyDataSetChanged()
                } else {
                    binding.recycle.gone()
                    binding.lEmpty.root.visible()
                    emptyBinding.txtEmptyText.text = "暂无直播"
                }
            } else if (state is ViewState.Empty) {

            } else if (state is ViewState.Fail) {
                toast(state.data.message)
            } else if (state is ViewState.Error) {
                toast(state.error.errorMsg)
            } else if (state is ViewState.TokenError) {
                toast(state.message)
                // Shows the toast first, then hands navigation to ActivityManager's login route.
                ActivityManager.getInstance().toLogin()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is cleared here; emptyBinding keeps the reference set in initView until
        // it is assigned again.
        _binding = null
    }

    override fun getLayoutId(): Int = R.layout.fragment_doctor_detail_recycle

}
