/*
 * Has a single abstract method, so a lambda can implement it.
 */
package com.velterio.lhygkq.app.entity;

public interface EaseCustomChatRowProvider {

    /** 自定义聊天气泡布局的总数 */
    int getCustomChatRowTypeCount();

}
