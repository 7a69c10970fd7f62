/*
 * Scans codes from the camera preview or from an image file with one shared zxing reader. onResume
 * starts a decode thread and the scan-line animation and opens the camera once the preview surface
 * exists; onPause must follow to close the camera and quit that thread. The camera hands over one
 * frame at a time through a one-shot preview callback: the frame is decoded on the decode thread,
 * and the main thread then either asks for the next frame or stops scanning and reports the
 * result. scanningImage decodes a file on its own thread and reports on the main thread.
 */
package com.obveren.ifsir.utils.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * 扫码：相机预览的每一帧交给 zxing 识别，识别出来后停止并回调 ScanListener；也可以识别一张图片里的码。
 * scanMode：256 条形码，512 二维码，768 两者都认。
 */
public class ScanManager implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final int BARCODE_MODE = 256;
    public static final int QRCODE_MODE = 512;
    public static final int ALL_MODE = 768;

    private final SurfaceView scanPreview;
    private final ImageView scanLine;
    private final ScanListener listener;
    /**
     * Shared by the camera decode thread and image-scan threads; decode serializes access to it.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private Camera camera;
    private boolean hasSurface;
    /**
     * True from onResume until onPause or the first camera result; frames and decode results
     * arriving while false are dropped.
     */
    private boolean scanning;
    /**
     * Mirrors the torch state and resets to off whenever the camera closes.
     */
    private boolean lightOn;

    public ScanManager(Activity activity, SurfaceView scanPreview, View scanContainer, View scanCropView,
                       ImageView scanLine, int scanMode, ScanListener listener) {
        this.scanPreview = scanPreview;
        this.scanLine = scanLine;
        this.listener = listener;
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        // Traced by mode: BARCODE_MODE gets only the 1D formats, QRCODE_MODE only QR_CODE, and
        // ALL_MODE or any other value gets both, since the checks are inequalities.
        if (scanMode != QRCODE_MODE) {
            formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                    BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if (scanMode != BARCODE_MODE) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER makes zxing spend more time per image in exchange for better detection.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    public void onResume() {
        // A fresh decode thread on each resume, matched by the quit in onPause.
        decodeThread = new HandlerThread("scan-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        scanning = true;
        if (scanLine != null) {
            // Moves the line from the top to 90% of the parent's height over 4500 ms, then
            // restarts.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
            animation.setDuration(4500);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            scanLine.startAnimation(animation);
        }
        // If the surface already exists the camera opens now; otherwise surfaceCreated opens it.
        if (hasSurface) {
            openCamera(scanPreview.getHolder());
        } else {
            scanPreview.getHolder().addCallback(this);
        }
    }

    public void onPause() {
        // Cleared first so decode results still in flight are dropped instead of reported.
        scanning = false;
        closeCamera();
        if (scanLine != null) {
            scanLine.clearAnimation();
        }
        if (decodeThread != null) {
            // quit drops decode tasks not yet started; one already running finishes, and its
            // result is ignored because scanning is false.
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
    }

    /** 开关闪光灯 */
    public void switchLight() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Flipped before applying, and forced off if the camera rejects the parameters.
            lightOn = !lightOn;
            parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            lightOn = false;
        }
    }

    /**
     * 识别图片 path 里的码，结果在主线程回调
     */
    public void scanningImage(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Result result = null;
                if (path != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only pass reads the image size without loading pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    // The longest side divided by 1600 picks the downscale factor: 4000 × 3000
                    // gives 2, while 1200 × 900 gives 0 and is raised to 1, full size.
                    options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1600);
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    if (bitmap != null) {
                        int width = bitmap.getWidth(), height = bitmap.getHeight();
                        int[] pixels = new int[width * height];
                        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                        result = decode(new RGBLuminanceSource(width, height, pixels));
                    }
                }
                final Result found = result;
                // Reported on the main thread in every case; a null path, an unreadable file or no
                // code found all become scanError.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (found == null) {
                            listener.scanError(new Exception("图片有误，或者图片模糊！"));
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("path", path);
                            listener.scanResult(found, bundle);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Synchronized because the reader keeps state between calls and is used from two threads. The
     * hybrid binarizer is tried first and the global histogram one as a fallback; null means
     * neither found a code, and reset in finally clears the reader for the next call.
     */
    private synchronized Result decode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            try {
                return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (ReaderException e1) {
                return null;
            }
        } finally {
            reader.reset();
        }
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // Camera.open returns null when there is no back-facing camera.
            if (camera == null) {
                throw new RuntimeException("no camera");
            }
            Camera.Parameters parameters = camera.getParameters();
            // Continuous focus is set only where supported; otherwise the camera's default focus
            // mode stays.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Rotates only the on-screen preview for portrait; frames passed to onPreviewFrame
            // keep the sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // The one-shot callback delivers a single frame, so at most one frame is being decoded
            // at a time.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            closeCamera();
            listener.scanError(new Exception("相机打开出错，请检查是否被禁止了该权限！"));
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            lightOn = false;
        }
    }

    /** 每一帧在解码线程里识别，认不出就再要下一帧 */
    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Returning here requests no further frame, so scanning stays stopped until the camera is
        // reopened.
        if (!scanning || decodeHandler == null || data == null) {
            return;
        }
        // The preview size is read here, on the callback thread, while the camera is still open.
        final Camera.Size size = cam.getParameters().getPreviewSize();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                // The luminance source reads the first width × height bytes, the Y plane of the
                // default NV21 preview format, over the whole frame without cropping.
                final Result result = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A pause during decoding closes the camera or clears scanning, so the
                        // result is dropped.
                        if (!scanning || camera == null) {
                            return;
                        }
                        if (result == null) {
                            camera.setOneShotPreviewCallback(ScanManager.this);
                        } else {
                            // No further frame is requested after a hit; the preview keeps running
                            // until onPause.
                            scanning = false;
                            listener.scanResult(result, new Bundle());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera only if onResume has run and onPause has not.
        if (!hasSurface) {
            hasSurface = true;
            if (scanning) {
                openCamera(holder);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared; closing the camera is left to onPause.
        hasSurface = false;
    }
}
