/*
 * Shows one user's name and avatar, read from the arguments that newInstance stores. The views are
 * bound in onCreateView and filled in onViewCreated, which runs after them, so the bound fields
 * already exist when the values are applied.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class ChuChuangStartFragment extends CustomBaseFragment {


    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chuchuang_start, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null unless the fragment came from newInstance.
        String userName = getArguments().getString("name");
        String avatar = getArguments().getString("avatar");
        tvUsername.setText(userName);
        // The avatar is loaded through GlideManager into the circular image view, with the hosting
        // activity as the context.
        GlideManager.loadAvatar(getActivity(),avatar,ivAvatar);
    }

    /**
     * The keys "name" and "avatar" must match the ones read in onViewCreated.
     */
    public static ChuChuangStartFragment newInstance(String username, String avatar) {
        Bundle args = new Bundle();
        args.putString("name", username);
        args.putString("avatar", avatar);
        ChuChuangStartFragment fragment = new ChuChuangStartFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
