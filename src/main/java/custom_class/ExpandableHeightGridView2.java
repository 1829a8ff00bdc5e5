/*
 * Grid view that, once expanded, measures itself tall enough for every row and writes that height
 * into its layout params, so a scrolling parent can hold it at full size.
 */
package custom_class;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView2 extends GridView {

    /**
     * Read on each measure pass; changing it does not request a new layout by itself.
     */
    boolean expanded = false;

    public ExpandableHeightGridView2(Context context) {
        super(context);
    }

    public ExpandableHeightGridView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView2(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (isExpanded()) {
            // MEASURED_SIZE_MASK is the largest size a MeasureSpec can carry, so AT_MOST with it
            // lets the grid report its whole content height.
            int expandSpec = MeasureSpec.makeMeasureSpec(
                    MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            // Needs layout params already set, as when inflated into a parent.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

}
