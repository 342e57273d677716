/*
 * Groups the callback interfaces that popups and helpers use to report results back to their
 * callers. It holds no state or behaviour, and each nested interface is a single-purpose listener
 * shape.
 */
package com.lemon.sxkt.interfac;

import android.content.Intent;

import java.util.List;

/**
 *
 * 功能：回调接口
 */

public class BackInterface {

    /**
     * PopIntegral receives timer ticks through this shape, with the boolean telling whether the
     * countdown has finished.
     */
    public interface BackIntAndBoolean {
        void back(int pos, boolean isClose);
    }


    public interface ListCallBack<T> {
        void onSuccess(List<T> data);

        void onError(int code, String msg);
    }

    public interface CallBackBoolean {

        void callBack(boolean open);
    }

    public interface CallBackInterfaceStrPosition {

        void backStrPosition(String str, int pos);

    }

    public interface CallBackInterfaceViewPosition {

        void backViewPosition(long id, int position);

    }

    public interface CallBackListStr2 {

        void backStr(List<String> list, List<String> list2);

    }

    public interface CallBackInterfaceView {

        void backView(int id);

    }

    /**
     * Despite the parameter name, PopComPhoto passes the choice codes 1 to 3 here and
     * PopIntegralSet passes clicked view resource ids.
     */
    public interface CallBackInterfaceInt {

        void backInt(int height);

    }

    public interface CallBackInterfaceObj {

        void BackObj(Object obj);

    }

    public interface CallBackInterfaceIntent {

        void backForIntent(Intent intent);

    }

    public interface CallBackInterfaceStr {

        void backStr(String str);

    }

    /**
     * PopCoursePlaySet runs this for its left and right buttons once the repeat-click check
     * passes.
     */
    public interface CallBackInterface {

        void callBackFunction();

    }

    public interface CallBackInterFaceFocusToggle {

        void isOpen(int pos, boolean hasFocus);

    }

    public interface CallBackInterfaceShow {
        void show();

        void close();
    }

    public interface CallBackInterfaceFocus {

        void hasFocus(boolean hasFocus);

    }

    public interface CallBackEditText {

        void callBack(int pos, CharSequence text, CharSequence beforeText);

    }

    public interface BackStrAndBoolean {
        void back(String url, boolean isWho);
    }

    public interface CallBackIntBoolean {
        void callBack(int postion, boolean isClose);
    }

    public interface CallBackSpecial {
        void back(long startPosition, int startExamType, int seatID);
    }

}
