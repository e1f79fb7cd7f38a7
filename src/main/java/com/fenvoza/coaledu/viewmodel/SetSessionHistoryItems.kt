/*
 * Replaces the model's session history with the given list, storing it as is without merging.
 */
package com.fenvoza.coaledu.viewmodel

import com.fenvoza.coaledu.module.ai.model.AiSessionHistoryItem

class SetSessionHistoryItems(private val model: AiVModel, private val items: List<AiSessionHistoryItem>){
    fun run() {
        model.sessionHistoryItems.value = items
    }
}
