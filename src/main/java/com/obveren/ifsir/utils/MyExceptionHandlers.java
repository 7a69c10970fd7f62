package com.obveren.ifsir.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.tumblr.remember.Remember;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyExceptionHandlers implements Thread.UncaughtExceptionHandler {
    private Context mContext;

    private static final String LOG_FILE_DIR = "log";

    private static final String FILE_NAME = ".log";

    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;

    public boolean openUpload = true;

    private MyExceptionHandlers(Context context) {
        this.mDefaultCrashHandler = Thread.
                getDefaultUncaughtExceptionHandler();

        Thread.
                setDefaultUncaughtExceptionHandler(this);

        this.mContext = context.getApplicationContext();
    }

    private static MyExceptionHandlers instance;

    public static synchronized MyExceptionHandlers create(Context context) {
        if (instance == null) {
            instance = new MyExceptionHandlers(context);
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            saveToSDCard(ex);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                Toast.makeText(mContext,"很抱歉，程序出错，即将退出:\r\n" + ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mDefaultCrashHandler != null) {
                mDefaultCrashHandler.uncaughtException(thread, ex);
            } else {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 保存错误信息到本地存储
     *
     * @param ex
     * @throws Exception
     */
    private void saveToSDCard(Throwable ex)
            throws Exception {
        StringBuffer sb = new StringBuffer();
        sb.append(getDataTime("yyyy-MM-dd-HH-mm-ss") + "\n");
        sb.append(Remember.getString("token_value","") + "\n");
        savePhoneInfo(sb);
        sb.append(ex.getMessage());
        for (StackTraceElement stackTraceElement : ex.getStackTrace()) {
            String eleString = stackTraceElement.toString() + "\n";
            sb.append(eleString);
        }

        Remember.putString("crashlog",sb.toString());

    }

    private void savePhoneInfo(StringBuffer sb) throws PackageManager.NameNotFoundException {
        PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),
                PackageManager.GET_ACTIVITIES);
        sb.append("设备名称: " + Build.MODEL);
        sb.append("\n");
        sb.append("版本名称：" + pi.versionName + ",版本号：" + pi.versionCode);
        sb.append("\n");
    }

    private String getDataTime(String mDatePattern) {
        return new SimpleDateFormat(mDatePattern).format(new Date());
    }
}
