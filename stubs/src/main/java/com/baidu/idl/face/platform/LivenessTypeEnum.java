// Stand-in for Baidu face's com.baidu.idl.face.platform.LivenessTypeEnum: the liveness actions (the app names none).
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {}
