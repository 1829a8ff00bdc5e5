/*
 * Shows a list of strings as grid cells, one TextView per entry taken from the
 * gridview_custom_layout1 layout. Entries equal to "X" are drawn in red and all others in dark
 * gray. GridViewHandler builds a new instance over its number or digit list each time the marks
 * change.
 */
package CalriDex;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalrino.generator.R;

import java.util.ArrayList;

public class Custom_Layout1 extends BaseAdapter implements ListAdapter {
    private ArrayList<String> list;
    private final Context context;

    ArrayList<String> exclude_nm_cntn_string_arr = new ArrayList<>();

    public Custom_Layout1(ArrayList<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell from the grid is reused, and a new cell is inflated only when none is
        // given.
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.gridview_custom_layout1, null);
        } else {
            view.refreshDrawableState();
        }

        TextView listItemText = view.findViewById(R.id.grid_item_label);

        // The text is set before the color test because that test reads the text back from the
        // cell.
        listItemText.setText(list.get(position));

        // Excluded entries are shown as a red "X"
        if (listItemText.getText().toString().equals("X")){
            listItemText.setTextColor(Color.parseColor("#b93f3f"));
        }else{
            // This branch is needed because a reused cell may still have the red color from an
            // earlier X entry.
            listItemText.setTextColor(Color.parseColor("#383838"));
        }

        return view;
    }

}
