/*
 * Handles a pick in the political status popup: the chosen entry's value goes into
 * tvPoliticalStatus and its key into politicalKey.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.fenvoza.coaledu.widget.pop.BottomChooseListPop

class PoliticalPickerListener(private val owner: UserInfoActivity) : (BottomChooseListPop.ListenerBuilder) -> Unit {

    override fun invoke(it: BottomChooseListPop.ListenerBuilder) {
        it.itemContent { index ->
            owner.binding.tvPoliticalStatus.text = owner.mPoliticalList[index].value
            owner.politicalKey = owner.mPoliticalList[index].key
        }
    }

}
