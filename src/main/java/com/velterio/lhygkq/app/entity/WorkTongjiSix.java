/*
 * Mutable holder of group, person, user and department fields plus a details list, with Lombok
 * generating every accessor.
 */
package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class WorkTongjiSix {
    private String groupName;
    private String perName;
    private String groupId;
    private String name;
    private String userId;
    private String deptId;
    private String deptId1;
    private String num;
    private int cqNum;

    private List<DetailsBean> details;
    private int index;
    /**
     * Lombok names this boolean's accessors isShow() and setShow(), not getIsShow().
     */
    private boolean isShow;
}
