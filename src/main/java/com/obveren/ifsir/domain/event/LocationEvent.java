/*
 * Carries an isOneLoad flag that starts true and can be switched off with setOneLoad.
 */
package com.obveren.ifsir.domain.event;

public class LocationEvent {

    private boolean isOneLoad=true;

    public boolean isOneLoad() {
        return isOneLoad;
    }

    public void setOneLoad(boolean oneLoad) {
        isOneLoad = oneLoad;
    }
}
