/*
 * Supplies the LoadSir empty-state view that uses the empty-with-login layout instead of the plain
 * empty layout.
 */
package com.fenvoza.coaledu.widget.loading

import com.kingja.loadsir.callback.Callback
import com.fenvoza.coaledu.R

/*
 *@ClassName EmptyAttentionCallback
 *@Description 空
 */
class EmptyAttentionCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.load_layout_empty_with_login
    }
}
