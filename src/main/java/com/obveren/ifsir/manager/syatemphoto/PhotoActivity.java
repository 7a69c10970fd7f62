/*
 * Base activity that hands a subclass one image as both a Bitmap and PNG bytes, taken either from
 * an in-app camera screen or from a single-image picker, and optionally passed through the in-app
 * crop screen first. takePicture and selectFromAlbum record the isCut choice and launch request
 * 102 or 101. onActivityResult then either opens CropActivity under 103 or compresses the file,
 * and each of these routes posts a message to the handler. The handler turns the path or bitmap
 * into bytes through PhotoManager and calls getImgByte. The manager is created in onCreate, so
 * picks and results need onCreate to have run.
 */
package com.obveren.ifsir.manager.syatemphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lcw.library.imagepicker.ImagePicker;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.bigimg.OnImgMangerListener;
import com.obveren.ifsir.manager.glide.GlideLoader;
import com.obveren.ifsir.views.activitys.release.VideoRecordActivitys;
import com.obveren.ifsir.views.widght.cut.CropActivity;
import com.obveren.ifsir.views.widght.cut.CutBean;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class PhotoActivity extends CustomBaseActivity {
    public Uri mUritempFile;
    public PhotoManager manager;
    /**
     * Built once when the instance is created, so it stays the same for the life of the activity.
     */
    public String tempName = System.currentTimeMillis() + ".png";

    /**
     * Created without a Looper, so it runs on the thread that builds the activity. Each message's
     * what picks how obj is read: 1 is a result Intent, 2 is a compressed file path and 3 is an
     * already decoded Bitmap.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Intent data = (Intent) msg.obj;

                    // Case 1 does nothing unless a crop output URI has been stored in
                    // mUritempFile.
                    if (mUritempFile != null) {
                        manager.setPic2View(data, mUritempFile, new PhotoManager.OnBitmapShow() {
                            @Override
                            public void getPic2View(Bitmap bitmap, byte[] bytes) {
                                getImgByte(bitmap, bytes);
                            }
                        });
                    }
                    break;
                case 2:
                    String path = (String) msg.obj;
                    // If the file cannot be decoded, PhotoManager still calls back, with a null
                    // bitmap and null bytes.
                    manager.setPic2View(path, new PhotoManager.OnBitmapShow() {
                        @Override
                        public void getPic2View(Bitmap bitmap, byte[] bytes) {
                            getImgByte(bitmap, bytes);
                        }
                    });
                    break;
                case 3:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // Re-encodes the cropped bitmap as PNG; a null bitmap gives null bytes.
                    byte[] bytes = manager.saveAvatar2File(bitmap);
                    getImgByte(bitmap, bytes);
                    break;
            }
        }
    };
    /**
     * Holds the crop choice between launching a picker and its result, where it decides between
     * cropping and compressing.
     */
    private boolean isCut;

    /**
     * Subclass hook, called on the handler's thread or directly from setImg2View; bytes can be
     * null when encoding failed.
     */
    public abstract void getImgByte(Bitmap bitmap, byte[] bytes);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = new PhotoManager(this);
    }

    public void takePicture(boolean isCut) {
        this.isCut = isCut;
        // Request code 102 must match the case in onActivityResult, which reads the image path
        // from the "firstFrame" extra.
        VideoRecordActivitys.start(PhotoActivity.this, 102, true);
    }

    public void selectFromAlbum(boolean isCut) {
        this.isCut = isCut;
        // Single image, no camera tile and no videos; the choice comes back under request 101 as
        // the "selectItems" string list.
        ImagePicker.getInstance()
                .setTitle("选择图片")//设置标题
                .showCamera(false)//设置是否显示相机
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setMaxCount(1)//设置最大选择图片数目
                .setSingleType(true)//设置图片视频不能同时选择
                .setIsAvatar(true)//是否设置头像
                .setImagePaths(null)//不恢复上一次的选择
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(PhotoActivity.this, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is dropped, so a cancel yields no callback and leaves isCut as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    final ArrayList<String> list = data.getStringArrayListExtra("selectItems");
                    if (isCut) {
                        // Only the first selected path is used; the cropped result returns under
                        // 103.
                        CropActivity.startResult(this, list.get(0), 103);
                    } else {
                        // Compression runs through ImgManger; the loading dialog is shown only
                        // once it succeeds, just before the path is posted as what 2.
                        ImgManger.compress(PhotoActivity.this, list, new OnImgMangerListener() {
                            @Override
                            public void onSuccess(List<String> compressList) {
                                DialogManager.showLoading(PhotoActivity.this);
                                Message message = new Message();
                                message.obj = compressList.get(0);
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                        });
                    }
                    break;
                case 102:
                    final String path = data.getStringExtra("firstFrame");
                    // The returned frame path goes either to the crop screen or to compression,
                    // following the isCut value set by takePicture.
                    if (!isCut) {
                        ImgManger.compress(PhotoActivity.this, path, new OnImgMangerListener() {
                            @Override
                            public void onSuccess(List<String> compressList) {
                                Message message = new Message();
                                message.obj = compressList.get(0);
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                        });
                    } else {
                        CropActivity.startResult(this, path, 103);
                    }
                    break;
                case 103:
                    DialogManager.showLoading(this);
                    CutBean cutBean = (CutBean) data.getSerializableExtra("bean");
                    // The crop screen returns encoded bytes in a CutBean; decodeByteArray yields
                    // null for unreadable data, which then gives null bytes in case 3.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(cutBean.getBytes(), 0, cutBean.getBytes().length);
                    Message message = new Message();
                    message.obj = bitmap;
                    message.what = 3;
                    handler.sendMessage(message);
                    break;
            }
        }
    }

    /**
     * Synchronous path that skips the handler: PNG ignores the quality value of 100, so the bytes
     * are a lossless copy of the bitmap.
     */
    public void setImg2View(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        getImgByte(bitmap, baos.toByteArray());
    }
}
