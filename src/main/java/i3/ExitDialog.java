package i3;

import android.app.Dialog;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.DefaultStorageActivity;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

/**
 * The exit dialog shown on back while a native ad is loaded. It holds that ad; Exit closes the
 * screen and Cancel stays on it.
 */
public class ExitDialog extends Dialog {
    public String tag = "exit";
    public final NativeAd nativeAd;

    public ExitDialog(final DefaultStorageActivity activity, NativeAd nativeAd) {
        super(activity);
        this.nativeAd = nativeAd;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.btn_exit).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Shows the dialog over the activity that built it.
     */
    public void show(FragmentManager manager, String tag) {
        show();
    }
}
