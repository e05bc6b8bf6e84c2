/*
 * Shows a list of PersonalBean entries as rows, each with a name and a remotely loaded icon, and
 * passes a row tap to a registered listener by position. setData replaces the whole list and
 * redraws. onCreateViewHolder always inflates item_work into a OneViewHolder, and onBindViewHolder
 * fills that holder for the given index.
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
import com.velterio.lhygkq.app.entity.PersonalBean;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends BaseRecyclerViewAdapter {
    private List<PersonalBean> mList = new ArrayList<>();
    private Context mContext;
    private onItemClickListener listener;

    public WorkAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears the adapter's own list, then copies the entries in, so later edits to the caller's
     * list are not seen. A null argument leaves the list empty and then throws from addAll.
     */
    public void setData(List<PersonalBean> notes) {
        mList.clear();
        mList.addAll(notes);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, the current entry count, and onCreateViewHolder
        // does not read it.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int vt) {
        View ret = LayoutInflater.from(p.getContext()).inflate(R.layout.item_work, p, false);
        return new OneViewHolder(ret);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, @SuppressLint("RecyclerView") int position) {
        PersonalBean itemData = mList.get(position);
        OneViewHolder itemVH = (OneViewHolder) vh;
        itemVH.mTvWork.setText(itemData.getIconName());
        // Picasso shows ic_one_work while the image loads and again if the load fails, and scales
        // the image to fit inside 120 by 120 pixels.
        Picasso.with(mContext).load(itemData.getIconUrl()).placeholder(R.drawable.ic_one_work).error(R.drawable.ic_one_work).centerInside().resize(120,120).into(itemVH.mIvWork);
        // The click reports the index captured when the row was bound. setListener must be called
        // first, because listener is used without a null check.
        itemVH.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_work)
        ImageView mIvWork;
        @Bind(R.id.tv_work)
        TextView mTvWork;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void itemClick(int position);
    }
}
