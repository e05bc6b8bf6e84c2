/*
 * The local user's profile: a numeric id plus name, nickname, alias, avatar and cover strings.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 本机用户信息
 */
@Data
public class MyUserInfo {
    private int userid;
    private String username;
    private String nick;
    private String alias;
    private String avatar;
    private String cover;
}
