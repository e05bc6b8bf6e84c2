// Stands in for the tree-list library's item factory, written from this app's callers.
package com.velterio.lhygkq.app.manager;

import com.velterio.lhygkq.app.entity.TreeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns data objects into tree rows. Each object's class names its row class with
 * {@link TreeDataType#iClass()}; a group row builds its own children when its data is set.
 */
public class ItemHelperFactory {

    public static List<TreeItem> createItems(List<?> list) {
        return createItems(list, null);
    }

    /**
     * Objects whose class carries no TreeDataType are skipped.
     */
    public static List<TreeItem> createItems(List<?> list, TreeItemGroup parent) {
        List<TreeItem> items = new ArrayList<>();
        for (Object d : list) {
            TreeDataType type = d.getClass().getAnnotation(TreeDataType.class);
            if (type == null) {
                continue;
            }
            TreeItem item;
            try {
                item = (TreeItem) type.iClass().newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            item.setParentItem(parent);
            item.setData(d);
            items.add(item);
        }
        return items;
    }
}
