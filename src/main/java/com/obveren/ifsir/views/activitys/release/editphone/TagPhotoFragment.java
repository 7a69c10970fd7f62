/*
 * Shows one photo in an editable TagImageView and keeps its tags in step with an EditPhoneBean
 * passed through the arguments. After the first layout pass, each saved position in the bean
 * becomes a tag group at its stored coordinates. addTag places new groups at 0.5, 0.5, and drags
 * and taps are forwarded to the image view. A long press asks for confirmation before deleting a
 * group. getTagList writes the groups now on the image back into the bean, so it needs
 * onViewCreated to have run first.
 */
package com.obveren.ifsir.views.activitys.release.editphone;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.licrafter.tagview.TagViewGroup;
import com.licrafter.tagview.views.ITagView;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.views.activitys.release.editphone.model.TagGroupModel;
import com.obveren.ifsir.views.activitys.release.editphone.views.TagImageView;

import java.util.ArrayList;
import java.util.List;

public class TagPhotoFragment extends Fragment {
    private TagImageView iv;
    private RelativeLayout rl;
    /**
     * The bean taken from the arguments; getTagList updates and returns this same object.
     */
    private EditPhoneBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_tag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv = view.findViewById(R.id.iv);
        rl = view.findViewById(R.id.rl);
        // The "bean" argument and its position list must be non-null, because both are used here
        // without checks.
        bean = (EditPhoneBean) getArguments().getSerializable("bean");
        iv.setEditMode(true);
        iv.setTagGroupClickListener(mTagGroupClickListener);
        iv.setTagGroupScrollListener(mTagGroupDragListener);
        iv.setImageUrl(bean.getPath());
        final List<EditPhoneBean.PositionBean> positionlist = bean.getPositionlist();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //这一步很重要，使得下面的代码只会执行一次
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Removing the listener before adding means later layout passes can't add the same
                // groups again. Each saved position becomes one group holding at most one tag; an
                // empty tag name still yields a group, just with no tags.
                if (positionlist.size() != 0) {
                    for (int i = 0; i < positionlist.size(); i++) {
                        TagGroupModel tagGroupModel = new TagGroupModel();
                        ArrayList<TagGroupModel.Tag> mTags = new ArrayList<>();
                        EditPhoneBean.PositionBean positionBean = positionlist.get(i);
                        if (!TextUtils.isEmpty(positionBean.getTagName())) {
                            TagGroupModel.Tag tag = new TagGroupModel.Tag();
                            tag.setName(positionBean.getTagName());
                            mTags.add(tag);
                        }
                        tagGroupModel.getTags().addAll(mTags);
                        // The stored x and y go straight into the percent setters, on the same
                        // scale that addTag uses with 0.5.
                        tagGroupModel.setPercentX(positionBean.getX());
                        tagGroupModel.setPercentY(positionBean.getY());
                        iv.addTagGroup(tagGroupModel);
                    }
                }
            }
        });
    }

    /**
     * Clears the bean's own position list in place and refills it from the image's current groups.
     * Only the first tag's name is kept for each group, and a group without tags is stored as "".
     * That "" then comes back as a tag-less group in onViewCreated.
     */
    public EditPhoneBean getTagList() {
        List<TagGroupModel> tagGroupModels = iv.getTagGroupModels();
        List<EditPhoneBean.PositionBean> positionlist = this.bean.getPositionlist();
        positionlist.clear();
        for (int i = 0; i < tagGroupModels.size(); i++) {
            EditPhoneBean.PositionBean positionBean = new EditPhoneBean.PositionBean();
            positionBean.setTagName(tagGroupModels.get(i).getTags().isEmpty() ? "" : tagGroupModels.get(i).getTags().get(0).getName());
            positionBean.setX(tagGroupModels.get(i).getPercentX());
            positionBean.setY(tagGroupModels.get(i).getPercentY());
            positionlist.add(positionBean);
        }
        this.bean.setPositionlist(positionlist);
        return this.bean;

    }

    /**
     * Adds one group at 0.5, 0.5. An empty remark is not rejected; it gives a group with no tag.
     */
    public void addTag(String remark) {
        TagGroupModel tagGroupModel = new TagGroupModel();
        ArrayList<TagGroupModel.Tag> mTags = new ArrayList<>();
        if (!TextUtils.isEmpty(remark)) {
            TagGroupModel.Tag tag = new TagGroupModel.Tag();
            tag.setName(remark);
            mTags.add(tag);
        }
        tagGroupModel.getTags().addAll(mTags);
        tagGroupModel.setPercentX(0.5f);
        tagGroupModel.setPercentY(0.5f);
        iv.addTagGroup(tagGroupModel);
    }

    /**
     * The arguments carry the bean as Serializable, so the fragment can be recreated from them.
     */
    public static TagPhotoFragment newInstance(EditPhoneBean bean, int position) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("position", position);
        TagPhotoFragment fragment = new TagPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Taps are passed to the image view. A long press opens a confirm dialog where only the
     * positive button removes the group; cancel just dismisses it.
     */
    private TagViewGroup.OnTagGroupClickListener mTagGroupClickListener = new TagViewGroup.OnTagGroupClickListener() {
        @Override
        public void onTagClick(TagViewGroup tagViewGroup, ITagView tagView, int tagIndex) {
            iv.onTagClicked(tagViewGroup, tagView, tagIndex);
        }

        @Override
        public void onLongPress(final TagViewGroup tagViewGroup) {
            new AlertDialog.Builder(getActivity()).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    iv.removeTagGroup(tagViewGroup);
                    dialog.dismiss();
                }
            }).setTitle("删除标签组").setMessage("你确定要删除该标签组吗？").create().show();
        }

        @Override
        public void onCircleClick(TagViewGroup tagViewGroup) {
        }
    };

    /**
     * Drag coordinates are forwarded unchanged to the image view's onDrag.
     */
    private TagViewGroup.OnTagGroupDragListener mTagGroupDragListener = new TagViewGroup.OnTagGroupDragListener() {
        @Override
        public void onDrag(TagViewGroup tagViewGroup, float x, float y) {
            iv.onDrag(tagViewGroup, x, y);
        }
    };
}
