package com.velterio.lhygkq.app.utils;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音: each Chinese character of GB2312's first level (the 3755 common characters, which
 * GB2312 orders by pinyin) becomes the lower-case first letter of its pinyin, found from its GB2312
 * code (the same in GBK); every other character stays as it is. So "用户C" spells "yhC".
 */
public class CharacterParser {

    /** GB2312 codes where each initial's characters begin, then the end of the first level. */
    private static final int[] CODES = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689,
            54481, 55290};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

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
        if (c < 128) {
            return String.valueOf(c);
        }
        try {
            byte[] bytes = String.valueOf(c).getBytes("GBK");
            if (bytes.length == 2) {
                int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
                for (int i = 0; i < LETTERS.length(); i++) {
                    if (code >= CODES[i] && code < CODES[i + 1]) {
                        return String.valueOf(LETTERS.charAt(i));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // GBK is always there on Android; without it the character stays as it is.
        }
        return String.valueOf(c);
    }
}
