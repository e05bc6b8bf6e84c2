/*
 * Lists departments with a single-choice check mark and a load-more footer row. The base class
 * decides the view type for each position. Type 0 gets a department row, and the other type gets a
 * footer whose label shows a loading text while more items remain. The checked position is kept in
 * this adapter, and check moves it and redraws every row, so the old mark disappears and the new
 * one appears.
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
import com.velterio.lhygkq.app.entity.Company;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListAdapter extends LoadMoreRecyclerViewAdapter {
    private List<Company> list;
    private Context context;
    private int currentCheckedItemPosition;   // 记录当前选中项的位置。默认-1，代表全不选中
    private int type;


    public DepartmentListAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        list = new ArrayList<>();
        this.context = context;
        currentCheckedItemPosition = -1;
    }

    public void setData(List<Company> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Any type other than 0 builds the footer, while onBindViewHolder only fills the footer
        // for type 10000.
        if (type == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department, parent, false);
            return new MyViewHolder(view, mOnItemClickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // The position is used directly as the list index, so department rows occupy positions
            // 0 through list.size() minus 1.
            Company company = list.get(position);
            // 加载组织名称
            myHolder.mTvContent.setText(company.getDepname() + "");

            // 选中项显示勾选图标
            if (currentCheckedItemPosition == position) {
                myHolder.mCk.setImageResource(R.drawable.ic_dh);
                myHolder.mCk.setVisibility(View.VISIBLE);
            } else {
                // Hiding the icon on unchecked rows matters because holders are reused: a holder
                // that last showed the checked row would otherwise keep its mark.
                myHolder.mCk.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == 10000) {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            // isHasMore comes from the base class; when it returns false, the footer label is set
            // to empty text instead of the loading message.
            if (isHasMore()) {
                loadMoreHolder.tvLoadmore.setText("正在加载...");
            } else {
                loadMoreHolder.tvLoadmore.setText("");
            }
        }
    }

    @Override
    protected int getActualItemCount() {
        // Counts only the department entries, for the base class to build on.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.ck)
        ImageView mCk;
        @Bind(R.id.tv_content)
        TextView mTvContent;


        public MyViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            super(view, listener, null);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the position without redrawing, which suits setting the choice before data arrives;
     * the next setData call then shows the mark. Passing -1 clears the choice.
     */
    public void setDefaultCheckedItemPosition(int defaultCheckedItemPosition) {
        this.currentCheckedItemPosition = defaultCheckedItemPosition;
    }

    public int getCheckedItemPosition() {
        return currentCheckedItemPosition;
    }

    /**
     * Example: with row 0 checked, check(2) sets the position to 2 and rebinds all rows, so row 0
     * hides its icon and row 2 shows it.
     */
    public void check(int position) {
        setDefaultCheckedItemPosition(position);
        notifyDataSetChanged();
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
