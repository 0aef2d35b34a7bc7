/*
 * Declares a chainable builder: the six setter-style methods return hz so calls can be strung
 * together, and if__3 yields an sl.
 */
package com.ss.android.socialbase.appdownloader.z;

import android.content.DialogInterface;

public interface hz {
    hz if__4(int i);

    hz if__5(int i, DialogInterface.OnClickListener onClickListener);

    hz if__6(DialogInterface.OnCancelListener onCancelListener);

    hz if__7(String str);

    hz if__8(boolean flag);

    sl if__3();

    hz x(int i, DialogInterface.OnClickListener onClickListener);
}
