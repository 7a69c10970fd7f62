// Stand-in for Baidu face's com.baidu.idl.face.platform.ILivenessStrategyCallback: the end of a liveness check.
package com.baidu.idl.face.platform;

import java.util.HashMap;

public interface ILivenessStrategyCallback {
    /** base64ImageMap holds the captured face images (base64 JPEG) when status is OK. */
    void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap);
}
