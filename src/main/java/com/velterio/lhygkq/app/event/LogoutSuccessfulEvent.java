package com.velterio.lhygkq.app.event;

/**
 * 登出成功通知
 */

public class LogoutSuccessfulEvent {
}
