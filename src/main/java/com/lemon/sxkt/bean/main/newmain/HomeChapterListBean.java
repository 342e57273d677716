/*
 * Pairs one chapter entry with the list of its child chapter entries.
 */
package com.lemon.sxkt.bean.main.newmain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeChapterListBean implements Serializable {

    /**
     * 当前章节下面的课件内容，如果没有课件则为空
     */
    private HomeChapterBean homeChapterBean;

    /**
     * 子章节
     */
    private List<HomeChapterBean> homeChapterBeanList = new ArrayList<>();

    public HomeChapterBean getHomeChapterBean() {
        return homeChapterBean;
    }

    public void setHomeChapterBean(HomeChapterBean homeChapterBean) {
        this.homeChapterBean = homeChapterBean;
    }

    /**
     * The list starts as an empty ArrayList, so it is non-null unless the setter is given null;
     * the getter returns that same list, so adding to it changes this bean.
     */
    public List<HomeChapterBean> getHomeChapterBeanList() {
        return homeChapterBeanList;
    }

    public void setHomeChapterBeanList(List<HomeChapterBean> homeChapterBeanList) {
        this.homeChapterBeanList = homeChapterBeanList;
    }
}
