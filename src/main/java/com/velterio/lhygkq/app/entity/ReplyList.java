package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 评论的回复
 */
@Data
public class ReplyList {
}
