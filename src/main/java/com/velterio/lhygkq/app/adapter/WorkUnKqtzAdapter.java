/*
 * Lists WorkTenOne records in a RecyclerView, one row each, with selection, a row action and an
 * adjustment shortcut. setData replaces the backing list and redraws it, while onBindViewHolder
 * writes the name, counts, a monthly attendance title and the checkbox state. It also mirrors each
 * record's select flag into its kid field. mEditMode is shared by every row and decides whether
 * checkboxes show. Row taps go to the listener given to setListener, and the adjustment label
 * starts WorkTiaozhengActivity with the record's ids.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WorkTiaozhengActivity;
import com.velterio.lhygkq.app.entity.WorkTenOne;
import com.velterio.lhygkq.app.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkUnKqtzAdapter extends BaseRecyclerViewAdapter {
    private onItemClickListener listener;
    private Context mContext;
    private List<WorkTenOne> mList = new ArrayList<>();
    /**
     * Zero, the normal mode, hides checkboxes; any other value shows them.
     */
    private int mEditMode = MYLIVE_MODE_NORMAL;
    // 普通模式
    private static final int MYLIVE_MODE_NORMAL = 0;

    public WorkUnKqtzAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the elements instead of keeping the passed list, then redraws all rows; a null list
     * throws from addAll, and an empty one leaves no rows.
     */
    public void setData(List<WorkTenOne> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only stores the mode and redraws nothing, so checkboxes change once the caller refreshes the
     * rows.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
    }
    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every position reports the list size as its type, and onCreateViewHolder ignores the type,
     * so all rows share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_unkqtz, parent, false);
        holder = new OneViewHolder(view);

        return holder;

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WorkTenOne workTenOne = mList.get(position);
        OneViewHolder oneHolder = (OneViewHolder) holder;
        // Prefixing an empty string makes a null name show as the text "null".
        oneHolder.mTvName.setText("" + workTenOne.getName());
        oneHolder.mTvOne.setText(workTenOne.getYdts());
        oneHolder.mTvTwo.setText(workTenOne.getCqts());
        // A null or empty sfqq and the value "y" both give the absence title in color_FF9411; any
        // other value gives the full-attendance title in color_83BDFF. For getYf() of 3 and sfqq
        // "y" the title reads "3月考勤存在缺勤".
        if (TextUtils.isEmpty(workTenOne.getSfqq())){
            oneHolder.mTvTitle.setText(workTenOne.getYf()+"月考勤存在缺勤");
            oneHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_FF9411));
        }else if (workTenOne.getSfqq().equals("y")){
            oneHolder.mTvTitle.setText(workTenOne.getYf()+"月考勤存在缺勤");
            oneHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_FF9411));
        }else {
            oneHolder.mTvTitle.setText(workTenOne.getYf()+"月已满勤");
            oneHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_83BDFF));
        }
        // The adjustment label shows only when the stored role string contains "kqy"; otherwise
        // GONE removes it from the layout.
        if (SPUtil.getString("role").contains("kqy")) {
            oneHolder.mTvTiaozheng.setVisibility(View.VISIBLE);
        } else {
            oneHolder.mTvTiaozheng.setVisibility(View.GONE);
        }
        // kid follows the selection as of the last bind: it holds the record's id only in edit
        // mode with select set, and is null otherwise. It is updated only for rows that get bound.
        if (mEditMode == MYLIVE_MODE_NORMAL) {
            oneHolder.mCheckBox.setChecked(false);
            workTenOne.setKid(null);
            oneHolder.mCheckBox.setVisibility(View.GONE);
        } else {
            oneHolder.mCheckBox.setVisibility(View.VISIBLE);
            if (workTenOne.isSelect()) {
                oneHolder.mCheckBox.setChecked(true);
                workTenOne.setKid(workTenOne.getId());
            } else {
                oneHolder.mCheckBox.setChecked(false);
                workTenOne.setKid(null);
            }

        }
        // Saves the box's new checked state in the record, then rebinds the row at the position
        // captured at bind time so kid catches up.
        oneHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                boolean isChecked = checkBox.isChecked();
                if (isChecked) {
                    workTenOne.setSelect(true);
                } else {
                    workTenOne.setSelect(false);
                }
                notifyItemChanged(position);
            }
        });


        // setListener must have been called before a row is tapped, since listener is used without
        // a check.
        oneHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkUnKqtzAdapter.this.listener.itemClick(position);
            }
        });

        oneHolder.mTvTiaozheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WorkTiaozhengActivity.class);
                intent.putExtra("perId", workTenOne.getId());
                intent.putExtra("perName", workTenOne.getName());
                intent.putExtra("GName", workTenOne.getGroupName());
                intent.putExtra("deptId", workTenOne.getDeptId());
                intent.putExtra("deptId2", workTenOne.getDeptId2());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return mList.size();

    }

    public interface onItemClickListener {

        void itemClick(int position);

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
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_one)
        TextView mTvOne;
        @Bind(R.id.tv_two)
        TextView mTvTwo;
        @Bind(R.id.tv_three)
        TextView mTvThree;
        @Bind(R.id.tv_four)
        TextView mTvFour;
        @Bind(R.id.tv_tiaozheng)
        TextView mTvTiaozheng;
        @Bind(R.id.ll_five)
        LinearLayout mLlFive;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;
        @Bind(R.id.check_box)
        CheckBox mCheckBox;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
