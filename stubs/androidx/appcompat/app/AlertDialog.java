// Stand-in for AndroidX AppCompat AlertDialog (its Builder), built on the framework's AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        private final Context context;
        private CharSequence message;
        private boolean cancelable = true;
        private DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Sets the listener of the dialog's OK button.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            // The AppCompat Builder takes the button's text together with the listener; this stub
            // takes only the listener and labels the button OK itself.
            this.listener = listener;
            return this;
        }

        /**
         * Builds the dialog and shows it.
         */
        public android.app.AlertDialog show() {
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton("OK", listener)
                    .create();
            dialog.show();
            return dialog;
        }
    }
}
