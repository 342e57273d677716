/*
 * Carries one int term, set once by the constructor and read back through getTerm, since there is
 * no setter.
 */
package com.lemon.sxkt.event.mine;

import java.io.Serializable;

/**
 * 需要重新加载积分接口
 */
public class ScoreInitHttpEvent implements Serializable {
    private int term;
    public int getTerm() {
        return term;
    }

    public ScoreInitHttpEvent(int term) {
        this.term = term;
    }
}
