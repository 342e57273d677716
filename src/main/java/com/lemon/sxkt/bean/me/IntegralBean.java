/*
 * Carries a points summary: a total count and an exchange rule value, both starting at 0, plus a
 * list of rule entries and a list of sign-in records that stay null until set.
 */
package com.lemon.sxkt.bean.me;

import java.io.Serializable;
import java.util.List;

public class IntegralBean implements Serializable {
    private int totalPointCount = 0;
    private int exchangeRule = 0;
    private List<IntegralRuleModel> rules;//积分规则

    public int getTotalPointCount() {
        return totalPointCount;
    }

    public void setTotalPointCount(int totalPointCount) {
        this.totalPointCount = totalPointCount;
    }

    public int getExchangeRule() {
        return exchangeRule;
    }

    public void setExchangeRule(int exchangeRule) {
        this.exchangeRule = exchangeRule;
    }

    /**
     * Returns the list as stored, so it is null when setRules was never called; getList behaves
     * the same way for the sign-in records.
     */
    public List<IntegralRuleModel> getRules() {
        return rules;
    }

    public void setRules(List<IntegralRuleModel> rules) {
        this.rules = rules;
    }

    private List<IntegralSignModel> list;//积分签到记录

    public List<IntegralSignModel> getList() {
        return list;
    }

    public void setList(List<IntegralSignModel> list) {
        this.list = list;
    }
}
