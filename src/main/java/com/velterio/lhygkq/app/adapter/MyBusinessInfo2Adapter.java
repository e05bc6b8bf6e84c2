/*
 * Shows Myself records as personal-detail cards in a RecyclerView, each row built from
 * item_my_business_info2. setData swaps in a copy of the records and redraws all rows.
 * onBindViewHolder writes six of a record's values into the holder's text views, and each holder
 * registers the base class's mOnItemClickListener for taps.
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

public class MyBusinessInfo2Adapter extends BaseRecyclerViewAdapter {

    private Context context;
    private List<Myself> list = new ArrayList<>();

    public MyBusinessInfo2Adapter(Context context) {
        this.context = context;
    }

    public void setData(List<Myself> data){
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_business_info2, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder. Position
        // indexes list directly and stays below getItemCount, which is the size of the same list.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Myself myself = list.get(position);
        // Appending "" turns each value into a string, so a null shows as "null". The setters run
        // in a different order from the field declarations, which does not matter because each
        // writes to its own view.
        myViewHolder.mTvDw.setText(myself.getPerIs() + "");
        myViewHolder.mTvXzjb.setText(myself.getPerRank() + "");
        myViewHolder.mTvXm.setText(myself.getPerName() + "");
        myViewHolder.mTvSsdw.setText(myself.getPerDepValue() + "");
        myViewHolder.mTvSsbm.setText(myself.getPerDepValue1() + "");
        myViewHolder.mTvSsgw.setText(myself.getPerPost() + "");
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv_dw)
        TextView mTvDw;
        @Bind(R.id.tv_xm)
        TextView mTvXm;
        @Bind(R.id.tv_ssdw)
        TextView mTvSsdw;
        @Bind(R.id.tv_ssbm)
        TextView mTvSsbm;
        @Bind(R.id.tv_ssgw)
        TextView mTvSsgw;
        @Bind(R.id.tv_xzjb)
        TextView mTvXzjb;


        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view, listener, null);
            ButterKnife.bind(this, view);
        }
    }
}
