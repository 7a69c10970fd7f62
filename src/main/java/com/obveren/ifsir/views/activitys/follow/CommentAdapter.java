package com.obveren.ifsir.views.activitys.follow;

/**
 * 评论adapter
 */
public class CommentAdapter {
}
