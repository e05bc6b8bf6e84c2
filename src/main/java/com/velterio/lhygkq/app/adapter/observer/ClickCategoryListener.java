/*
 * Callback reporting a category click with its position, id and selected state.
 */
package com.velterio.lhygkq.app.adapter.observer;

public interface ClickCategoryListener {

    void click(int position, int categoryId, boolean isSelected);
}
