/*
 * Holds a mutable pair: an integer code and a name.
 */
package com.fenvoza.coaledu.bean

data class AddressBean(
        var code: Int,
        var name: String,
)
