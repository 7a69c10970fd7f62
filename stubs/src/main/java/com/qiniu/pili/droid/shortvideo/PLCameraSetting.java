// Stand-in for Qiniu short video's com.qiniu.pili.droid.shortvideo.PLCameraSetting: which camera and what preview size.
package com.qiniu.pili.droid.shortvideo;

/**
 * Only the 4:3 ratio and the 720p level exist in this stub, while the SDK's enums also offer
 * others, such as a 16:9 ratio.
 */
public class PLCameraSetting {
    public enum CAMERA_FACING_ID { CAMERA_FACING_BACK, CAMERA_FACING_FRONT }

    public enum CAMERA_PREVIEW_SIZE_RATIO {
        RATIO_4_3(4, 3);
        final int width, height;

        CAMERA_PREVIEW_SIZE_RATIO(int width, int height) { this.width = width; this.height = height; }
    }

    public enum CAMERA_PREVIEW_SIZE_LEVEL {
        PREVIEW_SIZE_LEVEL_720P(720);
        final int size;

        CAMERA_PREVIEW_SIZE_LEVEL(int size) { this.size = size; }
    }

    CAMERA_FACING_ID cameraId = CAMERA_FACING_ID.CAMERA_FACING_BACK;
    CAMERA_PREVIEW_SIZE_RATIO ratio = CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3;
    CAMERA_PREVIEW_SIZE_LEVEL level = CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P;

    public void setCameraId(CAMERA_FACING_ID id) { cameraId = id; }

    public void setCameraPreviewSizeRatio(CAMERA_PREVIEW_SIZE_RATIO ratio) { this.ratio = ratio; }

    public void setCameraPreviewSizeLevel(CAMERA_PREVIEW_SIZE_LEVEL level) { this.level = level; }
}
