/*
 * Wraps either a TalkReplayTopBean or a TalkReplayBean as one list row tagged with an RcvViewType.
 * Each constructor fills only one bean and leaves the other null, so readers should check
 * getTYPE_CONTENT before choosing a getter.
 */
package com.lemon.sxkt.bean.talk;

import java.io.Serializable;

public class TalkPartDetailsRCBean implements Serializable {
    private TalkReplayTopBean talkListBeanTop;
    private TalkReplayBean talkReplayBean;
    /**
     * The initializer runs before any constructor body, so TYPE_CONTENT is the default for the
     * single-reply constructor and is overwritten by the other two.
     */
    private RcvViewType TYPE_CONTENT = RcvViewType.TYPE_CONTENT;

    public TalkPartDetailsRCBean(TalkReplayTopBean talkListBeanTop) {
        this.talkListBeanTop = talkListBeanTop;
        this.TYPE_CONTENT = RcvViewType.TYPE_TOP;
    }

    public TalkPartDetailsRCBean(TalkReplayBean talkReplayBean) {
        this.talkReplayBean = talkReplayBean;
    }

    public TalkPartDetailsRCBean(TalkReplayBean talkReplayBean, RcvViewType rcvViewType) {
        this.talkReplayBean = talkReplayBean;
        this.TYPE_CONTENT = rcvViewType;
    }

    public TalkReplayTopBean getTalkListBeanTop() {
        return talkListBeanTop;
    }

    public void setTalkListBeanTop(TalkReplayTopBean talkListBeanTop) {
        this.talkListBeanTop = talkListBeanTop;
    }

    public TalkReplayBean getTalkReplayBean() {
        return talkReplayBean;
    }

    public void setTalkReplayBean(TalkReplayBean talkReplayBean) {
        this.talkReplayBean = talkReplayBean;
    }

    public RcvViewType getTYPE_CONTENT() {
        return TYPE_CONTENT;
    }

    public void setTYPE_CONTENT(RcvViewType TYPE_CONTENT) {
        this.TYPE_CONTENT = TYPE_CONTENT;
    }

    /**
     * Within this class, TYPE_REPLAY_TITLE and TYPE_EMPTY are set only through the two-argument
     * constructor or the setter.
     */
    public enum RcvViewType {
        //item view 类型
        TYPE_TOP,TYPE_REPLAY_TITLE,TYPE_CONTENT,TYPE_EMPTY
    }
}
