/*
 * Callback interface that hands an AMap CameraPosition to its implementer through onMove.
 */
package com.obveren.ifsir.listener;

import com.amap.api.maps.model.CameraPosition;

public interface OnCameraChangeFinish {
    void onMove(CameraPosition position);
}
