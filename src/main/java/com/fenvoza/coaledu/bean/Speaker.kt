/*
 * Holds one speaker's profile fields as mutable properties, each with a default, so Speaker()
 * needs no arguments.
 */
package com.fenvoza.coaledu.bean

data class Speaker(
    var ID: Int = 0,
    var description: String = "",
    var detailURL: String = "",
    var logoFile: String = "",
    var name: String = "",
    var orderFlag: String = "",
    var position: String = "",
    var specialty: String = "",
    var specialtyName: String = "",
    var isMaster: Int = 0
)
