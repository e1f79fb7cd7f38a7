/*
 * Empties the model's session history list, exactly as ClearSessionHistory does.
 */
package com.fenvoza.coaledu.viewmodel

class ClearSessionHistoryForAgent(private val model: AiVModel){
    fun run() {
        model.sessionHistoryItems.value = emptyList()
    }
}
