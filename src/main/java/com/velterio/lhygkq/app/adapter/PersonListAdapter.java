/*
 * Shows a paged list of people in a RecyclerView, with a load-more footer row after them. Callers
 * pass a whole page through setData; the adapter copies it into its own list and redraws
 * everything. onCreateViewHolder and onBindViewHolder pick a holder by view type: a person row
 * gets name with code, phone, department and avatar. Tapping either the phone text or the phone
 * icon opens a confirm dialog on the stored context, and confirming opens the dialer.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.MainActivity;
import com.velterio.lhygkq.app.entity.GdxxList;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class PersonListAdapter extends LoadMoreRecyclerViewAdapter {
    private List<GdxxList> list = new ArrayList<>();
    private int currentCheckedItemPosition;

    private Context context;
    private int type;

    /**
     * context is the screen showing the list; the phone dialogs open on it.
     */
    public PersonListAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
        currentCheckedItemPosition =  -1;
    }

    /**
     * Replaces the whole contents rather than appending. A later change to the caller's list is
     * not seen until setData is called again, and a null argument fails in addAll.
     */
    public void setData(List<GdxxList> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a person row; every other type builds the footer.
        if (viewType == 0) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_person_list, parent, false), mOnItemClickListener);
        }
        return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only types 0 and 10000 are filled in; a holder of any other type is left unchanged.
        if (getItemViewType(position) == 0) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Final so the click listeners below keep this row's entry after the method returns.
            final GdxxList mCompany = list.get(position);
            if (!TextUtils.isEmpty(mCompany.getName()))
                if (mCompany.getName().length() == 2) {
                    myViewHolder.mTvContent.setText(mCompany.getName().substring(0, 1) + "　" + mCompany.getName().substring(1) + "（ " + mCompany.getPerCode() + " ）");
                } else {
                    myViewHolder.mTvContent.setText(mCompany.getName() + "（ " + mCompany.getPerCode() + " ）");
                }
            else myViewHolder.mTvContent.setText("");
            // Appending "" turns a null phone into the text "null" instead of throwing.
            myViewHolder.mTvPhone.setText(mCompany.getPhone() + "");
            // Department and position are joined by two spaces; either one, if null, shows as
            // "null".
            myViewHolder.mTvDepartment.setText(mCompany.getDepartment()+"  "+mCompany.getPosition());

            if (!TextUtils.isEmpty(mCompany.getPerPhoto())) {
                // A non-empty photo URL is loaded into a 200x200 centered-inside image, with the
                // contact drawable shown while loading and on error.
                Picasso.with(context).load(mCompany.getPerPhoto()+"").placeholder(R.drawable.em_contact_list_selected).error(R.drawable.em_contact_list_selected).centerInside().resize(200,200).into(myViewHolder.mIvAvatar);
            }else Picasso.with(context).load(R.drawable.em_contact_list_selected).placeholder(R.drawable.em_contact_list_selected).error(R.drawable.em_contact_list_selected).centerInside().resize(200,200).into(myViewHolder.mIvAvatar);
            myViewHolder.mTvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CustomDialog dialog = new CustomDialog(context);
                    dialog.setContentView(R.layout.dialog_confirm);
                    dialog.show();
                    TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                    LinearLayout tv_ok = (LinearLayout) dialog.findViewById(R.id.tv_ok);
                    TextView tv_call = (TextView) dialog.findViewById(R.id.tv_call);
                    tv_call.setText("呼叫");
                    LinearLayout tv_cancel = (LinearLayout) dialog.findViewById(R.id.tv_cancel);
                    // The dialog title repeats the number that will be dialed.
                    tv_title.setText("确定拨打电话" + mCompany.getPhone() + "吗?");
                    tv_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCompany.getPhone()));
                            // NEW_TASK lets startActivity work even when context is not an
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });

            // The phone icon opens the same confirm dialog as tapping the number text.
            myViewHolder.mIvTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CustomDialog dialog = new CustomDialog(context);
                    dialog.setContentView(R.layout.dialog_confirm);
                    dialog.show();
                    TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                    LinearLayout tv_ok = (LinearLayout) dialog.findViewById(R.id.tv_ok);
                    TextView tv_call = (TextView) dialog.findViewById(R.id.tv_call);
                    tv_call.setText("呼叫");
                    LinearLayout tv_cancel = (LinearLayout) dialog.findViewById(R.id.tv_cancel);
                    tv_title.setText("确定拨打电话" + mCompany.getPhone() + "吗?");
                    tv_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCompany.getPhone()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });

        } else if (getItemViewType(position) == 10000) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // While more pages are expected the footer reads as loading. Otherwise its text is
            // emptied, but the footer view itself stays in the list.
            if (isHasMore()) {
                loadMoreViewHolder.tvLoadmore.setText("正在加载...");
            } else {
                loadMoreViewHolder.tvLoadmore.setText("");
            }
        }
    }

    @Override
    protected int getActualItemCount() {
        // Counts only entries in list; the footer holder is built from no list entry.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_phone)
        TextView mTvPhone;
        @Bind(R.id.iv_tel)
        ImageView mIvTel;
        @Bind(R.id.tv_department)
        TextView mTvDepartment;
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;

        /**
         * Hands the adapter's item click listener to the base holder and then binds the view
         * fields. The fields stay null until ButterKnife.bind runs.
         */
        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view, listener, null);
            ButterKnife.bind(this, view);
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
