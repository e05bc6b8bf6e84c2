/*
 * Shows a list of MeWaichu records as cards in a RecyclerView. setData copies the given records
 * into the adapter's own list and refreshes the view. onCreateViewHolder inflates item_me_waichu
 * for every row. onBindViewHolder fills each row with the user name read through SPUtil, the apply
 * date, the start and end times and the reason. A tap on the row's outer layout goes to the
 * listener set through setListener, as the row's position.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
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
import com.velterio.lhygkq.app.entity.MeWaichu;
import com.velterio.lhygkq.app.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class MeWaichuAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private List<MeWaichu> mList = new ArrayList<>();
    private onItemClickListener listener;

    public MeWaichuAdapter(Context context){
        mContext=context;
    }

    /**
     * Clears first and then adds, so repeated calls replace the rows rather than append to them;
     * notifyDataSetChanged then redraws every row.
     */
    public void setData(List<MeWaichu> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Returns the list size as the view type, so all rows share one type value, which changes
     * whenever the list length does; onCreateViewHolder does not read the value.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_waichu, parent, false));

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Position indexes mList directly, so it must stay below getItemCount, which is the size
        // of the same list.
        MeWaichu dachuan = mList.get(position);
            ((OneViewHolder) holder).mTvTitle.setText(SPUtil.getString("perName")+"提交的外出申请");
            ((OneViewHolder) holder).mTvData.setText(dachuan.getApplyDate());
            ((OneViewHolder) holder).mTvStartDate.setText("外出开始时间："+dachuan.getOutStartDate());
            ((OneViewHolder) holder).mTvEndDate.setText("外出结束时间："+dachuan.getOutEndDate());
            ((OneViewHolder) holder).mTvResult.setText("外出理由："+dachuan.getOutReason());
         ((OneViewHolder) holder).mLlItem.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                // Passes on the position captured when the row was bound. The listener field is
                // read only at click time, so setListener must have been called before a tap.
                listener.itemClick(position);
            }
        });

    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_data)
        TextView mTvData;
        @Bind(R.id.tv_start_date)
        TextView mTvStartDate;
        @Bind(R.id.tv_end_date)
        TextView mTvEndDate;
        @Bind(R.id.tv_result)
        TextView mTvResult;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;

        public OneViewHolder(View view) {
            super(view);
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

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Callback for row taps; it receives the adapter position of the tapped row.
     */
    public interface onItemClickListener{
        void itemClick(int postion);
    }
}
