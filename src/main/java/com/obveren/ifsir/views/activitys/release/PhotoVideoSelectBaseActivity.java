/*
 * Base activity for screens that let the user pick images or a video, edit images, and receive the
 * final selection through onSelectResult. onSelect first requests a config from the qiniu
 * endpoint, then shows a dialog that starts either the picker (request 101) or the recorder
 * (request 102). onActivityResult routes a single video straight to onSelectResult. Images go
 * through baozhuang into editlist and on to EditPhotoActivity (request 103), whose result replaces
 * editlist. isSelectImage and the static VideoRecordActivitys.ISSELECTPHOTO mark image mode and
 * are reset by recycler when the selection empties or the activity is destroyed.
 */
package com.obveren.ifsir.views.activitys.release;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.manager.ConfigManager;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.domain.result.QIniuResult;
import com.obveren.ifsir.manager.authority.AuthorityActivity;
import com.obveren.ifsir.manager.authority.AuthorityManager;
import com.obveren.ifsir.manager.glide.GlideLoader;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.ifsir.utils.MediaFile;
import com.obveren.ifsir.utils.silicompressorr.CompressVideoUtils;
import com.obveren.ifsir.views.activitys.release.editphone.EditPhotoActivity;
import com.obveren.myutils.http.RetrofitManger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片 视频  选择/编辑 集合
 */
public abstract class PhotoVideoSelectBaseActivity  extends AuthorityActivity implements AuthorityManager.OnAuthorityListener {

    /**
     * Created in initViews, which asks for all permissions with this activity as the listener.
     */
    AuthorityManager manager;

    //照片集合
    private ArrayList<String> list = new ArrayList<String>();

    /**
     * Holds the beans that are sent to EditPhotoActivity. It is replaced by the edited list when
     * that screen returns, and remove drops entries from it by the same index as list.
     */
    private List<EditPhoneBean> editlist = new ArrayList<>();

    @Override
    public void initVariables() {
        // Empties the path list held by the picker's ConfigManager singleton, because that list
        // outlives individual activities.
        ConfigManager.getInstance().getImagePaths().clear();
    }

//    是否选择的是图片
    private boolean isSelectImage = false;

    /**
     * Empties both collections together, so neither keeps stale entries for the next selection.
     */
    public void clear(){
        if(null != list){
            list.clear();
            editlist.clear();
        }
    }

    @Override
    public void initViews() {
        manager = new AuthorityManager(this);
        manager.reqestAll(this);
    }

    /**
     * size is how many items are already chosen. The picker cap is 9 minus size, so with size 3
     * the picker allows 6. On success the server's getSc value limits video length in both the
     * picker and the recorder. On failure the same dialog is shown with a fixed limit of 100.
     */
    public void onSelect(int size) {
        RetrofitManger.initRetrofit().create(ApiReposition.class).qiniu(new Object()).enqueue(new BaseCallBack<QIniuResult>() {
            @Override
            public void onSuccess(QIniuResult result) {
                ReleaseAlbumDialog.newInstance(new OnReleaseAlbumListener() {
                    @Override
                    public void onPhoto() {
                        int count = 9;
                        count-=size;
                        // showVideo is passed !isSelectImage, so once images are chosen the picker
                        // hides videos. setSingleType keeps one pick from mixing images and video.
                        ImagePicker.getInstance()
                                .setTitle("选择图片")//设置标题
                                .showCamera(false)//设置是否显示拍照按钮
                                .showImage(true)//设置是否展示图片
                                .showVideo(!isSelectImage)//设置是否展示视频
                                .setMaxCount(count)//设置最大选择图片数目
                                .setSingleType(true)//设置图片视频不能同时选择
                                .setIsAvatar(false)
                                .setTime(result.getData().getSc())//视频最长
                                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                .start(PhotoVideoSelectBaseActivity.this, 101);
                    }

                    @Override
                    public void onTackVideo() {
                        //跳转到录制视频界面
                        VideoRecordActivitys.start(PhotoVideoSelectBaseActivity.this, result.getData().getSc(), 102);
                    }
                }).show(getSupportFragmentManager(), "发布");
            }

            @Override
            public void onThrowable(String message) {
                // This fallback mirrors onSuccess so the user can still select media when the
                // config request fails.
                ReleaseAlbumDialog.newInstance(new OnReleaseAlbumListener() {
                    @Override
                    public void onPhoto() {
                        int count = 9;
                        count-=size;
                        ImagePicker.getInstance()
                                .setTitle("选择图片")//设置标题
                                .showCamera(false)//设置是否显示拍照按钮
                                .showImage(true)//设置是否展示图片
                                .showVideo(!isSelectImage)//设置是否展示视频
                                .setMaxCount(count)//设置最大选择图片数目
                                .setSingleType(true)//设置图片视频不能同时选择
                                .setIsAvatar(false)
                                .setTime(100)//视频最长
                                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                .start(PhotoVideoSelectBaseActivity.this, 101);
                    }

                    @Override
                    public void onTackVideo() {
                        //跳转到录制视频界面
                        VideoRecordActivitys.start(PhotoVideoSelectBaseActivity.this, 100, 102);
                    }
                }).show(getSupportFragmentManager(), "发布");
            }
        });

    }

    /**
     * Leaves image mode, so the next picker shows videos again. ISSELECTPHOTO is static, which is
     * why it is reset here as well as the instance flag.
     */
    public void recycler(){
        isSelectImage = false;
        VideoRecordActivitys.ISSELECTPHOTO = 0;
    }

    /**
     * 移除图片
     * @param postion
     */
    public void remove(int postion){
        // Removes the entry at postion from both list and editlist. When list becomes empty,
        // recycler restores the mode that allows video.
        try{
            if(list.size() == 0){
                return;
            }

            list.remove(postion);
            editlist.remove(postion);
            if(list.size() == 0){
                recycler();
            }
        }catch (Exception e){
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a picker result, list is replaced by the returned selectItems. A lone video goes
        // directly to onSelectResult with edit false, and the early return leaves image mode off.
        // One image or several items are merged into editlist and opened in the editor starting at
        // index 0.
        if(requestCode == 101 && resultCode == Activity.RESULT_OK){
            if(null != list){
                list.clear();
            }
            if(null != editlist){
                editlist.clear();
            }
            list = data.getStringArrayListExtra("selectItems");
            if(list.size() == 1){
                if(MediaFile.isVideoFileType(list.get(0))){
                    List<EditPhoneBean> temp = new ArrayList<EditPhoneBean>();
                    for(int i = 0; i < list.size(); i++){
                        EditPhoneBean bean = new EditPhoneBean();
                        bean.setPath(list.get(i));
                        temp.add(bean);
                    }
                    onSelectResult(temp, false, false);
                    return;
                }else{
                    baozhuang();
                    startActivityForResult(EditPhotoActivity.start(PhotoVideoSelectBaseActivity.this, editlist, 0), 103);
                }
            }else{
                baozhuang();
                startActivityForResult(EditPhotoActivity.start(PhotoVideoSelectBaseActivity.this, editlist, 0), 103);
            }

            // This point is reached only for image selections, so image mode is switched on here.
            // Later picker calls then hide videos.
            VideoRecordActivitys.ISSELECTPHOTO = 1;
            isSelectImage = true;
        }else if(requestCode == 102 && resultCode == Activity.RESULT_OK){
            // For a recorder result, an empty videopath means the recorder returned a still frame.
            // That frame becomes the sole image and goes to the editor in image mode. Otherwise
            // the video path is delivered straight to onSelectResult without editing.
            String videopath = data.getStringExtra("videopath");
            String firstFrame = data.getStringExtra("firstFrame");
            if (TextUtils.isEmpty(videopath)) {
                if (null == list) {
                    list = new ArrayList<String>();
                }else{
                    list.clear();
                }
                if(null != editlist){
                    editlist.clear();
                }
                isSelectImage = true;
                list.add(firstFrame);
                VideoRecordActivitys.ISSELECTPHOTO = 1;
                List<EditPhoneBean> temp = new ArrayList<EditPhoneBean>();
                for(int i = 0; i < list.size(); i++){
                    EditPhoneBean bean = new EditPhoneBean();
                    bean.setPath(list.get(i));
                    temp.add(bean);
                }
                baozhuang();
                startActivityForResult(EditPhotoActivity.start(PhotoVideoSelectBaseActivity.this, editlist, 0), 103);
            }else{
                if (null == list) {
                    list = new ArrayList<String>();
                }else{
                    list.clear();
                }
                list.add(videopath);
                List<EditPhoneBean> temp = new ArrayList<EditPhoneBean>();
                for(int i = 0; i < list.size(); i++){
                    EditPhoneBean bean = new EditPhoneBean();
                    bean.setPath(list.get(i));
                    temp.add(bean);
                }
                onSelectResult(temp, false, false);
            }
        }else if(requestCode == 103 && resultCode == Activity.RESULT_OK){
            // The editor's list replaces editlist entirely. A non-empty "type" extra makes pa
            // true, so onSelectResult receives (beanList, true, true); without it, it receives
            // (beanList, true, false).
            List<EditPhoneBean> beanList = (List<EditPhoneBean>) data.getSerializableExtra("list");
            editlist.clear();
            editlist.addAll(beanList);
            if(!TextUtils.isEmpty(data.getStringExtra("type"))){
                onSelectResult(beanList, true, true);
            }else{
                onSelectResult(beanList, true, false);
            }
        }
    }

    /**
     * Appends to editlist a bean from ListUtils.sOrbean(list) for every path of list that editlist
     * does not already hold. Existing beans keep their edits. For example, editlist [a] and list
     * [a, b] give [a, b], with the original bean for a. In both result branches that call it,
     * editlist was just cleared, so every path is appended.
     */
    private void baozhuang(){
        Map<String, EditPhoneBean> editByPath = new HashMap<>();
        for(int i = 0; i < editlist.size(); i++){
            editByPath.put(editlist.get(i).getPath(), editlist.get(i));
        }

        List<EditPhoneBean> temp = ListUtils.sOrbean(list);
        for(int i = 0; i < temp.size(); i++){
            if(!editByPath.containsKey(temp.get(i).getPath())){
                editlist.add(temp.get(i));
            }
        }
    }

    @Override
    public void onAuthoritySuccess() {
    }

    /**
     * edit is false when the selection skipped the editor (a picked or recorded video) and true
     * when it came back from EditPhotoActivity. pa is true only when the editor also returned a
     * non-empty "type".
     */
    public abstract void onSelectResult(List<EditPhoneBean> data, boolean edit, boolean pa);

    @Override
    protected void onDestroy() {
        // The static flag is reset here because it would otherwise carry image mode into the next
        // screen that uses VideoRecordActivitys. cancle is then called on the image-loading and
        // video-compression helpers.
        super.onDestroy();
        recycler();
        LoadImgUtils.cancle();
        CompressVideoUtils.cancle();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, boolean isAuth) {
        if(isAuth){
            finish();
        }
    }
}
