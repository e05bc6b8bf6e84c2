/*
 * Two argument-free callbacks, onLike and onUnLike, for a like state change.
 */
package com.velterio.lhygkq.app.adapter;

public interface OnLikeChangeCallback
{
    void onLike();
    void onUnLike();
}
