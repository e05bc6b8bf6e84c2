/*
 * Lists RqBean records in a RecyclerView as single-line item_work_ten_one_detail rows, each
 * showing the bean's time text. setData swaps in a copy of the new list and redraws the whole
 * view. getItemCount follows that list, so the view stays empty until setData is first called. No
 * click is wired to rows in this adapter, so a listener passed to setListener is stored but not
 * invoked here.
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
import com.velterio.lhygkq.app.entity.RqBean;

import java.util.ArrayList;
import java.util.List;

public class WorkTenOneDetailAdapter extends BaseRecyclerViewAdapter {

    private Context mContext;
    private List<RqBean> mList = new ArrayList();
    private onItemClickListener listener;

    public WorkTenOneDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears and refills mList, so the adapter keeps its own list. The caller's list can change
     * afterwards without affecting the rows until setData runs again.
     */
    public void setData(List<RqBean> bean) {
        mList.clear();
        mList.addAll(bean);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_ten_one_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        RqBean bean = mList.get(position);
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        // The time string from getTime is the only content of the row.
        oneViewHolder.mTvOne.setText(bean.getTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class OneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_one)
        TextView mTvOne;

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
