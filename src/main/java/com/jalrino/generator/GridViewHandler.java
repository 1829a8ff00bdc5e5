/*
 * Drives the number grids of a play setting screen: a main grid of range numbers, an optional
 * second grid, and a ten-cell digit grid labeled 0 to 9. setCustomGridView fills the grids with
 * Custom_Layout1 adapters and sizes them, and later taps toggle cells between their number and a
 * red X. A digit tap in handleExcludeNumContent marks or restores the main-grid numbers whose text
 * contains that digit and shows the result through a new adapter. A number tap in gridviewListener
 * toggles that one number and, on restore, clears digit cells that no excluded number still
 * contains. State lives in lists owned by the caller and passed to each call, plus the digit
 * labels kept in exclude_nm_cntn_string_arr_X.
 */
package com.jalrino.generator;

import CalriDex.Custom_Layout1;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GridViewHandler {

    private static final String TAG = "YourClassName";
    /**
     * Marks an excluded cell. Custom_Layout1 colors this same text red.
     */
    private static final String X_MARKER = "X";
    /**
     * These are the same red and gray that Custom_Layout1 uses, so cells recolored here match the
     * cells the adapter draws.
     */
    private static final int COLOR_X = Color.parseColor("#b93f3f");
    private static final int COLOR_DEFAULT = Color.parseColor("#383838");

    private GridView gridView;
    private GridView gridExNumContent;
    private Context context;
    /**
     * Holds the digit grid labels, "0" to "9", with excluded digits replaced by X.
     * setCustomGridView rebuilds it and handleExcludeNumContent changes one label per tap, so it
     * must be filled before the first digit tap.
     */
    private ArrayList<String> exclude_nm_cntn_string_arr_X = new ArrayList<>();
    /**
     * Leaves gridExNumContent null. updateExcludedContent reads that grid, so it needs an instance
     * built with the three-argument constructor.
     */
    public GridViewHandler(GridView gridView, Context context) {
        this.gridView = gridView;
        this.context = context;
    }

    public GridViewHandler(GridView gridView, GridView gridExNumContent, Context context) {
        this.gridView = gridView;
        this.gridExNumContent = gridExNumContent;
        this.context = context;
    }

    /**
     * Handles a tap on a main-grid cell. The cell's text decides whether the number is restored or
     * excluded, and the grid's scroll position is then reapplied. exclude_nm_cntn_integer_arr
     * fills the spnrIntArray slot of both handlers, so that list gains or loses the tapped number.
     * nm_cntn_string_arr gives the plain number at each position, and nm_cntn_string_arr_2 is the
     * copy that carries the X marks.
     */
    public void gridviewListener(View v,
                                 final int position,
                                 final ArrayList<Integer> spnrIntArray,
                                 final ArrayList<String> nm_cntn_string_arr,
                                 final ArrayList<String> nm_cntn_string_arr_2,
                                 final ArrayList<Integer> exclude_nm_cntn_integer_arr,
                                 final ArrayList<Integer> exclude_nm_cntn_integer_content,
                                 GridView gridView) {

        TextView tv = (TextView) v;

        // An exception stops the rest of this tap, including the repositioning, and is not passed
        // on to the caller. The lists stay changed as far as the steps before it got.
        try {
            if (isXMarked(tv)) {
                handleXMarkedClick(tv, position, nm_cntn_string_arr, exclude_nm_cntn_integer_arr, nm_cntn_string_arr_2, exclude_nm_cntn_integer_content);
            } else {
                handleNonXMarkedClick(tv, position, nm_cntn_string_arr, nm_cntn_string_arr_2, exclude_nm_cntn_integer_arr);
            }

            resetGridViewPosition(gridView, position);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only while the cell's text is the X marker.
     */
    public boolean isXMarked(TextView textView) {
        return X_MARKER.equals(textView.getText());
    }

    /**
     * Restores an excluded cell to its plain number. In this method spnrIntArray is the list of
     * excluded numbers, and remove(Integer.valueOf(n)) deletes that value, whereas remove(int)
     * would delete by index. Example: in the range 1 to 49, tapping the X at position 6 shows 7
     * again and removes 7 from the list.
     */
    public void handleXMarkedClick(TextView textView, int position, ArrayList<String> nm_cntn_string_arr,
                                   ArrayList<Integer> spnrIntArray, ArrayList<String> nm_cntn_string_arr_2,
                                   ArrayList<Integer> exclude_nm_cntn_integer_content) {
        textView.setTextColor(COLOR_DEFAULT);
        textView.setText(nm_cntn_string_arr.get(position));

        int elementToRemove = Integer.parseInt(nm_cntn_string_arr.get(position));
        spnrIntArray.remove(Integer.valueOf(elementToRemove));

        // Only reset if this cell is still "X".
        if (nm_cntn_string_arr_2.get(position).equals("X")) {
            nm_cntn_string_arr_2.set(position, nm_cntn_string_arr.get(position));
        }

        // This runs after the removal, so the digit check sees the list without the restored
        // number.
        updateExcludedContent(exclude_nm_cntn_integer_content, spnrIntArray, nm_cntn_string_arr_2);
    }

    /**
     * Excludes the tapped number: the cell becomes a red X, its value is appended to spnrIntArray,
     * and the same index of the marked copy is set to X so a later adapter rebuild keeps the mark.
     */
    public  void handleNonXMarkedClick(TextView textView, int position, ArrayList<String> nm_cntn_string_arr,
                                       ArrayList<String> nm_cntn_string_arr_2, ArrayList<Integer> spnrIntArray) {
        textView.setTextColor(COLOR_X);
        textView.setText("X");
        spnrIntArray.add(Integer.valueOf(nm_cntn_string_arr.get(position)));
        nm_cntn_string_arr_2.set(position, "X");
    }

    /**
     * Walks the excluded digits and drops each one that no remaining excluded number contains as
     * text, resetting that digit's cell to gray. Example: with excluded numbers [35] and digits
     * [1, 3], 35 contains 3, so 3 stays, while 1 is removed and cell 1 shows 1 again.
     */
    public void updateExcludedContent(ArrayList<Integer> exclude_nm_cntn_integer_content, ArrayList<Integer> spnrIntArray,
                                      ArrayList<String> nm_cntn_string_arr_2) {
        for (int i = 0; i < exclude_nm_cntn_integer_content.size(); i++) {
            Boolean found = false;
            String excludedDigit = exclude_nm_cntn_integer_content.get(i).toString();

            for (Integer e : spnrIntArray) {
                String value = e.toString();
                if (value.contains(excludedDigit)) {
                    found = true;
                    break;
                }
            }

            // No remaining excluded number contains this digit, so restore it
            if (!found) {
                // The digit value is its cell's position in the digit grid.
                int pos = exclude_nm_cntn_integer_content.remove(i--);
                TextView digitCell = (TextView) gridExNumContent.getChildAt(pos);
                digitCell.setText("" + pos);
                digitCell.setTextColor(COLOR_DEFAULT);
            }
        }
    }

    /**
     * Reapplies the scroll position after a tap and moves the top forward when a large part of the
     * grid is visible and the grid is not at its top. Example: with 10 columns, first visible 20
     * and last visible 65 span 45, which is over 40, so the selection goes to 30. With 8 columns
     * the limit is 32 and the step is also 10. With 5 columns a span of 20 or more adds 5.
     * Otherwise the first visible position is kept.
     */
    public void resetGridViewPosition(GridView gridView, int position) {
        int firstVisible = gridView.getFirstVisiblePosition();
        int lastVisible = gridView.getLastVisiblePosition();
        int numColumns = gridView.getNumColumns();

        if ((numColumns == 10 && (lastVisible - firstVisible) > 40 && firstVisible != 0)
                || (numColumns == 8 && (lastVisible - firstVisible) > 32 && firstVisible != 0)) {
            firstVisible += 10;
        } else if (numColumns == 5 && (lastVisible - firstVisible) >= 20 && firstVisible != 0) {
            firstVisible += 5;
        }

        gridView.setSelection(firstVisible);
    }

    /**
     * Handles a tap on the digit grid, where arr holds the digit labels by position. Tapping a
     * digit marks X on each entry of nm_cntn_string_arr_2 whose text contains it, records those
     * numbers in exclude_nm_cntn_integer_arr and adds the digit to spnrIntArray. Tapping an X
     * undoes all three. Either way the main grid is shown through a new Custom_Layout1 over
     * nm_cntn_string_arr_2.
     */
    public void handleExcludeNumContent(AdapterView<?> parent, View view, final int position, long id, GridView gridView,
                                 final ArrayList<Integer> spnrIntArray,
                                 final ArrayList<String> nm_cntn_string_arr_2,
                                 final ArrayList<String> nm_cntn_string_arr,
                                 final ArrayList<Integer> exclude_nm_cntn_integer_arr,
                                 final ArrayList<String> arr) {

                        Custom_Layout1 array_adapter;

                        TextView tv = (TextView) view;

                        int number_position;
                        // The loop needs the cell's digit text, which is why setText("X") comes
                        // after it.
                        if (!tv.getText().toString().equals("X")){
                            tv.setTextColor(COLOR_X);
                            // setCustomGridView must have filled exclude_nm_cntn_string_arr_X
                            // first, or set throws for the missing index.
                            exclude_nm_cntn_string_arr_X.set(position, "X");
                            for (int i = 0; i<=nm_cntn_string_arr_2.size()-1;i++){
                                String numberText = nm_cntn_string_arr_2.get(i);
                                // An entry already showing X never contains a digit, so numbers
                                // excluded earlier are not added twice. Example: in the range 1 to
                                // 49, digit 4 matches 4, 14, 24, 34 and 40 to 49.
                                if(numberText.indexOf(tv.getText().toString())>=0){
                                    nm_cntn_string_arr_2.set(i, "X");

                                    // Turns the index into the number itself. When the list starts
                                    // at "0", number i sits at index i; otherwise index i is
                                    // stored as i+1, which matches a range that starts at 1.
                                    if (nm_cntn_string_arr.get(0).equals("0")){
                                        exclude_nm_cntn_integer_arr.add(i);
                                    }else{
                                        exclude_nm_cntn_integer_arr.add(i+1);
                                    }
                                }
                            }
                            tv.setText("X");

                            array_adapter = new Custom_Layout1(nm_cntn_string_arr_2, context);
                            gridView.setAdapter(array_adapter);

                            // In this method spnrIntArray collects the excluded digits, parsed
                            // from the digit label.
                            spnrIntArray.add(Integer.parseInt(arr.get(position)));
                        }else{
                            // The index is taken before any list changes. The digit must be
                            // present, since an indexOf result of -1 would make the later remove
                            // throw.
                            number_position = spnrIntArray.indexOf(Integer.parseInt(arr.get(position)));
                            tv.setTextColor(COLOR_DEFAULT);
                            tv.setText(arr.get(position));
                            exclude_nm_cntn_string_arr_X.set(position, arr.get(position));
                            // Each entry whose plain number contains the digit is copied back from
                            // nm_cntn_string_arr.
                            for (int i = 0; i<=nm_cntn_string_arr.size()-1;i++){
                                String numberText = nm_cntn_string_arr.get(i);
                                if(numberText.indexOf(arr.get(position))>=0){
                                    nm_cntn_string_arr_2.set(i, numberText);
                                }
                            }

                            String cur = arr.get(position);
                            int i = 0;
                            // The loop runs backward so a removal cannot shift entries that are
                            // not yet checked. The size bound stays true while i falls, so the
                            // break at -1 is what ends the loop. Example: digit 4 removes 14 and
                            // 41 but keeps 23.
                            for(i = exclude_nm_cntn_integer_arr.size() - 1; i < exclude_nm_cntn_integer_arr.size(); i--){
                                if(i==-1)break;
                                if(String.valueOf(exclude_nm_cntn_integer_arr.get(i)).indexOf(cur)>=0){
                                    exclude_nm_cntn_integer_arr.remove(i);
                                }
                            }

                            array_adapter = new Custom_Layout1(nm_cntn_string_arr_2, context);
                            gridView.setAdapter(array_adapter);

                            // remove(int) deletes by the index found before the changes, not by
                            // value.
                            spnrIntArray.remove(number_position);
                        }
                    }


    /**
     * Builds the grids for a setting. With retainInstance, the main grid is refilled from
     * setRngStart to setRngEnd inclusive, and the digit grid is shown only when that range holds
     * more than 10 numbers. When is_scnd_num_rnge_mentioned is set and SCND_setRngEnd is above 0,
     * the second grid is filled the same way; otherwise its adapter is cleared. ddl_arr,
     * nm_cntn_string_arr and adapter are assigned new objects inside, so the caller's references
     * stay as they were.
     */
    public void setCustomGridView(
            Custom_Layout1 adapter,
            boolean retainInstance,
            ArrayList<Integer> ddl_arr,
            Integer setRngStart,
            Integer setRngEnd,
            GridView gridView_2,
            GridView gridView,
            GridView gridExNumContent,
            TextView txtVwBnsExcludeNum,
            ArrayList<String> nm_cntn_string_arr,
            ArrayList<Integer> exclude_nm_cntn_integer_arr,
            ArrayList<String> arr,
            ArrayList<String> nm_cntn_string_arr_2,
            ArrayList<Integer> spnrIntArray,
            boolean is_scnd_num_rnge_mentioned,
            Integer SCND_setRngEnd,
            ArrayList<Integer> ddl_arr_2,
            Integer SCND_setRngStart,
            ArrayList<String> scnd_nm_cntn_string_arr,
            ArrayList<String> scnd_nm_cntn_string_arr_2,
            ArrayList<Integer> scnd_spnrIntArray,
            TextView txtVwBnsExcludeNum_Copy
    ) {
        if (retainInstance) {
            // The digit labels start over on each call, so repeated calls do not append past ten
            // entries.
            exclude_nm_cntn_string_arr_X = new ArrayList<String>();
            ddl_arr = new ArrayList<Integer>();
            for (int i = setRngStart; i<=setRngEnd;i++){
                ddl_arr.add(i);
            }

            gridView.setNumColumns(10);
            if (ddl_arr.size()>10){
                txtVwBnsExcludeNum.setVisibility(View.VISIBLE);
                gridExNumContent.setVisibility(View.VISIBLE);
                gridExNumContent.setNumColumns(10);

                // Sample array with string values - Standard Number Section
                nm_cntn_string_arr = new ArrayList<String>();
                for (int i=0;i<=9;i++) {
                    nm_cntn_string_arr.add("" + i);
                    exclude_nm_cntn_string_arr_X.add("" + i);
                }

                // Here exclude_nm_cntn_integer_arr is read as digit positions 0 to 9, and a value
                // outside that range makes set throw.
                for ( int i=0;i<=exclude_nm_cntn_integer_arr.size()-1;i++)
                    exclude_nm_cntn_string_arr_X.set(exclude_nm_cntn_integer_arr.get(i), "X");

                adapter = new Custom_Layout1(exclude_nm_cntn_string_arr_X, context);
                gridExNumContent.setAdapter(adapter);
            }else{
                txtVwBnsExcludeNum.setVisibility(View.GONE);
                gridExNumContent.setVisibility(View.GONE);
            }

            // Fresh string lists are passed in, so the X marks come only from spnrIntArray.
            setGridViewAdapter(ddl_arr, new ArrayList<String>(), new ArrayList<String>(), spnrIntArray, adapter, setRngStart, gridView, ddl_arr_2);
            // Example: a range of 1 to 49 gives 49 numbers, so the height is counted at 10 per
            // row, which is 5 rows. A range of 1 to 8 is counted at 8 per row, which is one row.
            if(ddl_arr.size()>10){
                setDynamicHeight(gridView, 10, "primaryGridView", gridView, gridView_2);
            }else{
                setDynamicHeight(gridView, 8, "primaryGridView", gridView, gridView_2);
            }
        }

        if (is_scnd_num_rnge_mentioned) {
            if (SCND_setRngEnd > 0) {
                ArrayList<Integer> scnd_ddl_arr = new ArrayList<Integer>();
                for (int i = SCND_setRngStart; i<=SCND_setRngEnd;i++){
                    scnd_ddl_arr.add(i);
                }

                gridView_2.setNumColumns(10);
                setGridViewAdapter(scnd_ddl_arr, new ArrayList<String>(), new ArrayList<String>(), scnd_spnrIntArray, adapter, SCND_setRngStart, gridView_2, scnd_ddl_arr);
                txtVwBnsExcludeNum_Copy.setVisibility(View.VISIBLE);
                // The second grid is counted at 5 per row, with the main grid's count added when
                // its own count is smaller.
                setDynamicHeight(gridView_2, 5, "secondaryGridView", gridView, gridView_2);
            }else{
                gridView_2.setAdapter(null);
            }
        }
    }

    /**
     * Builds plain and marked copies of the numbers. Each excluded number n is marked at index n -
     * setRngStart; with start 1, number 7 marks index 6. Excluded numbers must therefore lie
     * within the range. Reassigning adapter here does not change the caller's variable.
     */
    private void setGridViewAdapter(ArrayList<Integer> ddl_arr,
                                    ArrayList<String> nm_cntn_string_arr,
                                    ArrayList<String> nm_cntn_string_arr_2,
                                    ArrayList<Integer> spnrIntArray, Custom_Layout1 adapter,
                                    Integer setRngStart, GridView gridView,
                                    ArrayList<Integer> ddl_arr_2) {
        Integer[] rangeNumbers = ddl_arr.toArray
                (new Integer[ddl_arr.size()]);

        for(int k = 0; k<=rangeNumbers.length-1;k++){
            nm_cntn_string_arr.add(""+rangeNumbers[k]);
            nm_cntn_string_arr_2.add(""+rangeNumbers[k]) ;
        }

        for ( int i=0;i<=spnrIntArray.size()-1;i++) {
            nm_cntn_string_arr_2.set(spnrIntArray.get(i) - setRngStart, "X");
        }

        // With no exclusions the plain copy is shown; otherwise the marked copy is shown, which
        // matches the plain one except in the X cells.
        if (spnrIntArray.size() == 0){
            adapter = new Custom_Layout1(nm_cntn_string_arr, context);
            gridView.setAdapter(adapter);
        }else{
            adapter = new Custom_Layout1(nm_cntn_string_arr_2, context);
            gridView.setAdapter(adapter);
        }
    }

    /**
     * Sets a grid's height to one measured cell's height times the rounded-up row count. chk
     * decides whether the main grid's count is added to this grid's count and whether the other
     * grid is resized afterwards. A grid with no adapter is left untouched.
     */
    private void setDynamicHeight(GridView gridView, int numOfColumns, String chk, GridView gridView1, GridView gridView2) {
        ListAdapter gridViewAdapter = gridView.getAdapter();
        if (gridViewAdapter == null) {
            // pre-condition
            return;
        }

        int outer_total, totalHeight = 0;
        int itemCount = 0;

        if(chk=="secondaryGridView"){
            outer_total = gridView1.getCount();
            int cur_total = gridViewAdapter.getCount();
            // Example: a secondary grid with 26 items and a primary with 49 gives 75. The sum is
            // used only when the secondary grid holds fewer items.
            if (cur_total<outer_total){
                cur_total = cur_total + gridView1.getCount();
            }
            itemCount = cur_total;
        }else{
            itemCount = gridViewAdapter.getCount();
        }

        // Only the first cell is measured, with no size limit, so every row is taken to share its
        // height. The adapter must hold at least one item.
        View listItem = gridViewAdapter.getView(0, null, gridView);
        listItem.measure(0, 0);
        totalHeight = listItem.getMeasuredHeight();

        // At or below numOfColumns items, the height stays at a single row.
        if (itemCount > numOfColumns) {
            float rowCount = 1;

            if (itemCount > numOfColumns){
                // Rows rounded up: 25 items over 10 give 3, so the height triples; 20 items give 2.
                rowCount = (itemCount + numOfColumns - 1) / numOfColumns;
            }

            totalHeight *= (int)(rowCount);
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);

        // Only a primary call resizes the secondary grid, and only when the secondary grid holds
        // fewer items.
        if (chk != "secondaryGridView"){
            int cur_total = gridViewAdapter.getCount();
            outer_total = gridView2.getCount();
            if (cur_total>outer_total){

                params = gridView2.getLayoutParams();
                // Shifting left by one doubles the value. Example: a 5-row primary at 50 px per
                // row is 250 px, so the secondary grid gets 500 px.
                params.height = totalHeight<<1;
                gridView2.setLayoutParams(params);
            }
        }
    }

}
