/*
 * An empty callback, so invoking it has no effect at all.
 */
package com.fenvoza.coaledu.utils

internal object CheckReplayEmptyAction1 : () -> Unit {
    override fun invoke() {

    }
}
