/*
 * Bundles two string lists with one TestSubjectBean.TestItemEntity, all supplied together through
 * the single constructor and each replaceable through its own setter. The lists are stored by
 * reference, not copied, so later changes made by the caller to those lists show through the
 * getters.
 */
package com.lemon.sxkt.event.energy;

import com.lemon.sxkt.bean.test.TestSubjectBean;

import java.io.Serializable;
import java.util.List;

public class HttpPostImgPhotoEvent implements Serializable{
    /**
     * The class does not check that this list and imgBaseUrl are non-null or of equal size.
     */
    private List<String> imgBase64;
    private List<String> imgBaseUrl;
    private TestSubjectBean.TestItemEntity testSubjectBean;

    /**
     * Any argument may be null; the constructor assigns all three without validation.
     */
    public HttpPostImgPhotoEvent(List<String> imgBase64, List<String> imgBaseUrl, TestSubjectBean.TestItemEntity testSubjectBean) {
        this.imgBase64 = imgBase64;
        this.imgBaseUrl = imgBaseUrl;
        this.testSubjectBean = testSubjectBean;
    }

    public List<String> getImgBase64() {
        return imgBase64;
    }

    public void setImgBase64(List<String> imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public List<String> getImgBaseUrl() {
        return imgBaseUrl;
    }

    public void setImgBaseUrl(List<String> imgBaseUrl) {
        this.imgBaseUrl = imgBaseUrl;
    }

    public TestSubjectBean.TestItemEntity getTestSubjectBean() {
        return testSubjectBean;
    }

    public void setTestSubjectBean(TestSubjectBean.TestItemEntity testSubjectBean) {
        this.testSubjectBean = testSubjectBean;
    }
}
