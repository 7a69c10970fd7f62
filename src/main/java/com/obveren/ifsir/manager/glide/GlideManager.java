/*
 * Static entry points for loading images into views and fetching images as bitmaps or cached files
 * through Glide. Each loadPath and loadAvatar overload takes a URL, resource id or file, starts a
 * Glide request from the context, and hands it to the shared GlideBuild for transforms,
 * placeholders and caching. The round flag picks a circle when true and rounded corners when
 * false. init must run before any load, because build is set only there. The downLoad methods
 * bypass GlideBuild and report through the callback interfaces; most methods cast the context to
 * Activity first, so callers are expected to pass an Activity.
 */
package com.obveren.ifsir.manager.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * 图片加载工具
 */

public class GlideManager {
    /**
     * Shared by every loadPath and loadAvatar overload; null until init runs.
     */
    private static GlideBuild build;

    /**
     * Must be called before any loadPath or loadAvatar call.
     */
    public static void init() {
        build = new GlideBuild();
    }

    //加载正常
    public static void loadPath(Context mContext, String url, ImageView into) {
        // Among the load methods, only this one checks for a null context before the Activity cast
        // and for a null view, returning quietly in either case.
        if (mContext == null) {
            return;
        }
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (into == null) {
            return;
        }
        if (mContext != null) {
            // isHead false: generic placeholder, low priority and source-only disk cache, with no
            // shape transform.
            build.loader(mContext, Glide.with(mContext).load(url), into,false);
        }
    }

    /**
     * This overload and the ones below cast before any null check, so the context must be a
     * non-null Activity.
     */
    public static void loadPath(Context mContext, int resID, ImageView into) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (mContext != null) {
            build.loader(mContext, Glide.with(mContext).load(resID), into,false);
        }
    }

    public static void loadPath(Context mContext, File file, ImageView into) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (mContext != null) {
            build.loader(mContext, Glide.with(mContext).load(file), into,false);
        }
    }

    //加载圆角的
    public static void loadPath(Context mContext, String url, ImageView into, boolean round) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // true gives a circle, false rounded corners; both are applied after a center crop.
        if (round) {
            if (mContext != null) {
                build.loaderCircle(Glide.with(mContext).load(url), mContext, into);
            }
        } else {
            if (mContext != null) {
                build.loaderRoundT(Glide.with(mContext).load(url), mContext, into);
            }
        }
    }

    public static void loadPath(Context mContext, int resID, ImageView into, boolean round) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (round) {
            if (mContext != null) {
                build.loaderCircle(Glide.with(mContext).load(resID), mContext, into);
            }
        } else {
            if (mContext != null) {
                build.loaderRoundT(Glide.with(mContext).load(resID), mContext, into);
            }
        }
    }

    public static void loadPath(Context mContext, File file, ImageView into, boolean round) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (round) {
            if (mContext != null) {
                build.loaderCircle(Glide.with(mContext).load(file), mContext, into);
            }
        } else {
            if (mContext != null) {
                build.loaderRoundT(Glide.with(mContext).load(file), mContext, into);
            }
        }
    }

    //头像正常
    public static void loadAvatar(Context mContext, String url, ImageView into) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (mContext != null) {
            // isHead true switches to the avatar image for placeholder and error, with no
            // transform or cache settings.
            build.loader(mContext, Glide.with(mContext).load(url), into,true);
        }
    }

    public static void loadAvatar(Context mContext, int resID, ImageView into) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (mContext != null) {
            build.loader(mContext, Glide.with(mContext).load(resID), into,true);
        }
    }

    public static void loadAvatar(Context mContext, File file, ImageView into) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (mContext != null) {
            build.loader(mContext, Glide.with(mContext).load(file), into,true);
        }
    }

    //头像圆角
    public static void loadAvatar(Context mContext, String url, ImageView into, boolean round) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (round) {
            if (mContext != null) {
                // loaderCircleAvatar passes isHead false, so a circular avatar gets the generic
                // placeholder, not the avatar one.
                build.loaderCircleAvatar(Glide.with(mContext).load(url), mContext, into);
            }
        } else {
            if (mContext != null) {
                build.loaderRoundTAvatar(Glide.with(mContext).load(url), mContext, into);
            }
        }
    }

    public static void loadAvatar(Context mContext, int resID, ImageView into, boolean round) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (round) {
            if (mContext != null) {
                build.loaderCircleAvatar(Glide.with(mContext).load(resID), mContext, into);
            }
        } else {
            if (mContext != null) {
                build.loaderRoundTAvatar(Glide.with(mContext).load(resID), mContext, into);
            }
        }
    }

    public static void loadAvatar(Context mContext, File file, ImageView into, boolean round) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (round) {
            if (mContext != null) {
                build.loaderCircleAvatar(Glide.with(mContext).load(file), mContext, into);
            }
        } else {
            if (mContext != null) {
                build.loaderRoundTAvatar(Glide.with(mContext).load(file), mContext, into);
            }
        }
    }


    public static void downLoadPath(final Context mContext, String url,
                                    final OnBitmapLoadPathSuccess onBitmapLoadSuccess) {
        // instanceof lets this overload take a non-Activity or null context; the finishing check
        // is then skipped and the null check below decides.
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return;
            }
        }
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // Failure reports the error drawable; none is set here.
                            onBitmapLoadSuccess.error(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The callback gets the bitmap Glide decoded.
                            onBitmapLoadSuccess.onSuccess(resource);
                        }
                    });
        }
    }

    /**
     * Works like the bitmap downLoadPath above, but the bitmap is center-cropped and given rounded
     * corners before delivery.
     */
    public static void downLoadYUnjiaoPath(final Context mContext, String url,
                                    final OnBitmapLoadPathSuccess onBitmapLoadSuccess) {
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return;
            }
        }
        if (mContext != null) {
            Glide.with(mContext)
                    .load(url)
                    .asBitmap()
                    .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            // error is also called here when loading starts, with the placeholder
                            // drawable, so the callback hears error before onSuccess or the
                            // failure call.
                            onBitmapLoadSuccess.error(placeholder);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            onBitmapLoadSuccess.error(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            onBitmapLoadSuccess.onSuccess(resource);
                        }
                    });
        }
    }

    /**
     * Fetches the image at url into Glide's disk cache and reports the cached file rather than a
     * decoded bitmap.
     */
    public static void downLoadPath(final Context mContext, final String url,
                                    final OnBitmapLoadFileSuccess onBitmapLoadFileSuccess) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (mContext != null) {
            Glide.with(mContext).load(url)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                            onBitmapLoadFileSuccess.onSuccess(resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // The failure reaches onError, which does nothing unless the caller
                            // overrides it.
                            onBitmapLoadFileSuccess.onError();
                        }
                    });
        }
    }

    /**
     * Hands the bitmap to Glide as the model of a download-only request and reports the resulting
     * file.
     */
    public static void downLoadPath(final Context mContext, Bitmap bitmap,
                                    final OnBitmapLoadFileSuccess onBitmapLoadFileSuccess) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (mContext != null) {
            // Only success is forwarded; if the request fails, the callback is never called.
            Glide.with(mContext).load(bitmap)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                            onBitmapLoadFileSuccess.onSuccess(resource);
                        }
                    });
        }
    }

    /**
     * Same as the bitmap overload, with raw image bytes as the model; failure is not reported
     * either.
     */
    public static void downLoadPath(final Context mContext, byte[] buf,
                                    final OnBitmapLoadFileSuccess onBitmapLoadFileSuccess) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (mContext != null) {
            Glide.with(mContext).load(buf)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                            onBitmapLoadFileSuccess.onSuccess(resource);
                        }
                    });
        }
    }
}
