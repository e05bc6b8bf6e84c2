/*
 * Two callbacks, add and remove, each given the acting view and its list position.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

public interface OnCircleAddAndRemoveListener
{
    void add(View view, int position);

    void remove(View view, int position);
}
