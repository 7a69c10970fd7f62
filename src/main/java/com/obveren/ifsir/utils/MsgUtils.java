package com.obveren.ifsir.utils;

import android.text.TextUtils;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.domain.bean.SysMsgNum;
import com.obveren.ifsir.domain.event.TuiSongEvent;

import de.greenrobot.event.EventBus;

public class MsgUtils {

    private static SysMsgNum getMsgBean(){
        String s= Remember.getString("sysytem_msg_red","");
        SysMsgNum bean;
        if (TextUtils.isEmpty(s)){
            bean=new SysMsgNum();
        }else {
            bean=GsonUtils.init().fromJson(s,SysMsgNum.class);
        }
        return bean;
    }

    public static void setMsgNum(int type){
        SysMsgNum bean=getMsgBean();
        if (type==0){
            bean.setLikenum(bean.getLikenum()+1);
        }else if (type==1){
            bean.setFollownum(bean.getFollownum()+1);
        }else if (type==2){
            bean.setCommentnum(bean.getCommentnum()+1);
        }else if (type==3){
            bean.setSysnum(bean.getSysnum()+1);
        }
        Remember.putString("sysytem_msg_red",GsonUtils.init().toJson(bean));
        EventBus.getDefault().post(new TuiSongEvent(type));
    }
    public static void clearMsgNum(int type){
        SysMsgNum bean=getMsgBean();
        if (type==0){
            bean.setLikenum(0);
        }else if (type==1){
            bean.setFollownum(0);
        }else if (type==2){
            bean.setCommentnum(0);
        }else if (type==3){
            bean.setSysnum(0);
        }
        Remember.putString("sysytem_msg_red",GsonUtils.init().toJson(bean));
        EventBus.getDefault().post(new TuiSongEvent(type));
    }

    public static int getMsgNum(int type){
        SysMsgNum bean=getMsgBean();
        if (type==0){
            return bean.getLikenum();
        }else if (type==1){
            return bean.getFollownum();
        }else if (type==2){
            return bean.getCommentnum();
        }else if (type==3){
            return bean.getSysnum();
        }
        return 0;
    }
    public static int getMsgNum(){
        SysMsgNum bean=getMsgBean();
        int likekNum=bean.getLikenum();
        int followNum=bean.getFollownum();
        int commentnum=bean.getCommentnum();
        int sysnum=bean.getSysnum();


        return 0;
    }

}
