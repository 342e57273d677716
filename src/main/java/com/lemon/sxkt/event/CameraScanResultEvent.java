/*
 * Pairs a pass/fail flag with a string tag, both set in the constructor and replaceable by
 * setters.
 */
package com.lemon.sxkt.event;

import java.io.Serializable;

public class CameraScanResultEvent implements Serializable {
    private boolean isPass;

    public CameraScanResultEvent(boolean isPass, String transTag) {
        this.isPass = isPass;
        // Field order does not matter: TransTag is declared below yet assignable here.
        TransTag = transTag;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public String getTransTag() {
        return TransTag;
    }

    public void setTransTag(String transTag) {
        TransTag = transTag;
    }

    private String TransTag;//组织传递用的tag

}
