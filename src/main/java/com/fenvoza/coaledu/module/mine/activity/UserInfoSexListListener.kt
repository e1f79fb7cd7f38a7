/*
 * Gives the bottom list popup an item handler that writes the chosen sex entry into the activity's
 * tvSex text.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.fenvoza.coaledu.widget.pop.BottomChooseListPop

class UserInfoSexListListener(val activity: UserInfoActivity,val sex:List<String>):(BottomChooseListPop.ListenerBuilder)->Unit  {
    override fun invoke(listener: BottomChooseListPop.ListenerBuilder) {
        listener.itemContent(UserInfoSexItemSelected(activity, sex))
    }
}
