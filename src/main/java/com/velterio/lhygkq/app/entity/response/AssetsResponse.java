/*
 * Server reply carrying a success flag, a message and a list of Assets.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.Assets;

import java.util.List;

import lombok.Data;

/**
 * 资产列表
 */
@Data
public class AssetsResponse {
    private String message;
    private boolean flag;
    private List<Assets> data;
}
