package com.lemon.sxkt.time.wheelview.interfaces;

/**
 * 参数回调接口
 */

public interface IPickerViewData {

    /**
     * 返回文本
     *
     * @return
     */
    String getPickerViewText();
}
