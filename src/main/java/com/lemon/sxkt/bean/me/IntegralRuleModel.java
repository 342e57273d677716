/*
 * One points-rule section: a title and its lines of text.
 */
package com.lemon.sxkt.bean.me;

import java.io.Serializable;
import java.util.List;

/**
 * 积分规则：标题及各条内容。
 */
public class IntegralRuleModel implements Serializable {
    private String title;
    /**
     * Null when absent from the parsed data.
     */
    private List<String> contentList;

    public String getTitle() {
        return title;
    }

    public List<String> getContentList() {
        return contentList;
    }
}
