/*
 * Base screen for choosing what to publish: images or a single video. On setup it clears the
 * picker's shared path store and requests permissions. The selection methods show the album
 * dialog, then launch either the image picker (request 101) or the video recorder (request 102).
 * onSelect first makes a network call only to get the time value passed to both tools, and falls
 * back to 10 when that call fails. onActivityResult puts the returned paths into `list` and hands
 * them to the subclass through onSelectResult. isSelectImage and the static
 * VideoRecordActivitys.ISSELECTPHOTO mark that images are chosen, and recycler() clears both
 * marks.
 */
package com.obveren.ifsir.views.activitys.release;

import android.content.Intent;
import android.text.TextUtils;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.manager.ConfigManager;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.result.QIniuResult;
import com.obveren.ifsir.manager.authority.AuthorityActivity;
import com.obveren.ifsir.manager.authority.AuthorityManager;
import com.obveren.ifsir.manager.glide.GlideLoader;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.MediaFile;
import com.obveren.myutils.http.RetrofitManger;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册；视频选择 基类
 */

public abstract class PhotoVideoSelectBaseActivitys extends AuthorityActivity
        implements AuthorityManager.OnAuthorityListener {
    /**
     * Paths currently chosen. A picker result (101) replaces this list. A recorder result (102)
     * either appends to it or resets it to one video path. remove() deletes from it.
     */
    private ArrayList<String> list=new ArrayList<>();
    /**
     * True once images have been chosen; while true, onSelect opens the picker with videos hidden.
     * recycler() sets it back to false.
     */
    private boolean isSelectImage = false;
    AuthorityManager manager;

    @Override
    public void initVariables() {
        // The picker keeps its paths in a shared singleton, so clearing it here stops an earlier
        // pick from carrying into this screen.
        ConfigManager.getInstance().getImagePaths().clear();

    }



    public void clear(){
        if(list!=null){
            list.clear();
        }
    }
    @Override
    public void initViews() {

        // The request starts as soon as the views exist; results come back through the listener
        // methods at the end of this class.
        manager = new AuthorityManager(this);
        manager.reqestAll(this);
    }


    public void onSelect(){

        // The response is only used for getData().getSc(), the time value given to the picker and
        // the recorder. Success and failure show the same dialog, and the failure path uses 10 in
        // its place.
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .qiniu(new Object())
                .enqueue(new BaseCallBack<QIniuResult>() {
                    @Override
                    public void onSuccess(QIniuResult data) {
                        ReleaseAlbumDialog.newInstance(new OnReleaseAlbumListener() {
                            @Override
                            public void onPhoto() {
                                // The picker returns under request code 101, with at most 9 items
                                // and setSingleType(true).
                                ImagePicker.getInstance()
                                        .setTitle("选择图片")
                                        .showCamera(false)
                                        .showImage(true)
                                        .showVideo(!isSelectImage)
                                        .setMaxCount(9)
                                        .setSingleType(true)
                                        .setIsAvatar(false)
                                        .setTime(data.getData().getSc())
                                        .setImageLoader(new GlideLoader())
                                        .start(PhotoVideoSelectBaseActivitys.this, 101);

                            }

                            @Override
                            public void onTackVideo() {
                                // The recorder returns under request code 102 with the server's
                                // time value.
                                VideoRecordActivitys.start(PhotoVideoSelectBaseActivitys.this,data.getData().getSc(), 102);
                            }
                        }).show(getSupportFragmentManager(),"发布");
                    }

                    @Override
                    public void onThrowable(String message) {
                        // Same dialog as onSuccess, with the fixed value 10 because no server
                        // value is available.
                        ReleaseAlbumDialog.newInstance(new OnReleaseAlbumListener() {
                            @Override
                            public void onPhoto() {
                                ImagePicker.getInstance()
                                        .setTitle("选择图片")
                                        .showCamera(false)
                                        .showImage(true)
                                        .showVideo(!isSelectImage)
                                        .setMaxCount(9)
                                        .setSingleType(true)
                                        .setIsAvatar(false)
                                        .setTime(10)
                                        .setImageLoader(new GlideLoader())
                                        .start(PhotoVideoSelectBaseActivitys.this, 101);

                            }

                            @Override
                            public void onTackVideo() {
                                VideoRecordActivitys.start(PhotoVideoSelectBaseActivitys.this,10, 102);
                            }
                        }).show(getSupportFragmentManager(),"发布");
                    }
                });

    }


    /**
     * Shows the dialog with setGoneContent(1). The photo choice opens an images-only picker capped
     * at num items. The other choice opens the recorder through onPaiZhao2.
     */
    public void onSelect2(int num){
        ReleaseAlbumDialog dialog = ReleaseAlbumDialog.newInstance(new OnReleaseAlbumListener() {
            @Override
            public void onPhoto() {
                onXiangCe( num);
            }

            @Override
            public void onTackVideo() {
                onPaiZhao2();
            }
        });
        dialog.setGoneContent(1);
        dialog.show(getSupportFragmentManager(),"发布");
    }

    /**
     * Images only; maxCount comes straight from onSelect2(num).
     */
    private void onXiangCe(int maxCount) {
        ImagePicker.getInstance()
                .setTitle("选择图片")
                .showCamera(false)
                .showImage(true)
                .showVideo(false)
                .setMaxCount(maxCount)
                .setTime(10)
                .setSingleType(true)
                .setImageLoader(new GlideLoader())
                .start(this, 101);
    }

    /**
     * Same dialog as onSelect2(int), but the photo choice uses onXiangCe(), which also shows
     * videos and caps the pick at 9.
     */
    public void onSelect2(){
        ReleaseAlbumDialog dialog = ReleaseAlbumDialog.newInstance(new OnReleaseAlbumListener() {
            @Override
            public void onPhoto() {
                onXiangCe();
            }

            @Override
            public void onTackVideo() {
                onPaiZhao2();
            }
        });
        dialog.setGoneContent(1);
        dialog.show(getSupportFragmentManager(),"发布");
    }

    public void onXiangCe() {
        ImagePicker.getInstance()
                .setTitle("选择图片")
                .showCamera(false)
                .showImage(true)
                .showVideo(true)
                .setMaxCount(9)
                .setTime(10)
                .setSingleType(true)
                .setImageLoader(new GlideLoader())
                .start(this, 101);
    }
    /**
     * Opens the recorder with the fixed time value 10 under request 102.
     */
    public void onPaiZhao() {
        VideoRecordActivitys.start(this,10, 102);
    }

    /**
     * Opens the recorder through its other overload, passing true and no time value; the result
     * still arrives under 102.
     */
    public void onPaiZhao2() {
        VideoRecordActivitys.start(this, 102,true);
    }

    /**
     * Clears both image marks so the next pick can include a video again. ISSELECTPHOTO is static
     * and is shared with VideoRecordActivitys.
     */
    public void recycler(){
        isSelectImage=false;
        VideoRecordActivitys.ISSELECTPHOTO=0;
    }

    /**
     * Returns early on an empty list. When removing the last item, it calls recycler() so videos
     * are allowed again. A bad position throws, but the exception is caught and dropped, so the
     * list is left unchanged.
     */
    public void remove(int position){
        try{
            if(list.size()==0){
                return;
            }
            list.remove(position);
            if(list.size()==0){
                recycler();
            }


        }catch (Exception e){

        }
    }

    /**
     * isSelect is true when images were chosen and false when the result is one video path.
     */
    public abstract void onSelectResult(List<String> images,boolean isSelect );


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a single path that MediaFile identifies as a video is reported with false, and
        // the method returns before any image marks are set. Otherwise a non-empty list is
        // reported with true. Both marks are then set even if the list is null or empty.
        if(requestCode == 101 && resultCode == RESULT_OK){
            list = data.getStringArrayListExtra("selectItems");
            if(list!=null&&list.size()==1&&MediaFile.isVideoFileType(list.get(0))){
                onSelectResult(list,false);
                return;
            }
            if(list!=null&&list.size()!=0){
                onSelectResult(list,true);
            }
            VideoRecordActivitys.ISSELECTPHOTO=1;
            isSelectImage=true;
        }else if (requestCode == 102 && resultCode == RESULT_OK) {
            // An empty videopath means only firstFrame is usable. That frame is appended to the
            // current list and treated as an image. Otherwise the list is reset to just the video
            // path.
            String videopath = data.getStringExtra("videopath");
            String firstFrame = data.getStringExtra("firstFrame");
            if(TextUtils.isEmpty(videopath)){
                if(list==null){
                    list=new ArrayList<>();
                }
                isSelectImage=true;
                list.add(firstFrame);
                VideoRecordActivitys.ISSELECTPHOTO=1;
                onSelectResult(list,true);
            }else{
                if(list==null){
                    list=new ArrayList<>();
                }else{
                    list.clear();
                }
                list.add(videopath);
                onSelectResult(list,false);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ISSELECTPHOTO is static, so it is reset here to keep it from outliving this screen.
        recycler();
    }

    @Override
    public void onAuthoritySuccess() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, boolean success) {
        if(success){
            finish();
        }
    }
}
