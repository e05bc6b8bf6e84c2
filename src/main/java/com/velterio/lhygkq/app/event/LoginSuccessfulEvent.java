package com.velterio.lhygkq.app.event;

/**
 * 登录成功通知事件
 */

public class LoginSuccessfulEvent {
}
