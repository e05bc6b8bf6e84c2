/*
 * Extends BaseResponse with a list of HomePackName records, with accessors generated by Lombok.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.HomePackName;

import java.util.List;

import lombok.Data;

@Data
public class HomePackNameResponse extends BaseResponse {
    private List<HomePackName> data;
}
