/*
 * Shows the practice papers of one special item and controls entry into each paper. newInstance
 * stores the item as a serialized bean in the arguments. initView reads it and asks SpecialVModel
 * for the list, and createObserver copies each successful result into mLivings, which the adapter
 * renders. The adapter's start callback checks permission, sign-up, paper status and remaining
 * attempts before opening QuestionActivity, and query opens the paper's results. EventBus
 * registration lasts from initView to onDestroy, and a PAPER_SUBMIT_COMPLETE event requests the
 * list again.
 */
package com.fenvoza.coaledu.module.special.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.SpecialDetailBean
import com.fenvoza.coaledu.bean.SpecialPracticeBean
import com.fenvoza.coaledu.databinding.FragmentSpecialRecycleListBinding
import com.fenvoza.coaledu.databinding.PagerNoCommentBinding
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.module.special.adapter.SpecialPaperListAdapter
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.viewmodel.SpecialVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpecialPracticeListFragment:BaseVMFragment<SpecialVModel>() {
   /**
    * Set in initViewBinding and cleared in onDestroyView. The non-null getter below throws if it
    * is read outside that window.
    */
   private var _binding: FragmentSpecialRecycleListBinding? = null
   private var _emptyBinding: PagerNoCommentBinding? = null
   var mBean: SpecialDetailBean? = null
   /**
    * The adapter holds this same list instance, so the observer refills it in place. The position
    * each click callback receives indexes into it.
    */
   val mLivings = arrayListOf<SpecialPracticeBean>()
   lateinit var lAdapter: SpecialPaperListAdapter

   private val binding get() = _binding!!
   private val emptyBinding get() = _emptyBinding!!
   /**
    * Runs the block only while the view binding exists. The event handler needs this because
    * events can still arrive after onDestroyView and before onDestroy.
    */
   private fun safeBinding(block: FragmentSpecialRecycleListBinding.() -> Unit) {
      _binding?.let { block(it) }
   }


   companion object{
      fun newInstance(bean: SpecialDetailBean): SpecialPracticeListFragment{
         val fragment = SpecialPracticeListFragment()
         val bundle = Bundle()
         // The key "bean" must match the one initView reads back.
         bundle.putSerializable("bean",bean)
         fragment.arguments = bundle
         return fragment
      }

   }

   override fun getLayoutId(): Int {
      return R.layout.fragment_special_recycle_list
   }

   override fun initViewBinding(view: View) {
      _binding = FragmentSpecialRecycleListBinding.bind(view)
      // emptyBinding is the included empty-state layout inside the main binding, so it is cleared
      // along with it.
      _emptyBinding = binding.lEmpty
   }

   override fun initView() {
      arguments?.getSerializable("bean")?.let {
         mBean = it as SpecialDetailBean
         if (mBean != null){
            // The request is sent only when the ID text is non-empty and rules is not empty.
            // Otherwise the empty state is shown and no request is made.
            if (mBean!!.ID.toString().isNotEmpty() && !TextUtils.isEmpty(mBean!!.rules)){
               mViewModel.specialPractices(mBean!!.rules,mBean!!.ID.toString())
            }else{
               binding.recyclerView.gone()
               binding.lEmpty.root.visible()
               emptyBinding.txtEmptyText.text = "暂无考试"
            }
         }
      }
      // The adapter is built even when no request was sent, so lAdapter is initialised whichever
      // branch ran.
      initRecycle()

      eventBusRegister(this)
   }

   private fun initRecycle() {
      binding.recyclerView.apply {
         lAdapter = SpecialPaperListAdapter(requireContext(),mLivings).apply {
            listener {
               start {
                  // A null bean or a missing hasPermission counts as "N", so both lead to the
                  // no-permission path. Elvis binds tighter than !=.
                  if (mBean?.hasPermission ?: "N" != "Y"){
                     (this@SpecialPracticeListFragment).toNextPageNeedLogin {
                        // This compares against (syncShopStatus ?: 3), so a null status becomes 3
                        // and shows the not-available toast, and only status 2 reaches the later
                        // checks.
                        if (2 != mBean?.syncShopStatus ?:3){
                           toast(UIUtils.getString(R.string.special_no_play))
                        }else if("1" == mBean?.type ?: "0"){
                           toast(UIUtils.getString(R.string.skill_no_res_permission))
                        } else{
                           // The first lambda is the confirm action and opens the order page with
                           // type SPECIAL and the bean ID. The cancel listener is null, so
                           // cancelling only closes the dialog.
                           XPopup.Builder(this@SpecialPracticeListFragment.context).asConfirm("提示", UIUtils.getString(R.string.no_using_permission_special), "取消", "购买",
                              { // 确认
                                 val intent = Intent(activity, OrderEnterActivity::class.java)
                                 intent.putExtras(arrayOf<Pair<String, Any?>>(
                                    "type" to "SPECIAL",
                                    "id" to mBean?.ID.toString()).toBundle()!!)
                                 (this@SpecialPracticeListFragment).startActivity(intent)
                              }, null, false,R.layout.pop_normal_center_confirm).show()
                        }

                     }
                  }else if("1" == mBean?.signStatus){
                     // Per-paper checks run in order: the paper's testStatus must be 1, then the
                     // attempt limit is checked.
                     if (1 != mLivings[it].testStatus){
                        toast("考试未开始或已经结束!")
                     }else if (mLivings[it].answerCount != 0 &&  0 >= mLivings[it].answerNum){
                        toast(UIUtils.getString(R.string.answer_count_limit_notice))
                     } else{
                        // QuestionActivity starts only from inside the callback passed to
                        // handleCheckPaper.
                        CommonUtil.handleCheckPaper("",mLivings[it].ID.toString()){
                           val intent = Intent(activity, QuestionActivity::class.java)
                           // The paper ID goes in as id. The bean ID is sent twice, as examID and
                           // as SPECIAL_CLASS_ID, and takePhoto defaults to "N".
                           intent.putExtras(arrayOf<Pair<String, Any?>>(
                              "id" to mLivings[it].ID.toString(),
                              "examID" to mBean?.ID.toString(),
                              "goodsType" to "EXAMRULE",
                              "specialType" to "${mLivings[it].type}",
                              "takePhoto" to (mLivings[it].takePhotoSwitch ?: "N"),
                              "isSafetyTrainingClassExam" to mLivings[it].safetyPermission,
                              QuestionActivity.SPECIAL_CLASS_ID to "${mBean?.ID}",
                              QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_SPECIAL).toBundle()!!)
                           (this@SpecialPracticeListFragment).startActivity(intent)
                        }
                     }
                  }else{
                     // Reached whenever signStatus is anything other than "1", including null.
                     toast(UIUtils.getString(R.string.notice_special_notstart_finish))
                  }


               }
               //查看成绩
               query {
                  // Results are looked up by paperID, not by the row's own ID used when starting
                  // an exam.
                  val intent = Intent(activity, AnswerResultActivity::class.java)
                  intent.putExtras(arrayOf<Pair<String, Any?>>(
                     "id" to mLivings[it].paperID.toString(),
                     "from" to "list",
                     "goodsType" to "PAPER").toBundle()!!)
                  (this@SpecialPracticeListFragment).startActivity(intent)

               }
            }
         }
         vertical().adapter = lAdapter
      }

   }

   override fun createObserver() {
      mViewModel.mPracticesResult.observe(viewLifecycleOwner){
         when(it){
            is ViewState.Success ->{
               val data = it.data
               // The list is replaced even when the result is empty, so items from an earlier load
               // do not stay on screen.
               if (data.data.isEmpty()){
                  binding.recyclerView.gone()
                  binding.lEmpty.root.visible()
                  emptyBinding.txtEmptyText.text = "暂无考试"
               }else{
                  binding.recyclerView.visible()
                  binding.lEmpty.root.gone()
               }
               mLivings.clear()
               mLivings.addAll(data.data)
               // A full rebind, because the whole list contents were swapped.
               lAdapter.notifyDataSetChanged()
            }
            is ViewState.Empty ->{

            }
            is ViewState.Fail ->{
               // Fail and Error only show a toast and leave the current list and empty state
               // unchanged, and Empty does nothing.
               toast(it.data.message)
            }
            is ViewState.Error ->{
               toast(it.error.errorMsg)
            }
            is ViewState.TokenError ->{
               toast(it.message)
               // On a token error the message is shown before the app is routed to login.
               ActivityManager.getInstance().toLogin()
            }
         }
      }
   }

   override fun onClick() {
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Clearing these lets safeBinding skip UI work once the view is gone.
      _binding = null
      _emptyBinding = null
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   fun onMessageEvent(event: BaseEvent) {
      when (event.eventType) {
         // EventCode.PAPER_SUBMIT_COMPLETE reloads the list with the same checks as initView.
         EventCode.PAPER_SUBMIT_COMPLETE -> {
            // mBean is assigned only in initView, so an event that arrives first does nothing.
            if (mBean != null){
               if (mBean!!.ID.toString().isNotEmpty() && !TextUtils.isEmpty(mBean!!.rules)){
                  mViewModel.specialPractices(mBean!!.rules,mBean!!.ID.toString())
               }else{
                  safeBinding {
                     recyclerView.gone()
                     lEmpty.root.visible()
                     lEmpty.txtEmptyText.text = "暂无考试"
                  }
               }
            }
         }

      }
   }


   override fun onDestroy(){
      super.onDestroy()
      // Unregistering here, not in onDestroyView, is why onMessageEvent must cope with a null
      // binding.
      eventBusUnregister(this)
   }

}
