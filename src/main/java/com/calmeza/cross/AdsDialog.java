package com.calmeza.cross;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog type behind the house ad dialogs (start, exit, more, ads).
 */
public class AdsDialog extends Dialog {
    public AdsDialog(Context context) {
        super(context);
    }
}
