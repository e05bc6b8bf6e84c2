/*
 * Downloads the file at the intent's url extra into dir/filename through OkHttpUtils'
 * FileCallBack, then opens the system package installer on the saved file. The callbacks run after
 * onStartCommand has returned, so the stopSelf(startId) in onError and in onResponse is what ends
 * the service; a failure only shows a toast.
 */
package com.velterio.lhygkq.app;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * Downloads the new version's package named by the extras url, dir and filename (MainActivity,
 * SplashActivity), hands it to the system installer and stops.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // With no intent there are no extras to download from, so this start is stopped at once.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String url = intent.getStringExtra("url");
        String dir = intent.getStringExtra("dir");
        String filename = intent.getStringExtra("filename");
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(dir, filename) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(DownloadService.this, "下载失败", Toast.LENGTH_SHORT).show();
                // stopSelf with this startId stops the service only if no later start has come in,
                // so a second download begun meanwhile keeps running.
                stopSelf(startId);
            }

            @Override
            public void onResponse(File response, int id) {
                install(response);
                stopSelf(startId);
            }
        });
        // If the process is killed mid-download, the system does not restart the service to try
        // again.
        return START_NOT_STICKY;
    }

    /**
     * Opens the package installer on the file, through the app's FileProvider from Android 7.0
     * (authority com.velterio.lhygkq.app.provider, res/xml/file_paths).
     */
    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A Service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
