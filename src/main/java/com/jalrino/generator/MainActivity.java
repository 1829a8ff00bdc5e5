/*
 * Runs the main screen of a number generator. The user picks a saved setting, or sets a primary
 * range, an optional ball range, crossed-out numbers and rule boxes; Play then draws random rows
 * into a table and stores each row in history. Picking a setting loads its records, and
 * refreshCustomPrimaryRange then rebuilds the tap grids through setCustomGridView. Play builds the
 * pools, counts combinations and runs PlayResult, generateRandomResults, modifyRangeArray and
 * setupTableRow. These steps share number_excluded, the parallel label lists, nRange and
 * hashTable, while the customChange flags gate grid rebuilds and programmatically_changes keeps
 * bulk checkbox restores from undoing exclusions.
 */
package com.jalrino.generator;

import CalriDex.Custom_Layout1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import business_layer.CustomPlayResult;
import business_layer.CustomPlaySetting;
import business_layer.LanguageTblHandler;
import business_layer.PlayResultHistCustomTracker;
import business_layer.PlaySettingTblHandler;
import business_layer.ResultHistHandler;
import business_layer.SpecialPlaySettingHandler;

import custom_class.ExpandableHeightGridView2;
import custom_class.LinkedHashEntry;
import custom_class.RadioGroup2;
import custom_class.ResultHashTable;
import custom_class.SettingSpinnerAdapter;

import generator_class.cPossibility;
import generator_class.setConditions;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;

import table_schema.setting_schema;

public class MainActivity extends Activity {

    /**
     * Record field names for a custom setting. onNewIntent and get_custom_setting read the same
     * names as string literals, so a renamed column must be changed in those literals as well.
     */
    private static final String KEY_ALLOW_ONLY_ONCE = "allow_only_once";
    private static final String KEY_ALLOW_REPETITION = "allow_repetition";
    private static final String KEY_CREATED_AT = " created_at";
    private static final String KEY_EX_FIBONACCI = "exclude_fibonacci";
    private static final String KEY_EX_NUM_CONTAINING = "exclude_num_contain";
    private static final String KEY_EX_PALINDROME = "exclude_palindrome";
    private static final String KEY_EX_REVERSE_NUM = "exclude_reverse_num";
    private static final String KEY_EX_SELECTED_NUM = "exclude_selected_num";
    private static final String KEY_EX_TENFRONT_TENBACK = "exclude_tenfront_tenback";
    private static final String KEY_EX_TWOFRONT_TWOBACK = "exclude_twofront_twoback";
    private static final String KEY_NO_ALLOW_SEQUENCE = "no_allow_sequence";
    private static final String KEY_ORDER_MATTER = "order_matter";
    private static final String KEY_SP_NUM_EXCLUDED = "sp_number_excluded";
    private static final String KEY_S_NAME = "setting_name";
    private static final String KEY_S_RANGE_FROM = "range_from";
    private static final String KEY_S_RANGE_TO = "range_to";
    private static final String TAG = "YourClassName";
    /**
     * Text that replaces a number in the *_X display lists and grids to show it is crossed out.
     * Code tells crossed-out cells from live ones by comparing cell text with this string.
     */
    private static final String X_MARKER = "X";
    /**
     * Text colours for a digit cell in the digit grid: COLOR_X when the digit is crossed out,
     * COLOR_DEFAULT when it is put back. setupTableRow also uses COLOR_DEFAULT for ordinary result
     * cells.
     */
    private static final int COLOR_X = Color.parseColor("#b93f3f");
    private static final int COLOR_DEFAULT = Color.parseColor("#383838");
    private OkHttpClient client;
    /**
     * Play Button sets this to one more than the largest play id the tracker holds. Each row
     * stored during one press is logged under the same value, which groups them as one play.
     */
    private int play_id;
    // For Number picker
    private NumberPicker ColumnNp;
    /**
     * PlaysNp allows 1 to 20 rows and ColumnNp 1 to 10 columns. Their change listeners copy the
     * values into row_number and columns_number, which Play reads.
     */
    private NumberPicker PlaysNp;

    // TextView
    private TextView txtCombination;
    private TextView txtTombola;
    private TextView txtPlanStrategy;
    private TextView txtRange;
    private TextView txtSpRange;
    private TextView txtResult;
    private TextView txtRangeValue;
    private TextView txtSpRangeValue;
    private TextView txtPlays;
    private TextView txtNumber;
    private TextView txtXNumber;
    private TextView txtTopTittle;
    private TextView txtExcludeNmContent;

    // Check Box
    private CheckBox cbOrderMatter;
    private CheckBox cbAllowRepetition;
    private CheckBox cbExcludePaliNum;
    private CheckBox cbExcludeFibonacciNum;
    private CheckBox cbNoAllowSequence;
    private CheckBox cbExcludeReverseNum;
    private CheckBox cbAllowOnlyOnce;
    private CheckBox cbExclude2from2back;
    private CheckBox cbExclude10from10back;
    private CheckBox cbExcludeEndNum;

    /**
     * Holds setting_schema items from loadPlay. Position 0 is handled as the blank entry, with no
     * range and the title "Your Lottery"; every other position loads that row's range, columns and
     * rows.
     */
    private Spinner spinnerSetting;
    private TableLayout tltable;
    private Button btnPlay;
    private Button btnSaveSetting;
    private Button btnResultHist;
    private Button btnWinnerNumber;
    private ImageButton btnCustomPlayReset;
    private RelativeLayout TxtResultRLayout;
    private RelativeLayout rlPlanStrategy;
    private RelativeLayout rlSpSeekBar;
    private RelativeLayout CustomPlayRLayout;
    private Menu menu;

    /* Global Defined variables */
    private GVariable GVariable;

    // Grid View
    private GridView GridExNumContent;
    private ExpandableHeightGridView2 GridExSelectedNm;
    private ExpandableHeightGridView2 GridExSelectedSpNm;

    // Grid View handlers
    private GridViewHandler gridViewHandlerExNum;
    /**
     * The primary and second-range handlers both receive the digit grid along with their own grid;
     * the third handler wraps the digit grid alone.
     */
    private GridViewHandler gridViewHandlerExNumContent;
    private GridViewHandler gridViewHandlerExNumSP;

    // Relative Layout
    private RelativeLayout rlspinner;
    private RelativeLayout rlSeekBar;

    // Seek Bar
    private SeekBar sbRange;
    private SeekBar sbSpRange;

    private ImageView ImgSetList;
    private ImageView btnOrderMatterQuestionMark;
    private ImageView btnAllowRepettionQuestionMark;
    private ImageView btnNoAllowSequenceQuestionMark;
    private ImageView btnAllowOnlyOnceQuestionMark;

    private ImageView btnExclPalindromaNumQuestionMark;
    private ImageView btnExclFibonacciNumQuestionMark;
    private ImageView btnExclReverseNumQuestionMark;
    private ImageView btnExcl2from2back;
    private ImageView btnExcl10from10back;
    private ImageView btnExcludeEndNum;

    /**
     * Fibonacci and palindrome values inside the current range. They are filled when their box is
     * ticked and reset to empty when the user unticks it, so staysExcluded and the untick branches
     * treat a non-empty list as "that rule is on".
     */
    private ArrayList febList = new ArrayList();
    private ArrayList palList = new ArrayList();
    /**
     * Pool for the ball column, built by generateSpecialNumArrayList from the second range minus
     * sp_number_excluded. Its size decides whether PlayResult adds the extra column.
     */
    private ArrayList<Integer> special_num_arrList = new ArrayList<>();
    /**
     * Primary pool. setCustomGridView and Play rebuild it from start_number to end_number
     * inclusive; Play then passes it through setConditions.Condition before drawing.
     */
    private ArrayList<Integer> nRange = new ArrayList<>();
    private ArrayList<Integer> nSpRange = new ArrayList<>();
    /**
     * Primary numbers crossed out, stored as values rather than grid positions. Taps, the digit
     * rule, the palindrome and Fibonacci boxes and saved settings all add to it, and
     * setGridViewAdapter turns each value into a grid index by subtracting start_number.
     */
    private ArrayList<Integer> number_excluded = new ArrayList<>();
    private ArrayList<Integer> sp_number_excluded = new ArrayList<>();
    /**
     * Digits 0 to 9 whose numbers are crossed out through the digit grid. setCustomGridView marks
     * each digit at the index equal to its value, so entries must stay within 0 to 9.
     */
    private ArrayList<Integer> exclude_nm_content = new ArrayList<>();
    /**
     * Primary numbers crossed out by a tap on their cell; emptied when the primary grid is rebuilt.
     */
    private final ArrayList<Integer> hand_excluded = new ArrayList<>();
    /**
     * nm_exclude_string_arr holds each primary number as text, in nRange order;
     * nm_exclude_string_arr_X is the same list with crossed-out cells replaced by X_MARKER. Index
     * i in both stands for start_number + i, which lets code restore a cell from the plain list.
     */
    private ArrayList<String> nm_exclude_string_arr = new ArrayList<>();
    private ArrayList<String> nm_exclude_string_arr_X = new ArrayList<>();
    /**
     * Second-range counterparts of the two primary label lists, built from nSpRange in
     * setCustomGridView.
     */
    private ArrayList<String> sp_nm_exclude_string_arr = new ArrayList<>();
    private ArrayList<String> sp_nm_exclude_string_arr_X = new ArrayList<>();
    /**
     * exclude_nm_cntn_string_arrList keeps the plain digit labels "0" to "9" and
     * exclude_nm_cntn_string_arr_X is what the digit grid shows, with X_MARKER on crossed-out
     * digits. A cell tap uses the plain label to parse the digit back.
     */
    private ArrayList<String> exclude_nm_cntn_string_arrList = new ArrayList<>();
    private ArrayList<String> exclude_nm_cntn_string_arr_X = new ArrayList<>();
    /**
     * Digit labels "0" to "9". setCustomGridView builds them only when the primary range has more
     * than ten numbers, and refreshCustomPrimaryRange copies them into
     * exclude_nm_cntn_string_arrList.
     */
    private ArrayList<String> ExNumContent_Array_List = new ArrayList<>();
    /**
     * nRangeCopy is the pool carried from row to row, which shrinks only under allow-only-once.
     * nRangeArray is refreshed from it at the start of each row and loses numbers as
     * modifyRangeArray prunes after each draw.
     */
    private ArrayList<Integer> nRangeArray = new ArrayList<>(), nRangeCopy = new ArrayList<>();
    /**
     * Generated rows, keyed by play index and then by the column passed to put; the ball cell uses
     * column key 101. The cursor hashEntry walks one row's chain of entries and is shared by the
     * duplicate check, setupTableRow and getFormattedText.
     */
    ResultHashTable hashTable;
    private LinearLayout lNumbers;
    private LinearLayout lPlays;
    private LinearLayout lTableResult;
    private LinearLayout lNum1, lNum2, lNum3, lNum4, lNum5, lNum6;
    private LinearLayout lPlay1, lPlay2, lPlay3, lPlay4, lPlay5, lPlay6;
    private LinearLayout llFooterMenu;

    private ScrollView main_scrollview;
    private Context context;

    private String Num, Plays, Plays2, PlayThis, language, howToPlay,
            column_number_required, max_number_raw, row_number_required,
            valid_number_range, too_big;
    private String save_setting, setting_name, create_lottery, cancel;
    private String save_changes;
    private String about_tittle, about_message, SettingName;// Name of the selected play
    private String spSettingName;
    private String prev_add_sp_st_title, prev_add_sp_st_msg,
            valid_setting_name, select_play_required, combination_message;
    private String st_combination; // String combination
    private String txtOrderMatterQuestionMark, txtAllowRepettionQuestionMark,
            txtNoAllowSequenceQuestionMark, txtAllowOnlyOnceQuestionMark,
            txtExclPalindromaNumQuestionMar, txtExclFibonacciNumQuestionMark,
            txtExclReverseNumQuestionMark, helpOrderMatterQuestionMark,
            helpAllowRepettionQuestionMark, helpNoAllowSequenceQuestionMark,
            helpAllowOnlyOnceQuestionMark, helpExclPalindromaNumQuestionMar,
            helpExclFibonacciNumQuestionMark, helpExclReverseNumQuestionMark,
            txtExcl10Front10Back, txtExcl2Front2Back, helpExcl2Front2Back,
            helpExcl10Front10Back;
    private String lefOverNumberMessage;
    private String saveCustom, save;
    /**
     * When true, the next setCustomGridView rebuilds the primary grids (customChange) or the
     * second-range grid (sp_customChange) and clears the flag. Range changes, spinner picks,
     * resets and history replays set them.
     */
    private boolean customChange = false;
    private boolean sp_customChange = false;
    /**
     * Set around bulk setChecked calls. Only the untick branches of the palindrome and Fibonacci
     * listeners test it, so while it is set unticking leaves number_excluded and the grid alone;
     * ticking still marks numbers.
     */
    private boolean programmatically_changes = false;
    private boolean sp_seekBar_show = false;
    /**
     * Ordinal suffixes for header cells, indexed by column number minus one: column 1 gives "1st",
     * 2 gives "2nd", 3 gives "3rd", and 4 to 12 give "th".
     */
    private final String[] columns_position = {"st", "nd", "rd", "th", "th",
            "th", "th", "th", "th", "th", "th", "th",};
    /**
     * current_play_setting_id is the id of the selected setting; the same id plus 1000 keys the
     * second range's custom-setting record in get_custom_setting and Save_setting.
     */
    private int current_play_setting_id = 0, columns_number = 1, row_number = 1,
            stc_columns_number = 0, stc_end_number = 0;
    private Integer PossibleRow = 0, start_number = 0,
            ExNumSumOf = 0, end_number = 0, sp_end_number = 0, sp_start_number = 0;
    /**
     * Set by cal_posibility from the primary pool alone. PlayResult lowers the requested plays to
     * this count when it is smaller, so rows are not asked for past the number of distinct
     * combinations.
     */
    private BigInteger combination;
    /* Global Defined variables */

    private LinkedHashEntry hashEntry = null;
    /**
     * Tracks whether the extra rule boxes are shown; toggleVisibilityAll flips it and picks the
     * More or Less label from it.
     */
    private boolean areDetailsVisible = false;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("end_number", end_number);
        savedInstanceState.putInt("sp_end_number", sp_end_number);
        savedInstanceState.putInt("columns_number", columns_number);
        savedInstanceState.putInt("row_number", row_number);
        savedInstanceState.putInt("current_play_setting_id", current_play_setting_id);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // setProgress from code does not fire the seek bars' start or stop tracking callbacks, so
        // restoring here updates the value labels without rebuilding the exclusion grids.
        super.onRestoreInstanceState(savedInstanceState);
        end_number = savedInstanceState.getInt("end_number");
        sp_end_number = savedInstanceState.getInt("sp_end_number");
        columns_number = savedInstanceState.getInt("columns_number");
        row_number = savedInstanceState.getInt("row_number");
        sbRange.setProgress(end_number);
        sbSpRange.setProgress(sp_end_number);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the activity's intent so getIntent below returns this one rather than the
        // intent the activity was first started with.
        setIntent(intent);
        // Retrieve the intent data
        number_excluded = new ArrayList();
        // The three exclusion lists are replaced before the empty-result check, so an empty result
        // still leaves them empty.
        exclude_nm_content = new ArrayList();
        sp_number_excluded = new ArrayList();
        HashMap customResultHist = (HashMap) getIntent().getSerializableExtra("customResultHist");
        Object result = customResultHist.get("result");
        ArrayList resultArray = (ArrayList) result;
        // With no rows to show nothing else changes: boxes, grids and the table keep their earlier
        // state.
        if (resultArray.size() == 0) {
            return;
        }

        // Only the untick branches of the palindrome and Fibonacci listeners test this flag, so
        // ticking a box below still marks its numbers.
        programmatically_changes = true; // set all checkbox not to trigger
        String ExSelectedNum = (String) customResultHist.get("exclude_selected_num");
        if (ExSelectedNum != null && !ExSelectedNum.isEmpty()) {
            // Splits on commas and trims each token; a token that does not parse is skipped, so
            // "3, 7,x" yields [3, 7].
            String[] numbers = ExSelectedNum.split(",");
            // Convert the string array to an ArrayList of Integers
            for (String num : numbers) {
                try {
                    // Parse the number and add it to the numbers list
                    number_excluded.add(Integer.parseInt(num.trim()));
                } catch (NumberFormatException e) {
                    System.err.println("Skipping invalid number: " + num);
                }
            }
        }

        String spNumberExcluded = (String) customResultHist.get("sp_number_excluded");
        if (spNumberExcluded != null && !spNumberExcluded.trim().isEmpty()) {
            String[] spNumArray = spNumberExcluded.split(",");
            // Convert the string array to an ArrayList of Integers
            for (String num : spNumArray) {
                try {
                    int number = Integer.parseInt(num.trim());  // Trim whitespace
                    sp_number_excluded.add(number);
                } catch (NumberFormatException e) {
                    System.err.println("Skipping invalid number: " + num);
                }
            }
        }

        // Parsed the same way as the excluded numbers, into the digit list that setCustomGridView
        // marks on the digit grid.
        String ExNumContainStr = (String) customResultHist.get("exclude_num_contain");
        if (ExNumContainStr != null && !ExNumContainStr.isEmpty()) {
            exclude_nm_content = new ArrayList<>();
            String[] excludeNum = ExNumContainStr.split(",");
            // Convert the string array to an ArrayList of Integers
            for (String num : excludeNum) {
                try {
                    // Parse the number and add it to the numbers list
                    exclude_nm_content.add(Integer.parseInt(num.trim()));
                } catch (NumberFormatException e) {
                    System.err.println("Skipping invalid number: " + num);
                }
            }
        }

        // Each flag string goes through parseInt and then getBoolean, so only "0" and "1" are
        // accepted; any other value throws out of this method.
        cbAllowRepetition.setChecked(getBoolean(Integer.parseInt((String) customResultHist.get("allow_repetition"))));
        cbOrderMatter.setChecked(getBoolean(Integer.parseInt((String) customResultHist.get("order_matter"))));
        cbExcludePaliNum.setChecked(getBoolean(Integer.parseInt((String) customResultHist.get("exclude_palindrome"))));
        cbExcludeFibonacciNum.setChecked(getBoolean(Integer.parseInt((String) customResultHist.get("exclude_fibonacci"))));
        cbNoAllowSequence.setChecked(getBoolean(Integer.parseInt((String) customResultHist.get("no_allow_sequence"))));
        cbExcludeReverseNum.setChecked(getBoolean(Integer.parseInt((String) customResultHist.get("exclude_reverse_num"))));
        cbAllowOnlyOnce.setChecked(getBoolean(Integer.parseInt((String) customResultHist.get("allow_only_once"))));
        cbExclude2from2back.setChecked(getBoolean(Integer.parseInt((String) customResultHist.get("exclude_twofront_twoback"))));
        cbExclude10from10back.setChecked(getBoolean(Integer.parseInt((String) customResultHist.get("exclude_tenfront_tenback"))));
        // A box that already had the stored state fires no listener, so the shared flags are
        // written directly as well.
        GVariable.set_ExPalindromeNum(getBoolean(Integer.parseInt((String) customResultHist.get("exclude_palindrome"))));
        GVariable.set_ExFibonacciNum(getBoolean(Integer.parseInt((String) customResultHist.get("exclude_fibonacci"))));
        GVariable.set_Order_Matter(getBoolean(Integer.parseInt((String) customResultHist.get("order_matter"))));
        GVariable.set_Allow_Repetition(getBoolean(Integer.parseInt((String) customResultHist.get("allow_repetition"))));
        // Both flags force setCustomGridView to rebuild the grids from the lists just parsed. The
        // "spinnerSetting" invoker keeps refreshCustomPrimaryRange from unticking the restored
        // boxes, and position 1 selects its branch that shows the panels.
        customChange = true;
        sp_customChange = true;
        refreshCustomPrimaryRange(1, "spinnerSetting");
        programmatically_changes = false; // close programmatically changes
        // Clears the table and sets column stretching before the header and the replayed rows are
        // added.
        setupTable(); // refresh Result Table
        setRowTitle();
        int IndexId = 1;
        // A fresh table for the replay, so rows from an earlier generation do not mix with the
        // stored ones.
        hashTable = new ResultHashTable(1);
        hashEntry = null;
        // Setup the table title
        int columnSpan = (sp_end_number > 0) ? columns_number + 1 : columns_number;
        // A stored setting with a ball range gets one extra column, and the second argument 1
        // makes the header's last cell read "Ball".
        setupTableTitle(columnSpan, (sp_end_number > 0) ? 1 : 0);

        // Now, process the result array and populate the hashTable
        if (result instanceof ArrayList<?>) {
            for (Object textItem : (ArrayList<?>) result) {
                if (textItem instanceof String) {
                    // Splits a stored row such as "3, 14, 27, 5" on commas with any following
                    // spaces.
                    String[] numbers = ((String) textItem).split(",\\s*");  // Split by commas and spaces
                    int columnCounter = 0;

                    // Ensure the number of columns matches the expected columns_number
                    if (numbers.length >= columns_number) {
                        // Rows with fewer tokens than columns_number are skipped, while extra
                        // tokens such as the ball are kept. Columns are keyed from 0 here, and the
                        // counter moves on only after a token parses, so a bad token leaves no
                        // gap.
                        for (String num : numbers) {
                            try {
                                int number = Integer.parseInt(num.trim());
                                hashTable.put(IndexId, columnCounter++, number);
                            } catch (NumberFormatException e) {
                                System.err.println("Skipping invalid number: " + num);
                            }
                        }

                        // Get the first entry of the row after all values are stored
                        hashEntry = hashTable.getEntry(IndexId);

                        // Call setupTableRow after the current row's data has been inserted
                        setupTableRow(IndexId, 9999999);
                        // IndexId only advances for rows that were drawn, so skipped rows leave no
                        // gap in the play numbers; the 9999999 marker also keeps the last cell
                        // from being coloured as a ball.
                        IndexId++;
                    }
                } else {
                    System.err.println("List item is not a String: " + textItem.getClass().getSimpleName());
                }
            }
        } else {
            System.err.println("'result' key does not contain an ArrayList: " + result.getClass().getSimpleName());
        }
        // The result panels may be hidden after a spinner pick, so they are shown here once the
        // replay is drawn.
        TxtResultRLayout.setVisibility(View.VISIBLE);
        lTableResult.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The application context is kept for drawables and the database handler calls, which take
        // a Context.
        context = getApplication().getApplicationContext();
        main_scrollview = findViewById(R.id.scrollview_id);
        // Keeps the soft keyboard closed when the screen opens.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ColumnNp = findViewById(R.id.ColumnNp);
        ColumnNp.setMinValue(1);// set Minimum value
        ColumnNp.setMaxValue(10); // set maximum Value
        PlaysNp = findViewById(R.id.PlaysNp);
        PlaysNp.setMinValue(1);// set Minimum value
        PlaysNp.setMaxValue(20); // set maximum Value

        tltable = findViewById(R.id.table_main);// variables
        sbRange = findViewById(R.id.seekBar);
        sbSpRange = findViewById(R.id.SpSeekBar);

        // The application object is the shared holder for the repetition, order, palindrome and
        // Fibonacci flags; it must be a GVariable or this cast throws ClassCastException.
        GVariable = (GVariable) getApplicationContext(); // call Global
        // Variables

        // Relative Layout
        CustomPlayRLayout = findViewById(R.id.rlCustomPlay);
        // Buttons and the toggle are found here; their click listeners are attached further down
        // once the labels are set.
        spinnerSetting = findViewById(R.id.spinnerSetting);
        btnPlay = findViewById(R.id.btnGnumber);
        btnSaveSetting = findViewById(R.id.btnSaveSetting);
        btnResultHist = findViewById(R.id.btnResultHist);
        btnWinnerNumber = findViewById(R.id.btnWinnerNumber);
        btnCustomPlayReset = findViewById(R.id.btnCustomPlayReset);
        toggleButton = findViewById(R.id.btnToggle);

        // Check Box
        cbAllowRepetition = findViewById(R.id.cbAllowRepetition);
        cbOrderMatter = findViewById(R.id.cbOrderMatter);
        cbExcludePaliNum = findViewById(R.id.cbExcludePaliNum);
        cbExcludeFibonacciNum = findViewById(R.id.cbExcludeFibonacciNum);
        cbNoAllowSequence = findViewById(R.id.cbNoAllowSequence);
        cbExcludeReverseNum = findViewById(R.id.cbExcludeReverseNum);
        cbAllowOnlyOnce = findViewById(R.id.cbAllowOnlyOnce);
        cbExclude2from2back = findViewById(R.id.cbExclude2from2back);
        cbExclude10from10back = findViewById(R.id.cbExclude10from10back);
        // No set_text_* method names these two rules; their help popups take the box labels.
        txtExcl2Front2Back = cbExclude2from2back.getText().toString();
        txtExcl10Front10Back = cbExclude10from10back.getText().toString();
        // The end-digit box has no set_text_* label and no help text; it keeps its layout label.
        cbExcludeEndNum = findViewById(R.id.cbExcludeEndNum);

        GridExNumContent = findViewById(R.id.gvExcludeNmContentGrid);
        GridExSelectedNm = findViewById(R.id.gvExSelectedNum);
        // Both number grids are set expanded so they can show all their cells inside the scroll
        // view.
        GridExSelectedNm.setExpanded(true);
        GridExSelectedSpNm = findViewById(R.id.gvExSelectedSpNum);
        GridExSelectedSpNm.setExpanded(true);
        txtCombination = findViewById(R.id.TxtCombination);
        txtExcludeNmContent = findViewById(R.id.txtExcludeNmContent);
        txtTombola = findViewById(R.id.txtTombola);
        txtPlanStrategy = findViewById(R.id.txtPlanStrategy);
        txtRange = findViewById(R.id.txtRange);
        txtSpRange = findViewById(R.id.txtSpRange);
        txtPlays = findViewById(R.id.txtPlays);
        txtNumber = findViewById(R.id.txtNumber);
        txtRangeValue = findViewById(R.id.txtRangeValue);
        txtSpRangeValue = findViewById(R.id.txtSpRangeValue);
        txtResult = findViewById(R.id.txtResult);
        txtXNumber = findViewById(R.id.txtXNumber);
        txtTopTittle = findViewById(R.id.txtTopTittle);

        lNumbers = findViewById(R.id.rlGridpn);
        lPlays = findViewById(R.id.rlPlayGridpn);
        lTableResult = findViewById(R.id.llTable_result);

        ImgSetList = findViewById(R.id.ImgSetList);// Image
        btnOrderMatterQuestionMark = findViewById(R.id.omQuestion);// Image
        btnAllowRepettionQuestionMark = findViewById(R.id.arQuestion);// Image
        btnNoAllowSequenceQuestionMark = findViewById(R.id.nasQuestion);// Image
        btnAllowOnlyOnceQuestionMark = findViewById(R.id.aloQuestion);// Image

        btnExclPalindromaNumQuestionMark = findViewById(R.id.epQuestion);// Image
        btnExclFibonacciNumQuestionMark = findViewById(R.id.efQuestion);// Image
        btnExclReverseNumQuestionMark = findViewById(R.id.erQuestion);// Image
        btnExcl2from2back = findViewById(R.id.er2from2back);
        btnExcl10from10back = findViewById(R.id.er10from10back);
        btnExcludeEndNum = findViewById(R.id.erExcludeEndNum);

        rlspinner = findViewById(R.id.rlspinner);// Relative
        // Layout
        rlSeekBar = findViewById(R.id.rlSeekBar);// Relative
        rlSpSeekBar = findViewById(R.id.rlSpSeekBar);// Relative
        llFooterMenu = findViewById(R.id.llFooterMenu);
        TxtResultRLayout = findViewById(R.id.rlTxtResult);
        rlPlanStrategy = findViewById(R.id.rlPlanStrategy);

        // Handlers are created only after every grid is found, since each constructor takes the
        // grid references.
        gridViewHandlerExNum = new GridViewHandler(GridExSelectedNm, GridExNumContent, this);
        gridViewHandlerExNumSP = new GridViewHandler(GridExSelectedSpNm, GridExNumContent, this);
        gridViewHandlerExNumContent = new GridViewHandler(GridExNumContent, this);

        // Fills the spinner with the stored settings before the language is read and the listeners
        // are attached.
        loadPlay();
        // The More/Less toggle flips the extra rule boxes and their help icons.
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleVisibilityAll();
            }
        });

        // Question mark
        btnOrderMatterQuestionMark.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each help icon shows a title and a help text chosen by the active language;
                // these fields are empty until a set_text_* method runs below.
                popup_message(txtOrderMatterQuestionMark,
                        helpOrderMatterQuestionMark);
            }
        });
        // Question mark
        btnAllowRepettionQuestionMark
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup_message(txtAllowRepettionQuestionMark,
                                helpAllowRepettionQuestionMark);
                    }
                });
        // Question mark
        btnNoAllowSequenceQuestionMark
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup_message(txtNoAllowSequenceQuestionMark,
                                helpNoAllowSequenceQuestionMark);
                    }
                });
        // Question mark
        btnAllowOnlyOnceQuestionMark
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup_message(txtAllowOnlyOnceQuestionMark,
                                helpAllowOnlyOnceQuestionMark);
                    }
                });

        // Question mark
        btnExclPalindromaNumQuestionMark
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup_message(txtExclPalindromaNumQuestionMar,
                                helpExclPalindromaNumQuestionMar);
                    }
                });

        // Question mark
        btnExclFibonacciNumQuestionMark
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup_message(txtExclFibonacciNumQuestionMark,
                                helpExclFibonacciNumQuestionMark);
                    }
                });

        // Question mark
        btnExclReverseNumQuestionMark
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup_message(txtExclReverseNumQuestionMark,
                                helpExclReverseNumQuestionMark);
                    }
                });

        // Question mark helpExcl2from2back
        btnExcl2from2back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popup_message(txtExcl2Front2Back, helpExcl2Front2Back);
            }
        });

        // Question mark
        btnExcl10from10back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_message(txtExcl10Front10Back, helpExcl10Front10Back);
            }
        });

        // Question mark
        btnExcludeEndNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_message("TODO", "TODO");
            }
        });

        // Reads the active language from the language table and calls the matching set_text_*
        // method, recording the choice in the shared holder. An unknown name falls to English, and
        // any exception, such as an empty language list on get(0), also falls back to English with
        // a toast.
        try {
            String activeLanguage = new LanguageTblHandler()
                    .getActiveLanguage(this).get(0).getLanguageName();

            // Set English active
            if (activeLanguage
                    .equals(getResources().getString(R.string.db_arabic))) {
                set_text_arabic();
                GVariable.set_Arabic();
            } else if (activeLanguage.equals(getResources().getString(
                    R.string.db_english))) {
                set_text_english();
                GVariable.set_English();
            } else if (activeLanguage.equals(getResources().getString(
                    R.string.db_hindi))) {
                set_text_hindi();
                GVariable.set_Hindi();
            } else if (activeLanguage.equals(getResources().getString(
                    R.string.db_mandarin))) {
                set_text_mandarin();
                GVariable.set_Mandarin();
            } else if (activeLanguage.equals(getResources().getString(
                    R.string.portuguese))) {
                set_text_portuguese();
                GVariable.set_Portuguese();
            } else if (activeLanguage.equals(getResources().getString(
                    R.string.db_spanish))) {
                set_text_spanish();
                GVariable.set_Spanish();
            } else { // default English
                set_text_english();
                GVariable.set_English();
            }
        } catch (Exception ex) {
            set_text_english();
            GVariable.set_English();
            PopupMessage("An error occurred while setting default language. Error Message: " + ex.toString());
        }

        // Columns and rows start at the pickers' minimum of 1 until a spinner pick or picker
        // change replaces them.
        columns_number = 1;
        row_number = 1;

        // The pickers write straight into the fields Play uses; nothing else is refreshed when
        // they change.
        ColumnNp.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal,
                                      int newVal) {
                columns_number = ColumnNp.getValue();
            }
        });

        PlaysNp.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal,
                                      int newVal) {
                row_number = PlaysNp.getValue();
            }
        });

        // Tapping the combination count shows an explanation in the active language.
        txtCombination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMessage(combination_message);
            }
        });

        // Range of number (seek bar)
        sbRange.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds the last value seen while dragging; onStopTrackingTouch copies it into
            // end_number once the user lets go, so the grids are rebuilt once per drag rather than
            // at each step.
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue,
                                          boolean fromUser) {
                progress = progressValue;
                txtRangeValue.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                end_number = progress;
                customChange = true;
                // Crossed-out numbers and digits are dropped because they belong to the old range.
                // For example, with start 0, lowering the end from 49 to 30 while 45 is crossed
                // out would make setGridViewAdapter set index 45 in a 31-item list and throw.
                number_excluded = new ArrayList<Integer>();
                exclude_nm_content = new ArrayList<Integer>();

                // Clears the error background that ValidateInputs sets when the range end is 0.
                if (end_number > 0) {
                    sbRange.setBackground(null);
                }

                // A progress of 0 hides the custom panel and unticks the boxes; any positive value
                // rebuilds the grids and unticks the boxes, since the invoker is not
                // "spinnerSetting".
                refreshCustomPrimaryRange(seekBar.getProgress(), "primaryRange");

            }
        });

        // Consumes ACTION_CANCEL so the seek bar does not get it; every other event returns false
        // and is left to the seek bar's own handling.
        sbRange.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    return true;
                }
                return false;
            }

        });

        // Range Second Range of number (seek bar)
        sbSpRange.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue,
                                          boolean fromUser) {
                progress = progressValue;
                txtSpRangeValue.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the second range's exclusions are dropped. With "secondRange", a 0 value
                // clears that grid, and any positive value takes the same rebuild branch as the
                // primary range.
                sp_end_number = progress;
                sp_customChange = true;
                sp_number_excluded = new ArrayList<Integer>();
                refreshCustomPrimaryRange(seekBar.getProgress(), "secondRange");
            }
        });

        // Spinner Selected Setting
        spinnerSetting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Setting changes are handled in spinnerOnItemSelectAction; selecting nothing
                // leaves the screen as it is.
                spinnerOnItemSelectAction(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Reset custom play
        btnCustomPlayReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unticks every box and empties every exclusion list, then rebuilds both grids
                // from the current ranges.
                try {
                    Custom_Layout1 clAdapterBlank;
                    clAdapterBlank = new Custom_Layout1(new ArrayList<String>(), context);

                    // refresh
                    customChange = true;
                    sp_customChange = true;
                    // With the flag set, the untick branches of the palindrome and Fibonacci
                    // listeners do nothing, so no cells are restored one by one; the lists are
                    // emptied below instead.
                    programmatically_changes = true; // set all checkbox not to trigger
                    cbAllowRepetition.setChecked(false);
                    cbOrderMatter.setChecked(false);
                    cbExcludePaliNum.setChecked(false);
                    cbExcludeFibonacciNum.setChecked(false);
                    cbNoAllowSequence.setChecked(false);
                    cbExcludeReverseNum.setChecked(false);
                    cbAllowOnlyOnce.setChecked(false);

                    cbExclude2from2back.setChecked(false);
                    cbExclude10from10back.setChecked(false);
                    cbExcludeEndNum.setChecked(false);

                    // A box that was already unticked fires no listener, so the shared flags are
                    // cleared directly.
                    GVariable.set_ExPalindromeNum(false);
                    GVariable.set_ExFibonacciNum(false);
                    GVariable.set_Order_Matter(false);
                    GVariable.set_Allow_Repetition(false);
                    programmatically_changes = false; // close programmatically changes

                    // The lists are emptied before setCustomGridView so the rebuilt grids show no
                    // crosses.
                    number_excluded = new ArrayList<>();
                    sp_number_excluded = new ArrayList<>();
                    exclude_nm_content = new ArrayList<>();
                    setCustomGridView(clAdapterBlank);
                    // setCustomGridView clears sp_customChange only when a second range exists, so
                    // both flags are set false here to leave them cleared either way.
                    customChange = false;
                    sp_customChange = false;
                } catch (Exception ex) {
                    PopupMessage("Error occurred while processing refresh play " + ex.getMessage());
                }
            }
        });

        // Play Button
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play validates input, builds both pools, counts combinations, then draws and
                // stores rows.
                setConditions cSetCond = new setConditions(); // call object

                hideSoftKeyboard(MainActivity.this, v);// hide Input Keyboard
                clearfocus();
                // Only a range end of 0 stops play; every other check happens during generation.
                if (ValidateInputs()) { // call method for Input validation
                    // reset
                    spinnerSetting.setBackground(ContextCompat.getDrawable(
                            context, R.drawable.clear_background));
                    // Fresh pools every press; picker or grid changes since the last press are
                    // read at this point.
                    nRange = new ArrayList<Integer>();
                    nSpRange = new ArrayList<Integer>();
                    sbRange.setEnabled(true);
                    spinnerSetting.setEnabled(true);
                    rlspinner.setBackground(ContextCompat.getDrawable(context,
                            R.drawable.spinner_playthis_red_backgroud));

                    // Number Range
                    for (int i = start_number; i >= start_number
                            && i <= end_number; i++) {
                        // Builds start_number to end_number inclusive, e.g. 49 numbers for 1 to
                        // 49, before setConditions.Condition receives them with the crossed-out
                        // list.
                        nRange.add(i);
                    }
                    // Number Range after some condition
                    nRange = cSetCond.Condition(nRange, number_excluded, context);

                    // Second Range
                    for (int i = sp_start_number; i >= sp_start_number
                            && i <= sp_end_number; i++) {
                        // With both second-range bounds at 0 this loop still adds the single value
                        // 0.
                        nSpRange.add(i);
                    }
                    // Number Range after some condition
                    nSpRange = cSetCond.Condition(nSpRange, sp_number_excluded, context);
                    // Counts combinations from the pools just built, so combination is ready
                    // before PlayResult caps the play count with it.
                    cal_posibility();
                    play_id = 0; // default
                    // PlayResultHistTracker
                    PlayResultHistCustomTracker playLog = new PlayResultHistCustomTracker();
                    // The tracker's highest play id plus one becomes the id shared by all rows
                    // stored in this press.
                    play_id = playLog.getMaxPlayId(context);
                    play_id = play_id + 1;
                    // Draws rows from the primary pool; the ball pool is rebuilt inside from the
                    // second-range bounds and sp_number_excluded.
                    PlayResult(columns_number, row_number, nRange); // call class

                    // Makes the pickers, range bars and result panels visible; the table panels
                    // show only if rows were added.
                    setPlayScreen();
                }
            }
        });

        // Check Result History
        btnResultHist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen gets the setting and both ranges; with a ball range the
                // column count it receives includes the ball column.
                spinnerSetting.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.clear_background));

                Intent myintent = new Intent(MainActivity.this,
                        ResultHistActivity.class);
                // Send Current Play Selected
                myintent.putExtra("setting_id", current_play_setting_id);
                myintent.putExtra("playName", SettingName);
                myintent.putExtra("spEndNumber", sp_end_number);
                myintent.putExtra("endNumber", end_number);
                if (sp_end_number > 0) {
                    myintent.putExtra("columns_number", columns_number + 1);
                } else {
                    myintent.putExtra("columns_number", columns_number);
                }
                startActivity(myintent); // call next activity
            }
        });

        // Check winner number
        btnWinnerNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extras as the history button, sent to the winner-check screen.
                spinnerSetting.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.clear_background));

                Intent myintent = new Intent(MainActivity.this,
                        CheckWinnerActivity.class);

                // Send Current Play Selected
                myintent.putExtra("setting_id", current_play_setting_id);
                myintent.putExtra("playName", SettingName);
                myintent.putExtra("spEndNumber", sp_end_number);
                myintent.putExtra("endNumber", end_number);
                if (sp_end_number > 0) {
                    myintent.putExtra("columns_number", columns_number + 1);
                } else {
                    myintent.putExtra("columns_number", columns_number);
                }
                startActivity(myintent); // call next activity
            }
        });

        // Save Setting
        btnSaveSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // call method for Input validation
                if (ValidateInputs()) {
                    // Saving needs a non-zero range end, the same check Play uses.
                    Save_setting();// call method to Save Setting
                }
            }
        });
    }

    /**
     * The More/Less toggle; toggleVisibilityAll changes its text and arrow icon.
     */
    private Button toggleButton;

    /**
     * Toggles the visibility of the extra option checkboxes and their help icons.
     * Also updates the "More"/"Less" button text and icon based on state.
     */
    private void toggleVisibilityAll() {
        // Toggle the state
        areDetailsVisible = !areDetailsVisible;

        // Toggle visibility for all checkboxes and their corresponding ImageViews
        toggleVisibility(cbNoAllowSequence);
        // Each view flips from its own current state, so the boxes and icons stay in step only
        // while they start in the same state.
        toggleVisibility(cbExcludeReverseNum);
        toggleVisibility(cbAllowOnlyOnce);
        toggleVisibility(cbExclude2from2back);
        toggleVisibility(cbExclude10from10back);
        toggleVisibility(cbExcludeEndNum);

        toggleVisibility(btnNoAllowSequenceQuestionMark);
        toggleVisibility(btnExclReverseNumQuestionMark);
        toggleVisibility(btnAllowOnlyOnceQuestionMark);
        toggleVisibility(btnExcl2from2back);
        toggleVisibility(btnExcl10from10back);
        toggleVisibility(btnExcludeEndNum);

        // Update the "More"/"Less" button text and icon
        if (areDetailsVisible) {
            toggleButton.setText("Less");
            toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
        } else {
            toggleButton.setText("More");
            toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        }
    }

    /**
     * Helper method to toggle visibility of a given view.
     *
     * @param view The view whose visibility needs to be toggled.
     */
    private void toggleVisibility(View view) {
        // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE; a visible view becomes GONE
        // and gives up its layout space.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts the possible rows and shows the count. One of four cPossibility methods is chosen by
     * the repetition and order flags and given the primary pool size and column count. The ball
     * pool multiplies the result, so 13983816 with 10 ball values shows "Possibility: 139838160".
     */
    private void cal_posibility() {
        // All four branches below replace this starting value.
        BigInteger calBigint = BigInteger.valueOf(10);
        cPossibility pos = new cPossibility();

        if (GVariable.get_Allow_Repetition()) { // With repetition

            // With precise order
            if (GVariable.get_Order_Matter()) {
                calBigint = pos.CombinationWithRepO(nRange.size(),
                        columns_number);
            } else { // Without precise order
                calBigint = pos.CombinationWithRep(nRange.size(),
                        columns_number);
            }
        } else {
            // With precise order
            if (GVariable.get_Order_Matter()) {
                calBigint = pos.CombinationWithOutRepO(nRange.size(),
                        columns_number);
            } else {
                calBigint = pos
                        .CombinationWithOutRep(nRange.size(), columns_number);
            }
        }
        // Stored before the ball pool is applied, so PlayResult caps plays by the primary count
        // only.
        combination = calBigint;

        // A negative result from the counting method is shown as "0".
        if (calBigint.compareTo(BigInteger.ZERO) < 0) {
            txtCombination.setText("0");
        } else {
            // A non-empty ball pool multiplies the count by its size; without one the primary
            // count is shown.
            if (!nSpRange.isEmpty()) {
                BigInteger totalBigint = calBigint.multiply(BigInteger.valueOf(nSpRange.size()));
                if (totalBigint.compareTo(BigInteger.ZERO) < 0) {
                    txtCombination.setText("Possibility " + calBigint + "x"
                            + nSpRange.size());
                } else {
                    txtCombination.setText("Possibility: " + totalBigint);
                }
            } else {// Double Ball Not in list
                txtCombination.setText("Possibility: " + calBigint);
            }

        }

    }

    /**
     * Shows or rebuilds the custom panel for a range value. A 0 from any invoker but "secondRange"
     * hides the panels and unticks the boxes. A 0 from "secondRange" clears the ball grid. A
     * positive value rebuilds the grids and installs tap listeners on all three grids, replacing
     * earlier ones.
     */
    private void refreshCustomPrimaryRange(int rangePosition, String invocator) {

        if (rangePosition == 0 && !invocator.equals("secondRange")) {
            CustomPlayRLayout.setVisibility(View.GONE);
            rlPlanStrategy.setVisibility(View.GONE);
            resetCheckBox();

        } else if (rangePosition == 0 && invocator.equals("secondRange")) {
            // refresh exclude number
            try {
                // setCustomGridView sees sp_customChange and, with no second range, sets the ball
                // grid's adapter to null.
                Custom_Layout1 clAdapterBlank;
                clAdapterBlank = new Custom_Layout1(new ArrayList<String>(), context);
                setCustomGridView(clAdapterBlank);
                txtXNumber.setVisibility(View.GONE);
            } catch (Exception ex) {
                PopupMessage("An error occurred while excluding selected number. " +
                        ex.toString());
            }
        } else if (rangePosition > 0) {
            // Positive positions show the panels and rebuild the grids, then set the tap
            // listeners.
            clearfocus();
            rlPlanStrategy.setVisibility(View.VISIBLE);
            Custom_Layout1 clAdapterBlank;
            clAdapterBlank = new Custom_Layout1(new ArrayList<String>(), context);
            try {
                // Spinner picks and history replays pass "spinnerSetting" so the ticks they just
                // loaded survive; every other invoker unticks all boxes first.
                if (!invocator.equals("spinnerSetting")) {
                    resetCheckBox();
                }
                setCustomGridView(clAdapterBlank);
                ExNumSumOf = 0; // The Sum value of exclude listed number
                // Plain digit labels for the digit grid's tap handler, copied from the list
                // setCustomGridView just built.
                exclude_nm_cntn_string_arrList = new ArrayList<>(ExNumContent_Array_List);
                CustomPlayRLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // After a failed rebuild both flags are left set, so the next call tries the grids
                // again.
                customChange = true;
                sp_customChange = true;
                PopupMessage(e.toString());
            }
            //Exclude number that content
            try {
                // Digit grid taps: a live digit is crossed out along with every primary number
                // that contains it, and a crossed-out digit is put back.
                GridExNumContent
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView parent,
                                                    View v, int position, long id) {

                                // Grid cells are TextViews showing either the digit or X_MARKER,
                                // which decides whether a tap crosses out or restores.
                                TextView t = (TextView) v;
                                CharSequence selectedNum = t.getText();
                                if (!selectedNum.toString().equals(X_MARKER)) {
                                    // put X
                                    t.setTextColor(COLOR_X);
                                    t.setTypeface(null, Typeface.BOLD);
                                    // The digit cell is marked at the tapped position so later
                                    // grid rebuilds show it crossed out too.
                                    exclude_nm_cntn_string_arr_X.set(position, X_MARKER);

                                    // Exclude every number that contains the selected digit
                                    for (int x = 0; x <= nm_exclude_string_arr_X
                                            .size() - 1; x++) {
                                        // Cells already showing X_MARKER contain no digits, so
                                        // numbers crossed out earlier are not added to
                                        // number_excluded a second time.
                                        String excludedNumber = nm_exclude_string_arr_X
                                                .get(x);

                                        // A substring test, so digit "4" matches 4, 14, 24, 34, 40
                                        // to 49 and also 104.
                                        if (excludedNumber.indexOf(t.getText()
                                                .toString()) >= 0) {

                                            nm_exclude_string_arr_X.set(x, X_MARKER);
                                            // Turns the index back into a value: equal to the
                                            // index when the first label is "0", else index plus
                                            // one. For a range starting at 1, index 3 stands for
                                            // 4.
                                            if (nm_exclude_string_arr.get(0).equals("0")) {
                                                number_excluded.add(x);// contain
                                            } else {
                                                number_excluded.add(x + 1);
                                            }
                                        }
                                    }
                                    t.setText(X_MARKER);
                                    // A new adapter over the updated X list redraws the primary
                                    // grid.
                                    GridExSelectedNm.setAdapter(new Custom_Layout1(
                                            nm_exclude_string_arr_X, context));
                                    // The digit is parsed from the plain label, since the cell's
                                    // text is now X_MARKER.
                                    exclude_nm_content
                                            .add(Integer
                                                    .parseInt(exclude_nm_cntn_string_arrList.get(position)));
                                } else {
                                    // get number from array list if exist
                                    int digitIndex = exclude_nm_content.indexOf
                                            (Integer.parseInt(exclude_nm_cntn_string_arrList.get(position)));
                                    // put number back in exclude range
                                    t.setTextColor(COLOR_DEFAULT);
                                    // Restores the digit cell's colour, weight and text from the
                                    // plain label list.
                                    t.setTypeface(null, Typeface.BOLD);
                                    t.setText(exclude_nm_cntn_string_arrList.get(position));

                                    // The digit cell's X_MARKER is replaced with its plain label
                                    // so later rebuilds show it live.
                                    exclude_nm_cntn_string_arr_X.set(position,
                                            exclude_nm_cntn_string_arrList.get(position));
                                    // Restore numbers that contain the digit, unless another
                                    // rule still holds them (see staysExcluded)
                                    for (int i = 0; i <= nm_exclude_string_arr.
                                            size() - 1; i++) {
                                        // Scans the plain labels so the original text can be
                                        // written back into the X list at the same index.
                                        String findThis = nm_exclude_string_arr.get(i);
                                        if (findThis.indexOf(exclude_nm_cntn_string_arrList.get(position)) >= 0
                                                && !staysExcluded(findThis, exclude_nm_cntn_string_arrList.get(position))) {
                                            nm_exclude_string_arr_X.set(i, findThis);
                                        }
                                    }

                                    // The freed digit is still in exclude_nm_content during both
                                    // loops; staysExcluded skips it by equality, so other
                                    // crossed-out digits keep their numbers. With 4 and 5 crossed
                                    // out, freeing 4 keeps 45 and 54.
                                    String contain = exclude_nm_cntn_string_arrList.get(position);
                                    // Remove the number from number exclude list
                                    // Walks from the end so a removal does not shift entries not
                                    // yet visited. j != -1 stops at the front, and an empty list
                                    // starts at -1 and does nothing. Example: digit "4" removes 4,
                                    // 14, 24, 34 and 40 to 49 if they are listed.
                                    for (int j = number_excluded.size() - 1; j < number_excluded.size() && j != -1; j--) {
                                        String x = "" + String.valueOf(number_excluded.get(j));
                                        if (x.indexOf(contain) >= 0 && !staysExcluded(x, contain)) {
                                            number_excluded.remove(j);
                                        }
                                    }
                                    // Set Adapter View
                                    GridExSelectedNm.setAdapter(new Custom_Layout1(
                                            nm_exclude_string_arr_X, context));
                                    // The digit leaves exclude_nm_content only now, after both
                                    // loops have used the full list; digitIndex was found before
                                    // the loops changed anything.
                                    exclude_nm_content.remove(digitIndex);

                                }

                            }

                        });
            } catch (Exception ex) {
                PopupMessage("An error occurred while excluding selected number that content. Error message " +
                        ex.getMessage());
            }

            try {
                GridExSelectedNm
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView parent, View v, int position, long id) {
                                // The handler updates the primary cell and lists for the tap.
                                gridViewHandlerExNum.gridviewListener(v, position, nRange, nm_exclude_string_arr, nm_exclude_string_arr_X, number_excluded, exclude_nm_content, GridExSelectedNm);
                                // Read after the handler runs, so the X state it leaves decides
                                // whether the tap adds or removes. tapped is an Integer, so remove
                                // takes the value, not an index.
                                Integer tapped = Integer.valueOf(nm_exclude_string_arr.get(position));
                                if (nm_exclude_string_arr_X.get(position).equals(X_MARKER)) hand_excluded.add(tapped);
                                else hand_excluded.remove(tapped);
                            }
                        });


            } catch (Exception ex) {
                PopupMessage("An error occurred while excluding selected number. Error message " +
                        ex.getMessage());
            }

            try {
                GridExSelectedSpNm
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView parent, View v, int position, long id) {
                                // The ball grid has no digit rule, so an empty list stands in for
                                // the digit list.
                                ArrayList<Integer> removeList = new ArrayList<>();
                                gridViewHandlerExNumSP.gridviewListener(v, position, nSpRange, sp_nm_exclude_string_arr, sp_nm_exclude_string_arr_X, sp_number_excluded, removeList, GridExSelectedSpNm);
                            }
                        });


            } catch (Exception ex) {
                PopupMessage("An error occurred while excluding selected number. Error message " +
                        ex.getMessage());
            }
        }
    }

    /**
     * Builds the same panels as refreshCustomPrimaryRange, but its two number-grid listeners have
     * empty bodies, so taps change nothing, and it installs no digit-grid listener.
     */
    private void refreshCustomPrimaryRangeOld(int rangePosition, String invocator) {
        if (rangePosition == 0 && invocator != "secondRange") {
            CustomPlayRLayout.setVisibility(View.GONE);
            rlPlanStrategy.setVisibility(View.GONE);
            resetCheckBox();

        } else if (rangePosition == 0 && invocator == "secondRange") {
            // refresh exclude number
            try {
                Custom_Layout1 clAdapterBlank;
                clAdapterBlank = new Custom_Layout1(new ArrayList<String>(), context);
                setCustomGridView(clAdapterBlank);
                txtXNumber.setVisibility(View.GONE);
            } catch (Exception ex) {
                PopupMessage("An error occurred while excluding selected number. Error message " +
                        ex.getMessage());
            }
        } else if (rangePosition > 0) {
            clearfocus();
            rlPlanStrategy.setVisibility(View.VISIBLE);
            Custom_Layout1 clAdapterBlank;
            clAdapterBlank = new Custom_Layout1(new ArrayList<String>(), context);
            try {
                if (invocator != "spinnerSetting") {
                    resetCheckBox();
                }
                setCustomGridView(clAdapterBlank);
                ExNumSumOf = 0; // The Sum value of exclude listed number
                // Copies the digit labels through an array sized by the primary range rather than
                // with a list copy.
                exclude_nm_cntn_string_arrList = new ArrayList<>();
                String[] StrExclude_Number = new String[nRange.size()];
                StrExclude_Number = ExNumContent_Array_List
                        .toArray(StrExclude_Number);
                exclude_nm_cntn_string_arrList.addAll(
                        Arrays.asList(StrExclude_Number));
                CustomPlayRLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                customChange = true;
                sp_customChange = true;
                PopupMessage(e.toString());
            }

            // Select Number to exclude
            try {
                GridExSelectedNm
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView parent, View v, final int position, long id){

                            }
                        });

            } catch (Exception ex) {
                PopupMessage("An error occurred while excluding selected number. Error message " +
                        ex.getMessage());
            }

            // Exclude Second Range Number
            try {
                GridExSelectedSpNm
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView parent, View v, final int position, long id) {

                            }
                        });


            } catch (Exception ex) {
                PopupMessage("An error occurred while excluding selected number. Error message " +
                        ex.getMessage());
            }
        }
    }

    // Invoke when Selected Item from Spinner
    private void spinnerOnItemSelectAction(AdapterView<?> parent, View v, int position, long id) {
        // Loads a spinner choice: clears the table, lists and error backgrounds, reads the
        // setting's range, columns and rows, then its second range and custom records, and
        // rebuilds the panels.
        if (parent == findViewById(R.id.spinnerSetting)) {
            // Rows from an earlier setting are removed; the result panels are hidden further down.
            tltable.removeAllViews();// clear Result Table

            clear_background();
            // Old crossed-out numbers are dropped because get_custom_setting appends the stored
            // ones to these lists.
            number_excluded = new ArrayList<Integer>();
            sp_number_excluded = new ArrayList<Integer>();
            exclude_nm_content = new ArrayList<>();
            // Save_setting takes the typed name only while this is empty.
            setting_name = "";

            setting_schema spSetting = (setting_schema) parent.getItemAtPosition(position);
            // The id decides which special-setting and custom-setting records are read below.
            current_play_setting_id = spSetting.getSetting_id();

            // Position 0 clears the range, pickers and title; any other position copies the row's
            // values.
            if (position == 0) {
                txtRangeValue.setText("0");
                sbRange.setProgress(0);
                ColumnNp.setValue(1);
                PlaysNp.setValue(1);
                start_number = 0;
                end_number = 0;
                stc_end_number = 0;
                SettingName = "";
                customChange = true;
                txtTopTittle.setText("Your Lottery");// Set tittle
            } else {
                txtRangeValue.setText(spSetting.getRange_to().toString());
                sbRange.setProgress(spSetting.getRange_to());
                start_number = spSetting.getRange_from();
                end_number = spSetting.getRange_to();
                stc_end_number = spSetting.getRange_to();
                SettingName = spSetting.getName();
                txtTopTittle.setText(SettingName);// Set tittle
            }

            // Get special Play Setting
            SpecialPlaySettingHandler special_play_setting = new SpecialPlaySettingHandler();
            // An empty map means this setting has no ball range.
            HashMap<String, String> custom_setting = special_play_setting.getSpecialPlaySetting(current_play_setting_id, context);

            if (custom_setting.size() > 0) {
                txtSpRangeValue.setText(custom_setting.get("range_to"));
                // The second range's bounds are parsed from text; non-numeric values throw here.
                sp_start_number = (Integer.parseInt(custom_setting.get("range_from")));
                sp_end_number = (Integer.parseInt(custom_setting.get("range_to")));
                sbSpRange.setProgress(Integer.parseInt(custom_setting
                        .get("range_to")));
                spSettingName = custom_setting.get("setting_name");

                // Loads the second range's record stored under the id plus 1000. It also replaces
                // exclude_nm_content, which the primary load below replaces again, so the primary
                // digits win.
                get_custom_setting(1000, sp_number_excluded);// Second Range
                rlPlanStrategy.setVisibility(View.VISIBLE);
                txtXNumber.setVisibility(View.VISIBLE);
            } else {
                // Clear second Range
                sbSpRange.setProgress(0);
                // With no second range, both bounds are 0 and the ball panels are hidden.
                txtSpRangeValue.setText("0");
                sp_start_number = 0;
                sp_end_number = 0;
                spSettingName = "";
                rlPlanStrategy.setVisibility(View.GONE);
                txtXNumber.setVisibility(View.GONE);
            }
            // Position 0 hides the custom panel. Other positions copy columns and rows from the
            // setting and set both rebuild flags.
            if (position == 0) {
                columns_number = 1;
                row_number = 1;
                sp_customChange = true;
                customChange = true;
                CustomPlayRLayout.setVisibility(View.GONE);
            } else {
                customChange = true;
                sp_customChange = true;
                columns_number = spSetting.getCol_number();
                if (sp_end_number > 0) {
                    stc_columns_number = spSetting.getCol_number() + 1;
                } else {
                    stc_columns_number = spSetting.getCol_number();
                }
                row_number = spSetting.getRow_number();
                ColumnNp.setValue(spSetting.getCol_number());

                PlaysNp.setValue(spSetting.getRow_number());
            }

            // Loads the primary record last so its digits and box ticks are the ones left in
            // place.
            get_custom_setting(0, number_excluded);// call method to get Exclude number

            // Results belong to the previous setting, so their panels are hidden until the next
            // Play.
            lTableResult.setVisibility(View.GONE);
            TxtResultRLayout.setVisibility(View.GONE);
            // With "spinnerSetting", positive positions keep the ticks just loaded; position 0
            // hides the panels and unticks.
            refreshCustomPrimaryRange(position, "spinnerSetting");
        }
    }

    /**
     * Rebuilds the grids whose flag is set. The primary branch rebuilds nRange, the digit grid and
     * the primary grid from the current lists; the second branch rebuilds nSpRange and the ball
     * grid, or clears that grid when there is no second range.
     */
    private void setCustomGridView(Custom_Layout1 clAdapterBlank) {
        if (customChange == true) {
            customChange = false;
            // Taps belong to the old grid, so they are forgotten along with it.
            hand_excluded.clear();
            exclude_nm_cntn_string_arr_X = new ArrayList<String>();
            nRange = new ArrayList<Integer>();

            // Number Range
            for (int i = start_number; i <= end_number; i++) {
                // Inclusive bounds: 1 to 49 gives 49 numbers.
                nRange.add(i);
            }
            // Both number grids use ten columns.
            GridExSelectedNm.setNumColumns(10);

            // The digit grid appears only for more than ten numbers: 1 to 9 gives 9 and hides it,
            // and 1 to 11 gives 11 and shows it.
            if (nRange.size() > 10) {
                //number that content
                txtExcludeNmContent.setVisibility(View.VISIBLE);
                GridExNumContent.setVisibility(View.VISIBLE);
                GridExNumContent.setNumColumns(10);// Table size

                // Labels "0" to "9", in order, so each digit's index equals its value.
                ExNumContent_Array_List = new ArrayList<>();

                //Only one digit
                for (int i = 0; i <= 9; i++) {
                    ExNumContent_Array_List.add((i) + "");
                    exclude_nm_cntn_string_arr_X.add((i) + "");
                }

                // The exclude array content previously
                for (int x = 0; x <= exclude_nm_content.size() - 1; x++) {
                    // Marks each remembered digit at the index equal to its value.
                    exclude_nm_cntn_string_arr_X.set(exclude_nm_content.get(x), X_MARKER);
                }

                // Draws the digit grid with the marked labels.
                GridExNumContent.setAdapter(new Custom_Layout1(exclude_nm_cntn_string_arr_X, context));
            } else {

                //number that content
                txtExcludeNmContent.setVisibility(View.GONE);
                GridExNumContent.setVisibility(View.GONE);
            }

            // Primary Range Number
            nm_exclude_string_arr = new ArrayList<String>();
            nm_exclude_string_arr_X = new ArrayList<String>();
            // Rebuilds the primary grid and marks every value in number_excluded.
            setGridViewAdapter(nRange, nm_exclude_string_arr,
                    nm_exclude_string_arr_X, number_excluded, clAdapterBlank,
                    start_number, GridExSelectedNm);


        } // End custom change

        if (sp_customChange == true) {

            if (sp_end_number > 0) {
                // Cleared only when a second range exists, so with none the flag stays set until a
                // later rebuild or a reset clears it.
                sp_customChange = false;

                // Second Range Number
                nSpRange = new ArrayList<Integer>();
                for (int i = sp_start_number; i <= sp_end_number; i++) {
                    nSpRange.add(i);
                }

                GridExSelectedSpNm.setNumColumns(10);

                // Second Range Number
                sp_nm_exclude_string_arr = new ArrayList<String>();
                sp_nm_exclude_string_arr_X = new ArrayList<String>();

                // Same grid build for the ball range, with its own lists and start.
                setGridViewAdapter(nSpRange, sp_nm_exclude_string_arr,
                        sp_nm_exclude_string_arr_X, sp_number_excluded,
                        clAdapterBlank, sp_start_number, GridExSelectedSpNm);

                txtXNumber.setVisibility(View.VISIBLE);
            } else {
                // Without a second range the ball grid shows nothing.
                GridExSelectedSpNm.setAdapter(null);

            }

        }// End sp_customChange

    }

    /**
     * Shows the controls and the footer; the result panels are shown only if the table holds rows.
     */
    private void setPlayScreen() {
        clearfocus();
        // show table and header
        llFooterMenu.setVisibility(View.VISIBLE);
        lPlays.setVisibility(View.VISIBLE);
        lNumbers.setVisibility(View.VISIBLE);
        rlspinner.setVisibility(View.VISIBLE);
        txtNumber.setVisibility(View.VISIBLE);
        txtPlays.setVisibility(View.VISIBLE);
        txtRange.setVisibility(View.VISIBLE);
        rlSeekBar.setVisibility(View.VISIBLE);

        // Second Range
        txtSpRange.setVisibility(View.VISIBLE);
        rlSpSeekBar.setVisibility(View.VISIBLE);

        // Any child counts, including the header row PlayResult adds before generating.
        if (tltable.getChildCount() > 0) {
            TxtResultRLayout.setVisibility(View.VISIBLE);
            lTableResult.setVisibility(View.VISIBLE);
        }
        llFooterMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Fills both label lists from the given pool and marks each excluded value at value minus
     * startFrom. Every excluded value must lie inside the pool's range: with start 1, value 7
     * marks index 6, and a value past the end throws.
     */
    private void setGridViewAdapter(ArrayList<Integer> nRange,
                                    ArrayList<String> nm_exclude_str_arr,
                                    ArrayList<String> nm_exclude_str_arr_X,
                                    ArrayList<Integer> NumberToBeExcluded,
                                    Custom_Layout1 clAdapterBlank, Integer startFrom,
                                    GridView gridView) {

        Integer[] gridValue;
        Custom_Layout1 clAdapter;
        // This nRange is the parameter, so the second range can be passed through the same code.
        gridValue = nRange.toArray(new Integer[nRange.size()]);
        int i;

        // Both lists start with the same text; only the X list is changed below.
        for (i = 0; i <= gridValue.length - 1; i++) { // Store default int to
            // string array

            nm_exclude_str_arr.add(gridValue[i] + "");
            nm_exclude_str_arr_X.add(gridValue[i] + "");
        }

        // Mark previously excluded numbers with X
        for (int x = 0; x <= NumberToBeExcluded.size() - 1; x++) {
            nm_exclude_str_arr_X.set(NumberToBeExcluded.get(x) - startFrom, X_MARKER);
        }

        // if no number to be excluded then Store the int to gridview
        if (NumberToBeExcluded.size() == 0) {

            // With nothing excluded both lists hold the same text, so the plain list is shown.
            clAdapter = new Custom_Layout1(
                    nm_exclude_str_arr, context);

        } else {
            clAdapter = new Custom_Layout1(
                    nm_exclude_str_arr_X, context);// Set Adapter
        }
        // The new adapter replaces the grid's previous one.
        gridView.setAdapter(clAdapter);
    }

    /**
     * Android restores saved instance state before onPostCreate, so box states restored there do
     * not fire these listeners.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The number passed picks the case in MyCheckedChangeListener.
        cbAllowRepetition
                .setOnCheckedChangeListener(new MyCheckedChangeListener(1));
        cbOrderMatter
                .setOnCheckedChangeListener(new MyCheckedChangeListener(2));
        cbExcludePaliNum
                .setOnCheckedChangeListener(new MyCheckedChangeListener(3));
        cbExcludeFibonacciNum
                .setOnCheckedChangeListener(new MyCheckedChangeListener(4));
        cbNoAllowSequence
                .setOnCheckedChangeListener(new MyCheckedChangeListener(5));
        cbExcludeReverseNum
                .setOnCheckedChangeListener(new MyCheckedChangeListener(6));
        cbAllowOnlyOnce
                .setOnCheckedChangeListener(new MyCheckedChangeListener(7));

        cbExclude2from2back
                .setOnCheckedChangeListener(new MyCheckedChangeListener(8));

        cbExclude10from10back
                .setOnCheckedChangeListener(new MyCheckedChangeListener(9));

        cbExcludeEndNum
                .setOnCheckedChangeListener(new MyCheckedChangeListener(10));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept so onOptionsItemSelected can retitle the help item after a language change.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Item 0 is taken as the language entry and item 1 as the help entry, by their order in
        // the menu.
        MenuItem LangItem = menu.getItem(0);
        MenuItem helpItem = menu.getItem(1);

        // Update title
        LangItem.setTitle(language);
        helpItem.setTitle(howToPlay);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Handles the two menu items: help opens the how-to screen, language opens a chooser.
        MenuItem menuAbout = menu.findItem(R.id.about);
        RadioButton rdEnglish;
        RadioButton rdPortuguese;
        RadioButton rdArabic;
        RadioButton radio_hindi;
        RadioButton radio_mandarin;
        RadioButton radio_spanish;

        // The six radio buttons are grouped through RadioGroup2 since they are not inside a
        // RadioGroup view.
        RadioGroup2 rdGroupLanguage = new RadioGroup2();
        RadioButton[] listRadio;
        listRadio = new RadioButton[6];
        if (id == R.id.about) {
            Intent intent = new Intent(this, HowToPlayActivity.class);
            startActivity(intent);
        } else if (id == R.id.language) {
            try {
                AlertDialog.Builder alertDialogsBuilder = new AlertDialog.Builder(
                        this);
                TextView title = new TextView(this);
                title.setText("Select Language");
                title.setGravity(Gravity.CENTER);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextSize(20);
                title.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                alertDialogsBuilder.setCustomTitle(title);

                rdArabic = new RadioButton(this);
                rdArabic.setId(R.id.rd_arabic);// set ID
                rdArabic.setFocusable(true); // allow focus
                rdArabic.setRawInputType(InputType.TYPE_CLASS_TEXT);
                rdArabic.setText("(Arabic) \u0639\u0631\u0628\u0649");
                rdArabic.setTag("Arabic");
                // AlertDialog.Builder keeps only the last view passed to setView, so the linear
                // layout set below is the one shown.
                alertDialogsBuilder.setView(rdArabic);

                rdEnglish = new RadioButton(this);
                rdEnglish.setId(R.id.rd_english);// set ID
                rdEnglish.setFocusable(true); // allow focus
                rdEnglish.setRawInputType(InputType.TYPE_CLASS_TEXT);
                rdEnglish.setText("English");
                rdEnglish.setTag("English");
                alertDialogsBuilder.setView(rdEnglish);

                radio_hindi = new RadioButton(this);
                radio_hindi.setId(R.id.rd_hindi);// set ID
                radio_hindi.setFocusable(true); // allow focus
                radio_hindi.setRawInputType(InputType.TYPE_CLASS_TEXT);
                radio_hindi.setText("\u0939\u093f\u0902\u0926\u0940 (Hindi)");
                radio_hindi.setTag("Hindi");
                alertDialogsBuilder.setView(radio_hindi);

                radio_mandarin = new RadioButton(this);
                radio_mandarin.setId(R.id.rd_mandarin);// set ID
                radio_mandarin.setFocusable(true); // allow focus
                radio_mandarin.setRawInputType(InputType.TYPE_CLASS_TEXT);
                radio_mandarin.setText("\u666e\u901a\u8bdd (Mandarin)");
                radio_mandarin.setTag("Mandarin");
                alertDialogsBuilder.setView(radio_mandarin);

                rdPortuguese = new RadioButton(this);
                rdPortuguese.setId(R.id.rd_portuguese);// set ID
                rdPortuguese.setFocusable(true);// allow focus
                rdPortuguese.setRawInputType(InputType.TYPE_CLASS_TEXT);
                rdPortuguese.setText("Portugu\u00eas (Portuguese)");
                rdPortuguese.setTag("Portuguese");
                alertDialogsBuilder.setView(rdPortuguese);

                radio_spanish = new RadioButton(this);
                radio_spanish.setId(R.id.rd_spanish);// set ID
                radio_spanish.setFocusable(true);// allow focus
                radio_spanish.setRawInputType(InputType.TYPE_CLASS_TEXT);
                radio_spanish.setText("Espa\u00f1ol");
                radio_spanish.setTag("Espa\u00f1ol");
                alertDialogsBuilder.setView(radio_spanish);

                LinearLayout linearLayout = new LinearLayout(this);// Linear
                // Layout
                linearLayout.setId(R.id.lm);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                listRadio[0] = rdArabic;
                listRadio[1] = rdEnglish;
                listRadio[2] = radio_hindi;
                listRadio[3] = radio_mandarin;
                listRadio[4] = rdPortuguese;
                listRadio[5] = radio_spanish;
                // createRadioGroup is given all six buttons before they are added to the layout.
                rdGroupLanguage.createRadioGroup(listRadio);

                // Create one linear layout
                linearLayout.addView(listRadio[0]);
                linearLayout.addView(listRadio[1]);
                linearLayout.addView(listRadio[2]);
                linearLayout.addView(listRadio[3]);
                linearLayout.addView(listRadio[4]);
                linearLayout.addView(listRadio[5]);
                // The linear layout holding all six buttons replaces the single-button views set
                // above.
                alertDialogsBuilder.setView(linearLayout);

                // set dialog message
                alertDialogsBuilder
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        try {
                                            int intCase = 0;
                                            String selectedLanguage = "";
                                            boolean language_captured = false;

                                            // If reading the checked item throws, the language is
                                            // not captured and the Ok press changes nothing.
                                            try {
                                                selectedLanguage = rdGroupLanguage.getCheckedItem().getTag().toString();
                                                language_captured = true;
                                            } catch (Exception ex) {
                                            }
                                            if (language_captured) {
                                                // The tag maps to a case number; an unknown tag
                                                // gives -1 and the second switch skips it.
                                                switch (selectedLanguage) {
                                                    case "Arabic":
                                                        intCase = 0;
                                                        break;

                                                    case "English":
                                                        intCase = 1;
                                                        break;

                                                    case "Hindi":
                                                        intCase = 2;
                                                        break;

                                                    case "Mandarin":
                                                        intCase = 3;
                                                        break;

                                                    case "Portuguese":
                                                        intCase = 4;
                                                        break;

                                                    case "Espa\u00f1ol":
                                                        intCase = 5;
                                                        break;

                                                    default:
                                                        intCase = -1;
                                                        break;
                                                }
                                                switch (intCase) {
                                                    case 0:
                                                        // The label strings change only if the language
                                                        // table update succeeds; updateLanguage shows a
                                                        // toast either way.
                                                        if (updateLanguage("Arabic")) {
                                                            set_text_arabic();
                                                            item.setTitle(language);
                                                            menuAbout.setTitle(howToPlay);
                                                        }
                                                        break;

                                                    case 1:
                                                        if (updateLanguage("English")) {// English
                                                            set_text_english();
                                                            item.setTitle(language);
                                                            menuAbout.setTitle(howToPlay);
                                                        }
                                                        break;

                                                    case 2:
                                                        if (updateLanguage("Hindi")) {//Hindi
                                                            set_text_hindi();
                                                            item.setTitle(language);
                                                            menuAbout.setTitle(howToPlay);
                                                        }
                                                        break;

                                                    case 3:// Mandarin
                                                        if (updateLanguage("Mandarin")) {
                                                            set_text_mandarin();
                                                            item.setTitle(language);
                                                            menuAbout.setTitle(howToPlay);
                                                        }
                                                        break;

                                                    case 4://Portuguese
                                                        if (updateLanguage("Portuguese")) {
                                                            set_text_portuguese();
                                                            // Portuguese retitles the language item with a fixed
                                                            // string instead of the language field.
                                                            item.setTitle("Portugu\u00eas");
                                                            menuAbout.setTitle(howToPlay);
                                                        }
                                                        break;

                                                    case 5:
                                                        if (updateLanguage("Spanish")) {

                                                            set_text_spanish();
                                                            item.setTitle(language);
                                                            menuAbout.setTitle(howToPlay);
                                                        }
                                                        break;

                                                    default:
                                                        break;
                                                }

                                                // Reloads the spinner and shows the play controls
                                                // again.
                                                loadPlay();
                                                // show table and header
                                                setPlayScreen();
                                            }// End data null
                                        } catch (Exception ex) {
                                            PopupMessage("An error occurred while updating default language. Error message: " +
                                                    ex.getMessage());
                                        }
                                    }
                                });

                // Cancel closes the chooser with no change.
                alertDialogsBuilder.setNegativeButton(cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        });
                alertDialogsBuilder.show();

            } catch (Exception ex) {
                PopupMessage("An error occurred while saving setting. Error message: " +
                        ex.getMessage());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets all checkboxes and the corresponding global variables to their
     * default (unchecked) state.
     */
    private void resetCheckBox() {
        // Reset all checkboxes to false
        cbAllowRepetition.setChecked(false);
        // A box that changes from ticked to unticked fires its listener; when
        // programmatically_changes is false, the palindrome and Fibonacci untick branches put
        // their numbers back.
        cbExcludePaliNum.setChecked(false);
        cbOrderMatter.setChecked(false);
        cbExcludeFibonacciNum.setChecked(false);
        cbNoAllowSequence.setChecked(false);
        cbExcludeReverseNum.setChecked(false);
        cbAllowOnlyOnce.setChecked(false);

        cbExclude2from2back.setChecked(false);
        cbExclude10from10back.setChecked(false);
        cbExcludeEndNum.setChecked(false);

        // Reset all global variables to false
        GVariable.set_ExFibonacciNum(false);
        // Written directly because boxes already unticked fire no listener.
        GVariable.set_ExPalindromeNum(false);
        GVariable.set_Order_Matter(false);
        GVariable.set_Allow_Repetition(false);
    }

    /**
     * Shows a help dialog with a bold title on a dark gray bar and the message below it.
     */
    private void popup_message(String txt, String msg) {
        AlertDialog.Builder alertDialogsBuilder = new AlertDialog.Builder(this);
        TextView title = new TextView(this);
        TextView msgTxt = new TextView(this);

        // Convert dp to pixels
        int padding = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        // padding is 16 dp in pixels, rounded: at density 2.0 it is 32 px, so the title's bottom
        // padding is 16 px.
        title.setPadding(padding, padding, padding, padding / 2); // Reduced bottom padding for tighter spacing
        msgTxt.setPadding(padding, padding / 2, padding, padding); // Reduced top padding for tighter spacing

        title.setText(txt);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(20);
        title.setTextColor(ContextCompat.getColor(context, android.R.color.white)); // Set title text color
        title.setBackgroundColor(Color.DKGRAY); // Set background to dark gray

        msgTxt.setTextSize(16); // Set message text size
        msgTxt.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray)); // Set text color to a readable shade

        // Add icon to title
        title.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_info),
                null,
                null,
                null);
        title.setCompoundDrawablePadding(padding);

        alertDialogsBuilder.setCustomTitle(title);
        alertDialogsBuilder.setMessage(msg);

        alertDialogsBuilder.setNegativeButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Closing the dialog also hides any soft keyboard that is open.
                        InputMethodManager mgr = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        mgr.hideSoftInputFromWindow(msgTxt.getWindowToken(), 0);
                    }
                });
        // getButton returns null until the dialog is shown, so the button is styled after show().
        AlertDialog alertDialog = alertDialogsBuilder.create();
        alertDialog.show();

        // Set button text style
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // The button is at least three paddings tall, 96 px at density 2.0.
        negativeButton.setMinimumHeight(padding * 3); // Set minimum height
        negativeButton.setTextColor(ContextCompat.getColor(context, android.R.color.white)); // Set button text color to white
    }

    /**
     * Asks for a setting name or for confirmation, then stores the setting, its second range and,
     * if the custom box is ticked, its custom records. Afterwards it reloads the spinner and
     * selects the saved setting.
     */
    private void Save_setting() {
        try {
            clearfocus();
            AlertDialog.Builder alertDialogsBuilder = new AlertDialog.Builder(
                    this);
            // The name field is added only for setting id 1; the cancel handler still reads its
            // window token.
            final EditText inputSettingTxtName = new EditText(this);
            final CheckBox cbCustom = new CheckBox(this);
            TextView title = new TextView(this);

            title.setText(save_setting);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(15);
            title.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            alertDialogsBuilder.setCustomTitle(title);

            LinearLayout linearLayout = new LinearLayout(this);// Linear Layout
            linearLayout.setId(R.id.lm);
            RelativeLayout customCheckLayout = new RelativeLayout(this);
            customCheckLayout.setId(R.id.lm2);

            linearLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 50, 0, 0);

            customCheckLayout.setLayoutParams(lp);
            // Selected Setting
            if (current_play_setting_id == 1) {
                // For id 1 the dialog offers a name field, filled with the selected item's name.
                alertDialogsBuilder.setMessage(save_setting);

                inputSettingTxtName.setId(R.id.edit_setting_name);// set ID
                inputSettingTxtName.setFocusable(true); // allow focus
                inputSettingTxtName.setRawInputType(InputType.TYPE_CLASS_TEXT);
                // Set setting name as selected in spinner
                inputSettingTxtName.setText(((setting_schema) spinnerSetting.getSelectedItem()).getName());
                // This view is replaced by the linear layout set below, which also holds the
                // field.
                alertDialogsBuilder.setView(inputSettingTxtName);

                alertDialogsBuilder.setCustomTitle(title);
                linearLayout.addView(inputSettingTxtName);
            } else {
                // For any other setting the dialog confirms changes to the selected setting's
                // name.
                setting_name = ((setting_schema) spinnerSetting.getSelectedItem()).getName();
                alertDialogsBuilder.setMessage(save_changes + " " + setting_name);
            }

            // Save Custom
            cbCustom.setId(R.id.cbCustom);// set ID
            // The custom box decides whether the crossed-out numbers and rule ticks are stored
            // with the setting.
            cbCustom.setFocusable(true); // allow focus
            cbCustom.setText(saveCustom);
            customCheckLayout.addView(cbCustom);
            linearLayout.addView(customCheckLayout);

            // The layout holds the optional name field and the custom box.
            alertDialogsBuilder.setView(linearLayout);

            // set dialog message
            alertDialogsBuilder
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // validate if the name no name
                                    if (setting_name == "") {
                                        // An empty setting_name means the name comes from the
                                        // typed field; otherwise SettingName keeps the selected
                                        // setting's name.
                                        SettingName = inputSettingTxtName
                                                .getText().toString();
                                    }

                                    // Save New Setting
                                    PlaySettingTblHandler db = new PlaySettingTblHandler();
                                    // The id returned here keys the second range and both custom
                                    // records.
                                    int settingId = db.addSetting(SettingName,
                                            columns_number, row_number,
                                            start_number, end_number, context);

                                    // Add Second Range Setting if Exist
                                    if (sp_end_number > 0) {
                                        // Only saved when a ball range exists, under the same new
                                        // id.
                                        SpecialPlaySettingHandler setting = new SpecialPlaySettingHandler();
                                        setting.add_special_num_setting(
                                                settingId, SettingName,
                                                sp_start_number, sp_end_number, context);
                                    }

                                    // The primary record gets all ten ticks; the ball record under
                                    // id plus 1000 keeps only the palindrome and Fibonacci ticks,
                                    // with the others stored as 0.
                                    if (cbCustom.isChecked()) {
                                        // One CustomPlaySetting object writes both records.
                                        CustomPlaySetting cpSetting = new CustomPlaySetting();
                                        // Stores the primary rules and lists under the returned
                                        // id.
                                        saveCustomSetting(cpSetting,
                                                settingId,
                                                exclude_nm_content,
                                                number_excluded,
                                                (cbOrderMatter.isChecked()) ? 1 : 0,
                                                (cbAllowRepetition.isChecked()) ? 1 : 0,
                                                (cbExcludePaliNum.isChecked()) ? 1 : 0,
                                                (cbExcludeFibonacciNum.isChecked()) ? 1 : 0,
                                                (cbNoAllowSequence.isChecked()) ? 1 : 0,
                                                (cbExcludeReverseNum.isChecked()) ? 1 : 0,
                                                (cbAllowOnlyOnce.isChecked()) ? 1 : 0,
                                                (cbExclude2from2back.isChecked()) ? 1 : 0,
                                                (cbExclude10from10back.isChecked()) ? 1 : 0);

                                        // Save custom Setting for Double Range
                                        if (sp_end_number > 0) {
                                            // The second range uses the setting id offset by 1000
                                            saveCustomSetting(cpSetting,
                                                    settingId + 1000,
                                                    exclude_nm_content,
                                                    sp_number_excluded,
                                                    0, 0,
                                                    (cbExcludePaliNum
                                                            .isChecked()) ? 1
                                                            : 0,
                                                    (cbExcludeFibonacciNum
                                                            .isChecked()) ? 1
                                                            : 0, 0, 0, 0, 0,
                                                    0);

                                        }

                                    } else {
                                        // Delete Custom Setting
                                        CustomPlaySetting cpSetting = new CustomPlaySetting();
                                        // Removes the stored records for the current id and for id
                                        // plus 1000.
                                        cpSetting.deleteSetting(current_play_setting_id, context); // Normal setting
                                        cpSetting.deleteSetting(current_play_setting_id + 1000, context);// Double range number
                                    }

                                    // Hides the keyboard left open by the name field.
                                    InputMethodManager mgr = (InputMethodManager) getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                                    mgr.hideSoftInputFromWindow(
                                            inputSettingTxtName.getWindowToken(),
                                            0);

                                    // reload play now Screen
                                    loadPlay();
                                    // Finds the saved setting's place in the reloaded spinner.
                                    PlaySettingTblHandler psth = new PlaySettingTblHandler();
                                    int loc = psth.SettingPos(SettingName, context);
                                    // Set so the spinner pick below rebuilds both grids.
                                    customChange = true;
                                    sp_customChange = true;
                                    // The spinner is selected at the reported position minus one.
                                    spinnerSetting.setSelection(loc - 1);// Set this postion as selected
                                }
                            });

            alertDialogsBuilder.setNegativeButton(cancel,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            InputMethodManager mgr = (InputMethodManager) getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            mgr.hideSoftInputFromWindow(
                                    inputSettingTxtName.getWindowToken(), 0);
                        }
                    });
            alertDialogsBuilder.show();
        } catch (Exception ex) {
            PopupMessage("An error occurred while saving setting. Error message: " +
                    ex.getMessage());
        }
    }

    /**
     * Stores one custom-setting record, with both lists turned into comma text and the ticks
     * passed as 0 or 1; the record name is fixed.
     */
    private void saveCustomSetting(CustomPlaySetting cpSetting,
                                   Integer pSettingId,
                                   ArrayList<Integer> exclude_number_contain,
                                   ArrayList<Integer> number_excluded,
                                   int cbOrderMatterIsChecked,
                                   int cbAllowRepetitionIsChecked,
                                   int cbExcludePaliNumIsChecked,
                                   int cbExcludeFibonacciNumIsChecked,
                                   int cbNoAllowSequence,
                                   int cbExcludeReverseNum,
                                   int cbAllowOnlyOnce,
                                   int cbExclude2from2back,
                                   int cbExclude10from10back) {

        // [3, 14, 27] becomes "[3, 14, 27]", then loses its brackets, then its spaces, giving
        // "3,14,27"; an empty list gives "". get_custom_setting splits this format on commas
        // without trimming.
        String containText = exclude_number_contain.toString();
        String excludedText = number_excluded.toString();
        String containNoClosingBracket, excludedNoClosingBracket;

        // remove closing bracket
        containNoClosingBracket = containText.substring(0, containText.length() - 1);
        excludedNoClosingBracket = excludedText.substring(0, excludedText.length() - 1);
        // remove opening bracket
        containText = containNoClosingBracket.substring(1);
        excludedText = excludedNoClosingBracket.substring(1);

        // Flags follow the record's column order; the two lists sit between the allow-only-once
        // flag and the two-front/back flag.
        cpSetting.addCustomPlaySetting(
                pSettingId,
                "GoodLuck",// default name
                cbOrderMatterIsChecked, // cbOrderMatterIsChecked
                cbAllowRepetitionIsChecked, // cbAllowRepetition
                cbExcludePaliNumIsChecked, // cbExcludePaliNum
                cbExcludeFibonacciNumIsChecked, // cbExcludeFibonacciNum
                cbNoAllowSequence,
                cbExcludeReverseNum,
                cbAllowOnlyOnce,
                containText.replaceAll("\\s", ""),// exclude number
                excludedText.replaceAll("\\s", ""), // exclude number
                cbExclude2from2back,
                cbExclude10from10back, context);
    }

    /**
     * Stores the rules in force for one stored result and returns the new record's id, which
     * setupTableRow and the leftover branch log in the tracker.
     */
    private int saveCustomResult(CustomPlayResult priPlayResult,
                                 int settingIdentity,
                                 int resultHistId,
                                 ArrayList<Integer> exclude_number_contain,
                                 ArrayList<Integer> number_excluded,
                                 int cbOrderMatterIsChecked,
                                 int cbAllowRepetitionIsChecked,
                                 int cbExcludePaliNumIsChecked,
                                 int cbExcludeFibonacciNumIsChecked,
                                 int cbNoAllowSequence,
                                 int cbExcludeReverseNum,
                                 int cbAllowOnlyOnce,
                                 int cbExclude2from2back,
                                 int cbExclude10from10back) {
        // Turned into comma text the same way as in saveCustomSetting, e.g. [3, 14] to "3,14".
        String containText = exclude_number_contain.toString();
        String excludedText = number_excluded.toString();
        // The second range's exclusions are always read from the field, not from a parameter.
        String spExcludedText = sp_number_excluded.toString();
        String containNoClosingBracket, excludedNoClosingBracket, spExcludedNoClosingBracket;
        // remove closing bracket
        containNoClosingBracket = containText.substring(0, containText.length() - 1);
        excludedNoClosingBracket = excludedText.substring(0, excludedText.length() - 1);
        spExcludedNoClosingBracket = spExcludedText.substring(0, spExcludedText.length() - 1);
        // remove opening bracket
        containText = containNoClosingBracket.substring(1);
        excludedText = excludedNoClosingBracket.substring(1);
        spExcludedText = spExcludedNoClosingBracket.substring(1);

        // The returned id is passed back to the caller unchanged.
        return priPlayResult.addCustomPlayResult(
                settingIdentity,
                resultHistId,
                cbOrderMatterIsChecked, // cbOrderMatterIsChecked
                cbAllowRepetitionIsChecked, // cbAllowRepetition
                cbExcludePaliNumIsChecked, // cbExcludePaliNum
                cbExcludeFibonacciNumIsChecked, // cbExcludeFibonacciNum
                cbNoAllowSequence,
                cbExcludeReverseNum,
                cbAllowOnlyOnce,
                containText.replaceAll("\\s", ""),
                excludedText.replaceAll("\\s", ""),// exclude number
                spExcludedText.replaceAll("\\s", ""), // exclude number
                cbExclude2from2back,
                cbExclude10from10back, context);
    }

    /**
     * Saves the chosen language and shows a toast; the menu handler updates labels only on true.
     */
    private boolean updateLanguage(String lang) {
        LanguageTblHandler changeLanguage = new LanguageTblHandler();
        // The toast shows the name passed in, e.g. "Spanish".
        if (changeLanguage.updateLanguage(lang, context)) {
            Toast.makeText(getApplicationContext(),
                    lang,
                    Toast.LENGTH_SHORT)
                    .show();
            return true;
        } else {
            // failed to update language
            Toast.makeText(getApplicationContext(),
                    "something failed while updating default language",
                    Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
    }

    /**
     * Only checks that a range end is set; column and row counts are not checked here.
     */
    private boolean ValidateInputs() {
        boolean Invalid = false;

        try {

            // check Number Range
            if (end_number == 0) {
                // Marks the range bar red and tells the user the range is invalid.
                Invalid = true;
                sbRange.setBackground(ContextCompat.getDrawable(context, R.drawable.input_error_background));
                PopupMessage(valid_number_range);
            } else {
                sbRange.setBackground(null);
            }
        } catch (Exception ex) {
            PopupMessage("An error occurred while doing validation. Error Message: " +
                    ex.getMessage());
            return false;
        }
        // Returns true unless the range end was 0; an exception also returns false, after a toast.
        if (Invalid) {
            return false;
        } else {
            return true;
        }
    }

    private void setupTable() {
        tltable.removeAllViews();
        // All columns shrink and stretch to share the width evenly.
        tltable.setShrinkAllColumns(true);
        tltable.setStretchAllColumns(true);
        tltable.setPadding(5, 5, 5, 5);
        // Columns 0 and 2 are set stretchable, which stretch-all has already done.
        tltable.setColumnStretchable(0, true); // stretch first column
        tltable.setColumnStretchable(2, true); // stretch third column
    }

    private void setRowTitle() {
        TableRow row = new TableRow(this);
        TextView txt = new TextView(this);

        row.setGravity(Gravity.CENTER_HORIZONTAL); // Center Entire Row
        txt.setBackground(ContextCompat.getDrawable(context, R.drawable.dordeline));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

        txt.setGravity(Gravity.CENTER); // Center Text Within TextView
        txt.setTypeface(Typeface.SERIF, Typeface.BOLD); // Apply Font Styling
    }

    /**
     * Draws rows for one Play press: clears the table, builds the ball pool, draws the header,
     * checks that rows are possible, caps the play count, then generates.
     */
    private void PlayResult(int columnQunatity, int plays,
                            ArrayList<Integer> numberRanged) {
        try {
            // Starts from an empty table so rows from an earlier press are gone.
            setupTable();
            setRowTitle();

            // Set only if the ball pool is non-empty; a second range whose values are all crossed
            // out adds no ball column.
            int special_array_list_size = 0;
            boolean isSpecial_num_arr_selected = false;
            // A positive second-range end builds the ball pool from the current bounds and
            // crossed-out list.
            if (sp_end_number > 0) {
                // Call input of second play
                generateSpecialNumArrayList(sp_start_number, sp_end_number, sp_number_excluded);

                if (!special_num_arrList.isEmpty()) {
                    special_array_list_size = special_num_arrList.size();
                    isSpecial_num_arr_selected = true;
                    // The ball becomes the last column, so a 6-column play with a ball has 7
                    // columns.
                    columnQunatity++;
                }
            } // end if sp_end_number > 0

            // Setup the table title
            setupTableTitle(columnQunatity, (isSpecial_num_arr_selected) ? 1 : 0);

            // Check if numberRanged is valid
            if (numberRanged.size() == 0 || !GVariable.get_Allow_Repetition()
                    && columnQunatity - (isSpecial_num_arr_selected ? 1 : 0) > numberRanged.size()) {
                // The header has already been drawn. There are no rows when the range is empty or,
                // without repetition, needs more primary numbers than it holds. Example: 6 columns
                // plus ball from 5 numbers gives 7 - 1 = 6 > 5.
                return;
            }

            // Calculate the row limit
            BigInteger plays_Big = BigInteger.valueOf(plays);
            // The count here covers primary columns only; 3 numbers in 3 columns give 1
            // combination, so 5 plays become 1.
            if (combination != null && plays_Big.compareTo(combination) > 0) {
                plays = (combination.compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) <= 0) ?
                        combination.intValue() : Integer.MAX_VALUE;
            }

            // Attempt to create hash tables
            try {
                // Errors while drawing are reported separately from errors building the header.
                createHashTable(numberRanged, plays, columnQunatity, isSpecial_num_arr_selected ? 1 : 0, special_array_list_size);
            } catch (Exception ex) {
                PopupMessage(
                        "An error occurred while creating hash tables to store the random result and check there is no duplicate result "
                                + ex.getMessage());
            }
        } catch (Exception ex) {
            PopupMessage("An error occurred while processing result. Error message: " +
                    ex.getMessage());
        }
    }

    /**
     * Starts a fresh result table and runs the generator with the sequence and reverse box states
     * read once.
     */
    private void createHashTable(ArrayList<Integer> numberRanged, int plays, int columnQunatity, int isSpecial, int special_array_list_size) {
        // The table is sized by the number of plays.
        hashTable = new ResultHashTable(plays);
        hashEntry = null;

        // The primary pool is read from the nRange field; only its size is passed here.
        generateRandomResults(numberRanged.size(), plays, columnQunatity, isSpecial, special_array_list_size, cbNoAllowSequence.isChecked(), cbExcludeReverseNum.isChecked());
    }

    /**
     * Draws up to plays rows, one column at a time, from a row pool that modifyRangeArray prunes
     * after each draw. A row is kept unless it repeats an earlier row, in which case it is drawn
     * again. The ball column draws from special_num_arrList.
     */
    private void generateRandomResults(int rangeSize, int plays, int columnQunatity, int isSpecial, int special_array_list_size, boolean noAllowSequence, boolean excludeReverseNum) {
        // Carried from row to row and reset to 0 whenever a row is redrawn.
        int rowHadValue = 0;

        // Initialize nRangeCopy
        nRangeCopy = new ArrayList<>(nRange);

        // x is the row number; decrementing it below makes the loop redraw the same row.
        for (int x = 1; x <= plays; x++) {
            // Each row starts from the pool carried across rows, so pruning inside one row does
            // not reach the next.
            nRangeArray = new ArrayList<>(nRangeCopy); // Refresh nRangeArray for each play

            // Without repetition, the pool holds fewer numbers than the primary columns (the ball
            // column is not counted), so no further full row is possible. The remaining numbers
            // are shown, saved to history as one result, and generation stops; rows already
            // accepted stay. Example: 6 columns, 1 to 40, allow-only-once, no other rules, more
            // than 6 plays. After six rows 4 numbers remain, and those 4 are reported.
            if (!GVariable.get_Allow_Repetition() && nRangeArray.size() < columnQunatity - isSpecial) {
                // No unique results possibility
                StringBuilder sb = new StringBuilder();
                // An empty pool shows no message and stores nothing.
                if (nRangeArray.size() > 0) {
                    for (int i = 0; i < nRangeArray.size(); i++) {
                        sb.append(nRangeArray.get(i));
                        if (i < nRangeArray.size() - 1) {
                            sb.append(",");
                        }
                    }
                    // The leftover numbers joined by commas, e.g. "3,17,29,40".
                    String leftOverTxt = sb.toString();
                    if (!leftOverTxt.isEmpty()) {
                        String titleMsg = txtResult.getText().toString().trim();
                        // The dialog title is the result label, and the message lists the leftover
                        // numbers.
                        popup_message(titleMsg, lefOverNumberMessage + " (" + leftOverTxt + ")");
                        // Store result
                        ResultHistHandler db = new ResultHistHandler();
                        CustomPlayResult priPlayResult = new CustomPlayResult(); // call method
                        // The leftover numbers are stored as a result in their own right.
                        int resultHistId = db.addPlayResult(SettingName, leftOverTxt, current_play_setting_id, sp_end_number, context);
                        // Records the rules in force for the leftover result, linked by its
                        // history id.
                        int critPlayId = saveCustomResult(priPlayResult,
                                current_play_setting_id, resultHistId,
                                exclude_nm_content,
                                number_excluded,
                                (cbOrderMatter.isChecked()) ? 1 : 0,
                                (cbAllowRepetition.isChecked()) ? 1 : 0,
                                (cbExcludePaliNum.isChecked()) ? 1 : 0,
                                (cbExcludeFibonacciNum.isChecked()) ? 1 : 0,
                                (cbNoAllowSequence.isChecked()) ? 1 : 0,
                                (cbExcludeReverseNum.isChecked()) ? 1 : 0,
                                (cbAllowOnlyOnce.isChecked()) ? 1 : 0,
                                (cbExclude2from2back.isChecked()) ? 1 : 0,
                                (cbExclude10from10back.isChecked()) ? 1 : 0);

                        // Logs the leftover under this press's play id, like the full rows.
                        PlayResultHistCustomTracker plogHist = new PlayResultHistCustomTracker();// Call Object
                        // insert play ID first
                        plogHist.addPlayResultHistCustomTracker(play_id, current_play_setting_id, resultHistId, critPlayId, context);
                    }
                }
                // Stops generating; rows already in the table stay.
                return;
            }

            // Set false when the pool runs dry part way through a row.
            boolean rowValid = true;
            // Columns run from 1, with the ball in the last column when isSpecial is 1.
            for (int y = 1; y <= columnQunatity; y++) {
                if (isSpecial > 0 && y == columnQunatity) {
                    // The last column holds the special number
                    int newRandom = special_num_arrList.get((int) Math.floor(Math.random() * special_array_list_size));
                    // Column key 101 marks the ball entry, which the duplicate check stops at, so
                    // the ball is not compared.
                    hashTable.put(x, 101, newRandom);
                } else {
                    // A random index in 0 to size minus 1 picks the next number.
                    int size = nRangeArray.size();
                    int newRandom;
                    if (size > 0) {
                        newRandom = nRangeArray.get((int) Math.floor(Math.random() * size));
                    } else {
                        // No number left for this row
                        y = columnQunatity;
                        // 101 marks an empty pool, and setting y to the last column ends the
                        // column loop.
                        newRandom = 101;
                        rowValid = false;
                    }

                    // A pool that runs dry mid-row ends generation for plays of more than one
                    // column and keeps the rows already drawn.
                    if (newRandom == 101) {
                        if (columnQunatity != 1) {
                            return;
                        }
                        // Start over with the full range
                        hashTable = new ResultHashTable(plays);
                        // For one-column plays, the table and pool restart from the full range so
                        // drawing can go on.
                        nRangeCopy = new ArrayList<>();
                        nRangeCopy.addAll(nRange);
                        y = columnQunatity;
                        rowValid = false;
                    } else {
                        // Stores the drawn number at row x, column y.
                        hashTable.put(x, y, newRandom);
                    }
                    // Prunes the row pool after each draw, following the rule boxes and the
                    // repetition flag.
                    if (hashTable.getSize() > 0) {
                        modifyRangeArray(newRandom, noAllowSequence, excludeReverseNum, plays);
                    }
                }
            }

            // Rows that were not completed are redrawn.
            if (rowValid) {
                // The returned count equals the column count only when a full duplicate was found.
                if (hashTable.getEntry(x) != null) {
                    // Checks the new row against earlier rows and draws it if it is new.
                    rowHadValue = validateAndSetupRow(x, columnQunatity, rowHadValue, isSpecial);
                    // A full match means this row repeats an earlier one and is drawn again.
                    if (rowHadValue >= columnQunatity) {
                        // Duplicate row, generate it again
                        x--;
                        rowHadValue = 0;
                    }
                }
            } else {
                // Redraws a row that was cut short.
                x--;
                rowHadValue = 0;
            }
        }
    }

    /**
     * For a single play, resets the table, refills the given list with the full primary range and
     * returns false; for more plays it changes nothing and returns true.
     */
    private boolean validateHashTable(ArrayList<Integer> numbers, int plays, ArrayList<Integer> specialArray) {
        if (plays == 1) {
            hashTable = new ResultHashTable(plays);
            numbers.clear();
            numbers.addAll(nRange);
            return false;
        }
        return true;
    }

    /**
     * Prunes the pools after each draw. Without repetition the drawn number leaves the row pool,
     * and under allow-only-once it also leaves the pool carried across rows. The rule boxes then
     * remove neighbours, matching last digits and the reverse. Example: drawing 23 with all on
     * removes 22, 24, 21, 25, 13, 33, every number ending in 3, and 32.
     */
    private void modifyRangeArray(int newRandom, boolean noAllowSequence, boolean excludeReverseNum, int plays) {
        // newRandom was drawn from nRangeArray, so this is its position there.
        int poolIndex = nRangeArray.indexOf(newRandom);
        // Allow-only-once with more than one play removes the number from the carried pool. With 6
        // columns and 1 to 40, six rows use 36 numbers and the 4 left are reported by the leftover
        // branch.
        if (!GVariable.get_Allow_Repetition() && cbAllowOnlyOnce.isChecked() && plays > 1) {
            int findIndex = nRangeCopy.indexOf(newRandom);
            // Remove number from original range
            if (findIndex >= 0) {
                nRangeCopy.remove(findIndex);
            }
        }

        // Without repetition a row cannot draw the same number twice.
        if (!GVariable.get_Allow_Repetition()) {
            nRangeArray.remove(poolIndex);
        }

        if (poolIndex >= 0) {
            // Sequence rule: the numbers one above and one below go.
            if (noAllowSequence) {
                if (nRangeArray.indexOf(newRandom + 1) > -1) {
                    int findIndex = nRangeArray.indexOf(newRandom + 1);
                    nRangeArray.remove(findIndex);
                }
                if (nRangeArray.indexOf(newRandom - 1) > -1) {
                    poolIndex = nRangeArray.indexOf(newRandom - 1);
                    nRangeArray.remove(poolIndex);
                }
            }

            // Two-front/back rule: the numbers two above and two below go.
            if (cbExclude2from2back.isChecked()) {
                if (nRangeArray.indexOf(newRandom + 2) > -1) {
                    int findIndex = nRangeArray.indexOf(newRandom + 2);
                    nRangeArray.remove(findIndex);
                }
                if (nRangeArray.indexOf(newRandom - 2) > -1) {
                    poolIndex = nRangeArray.indexOf(newRandom - 2);
                    nRangeArray.remove(poolIndex);
                }
            }

            // Ten-front/back rule: the numbers ten above and ten below go.
            if (cbExclude10from10back.isChecked()) {
                if (nRangeArray.indexOf(newRandom + 10) > -1) {
                    int findIndex = nRangeArray.indexOf(newRandom + 10);
                    nRangeArray.remove(findIndex);
                }
                if (nRangeArray.indexOf(newRandom - 10) > -1) {
                    poolIndex = nRangeArray.indexOf(newRandom - 10);
                    nRangeArray.remove(poolIndex);
                }
            }
            // End-digit rule: every pool number with the same last digit goes; with repetition
            // allowed this includes the drawn number itself.
            if (cbExcludeEndNum.isChecked()) {
                // Retrieve the last digit of the generated number
                int endNum = newRandom % 10;
                Iterator<Integer> iterator = nRangeArray.iterator();
                while (iterator.hasNext()) {
                    int number = iterator.next();
                    if (number % 10 == endNum) {
                        // This number has the same last digit, so remove it
                        iterator.remove();
                    }
                }
            }

            // The reverse is removed only while the pool holds more than 11 numbers;
            // reverseNumber(23) is 32.
            if (excludeReverseNum && nRangeArray.size() > 11) {
                int revNm = reverseNumber(newRandom);
                // Remove the reversed number from the array
                nRangeArray.remove(Integer.valueOf(revNm));
            }
        }
    }

    /**
     * Removes the drawn number's neighbours and its reverse by value. Integer.valueOf makes remove
     * take a value rather than an index.
     */
    private void removeSequencesAndReverses(int newRandom, boolean noAllowSequence, boolean excludeReverseNum, int plays) {
        if (noAllowSequence) {
            nRangeArray.remove(Integer.valueOf(newRandom + 1));
            nRangeArray.remove(Integer.valueOf(newRandom - 1));
        }

        if (excludeReverseNum && nRangeArray.size() > 11) {
            int revNm = reverseNumber(newRandom);
            nRangeArray.remove(Integer.valueOf(revNm));
        }
    }

    /**
     * Reverses the decimal digits: 123 gives 321 and 120 gives 21. Zero or a negative number
     * returns 0.
     */
    private int reverseNumber(int num) {
        int revNum = 0;
        while (num > 0) {
            revNum = revNum * 10 + num % 10;
            num /= 10;
        }
        return revNum;
    }

    /**
     * Compares row x with earlier rows and draws it into the table if fewer than columnQunatity
     * entries matched. The first row has nothing to compare, so it is always drawn.
     */
    private int validateAndSetupRow(int x, int columnQunatity, int rowHadValue, int isSpecial) {
        // The cursor starts at row x's first entry.
        hashEntry = hashTable.getEntry(x);

        if (x > 1) {
            rowHadValue = checkForDuplicates(x, columnQunatity, rowHadValue);
        }

        // The duplicate check leaves the cursor advanced, so it is reset to the row's first entry
        // before drawing.
        hashEntry = hashTable.getEntry(x);
        if (rowHadValue < columnQunatity && hashEntry != null) {
            setupTableRow(x, isSpecial);
        }

        return rowHadValue;
    }

    /**
     * Compares row x with rows 1 to x minus 1 and returns the match count from the last
     * comparison. A full match ends the loop at once by moving check past the table size.
     */
    private int checkForDuplicates(int x, int columnQunatity, int rowHadValue) {
        for (int check = 1; check < x; check++) {
            // Once a comparison reaches the column count, the next pass stops the loop.
            if (rowHadValue < columnQunatity) {
                // Each comparison counts from 0 and walks row x's entries from the cursor.
                rowHadValue = iterateHashEntry(check, columnQunatity, 0);
                // Resets the cursor to row x's first entry for the next comparison.
                hashEntry = hashTable.getEntry(x);
                hashTable.setIsCheck(check, false);
            } else {
                check = hashTable.getSize();
            }
        }
        return rowHadValue;
    }

    /**
     * Walks row x's entries and counts how many match row check, stopping at the first that does
     * not. The ball entry, with key 101, ends the walk.
     */
    private int iterateHashEntry(int check, int columnQunatity, int rowHadValue) {
        while (hashEntry != null) {
            if (hashEntry.getKey() == 101) {
                break;
            }

            // Without order mattering the walk stops when checkValue returns -1; with order
            // mattering it stops unless checkValue returns -2.
            if (!GVariable.get_Order_Matter()) {
                if (hashTable.checkValue(check, hashEntry.getValue(), hashEntry.getKey()) == -1) {
                    hashTable.setIsCheck(check, false);
                    break;
                }
            } else {
                if (hashTable.checkValue(check, hashEntry.getValue(), hashEntry.getKey()) != -2) {
                    hashTable.setIsCheck(check, false);
                    break;
                }
            }

            // Counts this entry as matched and moves to the next one.
            rowHadValue++;
            hashEntry = hashEntry.getNext();
        }
        return rowHadValue;
    }

    /**
     * Builds the ball pool from the second-range bounds, then drops the crossed-out ball values.
     */
    private void generateSpecialNumArrayList(int special_num_start, int special_num_end, ArrayList<Integer> sp_number_excluded) {
        populateArrayList(special_num_start, special_num_end);
        // Removes every occurrence of each crossed-out value.
        special_num_arrList.removeAll(sp_number_excluded);// Remove excluded number from the list
    }

    /**
     * Adds the header row: a plays cell, one ordinal cell per primary column and, when the flag is
     * set, a "Ball" cell last. Three columns with a ball give columnQunatity 4 and cells Plays,
     * 1st, 2nd, 3rd, Ball.
     */
    private void setupTableTitle(int columnQunatity, int isSpecial_num_arr_selected) {
        TableRow row = new TableRow(this);
        row.setGravity(Gravity.CENTER_HORIZONTAL); // Center Entire Row
        try {
            // Runs columnQunatity plus one times because cell 0 is the plays label.
            for (int x = 0; x <= columnQunatity; x++) {
                TextView txt = new TextView(this);
                txt.setPadding(2, 4, 4, 4);

                // Set Border for each cell
                txt.setBackground(ContextCompat.getDrawable(context, R.drawable.result_header_table_background));

                TableRow.LayoutParams params = new TableRow.LayoutParams();
                params.span = 2;
                txt.setTypeface(null, Typeface.BOLD);
                row.addView(txt); // Added attributes to each cell
                // Set play number to the table
                if (x == 0) {
                    // Cell 0 holds the plays label in the active language.
                    txt.setText(Plays2);
                    txt.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                } else if (isSpecial_num_arr_selected > 0 && x == columnQunatity) {
                    // Set Headers for each column
                    txt.setText("Ball");
                    txt.setTextColor(Color.parseColor("#ba3820"));// Logical color red
                } else {
                    txt.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                    // Ordinal from columns_position: column 2 gives "2nd".
                    txt.setText((x) + columns_position[x - 1]);
                }
            }
            tltable.addView(row);
        } catch (Exception ex) {
            PopupMessage("An error occurred while creating result table header. " +
                    "Error message: " + ex.getMessage());
        }
    }

    /**
     * Draws one row from the cursor and stores it in history unless isSpecilPlay is 9999999. The
     * cursor must point at the row's first entry; it is null when the method returns.
     */
    private void setupTableRow(int x, int isSpecilPlay) {
        try {
            TableRow row = new TableRow(this);
            row.setGravity(Gravity.CENTER_HORIZONTAL); // Center Entire Row

            // Insert play number in the first column
            row.addView(createTextView("" + x, isOdd(x), Color.BLACK, true));

            // Builds the row text for history, e.g. "3, 14, 27".
            String row_numbers_text = "";

            // Walks the row's chain of entries, adding one cell per entry.
            while (hashEntry != null) {
                String number = "" + hashEntry.getValue();
                row_numbers_text = (hashEntry.getNext() == null) ?
                        row_numbers_text + hashEntry.getValue() :
                        row_numbers_text + hashEntry.getValue() + ", ";

                // The cursor advances before getFormattedText runs, so a null cursor there
                // identifies the row's last cell.
                hashEntry = hashEntry.getNext();
                TextView txt = createTextView(getFormattedText(number, isSpecilPlay), isOdd(x), Color.BLACK, false);

                txt.setTypeface(null, Typeface.BOLD);
                // Only the last cell of a generated row with a ball is coloured as the ball.
                if (isSpecilPlay != 9999999 && isSpecilPlay > 0 && hashEntry == null) {
                    txt.setTextColor(Color.parseColor("#ba3820"));// Red hot ball
                } else {
                    txt.setTextColor(COLOR_DEFAULT);// Normal Number
                }

                row.addView(txt);
            }

            // 9999999 marks rows restored from history, which are not stored again
            if (isSpecilPlay != 9999999) {
                ResultHistHandler db = new ResultHistHandler();
                CustomPlayResult priPlayResult = new CustomPlayResult(); // call method
                // Rows with a ball are stored as " 3, 14, 27, 5 " and rows without as " 3, 14,
                // 27,".
                row_numbers_text = (isSpecilPlay > 0) ? " " + row_numbers_text + " " : " " + row_numbers_text + ",";
                // The returned resultHistId links the custom-result record and the tracker entry
                // below to this history row.
                int resultHistId = db.addPlayResult(SettingName, row_numbers_text, current_play_setting_id, sp_end_number, context);

                // Records the rules in force for this stored row.
                int critPlayId = saveCustomResult(priPlayResult, current_play_setting_id, resultHistId,
                        exclude_nm_content,
                        number_excluded,
                        (cbOrderMatter.isChecked()) ? 1 : 0,
                        (cbAllowRepetition.isChecked()) ? 1 : 0,
                        (cbExcludePaliNum.isChecked()) ? 1 : 0,
                        (cbExcludeFibonacciNum.isChecked()) ? 1 : 0,
                        (cbNoAllowSequence.isChecked()) ? 1 : 0,
                        (cbExcludeReverseNum.isChecked()) ? 1 : 0,
                        (cbAllowOnlyOnce.isChecked()) ? 1 : 0,
                        (cbExclude2from2back.isChecked()) ? 1 : 0,
                        (cbExclude10from10back.isChecked()) ? 1 : 0);

                // Logs the row under this press's play id, with both record ids.
                PlayResultHistCustomTracker plogHist = new PlayResultHistCustomTracker(); // Call Object
                // insert play ID first
                plogHist.addPlayResultHistCustomTracker(play_id, current_play_setting_id, resultHistId, critPlayId, context);
            }
            tltable.addView(row);
        } catch (Exception ex) {
            PopupMessage("An error occurred while feeding result table. " +
                    "Error message: " + ex.getMessage());
        }
    }

    /**
     * Builds a padded, left-aligned cell whose background alternates between dark and light by row
     * parity.
     */
    private TextView createTextView(String text, boolean isOdd, int txtColor, boolean isTxtBold) {
        TextView txt = new TextView(this);

        txt.setPadding(4, 4, 4, 4);
        txt.setText(text);
        txt.setGravity(Gravity.LEFT);
        txt.setTextColor(txtColor);
        txt.setTypeface(null, isTxtBold ? Typeface.BOLD : Typeface.NORMAL);
        txt.setBackground(ContextCompat.getDrawable(context,
                isOdd ? R.drawable.result_row_dark_gray_background :
                        R.drawable.result_row_light_gray_background));
        return txt;
    }

    /**
     * Pads single-digit numbers with a leading "0", so "7" becomes "07". A primary range of up to
     * ten numbers starting at 0 is not padded, and neither is the ball cell when the ball pool has
     * up to ten values starting at 0. A null or empty number gives "".
     */
    private String getFormattedText(String number, int isSpecilPlay) {
        if (number != null && !number.isEmpty()) {
            // Only one-character numbers are padded.
            if (number.length() == 1) {
                // Padding is skipped when the primary pool has at most ten numbers and starts at
                // 0.
                if (nRange == null || nRange.isEmpty() || nRange.size() > 10 || nRange.get(0) != 0) {
                    // It's not the special case, proceed with adding '0'.
                    boolean isSpecialCondition = (special_num_arrList != null && !special_num_arrList.isEmpty() && special_num_arrList.size() <= 10 && isSpecilPlay > 0 && hashEntry == null && special_num_arrList.get(0) == 0);

                    // The ball test relies on the cursor being null, which marks the last cell.
                    if (!isSpecialCondition) {
                        number = "0" + number;
                    }
                }
            }
        } else {
            number = "";
        }
        return number;
    }

    class AlsCustomException extends Exception {
        public AlsCustomException(String msg) {
            super(msg);
        }
    }

    /**
     * Flips a flag once per step up to no, so 3 gives true and 0 gives false.
     */
    private boolean isOdd(int no) {
        boolean isOdd = false;
        for (int index = 0; index != no; index++) {
            isOdd = !isOdd;
        }
        return isOdd;
    }

    /**
     * True while number stays crossed out after digit is freed ("" when a box is unticked
     * instead): another crossed-out digit is in it, it was crossed out by a tap, or a ticked
     * palindrome or Fibonacci box holds it.
     */
    private boolean staysExcluded(String number, String digit) {
        // A substring test, so digit 1 holds 10 to 19 and 21. The digit being freed is skipped by
        // equality, and an empty digit skips nothing.
        for (Integer d : exclude_nm_content) {
            if (!digit.equals("" + d) && number.contains("" + d)) {
                return true;
            }
        }
        // The number must be numeric text, or valueOf throws NumberFormatException.
        Integer n = Integer.valueOf(number);
        return hand_excluded.contains(n) || cbExcludePaliNum.isChecked() && palList.contains(n)
                || cbExcludeFibonacciNum.isChecked() && febList.contains(n);
    }

    /**
     * Builds the Fibonacci numbers up to end_number into febList. The array holds 0, 1, 1, 2, 3,
     * 5, 8, 13, 21, 34, 55, 89, 144; listing starts at index 2, so 0 and the first 1 are skipped.
     * For an end of 49 the list is 1, 2, 3, 5, 8, 13, 21, 34.
     */
    private void febNum() {
        int a[] = new int[13];

        try {
            febList = new ArrayList();
            a[0] = 0;
            a[1] = 1;
            int index = 2;
            // Each term is the sum of the two before it.
            for (int i = 2; i < 13; i++) {
                a[i] = a[i - 1] + a[i - 2];
            }
            // Keeps terms that do not exceed the range end.
            for (int j = index; j < 13; j++) {
                if (a[j] <= end_number) {
                    febList.add(a[j]);
                }
            }
        } catch (Exception ex) {
            PopupMessage("Generating Feb number " + ex.getMessage());
        }
    }

    /**
     * Builds palindromes up to 99 that are at most end_number into palList, starting the loop at
     * start_number. Start 1 with end 49 gives 1 to 9, 11, 22, 33, 44; a start above 18 gives none.
     */
    private void Palindrome() {
        int a[] = new int[19];
        palList = new ArrayList();

        try {
            for (int i = start_number; i < 19; i++) {

                // Loop step 10 stands for 11, the first two-digit palindrome.
                if (i == 10) {
                    a[i] = 11;
                    if (a[i] <= end_number) {
                        palList.add(a[i]);
                    }
                } else if (i > 10) {
                    // Steps 11 to 18 give 22 to 99 by adding 11 each step.
                    a[i] = 11 + (11 * (i - 10));
                    if (a[i] <= end_number) {
                        palList.add(a[i]);
                    }
                } else {
                    a[i] = i;
                    if (a[i] <= end_number) {
                        palList.add(a[i]);
                    }
                }
            }
        } catch (Exception ex) {
            PopupMessage("Error occured while generating Palindrome Number " + ex.getMessage());
        }
    }

    /**
     * Hides the keyboard whenever the view it is set on gains or loses focus.
     */
    private View.OnFocusChangeListener FocusEvent = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Hide the keyboard
            hideSoftKeyboard(MainActivity.this, v);
        }
    };

    /**
     * Hides the soft keyboard attached to the view's window.
     */
    private static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    /**
     * Shows the message as a long toast.
     */
    private void PopupMessage(String message) {
        Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the ball values from start and end. A start of 1 yields 1 to end; any other start
     * yields start to start plus end. So 1 to 10 gives ten values, 0 to 10 gives eleven, and 2 to
     * 10 gives 2 to 12.
     */
    private void populateArrayList(int start, int end) {
        special_num_arrList = new ArrayList<Integer>();
        if (start == 1) {
            end--;
        }

        // Adds end plus one values, starting from start.
        for (int x = 0; x <= end; x++) {
            special_num_arrList.add(x + start);
        }
    }

    /**
     * Fills the spinner from the stored settings with a new adapter each time.
     */
    private void loadPlay() {
        /*** Initiate List Item ***/
        PlaySettingTblHandler db = new PlaySettingTblHandler();
        List<setting_schema> list = db.getSettingDD(this);
        /*** Setup Arra Adaptor ***/
        SettingSpinnerAdapter adapter = new SettingSpinnerAdapter(this,
                list);
        // The new adapter replaces the spinner's old one.
        spinnerSetting.setAdapter(adapter);
        adapter.setNotifyOnChange(true);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private void clearfocus() {
        sbRange.clearFocus();
        spinnerSetting.clearFocus();
    }

    /**
     * Turns a stored 0 or 1 into a boolean. Other values have no entry, and unboxing the null
     * lookup throws NullPointerException.
     */
    private boolean getBoolean(int flag) {
        HashMap<Integer, Boolean> hmap = new HashMap<Integer, Boolean>();
        hmap.put(0, false);
        hmap.put(1, true);
        return hmap.get(flag);
    }

    /**
     * Rounds down to a multiple for non-negative numbers: 47 with 10 gives 40. Java's remainder
     * keeps the sign, so -47 gives -40, and a multiple of 0 throws ArithmeticException.
     */
    static int closestInteger(int no, int multiple) {
        return no - no % multiple;
    }

    /**
     * Loads a custom-setting record for the current id plus addition, 0 for primary or 1000 for
     * the second range. Excluded numbers are appended to the given list and the digit list is
     * replaced. Only the primary record restores the boxes and shared flags.
     */
    private void get_custom_setting(int addition, ArrayList<Integer> exclude_number) {
        CustomPlaySetting critSetting = new CustomPlaySetting();
        HashMap custom_setting = critSetting.getCustomPlaySetting(current_play_setting_id + addition, context);

        // An empty map means no record exists.
        if (custom_setting.size() > 0) {
            // Set while boxes are ticked from the record so untick branches leave the crossed-out
            // numbers alone.
            programmatically_changes = true;
            // Empty text is skipped because "".split(",") gives one empty token, which parseInt
            // rejects.
            if (custom_setting.get("exclude_selected_num").toString().length() > 0) {
                String[] split = custom_setting.get("exclude_selected_num").toString()
                        .split(",");
                for (int x = 0; x <= split.length - 1; x++) {
                    // Tokens are not trimmed, which fits the space-free text saveCustomSetting
                    // writes.
                    exclude_number.add(Integer.parseInt(split[x]));
                }
            }

            // The digit list is replaced, so the later primary load overrides the one from the
            // second-range record.
            if (custom_setting.get("exclude_num_contain").toString().length() > 0) {
                exclude_nm_content = new ArrayList<Integer>();
                String[] split2 = custom_setting.get("exclude_num_contain")
                        .toString().split(",");
                for (int x = 0; x <= split2.length - 1; x++) {
                    exclude_nm_content.add(Integer.parseInt(split2[x]));
                }
            } else {
                exclude_nm_content = new ArrayList<Integer>();// reset
            }

            // Boxes and shared flags are restored only from the primary record.
            if (addition == 0) {
                cbAllowRepetition.setChecked(getBoolean(Integer
                        .parseInt(custom_setting.get("allow_repetition")
                                .toString()))); // Allow Repeat
                cbOrderMatter
                        .setChecked(getBoolean(Integer.parseInt(custom_setting
                                .get("order_matter").toString())));// Order Matter
                cbExcludePaliNum.setChecked(getBoolean(Integer
                        .parseInt(custom_setting.get("exclude_palindrome")
                                .toString()))); // Exclude Palindrome
                cbExcludeFibonacciNum.setChecked(getBoolean(Integer
                        .parseInt(custom_setting.get("exclude_fibonacci")
                                .toString()))); // Exclude Fibonacci
                cbNoAllowSequence.setChecked(getBoolean(Integer
                        .parseInt(custom_setting.get("no_allow_sequence")
                                .toString())));
                cbExcludeReverseNum.setChecked(getBoolean(Integer
                        .parseInt(custom_setting.get("exclude_reverse_num")
                                .toString())));
                cbAllowOnlyOnce.setChecked(getBoolean(Integer.parseInt(custom_setting.get("allow_only_once").toString())));
                cbExclude2from2back.setChecked(getBoolean(Integer.parseInt(custom_setting.get("exclude_twofront_twoback").toString())));
                cbExclude10from10back.setChecked(getBoolean(Integer.parseInt(custom_setting.get("exclude_tenfront_tenback").toString())));
                // Written directly because a box that already had the stored state fires no
                // listener.
                GVariable.set_ExPalindromeNum(getBoolean(Integer
                        .parseInt(custom_setting.get("exclude_palindrome")
                                .toString())));// Exclude Palindrome
                GVariable.set_ExFibonacciNum(getBoolean(Integer
                        .parseInt(custom_setting.get("exclude_fibonacci")
                                .toString())));// Exclude Fibonacci
                GVariable.set_Order_Matter(getBoolean(Integer
                        .parseInt(custom_setting.get("order_matter")
                                .toString())));// Order Matter
                GVariable.set_Allow_Repetition(getBoolean(Integer
                        .parseInt(custom_setting.get("allow_repetition")
                                .toString())));// Allow Repetition
                // If any extra rule is ticked, the extra boxes are toggled so they show; toggling
                // flips their current visibility.
                if (cbNoAllowSequence.isChecked() || cbExcludeReverseNum.isChecked() || cbAllowOnlyOnce.isChecked()
                        || cbExclude2from2back.isChecked() || cbExclude10from10back.isChecked()
                        || cbExcludeEndNum.isChecked()) {
                    toggleVisibilityAll();
                }
            }

            programmatically_changes = false; // close programmatically changes
        } else {// Reset exclude number because no seting exist
            // With no record the digit list empties and the grids rebuild; this invoker unticks
            // all boxes.
            exclude_nm_content = new ArrayList<Integer>();
            refreshCustomPrimaryRange(1, "get_custom_setting");// Default
        }
    }

    /**
     * Clears the error backgrounds on the spinner, range bar and both labels.
     */
    private void clear_background() {
        // remove all red background
        spinnerSetting.setBackground(ContextCompat.getDrawable(context, R.drawable.clear_background));
        sbRange.setBackground(null);
        txtNumber.setBackground(ContextCompat.getDrawable(context, R.drawable.clear_background));
        txtPlays.setBackground(ContextCompat.getDrawable(context, R.drawable.clear_background));
    }

    /**
     * Labels the save button with the Spanish create text when Spanish is active, otherwise with
     * the default create text; the argument is not read.
     */
    public void set_save_setting_button(boolean set_create_lottery) {
        //Load default language from the table
        LanguageTblHandler db = new LanguageTblHandler();
        // get(0) needs at least one active language row, or it throws.
        String languageName = db.getActiveLanguage(this).get(0).getLanguageName();
        if (languageName.equals(getResources().getString(R.string.db_spanish))) {
            btnSaveSetting.setText(getResources().getString(R.string.sp_create_lottery));
        } else {
            btnSaveSetting.setText(getResources().getString(R.string.create_lottery));
        }
    }

    /**
     * Loads the Spanish labels into the views and the message fields, help texts and menu titles.
     */
    private void set_text_spanish() {
        save_changes = getResources().getString(R.string.sp_save_changes);
        howToPlay = getResources().getString(R.string.sp_help_info0);
        st_combination = getResources().getString(R.string.sp_combination);
        txtExcludeNmContent.setText(getResources().getString(R.string.sp_exclude_num_contant));
        txtTombola.setText(getResources().getString(R.string.sp_range));
        txtNumber.setText(getResources().getString(R.string.sp_number));
        txtPlays.setText(getResources().getString(R.string.sp_plays));
        txtResult.setText(getResources().getString(R.string.sp_result));

        // The second-range label and the X label use the same text.
        txtSpRange.setText(getResources().getString(R.string.sp_xnumber));// Custome play Setting
        txtXNumber.setText(getResources().getString(R.string.sp_xnumber));
        txtPlanStrategy.setText(getResources().getString(R.string.sp_planYourStrategy));
        btnWinnerNumber.setText(getResources().getString(R.string.sp_winner_number));

        btnResultHist.setText(getResources().getString(R.string.sp_result_history));
        txtRange.setText(getResources().getString(R.string.sp_range)); // Range
        btnSaveSetting.setText(getResources().getString(R.string.sp_save));
        btnPlay.setText(getResources().getString(R.string.sp_btn_play));
        cbOrderMatter.setText(getResources().getString(R.string.sp_order_matter));// Order Matter
        cbExcludePaliNum.setText(getResources()
                .getString(R.string.sp_exclude_palindrome_num));
        cbAllowRepetition.setText(getResources().getString(R.string.sp_allow_repetition));// Allow
        cbExcludeFibonacciNum.setText(getResources().getString(R.string.sp_exclude_fibonacci_num));// Fibonaccci
        cbNoAllowSequence.setText(getResources().getString(R.string.sp_noAllowSequence));
        cbAllowOnlyOnce.setText(getResources().getString(R.string.sp_AllowOnlyOnce));
        cbExcludeReverseNum.setText(getResources().getString(R.string.sp_ExclReverse));
        txtOrderMatterQuestionMark = getResources().getString(R.string.sp_order_matter);
        txtAllowRepettionQuestionMark = getResources().getString(R.string.sp_allow_repetition);
        txtNoAllowSequenceQuestionMark = getResources().getString(R.string.sp_noAllowSequence);
        txtAllowOnlyOnceQuestionMark = getResources().getString(R.string.sp_AllowOnlyOnce);
        txtExclPalindromaNumQuestionMar = getResources().getString(R.string.sp_exclude_palindrome_num);
        txtExclFibonacciNumQuestionMark = getResources().getString(R.string.sp_exclude_fibonacci_num);
        txtExclReverseNumQuestionMark = getResources().getString(R.string.sp_ExclReverse);

        helpOrderMatterQuestionMark = getResources().getString(R.string.sp_helpOrderMatter);
        helpAllowRepettionQuestionMark = getResources().getString(R.string.sp_helpAllowRepetition);
        helpNoAllowSequenceQuestionMark = getResources().getString(R.string.sp_helpNoAllowSequence);
        helpAllowOnlyOnceQuestionMark = getResources().getString(R.string.sp_helpNoAllowSequence);
        helpExclPalindromaNumQuestionMar = getResources().getString(R.string.sp_helpExclPalindrome);
        helpExclFibonacciNumQuestionMark = getResources().getString(R.string.sp_helpExclFibonacci);
        helpExclReverseNumQuestionMark = getResources().getString(R.string.sp_helpExclReverse);
        helpExcl2Front2Back = getResources().getString(R.string.sp_helpExclude_2f2b);
        helpExcl10Front10Back = getResources().getString(R.string.sp_helpExclude_10f10b);
        lefOverNumberMessage = getResources().getString(R.string.sp_leftoverNumbersMessage);

        Num = getResources().getString(R.string.sp_number);
        Plays = getResources().getString(R.string.sp_plays);
        Plays2 = getResources().getString(R.string.sp_plays2);
        column_number_required = getResources().getString(R.string.sp_column_number_required);
        max_number_raw = getResources().getString(R.string.sp_max_number_raw);
        row_number_required = getResources().getString(R.string.sp_row_number_required);
        valid_number_range = getResources().getString(R.string.sp_valid_number_range);
        too_big = getResources().getString(R.string.sp_too_big);
        save_setting = getResources().getString(R.string.sp_save_setting);// Save Setting Message and title
        setting_name = getResources().getString(R.string.sp_setting_name);
        cancel = getResources().getString(R.string.sp_cancel);
        PlayThis = getResources().getString(R.string.sp_play_this);
        about_tittle = getResources().getString(R.string.sp_about_tittle);
        about_message = getResources().getString(R.string.sp_about_message);

        prev_add_sp_st_title = getResources().getString(R.string.sp_prev_add_sp_st_title);
        prev_add_sp_st_msg = getResources().getString(R.string.sp_prev_add_sp_st_msg);
        valid_setting_name = getResources().getString(R.string.sp_valid_setting_name);
        select_play_required = getResources().getString(R.string.sp_select_plays);
        combination_message = getResources().getString(R.string.sp_combination_messaje);
        // language becomes the title of the language menu item in onPrepareOptionsMenu.
        language = getResources().getString(R.string.spanish);
        saveCustom = getResources().getString(R.string.sp_save_Custom);
        save = getResources().getString(R.string.sp_save);
        create_lottery = getResources().getString(R.string.sp_create_lottery);
    }

    /**
     * Loads the English labels and strings; this is also the fallback for any unmatched or failed
     * language read.
     */
    private void set_text_english() {
        save_changes = getResources().getString(R.string.save_changes);
        howToPlay = getResources().getString(R.string.help_info0);
        st_combination = getResources().getString(R.string.en_combination);
        txtRange.setText(getResources().getString(R.string.range));
        txtNumber.setText(getResources().getString(R.string.number));
        txtPlays.setText(getResources().getString(R.string.plays));
        txtResult.setText(getResources().getString(R.string.result));
        txtExcludeNmContent.setText(getResources().getString(R.string.exclude_num_contant));
        txtTombola.setText(getResources().getString(R.string.range));

        txtSpRange.setText(getResources().getString(R.string.xnumber));// Custome play Setting
        txtXNumber.setText(getResources().getString(R.string.xnumber));
        txtPlanStrategy.setText(getResources().getString(R.string.planYourStrategy));
        btnWinnerNumber.setText(getResources().getString(R.string.winner_number));
        btnResultHist.setText(getResources().getString(R.string.result_history));
        btnSaveSetting.setText(getResources().getString(R.string.save));
        btnPlay.setText(getResources().getString(R.string.btn_play));
        cbOrderMatter.setText(getResources().getString(R.string.order_matter));

        cbExcludePaliNum.setText(getResources().getString(
                R.string.exclude_palindrome_num));
        cbAllowRepetition
                .setText(getResources().getString(R.string.allow_repetition));
        cbExcludeFibonacciNum.setText(getResources().getString(
                R.string.exclude_fibonacci_num));

        cbNoAllowSequence.setText(getResources().getString(
                R.string.noAllowSequence));
        cbAllowOnlyOnce.setText(getResources().getString(R.string.AllowOnlyOnce));
        cbExcludeReverseNum.setText(getResources().getString(
                R.string.ExclReverse));

        txtOrderMatterQuestionMark = getResources().getString(R.string.order_matter);
        txtAllowRepettionQuestionMark = getResources().getString(R.string.allow_repetition);
        txtNoAllowSequenceQuestionMark = getResources().getString(R.string.noAllowSequence);
        txtAllowOnlyOnceQuestionMark = getResources().getString(R.string.AllowOnlyOnce);
        txtExclPalindromaNumQuestionMar = getResources().getString(
                R.string.exclude_palindrome_num);
        txtExclFibonacciNumQuestionMark = getResources().getString(
                R.string.exclude_fibonacci_num);
        txtExclReverseNumQuestionMark = getResources().getString(
                R.string.ExclReverse);

        helpOrderMatterQuestionMark = getResources().getString(
                R.string.helpOrderMatter);
        helpAllowRepettionQuestionMark = getResources().getString(
                R.string.helpAllowRepetition);
        helpNoAllowSequenceQuestionMark = getResources().getString(
                R.string.helpNoAllowSequence);
        helpAllowOnlyOnceQuestionMark = getResources().getString(R.string.helpNoAllowSequence);
        helpExclPalindromaNumQuestionMar = getResources().getString(
                R.string.helpExclPalindrome);
        helpExclFibonacciNumQuestionMark = getResources().getString(
                R.string.helpExclFibonacci);
        helpExclReverseNumQuestionMark = getResources().getString(
                R.string.helpExclReverse);
        helpExcl2Front2Back = getResources().getString(R.string.helpExclude_2f2b);
        helpExcl10Front10Back = getResources().getString(R.string.helpExclude_10f10b);
        lefOverNumberMessage = getResources().getString(R.string.leftoverNumbersMessage);

        Num = getResources().getString(R.string.number);
        Plays = getResources().getString(R.string.plays);
        Plays2 = getResources().getString(R.string.plays2);
        column_number_required = getResources().getString(
                R.string.column_number_required);
        max_number_raw = getResources().getString(R.string.max_number_raw);
        row_number_required = getResources().getString(
                R.string.row_number_required);
        valid_number_range = getResources().getString(
                R.string.valid_number_range);
        too_big = getResources().getString(R.string.too_big);
        save_setting = getResources().getString(R.string.save_setting);
        setting_name = getResources().getString(R.string.setting_name);
        cancel = getResources().getString(R.string.cancel);
        PlayThis = getResources().getString(R.string.play_this);
        about_tittle = getResources().getString(R.string.about_tittle);
        about_message = getResources().getString(R.string.about_message);

        prev_add_sp_st_title = getResources().getString(
                R.string.prev_add_sp_st_title);
        prev_add_sp_st_title = getResources().getString(
                R.string.prev_add_sp_st_title);
        prev_add_sp_st_msg = getResources().getString(R.string.prev_add_sp_st_msg);
        valid_setting_name = getResources().getString(
                R.string.valid_setting_name);
        saveCustom = getResources().getString(R.string.save_Custom);

        select_play_required = getResources().getString(R.string.select_plays);
        combination_message = getResources().getString(
                R.string.combination_messaje);
        language = getResources().getString(R.string.db_english);
        save = getResources().getString(R.string.save);
        create_lottery = getResources().getString(R.string.create_lottery);

    }

    /**
     * Loads the Arabic labels and strings.
     */
    private void set_text_arabic() {
        save_changes = getResources().getString(R.string.ar_save_changes);
        howToPlay = getResources().getString(R.string.ar_help_info0);
        st_combination = getResources().getString(R.string.ar_combination);
        txtRange.setText(getResources().getString(R.string.ar_range));
        txtNumber.setText(getResources().getString(R.string.ar_number));
        txtPlays.setText(getResources().getString(R.string.ar_plays));
        txtResult.setText(getResources().getString(R.string.ar_result));
        txtExcludeNmContent.setText(getResources().getString(R.string.ar_exclude_num_contant));
        txtTombola.setText(getResources().getString(R.string.ar_range));

        txtSpRange.setText(getResources().getString(R.string.ar_xnumber));// Custome play Setting
        txtXNumber.setText(getResources().getString(R.string.ar_xnumber));
        txtPlanStrategy.setText(getResources().getString(R.string.ar_planYourStrategy));
        btnWinnerNumber.setText(getResources().getString(
                R.string.ar_winner_number));
        btnResultHist.setText(getResources().getString(R.string.ar_result_history));
        btnSaveSetting.setText(getResources().getString(R.string.ar_save));
        btnPlay.setText(getResources().getString(R.string.ar_btn_play));
        cbOrderMatter.setText(getResources().getString(R.string.ar_order_matter));
        cbExcludePaliNum.setText(getResources().getString(
                R.string.ar_exclude_palindrome_num));
        cbAllowRepetition
                .setText(getResources().getString(R.string.ar_allow_repetition));
        cbExcludeFibonacciNum.setText(getResources().getString(
                R.string.ar_exclude_fibonacci_num));
        cbNoAllowSequence.setText(getResources().getString(R.string.ar_noAllowSequence));
        cbAllowOnlyOnce.setText(getResources().getString(R.string.ar_AllowOnlyOnce));
        cbExcludeReverseNum.setText(getResources().getString(R.string.ar_ExclReverse));

        txtOrderMatterQuestionMark = getResources().getString(R.string.ar_order_matter);
        txtAllowRepettionQuestionMark = getResources().getString(R.string.ar_allow_repetition);
        txtNoAllowSequenceQuestionMark = getResources().getString(R.string.ar_noAllowSequence);
        txtAllowOnlyOnceQuestionMark = getResources().getString(R.string.ar_AllowOnlyOnce);
        txtExclPalindromaNumQuestionMar = getResources().getString(R.string.ar_exclude_palindrome_num);
        txtExclFibonacciNumQuestionMark = getResources().getString(R.string.ar_exclude_fibonacci_num);
        txtExclReverseNumQuestionMark = getResources().getString(R.string.ar_ExclReverse);
        helpOrderMatterQuestionMark = getResources().getString(R.string.ar_helpOrderMatter);
        helpAllowRepettionQuestionMark = getResources().getString(R.string.ar_helpAllowRepetition);
        helpNoAllowSequenceQuestionMark = getResources().getString(R.string.ar_helpNoAllowSequence);
        helpAllowOnlyOnceQuestionMark = getResources().getString(R.string.ar_helpNoAllowSequence);
        helpExclPalindromaNumQuestionMar = getResources().getString(R.string.ar_helpExclPalindrome);
        helpExclFibonacciNumQuestionMark = getResources().getString(R.string.ar_helpExclFibonacci);
        helpExclReverseNumQuestionMark = getResources().getString(R.string.ar_helpExclReverse);
        helpExcl2Front2Back = getResources().getString(R.string.ar_helpExclude_2f2b);
        helpExcl10Front10Back = getResources().getString(R.string.ar_helpExclude_10f10b);
        lefOverNumberMessage = getResources().getString(R.string.ar_leftoverNumbersMessage);

        Num = getResources().getString(R.string.ar_number);
        Plays = getResources().getString(R.string.ar_plays);
        Plays2 = getResources().getString(R.string.ar_plays2);
        column_number_required = getResources().getString(R.string.ar_column_number_required);
        max_number_raw = getResources().getString(R.string.ar_max_number_raw);
        row_number_required = getResources().getString(R.string.ar_row_number_required);
        valid_number_range = getResources().getString(R.string.ar_valid_number_range);
        too_big = getResources().getString(R.string.ar_too_big);
        save_setting = getResources().getString(R.string.ar_save_setting);
        setting_name = getResources().getString(R.string.ar_setting_name);
        cancel = getResources().getString(R.string.ar_cancel);
        PlayThis = getResources().getString(R.string.ar_play_this);
        about_tittle = getResources().getString(R.string.ar_about_tittle);
        about_message = getResources().getString(R.string.ar_about_message);

        prev_add_sp_st_title = getResources().getString(R.string.ar_prev_add_sp_st_title);
        prev_add_sp_st_title = getResources().getString(R.string.ar_prev_add_sp_st_title);
        prev_add_sp_st_msg = getResources().getString(R.string.ar_prev_add_sp_st_msg);
        valid_setting_name = getResources().getString(R.string.ar_valid_setting_name);
        saveCustom = getResources().getString(R.string.ar_save_Custom);
        select_play_required = getResources().getString(R.string.ar_select_plays);
        combination_message = getResources().getString(R.string.ar_combination_messaje);
        language = getResources().getString(R.string.db_arabic);
        save = getResources().getString(R.string.ar_save);
        create_lottery = getResources().getString(R.string.ar_create_lottery);
    }

    /**
     * Loads the Hindi labels and strings.
     */
    private void set_text_hindi() {
        save_changes = getResources().getString(R.string.hi_save_changes);
        howToPlay = getResources().getString(R.string.hi_help_info0);
        st_combination = getResources().getString(R.string.hi_combination);
        txtRange.setText(getResources().getString(R.string.hi_range));
        txtNumber.setText(getResources().getString(R.string.hi_number));
        txtPlays.setText(getResources().getString(R.string.hi_plays));
        txtResult.setText(getResources().getString(R.string.hi_result));

        txtExcludeNmContent.setText(getResources().getString(R.string.hi_exclude_num_contant));
        txtTombola.setText(getResources().getString(R.string.hi_range));

        txtSpRange.setText(getResources().getString(R.string.hi_xnumber));// Custome play Setting
        txtXNumber.setText(getResources().getString(R.string.hi_xnumber));
        txtPlanStrategy.setText(getResources().getString(R.string.hi_planYourStrategy));
        btnWinnerNumber.setText(getResources().getString(R.string.hi_winner_number));
        btnResultHist.setText(getResources().getString(R.string.hi_result_history));
        btnSaveSetting.setText(getResources().getString(R.string.hi_save));
        btnPlay.setText(getResources().getString(R.string.hi_btn_play));
        cbOrderMatter.setText(getResources().getString(R.string.hi_order_matter));
        cbExcludePaliNum.setText(getResources().getString(
                R.string.hi_exclude_palindrome_num));
        cbAllowRepetition
                .setText(getResources().getString(R.string.hi_allow_repetition));
        cbExcludeFibonacciNum.setText(getResources().getString(
                R.string.hi_exclude_fibonacci_num));

        cbNoAllowSequence.setText(getResources().getString(R.string.hi_noAllowSequence));
        cbAllowOnlyOnce.setText(getResources().getString(R.string.hi_AllowOnlyOnce));
        cbExcludeReverseNum.setText(getResources().getString(R.string.hi_ExclReverse));

        txtOrderMatterQuestionMark = getResources().getString(R.string.hi_order_matter);
        txtAllowRepettionQuestionMark = getResources().getString(R.string.hi_allow_repetition);
        txtNoAllowSequenceQuestionMark = getResources().getString(R.string.hi_noAllowSequence);
        txtAllowOnlyOnceQuestionMark = getResources().getString(R.string.hi_AllowOnlyOnce);
        txtExclPalindromaNumQuestionMar = getResources().getString(R.string.hi_exclude_palindrome_num);
        txtExclFibonacciNumQuestionMark = getResources().getString(R.string.hi_exclude_fibonacci_num);
        txtExclReverseNumQuestionMark = getResources().getString(R.string.hi_ExclReverse);
        helpOrderMatterQuestionMark = getResources().getString(R.string.hi_helpOrderMatter);
        helpAllowRepettionQuestionMark = getResources().getString(R.string.hi_helpAllowRepetition);
        helpNoAllowSequenceQuestionMark = getResources().getString(R.string.hi_helpNoAllowSequence);
        helpAllowOnlyOnceQuestionMark = getResources().getString(R.string.hi_helpNoAllowSequence);
        helpExclPalindromaNumQuestionMar = getResources().getString(R.string.hi_helpExclPalindrome);
        helpExclFibonacciNumQuestionMark = getResources().getString(R.string.hi_helpExclFibonacci);
        helpExclReverseNumQuestionMark = getResources().getString(R.string.hi_helpExclReverse);
        helpExcl2Front2Back = getResources().getString(R.string.hi_helpExclude_2f2b);
        helpExcl10Front10Back = getResources().getString(R.string.hi_helpExclude_10f10b);
        lefOverNumberMessage = getResources().getString(R.string.hi_leftoverNumbersMessage);

        Num = getResources().getString(R.string.hi_number);
        Plays = getResources().getString(R.string.hi_plays);
        Plays2 = getResources().getString(R.string.hi_plays2);
        column_number_required = getResources().getString(R.string.hi_column_number_required);
        max_number_raw = getResources().getString(R.string.hi_max_number_raw);
        row_number_required = getResources().getString(R.string.hi_row_number_required);
        valid_number_range = getResources().getString(R.string.hi_valid_number_range);
        too_big = getResources().getString(R.string.hi_too_big);
        save_setting = getResources().getString(R.string.hi_save_setting);
        setting_name = getResources().getString(R.string.hi_setting_name);
        cancel = getResources().getString(R.string.hi_cancel);
        PlayThis = getResources().getString(R.string.hi_play_this);
        about_tittle = getResources().getString(R.string.hi_about_tittle);
        about_message = getResources().getString(R.string.hi_about_message);

        prev_add_sp_st_title = getResources().getString(R.string.hi_prev_add_sp_st_title);
        prev_add_sp_st_title = getResources().getString(R.string.hi_prev_add_sp_st_title);
        prev_add_sp_st_msg = getResources().getString(R.string.hi_prev_add_sp_st_msg);
        valid_setting_name = getResources().getString(R.string.hi_valid_setting_name);
        saveCustom = getResources().getString(R.string.hi_save_Custom);
        select_play_required = getResources().getString(R.string.hi_select_plays);
        combination_message = getResources().getString(R.string.hi_combination_messaje);
        language = getResources().getString(R.string.db_hindi);
        save = getResources().getString(R.string.hi_save);
        create_lottery = getResources().getString(R.string.hi_create_lottery);
    }

    /**
     * Loads the Mandarin labels and strings.
     */
    private void set_text_mandarin() {
        save_changes = getResources().getString(R.string.ma_save_changes);
        howToPlay = getResources().getString(R.string.ma_help_info0);
        st_combination = getResources().getString(R.string.ma_combination);
        txtRange.setText(getResources().getString(R.string.ma_range));
        txtNumber.setText(getResources().getString(R.string.ma_number));
        txtPlays.setText(getResources().getString(R.string.ma_plays));
        txtResult.setText(getResources().getString(R.string.ma_result));
        txtExcludeNmContent.setText(getResources().getString(R.string.ma_exclude_num_contant));
        txtTombola.setText(getResources().getString(R.string.ma_range));

        txtSpRange.setText(getResources().getString(R.string.ma_xnumber));// Custome play Setting
        txtXNumber.setText(getResources().getString(R.string.ma_xnumber));
        txtPlanStrategy.setText(getResources().getString(R.string.ma_planYourStrategy));
        btnWinnerNumber.setText(getResources().getString(R.string.ma_winner_number));
        btnResultHist.setText(getResources().getString(R.string.ma_result_history));
        btnSaveSetting.setText(getResources().getString(R.string.ma_save));
        btnPlay.setText(getResources().getString(R.string.ma_btn_play));
        cbOrderMatter.setText(getResources().getString(R.string.ma_order_matter));
        cbExcludePaliNum.setText(getResources().getString(
                R.string.ma_exclude_palindrome_num));
        cbAllowRepetition
                .setText(getResources().getString(R.string.ma_allow_repetition));
        cbExcludeFibonacciNum.setText(getResources().getString(
                R.string.ma_exclude_fibonacci_num));
        cbNoAllowSequence.setText(getResources().getString(R.string.ma_noAllowSequence));
        cbAllowOnlyOnce.setText(getResources().getString(R.string.ma_AllowOnlyOnce));
        cbExcludeReverseNum.setText(getResources().getString(R.string.ma_ExclReverse));

        txtOrderMatterQuestionMark = getResources().getString(R.string.ma_order_matter);
        txtAllowRepettionQuestionMark = getResources().getString(R.string.ma_allow_repetition);
        txtNoAllowSequenceQuestionMark = getResources().getString(R.string.ma_noAllowSequence);
        txtAllowOnlyOnceQuestionMark = getResources().getString(R.string.ma_AllowOnlyOnce);
        txtExclPalindromaNumQuestionMar = getResources().getString(R.string.ma_exclude_palindrome_num);
        txtExclFibonacciNumQuestionMark = getResources().getString(R.string.ma_exclude_fibonacci_num);
        txtExclReverseNumQuestionMark = getResources().getString(R.string.ma_ExclReverse);
        helpOrderMatterQuestionMark = getResources().getString(R.string.ma_OrderMatter);
        helpAllowRepettionQuestionMark = getResources().getString(R.string.ma_helpAllowRepetition);
        helpNoAllowSequenceQuestionMark = getResources().getString(R.string.ma_helpNoAllowSequence);
        helpAllowOnlyOnceQuestionMark = getResources().getString(R.string.ma_helpNoAllowSequence);
        helpExclPalindromaNumQuestionMar = getResources().getString(R.string.ma_helpExclPalindrome);
        helpExclFibonacciNumQuestionMark = getResources().getString(R.string.ma_helpExclFibonacci);
        helpExclReverseNumQuestionMark = getResources().getString(R.string.ma_helpExclReverse);
        helpExcl2Front2Back = getResources().getString(R.string.ma_helpExclude_2f2b);
        helpExcl10Front10Back = getResources().getString(R.string.ma_helpExclude_10f10b);
        lefOverNumberMessage = getResources().getString(R.string.ma_leftoverNumbersMessage);

        Num = getResources().getString(R.string.ma_number);
        Plays = getResources().getString(R.string.ma_plays);
        Plays2 = getResources().getString(R.string.ma_plays2);
        column_number_required = getResources().getString(R.string.ma_column_number_required);
        max_number_raw = getResources().getString(R.string.ma_max_number_raw);
        row_number_required = getResources().getString(R.string.ma_row_number_required);
        valid_number_range = getResources().getString(R.string.ma_valid_number_range);
        too_big = getResources().getString(R.string.ma_too_big);
        save_setting = getResources().getString(R.string.ma_save_setting);
        setting_name = getResources().getString(R.string.ma_setting_name);
        cancel = getResources().getString(R.string.ma_cancel);
        PlayThis = getResources().getString(R.string.ma_play_this);
        about_tittle = getResources().getString(R.string.ma_about_tittle);
        about_message = getResources().getString(R.string.ma_about_message);

        prev_add_sp_st_title = getResources().getString(R.string.ma_prev_add_sp_st_title);
        prev_add_sp_st_title = getResources().getString(R.string.ma_prev_add_sp_st_title);
        prev_add_sp_st_msg = getResources().getString(R.string.ma_prev_add_sp_st_msg);
        valid_setting_name = getResources().getString(R.string.ma_valid_setting_name);
        saveCustom = getResources().getString(R.string.ma_save_Custom);
        select_play_required = getResources().getString(R.string.ma_select_plays);
        combination_message = getResources().getString(R.string.ma_combination_messaje);
        language = getResources().getString(R.string.db_mandarin);
        save = getResources().getString(R.string.ma_save);
        create_lottery = getResources().getString(R.string.ma_create_lottery);
    }

    /**
     * Loads the Portuguese labels and strings.
     */
    private void set_text_portuguese() {

        save_changes = getResources().getString(R.string.po_save_changes);
        howToPlay = getResources().getString(R.string.po_help_info0);
        st_combination = getResources().getString(R.string.po_combination);
        txtRange.setText(getResources().getString(R.string.po_range));
        txtNumber.setText(getResources().getString(R.string.po_number));
        txtPlays.setText(getResources().getString(R.string.po_plays));
        txtResult.setText(getResources().getString(R.string.po_result));

        txtExcludeNmContent.setText(getResources().getString(R.string.po_exclude_num_contant));
        txtTombola.setText(getResources().getString(R.string.po_range));

        txtSpRange.setText(getResources().getString(R.string.po_xnumber));// Custome play Setting
        txtXNumber.setText(getResources().getString(R.string.po_xnumber));
        txtPlanStrategy.setText(getResources().getString(R.string.po_planYourStrategy));
        btnWinnerNumber.setText(getResources().getString(R.string.po_winner_number));
        btnResultHist.setText(getResources().getString(R.string.po_result_history));
        btnSaveSetting.setText(getResources().getString(R.string.po_save));
        btnPlay.setText(getResources().getString(R.string.po_btn_play));
        cbOrderMatter.setText(getResources().getString(R.string.po_order_matter));
        cbExcludePaliNum.setText(getResources().getString(R.string.po_exclude_palindrome_num));
        cbAllowRepetition
                .setText(getResources().getString(R.string.po_allow_repetition));
        cbExcludeFibonacciNum.setText(getResources().getString(
                R.string.po_exclude_fibonacci_num));

        cbNoAllowSequence.setText(getResources().getString(R.string.po_noAllowSequence));
        cbAllowOnlyOnce.setText(getResources().getString(R.string.po_AllowOnlyOnce));
        cbExcludeReverseNum.setText(getResources().getString(R.string.po_ExclReverse));

        txtOrderMatterQuestionMark = getResources().getString(R.string.po_order_matter);
        txtAllowRepettionQuestionMark = getResources().getString(R.string.po_allow_repetition);
        txtNoAllowSequenceQuestionMark = getResources().getString(R.string.po_noAllowSequence);
        txtAllowOnlyOnceQuestionMark = getResources().getString(R.string.po_AllowOnlyOnce);
        txtExclPalindromaNumQuestionMar = getResources().getString(R.string.po_exclude_palindrome_num);
        txtExclFibonacciNumQuestionMark = getResources().getString(R.string.po_exclude_fibonacci_num);
        txtExclReverseNumQuestionMark = getResources().getString(R.string.po_ExclReverse);
        helpOrderMatterQuestionMark = getResources().getString(R.string.po_helpOrderMatter);
        helpAllowRepettionQuestionMark = getResources().getString(R.string.po_helpAllowRepetition);
        helpNoAllowSequenceQuestionMark = getResources().getString(R.string.po_helpNoAllowSequence);
        helpAllowOnlyOnceQuestionMark = getResources().getString(R.string.po_helpNoAllowSequence);
        helpExclPalindromaNumQuestionMar = getResources().getString(R.string.po_helpExclPalindrome);
        helpExclFibonacciNumQuestionMark = getResources().getString(R.string.po_helpExclFibonacci);
        helpExclReverseNumQuestionMark = getResources().getString(R.string.po_helpExclReverse);
        helpExcl2Front2Back = getResources().getString(R.string.po_helpExclude_2f2b);
        helpExcl10Front10Back = getResources().getString(R.string.po_helpExclude_10f10b);
        lefOverNumberMessage = getResources().getString(R.string.po_leftoverNumbersMessage);

        Num = getResources().getString(R.string.po_number);
        Plays = getResources().getString(R.string.po_plays);
        Plays2 = getResources().getString(R.string.po_plays2);
        column_number_required = getResources().getString(R.string.po_column_number_required);
        max_number_raw = getResources().getString(R.string.po_max_number_raw);
        row_number_required = getResources().getString(R.string.po_row_number_required);
        valid_number_range = getResources().getString(R.string.po_valid_number_range);
        too_big = getResources().getString(R.string.po_too_big);
        save_setting = getResources().getString(R.string.po_save_setting);
        setting_name = getResources().getString(R.string.po_setting_name);
        cancel = getResources().getString(R.string.po_cancel);
        PlayThis = getResources().getString(R.string.po_play_this);
        about_tittle = getResources().getString(R.string.po_about_tittle);
        about_message = getResources().getString(R.string.po_about_message);

        prev_add_sp_st_title = getResources().getString(R.string.po_prev_add_sp_st_title);
        prev_add_sp_st_title = getResources().getString(R.string.po_prev_add_sp_st_title);
        prev_add_sp_st_msg = getResources().getString(R.string.po_prev_add_sp_st_msg);
        valid_setting_name = getResources().getString(R.string.po_valid_setting_name);
        saveCustom = getResources().getString(R.string.po_save_Custom);
        select_play_required = getResources().getString(R.string.po_select_plays);
        combination_message = getResources().getString(R.string.po_combination_messaje);
        // language becomes the title of the language menu item.
        language = getResources().getString(R.string.portuguese);
    }

    /**
     * A click handler that sets the column count from its position and clears the column label's
     * error background.
     */
    public class Column_Number implements View.OnClickListener {
        final int position;

        public Column_Number(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            txtNumber.setBackground(ContextCompat.getDrawable(
                    context,
                    R.drawable.clear_background));
            columns_number = this.position;
        }
    }

    /**
     * A click handler that sets the row count from its position and clears the plays label's error
     * background.
     */
    public class PlayNumber implements View.OnClickListener {
        final int position;

        public PlayNumber(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            txtPlays.setBackground(ContextCompat.getDrawable(context, R.drawable.clear_background));
            row_number = this.position;
        }
    }

    /**
     * Checked Changed Listener
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Picks which box this listener serves: 1 allow repetition, 2 order matters, 3 palindrome,
         * 4 Fibonacci, 5 sequence, 6 reverse, 7 allow once, 8 two-front/back, 9 ten-front/back, 10
         * end digit.
         */
        final int position;

        public MyCheckedChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Reads the box's current state rather than isChecked, which is the same value at this
            // point.
            switch (this.position) {
                case 1:
                    if (cbAllowRepetition.isChecked()) {// true Allow to Repeat Number
                        GVariable.set_Allow_Repetition(true);
                        // Repetition and allow-only-once exclude each other, so ticking one
                        // unticks the other.
                        cbAllowOnlyOnce.setChecked(false); // reset Allow Only
                        // Once
                    } else {
                        GVariable.set_Allow_Repetition(false);
                    }
                    break;

                // Order matters also unticks allow-only-once.
                case 2:
                    if (cbOrderMatter.isChecked()) {// true Order Matter
                        GVariable.set_Order_Matter(true);
                        cbAllowOnlyOnce.setChecked(false); // reset Allow Only
                        // Once
                    } else {
                        GVariable.set_Order_Matter(false);
                    }
                    break;

                case 3:
                    if (cbExcludePaliNum.isChecked()) {
                        GVariable.set_ExPalindromeNum(true); // set exclude Palindrome to true
                        // Builds palList for the current range before marking.
                        Palindrome(); // Call palindrome methed

                        if (!palList.isEmpty()) {
                            for (int x = 0; x <= palList.size() - 1; x++) {
                                // Looks up the palindrome's label; cells already showing X_MARKER
                                // are not found, so a number already crossed out is not added
                                // twice.
                                int labelIndex = nm_exclude_string_arr_X
                                        .indexOf(palList.get(x) + "");

                                if (labelIndex != -1) {
                                    nm_exclude_string_arr_X
                                            .set(labelIndex, X_MARKER);

                                    // Adds the value, not its index.
                                    number_excluded
                                            .add(Integer
                                                    .parseInt(palList.get(x)
                                                            .toString()));
                                }
                            }
                            // A new adapter over the marked list redraws the primary grid.
                            GridExSelectedNm.setAdapter(new Custom_Layout1(
                                    nm_exclude_string_arr_X, context));
                        }
                    } else {
                        GVariable.set_ExPalindromeNum(false);
                        // Skipped during bulk changes, which empty or reload the lists on their
                        // own.
                        if (programmatically_changes == false) {
                            try {
                                // Put palindrome numbers back into the list
                                for (int x = 0; x <= palList.size() - 1; x++) {
                                    // Each palindrome still crossed out is put back unless the
                                    // Fibonacci rule, a crossed-out digit or a tap holds it. With
                                    // 1 to 49 and both rules on, unticking palindrome restores 4,
                                    // 6, 7, 9, 11, 22, 33, 44 and keeps 1, 2, 3, 5, 8.
                                    int palNumber = Integer.parseInt(palList.get(x).
                                            toString());
                                    int indexExcluded = number_excluded
                                            .indexOf(palNumber);

                                    if (indexExcluded != -1) {
                                        // febList is filled only while Fibonacci exclusion is
                                        // checked and is emptied when it is unchecked. So a number
                                        // stays crossed out here only while the Fibonacci rule, a
                                        // crossed-out digit or a tap still holds it.
                                        int indexFebList = (febList.size() > 0) ?
                                                febList.indexOf(palList.get(x)) : -1;

                                        // Keep numbers that are also excluded as Fibonacci
                                        if (indexFebList < 0 && !staysExcluded("" + palNumber, "")) {
                                            // The label is restored at value minus start_number.
                                            if (nm_exclude_string_arr_X.size() >= Integer
                                                    .parseInt(palList.get(x)
                                                            .toString())) {
                                                nm_exclude_string_arr_X
                                                        .set(Integer
                                                                        .parseInt(palList
                                                                                .get(x)
                                                                                .toString())
                                                                        - start_number,
                                                                palList.get(x) + "");
                                            }
                                            // indexExcluded is an int, so remove takes a position,
                                            // not a value.
                                            number_excluded.remove(indexExcluded);
                                        }
                                    }
                                }
                                // An empty palList tells staysExcluded and the Fibonacci untick
                                // branch that the palindrome rule is off.
                                palList = new ArrayList<Integer>();// Reset
                                // Update list

                                GridExSelectedNm.setAdapter(new Custom_Layout1(
                                        nm_exclude_string_arr_X, context));
                            } catch (Exception ex) {
                                PopupMessage(ex.getMessage());
                            }
                        }
                    }
                    break;

                case 4:
                    if (cbExcludeFibonacciNum.isChecked()) {
                        GVariable.set_ExFibonacciNum(true);
                        // Builds febList for the current range; numbers already showing X_MARKER
                        // are skipped as with palindromes.
                        febNum();// call method for Feb
                        if (!febList.isEmpty()) {
                            for (int x = 0; x <= febList.size() - 1; x++) {
                                int labelIndex = nm_exclude_string_arr_X
                                        .indexOf(febList.get(x) + "");

                                if (labelIndex != -1) {
                                    nm_exclude_string_arr_X
                                            .set(labelIndex, X_MARKER);
                                    number_excluded
                                            .add(Integer
                                                    .parseInt(febList.get(x)
                                                            .toString()));
                                }
                            }
                            GridExSelectedNm.setAdapter(new Custom_Layout1(
                                    nm_exclude_string_arr_X, context));
                        }
                    }// End Exclude
                    else {
                        // Mirrors the palindrome untick: Fibonacci numbers go back unless a
                        // palindrome, a digit or a tap still holds them.
                        GVariable.set_ExFibonacciNum(false);
                        if (programmatically_changes == false) {
                            try {
                                // Put Fibonacci numbers back into the list
                                for (int x = 0; x <= febList.size() - 1; x++) {
                                    int indexExcluded = number_excluded
                                            .indexOf(febList.get(x));

                                    if (indexExcluded != -1) {
                                        int indexPalList = (palList.size() > 0) ?
                                                palList.indexOf(febList.get(x)) : -1;

                                        // Keep numbers that are also excluded as palindrome, by
                                        // a crossed-out digit or by a tap
                                        if (indexPalList < 0 && !staysExcluded("" + febList.get(x), "")) {
                                            if (nm_exclude_string_arr_X.size() >= Integer
                                                    .parseInt(febList.get(x)
                                                            .toString())) {
                                                nm_exclude_string_arr_X
                                                        .set(Integer
                                                                        .parseInt(febList
                                                                                .get(x)
                                                                                .toString())
                                                                        - start_number,
                                                                febList.get(x) + "");
                                            }
                                            number_excluded.remove(indexExcluded);
                                        }
                                    }
                                }
                                // An empty febList tells staysExcluded and the palindrome untick
                                // branch that the Fibonacci rule is off.
                                febList = new ArrayList<Integer>();// Reset Feb.
                                GridExSelectedNm.setAdapter(new Custom_Layout1(nm_exclude_string_arr_X, context));
                            } catch (Exception ex) {
                                PopupMessage(ex.getMessage());
                            }
                        }
                    }
                    break;

                // These boxes need no action when ticked or unticked: createHashTable and
                // modifyRangeArray read their state directly during generation.
                case 5:
                    if (cbNoAllowSequence.isChecked()) {
                    }// End Exclude
                    else {
                    }
                    break;

                case 6:
                    if (cbExcludeReverseNum.isChecked()) {
                    }// End Exclude
                    else {
                    }
                    break;

                case 7:
                    if (cbAllowOnlyOnce.isChecked()) {
                        // Reset allow repetition and Order Matter
                        cbAllowRepetition.setChecked(false);
                        // Unticking order and repetition fires their listeners, which clear the
                        // shared flags.
                        cbOrderMatter.setChecked(false);
                    }
                    break;
                case 8:
                    if (cbExclude2from2back.isChecked()) {
                    }

                    break;
                case 9:
                    if (cbExclude10from10back.isChecked()) {
                    }

                    break;
                case 10:
                    if (cbExcludeEndNum.isChecked()) {
                    }

                    break;
            }
        }
    }
}
