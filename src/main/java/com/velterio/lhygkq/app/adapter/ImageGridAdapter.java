/*
 * Shows a grid of images from a list of address strings, loading each with Picasso into a square
 * thumbnail. setData replaces the list and redraws; each holder is created with the inherited
 * click listener and filled in onBindViewHolder for its position.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velterio.lhygkq.app.R;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseRecyclerViewAdapter {
    private List<String> list = new ArrayList<>();
    private Context context;

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> list) {
        this.list.clear();
        // The parameter shadows the field, so this.list is needed to reach the adapter's own copy.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item, parent, false), mOnItemClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myh = (MyViewHolder) holder;
        // Picasso scales the image to 200 by 200 and crops the overflow from the center; the same
        // round default drawable shows while loading and when loading fails, and the constructor's
        // context is what Picasso.with needs.
        Picasso.with(context)
                .load(list.get(position))
                .resize(200, 200)
                .centerCrop()
                .placeholder(R.drawable.aio_image_default_round)
                .error(R.drawable.aio_image_default_round)
                .into(myh.mIv);
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }


    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.iv)
        ImageView mIv;

        public MyViewHolder(View item, OnItemClickListener onItemClickListener) {
            super(item, onItemClickListener, null);
            ButterKnife.bind(this, item);
        }
    }
}
