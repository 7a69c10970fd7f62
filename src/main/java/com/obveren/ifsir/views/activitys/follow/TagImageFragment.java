/*
 * Shows one image and its tags in a TagImageView, built by newInstance from an image URL, that
 * image's tag list, the full list of image paths and the image's position. onViewCreated loads the
 * URL and makes a tap open ImgManger.startImg over the whole path list at that position. After the
 * first layout it adds one tag group per ImageTagParams at that entry's percent coordinates. Tag
 * taps are passed back to the view, while circle taps and long presses do nothing.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.licrafter.tagview.TagViewGroup;
import com.licrafter.tagview.views.ITagView;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.params.ImageTagParams;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.views.activitys.release.editphone.model.TagGroupModel;
import com.obveren.ifsir.views.activitys.release.editphone.views.TagImageView;
import com.obveren.myutils.base.custom.CustomBaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagImageFragment extends CustomBaseFragment {
    /**
     * Set in onViewCreated; the tag click listener calls into it, so tag events depend on the view
     * having been created.
     */
    private TagImageView iv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_tag, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv = view.findViewById(R.id.iv);
        iv.setEditMode(false);
        iv.setTagGroupClickListener(mTagGroupClickListener);
        iv.setImageUrl(getArguments().getString("path"));
        // Both lists come back from getSerializable through unchecked casts, so their element
        // types are whatever newInstance stored.
        final List<String> pathlist = (List<String>) getArguments().getSerializable("pathlist");
        final int position = getArguments().getInt("position");
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgManger.startImg(getActivity(),pathlist,position);
            }
        });
        final List<ImageTagParams> positionlist = (List<ImageTagParams>) getArguments().getSerializable("list");
        // Tag groups are added once, on the first layout pass after the view is created, rather
        // than directly in this method.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    //回调方法：表示view的状态以及属性发生了改变，重新进行布局绘制
                    @Override
                    public void onGlobalLayout() {
                        //回调方法执行后立马移除，防止多次布局
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Each ImageTagParams becomes its own group, and an entry with an empty
                        // tag name still adds a group, with no tags, at its x and y. For example,
                        // one named entry and one unnamed entry give two groups, and only the
                        // first holds a tag.
                        if(positionlist.size()!=0){
                            for(int i=0;i<positionlist.size();i++){
                                TagGroupModel groupModel = new TagGroupModel();
                                List<TagGroupModel.Tag> tags = new ArrayList<>();
                                ImageTagParams imageTagParams = positionlist.get(i);
                                String tagName = imageTagParams.getTagName();
                                if(!TextUtils.isEmpty(tagName)){
                                    TagGroupModel.Tag tag = new TagGroupModel.Tag();
                                    tag.setName(tagName);
                                    tags.add(tag);
                                }
                                groupModel.getTags().addAll(tags);
                                groupModel.setPercentX(imageTagParams.getTagX());
                                groupModel.setPercentY(imageTagParams.getTagY());
                                iv.addTagGroup(groupModel);
                            }
                        }
                    }
                });
    }


    //块标签的点击回调事件
    private TagViewGroup.OnTagGroupClickListener mTagGroupClickListener = new TagViewGroup.OnTagGroupClickListener() {

        @Override
        public void onCircleClick(TagViewGroup groupView) {

        }

        // Tag taps are handed back to iv, which handles its own tag.
        @Override
        public void onTagClick(TagViewGroup groupView, ITagView tagView, int tagIndex) {
            iv.onTagClicked(groupView, tagView, tagIndex);
        }

        @Override
        public void onLongPress(TagViewGroup groupView) {
        }
    };

      /**
       * Both lists are cast to Serializable to fit in the Bundle, so callers must pass
       * serializable list types such as ArrayList, or the cast throws ClassCastException.
       */
      public static TagImageFragment newInstance(String url, List<ImageTagParams> tagList, List<String> pathList, int position) {
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) tagList);
        args.putSerializable("pathlist", (Serializable) pathList);
        args.putString("path", url);
        args.putInt("position",position);
        TagImageFragment fragment = new TagImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
