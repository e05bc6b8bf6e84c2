/*
 * Shows a flat list that mixes per-person header rows (WorkTongjiSix) with their per-day detail
 * rows (DetailsBean), and picks each row's layout from the object's class. Tapping a header hands
 * its index, adapter position and current expanded state to the ClickCategoryListener, then flips
 * the arrow and the stored flag. Inserting or removing the rows below is left to that listener and
 * the list it shares. Tapping a detail row finds the nearest header above it with findHeader,
 * copies that header's person and department fields into the adapter's shared fields, and opens
 * WorkTongjiSevenActivity with them as extras. mDatas is the caller's own list object, so changes
 * to it show on the next bind.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WorkTongjiSevenActivity;
import com.velterio.lhygkq.app.adapter.observer.ClickCategoryListener;
import com.velterio.lhygkq.app.entity.DetailsBean;
import com.velterio.lhygkq.app.entity.WorkTongjiSix;

import java.util.List;

public class WorkTongjiSixAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    // 目录
    private static final int TYPE_CATEGORY = 0;
    // 书籍
    private static final int TYPE_BOOK = 1;

    /**
     * Items are WorkTongjiSix or DetailsBean objects. Any other type maps to view type -1 and gets
     * an empty placeholder row.
     */
    private List mDatas;

    private Context mContext;

    /**
     * These are shared by all rows. Each header bind overwrites them, and each detail click first
     * reloads them from the header above its row and then reads them.
     */
    private String mUserId, mName, mGroupName, mDeptId, mDeptId2;
    public ClickCategoryListener mListener;

    public WorkTongjiSixAdapter(List datas, ClickCategoryListener listener, Context context) {
        mDatas = datas;
        mListener = listener;
        mContext = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Unknown view types fall to the default branch, whose holder is a bare LinearLayout with
        // a bind that does nothing.
        switch (viewType) {
            case TYPE_CATEGORY:
                holder = new WorkTongjiSixAdapter.CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tongji_title_six, parent, false), WorkTongjiSixAdapter.this);
                break;
            case TYPE_BOOK:
                holder = new WorkTongjiSixAdapter.BookViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tongji_detail, parent, false));
                break;
            default:
                holder = new BaseViewHolder(new LinearLayout(parent.getContext())) {
                    @Override
                    public void bindView(List list, Object object) {

                    }
                };
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks the item's class at bind time, so the same position can change type after the
        // listener edits the list.
        Object object = mDatas.get(position);
        if (object instanceof WorkTongjiSix) {
            return TYPE_CATEGORY;
        } else if (object instanceof DetailsBean) {
            return TYPE_BOOK;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bindView(mDatas, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Scans backward from position, including that position, and returns the first header it
     * finds, or null if there is none at or above it. For example, in [H1, D1, D2, H2, D3],
     * position 2 checks 2, 1 and 0 and returns H1, while position 4 stops at 3 and returns H2. A
     * negative position such as RecyclerView.NO_POSITION skips the loop and returns null.
     */
    private WorkTongjiSix findHeader(int position) {
        for (int i = position; i >= 0; i--) {
            if (mDatas.get(i) instanceof WorkTongjiSix) {
                return (WorkTongjiSix) mDatas.get(i);
            }
        }
        return null;
    }


    public class CategoryViewHolder extends BaseViewHolder {
        private TextView mTextView, mTvNum;
        private ImageView mImageView;
        private View mView;
        private WorkTongjiSixAdapter mAdapter;

        public CategoryViewHolder(@NonNull View itemView, WorkTongjiSixAdapter adapter) {
            super(itemView);
            mView = itemView;
            mAdapter = adapter;
        }

        @Override
        public void bindView(List datas, Object object) {
            if (object instanceof WorkTongjiSix) {
                WorkTongjiSix item = (WorkTongjiSix) object;

                // Views are looked up again on every bind rather than cached in the constructor.
                mTextView = (TextView) itemView.findViewById(R.id.text_view);
                mTvNum = (TextView) itemView.findViewById(R.id.tv_num);
                mImageView = (ImageView) itemView.findViewById(R.id.image_view);
                mTextView.setText(item.getName());
                mTvNum.setText(item.getNum());
                mImageView.setImageResource(item.isShow() ? R.drawable.ic_up : R.drawable.ic_down);
                mName = item.getPerName();
                mGroupName = item.getGroupName();
                mUserId = item.getUserId();
                mDeptId = item.getDeptId();
                mDeptId2 = item.getDeptId1();
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener gets the state from before the toggle. For a collapsed
                        // header it receives false, and then the arrow turns up and isShow becomes
                        // true. getAdapterPosition is read at click time, so it reflects rows
                        // inserted or removed since this row was bound.
                        mAdapter.mListener.click(item.getIndex(), getAdapterPosition(), item.isShow());
                        if (item.isShow()) {
                            mImageView.setImageResource(R.drawable.ic_down);
                        } else {
                            mImageView.setImageResource(R.drawable.ic_up);
                        }
                        item.setShow(!item.isShow());
                    }
                });
            }
        }
    }

    public class BookViewHolder extends BaseViewHolder {

        private TextView mBookTextView, mTvNum;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(List datas, Object object) {
            if (object instanceof DetailsBean) {
                mBookTextView = (TextView) itemView.findViewById(R.id.text_book);
                mTvNum = (TextView) itemView.findViewById(R.id.tv_num);
                // Label is the date followed by the weekday in parentheses.
                mBookTextView.setText(((DetailsBean) object).getDate() + "(" + ((DetailsBean) object).getWeek() + ")");
                mTvNum.setText(((DetailsBean) object).getNum());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no header is found, the shared fields keep whatever the most recently
                        // bound header wrote into them, and those values are sent.
                        WorkTongjiSix header = findHeader(getAdapterPosition());
                        if (header != null) {
                            mName = header.getPerName();
                            mGroupName = header.getGroupName();
                            mUserId = header.getUserId();
                            mDeptId = header.getDeptId();
                            mDeptId2 = header.getDeptId1();
                        }
                        // The five extras are read from the adapter-wide fields, not from the
                        // tapped DetailsBean.
                        Intent intent = new Intent(mContext, WorkTongjiSevenActivity.class);
                        intent.putExtra("perId", mUserId);
                        intent.putExtra("perName", mName);
                        intent.putExtra("GName", mGroupName);
                        intent.putExtra("deptId", mDeptId);
                        intent.putExtra("deptId2", mDeptId2);
                        mContext.startActivity(intent);

                    }
                });
            }
        }
    }
}
