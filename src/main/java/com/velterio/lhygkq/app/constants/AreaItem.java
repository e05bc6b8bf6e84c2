/*
 * Renders one attendance record as a leaf item whose grandparent item holds the WorkSeven group
 * data. Binding shows the record's time and date and picks the punch icon. A record whose sign is
 * 待考勤 and that is not yet submitted gets a click handler that opens a dialog asking for a
 * proxy-sign reason. Confirming posts the record fields, the group id and a device identifier, and
 * the response sets the shared type field that later binds read.
 */
package com.velterio.lhygkq.app.constants;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.TreeItem;
import com.velterio.lhygkq.app.entity.WorkSeven;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.manager.ViewHolder;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.MacOrImei;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.utils.UniversalID;
import com.velterio.lhygkq.app.widget.CustomDialogContent;

import java.util.HashMap;
import java.util.Map;

public class AreaItem extends TreeItem<WorkSeven.PerLstBean.KqBean> {

    /**
     * Empty until a submission succeeds, then "1"; a non-empty value makes every later bind show
     * the done icon and makes the click handler return early. It lives on the item rather than the
     * holder, so it survives view recycling, and a failed response resets it to empty.
     */
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.item_three;
    }

    @Override
    public int getSpanSize(int totalSpanSize) {
        // Each record takes a third of the row, e.g. a total span of 6 gives 2, so three records
        // sit side by side; integer division means a total of 4 gives 1.
        return totalSpanSize / 3;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder) {
        holder.setText(R.id.tv_content, data.getTime());
        holder.setText(R.id.tv_data, data.getKqDate());
        // Clears any listener a recycled holder kept from an earlier binding, so only pending
        // records end up clickable.
        holder.setOnClickListener(R.id.iv_daka, null);
        if (TextUtils.isEmpty(type)) {
            // Only the exact sign 待考勤 counts as pending; an empty or any other sign falls through
            // to the done icon.
            if (!TextUtils.isEmpty(data.getSign()) && data.getSign().equals("待考勤")) {
                holder.setImageResource(R.id.iv_daka, R.drawable.ic_wait_work);
                holder.setOnClickListener(R.id.iv_daka, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener stays attached after a successful submit until the next
                        // bind, so this check stops a second dialog for a record already
                        // submitted.
                        if (!TextUtils.isEmpty(type)) {
                            return;
                        }
                        final CustomDialogContent dialog = new CustomDialogContent(holder.itemView.getContext());
                        dialog.setContentView(R.layout.dialog_vip2);
                        dialog.show();
                        final TextView view1 = (TextView) dialog.findViewById(R.id.tv_title);
                        final TextView view2 = (TextView) dialog.findViewById(R.id.tv_title1);
                        final TextView view3 = (TextView) dialog.findViewById(R.id.tv_ok);
                        final TextView view4 = (TextView) dialog.findViewById(R.id.tv_cancel);
                        final EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                        editText.setHint("请输入代签原因");
                        view4.setText("取消");
                        view3.setText("确定");
                        view1.setText("温馨提示:");
                        view2.setText("是否确定要提交");
                        view3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty reason returns before dismiss, leaving the dialog open
                                // so a reason can be typed.
                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                    ToastUtil.show(holder.itemView.getContext(), "代签原因不能为空");
                                    return;
                                } else {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("userId", data.getPesonId());
                                    map.put("kqcs", data.getCs());
                                    map.put("kqtime", data.getTime());
                                    map.put("pblx", "白班");
                                    // The group of the province row this record sits under.
                                    map.put("groupId", ((WorkSeven) parentItem.getParentItem().getData()).getGid());
                                    map.put("reason", editText.getText().toString());
                                    map.put("maxtime", data.getMaxtime());
                                    // The device id falls back from the new MAC value to the IMEI
                                    // to the universal id; if all three are empty, phoneUnique is
                                    // left out of the request.
                                    if (!TextUtils.isEmpty(MacOrImei.getNewMac())) {
                                        map.put("phoneUnique", MacOrImei.getNewMac());
                                    }else{
                                        if(!TextUtils.isEmpty(MacOrImei.getIMEI(holder.itemView.getContext()))){
                                            map.put("phoneUnique",MacOrImei.getIMEI(holder.itemView.getContext()));
                                        }else{
                                            if(!TextUtils.isEmpty(UniversalID.getUniversalID(holder.itemView.getContext()))){
                                                map.put("phoneUnique",UniversalID.getUniversalID(holder.itemView.getContext()));
                                            }
                                        }
                                    }
                                    HttpUtil.post(this,ServerAddress.SAVEDSIGNINFO, map, new ResultCallback<BaseResponse>() {
                                        @Override
                                        public void onDataReceived(BaseResponse response) {
                                            // A false flag restores the pending icon and empties
                                            // type, so the record stays open for another attempt.
                                            if (response.isFlag()) {
                                                Toast.makeText(holder.itemView.getContext(), "打卡成功", Toast.LENGTH_SHORT).show();
                                                holder.setImageResource(R.id.iv_daka, R.drawable.ic_daka_work);
                                                type = "1";
                                            } else {
                                                Toast.makeText(holder.itemView.getContext(), "失败", Toast.LENGTH_SHORT).show();
                                                holder.setImageResource(R.id.iv_daka, R.drawable.ic_wait_work);
                                                type = "";
                                            }
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            // A transport error only shows its message; icon and
                                            // type keep their current values.
                                            super.onError(e);
                                            Toast.makeText(holder.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                                // Runs right after the post is started, so the dialog closes
                                // without waiting for the server reply.
                                dialog.dismiss();
                            }
                        });
                        view4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            } else {
                holder.setImageResource(R.id.iv_daka, R.drawable.ic_daka_work);
            }
        } else {
            holder.setImageResource(R.id.iv_daka, R.drawable.ic_daka_work);
        }
    }

    /**
     * Adds no spacing of its own, unlike the county and province rows, which set a one-pixel top
     * or bottom offset.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, RecyclerView.LayoutParams params, int position) {
        super.getItemOffsets(outRect, params, position);
    }
}
