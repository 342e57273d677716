/*
 * A plain stand-in for the AndroidPdfViewer PDF renderer (OnPageChangeListener) for this project:
 * told, on the main thread, which page (from 0) now shows.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
