/*
 * Shows a list of companies in a RecyclerView as one text row per entry, each displaying the
 * department name. setData replaces the held list and refreshes every row. Rows are inflated from
 * item_company, and MyViewHolder connects them to the base class's click listener.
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
import com.velterio.lhygkq.app.entity.Company;

import java.util.ArrayList;
import java.util.List;

public class CompanyAdapter extends BaseRecyclerViewAdapter {

    private List<Company> list;
    private Context context;

    public CompanyAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list appear
     * only after another setData call. A null argument makes addAll throw.
     */
    public void setData(List<Company> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false);
        // The listener value is passed when the holder is created, so a holder keeps whichever
        // listener was set at that moment.
        return new MyViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myHolder = (MyViewHolder) holder;
        Company company = list.get(position);
        // 显示组织名称
        myHolder.mTv.setText(company.getDepartname());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv)
        TextView mTv;

        public MyViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            super(view, listener, null);
            ButterKnife.bind(this, view);
        }
    }
}
