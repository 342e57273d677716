/*
 * Describes one row of the personal-center list: a row type from RcvViewType, a title, an icon id
 * and a list of MeRCBean sub-items, each with its own title, content and icon id. Each constructor
 * sets only some fields, and the rest keep their initial values: type TYPE_LIST, title "", iconIds
 * -1 and an empty ArrayList.
 */
package com.lemon.sxkt.bean.me;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心的model
 */

public class MeMode implements Serializable {
    /**
     * 列表type
     */
    public enum RcvViewType {
        TYPE_TOP,//顶部个人信息
        TYPE_EXIT,//退出
        TYPE_LIST,//常规
    }

    /**
     * No setter exists for type, so a row's type is fixed at construction.
     */
    private RcvViewType type = RcvViewType.TYPE_LIST;
    private String title = "";
    /**
     * -1 is the value kept when a constructor is not given an icon id.
     */
    private int iconIds = -1;
    private List<MeRCBean> dataList = new ArrayList<>();

    public MeMode(String title, int iconIds, List<MeRCBean> dataList, RcvViewType type) {
        this.title = title;
        this.iconIds = iconIds;
        // The passed list is stored as is, not copied, so later changes by the caller show through
        // getDataList. Passing null replaces the empty default with null.
        this.dataList = dataList;
        this.type = type;
    }

    public MeMode(String title, RcvViewType type) {
        this.title = title;
        this.type = type;
    }

    public MeMode(String title, List<MeRCBean> dataList) {
        this.title = title;
        this.dataList = dataList;
    }

    public RcvViewType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MeRCBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<MeRCBean> dataList) {
        this.dataList = dataList;
    }

    public int getIconIds() {
        return iconIds;
    }

    public void setIconIds(int iconIds) {
        this.iconIds = iconIds;
    }

    /**
     * Sub-item shown inside a row; each constructor leaves the fields it does not take at "" or
     * -1.
     */
    public static class MeRCBean implements Serializable {
        private String title = "";
        private String content = "";
        private int iconIds = -1;

        public MeRCBean(String title) {
            this.title = title;
        }

        public MeRCBean(String title, int iconIds) {
            this.title = title;
            this.iconIds = iconIds;
        }

        public MeRCBean(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIconIds() {
            return iconIds;
        }

        public void setIconIds(int iconIds) {
            this.iconIds = iconIds;
        }
    }
}
