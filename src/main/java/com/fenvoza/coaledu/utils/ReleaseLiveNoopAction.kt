/*
 * Shared no-argument callback object whose invoke does nothing at all.
 */
package com.fenvoza.coaledu.utils

object ReleaseLiveNoopAction : () -> Unit {
    override fun invoke() {
    }
}
