/*
 * Layout that, on every measure pass, guesses whether the soft keyboard is open by comparing its
 * proposed height with the screen height below the visible frame's top, and reports that guess to
 * an optional listener before measuring normally.
 */
package custom_class;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutThatDetectsSoftKeyboard extends LinearLayout {

	public interface Listener {
		public void onSoftKeyboardShown(boolean isShowing);
	}


	private Listener listener;

	public LinearLayoutThatDetectsSoftKeyboard(Context context, AttributeSet attrs ) {
		super(context, attrs);
	}

	public void setListener( Listener listener ) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		final int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
		// The context must be an Activity, or this cast fails.
		final Activity activity = (Activity)getContext();
		final Rect rect = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		final int statusBarHeight = rect.top;
		final int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		// Example: screen 1920, frame top 72 and proposed 1000 give diff 848, reported as shown;
		// proposed 1840 gives 8, reported as hidden.
		final int diff = (screenHeight - statusBarHeight) - proposedheight;

		if ( listener!=null ) {
			listener.onSoftKeyboardShown(diff>128); // Assume that any difference higher than 128px is the softKeyboard being displayed.
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


}
