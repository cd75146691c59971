/*
 * DrawView implements this for the flood erase, which startAuto runs on a new thread.
 */
package com.lib.cut.paste.erase.draw;

/**
 * Work that DelegatingRunnable runs off the UI thread.
 */
public interface BackgroundWorker {
    void doWork();
}
