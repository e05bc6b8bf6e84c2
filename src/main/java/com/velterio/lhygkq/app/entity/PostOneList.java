/*
 * A to-do or done item; the explicit constructor stops Lombok from generating one, so there is no
 * no-argument constructor.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 待办/已办一条：标题和日期
 */
@Data
public class PostOneList {
    private String title;
    private String time;

    public PostOneList(String title, String time) {
        this.title = title;
        this.time = time;
    }
}
