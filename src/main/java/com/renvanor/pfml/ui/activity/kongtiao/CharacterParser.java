/*
 * Converts text to pinyin one char at a time with a single pinyin4j output format set up in the
 * private constructor and shared through getInstance(). getSelling builds the result in a
 * StringBuilder, choosing per char between the first reading and the char itself.
 */
package com.renvanor.pfml.ui.activity.kongtiao;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转成拼音 (小写, 不带声调, ü 写作 v), 多音字取第一个读音, 其他字符原样保留
 */
public class CharacterParser {

    /**
     * Created eagerly when the class loads, so the format is configured before any call.
     */
    private static CharacterParser characterParser = new CharacterParser();

    private HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * 如 "格力" 转成 "geli", "LG空调" 转成 "LGkongtiao"
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        // A null chs throws NullPointerException here; an empty string returns "".
        for (char c : chs.toCharArray()) {
            String[] pinyins = null;
            try {
                // Returns null for chars without a reading, such as 'L' or '5', which the else
                // branch copies through.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyins != null && pinyins.length > 0) {
                buffer.append(pinyins[0]);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
