package com.jalrino.generator;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Drives MainActivity the way a user does: spinner, seek bars, pickers, buttons, grid taps. */
class MainScreen {
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity a = controller.get();

    MainScreen() { idle(); }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    MainScreen pick(int position) {
        ((Spinner) a.findViewById(R.id.spinnerSetting)).setSelection(position);
        idle();
        return this;
    }

    /** Drags a range seek bar to end and lets go, which commits the range. */
    MainScreen range(int seekBarId, int end) {
        SeekBar sb = a.findViewById(seekBarId);
        sb.setProgress(end);
        shadowOf(sb).getOnSeekBarChangeListener().onStopTrackingTouch(sb);
        idle();
        return this;
    }

    MainScreen columnsAndPlays(int columns, int plays) {
        for (int[] p : new int[][]{{R.id.ColumnNp, columns}, {R.id.PlaysNp, plays}}) {
            NumberPicker np = a.findViewById(p[0]);
            int old = np.getValue();
            np.setValue(p[1]);
            shadowOf(np).getOnValueChangeListener().onValueChange(np, old, p[1]);
        }
        return this;
    }

    /** Own lottery: blank entry, range 0..end, second range 0..spEnd (0 = none). */
    MainScreen own(int end, int spEnd, int columns, int plays) {
        pick(0).range(R.id.seekBar, end);
        if (spEnd > 0) range(R.id.SpSeekBar, spEnd);
        return columnsAndPlays(columns, plays);
    }

    MainScreen click(int id) {
        a.findViewById(id).performClick();
        idle();
        return this;
    }

    boolean checked(int id) { return ((CheckBox) a.findViewById(id)).isChecked(); }

    String text(int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** Taps the cell at position in a number grid. */
    MainScreen tap(int gridId, int position) {
        GridView g = a.findViewById(gridId);
        g.performItemClick(g.getChildAt(position - g.getFirstVisiblePosition()), position, position);
        idle();
        return this;
    }

    /** What the grid's adapter shows, one label per cell. */
    List<String> grid(int gridId) {
        GridView g = a.findViewById(gridId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getAdapter().getCount(); i++) out.add((String) g.getAdapter().getItem(i));
        return out;
    }

    /** Result table rows, each as its numbers (ball last when there is one); the header is skipped. */
    List<List<Integer>> play() {
        click(R.id.btnGnumber);
        TableLayout t = a.findViewById(R.id.table_main);
        List<List<Integer>> rows = new ArrayList<>();
        for (int i = 1; i < t.getChildCount(); i++) {
            TableRow r = (TableRow) t.getChildAt(i);
            List<Integer> row = new ArrayList<>();
            for (int c = 1; c < r.getChildCount(); c++) row.add(Integer.parseInt(((TextView) r.getChildAt(c)).getText().toString()));
            rows.add(row);
        }
        return rows;
    }

    /** Save button, then the dialog: name (blank entry only), the options checkbox, Ok. */
    MainScreen save(String name, boolean withOptions) {
        click(R.id.btnSaveSetting);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText nameField = d.findViewById(R.id.edit_setting_name);
        if (name != null) nameField.setText(name);
        ((CheckBox) d.findViewById(R.id.cbCustom)).setChecked(withOptions);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return this;
    }

    int selected() { return ((Spinner) a.findViewById(R.id.spinnerSetting)).getSelectedItemPosition(); }
}
