package com.lib.cut.paste.erase.draw;

import com.solitude.cut.paste.photo.effect.R;

/**
 * Dismisses any open undo or redo popup before the button changes, then picks the icon from the
 * flag.
 */
class UndoRedoListener implements UndoRedoCallback {
    final EraserAct1 activity;

    UndoRedoListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onUndoChanged(boolean flag, int i) {
        if (activity.undoPopup != null && activity.undoPopup.isShowing())
            activity.undoPopup.dismiss();
        // Undo uses the _b icon when flag is true and _a otherwise. Redo does the opposite.
        if (flag) {
            activity.updateUndoRedoButton(activity.undoButton, i, activity.undoCount,
                    R.drawable.auto_erase_undo_b, flag);
            return;
        } else {
            activity.updateUndoRedoButton(activity.undoButton, i, activity.undoCount,
                    R.drawable.auto_erase_undo_a, flag);
            return;
        }
    }

    @Override
    public void onRedoChanged(boolean flag, int i) {
        if (activity.redoPopup != null && activity.redoPopup.isShowing())
            activity.redoPopup.dismiss();
        if (flag) {
            activity.updateUndoRedoButton(activity.redoButton, i, activity.redoCount,
                    R.drawable.auto_erase_redo_a, flag);
            return;
        } else {
            activity.updateUndoRedoButton(activity.redoButton, i, activity.redoCount,
                    R.drawable.auto_erase_redo_b, flag);
            return;
        }
    }

}
