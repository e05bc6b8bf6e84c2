/*
 * Binds contacts to item_contact rows in the order the caller gives and offers a
 * letter-to-position lookup. A letter header shows only on the first row of its group, and that
 * row is found by a linear scan of the list.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.ContactType;

import java.util.List;

/**
 * 按字母分组的联系人列表: rows in the order given, the first row of each index letter showing that
 * letter above it. A name with a search highlight (nameHtml) shows the highlight.
 */
public class SortAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Not final, because updateListView replaces the whole list, for example with a filtered
     * result.
     */
    private List<ContactType> mList;

    public SortAdapter(Context context, List<ContactType> list) {
        mContext = context;
        mList = list;
    }

    /** Shows list instead of the rows before. */
    public void updateListView(List<ContactType> list) {
        // The given list is held by reference.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The first row whose index letter is section, or -1. */
    public int getPositionForSection(char section) {
        // The first match wins, so rows must be grouped by letter for each group to get a single
        // header. Example: letters A, A, B give 0 for 'A' and 2 for 'B'.
        for (int i = 0; i < mList.size(); i++) {
            // Every row needs a non-empty nameLetters, or charAt(0) throws.
            if (mList.get(i).getNameLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Views are reused without a holder, so the child lookups run on every bind. Every
            // field is set each time so nothing carries over from the row the view showed before.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent, false);
        }
        ContactType contact = mList.get(position);
        TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_letter);
        ImageView ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
        // A row is a header when it is the first position of its letter. This runs the linear scan
        // once for each bound row.
        if (position == getPositionForSection(contact.getNameLetters().charAt(0))) {
            tvLetter.setVisibility(View.VISIBLE);
            // The whole nameLetters string is shown, while only its first character decides the
            // group.
            tvLetter.setText(contact.getNameLetters());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        ivAvatar.setImageResource(contact.getImgId());
        if (contact.getNameHtml() != null) {
            tvName.setText(Html.fromHtml(contact.getNameHtml()));
        } else {
            tvName.setText(contact.getUserName());
        }
        tvContent.setText(contact.getContent());
        return convertView;
    }
}
