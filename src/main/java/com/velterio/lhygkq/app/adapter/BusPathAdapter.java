/*
 * Flattens an AMap bus route into display rows. A step can yield a walk row, a bus row, both or
 * neither, and a start row and an end row bracket them. Every row uses the same one-TextView
 * layout. onBindViewHolder picks the sentence from the row's flag, testing start, end and walk,
 * and treats anything else as a bus row.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.SchemeBusStep;
import com.velterio.lhygkq.app.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交路线的分段列表: a start row, then for each step its walk (when it has one) and its bus ride
 * (when it has one), then an end row.
 */
public class BusPathAdapter extends RecyclerView.Adapter<BusPathAdapter.StepViewHolder> {
    private final Context mContext;
    /**
     * Filled once, in the constructor. Later changes to the caller's step list are not seen.
     */
    private final List<SchemeBusStep> mRows = new ArrayList<>();

    public BusPathAdapter(Context context, List<BusStep> steps) {
        mContext = context;
        // Start and end rows carry no step, so they are built with null and only their flag is
        // read.
        SchemeBusStep start = new SchemeBusStep(null);
        start.setStart(true);
        mRows.add(start);
        // Example: steps [walk+bus, bus only, walk only] give the rows start, walk, bus, bus,
        // walk, end, six in all. Within a step the walk comes before the ride.
        for (BusStep step : steps) {
            if (step.getWalk() != null) {
                SchemeBusStep walk = new SchemeBusStep(step);
                walk.setWalk(true);
                mRows.add(walk);
            }
            if (step.getBusLine() != null) {
                SchemeBusStep bus = new SchemeBusStep(step);
                bus.setBus(true);
                mRows.add(bus);
            }
        }
        SchemeBusStep end = new SchemeBusStep(null);
        end.setEnd(true);
        mRows.add(end);
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row has the same view type and layout.
        return new StepViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bus_step, parent, false));
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        SchemeBusStep row = mRows.get(position);
        if (row.isStart()) {
            holder.mTvStep.setText("起点");
        } else if (row.isEnd()) {
            holder.mTvStep.setText("终点");
        } else if (row.isWalk()) {
            holder.mTvStep.setText("步行" + AMapUtil.getFriendlyLength(row.getWalk().getDistance())
                    + "，约" + AMapUtil.getFriendlyTime(row.getWalk().getDuration()));
        } else {
            // Any row that is not start, end or walk lands here. The constructor sets the bus flag
            // only when getBusLine() is non-null.
            RouteBusLineItem line = row.getBusLine();
            holder.mTvStep.setText("乘坐" + line.getBusLineName() + "，"
                    + line.getDepartureBusStation().getBusStationName() + "上车，"
                    + line.getArrivalBusStation().getBusStationName() + "下车，"
                    + AMapUtil.getFriendlyLength(line.getDistance()) + "，约"
                    + AMapUtil.getFriendlyTime(line.getDuration()));
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    static class StepViewHolder extends RecyclerView.ViewHolder {
        TextView mTvStep;

        StepViewHolder(View itemView) {
            super(itemView);
            mTvStep = (TextView) itemView.findViewById(R.id.tv_step);
        }
    }
}
