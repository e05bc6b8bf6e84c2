/*
 * Picks whether a tree list shows all nodes or only expanded ones.
 */
package com.velterio.lhygkq.app.entity;

public enum TreeRecyclerType {
    /**
     * 显示所有类型
     */
    SHOW_ALL,
    /**
     * 只显示展开或点开的类型
     */
    SHOW_EXPAND
}
