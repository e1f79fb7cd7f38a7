/*
 * Shows a centered popup with the layout from getImplLayoutId for choosing a study path. onCreate
 * hides the class and special options when their flags are false. Each option closes the popup,
 * then passes its StudyPathType to onPathSelected.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.module.ext.gone

class StudyPathChooserPopup(context: Context ,
    private val hasClassPath:Boolean,private val hasSpecialPath:Boolean,
    private val onPathSelected: (StudyPathType) -> Unit
) :
    CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // Any exception from view lookup or wiring is printed and not rethrown.
        try {
            val tvSelf: View = findViewById(R.id.itemSelf)
            val tvClass: View = findViewById(R.id.itemClass)
            val tvSpecial: View = findViewById(R.id.itemSpecial)
            val btnClose: View = findViewById(R.id.btnClose)
            if (!hasSpecialPath) {
                tvSpecial.gone()
            }
            if (!hasClassPath) {
                tvClass.gone()
            }
            tvSelf.setOnClickListener {
                // dismiss runs before the callback, so the popup is already closing when the
                // caller handles the choice.
                dismiss()
                onPathSelected.invoke(StudyPathType.SELF)
            }

            tvClass.setOnClickListener {
                dismiss()
                onPathSelected.invoke(StudyPathType.CLASS)
            }

            tvSpecial.setOnClickListener {
                dismiss()
                onPathSelected.invoke(StudyPathType.SPECIAL)
            }

            // The close button never calls onPathSelected, so the caller gets no choice.
            btnClose.setOnClickListener {
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getImplLayoutId() :Int{
        return R.layout.view_study_path_chooser
    }
}
