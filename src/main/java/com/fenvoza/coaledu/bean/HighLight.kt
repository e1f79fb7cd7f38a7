/*
 * Highlighted summary and title fragments attached to a search hit.
 */
package com.fenvoza.coaledu.bean

data class HighLight( val summary:List<String>,val title:List<String>)
