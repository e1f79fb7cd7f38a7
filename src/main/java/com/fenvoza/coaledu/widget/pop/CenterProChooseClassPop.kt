/*
 * A centered popup that binds its content view and closes when the close icon is tapped. onCreate
 * then builds a SkillAskCatalogAdapter over the categories list and attaches it to the recycle
 * list through vertical(3). listener keeps a ListenerBuilder configured by the caller's lambda.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.databinding.PopCourseProChooseClassBinding
import com.fenvoza.coaledu.module.doctor.adapter.SkillAskCatalogAdapter
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.vertical

/**
 * com.fenvoza.coaledu.widget.pop.CenterProChooseClassPop
 *
 * 技能培训，选择班级，弹窗
 *
 */
class CenterProChooseClassPop(context: Context) : CenterPopupView(context) {

    /**
     * Assigned in onCreate from popupContentView, so reading it before the popup is created
     * throws.
     */
    private lateinit var binding: PopCourseProChooseClassBinding

    private var mListener: ListenerBuilder? = null

    /*分类，数据*/
    private var categories = arrayListOf<SkillCatalogBean>()

    /*分类，适配器*/
    private lateinit var catalogAdapter: SkillAskCatalogAdapter

    override fun onCreate() {
        super.onCreate()
        // popupContentView holds the layout inflated from getImplLayoutId, which is why this
        // binding type matches pop_course_pro_choose_class.
        binding = PopCourseProChooseClassBinding.bind(popupContentView)

        binding.ivClose.click {
            smartDismiss()
        }

        // The safe call skips the whole block when recycle is null, and catalogAdapter then stays
        // unassigned, so it must not be read in that case.
        binding.recycle?.apply {
            // The qualified this is needed because a bare context inside apply resolves to the
            // list view's own context.
            catalogAdapter = SkillAskCatalogAdapter(this@CenterProChooseClassPop.context, categories).apply {
                listener {
                    //点击分类
                    onItemClick { model ->
                    }
                }
            }
            vertical(3).adapter = catalogAdapter
        }
    }

    /*设置监听*/
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Each call builds a fresh ListenerBuilder, so only the callbacks set in the latest call
        // remain.
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        internal var modelClick: ((Int) -> Unit)? = null

        /*选择类型*/
        fun modelChoose(action: (Int) -> Unit) {
            modelClick = action
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_course_pro_choose_class
    }
}
