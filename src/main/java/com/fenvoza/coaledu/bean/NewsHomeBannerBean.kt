/*
 * Groups seven lists, one per field: five of BannerBean and two of Zxzx.
 */
package com.fenvoza.coaledu.bean

data class NewsHomeBannerBean(
    val zxlb: List<BannerBean>,
    val zxzx: List<Zxzx>,
    val gb_zxzx: List<Zxzx>,
    val zxdt_lb: List<BannerBean>,
    val zxdt: List<BannerBean>,
    val tzgw: List<BannerBean>,
    val hyzx: List<BannerBean>,
)
