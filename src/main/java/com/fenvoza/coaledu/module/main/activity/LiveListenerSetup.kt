/*
 * Sets up the live adapter's listener builder so that item taps go to a click action tied to this
 * adapter and the home screen.
 */
package com.fenvoza.coaledu.module.main.activity

import com.fenvoza.coaledu.module.main.adapter.CoalHLiveAdapter

internal class LiveListenerSetup(
    private val adapter: CoalHLiveAdapter,
    private val homeActivity: ModuleHomeActivity
) : (CoalHLiveAdapter.ListenerBuilder) -> Unit {
    override fun invoke(listener: CoalHLiveAdapter.ListenerBuilder) {
        listener.item(LiveItemClickAction(adapter, homeActivity))
    }
}
