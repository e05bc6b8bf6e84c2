/*
 * Lists GdxxList entries in a RecyclerView, each showing a title, a detail text, a time and a
 * picture. setData replaces the adapter's own copy and redraws, and onCreateViewHolder inflates
 * the item_tczx layout into a OneViewHolder. The holder gets the click listener inherited from
 * BaseRecyclerViewAdapter through OnItemClickViewHolder. onBindViewHolder fills the texts, and a
 * non-null picture is loaded through ImageLoadUtil.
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

import com.squareup.picasso.Picasso;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.GdxxList;
import com.velterio.lhygkq.app.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class TczxAdapter extends BaseRecyclerViewAdapter{
    private List<GdxxList> mList =new ArrayList<>();
    private Context mContext;
    private onItemClickListener listener;

    /**
     * Clears the list before copying so only the new entries remain, then redraws every row.
     */
    public void setData(List<GdxxList> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public TczxAdapter(Context context){
        this.mContext=context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, equal to the current list size, and
        // onCreateViewHolder ignores viewType, so all rows share one layout.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the inherited mOnItemClickListener, not the listener stored by setListener.
        return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tczx, parent, false),mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GdxxList item = mList.get(position);
        OneViewHolder oneViewHolder=(OneViewHolder)holder;
        oneViewHolder.mTvTitle.setText(item.getTitle());
        oneViewHolder.mTvContent.setText(item.getDetail());
        oneViewHolder.mTvTime.setText(item.getTime());
        // A picture string that is not null goes through ImageLoadUtil; a null one is handed to
        // Picasso instead.
        if(item.getPic()!=null) {
            ImageLoadUtil.INSTANCE.loadImage2(oneViewHolder.mIvNews, item.getPic());
        }else{
            Picasso.with(mContext).load(item.getPic()).into(((OneViewHolder) holder).mIvNews);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class OneViewHolder extends OnItemClickViewHolder{
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.iv_news)
        ImageView mIvNews;
        /**
         * The listener is passed up to OnItemClickViewHolder before ButterKnife fills the
         * annotated view fields.
         */
        public OneViewHolder(View view,OnItemClickListener listener) {
            super(view,listener,null);
            ButterKnife.bind(this,view);
        }
    }

    public interface onItemClickListener{
        void itemClick(int position);
    }

}
