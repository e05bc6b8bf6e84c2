/*
 * Runs the launch screen. On the first resume it asks for the runtime permissions in mPermissions.
 * On systems below Android 6.0 these need no runtime grant. Once they are in place it branches on
 * a stored countLogin flag: when set, it logs in again with the remembered account and password
 * through an OkHttp POST, stores the returned profile fields with SPUtil and opens MainActivity;
 * otherwise, or when login fails, it opens LoginActivity. Each route out of the permission check
 * ends with finish(), so pressing back from the next screen does not return here.
 */
package com.velterio.lhygkq.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.velterio.lhygkq.app.DownloadService;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.utils.FileUtil;
import com.velterio.lhygkq.app.utils.PermissionListener;
import com.velterio.lhygkq.app.utils.PermissionsUtil;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.VersionUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Asked for together in one round, but only the entries that findDeniedPermissions reports are
     * passed to the system request.
     */
    protected String[] mPermissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO",
            "android.permission.CALL_PHONE",
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };
    /**
     * Tags the runtime permission request so that onRequestPermissionsResult acts only on replies
     * to it; any other request code is ignored there.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Set on the first onResume so that the permission check starts once per activity instance.
     * The system permission dialog pauses and resumes this activity, so without the flag each
     * return would start another check and another request; the flag is never reset.
     */
    private boolean mCheckStarted = false;

    /**
     * Only forwards to super; all of the launch flow starts from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //检查权限状态，有未获取的权限时先提示再申请
    private void checkPermissions(String... permissions) {
        // Below Android 6.0 the listed permissions are granted at install time, so the runtime
        // check is skipped and the flow goes straight to checkVersion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 获取权限列表
            final List<String> needRequestPermissonList = findDeniedPermissions(permissions);
            //list.size()>0说明权限列表中有尚未获取的权限
            if (null != needRequestPermissonList
                    && needRequestPermissonList.size() > 0) {
                // The explanation dialog is not cancelable, so its one button is the only way on
                // to the system request; the user's answer arrives in onRequestPermissionsResult
                // under PERMISSON_REQUESTCODE.
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle("权限申明")
                        .setMessage("应用程序需要获取以下权限，拒绝后将无法使用软件考勤等功能")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 申请权限
                                ActivityCompat.requestPermissions(SplashActivity.this,
                                        //将list转为数组，毕竟Activity.requestPermissions()的参数要求是数组类型的
                                        needRequestPermissonList.toArray(
                                                new String[needRequestPermissonList.size()]),
                                        PERMISSON_REQUESTCODE);
                            }
                        })
                        .create()
                        .show();
            } else {
                // Nothing is missing, so the flow continues exactly as it does after a full grant.
                checkVersion();
            }
        } else {
            checkVersion();
        }
    }

    protected void onResume() {
        super.onResume();
        if (!mCheckStarted) {
            mCheckStarted = true;
            checkPermissions(mPermissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A refusal of even one permission, as judged by verifyPermissions, shows the blocking
        // dialog below; a full grant continues to checkVersion.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {

                // The dialog is not cancelable, so the user must pick one of its two buttons, and
                // both of them finish this activity.
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle("权限申明")
                        .setMessage("应用程序无法获取所需权限，导致软件考勤等功能无法正常使用！您可通过系统设置界面打开软件的所需权限")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SplashActivity.this.finish();
                            }
                        })
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // A package: URI naming this app makes
                                // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own details
                                // page, where the refused permissions can be switched on by hand.
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);

                                // Finishing here means that the next launch, after settings are
                                // changed, runs the whole check again in a new instance.
                                SplashActivity.this.finish();
                            }
                        })
                        .create()
                        .show();
            } else {
                checkVersion();
            }
        }
    }

    /**
     * Builds the subset of permissions still to ask for. An entry is added when it is not granted,
     * or when shouldShowRequestPermissionRationale is true, which the platform reports for a
     * permission the user has refused before. For example, with only CAMERA refused the result is
     * [CAMERA]; an empty result means nothing needs asking.
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<String>();
        for (String perm : permissions) { // 未授权的放进去
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * Routes by the stored countLogin flag, which login sets to true after a successful sign-in.
     * True starts an automatic login with the remembered credentials; false opens LoginActivity
     * and closes this screen.
     */
    private void checkVersion() {
        if (SPUtil.getBoolean("countLogin")) { //判断账号密码是之前填写并同意登陆
            login(); //每次开启app均重新登录一次以获取新cookie，登录成功后进入主页，失败则进入登录页
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }

    /**
     * Compares the installed version name with verCode through VersionUtil.compareVersion. Only a
     * result of -1 (installed version lower) shows the non-cancelable update dialog, whose button
     * leads to requestPermission. Any other result opens LoginActivity 1000 ms later.
     */
    private void downloadApk(String verCode, final String verUrl, String content) {
        //升级框检查
        int result = VersionUtil.compareVersion(String.valueOf(VersionUtil.getVersionName(SplashActivity.this)), verCode);
        Log.i("ver", VersionUtil.getVersionName(SplashActivity.this) + " " + verCode);
        if (result == -1) {     //-1 版本号较低   0 相等 1  版本号较高
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setTitle("版本更新");
            builder.setCancelable(false);
            builder.setMessage(content + "");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPermission(verUrl);
                }
            });
            builder.create().show();
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }, 1000);
        }
    }

    /**
     * @return 只要有一个权限禁止，返回False，否者返回true.
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Scans grantResults in order and returns false at the first entry that is not granted. An
        // empty array, which the platform delivers when a request is interrupted, has no entry to
        // fail and so returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //下载文件 对sd卡读写权限请求
    private void requestPermission(String verUrl) {
        // Asks through PermissionsUtil for WRITE_EXTERNAL_STORAGE, showing the hint text first. On
        // a grant, an ACTION_VIEW intent hands a fixed web page to whatever app handles it. On a
        // refusal, a toast appears and this app's settings page opens so the permission can be
        // granted there.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                //用浏览器打开下载页面
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://www.pgyer.com/yejinyun");
                intent.setData(content_url);
                startActivity(intent);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                Toast.makeText(SplashActivity.this, "您拒绝了授权", Toast.LENGTH_LONG).show();
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsUtil.TipInfo("提示", "需要磁盘写权限， 将安装包下载到本地安装"));
    }

    /**
     * Takes the file name from the URL and a target directory under the app's file cache via
     * FileUtil, then starts DownloadService with them as string extras under the keys url, dir and
     * filename. The method returns at once without waiting for the download.
     */
    void updateApp(String url) {
        String filename = FileUtil.getFilename(url);
        String filedir = FileUtil.getFileCacheDirPath(this, "/files");

        Intent updateIntent = new Intent(this, DownloadService.class);
        //给Downlaodservice传递数据
        updateIntent.putExtra("url", url);
        updateIntent.putExtra("dir", filedir);
        updateIntent.putExtra("filename", filename);
        //开启服务
        startService(updateIntent);
    }

    /**
     * Re-sends the remembered account and password, together with the device's ANDROID_ID as imei,
     * in a form POST carrying a Referer: mobile header. The reply is handled entirely in
     * parseNetworkResponse, which both stores data and navigates; onResponse stays empty because
     * that method returns null.
     */
    private void login() { //获取设备信息
        //获取设备唯一标识
        String myDeviceId = android.provider.Settings.System.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String password = SPUtil.getString(SplashActivity.this, "remember_password");//获取用户密码
        String username = SPUtil.getString(SplashActivity.this, "remember_username");//获取用户名
        Log.i("LOGIN111", myDeviceId);
        // The password is written as *** in the logged request, so only the account name reaches
        // the log.
        Log.i("LOGIN", ServerAddress.LOGIN + "?Referer=mobile&account=" + username + "&password=***");
        //以post形式向服务器传送用户名、密码、设备标识
        OkHttpUtils.post()
                .url(ServerAddress.LOGIN)
                .addHeader("Referer", "mobile")
                .addParams("account", username)
                .addParams("password", password)
                .addParams("imei", myDeviceId)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read once as a string. The JSON must carry a boolean success
                        // and a message; getBoolean and getString throw JSONException when either
                        // is absent, so no later line runs.
                        String result = response.body().string();
                        final JSONObject object = new JSONObject(result);
                        boolean success = object.getBoolean("success");//获取服务器返回数据中的状态
                        final String msg = object.getString("message");
                        if (success) {
                            // The data field arrives as a string and is parsed as its own JSON
                            // object. Each getString below throws if its key is missing. Values
                            // stored before that key stay in SPUtil, while the rest, including
                            // countLogin and the navigation, are skipped.
                            JSONObject jobjData = new JSONObject(object.getString("data"));
                            // The credentials end up under both username/password and
                            // remember_username/remember_password, which are written again further
                            // down.
                            SPUtil.setString("username", username);
                            SPUtil.setString("password", password);
                            SPUtil.setString("token", jobjData.getString("token"));
                            SPUtil.setString("appVersion", jobjData.getString("appVersion"));
                            SPUtil.setString("perName", "" + jobjData.getString("per_name"));
                            SPUtil.setString("usercode", "" + jobjData.getString("per_code"));
                            SPUtil.setString("userphoto", "" + jobjData.getString("per_photo"));
                            //个人信息保存
                            SPUtil.setString("usermail", "" + jobjData.getString("per_mail"));
                            SPUtil.setString("userdepmail", "" + jobjData.getString("per_dep_value"));
                            SPUtil.setString("userphone", "" + jobjData.getString("per_phone"));
                            // realUserId and userId both receive the same id field.
                            SPUtil.setString("realUserId", "" + jobjData.getString("id"));//用户真实ID
                            SPUtil.setString("userId", "" + jobjData.getString("id"));
                            SPUtil.setString("usersex", "" + jobjData.getString("per_sex_value"));
                            SPUtil.setString("userdep", "" + jobjData.getString("per_dep_value1"));
                            SPUtil.setString("perDepId", "" + jobjData.getString("per_dep_id"));
                            SPUtil.setString("perDepId0", "" + jobjData.getString("per_dep_id0"));
                            SPUtil.setString("perDepId1", "" + jobjData.getString("per_dep_id1"));
                            SPUtil.setString("role", jobjData.getString("role"));
                            SPUtil.setString("sysRole", jobjData.getString("sysRole"));
                            SPUtil.setString("groupId", jobjData.getString("groupId"));
                            SPUtil.setString("kqType", jobjData.getString("kqType"));
                            SPUtil.setString("perRank", jobjData.getString("perRank"));
                            SPUtil.setString("perRankKey", jobjData.getString("perRankKey"));
                            SPUtil.setString("per_dep_value0", jobjData.getString("per_dep_value0"));
                            SPUtil.setString("per_dep_value1", jobjData.getString("per_dep_value1"));
                            SPUtil.setString("bcType", jobjData.getString("bcType"));
                            //各层级姓名
                            SPUtil.setString("rsyName", jobjData.getString("rsyName"));
                            SPUtil.setString("kqyName", jobjData.getString("kqyName"));
                            SPUtil.setString("fzrName", jobjData.getString("fzrName"));
                            SPUtil.setString("groupName", jobjData.getString("groupName"));
                            // For one fixed per_code value, isOpenBlue is always stored as "0";
                            // every other account keeps the server's isOpenBlue as sent.
                            if (jobjData.getString("per_code").equals("00918631")) {
                                SPUtil.setString("isOpenBlue", "0");
                            } else {
                                SPUtil.setString("isOpenBlue", jobjData.getString("isOpenBlue"));
                            }
                            SPUtil.setString("isOpenFace", jobjData.getString("isOpenFace"));
                            SPUtil.setString("blueMACs", jobjData.getString("blueMACs"));

                            // Only the first Set-Cookie header is used. It is split at its first
                            // '=' and the two parts are joined again with '='. For a header
                            // SID=abc; Path=/, the stored sessionid is SID=abc; Path=/, attributes
                            // included.
                            List<String> cookies = response.headers().values("Set-Cookie");
                            if (cookies.size() > 0) { //获取服务器给出的 cookie
                                int index = cookies.get(0).indexOf("=");
                                String sessionid = cookies.get(0).substring(0, index) + "=" + cookies.get(0).substring(index + 1);
                                Log.i("cookie", sessionid);
                                SPUtil.setString("sessionid", sessionid);
                            }
                            Log.i("LoginScuess", ServerAddress.LOGIN + "?Referer=mobile&account=" + username + "&password=***");
                            SPUtil.setString("remember_username", username);
                            SPUtil.setString("remember_password", password);
                            // Setting countLogin to true makes checkVersion choose this automatic
                            // login on the next launch.
                            SPUtil.setBoolean("countLogin", true);
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        } else {
                            Log.i("Loginfail", ServerAddress.LOGIN + "&Referer=mobile&account=" + username + "&password=***");
                            // The server's message is posted to the main looper so the toast
                            // appears on the UI thread, whichever thread runs this callback. The
                            // login screen opens at once without waiting for the toast.
                            new Thread() {
                                @Override
                                public void run() {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        public void run() {
                                            Toast.makeText(SplashActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }.start();
                            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            finish();
                        }
                        // Returns null because all handling is done above; the value goes to
                        // onResponse, which ignores it.
                        return null;
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                    }

                    @Override
                    public void onError(Call call, final Exception e, int id) {
                        // Any error reported for the request leads to a generic network message
                        // and the login screen. The remembered credentials and countLogin are left
                        // unchanged, so the next launch tries the automatic login again.
                        Log.i("Loginfail", ServerAddress.LOGIN + "&Referer=mobile&account=" + username + "&password=***" + "   " + e.getMessage());
                        new Thread() {
                            @Override
                            public void run() {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    public void run() {
                                        Toast.makeText(SplashActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }.start();
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    }
                });
    }
}
