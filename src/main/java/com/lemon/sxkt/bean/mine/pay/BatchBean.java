/*
 * Holds a list of payment batches. Each entry is a nested ListPayBatchVoBean with batch and
 * student names, the payment item, the amount due, the amount paid and a status code, all kept as
 * strings. getListPayBatchVo returns the held list itself and is null when nothing assigned it.
 */
package com.lemon.sxkt.bean.mine.pay;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费批次列表（getNewPayBatchList）。
 */
public class BatchBean implements Serializable {
    private List<ListPayBatchVoBean> listPayBatchVo;

    public List<ListPayBatchVoBean> getListPayBatchVo() {
        return listPayBatchVo;
    }

    /**
     * Amounts stay as strings, so a caller comparing standardValue with paymentValue must parse
     * both first. Nothing in the class assigns a field; they are read through getters only.
     */
    public static class ListPayBatchVoBean implements Serializable {
        private String batchId;//批次 id，下单时提交
        private String batchName;
        private String studentName;
        private String studentNo;
        private String payItemName;//缴费项目
        private String standardValue;//应缴金额
        private String paymentValue;//已缴金额
        private String paymentStatus;//"0" 待支付，"1" 已支付

        public String getBatchId() {
            return batchId;
        }

        public String getBatchName() {
            return batchName;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public String getPayItemName() {
            return payItemName;
        }

        public String getStandardValue() {
            return standardValue;
        }

        public String getPaymentValue() {
            return paymentValue;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }
    }
}
