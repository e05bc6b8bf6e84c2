package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 签到记录（个人月度标记、某日签到明细、部门签到列表共用）
 */
@Data
public class SignData {
    private String signDate;//签到日期
    private String signStatusCode;//签到状态码
    private String maxtime;//打卡次数
    private String signTime1;//第一次打卡时间
    private String signTime2;//第二次打卡时间
    private String signTime3;//第三次打卡时间
    private String signTime4;//第四次打卡时间
    private String userName;//姓名
    private String signStatus;//签到状态
}
