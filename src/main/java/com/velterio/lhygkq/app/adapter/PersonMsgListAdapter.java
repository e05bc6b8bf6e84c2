/*
 * Shows a paged list of person entries as rows with just a name and a department value, followed
 * by a load-more footer. setData copies a whole page into the adapter's own list and redraws. The
 * base class's view type decides, for each position, whether a name row or the footer is built and
 * filled. A checked position is stored apart from the data; it starts at -1, and check sets it and
 * redraws all rows.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.Myself;

import java.util.ArrayList;
import java.util.List;

public class PersonMsgListAdapter extends LoadMoreRecyclerViewAdapter {
    private List<Myself> list = new ArrayList<>();
    private int currentCheckedItemPosition;

    private Context context;
    private int type;

    public PersonMsgListAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
        currentCheckedItemPosition =  -1;
    }

    /**
     * Clears and refills the internal list, so every call replaces the previous page entirely; a
     * null argument fails in addAll.
     */
    public void setData(List<Myself> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a name row; any other type builds the footer.
        if (viewType == 0) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_person_info, parent, false), mOnItemClickListener);
        }
        return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            final Myself mBeans = list.get(position);
            // Appending "" shows a null department or name as the text "null" instead of throwing.
            myViewHolder.mTvDepart.setText(mBeans.getPerDepValue()+"");
            myViewHolder.mTvName.setText(mBeans.getPerName() + "");

        } else if (getItemViewType(position) == 10000) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The footer reads as loading while more pages are expected and is blanked otherwise;
            // it stays in the list either way.
            if (isHasMore()) {
                loadMoreViewHolder.tvLoadmore.setText("正在加载...");
            } else {
                loadMoreViewHolder.tvLoadmore.setText("");
            }
        }
    }

    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_depart)
        TextView mTvDepart;

        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view, listener, null);
            ButterKnife.bind(this, view);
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

    /**
     * 设置默认选中项，
     *
     * @param position
     */
    public void setDefaultCheckedItemPosition(int position) {
        currentCheckedItemPosition = position;
    }

    public int getCheckedItemPosition() {
        return currentCheckedItemPosition;
    }

    /**
     * Stores the position and redraws every row through notifyDataSetChanged.
     * getCheckedItemPosition returns -1 until a position has been set.
     */
    public void check(int position) {
        setDefaultCheckedItemPosition(position);
        notifyDataSetChanged();
    }
}
