/*
 * Callbacks reporting an added ReplyList or the id of a deleted comment.
 */
package com.velterio.lhygkq.app.adapter;

import com.velterio.lhygkq.app.entity.ReplyList;

public interface OnCommentChangeCallback
{
    void onAddComment(ReplyList replyList);
    void onDeleteComment(int commentid);
}
