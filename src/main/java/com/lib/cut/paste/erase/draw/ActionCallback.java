/*
 * DrawView calls these methods. Gesture calls come from touch handling, and auto erase calls come
 * from the thread that startAuto starts.
 */
package com.lib.cut.paste.erase.draw;

/**
 * Reports the work of DrawView: started 1 and 0 bracket the auto erase, completed carries the tool
 * code (1 erase, 2 lasso, 3 restore, 4 auto, 5 zoom).
 */
public interface ActionCallback {
    void onActionStarted(int action);

    void onActionCompleted(int action);
}
