/*
 * Holds the paper type and status codes, and decrypts server payloads into question beans. Also
 * builds a local course file path, checks whether a float is whole, and parses and validates ID
 * card numbers. Both decrypt methods take the same path: getKeyCode derives the key,
 * CryptoUtil.decryptByte returns bytes, those bytes are decoded as UTF-8, and Gson maps the text
 * onto the target type. The key derivation has to stay byte-for-byte the same, or existing
 * payloads will no longer decrypt.
 */
package com.fenvoza.coaledu.utils;

import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvoza.coaledu.bean.QuestionBean;
import com.fenvoza.coaledu.bean.brush.BrushExamCheckBean;
import com.fenvoza.module.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utils {

    public static String CLASS_SERVICE_TYPE_EXAM = "CLASS_SERVICE_TYPE_EXAM";
    private static final int DECRYPTED_QUESTIONS_LOG_CHUNK_SIZE = 800;
    public static String PAPER_TYPE_EXAM            = "EXAM";                 // 模拟考试
    public static String PAPER_TYPE_POINT_CLASS     = "POINT_CLASS";    //点课练习
    public static String PAPER_TYPE_CENTRALIZED     = "8";    //集中练习
    public static String PAPER_TYPE_WRONGORRIGHT    = "WRONGORRIGHT";    //错题查询
    public static String PAPER_TYPE_SYNC_PRACTICE   = "PRACTICE"; //同步练习
    public static String PAPER_TYPE_TEACHSERIES_SCAN = "TEACHSERIES_SCAN";//点课-扫码测试
    public static String PAPER_TYPE_TEACHSERIES_CLASS = "TEACHSERIES_CLASS";//点课-随堂测试
    public static final String PAPER_TYPE_TEACHER_SERVICE = "TEACHER_SERVICE_PAPER";//讨论问答
    public static final String PAPER_TYPE_MY_WRONG_PAPER = "MY_WRONG_PAPER"; //我的错题

    public static String PAPER_STATUS_NOT_COMMIT    = "N";                //未提交
    public static String PAPER_STATUS_FINISHED      = "Y";                    // 已完成
    public static String PAPER_STATUS_SUSPEND       = "SUSPEND";              // 挂起
    public static String PAPER_STATUS_NO_ANSWER     = "NO_ANSWER";              // 无答题页
    public static final String PAPER_ACTION_RESTART= "RESTART";              // 重新考试

    /**
     * The key is derived again on each call. Only the encoding exception is caught, so failures
     * from decryption or Gson reach the caller. An empty list is returned only when UTF-8 decoding
     * throws.
     */
    public static List<QuestionBean> decryptQuestions(String input) {
        List<QuestionBean> questionBeans = new ArrayList<>();
        try {
            String seed = getKeyCode();
            String data = new String(CryptoUtil.decryptByte(seed, input), "UTF-8");
            questionBeans = new Gson().fromJson(data, new TypeToken<List<QuestionBean>>() {
            }.getType());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return questionBeans;
    }

    /**
     * Works the same way as decryptQuestions, but the fallback is a new empty bean.
     */
    public static BrushExamCheckBean decryptBrushExamCheckBean(String input) {
        BrushExamCheckBean brushExamCheckBean = new BrushExamCheckBean();
        try {
            String seed = getKeyCode();
            String data = new String(CryptoUtil.decryptByte(seed, input), "UTF-8");
            brushExamCheckBean = new Gson().fromJson(data, new TypeToken<BrushExamCheckBean>() {
            }.getType());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return brushExamCheckBean;
    }
    private static String getKeyCode() {
        String md5UserName = StringUtil.md5Hex("<KEY_SEED_USER>");
        String md5Key = StringUtil.md5Hex("<KEY_SEED_SECRET>");
        // Builds userDigest + digest(userDigest + keyDigest) + keyDigest. If each md5Hex result is
        // 32 characters, that is 96 characters.
        String md5Code = md5UserName + StringUtil.md5Hex(md5UserName + md5Key) + md5Key;
        String tmp = md5Code.substring(0, 9);
        String result = md5Code.substring(md5Code.length() - 9, md5Code.length());
        String result1 = md5Code.substring(9, md5Code.length() - 9);
        // Moves the last 9 characters to the front and the first 9 to the end, with the middle
        // part in between.
        result = result + result1 + tmp;
        // 移位
        String docode = StringCodeUtil.encode(result);
        // StringCodeUtil.encode must return at least 23 characters, or substring throws.
        String finalResult =docode.substring(0, 23);
        String finalResult1 =finalResult.substring(0, 16);
        String finalResult2 =finalResult.substring(0, 8);
        // The key is the first 16 characters followed by the first 8, so 24 characters in total.
        return finalResult1+finalResult2;
    }


    /**
     * 获取本地文件路径
     */
    public static String getLocalCoursePath(String cwareId) {
        String packageName = "com.fenvoza.coaledu";
        // Only builds <external storage>/Android/data/com.fenvoza.coaledu/download/<cwareId>.pcm.
        // Nothing is checked or created.
        String directoryPath = Environment.getExternalStorageDirectory() + "/" +
                "/Android/data/" +
                packageName +
                "/" +
                "download" +
                "/" +
                cwareId +
                ".pcm";
        return directoryPath;
    }

    /**
     * 是否是整数
     */
    public static Boolean isIntFloat(float f) {
        // The cast truncates toward zero, so 3.0f gives true and 3.5f gives false. Values outside
        // the int range saturate, and NaN never equals the cast, so both give false.
        if (f == (int) f) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通过身份证获取相应信息
     *
     * @param IDNum 身份证号
     * @return Map<String,String> 用户信息<br>
     * 返回<br>
     * birthday 生日YYYY-MM-DD<br>
     * age 年龄<br>
     * sexCode 性别编码M F<br>
     */
    public static Map<String, String> getBirAgeSex(String IDNum) {
        String sexCode = "";
        String birthday = "";
        String age = "";
        Map<String, String> map = new HashMap<String, String>();
        // A null IDNum throws here.
        char[] number = IDNum.toCharArray();
        boolean valid = true;
        int year = Calendar.getInstance().get(Calendar.YEAR);

        // Each check runs before the next character is tested. So a non-digit returns an empty map
        // at the next step, but a non-digit in the last tested position only clears valid. Lengths
        // other than 15 or 18 skip the checks and later get three empty values.
        if (number.length == 15) {
            for (int i = 0; i < number.length; i++) {
                if (!valid) {
                    return map;
                }
                int cash = number[i];
                valid = Character.isDigit(cash);
            }
        } else if (number.length == 18) {
            for (int i = 0; i < number.length - 1; i++) {
                if (!valid) {
                    return map;
                }
                int cash = number[i];
                valid = Character.isDigit(cash);
            }
        }
        // 通过验证!
        if (valid && IDNum.length() == 15) // 15位身份证
        {
            // A 15-digit number stores the birth date as yyMMdd in positions 6–11, and the century
            // is assumed to be 19.
            birthday = "19" + IDNum.substring(6, 8) + "-"
                    + IDNum.substring(8, 10) + "-"
                    + IDNum.substring(10, 12);
            // The last three digits decide sex: odd gives "M", even gives "F".
            int sexInt = Integer
                    .parseInt(IDNum.substring(IDNum.length() - 3,
                            IDNum.length()));
            if (sexInt % 2 != 0) {
                sexCode = "M";
            } else {
                sexCode = "F";
            }
            // Age is the current year minus the birth year, with no check on whether the birthday
            // has passed yet.
            age = (year - Integer.parseInt("19" + IDNum.substring(6, 8))) + "";
        } else if (valid && IDNum.length() == 18) // 18位身份证
        {
            birthday = IDNum.substring(6, 10) + "-"
                    + IDNum.substring(10, 12) + "-"
                    + IDNum.substring(12, 14);
            // In 18-character numbers, the three digits just before the check character decide
            // sex.
            int sexInt = Integer
                    .parseInt(IDNum.substring(IDNum.length() - 4,
                            IDNum.length() - 1));
            if (sexInt % 2 != 0) {
                sexCode = "M";
            } else {
                sexCode = "F";
            }
            age = (year - Integer.parseInt(IDNum.substring(6, 10))) + "";
        }

        // The map is always filled with these three keys unless an early return left it empty.
        map.put("birthday", birthday);
        map.put("age", age);
        map.put("sexCode", sexCode);
        return map;
    }

    // 身份证字符表
    private static char idNumArray[] = {'1', '0', 'X', '9', '8', '7', '6', '5',
            '4', '3', '2'};
    // 身份证格式正则表达式
    private static String reg = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";

    /**
     * A null or empty string gives false. Otherwise the regex accepts 18 characters with the
     * century 18, 19 or 20 and a final digit or X/x, or 15 digits.
     */
    public static boolean isIDNumber(String idNum) {
        if (idNum == null || "".equals(idNum)) {
            return false;
        }

        // 判断身份证格式
        boolean matches = idNum.matches(reg);

        // 判断第18位校验值
        if (matches && idNum.length() == 18) {
            try {
                char charArray[] = idNum.toCharArray();
                // 前十七位权重,固定值
                int idCardWi[] = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5,
                        8, 4, 2};
                // 加权求和
                int sum = 0;
                // The regex guarantees that the first 17 characters are digits. Each digit is
                // multiplied by its fixed weight and the results are summed.
                for (int i = 0; i < 17; i++) {
                    sum += Integer.parseInt(String.valueOf(charArray[i]))
                            * idCardWi[i];
                }
                // 身份证最后一位
                char split = charArray[17];
                // sum % 11 indexes the check-character table. A remainder of 2 gives 'X'.
                String check = idNumArray[sum % 11] + "";
                // Both sides are lowercased, so a lowercase 'x' is accepted.
                if (check.toLowerCase().equals(String.valueOf(split).toLowerCase())) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // A 15-digit number has no check character, so only the regex decides.
        return matches;
    }
}
