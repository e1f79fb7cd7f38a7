/*
 * Carries course and video ids, with class and special ids defaulting to null.
 */
package com.fenvoza.coaledu.bean

class ReleaseLockEvent(var courseId: String, var videoId: String, var classId: String? = null, var specialId: String? = null
)
