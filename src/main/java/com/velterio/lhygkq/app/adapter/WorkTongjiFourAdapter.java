/*
 * Feeds a RecyclerView with one row per WorkTongjiFour record; each row is inflated from
 * item_work_tongji_four and shows the group name plus five counts read from the record's statistic
 * object. Callers give the context and a time string once, in the constructor, then push records
 * through setData, which replaces the held list and refreshes the view. Tapping a row passes its
 * position to the listener from setListener, so that listener must be set before rows can be
 * tapped. Tapping any of eleven category blocks opens WorkTongjiFiveActivity with the shared time,
 * a two-letter status code, the group's ids, a count and a title.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WorkTongjiFiveActivity;
import com.velterio.lhygkq.app.entity.WorkTongjiFour;

import java.util.ArrayList;
import java.util.List;

public class WorkTongjiFourAdapter extends BaseRecyclerViewAdapter {

    /**
     * Used to build and launch every detail intent. It should be an Activity context, because the
     * click handlers call startActivity on it without adding a new-task flag.
     */
    private Context mContext;
    /**
     * Owned by the adapter and never reassigned. setData copies the caller's elements into it, so
     * later changes to the caller's list do not appear until setData is called again.
     */
    private List<WorkTongjiFour> mList = new ArrayList<>();
    private onItemClickListener listener;
    /**
     * Passed unchanged as the "time" extra of every detail intent. It is fixed for the adapter's
     * lifetime because nothing reassigns it.
     */
    private String mTime;

    public WorkTongjiFourAdapter( Context context,String time) {
        this.mContext = context;
        this.mTime = time;
    }

    /**
     * Clears first and then adds, so the adapter shows exactly the given records in their order.
     * An empty list empties the view, while a null list makes addAll throw after the old rows are
     * already cleared. notifyDataSetChanged redraws every row, since no finer change is reported.
     * The parameter shadows the field, which is why the field is reached through this.
     */
    public void setData(List<WorkTongjiFour> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        this.notifyDataSetChanged();

    }

    /**
     * Replaces any earlier listener. Only the row-container click uses it.
     */
    public void setListener(WorkTongjiFourAdapter.onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }

    /**
     * Ignores viewType and always inflates the same row layout, so every position gets a
     * OneViewHolder. attachToRoot is false because the RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_work_tongji_four, parent, false);
        return new OneViewHolder(mView);

    }

    /**
     * Fills the row from the record at position and wires the row container plus all eleven
     * category blocks. Listeners are set fresh on every bind, replacing the ones left by the
     * previous record when the holder is recycled. The handlers capture this record and position
     * as final locals, so they act on the data from this bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final WorkTongjiFour one = mList.get(position);
        OneViewHolder viewHolder = (OneViewHolder) holder;
        // The five count views follow the category block order: one is normal, two is late, three
        // is early leave, four is missing punch and five is absence. These match the status codes
        // zc, cd, zt, qk and kg used below.
        viewHolder.mTvName.setText(one.getGroup_name());
        viewHolder.mTvOne.setText(one.getStatistic().getZcNum());
        viewHolder.mTvTwo.setText(one.getStatistic().getCdNum());
        viewHolder.mTvThree.setText(one.getStatistic().getZtNum());
        viewHolder.mTvFour.setText(one.getStatistic().getQkNum());
        viewHolder.mTvFive.setText(one.getStatistic().getKgNum());

        //item
        viewHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener without a null check, so setListener must have run before a
                // row is tapped. The position passed is the one captured at bind time.
                listener.itemClick(position);
            }
        });

        //正常
        viewHolder.mLlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Every category handler builds the same set of extras: time, status code,
                    // groupId from getId, deptId1, per and title. Only status, per and title
                    // differ between the blocks.
                    Intent intent_s = new Intent(mContext,
                            WorkTongjiFiveActivity.class);
                    intent_s.putExtra("time", mTime);
                    intent_s.putExtra("status", "zc");
                    intent_s.putExtra("groupId", one.getId());
                    intent_s.putExtra("deptId1", one.getDept_id1());
                    // per carries this group's count for the category, the same value that is
                    // shown in mTvOne.
                    intent_s.putExtra("per", one.getStatistic().getZcNum());
                    intent_s.putExtra("title", "正常");
                    mContext.startActivity(intent_s);
            }
        });

        //迟到
        viewHolder.mLlTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_s = new Intent(mContext,
                        WorkTongjiFiveActivity.class);
                intent_s.putExtra("time", mTime);
                intent_s.putExtra("status", "cd");
                intent_s.putExtra("groupId", one.getId());
                intent_s.putExtra("deptId1", one.getDept_id1());
                intent_s.putExtra("per", one.getStatistic().getCdNum());
                intent_s.putExtra("title", "迟到");
                mContext.startActivity(intent_s);
            }
        });

        //早退
        viewHolder.mLlThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_s = new Intent(mContext,
                        WorkTongjiFiveActivity.class);
                intent_s.putExtra("time", mTime);
                intent_s.putExtra("status", "zt");
                intent_s.putExtra("groupId", one.getId());
                intent_s.putExtra("deptId1", one.getDept_id1());
                intent_s.putExtra("per", one.getStatistic().getZtNum());
                intent_s.putExtra("title", "早退");
                mContext.startActivity(intent_s);
            }
        });

        //缺卡
        viewHolder.mLlFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_s = new Intent(mContext,
                        WorkTongjiFiveActivity.class);
                intent_s.putExtra("time", mTime);
                intent_s.putExtra("status", "qk");
                intent_s.putExtra("groupId", one.getId());
                intent_s.putExtra("deptId1", one.getDept_id1());
                intent_s.putExtra("per", one.getStatistic().getQkNum());
                intent_s.putExtra("title", "缺卡");
                mContext.startActivity(intent_s);
            }
        });

        //旷工
        viewHolder.mLlFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_s = new Intent(mContext,
                        WorkTongjiFiveActivity.class);
                intent_s.putExtra("time", mTime);
                intent_s.putExtra("status", "kg");
                intent_s.putExtra("groupId", one.getId());
                intent_s.putExtra("deptId1", one.getDept_id1());
                intent_s.putExtra("per", one.getStatistic().getKgNum());
                intent_s.putExtra("title", "旷工");
                mContext.startActivity(intent_s);
            }
        });

        //外勤
        viewHolder.mLlSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_s = new Intent(mContext,
                        WorkTongjiFiveActivity.class);
                intent_s.putExtra("time", mTime);
                intent_s.putExtra("status", "wq");
                intent_s.putExtra("groupId", one.getId());
                intent_s.putExtra("deptId1", one.getDept_id1());
                // From here on, per is the literal "0" rather than a count read from the
                // statistic. This holds for all six remaining categories: field work, going out,
                // overtime, personal leave, annual leave and sick leave.
                intent_s.putExtra("per", "0");
                intent_s.putExtra("title", "外勤");
                mContext.startActivity(intent_s);
            }
        });

        //外出
        viewHolder.mLlSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_s = new Intent(mContext,
                        WorkTongjiFiveActivity.class);
                intent_s.putExtra("time", mTime);
                intent_s.putExtra("status", "wc");
                intent_s.putExtra("groupId", one.getId());
                intent_s.putExtra("deptId1", one.getDept_id1());
                intent_s.putExtra("per", "0");
                intent_s.putExtra("title", "外出");
                mContext.startActivity(intent_s);
            }
        });

        //加班
        viewHolder.mLlEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_s = new Intent(mContext,
                        WorkTongjiFiveActivity.class);
                intent_s.putExtra("time", mTime);
                intent_s.putExtra("status", "jb");
                intent_s.putExtra("groupId", one.getId());
                intent_s.putExtra("deptId1", one.getDept_id1());
                intent_s.putExtra("per", "0");
                intent_s.putExtra("title", "加班");
                mContext.startActivity(intent_s);
            }
        });

        //事假
        viewHolder.mLlNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_s = new Intent(mContext,
                        WorkTongjiFiveActivity.class);
                intent_s.putExtra("time", mTime);
                intent_s.putExtra("status", "sj");
                intent_s.putExtra("groupId", one.getId());
                intent_s.putExtra("deptId1", one.getDept_id1());
                intent_s.putExtra("per", "0");
                intent_s.putExtra("title", "事假");
                mContext.startActivity(intent_s);
            }
        });

        //年假
        viewHolder.mLlTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_s = new Intent(mContext,
                        WorkTongjiFiveActivity.class);
                intent_s.putExtra("time", mTime);
                intent_s.putExtra("status", "nj");
                intent_s.putExtra("groupId", one.getId());
                intent_s.putExtra("deptId1", one.getDept_id1());
                intent_s.putExtra("per", "0");
                intent_s.putExtra("title", "年假");
                mContext.startActivity(intent_s);
            }
        });

        //病假
        viewHolder.mLlTenOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_s = new Intent(mContext,
                        WorkTongjiFiveActivity.class);
                intent_s.putExtra("time", mTime);
                intent_s.putExtra("status", "bj");
                intent_s.putExtra("groupId", one.getId());
                intent_s.putExtra("deptId1", one.getDept_id1());
                intent_s.putExtra("per", "0");
                intent_s.putExtra("title", "病假");
                mContext.startActivity(intent_s);
            }
        });

    }


    /**
     * Holds the views of one row. ButterKnife fills the annotated fields in the constructor
     * through the generated binder, so the inflated layout must contain every one of these ids.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_one)
        TextView mTvOne;
        @Bind(R.id.tv_two)
        TextView mTvTwo;
        @Bind(R.id.tv_three)
        TextView mTvThree;
        @Bind(R.id.tv_four)
        TextView mTvFour;
        @Bind(R.id.tv_five)
        TextView mTvFive;
        @Bind(R.id.tv_six)
        TextView mTvSix;
        @Bind(R.id.tv_seven)
        TextView mTvSeven;
        @Bind(R.id.tv_eight)
        TextView mTvEight;
        @Bind(R.id.tv_nine)
        TextView mTvNine;
        @Bind(R.id.tv_ten)
        TextView mTvTen;
        @Bind(R.id.tv_tenone)
        TextView mTvTenOne;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;
        @Bind(R.id.ll_one)
        LinearLayout mLlOne;
        @Bind(R.id.ll_two)
        LinearLayout mLlTwo;
        @Bind(R.id.ll_three)
        LinearLayout mLlThree;
        @Bind(R.id.ll_four)
        LinearLayout mLlFour;
        @Bind(R.id.ll_five)
        LinearLayout mLlFive;
        @Bind(R.id.ll_six)
        LinearLayout mLlSix;
        @Bind(R.id.ll_seven)
        LinearLayout mLlSeven;
        @Bind(R.id.ll_eight)
        LinearLayout mLlEight;
        @Bind(R.id.ll_nine)
        LinearLayout mLlNine;
        @Bind(R.id.ll_ten)
        LinearLayout mLlTen;
        @Bind(R.id.ll_tenone)
        LinearLayout mLlTenOne;

        public OneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a row that has a single load-more text view; it is bound the same way.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for taps on the row container; it receives the position captured when the row was
     * bound.
     */
    public interface onItemClickListener {
        void itemClick(int position);
    }

    /**
     * The row count equals the number of records, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }
}
