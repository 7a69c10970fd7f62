/*
 * Uploads images and videos for an Activity and hands the resulting server URLs back through
 * OnLoadImgLitener callbacks or caller-owned StringBuffers. Images are sent one at a time through
 * the image endpoint, and a list of paths is walked by recursion, one entry per network round
 * trip. A video may be compressed first. It then gets a set of upload credentials, which are taken
 * from the Remember cache or fetched with indexSts. Its first frame is uploaded as an image and
 * saved as a cover file, and VideoUploadUtils sends the video. After that, getVideoPath polls
 * until an mp4 play URL appears. The steps share static state: the pending image call, the video
 * uploader, its progress dialog, its listener and the polling timer.
 */
package com.obveren.ifsir.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.event.VideoLoadBean;
import com.obveren.ifsir.domain.params.GetVideoPathParams;
import com.obveren.ifsir.domain.params.ImageParams;
import com.obveren.ifsir.domain.result.GetVideoPathResult;
import com.obveren.ifsir.domain.result.ImageResult;
import com.obveren.ifsir.domain.result.IndexStsrESULT;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.manager.glide.OnBitmapLoadPathSuccess;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.silicompressorr.CompressVideoUtils;
import com.obveren.ifsir.utils.voiceandvideo.VideoUploadUtils;
import com.obveren.ifsir.views.progressdialog.ProgressDialogUtils;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * Only static methods are exposed and the constructor is private, so every caller shares the same
 * pending call, uploader, dialog, listener and timer.
 */
public class LoadImgUtils {
    /**
     * This is the image upload in flight. Each public image load cancels it before starting, so at
     * most one image upload is tracked at a time.
     */
    private  static Call<ImageResult> resultCall;
    /**
     * This is the video uploader built by the most recent aliyunLoadVideo call. The token, start,
     * restart and cancel steps all act on this one instance.
     */
    private  static VideoUploadUtils loadUtils;
    private static ProgressDialogUtils progressDialogUtils;
    /**
     * This is the listener of the most recent video upload. videoLoadError reports through it
     * because startLoadVide is not given the caller's listener.
     */
    private static OnLoadImgLitener videoLoadLitener;
    private LoadImgUtils(){

    }

    public static void load(final Activity context, final List<String> pathlist, final List<String> urllist, final int position, final OnLoadImgLitener onLoadImgLitener){
        if(resultCall!=null){
            resultCall.cancel();
            resultCall=null;
        }
        // A path starting with "http" is treated as already uploaded. It is copied into urllist
        // without a network call.
        if(pathlist.get(position).startsWith("http")){
            urllist.add(pathlist.get(position));
            if(position<pathlist.size()-1){
                load(context,pathlist,urllist,position+1,onLoadImgLitener);
            }else{
                // When the last entry is an http path, the shared dialog is dismissed. Unlike the
                // upload branch, this branch does not call delete().
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogManager.dimissDialog();
                        onLoadImgLitener.onSuccess();
                    }
                });
            }
        }else{
            // The file is read on a worker thread so the caller's thread is not blocked. The
            // upload itself is started back on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File file = new File(pathlist.get(position));
                    // If the path is not a regular file, or the read throws, onError is called.
                    if (file.isFile()) {
                        try {
                            FileInputStream inputStream = new FileInputStream(file);
                            byte[] buffer = new byte[1024];
                            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            int len = 0;
                            try {
                                // The file is copied into memory in 1024-byte chunks. The whole
                                // image is sent as one byte array.
                                while ((len = inputStream.read(buffer)) != -1) {

                                    outputStream.write(buffer,0,len);
                                }
                            } finally {
                                inputStream.close();
                            }
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    load(context, pathlist, urllist, position, onLoadImgLitener, outputStream);
                                }
                            });

                            // Returning here skips the error callback below, which is reached only
                            // when the file is not a regular file or the read failed.
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onLoadImgLitener.onError("图片上传错误，请重新上传");
                        }
                    });
                }
            }).start();

        }

    }

    /**
     * This overload is the network step of the path-list chain. It sends one file's bytes and, on
     * success, resumes the public load at the next position.
     */
    private static void load(final Activity context, final List<String> pathlist, final List<String> urllist, final int position, final OnLoadImgLitener onLoadImgLitener, ByteArrayOutputStream outputStream) {
        ImageParams imageParams = new ImageParams();
        imageParams.setImage(outputStream.toByteArray());
        // The new call is stored in the shared field, so a later load can cancel it.
        resultCall = RetrofitManger.initRetrofit().create(ApiReposition.class).image(imageParams);
        resultCall.enqueue(new BaseCallBack<ImageResult>(false) {
            @Override
            public void onSuccess(ImageResult imageResult) {
                urllist.add(imageResult.getData().getImage());
                // More entries are left, so the chain continues. The next load first cancels
                // resultCall, which at this point is the call that has just finished.
                if (position < pathlist.size() - 1) {
                    load(context, pathlist, urllist, position + 1, onLoadImgLitener);
                } else {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After the final upload, files under the project folder are cleared
                            // before success is reported.
                            delete();
                            onLoadImgLitener.onSuccess();
                        }
                    });

                }
            }

            @Override
            public void onThrowable(String msg) {
                onLoadImgLitener.onError("图片上传错误，请重新上传");
            }
        });
    }

    /**
     * The call uploads one image given as bytes and puts the returned URL into urlPath. Any
     * earlier contents of urlPath are replaced rather than appended to.
     */
    public static void load(Activity activity, byte[] bytes, final StringBuffer urlPath, final OnLoadImgLitener onLoadImgLitener){
        if(resultCall!=null){
            resultCall.cancel();
            resultCall=null;
        }
        // The dialog text is set on the UI thread because callers such as startLoadVide may call
        // this from elsewhere.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogManager.setMsg("正在上传");
            }
        });
        ImageParams imageParams = new ImageParams();
        imageParams.setImage(bytes);
        resultCall = RetrofitManger.initRetrofit().create(ApiReposition.class).image(imageParams);
        resultCall.enqueue(new BaseCallBack<ImageResult>(false) {
            @Override
            public void onSuccess(ImageResult imageResult) {

                final String image = imageResult.getData().getImage();
                // The buffer is cleared first, so urlPath ends up holding only the newest image
                // URL.
                if(urlPath.length()!=0){
                    urlPath.delete(0,urlPath.length());
                }
                    urlPath.append(image);
                onLoadImgLitener.onSuccess();

            }

            @Override
            public void onThrowable(String msg) {
                onLoadImgLitener.onError("图片上传错误，请重新上传");
            }
        });
    }


    /**
     * The video URL is appended to urlPath, and the cover image URL is written into imgpath during
     * the upload.
     */
    public static void loadVideo(final Activity context, final String oldpath, final StringBuffer urlPath, final StringBuffer imgpath, final OnLoadImgLitener onLoadImgLitener){
        // If the size reported by VideoPlayerUtils is at most 10, the original file is uploaded
        // unchanged. Otherwise it is compressed first, and the compressed path is passed as path
        // while the original is kept as oldpath.
        if(VideoPlayerUtils.getFrameAtTime(context, Uri.parse(oldpath), oldpath).getSize()<=10){
            aliyunLoadVideo(context, oldpath,oldpath, urlPath, imgpath,onLoadImgLitener);
        }else{
            CompressVideoUtils.compressVideo(context, oldpath, new CompressVideoUtils.OnCompressVideoUtilsListener() {
                @Override
                public void onSuccess(String newpath) {
                    aliyunLoadVideo(context,newpath, oldpath, urlPath,imgpath, onLoadImgLitener);
                }

                @Override
                public void onErrror(String error) {
                    onLoadImgLitener.onError(error);
                }

                @Override
                public void onStart() {

                }
            });

        }

    }

    /**
     * The video listener is stored, and the uploader is wired to a progress dialog and to polling.
     * Credentials are then obtained, and their arrival is what starts the upload. path is the file
     * actually sent, and oldpath is the caller's original file.
     */
    private static void aliyunLoadVideo(final Activity context,final String path, final String oldpath, final StringBuffer urlPath,final StringBuffer imgpath,final OnLoadImgLitener onLoadImgLitener) {
        videoLoadLitener = onLoadImgLitener;
        loadUtils = new VideoUploadUtils(context, new VideoUploadUtils.onVideoUpLoadListener() {

            @Override
            public void onprepare() {
                // The same dialog object is reused across uploads and is only created the first
                // time.
                if (progressDialogUtils == null) {
                    progressDialogUtils = new ProgressDialogUtils();
                }
                progressDialogUtils.create(context, "视频上传");
            }

            @Override
            public void onSuccess(String vid,String imgpath) {
                // The paths differ only when compression produced a new file. That temporary file
                // is then deleted and the original is left in place.
                if(!path.equals(oldpath)){
                        File file = new File(path);
                        if (file.delete()) {
                            Log.e("sssssssssssssss","删除成功");
                        } else {
                            Log.e("sssssssssssssss","删除失败");
                        }
                    }
                if(progressDialogUtils!=null){
                    progressDialogUtils.dismiss();
                }
                // The upload reports only a vid. The playable URL is fetched separately, and
                // polling continues until the server gives an mp4 format.
                getVideoPath(context,vid, urlPath,onLoadImgLitener);

            }

            @Override
            public void onError(String error) {
                if(progressDialogUtils!=null){
                    progressDialogUtils.dismiss();
                }
                onLoadImgLitener.onError(error);

            }

            @Override
            public void onGetProgress(long progress, long max) {
                if(progressDialogUtils!=null){
                    // Progress is scaled to a percentage, so 250 of 1000 gives 25.
                    progressDialogUtils.setProgress((int) (progress*100/max));
                }

            }

            @Override
            public void onTokenGuoqi() {
                // When the uploader reports the token as expired, the upload is paused. Fresh
                // credentials are then requested with isReload true, which makes startLoadVide
                // call reStart instead of start.
                loadUtils.pause();
                setVideoToken(context,path, imgpath,true);

            }
        });
        // The first upload passes isReload false, so cached credentials can be used if they exist.
        setVideoToken(context, path, imgpath,false);

    }

    /**
     * Stops the current video upload, if one was ever created.
     */
    public static void cancle(){
        if(loadUtils!=null){
            loadUtils.finish();
        }

    }
    /**
     * The call loads a bitmap for the video path through GlideManager and uploads it as the cover
     * image into imgpath. It also saves the bitmap to a file and then starts or restarts the video
     * upload with that cover file.
     */
    private static void startLoadVide(final Activity context, final String path,final StringBuffer imgpath, final boolean isReload){
        GlideManager.downLoadPath(context, path, new OnBitmapLoadPathSuccess() {
            @Override
            public void onSuccess(final Bitmap bitmap) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final ByteArrayOutputStream bos=new ByteArrayOutputStream();
                        // The bitmap is encoded to PNG off the UI thread. Closing a
                        // ByteArrayOutputStream has no effect, so toByteArray still works
                        // afterwards.
                        bitmap.compress(Bitmap.CompressFormat.PNG,100,bos);
                        try {
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        finally {
                            // If the Activity is finishing, the cover upload is skipped, and the
                            // video upload is then never started.
                            if(!context.isFinishing()){
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                          load(context,bos.toByteArray(), imgpath ,new OnLoadImgLitener() {
                                            @Override
                                            public void onSuccess() {
                                        try {
                                            // The file name is the current time in milliseconds,
                                            // so repeated uploads do not overwrite each other's
                                            // cover files.
                                            File file = FileUtil.getFile(System.currentTimeMillis()+".jpg");//路径
                                            FileOutputStream fos = new FileOutputStream(file);
                                            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG,100,fos);
                                            try {
                                                fos.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            // The bitmap is recycled only after both compress
                                            // calls, because the encode for upload and the encode
                                            // to file each need it. The video upload starts only
                                            // when the file was written.
                                            if (saved){
                                                if (bitmap!=null){
                                                    bitmap.recycle();//释放资源
                                                }
                                                if(isReload){
                                                    loadUtils.reStart();
                                                }else{
                                                    loadUtils.start(path,file.getPath());
                                                }

                                            }
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        videoLoadError(context, msg);
                                        }
                                     });
                                    }

                                });
                            }
                        }

                    }
                }).start();


            }

            @Override
            public void error(Drawable errorDrawable) {
                videoLoadError(context, "视频上传错误，请重新上传");

            }
        });
    }

    /**
     * Errors from the token and cover steps are reported here on the UI thread. The progress
     * dialog is closed and the listener saved by aliyunLoadVideo is told.
     */
    private static void videoLoadError(Activity context, final String msg){
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressDialogUtils!=null){
                    progressDialogUtils.dismiss();
                }
                if(videoLoadLitener!=null){
                    videoLoadLitener.onError(msg);
                }
            }
        });
    }

    /**
     * There is one timer for all polling, so a new poll cancels any poll that is still scheduled.
     */
    private static Timer timer;
    /**
     * Polls once, 1000 ms later, for the play URL of vid. It schedules itself again while data,
     * the play list or the format is missing, or the format is not "mp4". A network failure stops
     * polling and reports the error to the caller.
     */
    private static void getVideoPath(final Activity context,final String vid,final StringBuffer httpVideoPath, final OnLoadImgLitener onLoadImgLitener){
        if(timer!=null){
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This is a one-shot task. Cancelling the timer frees its thread, and each retry
                // builds a new timer through getVideoPath.
                timer.cancel();
                final GetVideoPathParams getVideoPathParams = new GetVideoPathParams();
                getVideoPathParams.setVid(vid);
                RetrofitManger.initRetrofit().create(ApiReposition.class).getVideoPath(getVideoPathParams).enqueue(new BaseCallBack<GetVideoPathResult>() {
                    @Override
                    public void onSuccess(GetVideoPathResult getVideoPathResult) {
                        GetVideoPathResult.DataBean data = getVideoPathResult.getData();
                        if(data==null){
                            getVideoPath(context,vid,httpVideoPath,onLoadImgLitener);
                        }else{
                            GetVideoPathResult.DataBean.PlayInfoListBean videoInfoBean = data.getPlayInfoList();
                            if(videoInfoBean==null){
                                getVideoPath(context,vid,httpVideoPath,onLoadImgLitener);
                            }else{
                                List<GetVideoPathResult.DataBean.PlayInfoListBean.PlayInfoBean> playInfo = videoInfoBean.getPlayInfo();
                                if(playInfo==null||playInfo.size()==0){
                                    getVideoPath(context,vid,httpVideoPath,onLoadImgLitener);
                                }else{
                                    // Only the first play-info entry is checked for format and
                                    // URL.
                                    final GetVideoPathResult.DataBean.PlayInfoListBean.PlayInfoBean playInfoBean = playInfo.get(0);
                                    String format = playInfoBean.getFormat();
                                    if(TextUtils.isEmpty(format)){
                                        getVideoPath(context,vid,httpVideoPath,onLoadImgLitener);
                                    }else{
                                        if("mp4".equals(format)){
                                            // A missing or finishing Activity ends polling with no
                                            // callback at all.
                                            if(context==null){
                                                return;
                                            }
                                            if(context.isFinishing()){
                                                return;
                                            }
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The play URL is appended to httpVideoPath, so the
                                                    // caller should pass an empty buffer. Temporary
                                                    // files are cleared first.
                                                    delete();
                                                    httpVideoPath.append(playInfoBean.getPlayURL());
                                                    onLoadImgLitener.onSuccess();
                                                }
                                            });

                                        }else{
                                            getVideoPath(context,vid,httpVideoPath,onLoadImgLitener);
                                        }
                                    }

                                }
                            }

                        }



                    }

                    @Override
                    public void onThrowable(final String msg) {
                        // A network error ends polling. The loop is not retried, and the message
                        // is passed on.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onLoadImgLitener.onError(msg);
                            }
                        });
                    }
                });

            }
        },1000);
    }


    /**
     * Clears the project folder returned by FileUtil.projectPath: files at the top level and the
     * entries inside each subdirectory, only one level deep. Subdirectories themselves are kept.
     * Any entry that cannot be deleted now is marked for deletion when the VM exits.
     */
    private static void delete(){
        File file=new File(FileUtil.projectPath);
        for(File f:file.listFiles())//列出所有文件
        {
            if(f.isDirectory())//若是目录，则删除该目录下的文件
            {
                for(File f1:f.listFiles()){
                    if(!f1.delete()){
                        f1.deleteOnExit();
                    }

                }

            }
            else{
                if(!f.delete()){
                    f.deleteOnExit();
                }
            }//若是文件，直接删除

        }
    }

    /**
     * A first attempt reuses credentials cached under the key "VideoLoadBean" when they exist,
     * which avoids a request. A reload always requests new ones, since the cached set is the one
     * that expired.
     */
    private static void setVideoToken(Activity activity, String path, StringBuffer imgpath, boolean isReload){
        if(isReload){
            setVideoUtilsToken(activity, path, imgpath,isReload);
        }else{
            // An empty string from Remember means nothing has been cached yet.
            String cachedJson = Remember.getString("VideoLoadBean","");
            if(!TextUtils.isEmpty(cachedJson)){
                VideoLoadBean videoLoadBean = GsonUtils.init().fromJson(cachedJson, VideoLoadBean.class);
                loadUtils.setAccessKeyId(videoLoadBean.getAccessKeyId());
                loadUtils.setAccessKeySecret(videoLoadBean.getAccessKeySecret());
                loadUtils.setSecurityToken(videoLoadBean.getSecurityToken());
                loadUtils.setExpriedTime("999999");
                loadUtils.setRequestID(videoLoadBean.getRequestID());
                startLoadVide(activity, path,imgpath,isReload);

            }else{
                setVideoUtilsToken(activity, path,imgpath,isReload);
            }
        }

    }

    /**
     * This is an upload path that does not use VideoUploadUtils. It uploads the cover bitmap into
     * imgpath, then sends the whole video file through the video endpoint and appends the returned
     * video URL to urlPath.
     */
    private static void baseLoadVideo(final String path, final Activity context,  final StringBuffer imgpath,final StringBuffer urlPath, final OnLoadImgLitener onLoadImgLitener){
                GlideManager.downLoadPath(context, path, new OnBitmapLoadPathSuccess() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        final ByteArrayOutputStream bos=new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG,100,bos);

                       LoadImgUtils.load(context, bos.toByteArray(), imgpath,new OnLoadImgLitener() {
                            @Override
                            public void onSuccess() {
                                // The video file is read completely into memory by
                                // getRecorderStream, so the read is done on a new thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                       final byte[] videoStream = getRecorderStream(path);
                                        final ApiReposition apiReposition = RetrofitManger.initRetrofit().create(ApiReposition.class);
                                        ImageParams imageParams = new ImageParams();
                                        imageParams.setVideo(videoStream);
                                        apiReposition.video(imageParams).enqueue(new BaseCallBack<ImageResult>(false) {
                                            @Override
                                            public void onSuccess(final ImageResult imageResult) {

                                               // Both callbacks are dropped once the Activity is
                                               // finishing.
                                               if(!context.isFinishing()){
                                                   context.runOnUiThread(new Runnable() {
                                                       @Override
                                                       public void run() {
                                                           urlPath.append(imageResult.getData().getVideo());
                                                           onLoadImgLitener.onSuccess();
                                                       }
                                                   });

                                               }
                                            }
                                            @Override
                                            public void onThrowable(final String msg) {
                                                if(!context.isFinishing()){
                                                    context.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            onLoadImgLitener.onError(msg);
                                                        }
                                                    });

                                                }

                                            }
                                        });

                                    }
                                }).start();

                            }

                            @Override
                            public void onError(String msg) {

                            }
                        });

                    }

                    @Override
                    public void error(Drawable errorDrawable) {

                    }
                });


}
    /**
     * The call requests a fresh credential set, applies it to the current uploader and caches it
     * for later uploads. It then continues to startLoadVide.
     */
    private static void setVideoUtilsToken(final Activity context, final String path, final StringBuffer imgpath,final boolean isReload){
        RetrofitManger.initRetrofit().create(ApiReposition.class).indexSts(new Object()).enqueue(new BaseCallBack<IndexStsrESULT>(){
            @Override
            public void onSuccess(IndexStsrESULT indexStsrESULT) {
                IndexStsrESULT.DataBean.CredentialsBean credentials = indexStsrESULT.getData().getCredentials();
                loadUtils.setAccessKeyId(credentials.getAccessKeyId());
                loadUtils.setAccessKeySecret(credentials.getAccessKeySecret());
                loadUtils.setSecurityToken(credentials.getSecurityToken());
                loadUtils.setExpriedTime("999999");
                loadUtils.setRequestID(indexStsrESULT.getData().getRequestId());
                // On reload, the uploader is also told to refresh its token before the upload is
                // resumed.
                if(isReload){
                    loadUtils.refreshSTSToken();
                }
                // The secret and token are stored as JSON through Remember. The next non-reload
                // upload reads them back in setVideoToken.
                VideoLoadBean cache = new VideoLoadBean();
                cache.setAccessKeyId(credentials.getAccessKeyId());
                cache.setAccessKeySecret(credentials.getAccessKeySecret());
                cache.setSecurityToken(credentials.getSecurityToken());
                cache.setRequestID(indexStsrESULT.getData().getRequestId());
                Remember.putString("VideoLoadBean",GsonUtils.init().toJson(cache));
                startLoadVide(context,path,imgpath,isReload);
            }

            @Override
            public void onThrowable(String msg) {
                // A failure is logged and reported to the caller.
                Log.e("sssssssssssss上传视频",msg);
                videoLoadError(context, msg);
            }
        });
            }
    /**
     * 获取视频的字节流
     * @param filePath
     * @return
     */
    private static byte[] getRecorderStream(String filePath){
        // The file is read in 1024-byte chunks.
        byte[] buffer=new byte[1024];
        ByteArrayOutputStream baos=null;
        FileInputStream fis=null;
        try {//定义输入流，读取文件
            baos = new ByteArrayOutputStream();
            //将输入流读取的数据存放到ByteArrayOutputStream中
             fis = new FileInputStream(filePath);
            int len=0;
            while((len=fis.read(buffer))!=-1){
                baos.write(buffer, 0, len);
                baos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(baos!=null){//关闭输出流
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

            }
            if(fis!=null){//关闭输入流
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // If opening or reading fails, this returns the bytes read so far, which is an empty array
        // when the file could not be opened.
        return baos.toByteArray();
    }

    /**
     * The callback for every upload in this class. onError receives a message to show the user.
     */
    public interface  OnLoadImgLitener{
        void onSuccess();
        void onError(String msg);
    }
}
