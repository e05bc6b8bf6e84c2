package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 考勤排行榜的一行
 */
@Data
public class Statistics {
    private String ranknum;//名次
    private String time;//时间
    private String nickname;//姓名
    private String tcount;//天数/次数
}
