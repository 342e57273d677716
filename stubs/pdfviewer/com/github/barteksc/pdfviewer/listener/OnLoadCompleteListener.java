/*
 * A plain stand-in for the AndroidPdfViewer PDF renderer (OnLoadCompleteListener) for this
 * project: told, on the main thread, that a document opened and how many pages it has.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
