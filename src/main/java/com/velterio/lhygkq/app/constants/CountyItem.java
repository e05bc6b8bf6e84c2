/*
 * Middle tree row for one WorkSeven.PerLstBean: it shows the bean's name and builds its children
 * from the bean's kq list through ItemHelperFactory, passing itself as their parent.
 */
package com.velterio.lhygkq.app.constants;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.TreeItem;
import com.velterio.lhygkq.app.entity.WorkSeven;
import com.velterio.lhygkq.app.manager.ItemHelperFactory;
import com.velterio.lhygkq.app.manager.TreeItemGroup;
import com.velterio.lhygkq.app.manager.ViewHolder;

import java.util.List;

public class CountyItem extends TreeItemGroup<WorkSeven.PerLstBean> {

    @Override
    public int getLayoutId() {
        return R.layout.item_two;
    }

    @Override
    public List<TreeItem> initChild(WorkSeven.PerLstBean region) {
        return ItemHelperFactory.createItems(region.getKq(), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder) {
        holder.setText(R.id.tv_content, data.getName());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, RecyclerView.LayoutParams params, int position) {
        super.getItemOffsets(outRect, params, position);
        // Leaves a one-pixel gap above each row, set after the base offsets are applied.
        outRect.top = 1;
    }
}
