/*
 * Shows the live sessions of one special as a list and routes a tapped session either to live
 * playback or to a purchase prompt. The special arrives serialized in the fragment arguments, and
 * initView asks SpecialVModel for its sessions. createObserver then copies each successful result
 * into mLivings, the same list instance the adapter displays. Item clicks read mBean to decide the
 * path: with permission the session must pass a sign-status check, a login gate, a runtime
 * permission request and a live check, while without it the special's shop and type fields choose
 * between a toast and a buy dialog.
 */
package com.fenvoza.coaledu.module.special.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.SpecialDetailBean
import com.fenvoza.coaledu.databinding.FragmentSpecialRecycleListBinding
import com.fenvoza.coaledu.databinding.PagerNoCommentBinding
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.module.special.adapter.LivingDetailListAdapter
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.viewmodel.SpecialVModel
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

class SpecialLivingListFragment : BaseVMFragment<SpecialVModel>() {

    companion object {
        /**
         * The bean travels under the "bean" key, which initView reads back, so both sides must
         * keep the same key.
         */
        fun newInstance(bean: SpecialDetailBean): SpecialLivingListFragment {
            val fragment = SpecialLivingListFragment()
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentSpecialRecycleListBinding? = null
    /**
     * Throws if read before initViewBinding or after onDestroyView, since the backing field is
     * null outside that window.
     */
    private val binding get() = _binding!!

    private var _emptyBinding: PagerNoCommentBinding? = null
    private val emptyBinding get() = _emptyBinding!!

    /**
     * Runs the block only while a binding exists and silently does nothing otherwise, unlike the
     * throwing binding getter.
     */
    private inline fun safeBinding(block: FragmentSpecialRecycleListBinding.() -> Unit) {
        _binding?.block()
    }

    var mBean: SpecialDetailBean? = null

    lateinit var lAdapter: LivingDetailListAdapter
    /**
     * The adapter holds this exact list, so the observer clears and refills it in place instead of
     * assigning a new one.
     */
    val mLivings = ArrayList<LivingSimpleBean>()

    override fun getLayoutId() = R.layout.fragment_special_recycle_list

    override fun initViewBinding(view: View) {
        _binding = FragmentSpecialRecycleListBinding.bind(view)

        // 列表为空时展示的控件
        _emptyBinding = binding.lEmpty
    }

    override fun initView() {
        arguments?.let {
            // Without arguments or a bean no request is sent, and the list is never filled.
            mBean = it.getSerializable("bean") as SpecialDetailBean?
            mBean?.let { bean ->
                if (bean.ID.toString().isNotEmpty()) {
                    mViewModel.specialLivings(bean.ID.toString())
                }
            }
        }

        initRecycle()
    }

    private fun initRecycle() {
        binding.recyclerView?.run {
            lAdapter = LivingDetailListAdapter(requireContext(), mLivings)
            lAdapter.setOnItemClickListener { _, _, position ->
                val hasPermission = mBean?.hasPermission ?: "N"
                if ("Y" == hasPermission) { // 有权限

                    // Any signStatus other than "1", null included, stops the tap with a toast
                    // before the login gate.
                    if ("1" != mBean?.signStatus) {
                        toast(UIUtils.getString(R.string.notice_special_notstart_finish))
                        return@setOnItemClickListener
                    }

                    toNextPageNeedLogin {
                        checkPermission(
                            arrayOf(
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE, // 文件管理权限
                                Manifest.permission.CAMERA, // 照相机权限
                                Manifest.permission.BLUETOOTH_CONNECT, // 蓝牙
                                Manifest.permission.RECORD_AUDIO, // 录音
                                Manifest.permission.READ_PHONE_STATE
                            )
                        ) {
                            // position indexes mLivings directly, so it depends on the adapter
                            // showing that list in the same order.
                            CommonUtil.handleCheckLive(mLivings[position].ID.toString()) {
                                val intent = Intent(activity, LivePlayActivity::class.java)
                                val bundle = arrayOf(
                                    "isVideoMain" to false,
                                    "livingId" to mLivings[position].ID.toString()
                                ).toBundle()
                                intent.putExtras(bundle!!)
                                startActivity(intent)
                            }
                        }
                    }

                } else { // 无权限

                    toNextPageNeedLogin {

                        // A null bean or status falls back to 3, so only an explicit 2 gets past
                        // this check.
                        if (2 != (mBean?.syncShopStatus ?: 3)) {
                            toast(UIUtils.getString(R.string.special_no_play))
                            return@toNextPageNeedLogin
                        }

                        // A type of "1" ends with a toast. Any other type, or a null one read as
                        // "0", goes on to the buy dialog.
                        val type = mBean?.type ?: "0"

                        if ("1" == type) {
                            toast(UIUtils.getString(R.string.skill_no_res_permission))
                            return@toNextPageNeedLogin
                        }

                        // The purchase callback belongs to the fourth argument, the button
                        // labelled "购买", and the null after it means cancel runs nothing.
                        XPopup.Builder(this@SpecialLivingListFragment.context).asConfirm(
                            "提示",
                            UIUtils.getString(R.string.no_using_permission_special),
                            "取消",
                            "购买",
                            {
                                // The order screen gets type "SPECIAL" and the special's ID, both
                                // as strings.
                                val intent = Intent(activity, OrderEnterActivity::class.java)
                                val bundle = arrayOf(
                                    "type" to "SPECIAL",
                                    "id" to mBean?.ID.toString()
                                ).toBundle()
                                intent.putExtras(bundle!!)
                                startActivity(intent)
                            },
                            null,
                            false,
                            R.layout.pop_normal_center_confirm
                        ).show()
                    }
                }
            }
            vertical(2).adapter = lAdapter
        }
    }

    override fun onClick() {

    }

    override fun createObserver() {
        mViewModel.mLivingsResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data

                    // An empty list hides the RecyclerView and shows the empty view with its text.
                    // The list is still cleared below, so old rows do not remain.
                    if (data.isEmpty()) {
                        binding.recyclerView.gone()
                        binding.lEmpty.root.visible()
                        emptyBinding.txtEmptyText.text = "暂无直播"
                    } else {
                        binding.recyclerView.visible()
                        binding.lEmpty.root.gone()
                    }

                    // The list is replaced in full on every success, so rows never build up across
                    // repeated loads.
                    mLivings.clear()
                    mLivings.addAll(data)
                    lAdapter.notifyDataSetChanged()

                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    // Fail and Error only show a toast. They leave the current list and visibility
                    // as they are.
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    // The token message appears first, and then navigation goes to login.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are cleared so the views can be freed. Any binding access after this
        // throws, and the observer is tied to viewLifecycleOwner.
        _binding = null
        _emptyBinding = null
    }
}
