/*
 * Mutable page of MineDataBean items with paging fields; a plain class, so no generated equals or
 * copy.
 */
package com.fenvoza.coaledu.bean

class MineBean(var data: List<MineDataBean>, var pageIndex: Int, var pageSize: Int, var total: Int)
