/*
 * Models a paged exam response as one outer object that holds an exam, its score record, a list of
 * per-item score details and a list of exam items, together with page and pageCount. Each of these
 * is a nested static entity with private fields and plain getters and setters. None of the classes
 * computes anything or checks input, so values stay as set, and list getters hand back the very
 * list that was stored, or null if none was. ExamItemEntity in turn holds two nested lists,
 * OptionNodesEntity and SmallItemAnswerEntity, for the options of one item. Each nested entity
 * implements Serializable on its own, while ExamNumModel itself does not.
 */
package com.lemon.sxkt.bean.exercise;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the default no-argument one builds an empty instance with page
 * and pageCount at 0 and all four references null.
 */
public class ExamNumModel {

    /**
     * page and pageCount are stored as given; nothing here checks that page stays within pageCount
     * or that either value is positive.
     */
    private int pageCount;
    private int page;
    private ExamEntity exam;
    private ExamScoreEntity examScore;
    /**
     * Both lists are held by reference: the setters store the caller's list and the getters return
     * it, so changes to that list show through this object.
     */
    private List<ExamScoreDetailEntity> examScoreDetail;
    /**
     * examItem and examScoreDetail are separate lists; nothing here links an item to its detail
     * record beyond the ids each one carries.
     */
    private List<ExamItemEntity> examItem;

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setExam(ExamEntity exam) {
        this.exam = exam;
    }

    public void setExamScore(ExamScoreEntity examScore) {
        this.examScore = examScore;
    }

    public void setExamScoreDetail(List<ExamScoreDetailEntity> examScoreDetail) {
        this.examScoreDetail = examScoreDetail;
    }

    public void setExamItem(List<ExamItemEntity> examItem) {
        this.examItem = examItem;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPage() {
        return page;
    }

    public ExamEntity getExam() {
        return exam;
    }

    public ExamScoreEntity getExamScore() {
        return examScore;
    }

    public List<ExamScoreDetailEntity> getExamScoreDetail() {
        return examScoreDetail;
    }

    public List<ExamItemEntity> getExamItem() {
        return examItem;
    }

    /**
     * One exam item: identifiers, chapter and course strings, the item type as an int, a result
     * string and two option lists. It has only the implicit no-argument constructor.
     */
    public static class ExamItemEntity implements Serializable {

        /**
         * itemNo and smallItemId are longs; smallItemId's explicit 0 matches the language default,
         * so an item never given an id reports 0.
         */
        private long itemNo;
        private long smallItemId = 0;
        private String beChapter;
        private String beCourse;
        private String samllItemName;
        /**
         * The int type code is kept as given; no values are defined or checked in this class.
         */
        private int smallItemType;
        private String smallItemRemark;
        /**
         * result and optionTest are free Strings; no format is parsed or checked here.
         */
        private String result;
        private String optionTest;
        /**
         * optionNodes and smallItemAnswer are separate lists with no link kept between them here,
         * and either may be null until set.
         */
        private List<OptionNodesEntity> optionNodes;
        private List<SmallItemAnswerEntity> smallItemAnswer;

        public String getOptionTest() {
            return optionTest;
        }

        public void setOptionTest(String optionTest) {
            this.optionTest = optionTest;
        }

        public void setItemNo(long itemNo) {
            this.itemNo = itemNo;
        }

        public void setSmallItemId(long smallItemId) {
            this.smallItemId = smallItemId;
        }

        public void setBeChapter(String beChapter) {
            this.beChapter = beChapter;
        }

        public void setBeCourse(String beCourse) {
            this.beCourse = beCourse;
        }

        public void setSamllItemName(String samllItemName) {
            this.samllItemName = samllItemName;
        }

        public void setSmallItemType(int smallItemType) {
            this.smallItemType = smallItemType;
        }

        public void setSmallItemRemark(String smallItemRemark) {
            this.smallItemRemark = smallItemRemark;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setOptionNodes(List<OptionNodesEntity> optionNodes) {
            this.optionNodes = optionNodes;
        }

        public void setSmallItemAnswer(List<SmallItemAnswerEntity> smallItemAnswer) {
            this.smallItemAnswer = smallItemAnswer;
        }

        public long getItemNo() {
            return itemNo;
        }

        public long getSmallItemId() {
            return smallItemId;
        }

        public String getBeChapter() {
            return beChapter;
        }

        public String getBeCourse() {
            return beCourse;
        }

        public String getSamllItemName() {
            return samllItemName;
        }

        public int getSmallItemType() {
            return smallItemType;
        }

        public String getSmallItemRemark() {
            return smallItemRemark;
        }

        public String getResult() {
            return result;
        }

        public List<OptionNodesEntity> getOptionNodes() {
            return optionNodes;
        }

        public List<SmallItemAnswerEntity> getSmallItemAnswer() {
            return smallItemAnswer;
        }

        /**
         * One option of an item as an option/optionContent pair; both fields start null and have
         * only setters and getters.
         */
        public static class OptionNodesEntity implements Serializable {

            private String option;
            private String optionContent;

            public void setOption(String option) {
                this.option = option;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }

            public String getOption() {
                return option;
            }

            public String getOptionContent() {
                return optionContent;
            }
        }

        /**
         * Like OptionNodesEntity, but it also carries myOption and subjectOrder, all as Strings.
         */
        public static class SmallItemAnswerEntity implements Serializable {

            private String option;
            private String optionContent;
            private String myOption;
            private String subjectOrder;

            /**
             * The only constructor, so every SmallItemAnswerEntity must be built with all four
             * values; any of them may be null, because none is checked.
             */
            public SmallItemAnswerEntity(String option, String optionContent, String myOption, String subjectOrder) {
                this.option = option;
                this.optionContent = optionContent;
                this.myOption = myOption;
                this.subjectOrder = subjectOrder;
            }

            public String getSubjectOrder() {
                return subjectOrder;
            }

            public void setSubjectOrder(String subjectOrder) {
                this.subjectOrder = subjectOrder;
            }

            /**
             * myOption is stored apart from option, and nothing here compares the two.
             */
            public String getMyOption() {
                return myOption;
            }

            public void setMyOption(String myOption) {
                this.myOption = myOption;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }

            public String getOption() {
                return option;
            }

            public String getOptionContent() {
                return optionContent;
            }
        }
    }

    /**
     * One scored item record: ids, the answer string, index values, scores and correction data.
     */
    public static class ExamScoreDetailEntity implements Serializable {
        private long scoreId;
        private long studentId;
        private long examId;
        private long itemId;
        private String answer;
        private int itemIndex;
        /**
         * impersonalityScore and finalScore are ints, so scores here are whole numbers, unlike
         * ExamModel's String scores and double convertScore.
         */
        private int impersonalityScore;
        private int finalScore;
        private String corrector;
        private String correctLog;
        /**
         * lastSubmit and correctDate hold String values, so any time comparison needs parsing
         * elsewhere.
         */
        private String lastSubmit;
        private int answerLength;
        private long labelId;
        private int subIndex;
        private String indexSetting;
        /**
         * correctStatus is a boolean read through getCorrectStatus rather than an is-prefixed
         * getter; it starts false.
         */
        private boolean correctStatus;
        private String correctDate;
        /**
         * globalId is a String, while the other ids in this class are longs.
         */
        private String globalId;

        /**
         * Takes an int that widens to the long field, so only values in int range can be stored
         * through this setter, while getScoreId returns a long.
         */
        public void setScoreId(int scoreId) {
            this.scoreId = scoreId;
        }

        /**
         * Same int-to-long widening as setScoreId.
         */
        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        /**
         * Same int-to-long widening; examId here is a long, whereas ExamModel keeps examId as a
         * String.
         */
        public void setExamId(int examId) {
            this.examId = examId;
        }

        /**
         * Same widening for itemId.
         */
        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setItemIndex(int itemIndex) {
            this.itemIndex = itemIndex;
        }

        public void setImpersonalityScore(int impersonalityScore) {
            this.impersonalityScore = impersonalityScore;
        }

        public void setFinalScore(int finalScore) {
            this.finalScore = finalScore;
        }

        public void setCorrector(String corrector) {
            this.corrector = corrector;
        }

        public void setCorrectLog(String correctLog) {
            this.correctLog = correctLog;
        }

        public void setLastSubmit(String lastSubmit) {
            this.lastSubmit = lastSubmit;
        }

        public void setAnswerLength(int answerLength) {
            this.answerLength = answerLength;
        }

        /**
         * labelId is also a long set from an int.
         */
        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public void setSubIndex(int subIndex) {
            this.subIndex = subIndex;
        }

        public void setIndexSetting(String indexSetting) {
            this.indexSetting = indexSetting;
        }

        public void setCorrectStatus(boolean correctStatus) {
            this.correctStatus = correctStatus;
        }

        public void setCorrectDate(String correctDate) {
            this.correctDate = correctDate;
        }

        public void setGlobalId(String globalId) {
            this.globalId = globalId;
        }

        public long getScoreId() {
            return scoreId;
        }

        public long getStudentId() {
            return studentId;
        }

        public long getExamId() {
            return examId;
        }

        public long getItemId() {
            return itemId;
        }

        public String getAnswer() {
            return answer;
        }

        public int getItemIndex() {
            return itemIndex;
        }

        public int getImpersonalityScore() {
            return impersonalityScore;
        }

        public int getFinalScore() {
            return finalScore;
        }

        public String getCorrector() {
            return corrector;
        }

        public String getCorrectLog() {
            return correctLog;
        }

        public String getLastSubmit() {
            return lastSubmit;
        }

        public int getAnswerLength() {
            return answerLength;
        }

        public long getLabelId() {
            return labelId;
        }

        public int getSubIndex() {
            return subIndex;
        }

        public String getIndexSetting() {
            return indexSetting;
        }

        public boolean getCorrectStatus() {
            return correctStatus;
        }

        public String getCorrectDate() {
            return correctDate;
        }

        public String getGlobalId() {
            return globalId;
        }
    }


    /**
     * The score record for one exam sitting: ids, begin and submit times as Strings, whole-number
     * scores, an exam time and two boolean flags.
     */
    public static class ExamScoreEntity implements Serializable {
        /**
         * scoreId starts at 0, the same value a long gets by default, so 0 is what an unset record
         * reports.
         */
        private long scoreId = 0;
        private long examId;
        private String userId;
        private String beginTime;
        private int impersonalityScore;
        private int finalScore;
        /**
         * totalScore sits beside finalScore and impersonalityScore as ints; nothing here keeps
         * finalScore within totalScore.
         */
        private int totalScore;
        private String readOverDate;
        private boolean impersonality;
        /**
         * examTime is an int with no unit fixed in this class.
         */
        private int examTime;
        /**
         * status and impersonality are booleans read through get-prefixed getters, so getStatus
         * here returns a boolean, while ExamModel.getStatus returns a String.
         */
        private boolean status;
        private String submitDate;

        public void setScoreId(long scoreId) {
            this.scoreId = scoreId;
        }

        public void setExamId(long examId) {
            this.examId = examId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setImpersonalityScore(int impersonalityScore) {
            this.impersonalityScore = impersonalityScore;
        }

        public void setFinalScore(int finalScore) {
            this.finalScore = finalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public void setReadOverDate(String readOverDate) {
            this.readOverDate = readOverDate;
        }

        public void setImpersonality(boolean impersonality) {
            this.impersonality = impersonality;
        }

        public void setExamTime(int examTime) {
            this.examTime = examTime;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setSubmitDate(String submitDate) {
            this.submitDate = submitDate;
        }

        public long getScoreId() {
            return scoreId;
        }

        public long getExamId() {
            return examId;
        }

        public String getUserId() {
            return userId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public int getImpersonalityScore() {
            return impersonalityScore;
        }

        public int getFinalScore() {
            return finalScore;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public String getReadOverDate() {
            return readOverDate;
        }

        public boolean getImpersonality() {
            return impersonality;
        }

        public int getExamTime() {
            return examTime;
        }

        public boolean getStatus() {
            return status;
        }

        public String getSubmitDate() {
            return submitDate;
        }
    }

    /**
     * The exam's own settings: ids, name, date strings, a length in minutes, flags for type,
     * policy, re-examination, grading and answer display, plus paperId and globalId.
     */
    public static class ExamEntity implements Serializable {
        private long examId;
        private String examName;
        private String userId;
        private long courseId;
        /**
         * beginDate, endDate and createdDate are Strings with no format enforced, so ordering them
         * needs parsing.
         */
        private String beginDate;
        private String endDate;
        /**
         * minutes is an int here, while ExamModel stores minutes as a String, and examId and
         * courseId are longs here but Strings there, so moving values between the two classes
         * needs a conversion.
         */
        private int minutes;
        private boolean examType;
        private String createdDate;
        private String remark;
        private boolean usePolicy;
        /**
         * reexaminationAllowed and reexaminationTime are kept apart; nothing here ties the count
         * to the flag.
         */
        private boolean reexaminationAllowed;
        /**
         * isGradeTest and isGraduatedTest are separate flags; their setters and getters keep the
         * Is prefix, as in setIsGradeTest and getIsGradeTest.
         */
        private boolean isGradeTest;
        private boolean status;
        private int reexaminationTime;
        /**
         * paperId is a long that defaults to 0 when not set.
         */
        private long paperId;
        private String globalId;
        private boolean isGraduatedTest;
        /**
         * showAnswer starts false, like every boolean here, until setShowAnswer is called.
         */
        private boolean showAnswer;

        public void setExamId(long examId) {
            this.examId = examId;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public void setExamType(boolean examType) {
            this.examType = examType;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUsePolicy(boolean usePolicy) {
            this.usePolicy = usePolicy;
        }

        public void setReexaminationAllowed(boolean reexaminationAllowed) {
            this.reexaminationAllowed = reexaminationAllowed;
        }

        public void setIsGradeTest(boolean isGradeTest) {
            this.isGradeTest = isGradeTest;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setReexaminationTime(int reexaminationTime) {
            this.reexaminationTime = reexaminationTime;
        }

        public void setPaperId(long paperId) {
            this.paperId = paperId;
        }

        public void setGlobalId(String globalId) {
            this.globalId = globalId;
        }

        public void setIsGraduatedTest(boolean isGraduatedTest) {
            this.isGraduatedTest = isGraduatedTest;
        }

        public void setShowAnswer(boolean showAnswer) {
            this.showAnswer = showAnswer;
        }

        public long getExamId() {
            return examId;
        }

        public String getExamName() {
            return examName;
        }

        public String getUserId() {
            return userId;
        }

        public long getCourseId() {
            return courseId;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getMinutes() {
            return minutes;
        }

        public boolean getExamType() {
            return examType;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getRemark() {
            return remark;
        }

        public boolean getUsePolicy() {
            return usePolicy;
        }

        public boolean getReexaminationAllowed() {
            return reexaminationAllowed;
        }

        public boolean getIsGradeTest() {
            return isGradeTest;
        }

        public boolean getStatus() {
            return status;
        }

        public int getReexaminationTime() {
            return reexaminationTime;
        }

        public long getPaperId() {
            return paperId;
        }

        public String getGlobalId() {
            return globalId;
        }

        public boolean getIsGraduatedTest() {
            return isGraduatedTest;
        }

        /**
         * Like every getter in this file, it returns the stored value with no fallback, so unset
         * Strings come back null and unset numbers come back 0.
         */
        public boolean getShowAnswer() {
            return showAnswer;
        }
    }
}
