/*
 * Holds the two face-check interval settings and an exam identifier in one serializable object,
 * set together through the constructor and changeable afterwards through setters. Neither interval
 * is checked, so zero or negative values pass through unchanged.
 */
package com.lemon.sxkt.bean;

import java.io.Serializable;

public class CameraFaceModel implements Serializable {
    private int _checkEachTime; //每隔多少秒人脸识别
    private int _checkAllTime; //每隔多少分钟全屏人脸识别
    /**
     * Stored exactly as given, including null, since no accessor checks it.
     */
    private String ExamID;

    public CameraFaceModel(int _checkEachTime, int _checkAllTime, String ExamID) {
        this._checkEachTime = _checkEachTime;
        this._checkAllTime = _checkAllTime;
        this.ExamID = ExamID;
    }

    public int get_checkEachTime() {
        return _checkEachTime;
    }

    public void set_checkEachTime(int _checkEachTime) {
        this._checkEachTime = _checkEachTime;
    }

    public int get_checkAllTime() {
        return _checkAllTime;
    }

    public void set_checkAllTime(int _checkAllTime) {
        this._checkAllTime = _checkAllTime;
    }

    public String getExamID() {
        return ExamID;
    }

    public void setExamID(String ExamID) {
        this.ExamID = ExamID;
    }
}
