/*
 * Opens the help dialog from a view click and reports its closing.
 */
package com.lib.cut.paste.erase.draw;

import android.view.View;

public interface HelpDialogCallback {
    void showHelpDialog(View view);

    void onHelpClosed(View view);
}
