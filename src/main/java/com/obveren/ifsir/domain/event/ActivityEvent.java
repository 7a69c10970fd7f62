/*
 * Immutable carrier of one isRelease flag, fixed at construction with no setter.
 */
package com.obveren.ifsir.domain.event;

public class ActivityEvent {
    private boolean isRelease;

    public ActivityEvent(boolean isRelease) {
        this.isRelease = isRelease;
    }

    public boolean isRelease() {
        return isRelease;
    }
}
