// Stand-in for Baidu face's com.baidu.idl.face.platform.ILivenessStrategy: the liveness check fed with camera preview frames.
package com.baidu.idl.face.platform;

public interface ILivenessStrategy {
    /** One camera preview frame (NV21). */
    void livenessStrategy(byte[] imageData);
}
