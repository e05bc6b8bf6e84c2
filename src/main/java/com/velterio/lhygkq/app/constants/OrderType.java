/*
 * Int codes from 2 to 5, each documented with its Chinese order kind.
 */
package com.velterio.lhygkq.app.constants;

public class OrderType{
    /**
     * 保养工单
     */
    public static final int BAOYANG = 2;
    /**
     * 代驾工单
     */
    public static final int DAIJIAN = 3;

    /**
     * 驾校工单
     */
    public static final int JIAXIAO = 4;

    /**
     * 教练工单
     */
    public static final int JIAOLIAN = 5;
}
