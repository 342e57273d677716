/*
 * Holds one boolean flag that is false unless the constructor argument or setter changes it.
 */
package com.lemon.sxkt.event;

public class RefreshEnergyEvent {

    private boolean isGetHttpData=false;

    public RefreshEnergyEvent() {
        // Restates the field's default of false explicitly.
        this.isGetHttpData = false;
    }

    public RefreshEnergyEvent(boolean isGetHttpData) {
        this.isGetHttpData = isGetHttpData;
    }

    public boolean isGetHttpData() {
        return isGetHttpData;
    }

    public void setGetHttpData(boolean getHttpData) {
        isGetHttpData = getHttpData;
    }

}
