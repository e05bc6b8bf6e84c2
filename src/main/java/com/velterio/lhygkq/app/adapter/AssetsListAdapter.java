/*
 * Shows a list of asset records in a RecyclerView, with a load-more footer row supplied through
 * the base adapter's view types. Callers replace the whole list with setData, which triggers a
 * full refresh. onCreateViewHolder and onBindViewHolder both branch on the view type: 0 is an
 * asset row, and the load-more footer is bound only for type 10000. Each asset row shows four text
 * fields and up to three pictures, each loaded with Picasso. Tapping a picture opens
 * DisplayImageActivity with that picture's path. The item click listener held by the base adapter
 * is handed to each row holder when it is created.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.DisplayImageActivity;
import com.velterio.lhygkq.app.entity.AssetRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：资产列表
 */
public class AssetsListAdapter extends LoadMoreRecyclerViewAdapter {
    /**
     * Owned copy of the records; position p of an asset row indexes straight into this list.
     */
    private List<AssetRecord> list=new ArrayList<>();
    private Context context;
    public AssetsListAdapter(Context context,RecyclerView.LayoutManager layoutManager){
        super(layoutManager);
        this.context=context;
    }

    /**
     * Clears and refills the adapter's own list, so later changes to the caller's list are not
     * seen until setData is called again; a null argument throws from addAll.
     */
    public void setData(List<AssetRecord> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets an asset row; every other type, including 10000, inflates the load-more
        // layout.
        if(viewType==0){
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assets_list, parent, false),mOnItemClickListener);
        }else {
            return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Other view types bind nothing, so a footer holder is filled only when the type is
        // exactly 10000.
        if(getItemViewType(position)==0){
           MyViewHolder myViewHolder=(MyViewHolder) holder;
            final AssetRecord assets = list.get(position);

            // 名称
            if (TextUtils.isEmpty(assets.getAsset_name()) || assets.getAsset_name().equals("null")) {
                myViewHolder.mTvZcmc.setText("");
            } else {
                // Prefixing "" converts the value to a String for setText.
                myViewHolder.mTvZcmc.setText("" + assets.getAsset_name());
            }

            // 资产编码
            if (TextUtils.isEmpty(assets.getAsset_code()) || assets.getAsset_code().equals("null")) {
                myViewHolder.mTvZcbm.setText("");
            } else {
                myViewHolder.mTvZcbm.setText("" + assets.getAsset_code());
            }

            // 规格型号
            if (TextUtils.isEmpty(assets.getMat_specification_type()) || assets.getMat_specification_type().equals("null")) {
                myViewHolder.mTvGgxh.setText("");
            } else {
                myViewHolder.mTvGgxh.setText("" + assets.getMat_specification_type());
            }

            // 原值
            if (TextUtils.isEmpty(assets.getAsset_original_value()) || assets.getAsset_original_value().equals("null")) {
                myViewHolder.mTvYz.setText("");
            } else {
                myViewHolder.mTvYz.setText("" + assets.getAsset_original_value());
            }

            // No picture path hides the view entirely (GONE), so it takes no space in the row; any
            // non-empty path makes it visible again, which matters when holders are reused.
            if (TextUtils.isEmpty(assets.getAsset_pic())) {
                myViewHolder.mIvZctp.setVisibility(View.GONE);
            } else {
                myViewHolder.mIvZctp.setVisibility(View.VISIBLE);
                // Shows the default round drawable while loading and on failure, and fits the
                // picture inside 280 by 240 pixels.
                Picasso.with(context).load(""+assets.getAsset_pic()).placeholder(R.drawable.aio_image_default_round).error(R.drawable.aio_image_default_round).centerInside().resize(280, 240).into(myViewHolder.mIvZctp);
                // assets is final so the listener keeps the record bound at this position; the
                // viewer receives the path under "path" with type "single".
                myViewHolder.mIvZctp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DisplayImageActivity.class);
                        intent.putExtra("path", "" + assets.getAsset_pic());
                        intent.putExtra("type", "single");
                        context.startActivity(intent);
                    }
                });

            }

            // The card picture follows the same hide, load and tap-to-view steps as the asset
            // picture.
            if (TextUtils.isEmpty(assets.getAsset_card_pic())) {
                myViewHolder.mIvZckp.setVisibility(View.GONE);
            } else {
                myViewHolder.mIvZckp.setVisibility(View.VISIBLE);
                Picasso.with(context).load(""+assets.getAsset_card_pic()).placeholder(R.drawable.aio_image_default_round).error(R.drawable.aio_image_default_round).centerInside().resize(280, 240).into(myViewHolder.mIvZckp);
                myViewHolder.mIvZckp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DisplayImageActivity.class);
                        intent.putExtra("path", "" + assets.getAsset_card_pic());
                        intent.putExtra("type", "single");
                        context.startActivity(intent);
                    }
                });
            }

            // The barcode picture follows the same hide, load and tap-to-view steps as the asset
            // picture.
            if (TextUtils.isEmpty(assets.getAsset_barcode_pic())) {
                myViewHolder.mIvzctm.setVisibility(View.GONE);
            } else {
                myViewHolder.mIvzctm.setVisibility(View.VISIBLE);
                Picasso.with(context).load(""+assets.getAsset_barcode_pic()).placeholder(R.drawable.aio_image_default_round).error(R.drawable.aio_image_default_round).centerInside().resize(280, 240).into(myViewHolder.mIvzctm);
                myViewHolder.mIvzctm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DisplayImageActivity.class);
                        intent.putExtra("path", "" + assets.getAsset_barcode_pic());
                        intent.putExtra("type", "single");
                        context.startActivity(intent);
                    }
                });
            }
        }else if (getItemViewType(position)==10000){
            LoadMoreViewHolder loadMoreViewHolder=(LoadMoreViewHolder) holder;
            // 是否还存在更多
            if (isHasMore()) {
                loadMoreViewHolder.tvLoadmore.setText("正在加载...");
            } else {
                loadMoreViewHolder.tvLoadmore.setText("");
            }
        }

    }

    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            // Binding fills tvLoadmore before onBindViewHolder can set its text.
            ButterKnife.bind(this, itemView);
        }
    }
    class MyViewHolder extends OnItemClickViewHolder{
        @Bind(R.id.tv_zcmc)
        TextView mTvZcmc;
        @Bind(R.id.tv_zcbm)
        TextView mTvZcbm;
        @Bind(R.id.tv_ggxh)
        TextView mTvGgxh;
        @Bind(R.id.tv_yz)
        TextView mTvYz;
        @Bind(R.id.iv_zctp)
        ImageView mIvZctp;
        @Bind(R.id.iv_zckp)
        ImageView mIvZckp;
        @Bind(R.id.iv_zctm)
        ImageView mIvzctm;
        public MyViewHolder(View itemView,BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener){
            // Passes the adapter's click listener through and null for the third argument; bind
            // runs after super so the view fields are set once construction ends.
            super(itemView,onItemClickListener,null);
            ButterKnife.bind(this,itemView);
        }
    }
}
