package com.velterio.lhygkq.app.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音 (pinyin4j): each Chinese character becomes its full lower-case pinyin without tone (the
 * first reading of one with several); every other character stays as it is. So "用户C" spells
 * "yonghuC".
 */
public class CharacterParser {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** The spelling of each character of chs, joined. */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (String part : getSellingArray(chs)) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** The spelling of each character of chs, one entry per character. */
    public String[] getSellingArray(String chs) {
        String[] parts = new String[chs.length()];
        for (int i = 0; i < chs.length(); i++) {
            parts[i] = spell(chs.charAt(i));
        }
        return parts;
    }

    private String spell(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings != null && readings.length > 0) {
                return readings[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // LOWERCASE without tone is a valid combination; the character stays as it is.
        }
        return String.valueOf(c);
    }
}
