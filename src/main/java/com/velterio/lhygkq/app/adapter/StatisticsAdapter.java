/*
 * Shows ranked statistics in a RecyclerView, one row per Statistics entry with a rank, a name and
 * a count. setData replaces the adapter's own copy of the list and redraws it. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder fills it in the way chosen by the type fixed at
 * construction. In every type, ranks 1 to 3 show a medal image fetched from the server and higher
 * ranks show the number as text. The types differ in how the rank string is checked and in which
 * field and suffix make up the count.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.Statistics;

import java.util.ArrayList;
import java.util.List;

public class StatisticsAdapter extends BaseRecyclerViewAdapter{
    /**
     * The adapter owns this list. Callers' lists are copied into it, so changing a caller's list
     * later does not change what is shown.
     */
    private List<Statistics> mSatisticsList = new ArrayList<>();
    private Context mContext;
    /**
     * Chooses the branch in onBindViewHolder, with cases 1 to 4. Any other value binds nothing, so
     * a recycled row keeps whatever text and image it showed before.
     */
    private int type;
    private onItemClickListener listener;

    /**
     * Clears the list before copying so the result holds only the new entries, then redraws every
     * row. Passing null fails at addAll after the old data has already been cleared.
     */
    public void setData(List<Statistics> mSatisticsList) {
        this.mSatisticsList.clear();
        this.mSatisticsList.addAll(mSatisticsList);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The context is kept for Picasso image loads, and type stays fixed for the adapter's life.
     */
    public StatisticsAdapter(Context context,int type){
        this.mContext=context;
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout params from the XML are applied.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds here because onCreateViewHolder creates only MyViewHolder.
        MyViewHolder myHolder = (MyViewHolder) holder;
        Statistics statistic = mSatisticsList.get(position);
        switch (type) {
            case 1:
                String ranknum="";
                // Type 1 cuts off any decimal part before parsing, so a rank of "12.0" becomes
                // "12" and goes to the text branch. This branch expects a non-null rank that is
                // numeric before any dot.
                if(statistic.getRanknum().contains(".")) {
                    ranknum = statistic.getRanknum().substring(0,statistic.getRanknum().indexOf("."));
                }else{
                    ranknum = statistic.getRanknum();
                }
                // Ranks above 3 hide the medal image and show the number. Both views have their
                // visibility set because a recycled row may have shown the other one.
                if(Integer.parseInt(ranknum)>3){
                    myHolder.mIvRank.setVisibility(View.GONE);
                    myHolder.mTvRank.setVisibility(View.VISIBLE);
                    myHolder.mTvRank.setText(ranknum);
                }else if(Integer.parseInt(ranknum)<=3){
                    switch (ranknum) {
                        case "1":
                            myHolder.mIvRank.setVisibility(View.VISIBLE);
                            myHolder.mTvRank.setVisibility(View.GONE);
                            // NO_CACHE makes Picasso skip its cache when fetching, so the medal is
                            // fetched on each bind. The round default drawable shows while the
                            // image loads and stays if the load fails.
                            Picasso.with(mContext).load(ServerAddress.APP_URL+"/images/rankimage/rank1.png").error(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).
                                    placeholder(R.drawable.aio_image_default_round).into(myHolder.mIvRank);
                            break;
                        case "2":
                            myHolder.mIvRank.setVisibility(View.VISIBLE);
                            myHolder.mTvRank.setVisibility(View.GONE);
                            Picasso.with(mContext).load(ServerAddress.APP_URL+"/images/rankimage/rank2.png").error(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).
                                    placeholder(R.drawable.aio_image_default_round).into(myHolder.mIvRank);
                            break;
                        case "3":
                            myHolder.mIvRank.setVisibility(View.VISIBLE);
                            myHolder.mTvRank.setVisibility(View.GONE);
                            Picasso.with(mContext).load(ServerAddress.APP_URL+"/images/rankimage/rank3.png").error(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).
                                    placeholder(R.drawable.aio_image_default_round).into(myHolder.mIvRank);
                            break;
                        default:
                            break;
                    }
                }
                // Only type 1 shows getTime as the count, without a suffix; the other types show
                // getTcount with a unit added.
                myHolder.mTvCount.setText(statistic.getTime());
                myHolder.mTvName.setText(statistic.getNickname());
                break;
            case 2:
                // A null or empty rank is left out of parsing, so no NumberFormatException is
                // thrown. Both rank views are hidden for such a row.
                if(statistic.getRanknum()==null||TextUtils.isEmpty(statistic.getRanknum())){
                    myHolder.mIvRank.setVisibility(View.GONE);
                    myHolder.mTvRank.setVisibility(View.GONE);
                }else {
                    // Unlike type 1, the rank is parsed as it stands, with no decimal part cut
                    // off, so it must be a plain integer string.
                    if(Integer.parseInt(statistic.getRanknum())>3){
                        myHolder.mIvRank.setVisibility(View.GONE);
                        myHolder.mTvRank.setVisibility(View.VISIBLE);
                        myHolder.mTvRank.setText(statistic.getRanknum());
                    }else if(Integer.parseInt(statistic.getRanknum())<=3) {
                        switch (statistic.getRanknum()) {
                            case "1":
                                myHolder.mIvRank.setVisibility(View.VISIBLE);
                                myHolder.mTvRank.setVisibility(View.GONE);
                                Picasso.with(mContext).load(ServerAddress.APP_URL + "/images/rankimage/rank1.png").error(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).
                                        placeholder(R.drawable.aio_image_default_round).into(myHolder.mIvRank);
                                break;
                            case "2":
                                myHolder.mIvRank.setVisibility(View.VISIBLE);
                                myHolder.mTvRank.setVisibility(View.GONE);
                                Picasso.with(mContext).load(ServerAddress.APP_URL + "/images/rankimage/rank2.png").error(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).
                                        placeholder(R.drawable.aio_image_default_round).into(myHolder.mIvRank);
                                break;
                            case "3":
                                myHolder.mIvRank.setVisibility(View.VISIBLE);
                                myHolder.mTvRank.setVisibility(View.GONE);
                                Picasso.with(mContext).load(ServerAddress.APP_URL + "/images/rankimage/rank3.png").error(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).
                                        placeholder(R.drawable.aio_image_default_round).into(myHolder.mIvRank);
                                break;
                            default:
                                break;
                        }
                    }

                }

                // The 天 (day) suffix is added to the count, for example 5 becomes "5天".
                myHolder.mTvCount.setText(statistic.getTcount()+"天");
                myHolder.mTvName.setText(statistic.getNickname());
                break;
            // Type 3 takes the same rank path as type 2 and differs only in the 次 suffix on the
            // count.
            case 3:
                if(statistic.getRanknum()==null||TextUtils.isEmpty(statistic.getRanknum())){
                    myHolder.mIvRank.setVisibility(View.GONE);
                    myHolder.mTvRank.setVisibility(View.GONE);
                }else {
                    if(Integer.parseInt(statistic.getRanknum())>3){
                        myHolder.mIvRank.setVisibility(View.GONE);
                        myHolder.mTvRank.setVisibility(View.VISIBLE);
                        myHolder.mTvRank.setText(statistic.getRanknum());
                    }else if(Integer.parseInt(statistic.getRanknum())<=3) {
                        switch (statistic.getRanknum()) {
                            case "1":
                                myHolder.mIvRank.setVisibility(View.VISIBLE);
                                myHolder.mTvRank.setVisibility(View.GONE);
                                Picasso.with(mContext).load(ServerAddress.APP_URL + "/images/rankimage/rank1.png").error(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).
                                        placeholder(R.drawable.aio_image_default_round).into(myHolder.mIvRank);
                                break;
                            case "2":
                                myHolder.mIvRank.setVisibility(View.VISIBLE);
                                myHolder.mTvRank.setVisibility(View.GONE);
                                Picasso.with(mContext).load(ServerAddress.APP_URL + "/images/rankimage/rank2.png").error(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).
                                        placeholder(R.drawable.aio_image_default_round).into(myHolder.mIvRank);
                                break;
                            case "3":
                                myHolder.mIvRank.setVisibility(View.VISIBLE);
                                myHolder.mTvRank.setVisibility(View.GONE);
                                Picasso.with(mContext).load(ServerAddress.APP_URL + "/images/rankimage/rank3.png").error(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).
                                        placeholder(R.drawable.aio_image_default_round).into(myHolder.mIvRank);
                                break;
                            default:
                                break;
                        }
                    }

                }

                // The 次 suffix is added to the count, for example 12 becomes "12次".
                myHolder.mTvCount.setText(statistic.getTcount()+"次");
                myHolder.mTvName.setText(statistic.getNickname());
                break;
            // Type 4 has no null or empty check, so the rank must always be a parseable integer
            // string.
            case 4:
                    if(Integer.parseInt(statistic.getRanknum())>3){
                        myHolder.mIvRank.setVisibility(View.GONE);
                        myHolder.mTvRank.setVisibility(View.VISIBLE);
                        myHolder.mTvRank.setText(statistic.getRanknum());
                    }else if(Integer.parseInt(statistic.getRanknum())<=3) {
                        switch (statistic.getRanknum()) {
                            case "1":
                                myHolder.mIvRank.setVisibility(View.VISIBLE);
                                myHolder.mTvRank.setVisibility(View.GONE);
                                Picasso.with(mContext).load(ServerAddress.APP_URL + "/images/rankimage/rank1.png").error(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).
                                        placeholder(R.drawable.aio_image_default_round).into(myHolder.mIvRank);
                                break;
                            case "2":
                                myHolder.mIvRank.setVisibility(View.VISIBLE);
                                myHolder.mTvRank.setVisibility(View.GONE);
                                Picasso.with(mContext).load(ServerAddress.APP_URL + "/images/rankimage/rank2.png").error(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).
                                        placeholder(R.drawable.aio_image_default_round).into(myHolder.mIvRank);
                                break;
                            case "3":
                                myHolder.mIvRank.setVisibility(View.VISIBLE);
                                myHolder.mTvRank.setVisibility(View.GONE);
                                Picasso.with(mContext).load(ServerAddress.APP_URL + "/images/rankimage/rank3.png").error(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).
                                        placeholder(R.drawable.aio_image_default_round).into(myHolder.mIvRank);
                                break;
                            default:
                                break;
                        }
                    }

                myHolder.mTvCount.setText(statistic.getTcount()+"次");
                myHolder.mTvName.setText(statistic.getNickname());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Both sides of the conditional give the list size, so an empty list yields 0 like any
        // other.
        return mSatisticsList.size()==0?0:mSatisticsList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * ViewBinder, so the views are looked up once per holder and not on each bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_rank)
        TextView mTvRank;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_count)
        TextView mTvCount;
        @Bind(R.id.iv_rank)
        ImageView mIvRank;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface onItemClickListener{
        void itemClick(int position);
    }

}
