// Stand-in for AndroidX AppCompat AlertDialog (its Builder and the builder's AlertParams).
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The alert dialog; only its builder a_2 is used.
 */
public class b_2 {
    /**
     * Dialog settings: f is the message, i whether the dialog can be cancelled.
     */
    public static class AlertParams {
        public CharSequence f;
        public boolean i = true;
    }

    /**
     * Builds a framework AlertDialog with the message, the cancelable flag and one "OK" button.
     */
    public static class a_2 {
        public final AlertParams a = new AlertParams();
        private final Context context;
        private DialogInterface.OnClickListener listener;

        public a_2(Context context) {
            this.context = context;
        }

        /**
         * Sets the listener of the OK button.
         */
        public a_2 b(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds the dialog and shows it.
         */
        public AlertDialog c() {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(a.f)
                    .setCancelable(a.i)
                    .setPositiveButton("OK", listener)
                    .create();
            dialog.show();
            return dialog;
        }
    }
}
