/*
 * Shows the sign-in screen: it refills the account and password when the remember box was left on,
 * checks that both fields are filled, and posts them with the device's Android ID to the login
 * address. On a success reply it copies the profile fields of the returned data object and the
 * first Set-Cookie value into SPUtil preferences. It then saves the credentials if remembering is
 * on, and opens MainActivity before finishing itself. A failure reply shows the server's message,
 * and a transport error shows a fixed network message. ButterKnife.bind must run before initView,
 * since initView reads the bound views.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.et_card)
    EditText mEtCard;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    /**
     * Remember checkbox whose state is mirrored to the IsChecked preference, which decides whether
     * initView refills the two fields.
     */
    @Bind(R.id.cb_rememeber)
    CheckBox mRememberCode;
    @Bind(R.id.tv_forget)
    TextView tv_forget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ForgetActivity.class);
                startActivity(intent);
            }
        });
        // The fields are refilled only when IsChecked is true. The stored password and username
        // are written only after a successful login with the box ticked.
        if (SPUtil.getBoolean(this, "IsChecked", false)) {
            // setChecked runs before the change listener is attached below, so restoring the box
            // does not write IsChecked again.
            mRememberCode.setChecked(true);
            mEtPassword.setText(SPUtil.getString(this, "remember_password"));
            mEtCard.setText(SPUtil.getString(this, "remember_username"));
        }
        // Every toggle writes IsChecked at once, so unticking turns off the refill at the next
        // start even if no login follows. The saved password itself is not removed here.
        mRememberCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mRememberCode.isChecked()) {
                    SPUtil.setBoolean(LoginActivity.this, "IsChecked", true);
                } else {
                    SPUtil.setBoolean(LoginActivity.this, "IsChecked", false);
                }
            }
        });
    }

    /**
     * Returns false after a toast for the first empty field, checking the account before the
     * password. Whitespace-only text counts as filled, because TextUtils.isEmpty only tests for
     * null or zero length.
     */
    private boolean check() {
        if (TextUtils.isEmpty(mEtCard.getText().toString())) {
            ToastUtil.show(this, "账号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
            ToastUtil.show(this, "密码不能为空");
            return false;
        }
        return true;
    }

    @OnClick(R.id.iv_btn)
    void login() {
            // 设备的 Android ID，作为 imei 参数提交
            final String androidId = android.provider.Settings.System.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

            // The Android ID is stored before the field check, so it is saved even when the login
            // stops at an empty field.
            SPUtil.setString("androidId", androidId);
            Log.i("LOGIN111", androidId);
            if (!check()) {
                return;
            }
            // The progress dialog is hidden in parseNetworkResponse once the reply's success and
            // message have been read, or in onError.
            showDialog("正在登录");
            Log.i("LOGIN", ServerAddress.LOGIN+"?Referer=mobile&account="+mEtCard.getText().toString());
                // Account and password go as form parameters with a Referer header of mobile. All
                // reply handling happens in parseNetworkResponse, and onResponse is left empty.
                OkHttpUtils.post()
                        .url(ServerAddress.LOGIN)
                        .addHeader("Referer", "mobile")
                        .addParams("account", mEtCard.getText().toString())
                        .addParams("password", mEtPassword.getText().toString())
                        .addParams("imei",androidId)
                        .build()
                        .execute(new com.zhy.http.okhttp.callback.Callback() {

                            @Override
                            public Object parseNetworkResponse(Response response, int id) throws Exception {
                                // The body is read once and parsed as JSON. success and message
                                // must both be present, or getBoolean or getString throws before
                                // hideDialog runs.
                                String str = response.body().string();
                                JSONObject jsonObj = new JSONObject(str);
                                Boolean flag = jsonObj.getBoolean("success");
                                final String msg = jsonObj.getString("message");
                                hideDialog();
                                if (flag) {
                                    // data is read as a string and parsed again, so this works
                                    // whether the server sends a nested object or JSON text. Every
                                    // key read below must exist. A missing one makes getString
                                    // throw, which leaves the keys already written in place and
                                    // skips the cookie, remember and navigation steps.
                                    JSONObject data  = new JSONObject(jsonObj.getString("data"));
                                    // The appended empty strings do not change the value, as
                                    // getString never returns null.
                                    SPUtil.setString("username", mEtCard.getText().toString() + "");//账号
                                    SPUtil.setString("token",data.getString("token"));
                                    SPUtil.setString("appVersion",data.getString("appVersion"));
                                    SPUtil.setString("perName", data.getString("per_name") + "");
                                    SPUtil.setString("usercode", data.getString("per_code") + "");
                                    SPUtil.setString("userphoto", data.getString("per_photo") + "");
                                    SPUtil.setString("usermail", data.getString("per_mail") + "");
                                    SPUtil.setString("userdepmail", data.getString("per_dep_value") + "");
                                    SPUtil.setString("userphone", data.getString("per_phone") + "");
                                    SPUtil.setString("realUserId", data.getString("id") + "");
                                    // The same id is stored under both realUserId and userId.
                                    SPUtil.setString("userId", data.getString("id") + "");
                                    SPUtil.setString("usersex", data.getString("per_sex_value") + "");
                                    SPUtil.setString("userdep", data.getString("per_dep_value1") + "");
                                    SPUtil.setString("perDepId", data.getString("per_dep_id")+"");
                                    SPUtil.setString("perDepId0", data.getString("per_dep_id0")+"");
                                    SPUtil.setString("perDepId1", data.getString("per_dep_id1")+"");
                                    SPUtil.setString("role",data.getString("role"));
                                    SPUtil.setString("sysRole",data.getString("sysRole"));
                                    SPUtil.setString("groupId",data.getString("groupId"));
                                    SPUtil.setString("kqType",data.getString("kqType"));
                                    SPUtil.setString("perRank",data.getString("perRank"));
                                    SPUtil.setString("perRankKey",data.getString("perRankKey"));
                                    SPUtil.setString("per_dep_value0",data.getString("per_dep_value0"));
                                    SPUtil.setString("per_dep_value1",data.getString("per_dep_value1"));
                                    SPUtil.setString("bcType",data.getString("bcType"));
                                    SPUtil.setString("rsyName",data.getString("rsyName"));
                                    SPUtil.setString("kqyName",data.getString("kqyName"));
                                    SPUtil.setString("fzrName",data.getString("fzrName"));
                                    SPUtil.setString("groupName",data.getString("groupName"));

                                    // For this one per_code, the stored isOpenBlue is forced to 0
                                    // whatever the server sends. Every other account keeps the
                                    // server value.
                                    if(data.getString("per_code").equals("00918631")){
                                        SPUtil.setString("isOpenBlue","0");
                                    }else{
                                        SPUtil.setString("isOpenBlue",data.getString("isOpenBlue"));
                                    }
                                    SPUtil.setString("isOpenFace",data.getString("isOpenFace"));
                                    SPUtil.setString("blueMACs",data.getString("blueMACs"));

                                    // Only the first Set-Cookie header is kept, and splitting at
                                    // the first = rebuilds the same text. For JSESSIONID=abc;
                                    // Path=/, the name is JSESSIONID and the value is abc; Path=/,
                                    // so sessionid is stored as JSESSIONID=abc; Path=/ with its
                                    // attributes. A header with no = makes indexOf return -1 and
                                    // substring throw.
                                    List<String> cookies = response.headers().values("Set-Cookie");
                                    String session="";
                                    if(cookies.size()>0){
                                        String s = cookies.get(0);
                                        String sessionId = s.substring(0, s.indexOf("="));
                                        String sessionValue = s.substring(sessionId.length() + 1);
                                        session = sessionId + "=" + sessionValue;
                                        Log.i("cookie",sessionId+"");
                                        SPUtil.setString("sessionid", session);
                                    }
                                    Log.i("login1",ServerAddress.LOGIN+"?Referer=mobile&account="+mEtCard.getText().toString()+"&imei="+androidId);
                                    // Credentials are saved only after a successful login, with
                                    // the box ticked and a non-empty password. Otherwise any
                                    // earlier saved pair is left as it was.
                                    if (mRememberCode.isChecked() && mEtPassword.getText() != null && !mEtPassword.getText().toString().equals("")) {
                                        SPUtil.setString(LoginActivity.this, "remember_password", mEtPassword.getText().toString());
                                        SPUtil.setString(LoginActivity.this, "remember_username", mEtCard.getText().toString());
                                        // Only a remembered login may be repeated silently at the next start.
                                        SPUtil.setBoolean("countLogin", true);
                                    }
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    // finish takes the login screen off the back stack once
                                    // MainActivity has been started.
                                    finish();
                                }else{
                                    Log.i("login111",ServerAddress.LOGIN+"&Referer=mobile&account="+mEtCard.getText().toString());
                                    // parseNetworkResponse does not run on the main thread, so the
                                    // toast with the server's message is posted to the main
                                    // looper. The extra thread only makes that post.
                                    new Thread() {
                                        public void run() {
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                public void run() {
                                                    Toast.makeText(LoginActivity.this,msg, Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }.start(); }



                                return null;
                            }

                            @Override
                            public void onError(final Call call, final Exception e, int id) {
                                // onError covers transport failures. The message shown is fixed,
                                // and the exception text only goes to the log.
                                Log.i("login11",ServerAddress.LOGIN+"&Referer=mobile&account="+mEtCard.getText().toString()+"   "+e.getMessage());

                                new Thread() {
                                    public void run() {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            public void run() {
                                                Toast.makeText(LoginActivity.this,"网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }.start();
                                // hideDialog is called here directly, while the toast waits its
                                // turn on the main looper.
                                hideDialog();
                            }

                            @Override
                            public void onResponse(Object response, int id) {
                            }
                        });
    }

    @OnClick(R.id.tv_sbh)
    void onClick(View view) {
        // The id test matches the only view routed to this method.
        if (view.getId() == R.id.tv_sbh) {
            // The Android ID is read again rather than taken from preferences, so this works
            // before any login. It is passed to sbhActivity as the sbbz extra.
            String androidId = android.provider.Settings.System.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            Intent intent = new Intent(LoginActivity.this, sbhActivity.class);
            intent.putExtra("sbbz", androidId);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout id for this screen. It must contain every id bound by the view binder, or binding
        // fails.
        return R.layout.activity_login;
    }
}
