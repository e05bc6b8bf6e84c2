package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Data;

/**
 * 首页/通讯录数据实体类(新闻列表与通讯录列表)
 */
@Data
public class Main {
    /**
     * 新闻、推荐列表
     */
    private List<GdxxList> gdxxList;
    /**
     * 通讯录列表
     */
    private List<GdxxList> tczxList;
}
