/*
 * Models a test paper as nested serializable data: the top-level object carries a list of
 * TestItemEntity items, a last item number and an exam score id. Each TestItemEntity holds its own
 * ItemAnswer list, its OptionNodes list and a list of SmallClozeRead sub-questions, and each
 * sub-question again carries answers and options. ItemAnswer is reused by TestSubmitBean, and
 * TestAnswerCardBean groups TestItemEntity lists by type. The list fields of the top-level class,
 * TestItemEntity and SmallClozeRead start as empty ArrayLists, so their getters return non-null
 * lists unless a setter was given null.
 */
package com.lemon.sxkt.bean.test;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 试卷题型数据类
 */

public class TestSubjectBean implements Serializable {

    /**
     * Holds the paper's items; it starts empty so a new bean can be iterated without a null check.
     */
    private List<TestItemEntity> mallInfoList = new ArrayList<>();
    /**
     * Stays 0 until setLastItemNo is called.
     */
    private int LastItemNo;
    private String examScoreId;//考试成绩id



    public int getLastItemNo() {
        return LastItemNo;
    }

    public void setLastItemNo(int lastItemNo) {
        LastItemNo = lastItemNo;
    }

    public List<TestItemEntity> getMallInfoList() {
        return mallInfoList;
    }

    public void setMallInfoList(List<TestItemEntity> mallInfoList) {
        this.mallInfoList = mallInfoList;
    }

    public String getExamScoreId() {
        return examScoreId;
    }

    public void setExamScoreId(String examScoreId) {
        this.examScoreId = examScoreId;
    }

    /**
     * One item of the paper: its identity (smallItemId, itemNo, examScoreDetailId), its display
     * text and type, its options, its nested sub-questions and the answers recorded for it.
     */
    public static class TestItemEntity implements Serializable {
        /**
         * Answers recorded for this item; the list starts empty rather than null.
         */
        private List<ItemAnswer> smallItemAnswer = new ArrayList<>();
        private String examScoreDetailId;
        /**
         * Starts at 0, so an item whose number was never set reports 0 from getItemNo.
         */
        private int itemNo = 0;
        /**
         * Kept as a long, while the other ids in these beans (examScoreDetailId here, smallId in
         * ItemAnswer and TestSubmitBean) are Strings, so moving a value between them needs an
         * explicit conversion such as String.valueOf.
         */
        private long smallItemId;
        private String samllItemName;
        private String smallItemType;
        private String smallItemRemark;
        private List<OptionNodes> optionNodes = new ArrayList<>();
        /**
         * Sub-questions, each with its own options and answers, so one item can nest a whole set
         * of questions below it.
         */
        private List<SmallClozeRead> questions  = new ArrayList<>();
        /**
         * A String status for the item as a whole, separate from the String status and int
         * smallStatus held on each ItemAnswer.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<SmallClozeRead> getQuestions() {
            return questions;
        }

        public void setQuestions(List<SmallClozeRead> questions) {
            this.questions = questions;
        }

        public List<ItemAnswer> getSmallItemAnswer() {
            return smallItemAnswer;
        }

        public void setSmallItemAnswer(List<ItemAnswer> smallItemAnswer) {
            this.smallItemAnswer = smallItemAnswer;
        }

        public String getExamScoreDetailId() {
            return examScoreDetailId;
        }

        public void setExamScoreDetailId(String examScoreDetailId) {
            this.examScoreDetailId = examScoreDetailId;
        }

        public int getItemNo() {
            return itemNo;
        }

        public void setItemNo(int itemNo) {
            this.itemNo = itemNo;
        }

        public long getSmallItemId() {
            return smallItemId;
        }

        public void setSmallItemId(long smallItemId) {
            this.smallItemId = smallItemId;
        }

        public String getSamllItemName() {
            return samllItemName;
        }

        public void setSamllItemName(String samllItemName) {
            this.samllItemName = samllItemName;
        }

        public List<OptionNodes> getOptionNodes() {
            return optionNodes;
        }

        public void setOptionNodes(List<OptionNodes> optionNodes) {
            this.optionNodes = optionNodes;
        }

        public String getSmallItemType() {
            return smallItemType;
        }

        public void setSmallItemType(String smallItemType) {
            this.smallItemType = smallItemType;
        }

        public String getSmallItemRemark() {
            return smallItemRemark;
        }

        public void setSmallItemRemark(String smallItemRemark) {
            this.smallItemRemark = smallItemRemark;
        }

        /**
         * One sub-question inside an item: a name plus its own answer and option lists, repeating
         * the item-level fields one level down.
         */
        public static class SmallClozeRead implements Serializable{
           private String itemName;
           private List<ItemAnswer> itemAnswer = new ArrayList<>();
           private List<OptionNodes> optionNodes = new ArrayList<>();

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public List<ItemAnswer> getItemAnswer() {
                return itemAnswer;
            }

            /**
             * Assigns the list that getItemAnswer returns; there is no method named setItemAnswer,
             * so callers must use this name to replace the answers.
             */
            public void setQuestions(List<ItemAnswer> itemAnswer) {
                this.itemAnswer = itemAnswer;
            }

            public List<OptionNodes> getOptionNodes() {
                return optionNodes;
            }

            public void setOptionNodes(List<OptionNodes> optionNodes) {
                this.optionNodes = optionNodes;
            }
        }

        /**
         * One choice of an item or sub-question: a key, its display content and a number, all kept
         * as Strings.
         */
        public static class OptionNodes implements Serializable{
            private String option;
            private String optionContent;
            private String optionNo;

            public String getOptionNo() {
                return optionNo;
            }

            public void setOptionNo(String optionNo) {
                this.optionNo = optionNo;
            }

            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }
        }

        /**
         * One recorded answer. The three constructors fill different subsets of fields, and
         * whatever a constructor skips keeps its initializer. myOption, OldMyOption, status,
         * smallId and smallTotalCount start as empty strings. The other object fields start as
         * null, isImgChage starts false and smallStatus starts 0.
         */
        public static class ItemAnswer implements Serializable{
            private String option;//选项Key
            private String optionContent;
            private String subjectOrder;//要提交的题号
            private String myOption = "";//选项值
            /**
             * Separate from myOption: nothing in this class copies one into the other, so code
             * that wants the previous answer kept must call setOldMyOption itself before changing
             * myOption.
             */
            private String OldMyOption = "";//上一次的答案
            private String status = "";
            private boolean isImgChage = false;
            private String score;
            private String myOptionKey;
            private String smallId = "";
            private String smallTotalCount = "";

            /**
             * Sets key, content, chosen value and submit order. smallId and smallTotalCount keep
             * their empty-string defaults. score, myOptionKey, optionSerial and itemType stay
             * null.
             */
            public ItemAnswer(String option,String optionContent,String myOption,String subjectOrder) {
                this.option = option;
                this.optionContent = optionContent;
                this.myOption = myOption;
                this.subjectOrder = subjectOrder;
            }

            /**
             * Same as the four-argument form, plus smallId and smallTotalCount. These overwrite
             * their empty-string defaults and become null if the caller passes null.
             */
            public ItemAnswer(String option,String optionContent,
                              String myOption,String subjectOrder,
                              String smallId,String smallTotalCount) {
                this.option = option;
                this.optionContent = optionContent;
                this.myOption = myOption;
                this.subjectOrder = subjectOrder;
                this.smallId = smallId;
                this.smallTotalCount = smallTotalCount;
            }

            /**
             * Starts null, unlike the list fields of the enclosing classes, so getListImgs needs a
             * null check until setListImgs has been called.
             */
            private List<String> listImgs;
            private String optionNo;
            private String optionSerial;
            private String itemType;
            /**
             * An int status kept apart from the String status field; it defaults to 0.
             */
            private int smallStatus;

            /**
             * Fills a different set: myOptionKey, optionSerial, score and itemType instead of
             * option, myOption and subjectOrder, which stay null or empty. The leading String
             * parameters of the three constructors land in different fields, so argument order and
             * arity decide where a value goes.
             */
            public ItemAnswer(String myOptionKey,String optionContent,String optionSerial,
                              String score,String itemType) {
                this.myOptionKey = myOptionKey;
                this.optionContent = optionContent;
                this.optionSerial = optionSerial;
                this.score = score;
                this.itemType = itemType;
            }

            public boolean isImgChage() {
                return isImgChage;
            }

            public void setImgChage(boolean imgChage) {
                isImgChage = imgChage;
            }

            public List<String> getListImgs() {
                return listImgs;
            }

            public void setListImgs(List<String> listImgs) {
                this.listImgs = listImgs;
            }

            public String getOptionNo() {
                return optionNo;
            }

            public void setOptionNo(String optionNo) {
                this.optionNo = optionNo;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getMyOptionKey() {
                return myOptionKey;
            }

            public void setMyOptionKey(String myOptionKey) {
                this.myOptionKey = myOptionKey;
            }

            public String getOldMyOption() {
                return OldMyOption;
            }

            public void setOldMyOption(String oldMyOption) {
                OldMyOption = oldMyOption;
            }

            public int getSmallStatus() {
                return smallStatus;
            }

            public void setSmallStatus(int smallStatus) {
                this.smallStatus = smallStatus;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSmallId() {
                return smallId;
            }

            public void setSmallId(String smallId) {
                this.smallId = smallId;
            }

            public String getSmallTotalCount() {
                return smallTotalCount;
            }

            public void setSmallTotalCount(String smallTotalCount) {
                this.smallTotalCount = smallTotalCount;
            }

            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }



            public String getMyOption() {
                return myOption;
            }

            public void setMyOption(String myOption) {
                this.myOption = myOption;
            }

            public String getSubjectOrder() {
                return subjectOrder;
            }

            public void setSubjectOrder(String subjectOrder) {
                this.subjectOrder = subjectOrder;
            }
        }
    }
}
