/*
 * A shared callback that does nothing, the default nextAction for replay uploads.
 */
package com.fenvoza.coaledu.utils

internal object ReplayScheduleNoOp : () -> Unit {
    override fun invoke() {}
}
