/*
 * The activity passed in is the one closed; the click ignores the dialog and which button fired
 * it, so any button can use this listener.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button that leaves the app: the activity and those below it are finished.
 */
public class ExitClickListener implements DialogInterface.OnClickListener {

    public Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
