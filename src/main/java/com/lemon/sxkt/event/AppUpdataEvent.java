/*
 * Holds one mutable boolean flag, set at construction and readable or replaceable through its
 * accessors.
 */
package com.lemon.sxkt.event;

public class AppUpdataEvent {
    private boolean updata;

    public AppUpdataEvent(boolean updata) {
        this.updata = updata;
    }

    public boolean isUpdata() {
        return updata;
    }

    public void setUpdata(boolean updata) {
        this.updata = updata;
    }
}
