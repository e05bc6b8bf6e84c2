/*
 * Lombok @Data bean with the same four constructor-set strings as AssetRecord, plus department id
 * and name and a list of AssetRecord entries.
 */
package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class Assets {
    private String id;
    private String zcmc;
    private String zcbm;
    private String ggxh;
    private String yz;
    private String asset_code;
    private String asset_name;
    private String mat_specification_type;
    private String asset_original_value;
    /**
     * Its elements are AssetRecord objects, which may carry their own nested assetsList.
     */
    private List<AssetRecord> assetRecord;
    private String assetDepId;
    private String assetDepName;
    private String asset_pic;
    private String asset_card_pic;
    private String asset_barcode_pic;

    /**
     * Sole constructor sets four fields, so Lombok adds no no-arg constructor and the other fields
     * start null.
     */
    public Assets(String zcmc, String zcbm, String ggxh, String yz) {
        this.zcmc = zcmc;
        this.zcbm = zcbm;
        this.ggxh = ggxh;
        this.yz = yz;
    }
}
