/*
 * A callback that does nothing, for a live lock check.
 */
package com.fenvoza.coaledu.utils

internal object LockLiveEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
