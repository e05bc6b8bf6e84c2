/*
 * Lists Myself records as trip-detail cards in a RecyclerView. setData replaces the adapter's copy
 * of the records and redraws. Each row uses item_my_business_info1 and a MyViewHolder that
 * registers the base class's mOnItemClickListener. onBindViewHolder writes the record's begin and
 * finish province and city, the two transport values and the begin and finish date-times into the
 * row.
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

public class MyBusinessInfo1Adapter extends BaseRecyclerViewAdapter {

    private Context context;
    private List<Myself> list = new ArrayList<>();

    public MyBusinessInfo1Adapter(Context context) {
        this.context = context;
    }

    public void setData(List<Myself> data){
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so viewType is ignored and every row uses the same layout.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_business_info1, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Myself myself = list.get(position);
        // Appending "" turns each getter result into a string, so a null value shows as the text
        // "null" instead of throwing.
        myViewHolder.mTvCfs.setText(myself.getSignBeginProvince() + "");
        myViewHolder.mTvCfcs.setText(myself.getSingBeginCity() + "");
        myViewHolder.mTvMbs.setText(myself.getSignFinishProvince() + "");
        myViewHolder.mTvMbcs.setText(myself.getSingFinishCity() + "");
        myViewHolder.mTvTraffic.setText(myself.getSingTransport() + "");
        myViewHolder.mTvTrafficType.setText(myself.getSignTraffic() + "");
        myViewHolder.mTvStartTime.setText(myself.getSignBeginDatetime() + "");
        myViewHolder.mTvEndTime.setText(myself.getSignFinishDatetime() + "");
    }


    @Override
    public int getItemCount() {
        // Counts only the records; no extra footer row is added.
        return list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv_cfs)
        TextView mTvCfs;
        @Bind(R.id.tv_cfcs)
        TextView mTvCfcs;
        @Bind(R.id.tv_mbs)
        TextView mTvMbs;
        @Bind(R.id.tv_mbcs)
        TextView mTvMbcs;
        @Bind(R.id.tv_traffic)
        TextView mTvTraffic;
        @Bind(R.id.tv_traffic_type)
        TextView mTvTrafficType;
        @Bind(R.id.tv_start_time)
        TextView mTvStartTime;
        @Bind(R.id.tv_end_time)
        TextView mTvEndTime;


        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view, listener, null);
            ButterKnife.bind(this, view);
        }
    }
}
