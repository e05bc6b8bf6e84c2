/*
 * Extends BaseResponse with a list of HomeDate records, with accessors generated by Lombok.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.HomeDate;

import java.util.List;

import lombok.Data;

@Data
public class HomeDateResponse extends BaseResponse {
    private List<HomeDate> data;
}
