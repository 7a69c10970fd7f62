package com.obveren.ifsir.domain.event;

/**
 * 系统消息或推送编号 9（封禁禁言解除成功）时发出的事件。
 */
public class KillBean {
}
