/*
 * Keeps the app's user settings and the logged-in user's record in a single SharedPreferences
 * file. Every read and write goes through the SpAction singleton. The user record is stored as one
 * JSON string under "userInfo". Each derived value (token, avatar, mobile, id, names, roles)
 * re-reads that string and parses it again with a new Gson on every access, returning a fixed
 * fallback when nothing is stored or parsing throws. The consummate flag can be overridden in
 * memory until setUserInfo stores a new record. Setters that take a nullable String apply !!, so
 * passing null throws NullPointerException and writes nothing.
 */
package com.fenvoza.coaledu.utils

import com.google.gson.Gson
import com.fenvoza.coaledu.bean.CoalKeyValueBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.module.ai.model.AiSessionHistoryItem
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.util.UIUtils

object SPUtils {

    /**
     * Every key in this object lives in this one file, so renaming it leaves values already saved
     * under the old name unread.
     */
    private const val FILENAME = "share_data"

    val isSkillRole: Boolean
        get() = SpAction.getInstance().getBooleanValue(UIUtils.getContext(), FILENAME, "isSkillRole", false)

    fun setSkillRole(bool: Boolean) {
        SpAction.getInstance().setBooleanValue(UIUtils.getContext(), FILENAME, "isSkillRole", bool)
    }

    fun getVodSid(): String? {
        // SpAction returns "" when the key has never been written, so callers see "" rather than
        // null for an empty store.
        return SpAction.getInstance().getStringValue(UIUtils.getContext(), FILENAME, "vodsid", "")
    }
    fun setVodSid(jsonStr: String?) {
        // The !! throws on null before anything is written, so a null never replaces an existing
        // value.
        SpAction.getInstance().setStringValue(UIUtils.getContext(), FILENAME, "vodsid", jsonStr!!)
    }

    var userInfo: String?
        @JvmName("userInfoSet") set(value) = setUserInfo(value)
        @JvmName("userInfoValue") get() {
            return SpAction.getInstance().getStringValue(UIUtils.getContext(), FILENAME,"userInfo", "")
        }

    fun setUserInfo(jsonStr: String?) {
        SpAction.getInstance().setStringValue(UIUtils.getContext(), FILENAME, "userInfo", jsonStr!!)
        // Clearing the flag makes the next getConsummate parse the newly stored JSON instead of
        // returning an override set for the previous record.
        consummateSet = false
    }
    @get:JvmName("userTokenValue")
    val userToken: String
        get() {
            // Nothing stored (empty string) and JSON that fails to parse both end in "", so
            // callers cannot tell them apart. The record is parsed in full on each call.
            return if (userInfo?.isNotEmpty()!!) {
                try {
                    Gson().fromJson(userInfo, UserInfoBean::class.java).token
                } catch (e: Exception) {""}
            }else ""
        }
    @get:JvmName("dataSourceFactoryValue")
    val dataSourceFactory: MutableList<CoalKeyValueBean>
        get() {
            // Both the empty case and a parse failure yield a new empty list. Every call builds a
            // fresh list, so changing the returned list never touches storage.
            return if (userInfo?.isEmpty()!!) {
                mutableListOf()
            }else try {
                // screenList is a List; a copy makes the declared MutableList.
                Gson().fromJson(userInfo, UserInfoBean::class.java).screenList.toMutableList()
            }catch (e: Exception) {
                mutableListOf()
            }
        }
    @get:JvmName("avatarValue")
    val avatar: String
        get() {
            return if (userInfo?.isNotEmpty()!!) {
                try {
                    Gson().fromJson(userInfo, UserInfoBean::class.java).avatar
                } catch (e: Exception) {""}
            }else ""
        }

    val idCard: String
        get() {
            return if (userInfo?.isNotEmpty()!!) {
                try {
                    Gson().fromJson(userInfo, UserInfoBean::class.java).idCard
                } catch (e: Exception) {""}
            }else ""
        }
    @get:JvmName("mobileValue")
    val mobile: String
        get() {
            return if (userInfo?.isNotEmpty()!!) {
                try {
                    Gson().fromJson(userInfo, UserInfoBean::class.java).mobile
                } catch (e: Exception) {""}
            }else ""
        }

    /**
     * Held only in memory: after the process restarts, getConsummate reads from the stored JSON
     * again.
     */
    private var consummate: Boolean = false
    private var consummateSet: Boolean = false

    fun setConsummate(consummate: Boolean) {
        this.consummate = consummate
        this.consummateSet = true
    }

    /**
     * Falls back to true when nothing is stored but false when parsing fails. Callers therefore
     * see different results for "logged out" and "corrupt data". A value passed to setConsummate
     * is returned instead until user info is stored again.
     */
    fun getConsummate(): Boolean {
        // For example, setConsummate(true) makes this return true without reading storage. A later
        // setUserInfo(json) clears consummateSet, so the next call parses json.
        if (consummateSet) return consummate
        val bool = if (userInfo?.isNotEmpty()!!) {
            try {
                Gson().fromJson(userInfo, UserInfoBean::class.java).consummate
            } catch (e: Exception) {false}
        }else true
        return bool
    }
    @get:JvmName("isMasterValue")
    val isMaster: Int
        get() {
            // Both an empty store and a parse failure give 0.
            val bool = if (userInfo?.isNotEmpty()!!) {
                try {
                    Gson().fromJson(userInfo, UserInfoBean::class.java).isMaster
                } catch (e: Exception) {0}
            }else 0
            return bool
        }

    @get:JvmName("masterStatusValue")
    val masterStatus: Int
        get() {
        // The fallback is 1 here, for both an empty store and a parse failure, unlike the 0 used
        // by isMaster.
        val bool = if (userInfo?.isNotEmpty()!!) {
            try {
                Gson().fromJson(userInfo, UserInfoBean::class.java).masterStatus
            } catch (e: Exception) {1}
        }else 1
        return bool
    }

    val email: String?
        get() {
            return SpAction.getInstance().getStringValue(UIUtils.getContext(), FILENAME, "email", "")
        }
    fun setEmail(jsonStr: String?) {
        SpAction.getInstance().setStringValue(UIUtils.getContext(), FILENAME, "email", jsonStr!!)
    }
    fun getAiSessionHistory(): List<AiSessionHistoryItem> {
        // The reified element type lets SpAction deserialize each JSON element as
        // AiSessionHistoryItem. A missing key gives an empty list.
        return SpAction.getInstance().getListValue(UIUtils.getContext(), FILENAME, "ai_session_history")
    }

    fun setAiSessionHistory(value: List<AiSessionHistoryItem>) {
        SpAction.getInstance().setListValue(UIUtils.getContext(), FILENAME, "ai_session_history", value)
    }

    fun getLastAiCleanupAt(): Long {
        // Returns 0 when no cleanup time has ever been stored.
        return SpAction.getInstance().getLongValue(UIUtils.getContext(), FILENAME, "ai_last_cleanup_at", 0L)
    }

    fun setLastAiCleanupAt(value: Long) {
        SpAction.getInstance().setLongValue(UIUtils.getContext(), FILENAME, "ai_last_cleanup_at", value)
    }

    fun isSetPassword(): String? {
        // Returns the raw stored string, or "" when none was saved; it is not a Boolean.
        return SpAction.getInstance().getStringValue(UIUtils.getContext(), FILENAME, "isSetPassword", "")
    }

    fun setSetPassword(jsonStr: String?) {
        SpAction.getInstance().setStringValue(UIUtils.getContext(), FILENAME, "isSetPassword", jsonStr!!)
    }
    @get:JvmName("userIDValue")
    val userID: String
        get() {
            return if (userInfo?.isNotEmpty()!!) {
                try {
                    // id is converted with toString before being returned; a parse failure gives
                    // "".
                    Gson().fromJson(userInfo, UserInfoBean::class.java).id.toString()
                } catch (e: Exception) {""}
            }else ""
        }
    @get:JvmName("userNameValue")
    val userName: String
        get() {
            return if (userInfo?.isNotEmpty()!!) {
                try {
                    Gson().fromJson(userInfo, UserInfoBean::class.java).userName
                } catch (e: Exception) {""}
            }else ""
        }

    val realName: String
        get() {
            return if (userInfo?.isNotEmpty()!!) {
                try {
                    Gson().fromJson(userInfo, UserInfoBean::class.java).realName
                } catch (e: Exception) {""}
            }else ""
        }

    fun getLastPhone(): String? {
        return SpAction.getInstance().getStringValue(UIUtils.getContext(), FILENAME, "lastPhone", "")
    }

    fun setLastPhone(jsonStr: String?) {
        SpAction.getInstance().setStringValue(UIUtils.getContext(), FILENAME, "lastPhone", jsonStr!!)
    }

    @get:JvmName("userLoginedValue")
    val userLogined: Boolean
        get() {
            // True for any non-empty stored string, even one that fails to parse. In that case
            // this reports logged in while userToken and the other derived values return "".
            return userInfo?.isNotEmpty()!!
        }

    fun getSelectChannels(): String? {
        return SpAction.getInstance().getStringValue(UIUtils.getContext(), FILENAME, "selectChannels", "")
    }
    fun setSelectChannels(jsonStr: String?) {
        SpAction.getInstance().setStringValue(UIUtils.getContext(), FILENAME, "selectChannels", jsonStr!!)
    }

    fun getNeedGuide(): Boolean {
        // Defaults to true, so the guide counts as needed until something stores false.
        return SpAction.getInstance().getBooleanValue(UIUtils.getContext(), FILENAME, "needGuide", true)
    }
    fun setNeedGuide(bool: Boolean) {
        SpAction.getInstance().setBooleanValue(UIUtils.getContext(), FILENAME, "needGuide", bool)
    }

    fun getLocalAds(): String? {
        return SpAction.getInstance().getStringValue(UIUtils.getContext(), FILENAME, "localAds", "")
    }
    fun setLocalAds(jsonStr: String?) {
        SpAction.getInstance().setStringValue(UIUtils.getContext(), FILENAME, "localAds", jsonStr!!)
    }

    fun getPushList(): List<String> {
        return SpAction.getInstance().getListValue(UIUtils.getContext(), FILENAME, "pushList")
    }

    fun setPushList(list: List<String>?) {
        // The list is serialized to JSON by SpAction. A null list throws at !! and is not stored.
        SpAction.getInstance().setListValue(UIUtils.getContext(), FILENAME, "pushList", list!!)
    }

    fun getAdsTime(): Long {
        return SpAction.getInstance().getLongValue(UIUtils.getContext(), FILENAME, "adsTime", 0L)
    }
    fun setAdsTime(jsonStr: Long) {
        SpAction.getInstance().setLongValue(UIUtils.getContext(), FILENAME, "adsTime", jsonStr)
    }

    /**
     * orEmpty turns a null from getStringValue into "", matching the non-null return type.
     */
    fun getDailySecurityNoticeDismissedDate(): String {
        return SpAction.getInstance().getStringValue(
            UIUtils.getContext(),
            FILENAME,
            "daily_security_notice_dismissed_date",
            ""
        ).orEmpty()
    }

    fun setDailySecurityNoticeDismissedDate(date: String) {
        SpAction.getInstance().setStringValue(
            UIUtils.getContext(),
            FILENAME,
            "daily_security_notice_dismissed_date",
            date
        )
    }

    /**
     * The key is chosen by the caller but shares this file with the fixed keys above, so a caller
     * key such as "userInfo" would overwrite that entry.
     */
    fun setRefreshTime(key: String, time: String) {
        SpAction.getInstance().setStringValue(UIUtils.getContext(), FILENAME, key, time)
    }
    fun getRefreshTime(key: String): String {
        return SpAction.getInstance().getStringValue(UIUtils.getContext(), FILENAME, key, "").orEmpty()
    }

    fun isShowPushNotification(): Boolean {
        return SpAction.getInstance().getBooleanValue(UIUtils.getContext(), FILENAME, "isShowPushNotification", false)
    }
    fun setShowPushNotification(jsonStr: Boolean) {
        SpAction.getInstance().setBooleanValue(UIUtils.getContext(), FILENAME, "isShowPushNotification", jsonStr)
    }

    fun getFontSize(): Int {
        // Returns 1 when no font size has been saved.
        return SpAction.getInstance().getIntValue(UIUtils.getContext(), FILENAME, "fontSize", 1)
    }
    fun setFontSize(font: Int) {
        SpAction.getInstance().setIntValue(UIUtils.getContext(), FILENAME, "fontSize", font)
    }

    fun getApkDownloadId(): Long {
        // -1 means no download id has been stored.
        return SpAction.getInstance().getLongValue(UIUtils.getContext(), FILENAME, "apkDownloadId", -1L)
    }

    fun setApkDownloadId(id: Long) {
        SpAction.getInstance().setLongValue(UIUtils.getContext(), FILENAME, "apkDownloadId", id)
    }

    @get:JvmName("deviceinfoValue")
    val deviceinfo: String
        get() {
            // Not read from preferences: it is rebuilt from DeviceUtils on every access.
            return DeviceUtils.getDeviceUtils(BaseApp.context).toString()
        }

    fun getPrivacyProtocol(): String? {
        // Reaches the same file name through BaseApp.getContext() instead of UIUtils.getContext().
        return SpAction.getInstance().getStringValue(BaseApp.getContext(), FILENAME, "privacyProtocol", "")
    }
    fun setPrivacyProtocol(str: String?) {
        SpAction.getInstance().setStringValue(BaseApp.getContext(), FILENAME, "privacyProtocol", str!!)
    }

    fun getHasSelfMade(): String? {
        return SpAction.getInstance().getStringValue(BaseApp.getContext(), FILENAME, "hasSelfMade", "")
    }
    fun setHasSelfMade(str: String?) {
        SpAction.getInstance().setStringValue(BaseApp.getContext(), FILENAME, "hasSelfMade", str!!)
    }

    // Kotlin callers read the values above both as properties and through getter calls, and
    // assign some stored values as properties: the properties' JVM accessors are renamed so that
    // both forms exist (Java keeps calling the get/set functions).
    fun getUserInfo(): String? = userInfo
    fun getUserToken(): String = userToken
    fun getDataSourceFactory(): MutableList<CoalKeyValueBean> = dataSourceFactory
    fun getAvatar(): String = avatar
    fun getMobile(): String = mobile
    fun isMaster(): Int = isMaster
    fun getMasterStatus(): Int = masterStatus
    fun getUserID(): String = userID
    fun getUserName(): String = userName
    fun getUserLogined(): Boolean = userLogined
    fun getDeviceinfo(): String = deviceinfo

    /**
     * These properties only forward to the get/set functions, so the property form and the
     * function form read and write the same key.
     */
    var hasSelfMade: String?
        @JvmName("hasSelfMadeValue") get() = getHasSelfMade()
        @JvmName("hasSelfMadeSet") set(value) = setHasSelfMade(value)
    var vodSid: String?
        @JvmName("vodSidValue") get() = getVodSid()
        @JvmName("vodSidSet") set(value) = setVodSid(value)
    var apkDownloadId: Long
        @JvmName("apkDownloadIdValue") get() = getApkDownloadId()
        @JvmName("apkDownloadIdSet") set(value) = setApkDownloadId(value)
    var dailySecurityNoticeDismissedDate: String
        @JvmName("dailySecurityNoticeDismissedDateValue") get() = getDailySecurityNoticeDismissedDate()
        @JvmName("dailySecurityNoticeDismissedDateSet") set(value) = setDailySecurityNoticeDismissedDate(value)
    var lastAiCleanupAt: Long
        @JvmName("lastAiCleanupAtValue") get() = getLastAiCleanupAt()
        @JvmName("lastAiCleanupAtSet") set(value) = setLastAiCleanupAt(value)
}
