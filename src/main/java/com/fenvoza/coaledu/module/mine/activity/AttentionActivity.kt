/*
 * Shows five followed-content lists (course, live, special, news, master) as ViewPager pages under
 * a TabLayout, with one shared edit bar for selecting and deleting items. The activity never calls
 * the page fragments directly: it posts EventBus events tagged with resType, and reacts to the
 * BaseEvent codes the pages post back. resType always follows the selected tab, so each select or
 * delete event targets the visible list. initView builds the views before registering on EventBus,
 * and onDestroy unregisters. isAllChoose and canDel mirror the select-all label and the delete
 * button colour.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EditEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MineAttentionEvent
import com.fenvoza.coaledu.databinding.ActivityAttentionBinding
import com.fenvoza.coaledu.databinding.IncludeBlueHeadBinding
import com.fenvoza.coaledu.databinding.LayoutCoursePlayTabItemBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.mine.fragment.AttentionCourseFragment
import com.fenvoza.coaledu.module.mine.fragment.AttentionDoctorFragment
import com.fenvoza.coaledu.module.mine.fragment.AttentionLivesFragment
import com.fenvoza.coaledu.module.mine.fragment.AttentionNewsFragment
import com.fenvoza.coaledu.module.mine.fragment.AttentionSpecialsFragment
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的关注页面
 */
class AttentionActivity : BaseVMActivity<CourseVModel>() {

    /**
     * Public and lateinit, assigned only in initView, so reading it before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAttentionBinding
    private lateinit var headBinding: IncludeBlueHeadBinding
    override fun getLayoutId() = R.layout.activity_attention

    /**
     * Mirrors the select-all label: true while it reads "取消全选". Changed by the select-all button,
     * by SELECT_ALL_STATE_UPDATE and by any tab change.
     */
    var isAllChoose = false
    /**
     * Gates the delete dialog, and the tvCancel background colour follows it: yellow (c_FAC351)
     * when true, grey (color_a6a6a6) when false.
     */
    var canDel = false
    /**
     * Order must match fragmentList and setResType: index 0 course, 1 live, 2 special, 3 news, 4
     * master.
     */
    private val titleList = arrayListOf("课程", "直播", "专题", "资讯", "大师")

    /**
     * Filled once in initViewPager, in the same order as titleList.
     */
    private val fragmentList = java.util.ArrayList<Fragment>()
    private lateinit var viewPageAdapter: ViewPageAdapter

    /**
     * Key for the tab to open, read from the "type" intent extra. Unknown or missing values open
     * the course tab.
     */
    var type = "course"
    /**
     * Tag sent with every EditEvent. The default "Course" matches tab 0.
     */
    var resType = "Course"

    override fun initView() {
        binding = ActivityAttentionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        headBinding = binding.includeBlueHead
        // Light status-bar text, with binding.statusBar used as the status bar spacer view.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarView(binding.statusBar).navigationBarColor(R.color.white).init()
        // A missing extra gives null, which falls back to "course".
        type = intent.getStringExtra("type") ?: "course"
        headBinding.llRightShare.gone()
        headBinding.tvSave.visible()
        headBinding.tvHeadTitle.text = "我的关注"
        headBinding.tvSave.text = "编辑"
        initViewPager()
        // Registered after the views exist, so handlers that touch binding and headBinding never
        // see uninitialised properties.
        eventBusRegister(this)
    }

    override fun onClick() {
        headBinding.llLeftBack.click {
            finish()
        }
        // The button text is the edit-mode state: "编辑" means not editing, "取消" means editing.
        // Entering posts EDIT_DATA, leaving posts CANCEL_EDIT_DATA.
        headBinding.tvSave.click {
            if (headBinding.tvSave.text == "编辑") {
                headBinding.tvSave.text = "取消"
                EventBus.getDefault().post(BaseEvent(EventCode.EDIT_DATA))
                binding.editLayout.visible()
            } else {
                headBinding.tvSave.text = "编辑"
                EventBus.getDefault().post(BaseEvent(EventCode.CANCEL_EDIT_DATA))
                binding.editLayout.gone()
                binding.editLayout.visibility = View.GONE
            }

        }
        // Select-all posts SELECT_ALL_DATA and deselect-all posts SELECT_CANCEL_ALL_DATA for the
        // current resType. Both also set canDel, which decides whether delete may open the dialog.
        binding.tvSelectAll.click {
            if (!isAllChoose) {
                isAllChoose = true
                binding.tvSelectAll.text = "取消全选"
                EventBus.getDefault().post(EditEvent(EventCode.SELECT_ALL_DATA, resType))
                canDel = true
                // Select-all makes everything deletable, so the delete button turns yellow at
                // once.
                binding.tvCancel.setBackgroundResource(R.color.c_FAC351)
            } else {
                isAllChoose = false
                binding.tvSelectAll.text = "全选"
                EventBus.getDefault().post(EditEvent(EventCode.SELECT_CANCEL_ALL_DATA, resType))
                canDel = false
                binding.tvCancel.setBackgroundResource(R.color.color_a6a6a6)
            }

        }
        binding.tvCancel.click {
            if (canDel) {
                // "cancel_attention" picks tip_delete_txt, and on confirm posts DELETE_DATA for
                // the current resType.
                showDeleteDialog("cancel_attention")
            } else {
                "请先选择！".toast()
            }
        }
    }

    private fun initViewPager() {
        fragmentList.add(AttentionCourseFragment())
        fragmentList.add(AttentionLivesFragment())
        fragmentList.add(AttentionSpecialsFragment())
        fragmentList.add(AttentionNewsFragment())
        fragmentList.add(AttentionDoctorFragment())
        //设置TabLayout标签的显示方式
        for (i in titleList.indices) {
            val tab = binding.tabLayout.newTab()
            val tabItemView = View.inflate(this, R.layout.layout_course_play_tab_item, null)
            val tabItemViewBinding = LayoutCoursePlayTabItemBinding.bind(tabItemView)
            tabItemViewBinding.tv.text = titleList[i]
            tabItemViewBinding.tv.textColor(R.color.color_818181)
            if (i == 0) {
                tabItemViewBinding.tv.textColor(R.color.c_2C2D31)
                tabItemViewBinding.tv.size(R.dimen.txt_16)
                tabItemViewBinding.iv.visible()
            }
            tab.customView = tabItemView
            binding.tabLayout.addTab(tab)
        }
        // The adapter gets the same two lists, so page index i shows fragmentList[i] under
        // titleList[i].
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        // Switching tabs always leaves edit mode: the header goes back to "编辑", the edit bar
        // hides, CANCEL_EDIT_DATA is posted and select-all is cleared.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Jumps without animation. The pager's page-selected callback then selects this
                // already selected tab, which only reaches the empty onTabReselected, so the two
                // listeners don't loop.
                binding.viewPager.setCurrentItem(tab.position, false)
                // Safe to assert because every tab gets a customView in the loop above.
                val tabItemViewBinding = LayoutCoursePlayTabItemBinding.bind(tab.customView!!)
                tabItemViewBinding.iv.visible()
                tabItemViewBinding.tv.textColor(R.color.c_2C2D31)
                tabItemViewBinding.tv.size(R.dimen.txt_16)
                // resType is updated before CANCEL_EDIT_DATA is posted and before any later select
                // or delete, so those events carry the new tab's tag.
                setResType(tab.position)
                // Unlocks the edit button even if the previous page had locked it with
                // EDIT_NO_DATA.
                headBinding.tvSave.isClickable = true
                headBinding.tvSave.text = "编辑"
                binding.editLayout.gone()
                EventBus.getDefault().post(BaseEvent(EventCode.CANCEL_EDIT_DATA))
                isAllChoose = false
                binding.tvSelectAll.text = "全选"

            }

            // Restores the unselected style: grey 14-size text, with the indicator kept in layout
            // but invisible.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabItemViewBinding = LayoutCoursePlayTabItemBinding.bind(tab.customView!!)
                tabItemViewBinding.iv.invisible()
                tabItemViewBinding.tv.textColor(R.color.color_818181)
                tabItemViewBinding.tv.size(R.dimen.txt_14)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // A swipe selects the matching tab, which runs onTabSelected. Swiping therefore also
        // leaves edit mode and updates resType.
        binding.viewPager.pageChange {
            onPageSelected { position ->
                binding.tabLayout.setScrollPosition(position, 0f, true)
                binding.tabLayout.getTabAt(position)?.select()
            }
        }
        // Example: "special" calls setResType(2), which sets "Special", and opens page 2. For
        // "course", page 0 is already current, so no page change fires; the explicit setResType
        // call is what sets resType then.
        when (type) {
            "special" -> {
                setResType(2)
                binding.viewPager.setCurrentItem(2)
            }

            "course" -> {
                setResType(0)
                binding.viewPager.setCurrentItem(0)
            }

            "master" -> {
                setResType(4)
                binding.viewPager.setCurrentItem(4)
            }

            "live" -> {
                setResType(1)
                binding.viewPager.setCurrentItem(1)
            }

            "news" -> {
                setResType(3)
                binding.viewPager.setCurrentItem(3)
            }

            else -> {
                setResType(0)
                binding.viewPager.setCurrentItem(0)
            }

        }
    }

    /**
     * Maps a tab position to its tag. Example: 3 gives "News"; any value outside 0..4 gives
     * "Course".
     */
    fun setResType(position: Int) {
        when (position) {
            0 -> {
                resType = "Course"
            }

            1 -> {
                resType = "Live"
            }

            2 -> {
                resType = "Special"
            }

            3 -> {
                resType = "News"
            }

            4 -> {
                resType = "Master"
            }

            else -> {
                resType = "Course"
            }
        }
    }


    /**
     * "select_all" posts SELECT_ALL_DATA; every other type, including the only one passed here,
     * "cancel_attention", posts DELETE_DATA after confirmation.
     */
    private fun showDeleteDialog(type: String) {
        // The message is picked from the type: "cancel_attention" uses tip_delete_txt, anything
        // else uses tip_clear_all_txt.
        val txt = if (type == "cancel_attention") {
            R.string.tip_delete_txt
        } else {
            R.string.tip_clear_all_txt
        }
        // The arguments are title, message, cancel text, confirm text, confirm action, no cancel
        // action, the cancel button kept visible, and a custom layout. Pressing cancel just closes
        // the dialog.
        XPopup.Builder(this).asConfirm("提示", UIUtils.getString(txt), "取消", "确定", {
            // resType is read when confirm is pressed, not when the dialog opened.
            if (type == "select_all") {
                EventBus.getDefault().post(EditEvent(EventCode.SELECT_ALL_DATA, resType))
            } else {
                EventBus.getDefault().post(EditEvent(EventCode.DELETE_DATA, resType))
            }
        }, null, false, R.layout.pop_normal_center_confirm)
            .show();
    }


    /**
     * MAIN delivery runs the handler on the UI thread, so it can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent) {
        // DELETE_SUCCESS ends edit mode, posts ATTENTION_STATE_UPDATE and disables delete.
        // EDIT_NO_DATA and EDIT_ACCEPT_DATA lock and unlock the edit button.
        // SELECT_ALL_STATE_UPDATE reports selection state.
        if (baseEvent.eventType == EventCode.DELETE_SUCCESS) {
            headBinding.tvSave.isClickable = true
            headBinding.tvSave.text = "编辑"
            binding.editLayout.visibility = View.GONE
            // After a delete, ATTENTION_STATE_UPDATE is posted to all subscribers. isAllChoose and
            // the select-all label are left as they were.
            EventBus.getDefault().post(BaseEvent(EventCode.ATTENTION_STATE_UPDATE))
            canDel = false
            binding.tvCancel.setBackgroundResource(R.color.color_a6a6a6)
        } else if (baseEvent.eventType == EventCode.EDIT_NO_DATA) {  //设置编辑不可选中
            // While the current page has no data, taps on the edit button are not handled as
            // clicks.
            headBinding.tvSave.isClickable = false
        } else if (baseEvent.eventType == EventCode.EDIT_ACCEPT_DATA) {  //设置可选择
            headBinding.tvSave.isClickable = true
            // Unlocking also resets delete to the disabled grey state, because nothing is selected
            // yet.
            canDel = false
            binding.tvCancel.setBackgroundResource(R.color.color_a6a6a6)
        } else if (baseEvent.eventType == EventCode.SELECT_ALL_STATE_UPDATE) {
            // Any SELECT_ALL_STATE_UPDATE event must be a MineAttentionEvent, or this cast throws.
            val mBaseEvent = baseEvent as MineAttentionEvent
            if (mBaseEvent.isAllChoose) {
                binding.tvSelectAll.text = "取消全选"
                isAllChoose = true
            } else {
                isAllChoose = false
                binding.tvSelectAll.text = "全选"
            }
            // Example: selectCount 3 enables delete and turns the button yellow; 0 disables it and
            // turns it grey.
            if (mBaseEvent.selectCount > 0) {
                canDel = true
                binding.tvCancel.setBackgroundResource(R.color.c_FAC351)
            } else {
                canDel = false
                binding.tvCancel.setBackgroundResource(R.color.color_a6a6a6)
            }
        }
    }

    /**
     * No observers are registered, so every update to this screen comes through onMessageEvent.
     */
    override fun createObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after super.onDestroy(). After this, posted events no longer reach this
        // activity's views.
        eventBusUnregister(this)
    }
}
