/*
 * Shows a single-choice list of Company entries where the chosen row displays a check mark. The
 * constructor's type picks which name each row shows, setData replaces the rows, and the checked
 * position lives in one field that onBindViewHolder compares with each row's position. check moves
 * the mark and redraws every row.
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

public class JoinCompanyAdapter extends BaseRecyclerViewAdapter {
    private List<Company> list = new ArrayList<>();
    private Context context;
    /**
     * Index of the checked row, or -1 for none; setData leaves it unchanged, so the same index
     * stays checked across new data.
     */
    private int currentCheckedItemPosition;
    private int type;

    public JoinCompanyAdapter(Context context, int type) {
        this.context = context;
        currentCheckedItemPosition = -1;
        this.type = type;
    }

    public void setData(List<Company> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_join_company, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myh = (MyViewHolder) holder;
        Company company = list.get(position);
        // Type 3 shows the role name; any other type shows the department name.
        if (type == 3)
            myh.mTvContent.setText(company.getRoleName());
        else
            myh.mTvContent.setText(company.getDepartname());
        // Each bind sets visibility both ways because holders are reused; e.g. after check(2), row
        // 2 shows ic_dh, and a holder recycled from row 2 into row 5 is hidden again.
        if (currentCheckedItemPosition == position) {
            myh.mCk.setImageResource(R.drawable.ic_dh);
            myh.mCk.setVisibility(View.VISIBLE);
        } else {
            myh.mCk.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Stores the index without notifying, so rows already on screen keep their old mark until the
     * next bind or redraw.
     */
    public void setDefaultCheckedItemPosition(int position) {
        this.currentCheckedItemPosition = position;
    }

    public int getCheckedItemPosition() {
        return currentCheckedItemPosition;
    }

    /**
     * Redraws all rows because both the old and the new checked row must rebind, and only the new
     * index is stored.
     */
    public void check(int position) {
        setDefaultCheckedItemPosition(position);
        notifyDataSetChanged();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.ck)
        ImageView mCk;

        public MyViewHolder(View item, OnItemClickListener onItemClickListener) {
            super(item, onItemClickListener, null);
            ButterKnife.bind(this, item);
        }
    }
}
