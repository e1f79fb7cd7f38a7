/*
 * Holds an order preview with points and VIP flags; only goodsdata is var, so it can be
 * reassigned.
 */
package com.fenvoza.coaledu.bean

data class PreviewOrderBean(val activityDiscount: String,val canUsePoints: Boolean,val isVipMember: Boolean,
                            val needPoints: Int, val payamount: String,val totalPoints: Int,
                            var goodsdata: List<OrderGoodBean>)
