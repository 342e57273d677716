/*
 * Carries a show flag fixed by its only constructor; readable, with no setter.
 */
package com.lemon.sxkt.event.course.down;

import java.io.Serializable;

public class ListDeletedEvent implements Serializable {

    boolean isShow = true;

    public ListDeletedEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
