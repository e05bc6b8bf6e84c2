package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.GroupChatList;

import java.util.List;

/**
 * 群聊列表: one row per GroupChatList showing its name. The adapter reads the caller's list, so
 * notifyDataSetChanged shows later changes to it.
 */
public class SelectGroupAdapter extends BaseAdapter {
    private Context mContext;
    private List<GroupChatList> mList;

    /**
     * The int is the caller's list type (SelectGroupActivity passes 1); every row is drawn alike.
     */
    public SelectGroupAdapter(Context context, int type, List<GroupChatList> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public GroupChatList getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_group, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mList.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
