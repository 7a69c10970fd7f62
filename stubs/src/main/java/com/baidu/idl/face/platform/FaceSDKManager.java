// Stand-in for Baidu face's com.baidu.idl.face.platform.FaceSDKManager, the licensed face-liveness SDK: it keeps the
// configuration; its licence check stays in force: no licence is verified or made here, so the SDK stays unlicensed.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();
    private boolean licensed;

    public static FaceSDKManager getInstance() { return INSTANCE; }

    /** The vendor's licence verification cannot run here, so no licence passes: licensed stays false. */
    public void initialize(Context context, String licenseId, String licenseFileName) { licensed = false; }

    public FaceConfig getFaceConfig() { return faceConfig; }

    public void setFaceConfig(FaceConfig faceConfig) { this.faceConfig = faceConfig; }

    /**
     * The liveness check for camera frames. The vendor's detector runs only under a verified licence, and none is
     * verified here (see initialize), so the first frame ends the check unlicensed.
     */
    public ILivenessStrategy getLivenessStrategyModule(final ILivenessStrategyCallback callback) {
        return new ILivenessStrategy() {
            @Override
            public void livenessStrategy(byte[] imageData) {
                if (!licensed) callback.onLivenessCompletion(FaceStatusEnum.Error_NoLicense, "人脸识别未获授权", null);
            }
        };
    }
}
