/*
 * Shows the sex entry at the chosen index in tvSex; an index outside sex throws.
 */
package com.fenvoza.coaledu.module.mine.activity

class UserInfoSexItemSelected(val activity: UserInfoActivity,val sex:List<String>):(Int)->Unit  {
    override fun invoke(it: Int) {
        activity.binding.tvSex.text = sex[it]
    }
}
