/*
 * Classifies a password as NONE, WEAK, MEDIUM or STRONG by checking its length and character
 * classes in one pass through checkRules, which returns each rule flag along with the level;
 * getLevel and isQualified are thin wrappers that each rerun that check.
 */
package com.fenvoza.coaledu.utils

object PasswordStrengthUtil {

    /** 密码等级 */
    enum class Level {
        /** 空（未输入） */
        NONE,
        /** 弱：不符合规则 */
        WEAK,
        /** 中：8-12位且符合规则 */
        MEDIUM,
        /** 高：13-24位且符合规则 */
        STRONG
    }

    /** 最小密码长度 */
    private const val MIN_LENGTH = 8
    /** 中/高分界长度（含） */
    private const val MEDIUM_MAX_LENGTH = 12
    /** 最大密码长度 */
    private const val MAX_LENGTH = 24

    /**
     * 密码规则检查结果
     */
    data class RuleCheckResult(
        val lengthValid: Boolean,
        val caseValid: Boolean,
        val digitValid: Boolean,
        val specialValid: Boolean,
        val isEmpty: Boolean,
        val level: Level
    ) {
        /** 是否满足所有基础规则 */
        val qualified: Boolean get() = level == Level.MEDIUM || level == Level.STRONG
    }

    /**
     * 检查密码规则：长度8-24位，必须同时包含大小写字母、数字、特殊字符。
     * 等级划分：
     * - 空密码 -> NONE
     * - 不符合规则（长度不在8-24位，或大小写/数字/特殊字符不齐） -> WEAK
     * - 符合规则且8-12位 -> MEDIUM
     * - 符合规则且13-24位 -> STRONG
     */
    fun checkRules(password: String): RuleCheckResult {
        val isEmpty = password.isEmpty()
        val lengthValid = password.length in MIN_LENGTH..MAX_LENGTH
        // Only ASCII A-Z and a-z count here, so a password whose letters are all non-ASCII fails
        // the case rule.
        val caseValid = password.any { it in 'A'..'Z' } && password.any { it in 'a'..'z' }
        val digitValid = password.any { it.isDigit() }
        // Any character that is neither a letter nor a digit counts as special, spaces included;
        // isDigit and isLetterOrDigit accept Unicode, unlike the case check above.
        val specialValid = password.any { !it.isLetterOrDigit() }
        val allRulesValid = lengthValid && caseValid && digitValid && specialValid

        // Order matters: an empty password also fails every rule, so NONE must be tested before
        // WEAK. For example, "Abc12345!" (9 chars) is MEDIUM, "Abcdefgh1234!" (13) is STRONG, and
        // an otherwise valid 25-char password is WEAK.
        val level = when {
            isEmpty -> Level.NONE
            !allRulesValid -> Level.WEAK
            password.length <= MEDIUM_MAX_LENGTH -> Level.MEDIUM
            else -> Level.STRONG
        }

        return RuleCheckResult(
            lengthValid = lengthValid,
            caseValid = caseValid,
            digitValid = digitValid,
            specialValid = specialValid,
            isEmpty = isEmpty,
            level = level
        )
    }

    /** 返回密码等级 */
    fun getLevel(password: String): Level = checkRules(password).level

    /** 密码是否已通过基础校验（MEDIUM 及以上） */
    fun isQualified(password: String): Boolean = checkRules(password).qualified

    /** 规则说明文案 */
    fun ruleText(): String =
        "密码长度8-24位，必须包含大写字母、小写字母、特殊字符和数字；8-12位为中，13-24位为高"
}
