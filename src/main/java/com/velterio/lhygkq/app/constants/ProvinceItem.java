/*
 * Top tree row for a WorkSeven group: it is always expandable, shows the group name, and builds
 * its child rows from the perLst list through ItemHelperFactory, with each child starting
 * collapsed.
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
import com.velterio.lhygkq.app.utils.SPUtil;

import java.util.List;

public class ProvinceItem extends TreeItemGroup<WorkSeven> {

    @Override
    public int getLayoutId() {
        return R.layout.itme_one;
    }

    @Override
    public boolean isCanExpand() {
        return true;
    }

    @Override
    public List<TreeItem> initChild(WorkSeven workSeven) {
        List<TreeItem> childs = ItemHelperFactory.createItems(workSeven.getPerLst(), this);
        //默认收起状态
        for (int i = 0; i < childs.size(); i++) {
            ((TreeItemGroup) childs.get(i)).setExpand(false);
        }
        return childs;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder) {
        holder.setText(R.id.tv_content, data.getGroupName());
        // Each bind overwrites "gid" in preferences.
        SPUtil.setString("gid",data.getGid());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, RecyclerView.LayoutParams params, int position) {
        super.getItemOffsets(outRect, params, position);
        // Leaves a one-pixel gap below each group row.
        outRect.bottom = 1;
    }
}
