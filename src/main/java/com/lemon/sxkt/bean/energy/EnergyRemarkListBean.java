package com.lemon.sxkt.bean.energy;

import java.io.Serializable;

/**
 * 能量说明列表项（EnergyApplyBean.remarkList 的元素）。
 */
public class EnergyRemarkListBean implements Serializable {
}
