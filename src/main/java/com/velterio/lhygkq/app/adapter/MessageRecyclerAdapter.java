/*
 * Shows Messages in a RecyclerView built on LoadMoreRecyclerViewAdapter, with two kinds of row.
 * onCreateViewHolder builds a message row for view type 0 and a load-more footer for any other
 * type. onBindViewHolder fills a message row with the text and send date and shows the icon only
 * for unread, non-push messages; for type 10000 it shows or hides the footer text through
 * isHasMore. getActualItemCount reports the message count to the base class.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.Messages;

import java.util.ArrayList;
import java.util.List;

public class MessageRecyclerAdapter extends LoadMoreRecyclerViewAdapter {
    private Context mContext;
    private List<Messages> mMessageList = new ArrayList<>();

    public MessageRecyclerAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        mContext = context;
    }

    /**
     * Replaces the stored messages with the elements of data. Unlike the other adapters here, it
     * does not call notifyDataSetChanged itself.
     */
    public void setData(List<Messages> data) {
        mMessageList.clear();
        mMessageList.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a message row wired to the base class's mOnItemClickListener; every other
        // type, including the 10000 checked in onBindViewHolder, gets the load-more footer.
        if (viewType == 0) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false), mOnItemClickListener);
        }
        return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            Messages messages = mMessageList.get(position);
            ((MyViewHolder) holder).mTvTitle.setText(messages.getMsg());
            ((MyViewHolder) holder).mTvData.setText(messages.getSendDate());
            // Example: isRead "0" with pushType "0" shows the icon, while isRead "1" or pushType
            // "1" hides it. Both getters must return non-null strings, because equals is called on
            // them.
            if (messages.getIsRead().equals("1") || messages.getPushType().equals("1")) {
                ((MyViewHolder) holder).mIvIcon.setVisibility(View.GONE);
            } else {
                ((MyViewHolder) holder).mIvIcon.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 10000) {
            ((LoadMoreViewHolder) holder).tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getActualItemCount() {
        return mMessageList.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_data)
        TextView mTvData;

        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view, listener, null);
            ButterKnife.bind(this, view);
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
