/*
 * Handles a pick in the education popup: the chosen entry's value goes into tvEducation and its
 * key into the activity's educationKey.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.fenvoza.coaledu.widget.pop.BottomChooseListPop

class EducationPickerListener(private val owner: UserInfoActivity) : (BottomChooseListPop.ListenerBuilder) -> Unit {

    override fun invoke(it: BottomChooseListPop.ListenerBuilder) {
        it.itemContent { index ->
            owner.binding.tvEducation.text = owner.mEducationList[index].value
            owner.educationKey = owner.mEducationList[index].key
        }
    }

}
