/*
 * Shows BusinessBean entries as RecyclerView rows, each with the icon name as text and an icon
 * fetched from getIconUrl through Picasso. setData replaces the rows, onCreateViewHolder inflates
 * item_work for each, and onBindViewHolder fills the text, image and click handler. A tap reports
 * the row's position through itemClick1 on the listener given to setListener.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.BusinessBean;

import java.util.ArrayList;
import java.util.List;

public class WorkYwAdapter extends BaseRecyclerViewAdapter {


    private List<BusinessBean> mList = new ArrayList<>();

    /**
     * Used only as Picasso's context for image loading in onBindViewHolder.
     */
    private Context mContext;

    public void setData(List<BusinessBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public WorkYwAdapter(Context context) {
        mContext = context;
    }

    public interface onItemClickListener {
        void itemClick1(int position);

    }

    private onItemClickListener listener;

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.size() ;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work, parent, false));

    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BusinessBean businessBean = mList.get(position);

        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        oneViewHolder.mTvWork.setText(businessBean.getIconName());

        // While the download runs and if it fails, the row shows ic_one_work; the result is scaled
        // to fit within 120 by 120 pixels keeping its aspect ratio, so a 240x180 icon becomes
        // 120x90. Picasso cancels the earlier request on a reused ImageView, so a recycled row
        // does not show an old icon.
        Picasso.with(mContext)
                .load(businessBean.getIconUrl())
                .placeholder(R.drawable.ic_one_work)
                .error(R.drawable.ic_one_work)
                .resize(120, 120)
                .centerInside()
                .into(oneViewHolder.mIvWork);


        oneViewHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when the row was bound; setListener must have been
                // called before any tap.
                listener.itemClick1(position);

            }
        });



    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    class OneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_work)
        TextView mTvWork;

        @Bind(R.id.iv_work)
        ImageView mIvWork;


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
}
