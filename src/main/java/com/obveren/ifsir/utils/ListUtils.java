/*
 * Converts between image beans, path strings, tag parameters and JSON for the image editing and
 * labelling screens. Tag lists are kept per image: the outer list index matches the image index,
 * so an untagged image gets an empty inner list rather than being dropped.
 */
package com.obveren.ifsir.utils;

import android.text.TextUtils;

import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.domain.params.ImageTagParams;
import com.obveren.ifsir.views.widght.centerlabel.FlowLabelBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListUtils {
    /**
     * Produces one path per bean, in the same order.
     */
    public static List<String> beanOrS(List<EditPhoneBean> list) {
        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list2.add(list.get(i).getPath());
        }
        return list2;
    }
    public static List<EditPhoneBean> sOrbean(List<String> list) {
        List<EditPhoneBean> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EditPhoneBean editPhoneBean = new EditPhoneBean();
            editPhoneBean.setPath(list.get(i));
            list2.add(editPhoneBean);
        }
        return list2;
    }

    /**
     * Produces one inner list per bean, so index j of the result belongs to image j; a bean with
     * no positions gets an empty list.
     */
    public static List<List<ImageTagParams>> beanOrListBean(List<EditPhoneBean> list) {
        List<List<ImageTagParams>> allList = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            List<EditPhoneBean.PositionBean> positionlist = list.get(j).getPositionlist();
            if (positionlist.size() == 0) {
                allList.add(new ArrayList<ImageTagParams>());
            } else {
                List<ImageTagParams> list2 = new ArrayList<>();
                for (int i = 0; i < positionlist.size(); i++) {
                    EditPhoneBean.PositionBean positionBean = positionlist.get(i);
                    ImageTagParams imageTagParams = new ImageTagParams();
                    imageTagParams.setTagName(positionBean.getTagName());
                    imageTagParams.setTagX(positionBean.getX());
                    imageTagParams.setTagY(positionBean.getY());
                    list2.add(imageTagParams);
                }
                allList.add(list2);
            }

        }
        return allList;
    }
    public static List<List<ImageTagParams>> sToList(String json,List<String> list) {
        // When there is no tag data, it returns list.size() empty inner lists so they still line
        // up with the images; for example, three paths and "[]" give three empty lists.
        if(TextUtils.isEmpty(json)||json.equals("[]")||json.equals("[[]]")){
            List<List<ImageTagParams>> allList = new ArrayList<>();
            int size = list.size();
            for (int i=0;i<size;i++){
                allList.add(new ArrayList<ImageTagParams>());
            }
           return allList ;
        }
        List<List<ImageTagParams>> allList = new ArrayList<>();
        try {
            // Expects an array of arrays of objects with tagName, tagX and tagY, reading the
            // coordinates as strings and parsing them to float; on JSONException the inner lists
            // finished so far are returned.
            JSONArray array = new JSONArray(json);
            for (int j = 0; j < array.length(); j++) {
                List<ImageTagParams> list2 = new ArrayList<>();
                JSONArray array2 = array.getJSONArray(j);
                for (int i = 0; i < array2.length(); i++) {
                    JSONObject jsonObject = array2.getJSONObject(i);
                    ImageTagParams imageTagParams = new ImageTagParams();
                    imageTagParams.setTagName(jsonObject.getString("tagName"));
                    imageTagParams.setTagX(Float.parseFloat(jsonObject.getString("tagX")));
                    imageTagParams.setTagY(Float.parseFloat(jsonObject.getString("tagY")));
                    list2.add(imageTagParams);
                }
                allList.add(list2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return allList;
    }
    /**
     * An "img" key wins and all of its entries are returned; otherwise "video" yields element 1
     * when it has more than one entry, else element 0, so {"video":["a","b"]} gives ["b"]. A
     * JSONException leaves the list as filled so far, possibly empty.
     */
    public static List<String> sToList(String json) {
        List<String> list = new ArrayList<>();
        try {
            JSONObject object=new JSONObject(json);
            if (object.has("img")){
                JSONArray imgArray = object.getJSONArray("img");
                for (int i = 0; i < imgArray.length(); i++) {
                    list.add(imgArray.getString(i));
                }
            }else {
                JSONArray videoArray = object.getJSONArray("video");
                if(videoArray.length()>1){
                    list.add(videoArray.getString(1));
                }else {
                    list.add(videoArray.getString(0));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Wraps one string in a one-element list.
     */
    public static List<String> sToList2(String json) {
        List<String> list = new ArrayList<>();
        list.add(json);
        return list;
    }
    /**
     * Keeps the content of each bean whose isClick is true, in input order; null or empty input
     * gives an empty list.
     */
    public static List<String> flowToString(List<FlowLabelBean> flowLabelBeanList) {
        List<String> list = new ArrayList<>();
        if(flowLabelBeanList==null||flowLabelBeanList.size()==0)return list;
        for (FlowLabelBean flowLabelBean : flowLabelBeanList) {
            if(flowLabelBean.isClick())list.add(flowLabelBean.getContent());
        }
        return list;
    }
}
