/*
 * Hosts the main tabbed screen: it puts a TextTabFragment into frame_content, keeps each tab
 * fragment that fragment reports through onTabChanged, and on start asks the version address
 * whether a newer build exists. When the server's version is ahead, a non-cancelable dialog leads
 * to a storage-permission request and then to DownloadService, which is given the URL, a directory
 * and a file name. The static mInstance points at the live instance from initView until onDestroy.
 * Showing the logoff dialog sets isConflict, which stops onResume from refreshing the unread
 * label; the dialog's button sends the user to a fresh LoginActivity task.
 */
package com.velterio.lhygkq.app.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.DownloadService;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.GroupChatList;
import com.velterio.lhygkq.app.entity.response.MySelfResponse;
import com.velterio.lhygkq.app.fragment.HomeFragment;
import com.velterio.lhygkq.app.fragment.MeFragment;
import com.velterio.lhygkq.app.fragment.TextTabFragment;
import com.velterio.lhygkq.app.fragment.WorkFragment;
import com.velterio.lhygkq.app.runtimepermissions.PermissionsManager;
import com.velterio.lhygkq.app.runtimepermissions.PermissionsResultAction;
import com.velterio.lhygkq.app.utils.FileUtil;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.PermissionListener;
import com.velterio.lhygkq.app.utils.PermissionsUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.VersionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements TextTabFragment.OnTabChangedListener {
    /**
     * Set from onTabChanged when that tab reports its fragment; null until then.
     */
    private HomeFragment mHomeFragment;
    private WorkFragment mWorkFragment;
    private MeFragment mMeFragment;
    /**
     * Extra names of a scan result. onActivityResult reads the same names as literals.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Live instance reachable from other classes. It is set in initView and cleared in onDestroy
     * only if it still points at this activity.
     */
    public static MainActivity mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        chVersion();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the task to the background instead of finishing this activity, so the
            // tabs stay as they were. With false, moveTaskToBack only acts when this activity is
            // the root of its task.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化相关
     */
    private void initView() {
        mInstance = this;
        mUsername = SPUtil.getString("username");
        // The tab fragment is created with no arguments and replaces whatever is in frame_content.
        // It reports each selected tab back through onTabChanged.
        mTextTabFragment = TextTabFragment.newInstance(null);
        mTextTabFragment.setOnTabChangedListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content, mTextTabFragment)
                .commit();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void onTabChanged(int tabChanged, Fragment fragment) {
        // Each known tab keeps its fragment in its own field. index is 1 in all three cases, so
        // currentTabIndex becomes 1 for tabs 0, 1 and 2, and any other value keeps the previous
        // index.
        mTabChanged = tabChanged;
        switch (mTabChanged) {
            case 0:
                mHomeFragment = (HomeFragment) fragment;

                index = 1;
                break;
            case 1:
                mWorkFragment = (WorkFragment) fragment;

                index = 1;

                // Only the work tab refreshes the unread label when it is selected.
                updateUnreadLabel();

                break;
            case 2:
                mMeFragment = (MeFragment) fragment;

                index = 1;

                break;
        }
        currentTabIndex = index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE_SCAN) {
            // A cancelled scan or null data leaves the stored result as it was. Otherwise the
            // codedContent text is stored under result.
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    String content = data.getStringExtra("codedContent");
                    SPUtil.setString("result", content);
                    Bitmap bitmap = data.getParcelableExtra("codedBitmap");

                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without a message extra reads as 0 and calls setFragment on the tab fragment.
        // That fragment was set in onCreate, so it exists for any later intent.
        message = intent.getIntExtra("message", 0);
        if (message == 0) {
            mTextTabFragment.setFragment();
        }
        showExceptionDialogFromIntent(intent);
        int from = intent.getIntExtra("key_home_action", 6);
        switch (from) {
            default:
                break;
        }
    }


    @TargetApi(23)
    private void requestPermissions() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    /**
     * 注销广播接受者
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only when it still refers to this instance, so destroying an
        // old instance does not wipe a newer one.
        if (mInstance == this) {
            mInstance = null;
        }
        EventBus.getDefault().unregister(this);
        if (exceptionBuilder != null) {
            exceptionBuilder.create().dismiss();
            exceptionBuilder = null;
            isExceptionDialogShow = false;
        }
        // Each receiver is unregistered only if it was set.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
        if (internalDebugReceiver != null) {
            unregisterReceiver(internalDebugReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the logoff dialog has set isConflict, the label is no longer refreshed on resume.
        if (!isConflict && !isCurrentAccountRemoved) {
            updateUnreadLabel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isConflict", isConflict);
        super.onSaveInstanceState(outState);
    }

    public void updateUnreadLabel() {

    }

    /**
     * Builds, or reuses, one non-cancelable dialog whose only button finishes this activity and
     * opens LoginActivity with NEW_TASK and CLEAR_TASK, so the back stack is replaced by a fresh
     * login screen. Nothing is shown when the activity is already finishing, since a dialog needs
     * a live window.
     */
    private void showExceptionDialog(String exceptionType) {
        isExceptionDialogShow = true;
        String st = getResources().getString(R
                .string.Logoff_notification);
        if (!MainActivity.this.isFinishing()) {
            try {
                if (exceptionBuilder == null) exceptionBuilder = new AlertDialog.Builder(MainActivity.this);
                exceptionBuilder.setTitle(st);
                exceptionBuilder.setMessage(getExceptionMessageId(exceptionType));
                exceptionBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        exceptionBuilder = null;
                        isExceptionDialogShow = false;
                        finish();
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
                exceptionBuilder.setCancelable(false);
                exceptionBuilder.create().show();
                // isConflict is set only after show returns, so a failure while building the
                // dialog leaves it false.
                isConflict = true;
            } catch (Exception e) {
            }
        }

    }

    private int getExceptionMessageId(String exceptionType) {

        // Every exception type maps to the same Network_error text.
        return R.string.Network_error;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards every permission result to PermissionsManager without calling super.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    private static final int ACTION_REQUEST_USER_INFO = 1002;
    private static final int ACTION_SHOW_MESSAGE = 1002;
    private static final int ACTION_SUCCESS_MSG = 1003;
    private static final int ACTION_FAIL_MSG = 1004;
    private static final int MSG_SET_ALIAS = 1001;

    private int message;
    /**
     * Created while the activity is built on the main thread, so its messages run there.
     * ACTION_FAIL_MSG expects a String in obj, since obj is cast before being shown in a toast.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Bundle bundle = msg.getData();
                    String tags = bundle.getString("tags");
                    if (tags != null) {
                        TextUtils.split(tags, ",");
                    }
                    break;
                case ACTION_FAIL_MSG:
                    Toast.makeText(getApplicationContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;

                default:

                    break;
            }
        }
    };
    /**
     * Set when the logoff dialog is shown and saved in onSaveInstanceState. While it is true,
     * onResume skips updateUnreadLabel.
     */
    public boolean isConflict = false;
    private boolean isCurrentAccountRemoved = false;
    List<GroupChatList> grouplist = new ArrayList<GroupChatList>();

    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver internalDebugReceiver;
    private boolean isExceptionDialogShow = false;
    /**
     * Lets showExceptionDialog reuse one builder. It is cleared when the dialog's button is
     * pressed or in onDestroy.
     */
    private AlertDialog.Builder exceptionBuilder;

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void showExceptionDialogFromIntent(Intent intent) {
    }

    /**
     * 版本更新
     */

    private void chVersion() {

        // The version check posts no parameters. Only a success flag with a non-empty code leads
        // to downloadApk; a failed flag, an error or an empty code ends the check without further
        // action.
        HttpUtil.post(MainActivity.this, ServerAddress.VERSION, null,
                new ResultCallback<MySelfResponse>() {
                    @Override
                    public void onDataReceived(MySelfResponse mObjRoot) {
                        if (mObjRoot.isFlag() == true) {
                            // A null or empty code ends the check.
                            if (TextUtils.isEmpty(mObjRoot.getData().getCode()) || mObjRoot.getData().getCode() == null) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, 1000);
                            } else {
                                String version = mObjRoot.getData().getCode();
                                String url = mObjRoot.getData().getUrl();
                                String content = mObjRoot.getData().getContent();
                                downloadApk(version, url, content);
                            }
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onError(Exception pError) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 1000);
                    }
                });
    }

    private void downloadApk(String version, final String url, String content) {
        // 本地版本低于服务器版本时提示更新
        int result = VersionUtil.compareVersion(String.valueOf(VersionUtil.getVersionName(MainActivity.this)), version);
        Log.i("ver", VersionUtil.getVersionName(MainActivity.this) + " " + version);
        if (result == -1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("版本更新");
            // The dialog cannot be dismissed with Back or an outside tap, and its only button goes
            // on to the permission request. A null content shows as the text null.
            builder.setCancelable(false);
            builder.setMessage(content + "");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    requestPermission(url);

                }
            });
            builder.create().show();

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1000);
        }

    }

    private void requestPermission(final String mUrl) {
        // Asks for write access to external storage with a tip dialog. On grant the download
        // starts. On denial a toast is shown and the app's system settings page opens, built from
        // package: plus this package name, so the user can grant access there.
        PermissionsUtil.requestPermission(MainActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        updateApp(mUrl);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toast.makeText(MainActivity.this, "您拒绝了授权", Toast.LENGTH_LONG).show();

                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);

                    }
                },
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,},
                new PermissionsUtil.TipInfo("提示",
                        "需要磁盘写权限， 将安装包下载到本地安装"));
    }

    void updateApp(String url) {
        // The file name is taken from the URL, and the directory comes from
        // FileUtil.getFileCacheDirPath with /files. Both go to DownloadService with the URL, as
        // the url, dir and filename extras.
        String filename = FileUtil.getFilename(url);
        String saveDir = FileUtil.getFileCacheDirPath(this, "/files");

        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("dir", saveDir);
        intent.putExtra("filename", filename);
        startService(intent);
    }
    private TextTabFragment.OnTabChangedListener mOnTabChangedListener;
    private View view;
    private TextTabFragment mTextTabFragment;
    /**
     * Set from index at the end of onTabChanged, so it is 1 once any known tab has been chosen.
     */
    private int currentTabIndex;
    private int index;
    private String mId;
    private String name;
    private String username;
    private String phone;
    private String str;
    private String mUsername;
    private IntentFilter filter;
    private View mCircleView;
    private LocalBroadcastManager mBroadcastManager;
    /**
     * 当前选中的标签位置
     */
    public int mTabChanged;
}
