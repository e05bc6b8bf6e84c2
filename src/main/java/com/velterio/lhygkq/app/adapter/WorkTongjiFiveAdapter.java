/*
 * Shows WorkTongjiFive entries as rows with a name, a department and a status column, and passes
 * row clicks to a registered listener. setData replaces the list and redraws it, and getItemCount
 * and onBindViewHolder read that same list. onCreateViewHolder inflates the row layout into a
 * OneViewHolder. The status string given at construction decides, for every row, whether the
 * status column shows a fixed label or the entry's count.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.WorkTongjiFive;

import java.util.ArrayList;
import java.util.List;

public class WorkTongjiFiveAdapter extends BaseRecyclerViewAdapter {

  private List<WorkTongjiFive> mList = new ArrayList<>();
  private Context mContext;
  private String mStatus;

  public WorkTongjiFiveAdapter(Context context, String status) {
    mContext = context;
    mStatus = status;
  }

  /**
   * Copies the given entries into the adapter's own list, so later changes to the caller's list do
   * not show until setData is called again.
   */
  public void setData(List<WorkTongjiFive> list) {
    mList.clear();
    mList.addAll(list);
    notifyDataSetChanged();
  }

  @Override public int getItemViewType(int position) {
    return mList.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is not consulted, so every row uses this layout whatever getItemViewType returns.
    return new OneViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_work_tongji_five, parent, false));
  }

  @SuppressLint("RecyclerView")
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final WorkTongjiFive workTongjiFive = mList.get(position);
    OneViewHolder oneViewHolder = (OneViewHolder) holder;
    oneViewHolder.mTvName.setText(workTongjiFive.getName());
    oneViewHolder.mTvDept.setText(workTongjiFive.getDeptName1());
    // With status zc every row shows the same label; otherwise the count gets a suffix, so a num
    // of 3 shows as 3次.
    if (mStatus.equals("zc")) {
      oneViewHolder.mTvStatus.setText("正常");
    } else {
      oneViewHolder.mTvStatus.setText(workTongjiFive.getNum() + "次");
    }
    // The position captured here is the one at bind time, and the listener receives that index
    // into mList.
    oneViewHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.itemClick(position);
      }
    });
  }

  @Override public int getItemCount() {
    return mList.size();
  }

  class OneViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_name) TextView mTvName;
    @Bind(R.id.tv_dept) TextView mTvDept;
    @Bind(R.id.tv_status) TextView mTvStatus;
    @Bind(R.id.ll_item) LinearLayout mLlItem;

    public OneViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_loadmore) TextView tvLoadmore;

    public LoadMoreViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  //item点击事件
  private onItemClickListener listener;

  public void setListener(onItemClickListener listener) {
    this.listener = listener;
  }

  //item点击事件
  public interface onItemClickListener {
    void itemClick(int pos);
  }
}
