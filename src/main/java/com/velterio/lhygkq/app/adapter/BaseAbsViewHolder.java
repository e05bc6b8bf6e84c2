/*
 * Declares one callback, onInFlate, which receives an inflated view.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

public interface BaseAbsViewHolder {
    void onInFlate(View view);
}
