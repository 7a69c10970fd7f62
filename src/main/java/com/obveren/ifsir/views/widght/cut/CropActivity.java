/*
 * Lets the user move and zoom a picture under a fixed frame view, then returns the framed part as
 * JPEG bytes. initVariables decodes the file from the "path" extra, and initViews uses that bitmap
 * to set up the picture and touch handling. One Matrix is shared by the initial fit, pinch scaling
 * and dragging. On ok, its inverse maps the frame back to bitmap pixels before the crop is cut,
 * scaled down and returned.
 */
package com.obveren.ifsir.views.widght.cut;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.io.ByteArrayOutputStream;

/**
 * 头像裁剪（PhotoActivity 选图或拍照后打开）：图片可拖动、双指缩放，取中间正方形框里的部分，
 * 缩到不超过 OUT_SIZE 见方，以 CutBean（extra "bean"）返回 RESULT_OK。
 */
public class CropActivity extends CustomBaseActivity {

    /**
     * Longest side of the returned image in pixels; smaller crops are not enlarged.
     */
    private static final int OUT_SIZE = 640;

    @BindView(R.id.iv_crop)
    ImageView ivCrop;
    @BindView(R.id.view_frame)
    View viewFrame;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private float lastX, lastY;
    private ScaleGestureDetector scaleDetector;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_crop;
    }

    @Override
    public void initVariables() {
        // 按大约 2048 像素的长边抽样读入，省内存
        String path = getIntent().getStringExtra("path");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills in outWidth and outHeight, without
        // allocating pixels.
        BitmapFactory.decodeFile(path, options);
        // Integer division of the long side by 2048. For example, a 5000-pixel side gives 2 and
        // decodes at about 2500, while anything under 4096 decodes at full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 2048);
        options.inJustDecodeBounds = false;
        // May give null for an unreadable file; initViews checks for that.
        bitmap = BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Stops before any view setup touches the missing bitmap.
        if (bitmap == null) {
            showToast("图片读取失败");
            finish();
            return;
        }
        ivCrop.setImageBitmap(bitmap);
        // MATRIX scale type makes the ImageView draw through the matrix set below.
        ivCrop.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales around the fingers' focus point, stacking on the current matrix.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                ivCrop.setImageMatrix(matrix);
                return true;
            }
        });
        // 布局完成后让图片铺满裁剪框并居中
        viewFrame.post(new Runnable() {
            @Override
            public void run() {
                RectF frame = frameRect();
                // The larger ratio makes the image cover the frame. For example, a 1000x500 bitmap
                // under a 300x300 frame gets scale 0.6, becomes 600x300, and overhangs the frame
                // by 150 on each side.
                float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
                matrix.setScale(scale, scale);
                // setScale replaces the whole matrix, then this centres the scaled image on the
                // frame.
                matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
                ivCrop.setImageMatrix(matrix);
            }
        });
        ivCrop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event goes to the scale detector first so that it can track pinches.
                scaleDetector.onTouchEvent(event);
                // Drags only with one finger and no pinch in progress, moving by the change since
                // the previous event.
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    ivCrop.setImageMatrix(matrix);
                }
                // When the first pointer lifts, the remaining finger is index 1 in this event.
                // Taking its position keeps the next drag from jumping.
                int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                // Returning true keeps the rest of the gesture coming here.
                return true;
            }
        });
    }

    /**
     * 裁剪框在图片控件坐标里的位置
     */
    private RectF frameRect() {
        // Assumes both views share a parent, so subtracting the image view's left and top gives
        // the frame in the image view's own coordinates.
        return new RectF(viewFrame.getLeft() - ivCrop.getLeft(), viewFrame.getTop() - ivCrop.getTop(),
                viewFrame.getRight() - ivCrop.getLeft(), viewFrame.getBottom() - ivCrop.getTop());
    }

    @OnClick({R.id.btn_cancle, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.btn_ok:
                // 框映射回原图坐标，超出图片的部分不要
                Matrix inverse = new Matrix();
                // The inverse maps frame corners from view pixels back to bitmap pixels.
                matrix.invert(inverse);
                RectF rect = frameRect();
                inverse.mapRect(rect);
                // Clips the mapped frame to the bitmap; for example, a rect from -50 to 250 on a
                // 200-pixel-wide bitmap gives left 0 and width 200.
                int left = Math.max(0, (int) rect.left);
                int top = Math.max(0, (int) rect.top);
                int width = Math.min(bitmap.getWidth(), (int) rect.right) - left;
                int height = Math.min(bitmap.getHeight(), (int) rect.bottom) - top;
                // A size of zero or less means the frame lies fully off the picture.
                if (width <= 0 || height <= 0) {
                    showToast("请把图片移入框内");
                    return;
                }
                Bitmap cut = Bitmap.createBitmap(bitmap, left, top, width, height);
                // For example, a 1280-pixel crop gives scale 0.5 and a 640-pixel output, while a
                // 500-pixel crop keeps scale 1 and is not rescaled.
                float scale = Math.min(1f, (float) OUT_SIZE / Math.max(width, height));
                if (scale < 1f) {
                    cut = Bitmap.createScaledBitmap(cut, Math.round(width * scale), Math.round(height * scale), true);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // JPEG at quality 90; the bytes travel in the result Intent.
                cut.compress(Bitmap.CompressFormat.JPEG, 90, out);
                CutBean bean = new CutBean();
                bean.setBytes(out.toByteArray());
                setResult(RESULT_OK, new Intent().putExtra("bean", bean));
                finish();
                break;
        }
    }

    /**
     * Starts the crop for a result. On ok the caller gets a CutBean under "bean"; cancel finishes
     * without setting a result.
     */
    public static void startResult(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, CropActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, requestCode);
    }
}
