/*
 * A no-op callback for callers that need no follow-up action.
 */
package com.fenvoza.coaledu.utils

internal object CheckLiveEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
