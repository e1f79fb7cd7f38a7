/*
 * Bundles a course id and string map with class and special ids.
 */
package com.fenvoza.coaledu.bean

import java.util.HashMap

class UploadVideoPosionEvent {
    var courseId:String
    var map:HashMap<String,String>
    var classId:String
    var specialId:String
    /**
     * classId and specialId default to "0" when the caller leaves them out.
     */
    constructor(courseId: String, map: HashMap<String, String>,classId:String="0",specialId:String="0") {
        this.courseId = courseId
        this.map = map
        this.classId=classId
        this.specialId=specialId
    }
}
