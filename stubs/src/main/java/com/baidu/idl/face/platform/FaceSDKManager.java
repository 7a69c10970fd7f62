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
}
