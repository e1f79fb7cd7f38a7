/*
 * Shared no-argument callback object whose invoke does nothing at all.
 */
package com.fenvoza.coaledu.utils

object LockReplayNoopAction1 : () -> Unit {
    override fun invoke() {
    }
}
