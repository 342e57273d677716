/*
 * Holds two independent flags, normal and question, both false until their setters run; neither
 * setter touches the other flag.
 */
package com.lemon.sxkt.bean.talk;

import java.io.Serializable;

public class TalkNewReplayBean implements Serializable {

    private boolean normal = false;
    private boolean question = false;

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public boolean isQuestion() {
        return question;
    }

    public void setQuestion(boolean question) {
        this.question = question;
    }
}
