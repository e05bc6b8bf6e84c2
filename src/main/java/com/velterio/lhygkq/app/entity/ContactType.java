/*
 * Holds one contact row: an image id, a user name, a content string, and two optional name forms
 * that only their setters fill.
 */
package com.velterio.lhygkq.app.entity;

public class ContactType {
    private int imgId;
    private String content;
    private String userName;
    private String nameHtml;
    private String nameLetters;

    /**
     * Leaves every field at its default: imgId 0, all strings null.
     */
    public ContactType() {
    }

    /**
     * Argument order is image id, user name, then content; nameHtml and nameLetters stay null
     * after this constructor.
     */
    public ContactType(int imgId, String userName,String content) {
        this.imgId = imgId;
        this.userName=userName;
        this.content = content;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNameHtml() {
        return nameHtml;
    }

    public void setNameHtml(String nameHtml) {
        this.nameHtml = nameHtml;
    }

    public String getNameLetters() {
        return nameLetters;
    }

    public void setNameLetters(String nameLetters) {
        this.nameLetters = nameLetters;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
