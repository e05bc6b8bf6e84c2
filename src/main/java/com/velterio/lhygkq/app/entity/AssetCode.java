package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so instances
 * with equal values compare equal, and adding a field changes equality.
 */
@Data
public class AssetCode {
    /**
     * Amounts, rates and dates are kept as raw strings, so nothing here parses, rounds or
     * validates them; convert before doing arithmetic or comparisons.
     */
    private String yearDepreciationMoney;//年折旧额
    private String assetCardPic;//资产卡片图片
    private String inPlantCarNo;//厂内车
    private String equipTypeName;//车辆大类
    private String licensePlate;//车牌号
    /**
     * Nothing here keeps the id fields and their matching name fields consistent.
     */
    private String assetDepId;//资管科室
    private String isHaveBranch;//是否有分支
    private String id;
    private String assetStatusId;//资产状态
    private String amortizationTimes;//摊销期数
    private String matExitBarCode;//可移动设备移动条码
    private String equipCode;//设备编码
    private String createOrgId;//创建机构
    private String powerCapacity;//功率/容量
    private String addReason;//新增原因
    private String financialVouchers;//财务凭证
    private String sumAmortizationMoney;//摊销金额
    private String assetStatusName;//资产状态名称
    private String matDepositary;//保管人
    private String assetOriginalValue;//资产原值
    private String installationSite;//安装地点
    private String assetTypeName;//资产大类
    private String matMeasurementUnit;//计量单位
    private String assetSelfNumber;//资产自编码
    private String matManufacturer;//生产厂家
    private String competentDepName;//主管部门
    private String shutdownDate;//停用时间
    private String residualRate;//残值率
    private String matExitNumber;//可移动设备移动编号
    private String geographicalRegion;//地理区域
    private String assetCode;//资产编码
    private String equipTypeCode;//车辆小类
    private String chargePerson;//责任人
    private String assetUseful;//使用年限
    private String assetAddType;//新增方式
    private String equipName;//车辆名称
    private String assetTypeId;//资产类别
    private String assetFormsName;//资产形态
    private String assetDepName;//资管科室
    private String matSpecificationType;//规格型号
    private String ctzczjqd;
    private String maxFillDate;
    private String yearAmortizationMoney;//年摊销金额
    private String assetName;//资产名称
}
