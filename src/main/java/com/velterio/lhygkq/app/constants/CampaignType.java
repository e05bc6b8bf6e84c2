/*
 * Each campaign category is a two-element array: index 0 holds its numeric code as a string, from
 * "1" to "8", and index 1 its Chinese display name.
 */
package com.velterio.lhygkq.app.constants;

public class CampaignType {

    // 创新创造
    public static final String[] CXCZ = {"1", "创新创造"};
    // 小改小革
    public static final String[] XGXG = {"2", "小改小革"};
    // 修旧利废
    public static final String[] XJLF = {"3", "修旧利废"};
    // 降本建议
    public static final String[] JBJY = {"4", "降本建议"};
    // 安全建议
    public static final String[] AQJY = {"5", "安全建议"};
    // 安全发现
    public static final String[] AQFX = {"6", "安全发现"};
    // 意见发表
    public static final String[] YJFB = {"7", "意见发表"};
    // 岗位难题
    public static final String[] GWNT = {"8", "岗位难题"};
}
