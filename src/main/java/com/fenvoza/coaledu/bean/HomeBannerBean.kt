/*
 * Home page content grouped into section lists and one notice.
 */
package com.fenvoza.coaledu.bean

/**
 * Each list is nullable with no default, so callers must null-check them; only wzgg defaults to
 * null.
 */
data class HomeBannerBean(
        val rdzt: List<Rdzt>?,         //热点专题
        val zxlb: List<BannerBean>?,          //最新课程
        val kszxlb: List<BannerBean>?,         //快速学习
        val jncy: List<BannerBean>?,           //技能查引
        val zyzx: List<BannerBean>?,           //岗位知识
        val dszbgg: List<BannerBean>?,         //底补
        val  hydt: List<BannerBean>?,          //行业动态
        val  tszx: List<BannerBean>?,          //特色专家
        val  mspx: List<BannerBean>?,          //面授培训
        val wzgg: WebsiteNotice? = null//首页公告
){

}
