/*
 * A serializable holder for one server reply: a message, a debug message, a success flag, a code,
 * a page count, the data as a string and a free-form debug object. Every field starts with a
 * non-null default except debug_data, so a fresh instance reads as an unsuccessful reply with
 * empty text and one page.
 */
package com.lemon.sxkt.httputils.back;

import java.io.Serializable;

public class OkBaseMode implements Serializable {

    /**
     * @ Msg       ：消息
     * @ DebugMsg  ：调试消息
     * @ Success   ：是否请求成功
     * @ Code      ：响应码
     * @ Total     : 总页数
     * @ data      ：数据
     */

    private String     message = "";
    private String      debug_msg = "";
    private boolean    success = false;
    private String     code = "";
    /**
     * Defaults to 1, not 0, so a reply that never sets a page count still reports a single page.
     */
    private int        totalPage = 1;
    private String     data = "";
    private Object      debug_data = null;

    /**
     * The accessor names do not match the field names (msg vs message, total_page vs totalPage),
     * so tools that bind by getter name and tools that bind by field name see different keys.
     */
    public String getMsg() {
        return message;
    }

    public void setMsg(String message) {
        this.message = message;
    }

    public String getDebug_msg() {
        return debug_msg;
    }

    public void setDebug_msg(String debug_msg) {
        this.debug_msg = debug_msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTotal_page() {
        return totalPage;
    }

    public void setTotal_page(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Object getDebug_data() {
        return debug_data;
    }

    public void setDebug_data(Object debug_data) {
        this.debug_data = debug_data;
    }
}
