/*
 * Shows finished items as title rows, inflated from the same item_home_backlog layout the backlog
 * list uses, and reports taps through its own listener interface. setData copies the entries in
 * and refreshes the list. Binding sets each title and a click handler on the row container, and
 * the handler passes the bound position to the listener from setListener.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.PostOneList;

import java.util.ArrayList;
import java.util.List;

public class HomeFinishAdapter extends BaseRecyclerViewAdapter {

    private List<PostOneList> mList;
    private Context mContext;
    private onItemClickListener listener;

    public HomeFinishAdapter(Context context) {
        mList = new ArrayList<>();
        mContext = context;
    }

    /**
     * Entries are copied, so the caller may keep changing its own list; only another setData call
     * shows those changes.
     */
    public void setData(List<PostOneList> list) {
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type equals the list size, which is the same for every row, and onCreateViewHolder
        // does not read it.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_backlog, parent, false);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PostOneList list = mList.get(position);
        OneViewHolder myHolder = (OneViewHolder) holder;

        myHolder.mTvTitle.setText(list.getTitle());
        // A new handler replaces the old one on each bind, so a reused holder reports the position
        // it was last bound to. setListener has to be called before a tap, because the handler
        // calls listener directly.
        myHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv)
        TextView mTvTitle;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void itemClick(int position);
    }
}
