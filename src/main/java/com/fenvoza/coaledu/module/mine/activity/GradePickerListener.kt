/*
 * Handles a pick from mGradeList0 by showing the entry's value in tvGrade and saving its key to
 * gradeKey0.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.fenvoza.coaledu.widget.pop.BottomChooseListPop
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.visible

class GradePickerListener(private val owner: UserInfoActivity) : (BottomChooseListPop.ListenerBuilder) -> Unit {

    override fun invoke(it: BottomChooseListPop.ListenerBuilder) {
        it.itemContent { index ->
            owner.binding.tvGrade.text = owner.mGradeList0[index].value
            owner.gradeKey0 = owner.mGradeList0[index].key
            // Only the key "other" reveals llGradeInput, and any other pick hides it again.
            if (owner.mGradeList0[index].key == "other") {
                owner.binding.llGradeInput.visible()
            } else {
                owner.binding.llGradeInput.gone()
            }

        }
    }

}
