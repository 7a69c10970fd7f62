// Stand-in for Baidu face's com.baidu.idl.face.platform.FaceStatusEnum: how a liveness check ended (passed, or refused for want of a licence).
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_NoLicense
}
