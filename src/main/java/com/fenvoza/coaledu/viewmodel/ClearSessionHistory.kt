/*
 * Empties the model's session history list by assigning an empty list.
 */
package com.fenvoza.coaledu.viewmodel

class ClearSessionHistory(private val model: AiVModel){
    fun run() {
        model.sessionHistoryItems.value = emptyList()
    }
}
