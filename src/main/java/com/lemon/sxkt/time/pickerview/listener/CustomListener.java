/*
 * Callback that receives a View for the caller to set up.
 */
package com.lemon.sxkt.time.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
