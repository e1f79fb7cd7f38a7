/*
 * Holds one mutable code that stays -1 until something assigns it.
 */
package com.fenvoza.coaledu.bean

class FaceCheckResultBean {
    var code=-1
}
