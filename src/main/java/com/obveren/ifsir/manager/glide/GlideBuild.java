/*
 * Finishes Glide requests for image views by adding a circle or rounded-corner transform after a
 * center crop, then choosing placeholder, error image and caching. Every public path ends in
 * loader, which returns early for a null context or a finishing activity. The context is cast to
 * Activity; if that cast fails, the exception is swallowed and the load goes ahead, so a
 * non-Activity context still loads. isHead selects the avatar placeholder; otherwise a generic
 * placeholder, low priority and source-only disk caching apply.
 */
package com.obveren.ifsir.manager.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obveren.ifsir.R;

public class GlideBuild {
    public void loaderCircle(DrawableTypeRequest loader, Context mContext, ImageView into) {
        if(mContext!=null) {
            try {
                if(((Activity) mContext).isFinishing()){
                    return;
                }
            } catch (Exception e) {

            }
        }
        // The center crop runs before the circle transform, so the circle is cut from an image
        // already cropped to the view.
        loader(mContext,loader.transform(new CenterCrop(mContext),new GlideCircleTransform(mContext)),into,false);
    }

    public void loaderRoundT(DrawableTypeRequest loader, Context mContext, ImageView into) {
        if(mContext!=null) {
            try {
                if(((Activity) mContext).isFinishing()){
                    return;
                }
            } catch (Exception e) {

            }
        }
        loader(mContext,loader.transform(new CenterCrop(mContext),new GlideRoundTransform(mContext)),into,false);
    }

    public void loader(Context mContext,DrawableRequestBuilder loader, ImageView into,boolean isHead) {
        if(mContext==null){
            return;
        }
        try {
            // A ClassCastException from a non-Activity context lands in the catch below, so only a
            // finishing Activity stops the load.
            if(((Activity) mContext).isFinishing()){
                return;
            }
        } catch (Exception e) {

        }
        // Avatar loads get the avatar image as placeholder and error image, without the priority
        // or cache settings used below.
        if(isHead) {
            loader.placeholder(R.mipmap.smallhead)
                    .error(R.mipmap.smallhead)
                    .dontAnimate().into(into);
        }else{
            if(mContext==null){
                return;
            }
            try {
                if(((Activity) mContext).isFinishing()){
                    return;
                }
            } catch (Exception e) {

            }
            loader.placeholder(R.mipmap.index_zhanwei_img)
                    .error(R.mipmap.index_zhanwei_img)
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate().into(into);
        }
    }

    /**
     * Passes isHead false, so this uses the generic placeholder rather than the avatar one.
     */
    public void loaderCircleAvatar(DrawableTypeRequest circleLoader, Context mContext, ImageView mBgHead) {
        if(mContext!=null){
            loader(mContext,circleLoader.
                    transform(new CenterCrop(mContext),new GlideCircleTransform(mContext)),mBgHead,false);
        }
    }

    public void loaderRoundTAvatar(DrawableTypeRequest loader, Context mContext, ImageView mBgHead) {
        if(mContext!=null) {
            loader(mContext, loader.transform(new CenterCrop(mContext), new GlideRoundTransform(mContext)), mBgHead, false);
        }
    }
}
