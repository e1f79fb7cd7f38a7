/*
 * A do-nothing callback for a paper check with no follow-up.
 */
package com.fenvoza.coaledu.utils

internal object CheckPaperEmptyAction : () -> Unit {
    override fun invoke() {
    }

}
