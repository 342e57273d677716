/*
 * Bundles one TalkReplayTopBean, myArticle, with a list of TalkReplayBean replies; these are the
 * same two types that TalkPartDetailsRCBean wraps as top and reply rows.
 */
package com.lemon.sxkt.bean.talk;

import java.io.Serializable;
import java.util.List;

public class TalkDetailsBean implements Serializable {

    private TalkReplayTopBean myArticle;
    private List<TalkReplayBean> reply;

    public TalkReplayTopBean getMyArticle() {
        return myArticle;
    }

    public void setMyArticle(TalkReplayTopBean myArticle) {
        this.myArticle = myArticle;
    }

    public List<TalkReplayBean> getReply() {
        return reply;
    }

    public void setReply(List<TalkReplayBean> reply) {
        this.reply = reply;
    }

}
