/*
 * Wraps a list of SkillData entries in one mutable data property.
 */
package com.fenvoza.coaledu.bean

data class SkillTypeBean(
    var data: List<SkillData>
)
