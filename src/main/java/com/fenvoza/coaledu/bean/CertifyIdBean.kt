/*
 * Holds a single changeable certifyId string that starts empty.
 */
package com.fenvoza.coaledu.bean

class CertifyIdBean {

    var certifyId = ""
}
