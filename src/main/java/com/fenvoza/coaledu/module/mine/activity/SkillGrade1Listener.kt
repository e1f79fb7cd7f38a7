/*
 * Handles a pick from mGradeList1. The entry's value goes into the tvGrade inside the view held by
 * viewSkill, and its key into gradeKey1.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.View
import android.widget.TextView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.widget.pop.BottomChooseListPop
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.visible
import kotlin.jvm.internal.Ref

class SkillGrade1Listener(private val viewSkill: Ref.ObjectRef<View>,private val owner: UserInfoActivity) : (BottomChooseListPop.ListenerBuilder) -> Unit {

    override fun invoke(it: BottomChooseListPop.ListenerBuilder) {
        // viewSkill.element is read each time an item is picked, not when the listener is built,
        // so it uses whatever view the ref holds at that moment.
        it.itemContent { index ->
            viewSkill.element.findViewById<TextView>(R.id.tvGrade).text =
                owner.mGradeList1[index].value
            owner.gradeKey1 = owner.mGradeList1[index].key
            // Only the key "other" shows that view's llGradeInput, and any other key hides it.
            if (owner.mGradeList1[index].key == "other") {
                viewSkill.element.findViewById<View>(R.id.llGradeInput).visible()
            } else {
                viewSkill.element.findViewById<View>(R.id.llGradeInput).gone()
            }

        }
    }

}
