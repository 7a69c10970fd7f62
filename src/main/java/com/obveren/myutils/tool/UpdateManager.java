/*
 * Offers an app update, downloads the package from a given URL on a background thread and launches
 * the system installer when the download ends. checkUpdateInfo shows the prompt, and its update
 * button calls downloadApk. downloadApk streams the response into a new timestamp-named .apk file
 * under savePath and stores it in ApkFile. At end of stream the thread posts DOWN_OVER with the
 * context to mHandler, which calls installApk on the handler's thread. installApk opens the file
 * with a package-archive intent; when Android O or later reports the install permission missing,
 * it shows a prompt whose button passes a null view to the constructor's onClickListener.
 */
package com.obveren.myutils.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.obveren.myutils.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateManager {

    /* 下载中 */
    private final int DOWN_UPDATE = 1;
    /* 下载结束 */
    private final int DOWN_OVER = 2;
    /* 安装包保存目录 */
    private final String savePath = StorageHelper.getSDCardPath();
    /* 是否取消更新 */
    private boolean interceptFlag = false;
    private Context mContext;
    private final View.OnClickListener onClickListener;
    private final String downloadurl;

    private Thread downLoadThread;
    /**
     * Written by the download thread and read by installApk, so installApk needs a finished
     * download before it runs.
     */
    private File ApkFile;

    public UpdateManager(Context context, String downurl, View.OnClickListener onClickListener) {
        this.mContext = context;
        this.onClickListener = onClickListener;
        this.downloadurl = downurl;
    }

    /**
     * 检测软件更新
     */
    public void checkUpdateInfo() {

        showNoticeDialog();
    }

    /**
     * 显示软件更新对话框
     */
    private void showNoticeDialog() {
        // 构造对话框
        final AlertDialog mAlertDialog = new AlertDialog.Builder(mContext).create();
        // As in DiaLogUtils, the dialog is shown before setContentView installs the updata layout,
        // and the views are found in that window afterwards.
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.updata);
        Button cancel_btn = (Button) mAlertDialog.getWindow().findViewById(R.id.btn_cancel);
        TextView mTextView = (TextView) mAlertDialog.getWindow().findViewById(
                R.id.tv_upgrade_text);


        Button updata_btn = (Button) mAlertDialog.getWindow().findViewById(R.id.btn_update);
        cancel_btn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Cancel only closes the prompt; no download starts.
                mAlertDialog.cancel();
                mAlertDialog.dismiss();
            }
        });

        updata_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mAlertDialog.dismiss();
                // Passes no progress listener, so this path gets no loading callbacks.
                downloadApk(mContext, null);
            }
        });

        mAlertDialog.setCancelable(true);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }

    /**
     * 下载apk
     */
    public void downloadApk(final Context context, final OnUpdateManager onUpdateManager) {

        // Each call starts a new thread, replacing downLoadThread and, once the connection opens,
        // ApkFile.
        downLoadThread = new Thread(new Runnable() {
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL(downloadurl);

                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    is = conn.getInputStream();
                    String name = System.currentTimeMillis() + ".apk";
                    ApkFile = new File(savePath + File.separator + name);
                    fos = new FileOutputStream(ApkFile);
                    byte[] buf = new byte[1024];
                    // getContentLength is -1 when the server sends no length, and loading receives
                    // that value unchanged.
                    int length = conn.getContentLength();
                    int readNum = 0;
                    int debsizeAll = 0;
                    do {
                        // loading runs on the download thread once per read, including the final
                        // read that returns -1; max keeps that -1 out of the total. For 2,500
                        // bytes the reads are 1024, 1024, 452 and -1, so loading reports 1024,
                        // 2048, 2500 and 2500.
                        readNum = is.read(buf);
                        debsizeAll += Math.max(readNum, 0);
                        if (onUpdateManager != null) {
                            onUpdateManager.loading(length, debsizeAll);
                        }
                        // The stream returns -1 only at its end, so DOWN_OVER is posted just once,
                        // after every byte has been written.
                        if (readNum <= 0) {
                            // 下载完成通知安装
                            Message msg = new Message();
                            msg.obj = context;
                            msg.what = DOWN_OVER;
                            mHandler.sendMessage(msg);
                            break;
                        }
                        fos.write(buf, 0, readNum);
                    } while (!interceptFlag);// 点击取消就停止下载.
                    fos.close();
                    is.close();
                } catch (MalformedURLException e) {
                    // Failures are only printed, so no DOWN_OVER is sent and no install starts.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block closes streams that an exception left open; closeQuietly
                    // skips the ones that were never opened.
                    closeQuietly(fos);
                    closeQuietly(is);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        downLoadThread.start();
    }

    private static void closeQuietly(Closeable c) {
        // Null is ignored and a close failure is printed, not thrown, so cleanup never masks the
        // first error.
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装APK文件
     */
    public void installApk(Context context) {
        // context is used for the permission check and the FileProvider URI, while mContext starts
        // the installer activity.
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // When this returns false, no install is attempted; the user gets the settings prompt
            // from showDia instead.
            boolean canRequestPackageInstalls = context.getPackageManager().canRequestPackageInstalls();
            if (canRequestPackageInstalls) {
                // 安装apk代码
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority must match a FileProvider declared in the manifest whose paths
                    // cover savePath; otherwise getUriForFile throws IllegalArgumentException.
                    uri = FileProvider.getUriForFile(context, "com.obveren.ifsir.FileProvider", ApkFile);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);// Android 7.0 起通过 FileProvider 提供 Uri 并授予读写权限
                } else {
                    uri = Uri.fromFile(ApkFile);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // The package-archive MIME type routes the VIEW intent to the system installer.
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            } else {
                showDia(context);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.obveren.ifsir.FileProvider", ApkFile);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);// Android 7.0 起通过 FileProvider 提供 Uri 并授予读写权限
            } else {
                uri = Uri.fromFile(ApkFile);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        }

    }

    private void showDia(Context context) {
        DiaLogUtils.showDialog(context, "温馨提示",
                "请前往设置中开启安装应用所需权限",
                "前往", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        if (onClickListener != null) {
                            // The listener receives a null View, so it must not rely on its
                            // argument.
                            onClickListener.onClick(null);
                        }
                    }

                    @Override
                    public void dismiss() {

                    }
                });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * UpdateManager must be built on a thread with a looper; installApk then runs on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:

                    break;
                case DOWN_OVER:

                    // msg.obj is the context the download thread put into the message.
                    installApk((Context) msg.obj);

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Receives the total length, or -1 if unknown, and the bytes read so far, on the download
     * thread.
     */
    public interface OnUpdateManager {
        void loading(int length, int debsizeAll);
    }
}
