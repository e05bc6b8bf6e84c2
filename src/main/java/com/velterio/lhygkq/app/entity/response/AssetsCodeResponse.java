/*
 * Extends BaseResponse with one AssetCode payload, read and written through a plain getter and
 * setter.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.AssetCode;

public class AssetsCodeResponse extends BaseResponse {
    private AssetCode data;

    public AssetCode getData() {
        return data;
    }

    public void setData(AssetCode data) {
        this.data = data;
    }
}
