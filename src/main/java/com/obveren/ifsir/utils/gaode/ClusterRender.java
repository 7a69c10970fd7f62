/*
 * Implementations map the number of points merged into a cluster to its marker background.
 */
package com.obveren.ifsir.utils.gaode;

import android.graphics.drawable.Drawable;

/**
 * 按聚合点包含的数量给出背景图
 */
public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
}
