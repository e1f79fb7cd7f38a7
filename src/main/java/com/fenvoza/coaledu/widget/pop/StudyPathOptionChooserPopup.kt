/*
 * A centered popup lets the user pick one class or one special-topic option for a course, then
 * switches the course to it. onCreate binds the views, wires the clicks and calls loadOptions.
 * loadOptions fetches the course's study ways, keeps only the entries that match the popup's type
 * and fills the adapter, preselecting defaultSelectedId when it is present. Confirming sends the
 * chosen id to getCourseSchedule, reports it through onConfirmed and dismisses. Both requests run
 * in a Main-dispatcher scope whose children are cancelled in onDestroy.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.StudyWayOptionItem
import com.fenvoza.coaledu.bean.StudyWayOptionType
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.widget.pop.adapter.StudyPathOptionAdapter
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.hideEmptyData
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.showEmptyData
import com.fenvoza.module.ext.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class StudyPathOptionChooserPopup(
    context: Context,
    private val courseId: String,
    private val type: StudyWayOptionType,
    private val onConfirmed: (StudyWayOptionItem) -> Unit,
    private val defaultSelectedId: String? = null
) : CenterPopupView(context) {

    private lateinit var rvOptions: RecyclerView
    private lateinit var ivClose: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var btnConfirm: TextView
    private lateinit var llEmptyData: View

    /**
     * Starts empty and is refilled by loadOptions; the confirm handler reads the current choice
     * from the adapter, not from selectedItem.
     */
    private val adapter = StudyPathOptionAdapter(arrayListOf())
    private var selectedItem: StudyWayOptionItem? = null
    /**
     * Uses the Main dispatcher, so code after each suspending request can update views directly.
     */
    private val uiScope = CoroutineScope(kotlinx.coroutines.Dispatchers.Main)

    override fun getImplLayoutId(): Int = R.layout.view_study_path_option_chooser

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending load or switch from running its view updates after the popup is gone.
        uiScope.coroutineContext.cancelChildren()
    }

    override fun onCreate() {
        super.onCreate()
        try {
            rvOptions = findViewById(R.id.rvOptions)
            ivClose = findViewById(R.id.ivClose)
            tvTitle = findViewById(R.id.tvTitle)
            btnConfirm = findViewById(R.id.btnConfirm)
            llEmptyData = findViewById(R.id.llEmptyData)

            // The title depends only on the constructor type; the when covers both enum values, so
            // it needs no else branch.
            tvTitle.text = when (type) {
                StudyWayOptionType.CLASS -> "培训班"
                StudyWayOptionType.SPECIAL -> "专题课程"
            }

            rvOptions.layoutManager = LinearLayoutManager(context)
            rvOptions.adapter = adapter

            // Tapping a row only marks it as selected; nothing is sent until confirm is pressed.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.setSelected(position)
                selectedItem = adapter.getSelectedItem()
            }

            ivClose.setOnClickListener { dismiss() }
            btnConfirm.setOnClickListener {
                val current = adapter.getSelectedItem()
                if (current == null) {
                    ToastUtils.show("请先选择一项")
                    return@setOnClickListener
                }
                // Picking the option that is already active closes the popup without a network
                // call.
                if (current.id == defaultSelectedId) {
                    dismiss()
                    return@setOnClickListener
                }
                // Disabled to block repeat taps while the request is in flight; finally turns it
                // back on after success or failure.
                btnConfirm.isEnabled = false
                uiScope.launch {
                    try {
                        val uuid = DeviceUtils.getDeviceUtils(context).toString()
                        // A class id goes in the third argument and a special id in the fourth,
                        // with the other left null.
                        when (current.type) {
                            StudyWayOptionType.CLASS -> {
                                RetrofitClient.getInstance().service.getCourseSchedule(courseId, uuid, current.id, null)
                                ToastUtils.show("已切换为培训班：${current.name}")
                            }
                            StudyWayOptionType.SPECIAL -> {
                                RetrofitClient.getInstance().service.getCourseSchedule(courseId, uuid, null, current.id)
                                ToastUtils.show("已切换为专题：${current.name}")
                            }
                        }
                        // onConfirmed and dismiss run only if the request returned without
                        // throwing; on failure a toast shows and the popup stays open.
                        selectedItem = current
                        onConfirmed(current)
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.show("切换失败，请稍后重试")
                    } finally {
                        btnConfirm.isEnabled = true
                    }
                }
            }

            loadOptions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadOptions() {
        uiScope.launch {
            try {
                val uuid = DeviceUtils.getDeviceUtils(context).toString()
                val resp = RetrofitClient.getInstance().service.getCourseStudyWay(courseId, uuid)
                // A null data field leaves the list empty, which leads to the empty state below.
                val data = resp.data
                val items = ArrayList<StudyWayOptionItem>()
                if (data != null) {
                    when (type) {
                        StudyWayOptionType.CLASS -> {
                            // Numeric ids become strings so they can be compared with
                            // defaultSelectedId.
                            data.classes.forEach { c ->
                                items.add(StudyWayOptionItem(c.classID.toString(), c.name, StudyWayOptionType.CLASS))
                            }
                        }
                        StudyWayOptionType.SPECIAL -> {
                            data.specials.forEach { s ->
                                items.add(StudyWayOptionItem(s.specialID.toString(), s.name, StudyWayOptionType.SPECIAL))
                            }
                        }
                    }
                }
                adapter.setNewData(items)
                // 默认选中 defaultSelectedId 对应的项
                val selectedIndex = defaultSelectedId?.let { rid -> items.indexOfFirst { it.id == rid } } ?: -1
                if (selectedIndex >= 0) {
                    adapter.setSelected(selectedIndex)
                    selectedItem = adapter.getSelectedItem()
                }
                
                // With no items, the list and the confirm button are hidden, so the user can only
                // close the popup.
                if (items.isEmpty()) {
                     rvOptions.gone()
                    llEmptyData.showEmptyData("暂无数据")
                    btnConfirm.invisible()
                    // 调整空数据布局，使其位于标题下方
                    val params = llEmptyData.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                    params.height = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT
                    params.topToBottom = tvTitle.id
                    params.bottomToBottom = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                    llEmptyData.layoutParams = params
                    llEmptyData.requestLayout()
                    
                    // 确保背景透明
                    llEmptyData.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                } else {
                    llEmptyData.hideEmptyData()
                    rvOptions.visible()
                    btnConfirm.visible()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show("加载选项失败，请稍后重试")
            }
        }
    }
}
