/*
 * LitePal model for a course directory node. Extending LitePalSupport lets instances be saved and
 * queried through LitePal. Nodes form a tree through nested Directory lists. Every field has a
 * default, so a bare instance can be built before it is filled in.
 */
package com.fenvoza.coaledu.bean

import org.litepal.crud.LitePalSupport

class Directory : LitePalSupport() {
    var courseId: String = ""
    var ID = 0
    var directoryID = 0
    var name: String = ""
    var parentID = 0
    var length = 0
    /**
     * Both this list and children hold Directory objects, so one node can nest further nodes of
     * the same type.
     */
    var videos = arrayListOf<Directory>()
    var children = arrayListOf<Directory>()
    var CCVID: String = ""
    var cover: String = ""
    var lastPosition = 0
    var maxPosition = 0
    var isExpand = false
    var isSelected = false
    var practices = ""
    var isSafetyTrainingClassCourse = ""
    var isTrainingClassCourse = ""
    var FGJPaperID = ""
    var lastWatchTime = ""
    var jsonDirectory = ""
    var remainingPhotoCount=0

    /**
     * Prints only ID, name and the two position fields, leaving the nested lists out of the
     * output.
     */
    override fun toString(): String {
        return "Directory(ID=$ID, name='$name', lastPosition=$lastPosition, maxPosition=$maxPosition)"
    }

}
