// Stands in for the tree-list library's expandable group item, written from this app's callers.
package com.velterio.lhygkq.app.manager;

import com.velterio.lhygkq.app.entity.TreeItem;

import java.util.List;

/**
 * A row with child rows. Its children are built from its data by initChild when the data is set;
 * the adapter shows them below it while it is expanded.
 */
public abstract class TreeItemGroup<D> extends TreeItem<D> {

    private List<TreeItem> child;
    private boolean isExpand;

    @Override
    public void setData(D data) {
        super.setData(data);
        child = initChild(data);
    }

    protected abstract List<TreeItem> initChild(D data);

    public List<TreeItem> getChild() {
        return child;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * Whether a tap on the row opens and closes it.
     */
    public boolean isCanExpand() {
        return true;
    }
}
