/*
 * Shows a flat list that mixes group header rows (WorkTongjiTwo) with department statistic rows
 * (StatisticBean), and picks each row's layout from the object's class. A header tap reports its
 * index, adapter position and pre-toggle expanded state to the ClickCategoryListener, then flips
 * the arrow and the item's flag. Adding or removing the rows below is left to that listener. A
 * statistic row tap opens WorkTongjiFourActivity with that row's department id and name, plus the
 * time string given to the constructor. Detail rows read nothing from their header, so the adapter
 * keeps no per-row shared state.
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
import com.velterio.lhygkq.app.activity.WorkTongjiFourActivity;
import com.velterio.lhygkq.app.adapter.observer.ClickCategoryListener;
import com.velterio.lhygkq.app.entity.StatisticBean;
import com.velterio.lhygkq.app.entity.WorkTongjiTwo;

import java.util.List;

public class WorkTongjiThreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    // 目录
    private static final int TYPE_CATEGORY = 0;
    // 书籍
    private static final int TYPE_BOOK = 1;

    /**
     * Items are WorkTongjiTwo or StatisticBean objects, and any other type gets an empty
     * placeholder row. The list is the caller's own object, so the listener's edits to it are seen
     * here.
     */
    private List mDatas;

    private Context mContext;

    /**
     * Set once in the constructor and sent unchanged with every detail tap.
     */
    private String mTime;

    public ClickCategoryListener mListener;

    public WorkTongjiThreeAdapter(List datas, ClickCategoryListener listener, Context context, String time) {
        mDatas = datas;
        mListener = listener;
        mContext = context;
        mTime = time;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Headers and details use different layouts. The -1 from getItemViewType lands in the
        // default branch, whose holder is a bare LinearLayout with a bind that does nothing.
        switch (viewType) {
            case TYPE_CATEGORY:
                holder = new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tongji_title, parent, false), this);
                break;
            case TYPE_BOOK:
                holder = new BookViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tongji_detail, parent, false));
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
        // The type is decided by the item's class at bind time.
        Object object = mDatas.get(position);
        if (object instanceof WorkTongjiTwo) {
            return TYPE_CATEGORY;
        } else if (object instanceof StatisticBean) {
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


    public class CategoryViewHolder extends BaseViewHolder {
        private TextView mTextView;
        private ImageView mImageView;
        private View mView;
        private WorkTongjiThreeAdapter mAdapter;

        public CategoryViewHolder(@NonNull View itemView, WorkTongjiThreeAdapter adapter) {
            super(itemView);
            mView = itemView;
            mAdapter = adapter;
        }

        @Override
        public void bindView(List datas, Object object) {
            if (object instanceof WorkTongjiTwo) {
                WorkTongjiTwo item = (WorkTongjiTwo) object;
                mTextView = (TextView) itemView.findViewById(R.id.text_view);
                // mView is the same itemView passed to the constructor, so this lookup matches the
                // one on the line above.
                mImageView = (ImageView) mView.findViewById(R.id.image_view);
                mTextView.setText(item.getNAME_());
                mImageView.setImageResource(item.isShow() ? R.drawable.ic_up : R.drawable.ic_down);
                //增加view的点击事件
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener sees isShow from before the flip. getAdapterPosition is
                        // read at click time, so it reflects rows added or removed since bind.
                        mAdapter.mListener.click(item.getIndex(), getAdapterPosition(), item.isShow());
                        if (item.isShow()) {
                            mImageView.setImageResource(R.drawable.ic_down);
                        } else {
                            mImageView.setImageResource(R.drawable.ic_up);
                        }
                        // The flag is flipped on the item itself, so a later bind of the same item
                        // draws the matching arrow.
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
            if (object instanceof StatisticBean) {
                mBookTextView = (TextView) itemView.findViewById(R.id.text_book);
                mTvNum = (TextView) itemView.findViewById(R.id.tv_num);
                // The name is shown as the label and the count beside it. Both come straight from
                // the bound StatisticBean.
                mBookTextView.setText(((StatisticBean) object).getName());
                mTvNum.setText(((StatisticBean) object).getNum());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Department id and name come from the tapped row's object, captured when
                        // it was bound. The time comes from the adapter field.
                        Intent intent = new Intent(mContext, WorkTongjiFourActivity.class);
                        intent.putExtra("id", ((StatisticBean) object).getDeptId());
                        intent.putExtra("deptName", ((StatisticBean) object).getDeptName());
                        intent.putExtra("time",mTime);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }
}
