/*
 * Read-only holder for one customer-service contact: an id, a display name, a content string and a
 * type code. It has getters only, so values arrive through direct field writes such as
 * deserialization.
 */
package com.lemon.sxkt.bean.user;

import java.io.Serializable;

public class CustomerServiceInfo implements Serializable {

    /**
     * serviceId : 5220
     * serviceType : 4
     */

    private long serviceId;//	客服id
    private String serviceName;//	客服名称    0可用于显示默认头像
    private String serviceContent;//	客服内容id
    private String serviceType;//	客服内容类型    1：钉钉  2：QQ  3：微信  4：手机

    public long getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public String getServiceType() {
        return serviceType;
    }
}
