package com.velterio.lhygkq.app.entity;

import lombok.Data;

@Data
public class WaitCheck {
	private String id;//id
	private String sqtime;//申请时间
	private String bkdate;//日期
	private String bktime;//时间
	private String userId;
	private String nickname;//姓名
	private String bksm;//说明
	private String sprname;//审批人
	private String statusName;//状态
	private String perName;//账号名
	private String bc;//补卡班次
	private String calId;

	/**外出的字段*/
	private String sprPerName;
	private String title;
}
