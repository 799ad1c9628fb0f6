/*
 * Checks for an app update and offers it through a builder that is configured by chained setters
 * and then run with update(). update() compares the server version with the installed one and
 * shows an AlertDialog only when hasNewVersion is true. The "立即更新" button calls startDownload.
 * That either opens apkPath in a browser or queues it with DownloadManager and saves the download
 * id under KEY_DOWNLOAD_ID. The install step is left to UpdateAppReceiver2, which acts only if it
 * was registered with setBr.
 */
package com.pelvivel.appcommon.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * 版本更新：按 checkBy 比较服务器版本与已装版本，服务器较新时弹出更新说明；
 * 选“立即更新”后按 downloadBy 下载：由系统下载管理器下到 downloadPath（下完由 UpdateAppReceiver2 拉起安装），
 * 或交给浏览器打开 apkPath。强制更新时不能取消。
 */
public class UpdateAppUtils2 {

    /**
     * These values are compared only with == against checkBy and downloadBy. Any other value falls
     * through to the version-code check or to the app download.
     */
    public static final int CHECK_BY_VERSION_NAME = 1001;
    public static final int CHECK_BY_VERSION_CODE = 1002;
    public static final int DOWNLOAD_BY_APP = 1003;
    public static final int DOWNLOAD_BY_BROWSER = 1004;
    /** SP 里记下的当前下载任务 id，UpdateAppReceiver2 凭它认出下载完成的是更新包 */
    static final String KEY_DOWNLOAD_ID = "update_app_download_id";

    private final Activity activity;
    /**
     * The default of 0 is never greater than an installed version code of 1 or more, so with code
     * checking and no serverVersionCode set, no dialog appears.
     */
    private int serverVersionCode;
    private String serverVersionName = "";
    private String downloadPath;
    private boolean showProgress;
    private boolean isForce;
    private String apkPath;
    private int downloadBy = DOWNLOAD_BY_APP;
    private int checkBy = CHECK_BY_VERSION_CODE;
    private String updateInfoTitle = "发现新版本";
    private String updateInfo = "";
    /**
     * The dialog is kept only so that getPopViewisShow can report whether it is on screen.
     */
    private AlertDialog dialog;

    private UpdateAppUtils2(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils2 from(Activity activity) {
        // Each call returns a new instance, so no settings carry over between update checks.
        return new UpdateAppUtils2(activity);
    }

    public UpdateAppUtils2 serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils2 serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    /**
     * 下载文件在应用外部下载目录下的相对路径
     */
    public UpdateAppUtils2 downloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /**
     * 下载时在通知栏显示进度
     */
    public UpdateAppUtils2 showProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public UpdateAppUtils2 isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    public UpdateAppUtils2 apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils2 downloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
        return this;
    }

    public UpdateAppUtils2 checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    public UpdateAppUtils2 updateInfoTitle(String updateInfoTitle) {
        this.updateInfoTitle = updateInfoTitle;
        return this;
    }

    public UpdateAppUtils2 updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    /**
     * 更新说明弹窗是否正显示
     */
    public boolean getPopViewisShow() {
        return dialog != null && dialog.isShowing();
    }

    public UpdateAppUtils2 update() {
        if (hasNewVersion()) {
            showDialog();
        }
        return this;
    }

    private boolean hasNewVersion() {
        if (checkBy == CHECK_BY_VERSION_NAME) {
            // Any difference counts as new, including an older name. For example, server "1.2"
            // against installed "1.3" still shows the dialog.
            return serverVersionName != null && !serverVersionName.equals(AppUtils.getAppVersionName());
        }
        // Example: server code 12 against installed 11 is true, and 11 against 11 is false.
        return serverVersionCode > AppUtils.getAppVersionCode();
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(updateInfoTitle)
                .setMessage(updateInfo)
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", (d, which) -> startDownload());
        if (!isForce) {
            builder.setNegativeButton("暂不更新", (d, which) -> d.dismiss());
        }
        // builder.show() creates and shows the dialog and returns it, which is why the field is
        // set here.
        dialog = builder.show();
    }

    private void startDownload() {
        if (downloadBy == DOWNLOAD_BY_BROWSER) {
            // The browser path returns before any id is saved, so UpdateAppReceiver2 ignores
            // whatever the browser downloads.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkPath)));
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkPath));
        request.setTitle(AppUtils.getAppName() + " " + serverVersionName);
        request.setMimeType("application/vnd.android.package-archive");
        // With showProgress set, the notification shows progress and stays after completion.
        // Otherwise the notification is hidden.
        request.setNotificationVisibility(showProgress
                ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_HIDDEN);
        // The file goes under the app's external Downloads directory, at the relative path
        // downloadPath.
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, downloadPath);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(request);
        // Each new download overwrites the saved id, so only the most recent download triggers the
        // install.
        SPUtils.getInstance().put(KEY_DOWNLOAD_ID, id);
    }
}
