/*
 * Pairs a module name with an integer type value.
 */
package com.fenvoza.coaledu.bean

data class ModuleBean(
    val moduleName: String,
    val moduleType: Int
)
