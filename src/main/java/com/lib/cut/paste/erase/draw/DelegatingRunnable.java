/*
 * Adapts a BackgroundWorker to Runnable so it can be posted or run on a thread; run just calls
 * doWork.
 */
package com.lib.cut.paste.erase.draw;

public final class DelegatingRunnable implements Runnable {
    private final BackgroundWorker worker;

    public DelegatingRunnable(BackgroundWorker backgroundWorker) {
        this.worker = backgroundWorker;
    }

    @Override
    public final void run() {
        this.worker.doWork();
    }
}
