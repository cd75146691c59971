package com.lib.cut.paste.erase.draw;

import com.solitude.cut.paste.photo.effect.R;

/**
 * Dismisses any open undo or redo popup before the button changes, then picks the icon from the
 * enabled state.
 */
class UndoRedoListener implements UndoRedoCallback {
    final EraserAct1 activity;

    UndoRedoListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onUndoChanged(boolean enabled, int count) {
        if (activity.undoPopup != null && activity.undoPopup.isShowing())
            activity.undoPopup.dismiss();
        // Undo uses the _b icon when enabled and _a otherwise. Redo does the opposite.
        if (enabled) {
            activity.updateUndoRedoButton(activity.undoButton, count, activity.undoCount,
                    R.drawable.auto_erase_undo_b, enabled);
            return;
        } else {
            activity.updateUndoRedoButton(activity.undoButton, count, activity.undoCount,
                    R.drawable.auto_erase_undo_a, enabled);
            return;
        }
    }

    @Override
    public void onRedoChanged(boolean enabled, int count) {
        if (activity.redoPopup != null && activity.redoPopup.isShowing())
            activity.redoPopup.dismiss();
        if (enabled) {
            activity.updateUndoRedoButton(activity.redoButton, count, activity.redoCount,
                    R.drawable.auto_erase_redo_a, enabled);
            return;
        } else {
            activity.updateUndoRedoButton(activity.redoButton, count, activity.redoCount,
                    R.drawable.auto_erase_redo_b, enabled);
            return;
        }
    }

}
