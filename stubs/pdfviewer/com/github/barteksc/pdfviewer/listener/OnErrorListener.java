/*
 * A plain stand-in for the AndroidPdfViewer PDF renderer (OnErrorListener) for this project: told,
 * on the main thread, that a document could not be opened.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
