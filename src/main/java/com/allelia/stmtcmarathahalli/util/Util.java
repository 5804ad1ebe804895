/*
 * Holds static UI helpers, which is why the constructor is private. The one helper confirms a
 * phone number before handing it to the dialer.
 */
package com.allelia.stmtcmarathahalli.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

public class Util {

    private Util() {
    }

    /**
     * Asks whether to call the number; Call opens the dialer with it, Cancel just closes.
     */
    public static void CustomAlert(final Context context, final String number) {
        // The context must be an Activity's, because a dialog needs a window to attach to.
        new AlertDialog.Builder(context)
                .setMessage("Call " + number + "?")
                .setPositiveButton("Call", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills in the dialer with the number. The user still
                        // places the call, so no call permission is needed.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
