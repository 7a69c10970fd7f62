/*
 * Fragment counterpart that launches the system camera, gallery and crop screens through
 * PhotoManager and handles their results by PhotoType code. The camera writes to the file named by
 * tempName. A crop writes back to that same file, and the returned URI is stored in mUritempFile
 * so the REQUEST_CUTTING result can read it through the handler. Uncropped picks are decoded at
 * once and go through setImg2View to getImgByte. The manager exists only after onViewCreated, so
 * picks must start after the view is created.
 */
package com.obveren.ifsir.manager.syatemphoto;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.PictureCompressionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public abstract class PhotoFragment extends CustomBaseFragment {
    public Uri mUritempFile;
    public PhotoManager manager;
    /**
     * Fixed per instance, so camera output and crop output in one fragment reuse and overwrite one
     * file.
     */
    public String tempName = System.currentTimeMillis() + ".png";
    /**
     * Only what 1 is handled: the crop finished and its output is read from mUritempFile.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Intent data = (Intent) msg.obj;

                    if(mUritempFile != null){
                        manager.setPic2View(data,mUritempFile, new PhotoManager.OnBitmapShow() {
                            @Override
                            public void getPic2View(Bitmap bitmap, byte[] bytes) {
                                getImgByte(bitmap,bytes);
                            }
                        });
                    }
                    break;
            }
        }
    };

    public abstract void getImgByte(Bitmap bitmap,byte[] bytes);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The manager must exist before takePicture or selectFromAlbum is called.
        manager = new PhotoManager(this);

    }

    public void takePicture(boolean isCut){
        manager.takePicture(tempName,isCut);
    }

    public void selectFromAlbum(boolean isCut){
        manager.selectFromAlbum(isCut);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PhotoType.REQUEST_SELECT_ALBUM_CUT: //选择裁剪
                if (data == null) {
                    return;
                }
                // fileType 1 picks the album branch of startPhotoZoom; the returned output URI is
                // kept for the REQUEST_CUTTING result.
                File file = FileUtil.getFile(tempName);
                mUritempFile = manager.startPhotoZoom(data.getData(),file, 1);
                break;
            case PhotoType.REQUEST_CUTTING: //取得裁剪后的图片
                if (data != null) {
                    // The background thread only posts the Intent; decoding and the callback run
                    // on the handler's thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.obj = data;
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }).start();
                }
                break;
            case PhotoType.REQUEST_SELECT_ALBUM://相册选择
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }
                ContentResolver resolver = getContext().getContentResolver();
                Uri imageUri = data.getData();
                try {
                    // The gallery bitmap is re-encoded as JPEG, then decoded again by
                    // PictureCompressionUtils with a requested size of 500 by 500.
                    Bitmap photoBmp = MediaStore.Images.Media.getBitmap(resolver, imageUri);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    photoBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    setImg2View(PictureCompressionUtils.decodeSampledBitmapFromResource(baos.toByteArray(), 500, 500));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case PhotoType.REQUEST_TAKE_PICTURE: // 拍照
                if (resultCode == Activity.RESULT_OK) {
                    // EXTRA_OUTPUT made the camera write to the tempName file, so the image is
                    // read from disk, not from data. Exceptions are swallowed, so a failed decode
                    // gives no callback.
                    File tempFile = FileUtil.getFile(tempName);
                    String path = tempFile.getAbsolutePath();
                    try {
                        Bitmap bitmap =  PictureCompressionUtils.decodeSampledBitmapFromResource(path, 500, 500);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        setImg2View(bitmap);
                    }catch (Exception e){

                    }
                }
                break;
            case PhotoType.REQUEST_TAKE_PICTURE_CUT://拍照裁剪
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                File tmpFile = FileUtil.getFile(tempName);
                // A FileProvider content URI on Android N and later; fileType 0 selects the camera
                // branch of startPhotoZoom.
                Uri uri = manager.getUriForFile(tmpFile);
                mUritempFile = manager.startPhotoZoom(uri,tmpFile, 0);
                break;
        }
    }

    /**
     * PNG ignores the quality argument, so the bytes are lossless; runs on the caller's thread.
     */
    public void setImg2View(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        getImgByte(bitmap,baos.toByteArray());
    }
}
