package zhx.application.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（排序用）
 */
public class PinyinUtils {

    /**
     * 首字的拼音（小写，不带声调）；字母原样转小写，其他字符排在最后（"zzz"）
     */
    public static String getFirstPinyin(String text) throws BadHanyuPinyinOutputFormatCombination {
        char c = text.trim().charAt(0);
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toLowerCase(c)) : "zzz";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
        return pinyin == null || pinyin.length == 0 ? "zzz" : pinyin[0];
    }
}
