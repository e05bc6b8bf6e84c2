/*
 * One group chat; Lombok's @Data generates accessors for its five string fields.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 群聊
 */
@Data
public class GroupChatList {
    private String id;
    private String name;//群名称
    private String hxGroupId;//环信群组ID
    private String createUsername;//创建人
    private String createDate;//创建时间
}
