/*
 * Shows a tree of skill types (职称/工种) fetched through MineVModel, lets the user filter it by
 * keyword, and returns the chosen leaf to the caller. initView requests the tree, and
 * createObserver receives it. createObserver fills both the displayed list and a backup copy,
 * rebuilds the adapter and, when the tree is non-empty, rewrites the local LitePal SkillData table
 * from it. search either restores the backup or queries that table, so keyword results rely on a
 * completed load. A leaf click writes the selection and the incoming position into the intent and
 * finishes with RESULT_OK.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.app.Activity
import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.SkillData
import com.fenvoza.coaledu.bean.SkillTypeBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineWorkBinding
import com.fenvoza.coaledu.module.mine.adapter.SkillTypeAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.addWatch
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.litepal.LitePal

//职称/工种
class WorkActivity :BaseVMActivity<MineVModel>() {

    lateinit var binding:ActivityMineWorkBinding

    private var mAdapter: SkillTypeAdapter?=null

    /**
     * Read from the launching intent and sent back unchanged in the result, so the caller can
     * match the answer to the request.
     */
    var position=0
    var mList = arrayListOf<SkillData>()
    /**
     * Holds the unfiltered top level, so an empty search can restore it; mList is the list the
     * adapter shows and is refilled in place.
     */
    var mListTemp = arrayListOf<SkillData>()

    override fun getLayoutId(): Int = R.layout.activity_mine_work

    override fun initView() {
        binding = ActivityMineWorkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        position=intent.getIntExtra("position",0)
        getSkillTypeData()

        // Returns true for every editor action, so all actions are consumed, not only search.
        binding.includeSearchHead.searchKey.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            true
        }

        // Sets the label that onClick checks: trimmed non-empty text shows 搜索, otherwise 取消; for
        // example, typing only spaces shows 取消.
        binding.includeSearchHead.searchKey.addWatch {
            onChange { s, _, _, _ ->
                if (s.toString().trim().isNotEmpty()){
                    binding.includeSearchHead.tvSearch.text="搜索"
                }else{
                    binding.includeSearchHead.tvSearch.text="取消"
                }
            }
        }

    }

    override fun createObserver() {
        mViewModel.mSkillType.observe(this) { it ->
            when (it) {
                is ViewState.Success -> {
                    // A UserBean here is not skill data; the list handling is skipped, and the
                    // user is sent to login only when otherDeviceLogin is 1.
                    if (it.data is UserBean){
                        val data=(it.data) as UserBean
                        if(data.otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                        return@observe
                    }

                    val data = (it.data) as SkillTypeBean
                    mList.clear()
                    mList.addAll(data.data)
                    mListTemp.clear()
                    mListTemp.addAll(data.data)
                    // The adapter is rebuilt on every successful load and bound to mList.
                    initRecycler()
                    binding.recyclerView.vertical()

                    if (mList.isEmpty()) {
                        binding.recyclerView.gone()
                        binding.llEmptyData.root.visible()
                    } else {
                        binding.recyclerView.visible()
                        binding.llEmptyData.root.gone()
                        // The table is emptied before the tree is saved, so repeated loads do not
                        // stack duplicate rows.
                        LitePal.deleteAll(SkillData::class.java)
                        setSearchList(mList)
                    }
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    // Stores the whole tree in the local database, tagging children with their parent's name
    private fun setSearchList(mList: List<SkillData>) {
        // Depth first: each node's children get preName and are saved before the node itself, so
        // every node is saved once.
        mList.forEach {
            val temp=SkillData()
            if ( !it.children.isNullOrEmpty()) {
                it.children.forEach {num->
                    num.preName=it.name
                }
                setSearchList(it.children)
            }
            it.save()
        }

    }

    private fun initRecycler() {
        mAdapter = SkillTypeAdapter(this, mList, false)
        binding.recyclerView.adapter = mAdapter
        mAdapter?.isSearch = false

        // The callback's list is returned under "list" together with the original position.
        mAdapter?.leafClick = {
            intent.putParcelableArrayListExtra("list",it)
            intent.putExtra("position",position)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }



    private fun getSkillTypeData() {
        val map =  hashMapOf<String, Any>()
        map["containsParent"]=""
        map["isRoot"]=""
        // The request asks from parentID "0" with level "10"; the other keys are sent as empty
        // strings.
        map["level"]="10"
        map["maxLevel"]=""
        map["parentID"]="0"
        mViewModel.getSkillType(map)
    }


    private fun search() {
        val imm = binding.includeSearchHead.searchKey.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        val key=binding.includeSearchHead.searchKey.text.toString()
        mList.clear()
        // The key is not trimmed, so a spaces-only key still goes to the database query.
        if (key.isEmpty()){
            mList.addAll(mListTemp)
        }else{
            // Only leaf rows whose name contains the key match; for example, key "电" becomes
            // "%电%". The results are flat, so leaves from any depth show at top level.
            val list = LitePal.where("name like ? and isLeaf =?", "%${key}%",
                    "1").find(SkillData::class.java)
            mList.addAll(list)
        }
        mAdapter?.notifyDataSetChanged()
    }
    override fun onClick() {
        binding.includeSearchHead.llBack.click {
            finish()
        }
        binding.includeSearchHead.tvSearch.click {
            // 搜索 runs a search with the current text; otherwise the field is cleared first, so
            // search restores the full list.
            if (binding.includeSearchHead.tvSearch.text.toString()=="搜索"){
                search()
            }else{
                binding.includeSearchHead.searchKey.setText("")
                search()
            }
        }
    }

}
