// Stand-in for the es.dmoral.toasty (Toasty) library, written for this project (own code, members as the app's callers use them).
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/** Makes a plain android Toast; callers show it. */
public class Toasty {

    public static Toast normal(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
