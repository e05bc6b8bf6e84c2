/*
 * Keeps the current user's profile in one in-memory MyUserInfo inside a single enum instance. init
 * loads username, avatar, nick, userid, cover and alias from SharedPreferences. Until init runs,
 * the getters return whatever a new MyUserInfo holds. The plain setters change only memory, while
 * updateLocalHost also saves most fields to preferences.
 */
package com.velterio.lhygkq.app.manager;

import android.text.TextUtils;

import com.velterio.lhygkq.app.entity.MyUserInfo;
import com.velterio.lhygkq.app.utils.SharedPreferencesUtil;

/**
 * 管理本地用户信息，名称等
 */

public enum LocalHostManager {
    INSTANCE;

    private MyUserInfo localHostInfo;//本机用户信息
    private LocalHostManager() {
        localHostInfo = new MyUserInfo();
    }

    /**
     * Missing keys load as "" or 0, and values already set in memory are overwritten. It always
     * returns true.
     */
    public boolean init() {
        localHostInfo.setUsername(SharedPreferencesUtil.getString("username",""));
        localHostInfo.setAvatar(SharedPreferencesUtil.getString("avatar",""));
        localHostInfo.setNick(SharedPreferencesUtil.getString("nick",""));
        localHostInfo.setUserid(SharedPreferencesUtil.getInt("userid",0));
        localHostInfo.setCover(SharedPreferencesUtil.getString("cover",""));
        localHostInfo.setAlias(SharedPreferencesUtil.getString("alias",""));
        return true;
    }

    public String getUsername() {
        return localHostInfo.getUsername();
    }

    /**
     * Like the other setters, this is not saved, so the next init reloads the stored value.
     */
    public void setUsername(String username) {
        localHostInfo.setUsername(username);
    }

    public int getUserid() {
        return localHostInfo.getUserid();
    }

    public String getNick() {
        return localHostInfo.getNick();
    }

    public void setNick(String nick) {
        localHostInfo.setNick(nick);
    }

    public String getAlias() {
        return localHostInfo.getAlias();
    }

    public void setAlias(String alias) {
        localHostInfo.setAlias(alias);
    }

    public String getAvatar() {
        return localHostInfo.getAvatar();
    }

    public void setAvatar(String avatar) {
        localHostInfo.setAvatar(avatar);
    }

    public String getCover() {
        return localHostInfo.getCover();
    }

    public void setCover(String cover) {
        localHostInfo.setCover(cover);
    }

    public  void   updateLocalHost(MyUserInfo myUserInfo){
        // A null argument is ignored. Empty strings and a userid of 0 are treated as absent, so
        // this method can add or change fields but never clear them.
        if (null!=myUserInfo) {
            // Username is updated in memory only and is not written to preferences, unlike the
            // other fields.
            if (!TextUtils.isEmpty(myUserInfo.getUsername())){
                localHostInfo.setUsername(myUserInfo.getUsername());
            }
            if (!TextUtils.isEmpty(myUserInfo.getAvatar())) {
                SharedPreferencesUtil.setString("avatar",myUserInfo.getAvatar());
                localHostInfo.setAvatar(myUserInfo.getAvatar());
            }
            if (!TextUtils.isEmpty(myUserInfo.getCover())) {
                SharedPreferencesUtil.setString("cover", myUserInfo.getCover());
                localHostInfo.setCover(myUserInfo.getCover());
            }
            if (!TextUtils.isEmpty(myUserInfo.getNick())) {
                SharedPreferencesUtil.setString("nick",myUserInfo.getNick());
                localHostInfo.setNick(myUserInfo.getNick());
            }
            if (myUserInfo.getUserid()!=0){
                SharedPreferencesUtil.setInt("userid",myUserInfo.getUserid());
                localHostInfo.setUserid(myUserInfo.getUserid());
            }
            if (!TextUtils.isEmpty(myUserInfo.getAlias())) {
                SharedPreferencesUtil.setString("alias", myUserInfo.getAlias());
                localHostInfo.setAlias(myUserInfo.getAlias());
            }
        }
    }

    /**
     * Returns the live object itself, so changes made through it alter this singleton's state.
     */
    public MyUserInfo getLocalHostUser() {
        return localHostInfo;
    }
}
