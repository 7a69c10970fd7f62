/*
 * Builds and launches system intents for camera capture, gallery pick and cropping, and turns
 * their output into a Bitmap plus PNG bytes. It serves either an Activity or a Fragment: each
 * constructor sets only one of the two fields, and every launch tests context for null to pick the
 * host. Results come back to the host's onActivityResult under PhotoType codes. The host then
 * calls startPhotoZoom for a crop and setPic2View to read the cropped file. getUriForFile and
 * saveAvatar2File are shared helpers for the other methods.
 */
package com.obveren.ifsir.manager.syatemphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.obveren.myutils.tool.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PhotoManager{
    /**
     * Null when the Fragment constructor was used; each method uses the fragment instead.
     */
    private Activity context;
    private Fragment fragment;

    public PhotoManager(Activity context) {
        this.context = context;
    }

    public PhotoManager(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The camera saves the full image to the tempName file instead of returning it. isCut only
     * changes the request code, so the host knows whether to crop next.
     */
    public void takePicture(String tempName,boolean isCut) {
        File file =  FileUtil.getFile(tempName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //通过FileProvider创建一个content类型的Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later a file: URI cannot be handed to another app, so a FileProvider
            // content URI is used.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(file));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        if(context == null){
            if(isCut){
                fragment.startActivityForResult(intent, PhotoType.REQUEST_TAKE_PICTURE_CUT);
            }else {
                fragment.startActivityForResult(intent, PhotoType.REQUEST_TAKE_PICTURE);
            }
        }else {
            if(isCut){
                context.startActivityForResult(intent, PhotoType.REQUEST_TAKE_PICTURE_CUT);
            }else {
                context.startActivityForResult(intent, PhotoType.REQUEST_TAKE_PICTURE);
            }
        }
    }

    public Uri getUriForFile(File file){
        if (file == null) {
            // A null file fails early with an explicit NullPointerException.
            throw new NullPointerException();
        }
        Uri uri;
        String name = context == null ? fragment.getContext().getPackageName() : context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".FileProvider", for example
            // "a.b.FileProvider" for package "a.b", and must match the provider declared for the
            // app.
            uri = FileProvider.getUriForFile(context == null ? fragment.getContext().getApplicationContext() : context.getApplicationContext(),
                    name + ".FileProvider",
                    file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Returns the file: URI that the crop screen is told to write to, or null without launching
     * anything when uri is null. fileType 0 is a camera crop and 1 an album crop. Read and write
     * grant flags and the noFaceDetection extra are added only on N and later for type 0, and only
     * from N up to but not including P for type 1.
     */
    public Uri startPhotoZoom(Uri uri,File newFile,int fileType) { //type 0 拍照裁剪 1 相册裁剪
        if (uri == null) {
            return null;
        }
        Uri newUri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        if(fileType == 0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newUri = Uri.fromFile(newFile);
                intent.setDataAndType(uri, "image/*");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, newUri);
                intent.putExtra("noFaceDetection", false);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }else {
                newUri = Uri.fromFile(newFile);
                intent.setDataAndType(uri, "image/*");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, newUri);
            }
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {

                newUri = Uri.fromFile(newFile);
                intent.setDataAndType(uri, "image/*");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, newUri);
                intent.putExtra("noFaceDetection", false);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }else {
                newUri = Uri.fromFile(newFile);
                intent.setDataAndType(uri, "image/*");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, newUri);
            }
        }
        // Square 1:1 crop scaled to 200 by 200 JPEG; return-data false means the result is read
        // from the output file, not from the result Intent.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        if(context == null) {
            fragment.startActivityForResult(intent, PhotoType.REQUEST_CUTTING);
        }else {
            context.startActivityForResult(intent, PhotoType.REQUEST_CUTTING);
        }
        return newUri;
    }

    public void selectFromAlbum(boolean isCut) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if(isCut){
            intent.putExtra("return-data", true);
            if(context == null) {
                fragment.startActivityForResult(intent, PhotoType.REQUEST_SELECT_ALBUM_CUT);
            }else {
                context.startActivityForResult(intent, PhotoType.REQUEST_SELECT_ALBUM_CUT);
            }
        }else{
            if(context == null) {
                fragment.startActivityForResult(intent, PhotoType.REQUEST_SELECT_ALBUM);
            }else {
                context.startActivityForResult(intent, PhotoType.REQUEST_SELECT_ALBUM);
            }
        }
    }

    /**
     * The result Intent is only checked for null; the image is read from mUritempFile through the
     * content resolver. On IOException the error is printed and show is not called.
     */
    public void setPic2View(Intent result,Uri mUritempFile,OnBitmapShow show) {
        if (result == null) {
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = (context == null ? fragment.getContext().getContentResolver() : context.getContentResolver()).openInputStream(mUritempFile)) {
            bitmap = BitmapFactory.decodeStream(in);
            byte[] bytes =  saveAvatar2File(bitmap);
            show.getPic2View(bitmap,bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setPic2View(String path,OnBitmapShow show) {
        // decodeFile returns null for a missing or unreadable file, and show is then still called
        // with null bitmap and null bytes.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        byte[] bytes =  saveAvatar2File(bitmap);
        show.getPic2View(bitmap,bytes);
    }

    /**
     * Encodes as lossless PNG into memory. A null bitmap raises NullPointerException inside
     * compress, which is caught and returns null, as does an IOException.
     */
    public byte[] saveAvatar2File(Bitmap bitmap) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                baos.flush();
                baos.close();
            } catch (NullPointerException e) {
                return null;
            }
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Receives the decoded bitmap together with its PNG bytes, either of which may be null.
     */
    public interface OnBitmapShow{
        void getPic2View(Bitmap bitmap, byte[] bytes);
    }
}
