/*
 * Constructing one immediately shows msg as a long toast; the object keeps nothing.
 */
package custom_class;

import android.content.Context;
import android.widget.Toast;

public class PopupMessage {
    public PopupMessage(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
