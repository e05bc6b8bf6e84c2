/*
 * Lists CarLegal records in a RecyclerView, one row each, showing time, content, address, price
 * and score. setData copies the given records into the adapter's own list, and onCreateViewHolder
 * inflates traffic_violation_list_item into a MyViewHolder. onBindViewHolder writes one record's
 * fields into that holder's text views. setData does not notify the RecyclerView, so the caller
 * must trigger a refresh for new data to appear.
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

import com.google.gson.Gson;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.CarLegal;

import java.util.ArrayList;
import java.util.List;

public class TrafficViolationRecyclerViewAdapter extends BaseRecyclerViewAdapter{
    /**
     * Created empty in the constructor and only ever refilled by setData, so it is never null.
     */
    private List<CarLegal> mViolationInfoList;
    private Context mContext;
    private Gson gson=new Gson();

    public TrafficViolationRecyclerViewAdapter(Context context) {
        this.mViolationInfoList = new ArrayList<>();
        this.mContext = context;
    }

    /**
     * Clears before copying so only the new records remain. No change notification is sent, so the
     * caller must notify the adapter.
     */
    public void setData(List<CarLegal> mViolationInfoList){
        this.mViolationInfoList.clear();
        this.mViolationInfoList.addAll(mViolationInfoList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.traffic_violation_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        CarLegal data = mViolationInfoList.get(position);
        myHolder.tvDate.setText(data.getTime());
        myHolder.tvTitle.setText(data.getContent());
        myHolder.tvContent.setText(data.getAddress());
        // Joining with an empty string turns the value into text, so setText never reads a number
        // as a string resource id.
        myHolder.tvFine.setText(""+data.getPrice());
        myHolder.tvPoints.setText(""+data.getScore());
    }

    @Override
    public final int getItemCount() {
        return mViolationInfoList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_fine)
        TextView tvFine;
        @Bind(R.id.tv_points)
        TextView tvPoints;

        /**
         * ButterKnife.bind fills the five annotated views once, when the holder is created.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
