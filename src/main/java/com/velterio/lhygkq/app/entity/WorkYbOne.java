/*
 * One attendance group in the monthly report: its id and name.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 月报-考勤组
 */
@Data
public class WorkYbOne {
    private String gid;//考勤组Id
    private String groupName;//考勤组名称
}
