/*
 * Int codes for a forced kick-out, a kick-out or normal use, plus one key string and action codes
 * for returning home, restarting and fully exiting.
 */
package com.velterio.lhygkq.app.constants;

public class AppStatus {
    /**
     * Status Code : -1--强制踢出 1--踢出 2--用户正常使用
     */
    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_KICK_OUT = 1;
    public static final int STATUS_NORMAL = 2;

    /**
     * Key & Value: 退出到首页
     */
    public static final String KEY_HOME_ACTION = "key_home_action";
    public static final int ACTION_BACK_TO_HOME = 6;

    /**
     * 重启应用
     */
    public static final int ACTION_RESTART_APP = 9;

    /**
     * 完全退出应用
     */
    public static final int ACTION_KICK_OUT = 10;
}
