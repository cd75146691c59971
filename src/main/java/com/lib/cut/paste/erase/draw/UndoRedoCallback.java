/*
 * Lets DrawView push the state of both stacks to the screen after every change.
 */
package com.lib.cut.paste.erase.draw;

/**
 * Reports whether undo and redo are possible and how many steps each holds.
 */
public interface UndoRedoCallback {
    void onUndoChanged(boolean enabled, int count);

    void onRedoChanged(boolean enabled, int count);
}
