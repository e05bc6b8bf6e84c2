package com.velterio.lhygkq.app.entity;

/**
 * Concern declares the same fields and accessors; the types are unrelated and neither can stand in
 * for the other.
 */
public class Fans {
    private  String alias;
    private  String account;
    private  String head;
    private  String cancer;
    private String isFollow;
    /**
     * user_id is an int, so an unset value reads as 0 rather than null, and 0 cannot signal a
     * missing id.
     */
    private int user_id;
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

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
