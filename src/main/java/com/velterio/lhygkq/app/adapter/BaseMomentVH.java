/*
 * Holder contract in two steps: onFindView looks up views, then onBindDataToView fills them with
 * an object, a type and a position.
 */
package com.velterio.lhygkq.app.adapter;

import android.support.annotation.NonNull;
import android.view.View;

public interface BaseMomentVH<T> {
    void onFindView(@NonNull View itemView);
    void onBindDataToView(@NonNull T object, int type,int position);
}
