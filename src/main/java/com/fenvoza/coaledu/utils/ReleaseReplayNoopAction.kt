/*
 * Shared no-argument callback object whose invoke does nothing at all.
 */
package com.fenvoza.coaledu.utils

object ReleaseReplayNoopAction : () -> Unit {
    override fun invoke() {
    }
}
