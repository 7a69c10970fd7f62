// Stand-in for Qiniu short video's com.qiniu.pili.droid.shortvideo.PLRecordSetting: the recording limit and cache folder.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    long maxRecordDuration = 10000;
    private String videoCacheDir;

    public void setMaxRecordDuration(long ms) { maxRecordDuration = ms; }

    public void setVideoCacheDir(String dir) { videoCacheDir = dir; }
}
