package com.fenvoza.coaledu.bean

/**
 * A code and its display name, e.g. a teacher category: key is the code sent back, value the title.
 */
data class KeyValueBean(val key: String, val value: String)
