/*
 * Wraps one page of certification records with its page index, page size and total count.
 */
package com.fenvoza.coaledu.bean

data class CertificationListBean(val data: List<CertificationBean>, val pageIndex: Int, val pageSize: Int, val total: Int)
