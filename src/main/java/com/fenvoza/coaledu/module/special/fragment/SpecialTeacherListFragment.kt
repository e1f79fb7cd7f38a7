/*
 * Shows the lecturers of one special topic in a vertical list and opens a detail page when an
 * entry is tapped. A topic id passed through newInstance is read in initView, which asks
 * SpecialVModel to load the list and then builds the adapter. createObserver reacts to
 * mTeachersResult by switching between the list and an empty-state pane and handing the data to
 * the adapter. The view bindings exist only between initViewBinding and onDestroyView, so the
 * non-null getters throw if they are used outside that window.
 */
package com.fenvoza.coaledu.module.special.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bokecc.livemodule.live.teacher.adapter.LiveTeacherAdapter
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.databinding.FragmentSpecialRecycleListBinding
import com.fenvoza.coaledu.databinding.PagerNoCommentBinding
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity
import com.fenvoza.coaledu.viewmodel.SpecialVModel
import com.fenvoza.datafactory.bean.LivingTeacherBean
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class SpecialTeacherListFragment : BaseVMFragment<SpecialVModel>() {

    /**
     * Nullable backing field that onDestroyView clears so the destroyed view hierarchy is not
     * retained; the binding getter asserts non-null and throws if read after that.
     */
    private var _binding: FragmentSpecialRecycleListBinding? = null
    private val binding get() = _binding!!

    /**
     * Points at the empty-state layout included in the main binding, taken from lEmpty in
     * initViewBinding rather than inflated separately.
     */
    private var _emptyBinding: PagerNoCommentBinding? = null
    private val emptyBinding get() = _emptyBinding!!

    /**
     * Assigned in initRecycle; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var lAdapter: LiveTeacherAdapter
    companion object{
        /**
         * Stores the topic id under the key "id", which initView reads back.
         */
        fun newInstance(id: String) =
            SpecialTeacherListFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
    }
    override fun initViewBinding(view: View) {
        _binding = FragmentSpecialRecycleListBinding.bind(view)
        _emptyBinding = _binding!!.lEmpty
    }

    override fun initView() {
        // The load request is sent only for a non-empty id, so a missing or empty id leaves the
        // list unloaded. Results arrive through createObserver, not here.
        arguments?.apply {
            getString("id")?.let{
                if(it.isNotEmpty()) {
                    mViewModel.specialTeacherlist(it)
                }
            }
        }
        initRecycle()
    }

    override fun onClick() {

    }

    private fun initRecycle() {
        binding.recyclerView?.run {
            // The tap listener receives the tapped position i, looks up that bean in the adapter's
            // list and opens the matching detail screen with its id.
            lAdapter = LiveTeacherAdapter(activity)

            lAdapter.setDwLiveTeacherListener { i, view ->
                lAdapter.getmTeacherBeans().apply {
                    // When the adapter's teacher list is null, a tap does nothing.
                    if (this != null) {
                        // Type "1" opens the doctor detail page, any other type the teacher detail page
                        if("1" == (lAdapter.getmTeacherBeans()[i] as LivingTeacherBean).type) {
                            val intent = Intent(activity, DoctorDetailActivity::class.java)
                            // The id is concatenated onto an empty string, so a null id is passed
                            // as the text "null".
                            intent.putExtras(
                                arrayOf(Pair("id", "" + (lAdapter.getmTeacherBeans()[i] as LivingTeacherBean)?.id)).toBundle()!!
                            )
                            startActivity(intent)
                        }else{
                            val intent = Intent(activity, TeacherDetailActivity::class.java)
                            intent.putExtras(
                                arrayOf(Pair("id", "" + (lAdapter.getmTeacherBeans()[i] as LivingTeacherBean)?.id)).toBundle()!!
                            )
                            startActivity(intent)
                        }
                    }
                }
            }

            vertical().adapter = lAdapter
        }
    }

    override fun createObserver() {
        // Observing on viewLifecycleOwner stops updates once the view is destroyed and the
        // bindings are null.
        mViewModel.mTeachersResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Empty -> {}
                is ViewState.Success -> {
                    val mData = it.data
                    // An empty list hides the RecyclerView and shows the empty pane with its
                    // message. The adapter still receives the empty list, so rows from an earlier
                    // load are replaced.
                    if (mData.isEmpty()) {
                        binding.recyclerView.gone()
                        binding.lEmpty.root.visible()
                        emptyBinding.txtEmptyText.text = "暂无讲师"
                    } else {
                        binding.recyclerView.visible()
                        binding.lEmpty.root.gone()
                    }
                    lAdapter.updateData(mData as ArrayList<LivingTeacherBean>)
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    // After the message is shown, the user is sent to the login screen through
                    // ActivityManager.
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped so the fragment holds no references to old views while it has
        // no view.
        _binding = null
        _emptyBinding = null
    }

    override fun getLayoutId(): Int = R.layout.fragment_special_recycle_list
}
