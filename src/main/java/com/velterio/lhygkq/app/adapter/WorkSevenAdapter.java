package com.velterio.lhygkq.app.adapter;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velterio.lhygkq.app.entity.TreeItem;
import com.velterio.lhygkq.app.entity.TreeRecyclerType;
import com.velterio.lhygkq.app.manager.TreeItemGroup;
import com.velterio.lhygkq.app.manager.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree list for the sign-on-behalf screen. It shows the rows given to replaceAllItem and, under
 * each group, the group's children: only while the group is expanded for SHOW_EXPAND, always for
 * SHOW_ALL. A tap on an expandable group row opens or closes it (SHOW_EXPAND only). Each row's own
 * layout id is its view type.
 */
public class WorkSevenAdapter extends RecyclerView.Adapter<ViewHolder> {

    private TreeRecyclerType mType;
    /**
     * Top-level rows as given to replaceAllItem.
     */
    private List<TreeItem> mRootItems = new ArrayList<>();
    /**
     * Rows on screen, in order; positions index into this list.
     */
    private List<TreeItem> mShowItems = new ArrayList<>();
    private ItemManager mItemManager = new ItemManager();

    public WorkSevenAdapter(TreeRecyclerType type) {
        mType = type;
    }

    public ItemManager getItemManager() {
        return mItemManager;
    }

    /**
     * Replaces the rows of the list.
     */
    public class ItemManager {
        public void replaceAllItem(List<TreeItem> items) {
            mRootItems = new ArrayList<>(items);
            mShowItems.clear();
            addShowItems(mRootItems, mShowItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the items to out, each followed by the children that show under it.
     */
    private void addShowItems(List<TreeItem> items, List<TreeItem> out) {
        for (TreeItem item : items) {
            out.add(item);
            if (item instanceof TreeItemGroup) {
                TreeItemGroup group = (TreeItemGroup) item;
                if (mType == TreeRecyclerType.SHOW_ALL || group.isExpand()) {
                    addShowItems(group.getChild(), out);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mShowItems.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    toggle(position);
                }
            }
        });
        return holder;
    }

    /**
     * Opens or closes the group at position, inserting or removing the rows under it.
     */
    private void toggle(int position) {
        TreeItem item = mShowItems.get(position);
        if (mType != TreeRecyclerType.SHOW_EXPAND || !(item instanceof TreeItemGroup)) {
            return;
        }
        TreeItemGroup group = (TreeItemGroup) item;
        if (!group.isCanExpand()) {
            return;
        }
        if (group.isExpand()) {
            List<TreeItem> shown = new ArrayList<>();
            addShowItems(group.getChild(), shown);
            group.setExpand(false);
            mShowItems.subList(position + 1, position + 1 + shown.size()).clear();
            notifyItemRangeRemoved(position + 1, shown.size());
        } else {
            group.setExpand(true);
            List<TreeItem> shown = new ArrayList<>();
            addShowItems(group.getChild(), shown);
            mShowItems.addAll(position + 1, shown);
            notifyItemRangeInserted(position + 1, shown.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        mShowItems.get(position).onBindViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return mShowItems.size();
    }

    /**
     * Lets each row set its own spacing through TreeItem.getItemOffsets.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mShowItems.get(position).getItemOffsets(outRect, (RecyclerView.LayoutParams) view.getLayoutParams(), position);
            }
        });
    }
}
