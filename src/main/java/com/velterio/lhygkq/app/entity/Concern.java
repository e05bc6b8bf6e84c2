/*
 * Plain bean holding one user entry in a follow list: display names, avatar, account, two profile
 * strings and a follow flag. It has one getter and setter per field and no other logic, and its
 * fields match Fans field for field.
 */
package com.velterio.lhygkq.app.entity;

public class Concern {
    private  String alias;
    private  String account;
    private  String head;
    private  String cancer;
    /**
     * Primitive int, so an unset id reads 0 rather than null.
     */
    private int user_id;
    /**
     * Kept as a String, not a boolean, so callers compare its text.
     */
    private String isFollow;
    private String nick;
    private String geneType;

    public String getGeneType() {
        return geneType;
    }

    public void setGeneType(String geneType) {
        this.geneType = geneType;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCancer() {
        return cancer;
    }

    public void setCancer(String cancer) {
        this.cancer = cancer;
    }



    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }
}
