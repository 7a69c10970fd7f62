/*
 * Holds four int counters named for system, like, follow and comment messages. Each defaults to 0
 * until set, so a missing value reads as zero.
 */
package com.obveren.ifsir.domain.bean;

public class SysMsgNum {
    private int sysnum;
    private int likenum;
    private int follownum;
    private int commentnum;

    public int getSysnum() {
        return sysnum;
    }

    public void setSysnum(int sysnum) {
        this.sysnum = sysnum;
    }

    public int getLikenum() {
        return likenum;
    }

    public void setLikenum(int likenum) {
        this.likenum = likenum;
    }

    public int getFollownum() {
        return follownum;
    }

    public void setFollownum(int follownum) {
        this.follownum = follownum;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(int commentnum) {
        this.commentnum = commentnum;
    }
}
