package com.fenvoza.datafactory.bean

/**
 * A live class, as lists and the live detail return it. Flags are "Y"/"N" strings except isFree
 * ("1" free); type "1" is an expert's live; frontLiveStatus is NoStart, Living or PlayBack;
 * syncShopStatus 2 means it can be bought.
 */
data class LivingSimpleBean(
    @get:JvmName("idValue")
    val ID: Int? = null,
    val liveID: String? = null,
    val name: String? = null,
    val logoFile: String? = null,
    val description: String? = null,
    val detailURL: String? = null,
    val type: String? = null,
    val startTime: String? = null,
    val frontLiveStatus: String? = null,
    val liveStatusName: String? = null,
    val hasPermission: String? = null,
    val noPermissionHint: String? = null,
    val isFree: String? = null,
    val isCollected: String? = null,
    val isNeedPassword: String? = null,
    val syncShopStatus: Int = 0,
    val sellPrice: String? = null,
    val fixedPrice: String? = null,
    val isIntegral: String? = null,
    val integralPrice: String? = null,
    val viewCount: String? = null,
    val studyCount: String? = null,
    val accessTotal: Int = 0,
    val speaker: String? = null,
    val speakers: List<Speaker>? = null,
    val master: List<LivingTeacherBean>? = null,
    val practices: String? = null,
    val CCLID: String? = null,
    val JNDSID: String? = null,
    val replayID: String? = null,
    val replayURL: String? = null,
    val videoID: String? = null,
    val frameInterval: Int = 0,
    /** Selection in edit lists; not from the server. */
    var isChecked: Boolean = false,
) {
    /** ID under the other names screens read it by (getID also for Java). */
    fun getID(): Int? = ID

    val id: Int? get() = ID

    @get:JvmName("getIDAlias")
    val iD: Int? get() = ID
}
