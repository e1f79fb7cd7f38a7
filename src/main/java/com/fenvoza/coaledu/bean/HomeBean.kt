package com.fenvoza.coaledu.bean

/**
 * 首页实体类
 */
class HomeBean
