/*
 * Shows group chat entries in a list with a back button and an empty-message layout. Views are
 * bound through ButterKnife in onCreate. Between onStart and onStop, a local broadcast receiver
 * for the "msg" action is registered. Each such broadcast, and every resume and pause, calls
 * refresh, which puts a new adapter over dataList on the list view. Two private helpers build
 * field-by-field copies of group entries.
 */
package com.velterio.lhygkq.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.SelectGroupAdapter;
import com.velterio.lhygkq.app.entity.GroupChatList;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.my_list)
    ListView sortListView;
    @Bind(R.id.null_message)
    LinearLayout nullMessage;
    private SelectGroupAdapter adapter;
    /**
     * This single list instance is passed to every adapter that refresh creates, so the list shows
     * whatever it holds at that moment.
     */
    private List<GroupChatList> dataList = new ArrayList<GroupChatList>();
    List<GroupChatList> grouplist = new ArrayList<GroupChatList>();
    private IntentFilter filter; // IntentFilter对象用于筛选intent
    private BroadcastReceiver receiver; // 用于进行intent的接收的广播接收对象

    private LocalBroadcastManager broadcastManager;
    private InputMethodManager inputMethodManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_groupchat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        getData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new filter and receiver are built on every start, and the receiver field is
        // overwritten, so each registration here must be removed in onStop before the next start.
        filter = new IntentFilter();
        filter.addAction("msg"); // 设置只接收msg的intent
        broadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new BroadcastReceiver() { // 设置广播接收后执行的内容

            @Override
            public void onReceive(Context context, Intent intent) {
                intent.getIntExtra("remove", 0);
                // Any broadcast with the "msg" action leads to a refresh, whatever extras it
                // carries.
                refresh();
            }

        };
        broadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // refresh runs on pause as well as on resume, so the adapter is rebuilt at both points of
        // the lifecycle.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.back, R.id.null_message})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    public void refresh() {
        getData();

        // Each call builds a new SelectGroupAdapter rather than reusing the old one, and the list
        // view is then pointed at it.
        adapter = new SelectGroupAdapter(SelectGroupActivity.this, 1, dataList);

        sortListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void getData() {
    }

    /**
     * Builds a new GroupChatList for each source entry, copying only the create date, creator
     * name, group id, id and name. The result is a fresh list, so changing it leaves the input
     * untouched. An empty input gives an empty list, and a null input throws a
     * NullPointerException at data.size().
     */
    private List<GroupChatList> getGroupData(List<GroupChatList> data) {
        List<GroupChatList> list = new ArrayList<GroupChatList>();
        for (int i = 0; i < data.size(); i++) {
            GroupChatList grouplist = new GroupChatList();
            grouplist.setCreateDate(data.get(i).getCreateDate());
            grouplist.setCreateUsername(data.get(i).getCreateUsername());
            grouplist.setHxGroupId(data.get(i).getHxGroupId());
            grouplist.setId(data.get(i).getId());
            grouplist.setName(data.get(i).getName());
            list.add(grouplist);
        }
        return list;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 取消onStart中注册的广播接收者，避免重复注册
        broadcastManager.unregisterReceiver(receiver);
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Produces the same five-field copy as getGroupData, one new entry per source entry in the
     * same order.
     */
    private List<GroupChatList> getGroupData2(List<GroupChatList> data) {
        List<GroupChatList> list = new ArrayList<GroupChatList>();
        for (int i = 0; i < data.size(); i++) {
            GroupChatList grouplist = new GroupChatList();

            grouplist.setCreateDate(data.get(i).getCreateDate());
            grouplist.setCreateUsername(data.get(i).getCreateUsername());
            grouplist.setHxGroupId(data.get(i).getHxGroupId());
            grouplist.setId(data.get(i).getId());
            grouplist.setName(data.get(i).getName());

            list.add(grouplist);

        }
        return list;
    }
}
