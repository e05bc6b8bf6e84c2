/*
 * Lets the user pick an approval status from a three-column grid and returns it to the caller.
 * initData builds four fixed NotarizationGuide entries that carry only a status text, copies them
 * into the status adapter, highlights the first one and wires the grid. Tapping a cell, or tapping
 * confirm, puts the chosen status string into the result extra "data" with RESULT_OK and closes
 * the screen. Back closes without setting a result. AttendSelectTypeAdapter mirrors the status
 * adapter but shows each entry's type and highlights it in green.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.MarginDecoration;
import com.velterio.lhygkq.app.adapter.OnItemClickViewHolder;
import com.velterio.lhygkq.app.entity.NotarizationGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤小助手里的判断讲审批类型状态选择类方法
 *
 */
public class AttendSelectActivity extends BaseActivity {
    @Bind(R.id.rv_status)
    RecyclerView mRvStatus;
    @Bind(R.id.rv_type)
    RecyclerView mRvType;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    private AttendSelectStatusAdapter mStatusAdapter;
    private AttendSelectTypeAdapter mTypeAdapter;
    /**
     * When true, the status grid's touch listener consumes every touch.
     */
    private boolean mIsRefreshing = false;
    /**
     * Filled by the binder with dimen_5dp in pixels and used for both margins of each grid cell.
     */
    @BindDimen(R.dimen.dimen_5dp)
    int mImageSpacing;
    private List<NotarizationGuide> listType = new ArrayList<>();
    /**
     * The adapter's checked position indexes this list, and the adapter holds its own copy through
     * setData, so later edits here do not reach the grid.
     */
    private List<NotarizationGuide> listStatus = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attend_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initData, because initData uses mTvTitle, mRvStatus and
        // mImageSpacing.
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({
            R.id.back,
            R.id.tv_sure
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                // initData checks position 0, so pressing confirm without tapping a cell returns
                // the first status text. A position still at -1 would make get throw
                // IndexOutOfBoundsException.
                intent.putExtra("data", listStatus.get(mStatusAdapter.getCheckedItemPosition()).getStatus());
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    public void initData() {
        mTvTitle.setText("通知");
        // Three columns lay the four statuses out as a row of three and then a row of one.
        final GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        // Clearing first stops a repeated initData call from appending a second set of four
        // entries.
        listStatus.clear();
        mStatusAdapter = new AttendSelectStatusAdapter(this);

        NotarizationGuide notarizationGuideAll = new NotarizationGuide();
        notarizationGuideAll.setStatus("全部");
        listStatus.add(notarizationGuideAll);

        NotarizationGuide notarizationGuide1 = new NotarizationGuide();
        notarizationGuide1.setStatus("审批完成");
        listStatus.add(notarizationGuide1);


        NotarizationGuide notarizationGuide2 = new NotarizationGuide();
        notarizationGuide2.setStatus("审批中");
        listStatus.add(notarizationGuide2);

        NotarizationGuide notarizationGuide3 = new NotarizationGuide();
        notarizationGuide3.setStatus("驳回");
        listStatus.add(notarizationGuide3);


        // setData copies the entries into the adapter's own list without notifying the view.
        mStatusAdapter.setData(listStatus);

        mRvStatus.addItemDecoration(new MarginDecoration(mImageSpacing, mImageSpacing));
        mRvStatus.setNestedScrollingEnabled(false);
        // The adapter starts at -1, meaning no cell is highlighted, so this call makes the first
        // status the default selection.
        mStatusAdapter.check(0);
        mRvStatus.setLayoutManager(layoutManager);
        mRvStatus.setAdapter(mStatusAdapter);
        mStatusAdapter.notifyDataSetChanged();
        mStatusAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The tapped index is highlighted and returned at once, so a single tap closes the
                // screen without using confirm.
                mStatusAdapter.check(pos);
                Intent intent = new Intent();
                intent.putExtra("data", listStatus.get(pos).getStatus());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mRvStatus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event so the grid ignores it, and returning false
                // leaves the RecyclerView to handle it normally.
                if (mIsRefreshing) return true;

                return false;
            }
        });

    }

    class AttendSelectStatusAdapter extends BaseRecyclerViewAdapter
            implements BaseRecyclerViewAdapter.OnItemClickListener {
        private List<NotarizationGuide> list = new ArrayList<>();
        /**
         * Index of the highlighted row, where -1 means no row is highlighted.
         */
        private int currentCheckedItemPosition;
        private Context context;

        public AttendSelectStatusAdapter(Context context) {
            this.context = context;
            currentCheckedItemPosition = -1;
        }

        /**
         * Replaces the whole contents with the given entries but does not redraw, so the caller
         * must notify the adapter or call check afterwards.
         */
        public void setData(List<NotarizationGuide> datas) {
            list.clear();
            list.addAll(datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder receives the adapter's mOnItemClickListener and mOnLongItemClickListener
            // values as they stand when the holder is created.
            return new AttendSelectStatusAdapter.MyViewHolder(
                    LayoutInflater.from(
                            parent.getContext()).inflate(R.layout.item_select_type_or_status, parent, false),
                    mOnItemClickListener,
                    mOnLongItemClickListener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder position, final int index) {
            // The parameter named position is really the holder, and index is the row. The cast
            // holds because onCreateViewHolder always builds this adapter's MyViewHolder.
            AttendSelectStatusAdapter.MyViewHolder holder = (AttendSelectStatusAdapter.MyViewHolder) position;
            NotarizationGuide guide = list.get(index);
            holder.mTv.setText(guide.getStatus());
            // Only the checked row gets blue with white text. Every other row is reset to grey
            // with black text so that a recycled holder does not keep an old highlight.
            if (currentCheckedItemPosition == index) {
                holder.mTv.setBackgroundColor(Color.BLUE);
                holder.mTv.setTextColor(Color.WHITE);
            } else {
                holder.mTv.setBackgroundColor(Color.parseColor("#f0f0f0"));
                holder.mTv.setTextColor(Color.parseColor("#ff000000"));
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onItemClick(View v, int position) {
            // Shows the row index as text; for example, the third row shows "2".
            Toast.makeText(context, "" + position, Toast.LENGTH_SHORT).show();
        }

        public void setDefaultCheckedItemPosition(int position) {
            currentCheckedItemPosition = position;
        }

        public int getCheckedItemPosition() {
            return currentCheckedItemPosition;
        }

        /**
         * Stores the new index and redraws every row, so the old highlight is cleared in the same
         * pass that draws the new one.
         */
        public void check(int position) {
            setDefaultCheckedItemPosition(position);
            notifyDataSetChanged();
        }

        class MyViewHolder extends OnItemClickViewHolder {
            @Bind(R.id.tv)
            TextView mTv;

            public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener, BaseRecyclerViewAdapter.OnLongItemClickListener onLongItemClickListener) {
                super(itemView, onItemClickListener, onLongItemClickListener);
                // Binding in the constructor fills mTv before onBindViewHolder first reads it.
                ButterKnife.bind(this, itemView);
            }

        }

    }

    class AttendSelectTypeAdapter extends BaseRecyclerViewAdapter
            implements BaseRecyclerViewAdapter.OnItemClickListener {
        private List<NotarizationGuide> list = new ArrayList<>();
        private int currentCheckedItemPosition;
        private Context context;

        public AttendSelectTypeAdapter(Context context) {
            this.context = context;
            currentCheckedItemPosition = -1;
        }

        public void setData(List<NotarizationGuide> datas) {
            list.clear();
            list.addAll(datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new AttendSelectTypeAdapter.MyViewHolder(
                    LayoutInflater.from(
                            parent.getContext()).inflate(R.layout.item_select_type_or_status, parent, false),
                    mOnItemClickListener,
                    mOnLongItemClickListener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder position, final int index) {
            AttendSelectTypeAdapter.MyViewHolder holder = (AttendSelectTypeAdapter.MyViewHolder) position;
            NotarizationGuide guide = list.get(index);
            // Shows each entry's type rather than its status, but uses the same item layout as the
            // status list.
            holder.mTv.setText(guide.getType());
            if (currentCheckedItemPosition == index) {
                // The same highlight rule as the status list applies, with green instead of blue
                // for the checked row.
                holder.mTv.setBackgroundColor(Color.GREEN);
                holder.mTv.setTextColor(Color.WHITE);
            } else {
                holder.mTv.setBackgroundColor(Color.parseColor("#f0f0f0"));
                holder.mTv.setTextColor(Color.parseColor("#ff000000"));
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onItemClick(View v, int position) {
            Toast.makeText(context, "" + position, Toast.LENGTH_SHORT).show();
        }

        public void setDefaultCheckedItemPosition(int position) {
            currentCheckedItemPosition = position;
        }

        public int getCheckedItemPosition() {
            return currentCheckedItemPosition;
        }

        public void check(int position) {
            setDefaultCheckedItemPosition(position);
            notifyDataSetChanged();
        }

        class MyViewHolder extends OnItemClickViewHolder {
            @Bind(R.id.tv)
            TextView mTv;

            public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener, BaseRecyclerViewAdapter.OnLongItemClickListener onLongItemClickListener) {
                super(itemView, onItemClickListener, onLongItemClickListener);
                ButterKnife.bind(this, itemView);
            }

        }

    }


}
