/*
 * One page of TrainDataBean items with page index, size and total.
 */
package com.fenvoza.coaledu.bean

class TrainBean(
    var data: MutableList<TrainDataBean>,
    var pageIndex: Int,
    var pageSize: Int,
    var total: Int,
)
