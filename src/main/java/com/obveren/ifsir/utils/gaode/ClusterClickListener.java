/*
 * Callback that receives the tapped marker and the single list item it stands for when a one-item
 * cluster is tapped.
 */
package com.obveren.ifsir.utils.gaode;

import com.amap.api.maps.model.Marker;
import com.obveren.ifsir.domain.result.IndexActivityResult;

/**
 * 点击只含一项的聚合点时回调该项
 */
public interface ClusterClickListener {
    void onClick(Marker marker, IndexActivityResult.DataBean.ListBean clusterData);
}
