/*
 * Holds the WeChat Pay application ID as a string constant.
 */
package com.velterio.lhygkq.app.constants;

public class Payment {

    // 微信支付APPID
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
