/*
 * Serializable attachment record; equals, hashCode and copy use only filePath, ignoring body
 * fields.
 */
package com.fenvoza.coaledu.bean

import java.io.Serializable

data class AttachmentBean(
        var filePath: String):Serializable{
    var ID = ""
    var name = ""
    var isLocalFile = "0"
}
