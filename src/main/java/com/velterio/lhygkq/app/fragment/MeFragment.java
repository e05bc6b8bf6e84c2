/*
 * Profile screen for the signed-in user. onCreateView binds the views, and initView fills them
 * from values saved through SPUtil and from the installed package's version name; it loads the
 * avatar with Picasso when a user name and photo URL are stored. onClick opens one of five screens
 * by row id. For ll_exit it instead asks for confirmation, then wipes the saved session values,
 * finishes the hosting MainActivity and starts LoginActivity. onDestroyView unbinds the views
 * before the superclass tears them down.
 */
package com.velterio.lhygkq.app.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.ChangeActivity;
import com.velterio.lhygkq.app.activity.EwmActivity;
import com.velterio.lhygkq.app.activity.IngActivity;
import com.velterio.lhygkq.app.activity.LoginActivity;
import com.velterio.lhygkq.app.activity.MainActivity;
import com.velterio.lhygkq.app.activity.MeDaibanActivity;
import com.velterio.lhygkq.app.activity.MeFourActivity;
import com.velterio.lhygkq.app.activity.MeShenqingjiluActivity;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.UserUtil;

public class MeFragment extends Fragment {

    @Bind(R.id.user_avatar)
    ImageView mUserAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.tv_unit)
    TextView mTvUnit;
    @Bind(R.id.tv_ver)
    TextView mTvVer;

    /**
     * Stores param1 under type in the arguments. onCreateView reads that key, so the fragment
     * should be created through this method, since getArguments() returns null otherwise.
     */
    public static MeFragment newInstance(String param1) {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        getArguments().getString("type");
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        mTvName.setText(SPUtil.getString("perName"));
        mTvVer.setText(getVersionName(getContext()));
        // Prefixes the stored code with a fixed label. The unit line joins two stored values, so a
        // userdepmail of A and a userdep of B show as A | B.
        mTvCode.setText("员工编号:" + SPUtil.getString("usercode"));
        mTvUnit.setText(SPUtil.getString("userdepmail") + " | " + SPUtil.getString("userdep"));
        // The avatar is loaded only when both username and userphoto are non-empty; otherwise the
        // layout's own image stays. Picasso shows ic_avatar while loading and also when the load
        // fails.
        if (SPUtil.getString("username") != null && !SPUtil.getString("username").equals("")
                && !SPUtil.getString("userphoto").equals("")) {
            Picasso.with(getActivity()).load(SPUtil.getString("userphoto"))
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
                    .into(mUserAvatar);
        }
    }


    /**
     * Dispatches by the clicked view's id; each of the seven bound rows has a case, and the switch
     * has no default.
     */
    @OnClick({R.id.ll_daiban, R.id.ll_shenqingjilu, R.id.ll_four, R.id.ll_exit, R.id.ll_message,
            R.id.ll_password, R.id.ll_ewm})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_daiban://待办
                startActivity(new Intent(getContext(), MeDaibanActivity.class));
                break;
            case R.id.ll_shenqingjilu://申请记录
                startActivity(new Intent(getContext(), MeShenqingjiluActivity.class));
                break;
            case R.id.ll_four://四级考勤对接单位
                startActivity(new Intent(getContext(), MeFourActivity.class));
                break;
            case R.id.ll_exit://退出登录
                // Exit first shows a dialog; the negative button has no listener, so it only
                // dismisses the dialog and nothing is cleared.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
                builder.setMessage("确定退出？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Clears UserUtil's data, then blanks each session key one by one
                                // and sets countLogin to false, so a later launch finds no stored
                                // login. Any new key saved at login needs its own reset line here.
                                UserUtil.clear(MeFragment.this.getActivity());
                                SPUtil.setString("userId", "");
                                SPUtil.setString("username", "");
                                SPUtil.setString("password", "");
                                SPUtil.setString("usercode", "");
                                SPUtil.setString("appVersion", "");
                                SPUtil.setString("perName", "");
                                SPUtil.setString("userphoto", "");
                                SPUtil.setString("usermail", "");
                                SPUtil.setString("userdepmail", "");
                                SPUtil.setString("userphone", "");
                                SPUtil.setString("realUserId", "");
                                SPUtil.setString("usersex", "");
                                SPUtil.setString("userdep", "");
                                SPUtil.setString("zbId", "");
                                SPUtil.setString("bcId", "");
                                SPUtil.setString("role", "");
                                SPUtil.setString("sysRole", "");
                                SPUtil.setString("perDepId", "");
                                SPUtil.setString("perDepId1", "");
                                SPUtil.setString("gid", "");
                                SPUtil.setString("groupId", "");
                                SPUtil.setString("kqType", "");
                                SPUtil.setBoolean("countLogin", false);
                                ((MainActivity) getActivity()).finish();
                                // The hosting activity was finished just above through a cast that
                                // throws unless the host is MainActivity; the login screen is then
                                // started from this fragment.
                                Intent intent1Login = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent1Login);
                            }
                        });
                builder.show();

                break;
            case R.id.ll_message://消息
                startActivity(new Intent(getContext(), IngActivity.class));
                break;
            case R.id.ll_password://修改密码
                startActivity(new Intent(getContext(), ChangeActivity.class));
                break;
            case R.id.ll_ewm://二维码
                startActivity(new Intent(getContext(), EwmActivity.class));
                break;
        }
    }


    /**
     * Looks up the package info of the context's own package with no extra flags and returns its
     * versionName. If the lookup fails, it prints the stack trace and returns null, which
     * TextView.setText shows as empty text.
     */
    public static String getVersionName(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return packInfo.versionName;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super.onDestroyView nulls the five view fields, so the fragment keeps
        // no references to views that are being discarded.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

}
