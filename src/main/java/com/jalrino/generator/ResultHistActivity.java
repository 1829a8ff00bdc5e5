/*
 * Shows and edits the stored result history for one play setting, which the launching intent
 * names. onCreate reads the intent extras and shows one numeric input per column. It then loads
 * the active language into the label fields and fills the table through historyResult. Every later
 * action (filter spinner, add, past-win, delete, language change) calls historyResult again with a
 * fresh list from ResultHistHandler. The set_text_* methods write label fields that historyResult,
 * populateSpinner and the menu read, so a set_text_* call has to come first.
 */
package com.jalrino.generator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import business_layer.CustomPlayResult;
import business_layer.LanguageTblHandler;
import business_layer.ResultHistHandler;

import custom_class.RadioGroup2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import table_schema.language_table_schema;
import table_schema.result_hist_schema;

public class ResultHistActivity extends Activity {

    /**
     * historyResult puts both its header row and its data rows in this table, clearing it first on
     * each call.
     */
    private TableLayout resultTable;
    private TableLayout resultHeaderTable;
    /**
     * Stored by onCreateOptionsMenu so onOptionsItemSelected can find the about item in it; it is
     * null until the menu has been created.
     */
    private Menu menu;
    /**
     * Database name of the current language, shown as the first menu item's title by
     * onPrepareOptionsMenu.
     */
    private String language;
    private String mainPage;
    private String plays;
    private String lottery;
    private String resultHistory;
    private String date;
    private String delete;
    private EditText editText1, editText2, editText3, editText4, editText5, editText6, editText7;
    private Spinner spinner;
    /**
     * Number of input fields shown, checked and joined by validate; the loops here handle at most
     * seven.
     */
    private Integer columns_number;
    /**
     * When above zero, results are stored with a trailing space and shown with their last number
     * split off after a dash; otherwise they are stored with a trailing comma.
     */
    private Integer spEndNumber;
    /**
     * Comma separated numbers built by validate, then padded with spaces by the add button before
     * being stored.
     */
    private String historyString;
    private Button btnAddHistory;
    private Button btnPastWinHistory;
    private TextView txtPlayName;
    private TextView txtAddNumber;
    /**
     * Key of the play setting; every ResultHistHandler query and delete in this class is scoped to
     * it.
     */
    private Integer setting_id;
    private String playName;
    /**
     * Largest allowed number; here it only decides how many digits each input accepts.
     */
    private Integer endNumber;
    private String filter;
    private String today;
    private String twoDays;
    private String sevenDays;
    private String tdyoneDays;
    private String deleteHistoryResult;
    private String deleteAllHistoryResult;
    private String cancel;
    private String all;
    /**
     * Application context from onCreate, passed to every handler call and drawable lookup in this
     * class.
     */
    private Context context;
    //initialized GVariable
    private GVariable GVariable;

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results_hist);

        // The cast needs the application object to be a GVariable; onCreate records the chosen
        // language there.
        GVariable = (GVariable)getApplicationContext();

        // getExtras returns null when the intent has no extras, so the launching code must supply
        // them. getInt gives 0 for a missing key, and a missing columns_number would hide every
        // input.
        Bundle extras = getIntent().getExtras();
        setting_id = extras.getInt("setting_id");
        columns_number = extras.getInt("columns_number");
        spEndNumber = extras.getInt("spEndNumber");
        endNumber = extras.getInt("endNumber");
        playName = extras.getString("playName");

        context = this.getApplication().getApplicationContext();
        resultTable = findViewById(R.id.tblResult);
        resultHeaderTable = findViewById(R.id.tblHeaderResult);

        btnAddHistory = findViewById(R.id.btnAddHistory);
        btnPastWinHistory = findViewById(R.id.btnPastWinHistory);
        txtPlayName = findViewById(R.id.txtPlayName);
        txtAddNumber = findViewById(R.id.txtaddNumber);

        txtPlayName.setText(playName);

        editText1 = findViewById(R.id.editText1);
        editText2 = findViewById(R.id.editText2);
        editText3 = findViewById(R.id.editText3);
        editText4 = findViewById(R.id.editText4);
        editText5 = findViewById(R.id.editText5);
        editText6 = findViewById(R.id.editText6);
        editText7 = findViewById(R.id.editText7);
        spinner = findViewById(R.id.hSpFilter);

        // put each edits in list
        EditText[] editTextsAll = { editText1, editText2, editText3, editText4, editText5, editText6, editText7 };
        //define max length of the edit text
        int[] lengthFilter = { 2 };
        // An int array rather than a plain int, because the text watchers below read it and a
        // local that is changed after its declaration could not be captured. Width examples:
        // endNumber 150 gives 3 digits, 99 or 10 gives 2, 9 gives 1.
        if(endNumber > 99 ){
            lengthFilter[0] = 3;
        }else if(endNumber < 10){
            lengthFilter[0] = 1;
        }

        // hide unnecessary edits
        for (int i = 0; i < 7; i++) {
            // Final copies of the field and of the index, so each watcher refers to its own column
            // rather than to the loop variable.
            final EditText currentEditText = editTextsAll[i];
            final int columnIndex = i;
            if (i < columns_number) {
                //show edits
                currentEditText.setVisibility(View.VISIBLE);
                // Number keyboard, and the length limit worked out above.
                currentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                currentEditText.setFilters( new InputFilter[] { new InputFilter.LengthFilter(lengthFilter[0]) } );

                //text watch
                currentEditText.addTextChangedListener(new TextWatcher() {
                    // Set while this watcher edits its own text, because setText fires
                    // afterTextChanged again and would otherwise re-enter the padding logic.
                    private boolean isUpdating = false;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (isUpdating) {
                            return;
                        }
                        isUpdating = true;

                        // case where length of digits is 1
                        if (lengthFilter[0] == 1) {
                            // In one-digit mode every change moves focus to the next visible field,
                            // with no padding or stripping.
                            if (columnIndex < columns_number - 1) {
                                // The last visible field has no next one, so focus stays there.
                                editTextsAll[columnIndex + 1].requestFocus();
                            }
                        } else {
                            // Traced with width 2: typing 5 gives length 1, so the text becomes 05
                            // and the limit rises to 3. Typing 3 next gives 053, which matches the
                            // branch below: the zero is dropped, leaving 53, the limit returns to
                            // 2 and focus moves on. A first keystroke of 0 is left alone, so
                            // typing 0 then 7 stays 07, with no focus move.
                            if (s.length() == 1 && !s.toString().equals("0")) {
                                // case where length of digits is bigger than 1
                                // if length is 1 then prefix 0
                                currentEditText.setText("0" + s.toString());
                                // The limit is widened until the padding zero is dropped below.
                                currentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lengthFilter[0] + 1)});
                                // Cursor put back at the end, since setText places it at the
                                // start.
                                currentEditText.setSelection(currentEditText.getText().length());
                            } else {
                                // With width 3 this branch needs one more keystroke: 5 becomes 05,
                                // then 052, and only 0521 matches here and becomes 521.
                                if (s.length() == lengthFilter[0] + 1 && s.toString().startsWith("0")) {
                                    currentEditText.setText(s.toString().substring(1));
                                    currentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lengthFilter[0])});
                                    currentEditText.setSelection(currentEditText.getText().length());
                                    // move focus
                                    if (columnIndex < columns_number - 1) {
                                        editTextsAll[columnIndex + 1].requestFocus();
                                    }
                                }
                            }
                        }

                        //validate last state : hid keyboard
                        if (columnIndex == (columns_number - 1) && currentEditText.getText().length() == lengthFilter[0]
                                && !currentEditText.getText().toString().startsWith("0")) {
                            // Only the last visible field closes the keyboard, and only once it
                            // holds a full-width number with no leading zero: in width 2, 53
                            // closes it and 05 does not.
                            hideKeyboardFrom(editTextsAll[columnIndex]);
                        }
                        // Cleared so the user's next edit is handled again.
                        isUpdating = false;
                    }
                });
            } else {
                //hide unnecessary edits
                currentEditText.setVisibility(View.GONE);
            }
        }

        // get language from database
        try {
            // The first active row decides. An empty list throws here and falls into the English
            // fallback below.
            List<language_table_schema> list = new LanguageTblHandler().getActiveLanguage(this);
            language_table_schema languageTbl = list.get(0);
            String dbLanguageName = languageTbl.getLanguageName();
            //set language
            if (dbLanguageName.equals(this.getResources().getString(R.string.db_arabic))) {
                set_text_arabic();
                GVariable.set_Arabic();
            } else if (dbLanguageName.equals(this.getResources().getString(R.string.db_english))) {
                set_text_english();
                GVariable.set_English();
            } else if (dbLanguageName.equals(this.getResources().getString(R.string.db_hindi))) {
                set_text_hindi();
                GVariable.set_Hindi();
            } else if (dbLanguageName.equals(this.getResources().getString(R.string.db_mandarin))) {
                set_text_mandarin();
                GVariable.set_Mandarin();
            } else if (dbLanguageName.equals(this.getResources().getString(R.string.db_portuguese))) {
                set_text_portuguese();
                GVariable.set_Portuguese();
            } else if (dbLanguageName.equals(this.getResources().getString(R.string.db_spanish))) {
                set_text_spanish();
                GVariable.set_Spanish();
            } else {
                set_text_english();
                GVariable.set_English();
            }
        } catch (Exception Ex) {
            //fall back to English
            set_text_english();
            GVariable.set_English();
            PopupMessage("An error occurred while setting default language. Error Message: " + Ex);
        }

        //history data
        List<result_hist_schema> list = new ResultHistHandler().getResultHistBySettingId(setting_id, context);
        // Runs after a set_text_* call, since historyResult reads the header labels plays,
        // resultHistory and date.
        historyResult(list);

        //populate spinner
        populateSpinner();

        //FILTER
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only reacts to this activity's filter spinner. Position 0 is the prompt entry
                // from populateSpinner and matches no branch, so choosing it leaves the table as
                // it is. Positions 1 to 5 must match the order in which populateSpinner adds its
                // entries.
                if (parent == findViewById(R.id.hSpFilter)) {
                    ResultHistHandler resultHistHandler = new ResultHistHandler();
                    List<result_hist_schema> list;

                    //1=today
                    if (position == 1) {
                        // The cutoff is the start of the local day a number of days back: 0
                        // here, then 1, 7 and 31 below, written in UTC like the stored created_at.
                        String cutoffDate = getYesterdayDateString(0);
                        list = resultHistHandler.filterPlayResultBySettingID(setting_id, cutoffDate, context);
                        historyResult(list);
                    }
                    //2=islast2day
                    if (position == 2) {
                        String cutoffDate = getYesterdayDateString(1);
                        list = resultHistHandler.filterPlayResultBySettingID(setting_id, cutoffDate, context);
                        historyResult(list);
                    }
                    //3=Last7Days
                    if (position == 3) {
                        String cutoffDate = getYesterdayDateString(7);
                        list = resultHistHandler.filterPlayResultBySettingID(setting_id, cutoffDate, context);
                        historyResult(list);
                    }
                    //4=Last1Month
                    if (position == 4) {
                        String cutoffDate = getYesterdayDateString(31);
                        list = resultHistHandler.filterPlayResultBySettingID(setting_id, cutoffDate, context);
                        historyResult(list);
                    }
                    //5=All
                    if (position == 5) {
                        // All runs the same unfiltered query that onCreate uses.
                        list = resultHistHandler.getResultHistBySettingId(setting_id, context);
                        historyResult(list);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //Add result
        btnAddHistory.setOnClickListener(v -> {
            // The spinner is rebuilt from the current label fields before the inputs are
            // validated.
            hideSoftKeyboard();
            populateSpinner();

            try {
                // validate marks every empty visible input and fills historyString; nothing is
                // stored unless every visible input is filled.
                if (validate()) { //check if it is valid
                    // The padding is the stored format that historyResult reads back. With inputs
                    // 05, 12 and 7, validate gives 5, 12, 7. With a special number this stores '
                    // 5, 12, 7 ' and the table shows 5,12-7; otherwise it stores ' 5, 12, 7,' and
                    // shows 5,12,7.
                    if (spEndNumber > 0) {
                        historyString = " " + historyString + " "; //insert space before and after the result
                    } else {
                        historyString = " " + historyString + ","; //insert space before and comma after the result
                    }
                    new ResultHistHandler().addPlayResult(playName, historyString, setting_id, spEndNumber, context);
                    // Inputs are cleared and the whole history is reloaded, whatever filter was
                    // chosen before.
                    clearEditText();
                    List<result_hist_schema> lstResults = new ResultHistHandler().getResultHistBySettingId(setting_id, context);
                    historyResult(lstResults);
                }
            } catch (Exception Ex) {
                PopupMessage("An error occurred while adding Result to History. Error Message: " + Ex.getMessage());
            }
        });

        //Add Past Win result
        btnPastWinHistory.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                hideSoftKeyboard();
                //populate spinner and go back to all record
                populateSpinner();
                try {
                    //get max ceated_at to make sure it is recent record
                    List<result_hist_schema> lst = new ResultHistHandler().getMaxCreatedDtBySettingID(setting_id, playName, context);
                    // A null date means no stored record, so the results are downloaded and the
                    // inputs cleared; this branch does not redraw the table.
                    if(lst.get(0).getCreated_at() == null){
                        //if max date is not found then download data
                        downloadPowerBallHistoryResultCSVFile();
                        clearEditText();
                    }else {
                        //check if record predate 30 days
                        boolean isPredate30Days = LocalDate.parse(lst.get(0).getCreated_at().substring(0, 10), DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                                .isBefore(LocalDate.now().minusDays(30L));
                        // Only the first ten characters, the yyyy-MM-dd part, are compared with
                        // today's local date. A newest record 31 days old is before the cutoff and
                        // triggers a download; one exactly 30 days old is not before it. Either
                        // way the past-win query runs next and its rows are shown.
                        if(isPredate30Days) {
                            //download data
                            downloadPowerBallHistoryResultCSVFile();
                            clearEditText();
                        }
                        List<result_hist_schema> list = new ResultHistHandler().getPastWinResultBySettingId(setting_id, playName, context);
                        historyResult(list);
                    }
                } catch (Exception Ex) {
                    PopupMessage("An error occurred while adding Result to History. Error Message: " + Ex.getMessage());
                }
            }
        });
    }

    /**
     * Hides the keyboard through the given view's window; the last input's watcher calls it.
     */
    private void hideKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Passes a fixed download address and file name, together with the application context, to the
     * scraper's downloadCSVFile.
     */
    public void downloadPowerBallHistoryResultCSVFile(){
        String url="https://nclottery.com/powerball-download";
        String filename="NCELPowerball";
        new PowerballScraper().downloadCSVFile(url, filename, context);
    }

    /**
     * display history result
     *
     * @param result_list
     */
    @SuppressLint({"ResourceAsColor", "ResourceType"})
    private void historyResult(List<result_hist_schema> result_list) {
        // Rebuilds the whole table from the given list. It adds a header row of three label cells,
        // then one row per record holding a serial number, the formatted result and the creation
        // time. Each row keeps its history id as its view id for the delete dialog. Any exception
        // stops the build and shows a toast, which can leave a partly filled table.
        try {
            resultTable.removeAllViews();
            resultTable.setShrinkAllColumns(true);
            resultTable.setStretchAllColumns(true);

            //add padding
            resultTable.setPadding(5, 5, 5, 5);
            //stretchable col
            resultTable.setColumnStretchable(0, true);
            resultTable.setColumnStretchable(2, true);

            //HEADER
            TableRow header_rowList = new TableRow(this);
            // Three header cells; the label fields must already be set by a set_text_* method, or
            // the cells show no text.
            for (int i = 0; i <= 2; i++) {
                TextView tx = new TextView(this);
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tx.setPadding(6, 12, 12, 12);
                if (i == 0)
                    tx.setText(plays);
                else if (i == 1)
                    tx.setText(resultHistory);
                else if (i == 2)
                    tx.setText(date);
                tx.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                tx.setTypeface(null, Typeface.BOLD);
                tx.setBackground(ContextCompat.getDrawable(context, R.drawable.result_header_table_background));
                header_rowList.addView(tx);
            }
            resultTable.addView(header_rowList);

            //LOOP THROUGH THE RESULT DATA
            for (int i = 0; i < result_list.size(); i++) {
                // Captured per row for the date click handler below.
                int history_id = result_list.get(i).getHistory_id();
                TableRow rowList = new TableRow(this);
                //ordered number
                TextView numberTX = new TextView(this);
                // The serial is the position in the list, starting at 1, not the history id.
                int serial = i + 1;
                numberTX.setText(String.valueOf(serial));
                numberTX.setTextColor(ContextCompat.getColor(context, android.R.color.black));
                numberTX.setTypeface(null, Typeface.BOLD);
                numberTX.setPadding(6, 8, 8, 8);
                numberTX.setBackground(ContextCompat.getDrawable(context, R.drawable.result_row_dark_gray_background));

                rowList.addView(numberTX);
                //result
                TextView tx = new TextView(this);
                tx.setPadding(6, 8, 8, 8);
                tx.setTextColor(ContextCompat.getColor(context, android.R.color.black));
                tx.setBackground(ContextCompat.getDrawable(context, R.drawable.result_row_dark_gray_background));
                String resultData = result_list.get(i).getPlayResult();
                // Strips the trailing comma that rows stored without a special number end with.
                if (resultData.endsWith(",")) {
                    int index = resultData.length() - 1;
                    resultData = resultData.substring(0, index);
                }

                // This step splits off the special number. For " 5, 12, 23, 34, 45, 6 ", the last
                // comma index plus 2 skips ", ", so specialNumber is "6 ". The text before that comma,
                // " 5, 12, 23, 34, 45", then gets " - 6 " appended. A string with no comma gives
                // an index of -1+2 = 1, which fails the >= 2 check and is left unchanged.
                if (spEndNumber > 0 && resultData != null && resultData.length() > 0) {
                    //special number case - move last number behind a dash
                    int lastCommaIdx = resultData.lastIndexOf(",");
                    lastCommaIdx = lastCommaIdx + 2;
                    if (lastCommaIdx >= 2 && lastCommaIdx <= resultData.length()) {
                        String specialNumber = resultData.substring(lastCommaIdx);
                        if (lastCommaIdx - 2 >= 0 && lastCommaIdx - 2 <= resultData.length()) {
                            resultData = resultData.substring(0, lastCommaIdx - 2);
                            resultData = resultData + " - " + specialNumber;
                        }
                    }
                }

                //Remove all whitespace
                resultData = resultData.replaceAll("\\s", "");
                tx.setText(resultData);
                rowList.addView(tx);

                //crated date time
                TextView dateTime = new TextView(this);
                dateTime.setPadding(6, 8, 8, 8);
                dateTime.setTextColor(ContextCompat.getColor(context, android.R.color.holo_blue_light));
                dateTime.setBackground(ContextCompat.getDrawable(context, R.drawable.result_row_dark_gray_background));
                // A created_at with a space between date and time becomes yyyy-MM-ddTHH:mm:ss,
                // which matches the pattern below. A date with no time has no separator and is
                // shown as stored.
                String dbCreateDate = result_list.get(i).getCreated_at();
                //check if the date is contain time - created date T is the separator between the date and time
                String strSepparator = "T";
                //Replace all whitespace with the separator
                dbCreateDate = dbCreateDate.replaceAll("\\s", strSepparator);
                int separatorIndex = dbCreateDate.indexOf(strSepparator); // find the separator pattern
                if (separatorIndex >= 0) { //if date time pattern is found
                    // Parsed as UTC and printed in the device's default time zone as
                    // month-day-two-digit-year with the time; a parse failure returns an empty
                    // string and leaves the cell blank.
                    dbCreateDate = convertDateStringFormat(dbCreateDate, "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yy HH:mm:ss");
                }

                SpannableString underlinedText = new SpannableString(dbCreateDate);
                // Underlined because the date cell is the one that opens the record in
                // MainActivity.
                underlinedText.setSpan(new UnderlineSpan(), 0, underlinedText.length(), 0);
                dateTime.setText(underlinedText);
                rowList.addView(dateTime);

                rowList.setPadding(6, 8, 8, 8);
                // The row's id is its history id, which the single-row delete below reads back.
                rowList.setId(result_list.get(i).getHistory_id());
                resultTable.addView(rowList);

                // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a
                // new one. The extra carries whatever CustomPlayResult builds for this setting and
                // history id.
                dateTime.setOnClickListener(v -> {
                    Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    homeIntent.putExtra("customResultHist", new CustomPlayResult().getCustomPlayResult(setting_id, history_id, context));
                    startActivity(homeIntent);
                });

                // A long press opens a delete dialog; returning true consumes the press.
                rowList.setOnLongClickListener(v -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    hideSoftKeyboard();
                    //Change the Font Style TITLE
                    TextView customTitle = new TextView(this);
                    customTitle.setText(deleteHistoryResult);
                    customTitle.setPadding(0, 40, 0, 0);
                    customTitle.setGravity(Gravity.CENTER);
                    customTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    customTitle.setTextSize(15);
                    customTitle.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                    builder.setCustomTitle(customTitle);
                    // Left unchecked, OK deletes only this row; checked, it deletes every record
                    // of this setting.
                    CheckBox cbDeleteAll = new CheckBox(this);
                    cbDeleteAll.setId(R.id.cbCustom);
                    cbDeleteAll.setFocusable(true);
                    cbDeleteAll.setText(deleteAllHistoryResult);
                    builder.setView(cbDeleteAll);

                    builder.setPositiveButton("Ok", (dialogInterface, which) -> {
                        ResultHistHandler resultHistHandler = new ResultHistHandler();
                        boolean isOperationSuccess = false;
                        if (cbDeleteAll.isChecked()) {
                            isOperationSuccess = resultHistHandler.deleteAllResultHistory(setting_id, context);
                        } else {
                            isOperationSuccess = resultHistHandler.deleteResultHist(rowList.getId(), context);
                        }

                        // Only a successful delete reloads, and it reloads the full unfiltered
                        // history.
                        if (isOperationSuccess) {
                            List<result_hist_schema> lstAllResults = resultHistHandler.getResultHistBySettingId(setting_id, context);
                            historyResult(lstAllResults);
                        }
                    });

                    // Empty handler; the dialog button dismisses the dialog by itself.
                    builder.setNegativeButton(cancel, (dialogInterface, which) -> {
                    });

                    builder.show();
                    return true;
                });
            }
        } catch (Exception Ex) {
            PopupMessage("An error occurred while getting History Result. Error Message: " + Ex.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept so onOptionsItemSelected can look up the about item in it.
        this.menu = menu;
        return true;
    }

    /**
     * When creating menu option it reach here just before menu option being appear on screen
     * this method help update menu text based on the well select default language setting from setting activity
     *
     * @param menu is passed from onPrepareOptionsMenu
     * @return the result of the super implementation
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Items are taken by position, so index 0 must be the language item and index 1 the main
        // page item in menu_main.
        MenuItem languageInfo = menu.getItem(0);
        MenuItem mainPageInfo = menu.getItem(1);
        languageInfo.setTitle(language);
        mainPageInfo.setTitle(mainPage);
        return super.onPrepareOptionsMenu(menu);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Relies on the menu that onCreateOptionsMenu stored.
        MenuItem about = menu.findItem(R.id.about);
        RadioButton[] rb = new RadioButton[6];
        RadioGroup2 rg = new RadioGroup2();
        // The about item, titled with mainPage, leaves this screen as a back press would.
        if (id == R.id.about) {
            onBackPressed();
        }
        else if (id == R.id.language) {
            try {
                // Builds a dialog of six radio buttons grouped by RadioGroup2. Each setView call
                // replaces the view set before it, so only the final setView with the linear
                // layout is shown. The buttons are placed into that layout after they are grouped.
                AlertDialog.Builder builder = new AlertDialog.Builder(ResultHistActivity.this);
                //Change the Font Style TITLE
                TextView settingTitle = new TextView(this);
                settingTitle.setText("Select Language");
                settingTitle.setGravity(Gravity.CENTER);
                settingTitle.setTypeface(Typeface.DEFAULT_BOLD);
                settingTitle.setTextSize(20);
                settingTitle.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                builder.setCustomTitle(settingTitle);

                //Set Arabic Radio Button
                RadioButton rdbtnArabic = new RadioButton(this);
                rdbtnArabic.setId(R.id.rd_arabic);
                rdbtnArabic.setFocusable(true);
                rdbtnArabic.setRawInputType(InputType.TYPE_CLASS_TEXT);
                rdbtnArabic.setText("(Arabic) عربى");
                // The tags are the keys matched in the OK handler; the Spanish button's tag is
                // Español, not Spanish.
                rdbtnArabic.setTag("Arabic");
                builder.setView(rdbtnArabic);

                //Set English Radio Button
                RadioButton rdbtnEnglish = new RadioButton(this);
                rdbtnEnglish.setId(R.id.rd_english);
                rdbtnEnglish.setFocusable(true);
                rdbtnEnglish.setRawInputType(InputType.TYPE_CLASS_TEXT);
                rdbtnEnglish.setText("English");
                rdbtnEnglish.setTag("English");
                builder.setView(rdbtnEnglish);

                //Set Hindi Radio Button
                RadioButton rdbtnHindi = new RadioButton(this);
                rdbtnHindi.setId(R.id.rd_hindi);
                rdbtnHindi.setFocusable(true);
                rdbtnHindi.setRawInputType(InputType.TYPE_CLASS_TEXT);
                rdbtnHindi.setText("हिंदी (Hindi)");
                rdbtnHindi.setTag("Hindi");
                builder.setView(rdbtnHindi);

                //Set Mandarin Radio Button
                RadioButton rdbtnMandarin = new RadioButton(this);
                rdbtnMandarin.setId(R.id.rd_mandarin);
                rdbtnMandarin.setFocusable(true);
                rdbtnMandarin.setRawInputType(InputType.TYPE_CLASS_TEXT);
                rdbtnMandarin.setText("普通话 (Mandarin)");
                rdbtnMandarin.setTag("Mandarin");
                builder.setView(rdbtnMandarin);

                //Set Portuguese Radio Button
                RadioButton rdbtnPortuguese = new RadioButton(this);
                rdbtnPortuguese.setId(R.id.rd_portuguese);
                rdbtnPortuguese.setFocusable(true);
                rdbtnPortuguese.setRawInputType(InputType.TYPE_CLASS_TEXT);
                rdbtnPortuguese.setText("Português (Portuguese)");
                rdbtnPortuguese.setTag("Portuguese");
                builder.setView(rdbtnPortuguese);

                //Set Spanish Radio Button
                RadioButton rdbtnSpanish = new RadioButton(this);
                rdbtnSpanish.setId(R.id.rd_spanish);
                rdbtnSpanish.setFocusable(true);
                rdbtnSpanish.setRawInputType(InputType.TYPE_CLASS_TEXT);
                rdbtnSpanish.setText("Español");
                rdbtnSpanish.setTag("Español");
                builder.setView(rdbtnSpanish);

                //Set margin between
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setId(R.id.lm);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                //measure the margin
                LinearLayout.LayoutParams margins = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                margins.setMargins(0, 50, 0, 0);

                rb[0] = rdbtnArabic;
                rb[1] = rdbtnEnglish;
                rb[2] = rdbtnHindi;
                rb[3] = rdbtnMandarin;
                rb[4] = rdbtnPortuguese;
                rb[5] = rdbtnSpanish;
                // The group is built before the buttons go into the layout, and rg is read again
                // in the OK handler.
                rg.createRadioGroup(rb);

                linearLayout.addView(rb[0]);
                linearLayout.addView(rb[1]);
                linearLayout.addView(rb[2]);
                linearLayout.addView(rb[3]);
                linearLayout.addView(rb[4]);
                linearLayout.addView(rb[5]);

                builder.setView(linearLayout);

                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            String rdbtnTag = "";
                            boolean isLanguageEntered = false;
                            try {
                                // If reading the checked button's tag throws, the empty catch
                                // leaves isLanguageEntered false and the OK press does nothing.
                                rdbtnTag = rg.getCheckedItem().getTag().toString();
                                isLanguageEntered = true;
                            } catch (Exception Ex) {
                            }

                            if (isLanguageEntered) {
                                int index = -1;
                                // Maps the tag to an index, then the index to the stored language
                                // name; an unknown tag keeps -1 and matches no case below.
                                switch (rdbtnTag) {
                                    case "Arabic":
                                        index = 0;
                                        break;
                                    case "English":
                                        index = 1;
                                        break;
                                    case "Hindi":
                                        index = 2;
                                        break;
                                    case "Mandarin":
                                        index = 3;
                                        break;
                                    case "Portuguese":
                                        index = 4;
                                        break;
                                    case "Español":
                                        index = 5;
                                        break;
                                    default:
                                        break;
                                }

                                boolean isLanguageUpdated = false;
                                // Each case saves the name first and only on success does three
                                // things: it switches the label fields, sets this menu item's
                                // title, and retitles the about item with the new mainPage.
                                switch (index) {
                                    case 0:
                                        isLanguageUpdated = updateLanguage("Arabic");
                                        if (isLanguageUpdated) {
                                            set_text_arabic();
                                            item.setTitle("Arabic");
                                            about.setTitle(mainPage);
                                        }
                                        break;
                                    case 1:
                                        isLanguageUpdated = updateLanguage("English");
                                        if (isLanguageUpdated) {
                                            set_text_english();
                                            item.setTitle("English");
                                            about.setTitle(mainPage);
                                        }
                                        break;
                                    case 2:
                                        isLanguageUpdated = updateLanguage("Hindi");
                                        if (isLanguageUpdated) {
                                            set_text_hindi();
                                            item.setTitle("Hindi");
                                            about.setTitle(mainPage);
                                        }
                                        break;
                                    case 3:
                                        isLanguageUpdated = updateLanguage("Mandarin");
                                        if (isLanguageUpdated) {
                                            set_text_mandarin();
                                            item.setTitle("Mandarin");
                                            about.setTitle(mainPage);
                                        }
                                        break;
                                    case 4:
                                        isLanguageUpdated = updateLanguage("Portuguese");
                                        if (isLanguageUpdated) {
                                            set_text_portuguese();
                                            item.setTitle("Português");
                                            about.setTitle(mainPage);
                                        }
                                        break;
                                    case 5:
                                        isLanguageUpdated = updateLanguage("Spanish");
                                        if (isLanguageUpdated) {
                                            set_text_spanish();
                                            item.setTitle(getResources().getString(R.string.spanish));
                                            about.setTitle(mainPage);
                                        }
                                        break;
                                    default:
                                        break;
                                }

                                //reload the history list with the new language
                                List<result_hist_schema> list = new ResultHistHandler().getResultHistBySettingId(setting_id, context);

                                // Redrawn whatever the outcome, so the header and spinner pick up
                                // the current labels; this also drops any filter that was chosen.
                                historyResult(list);
                                //populate spinner
                                populateSpinner();
                            }
                        } catch (Exception Ex) {
                            PopupMessage("An error occurred while updating default language. Error message: " + Ex.getMessage());
                        }
                    }
                });

                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });

                builder.show();
            } catch (Exception Ex) {
                PopupMessage("An error occurred while saving setting. Error message: " + Ex.getMessage());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean updateLanguage(String languageName) {
        // Saves the choice through LanguageTblHandler, shows either the language name or a failure
        // text, and returns the handler's result.
        boolean isLanguageUpdated = new LanguageTblHandler().updateLanguage(languageName, this.getApplication().getApplicationContext());
        if (isLanguageUpdated) {
            Toast.makeText(getApplicationContext(), languageName, Toast.LENGTH_SHORT).show();
            return true;
        } else {
            Toast.makeText(getApplicationContext(), "something failed while updating default language", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Static form that takes an explicit activity and view; FocusEvent calls it.
     */
    private static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    //method to hide soft input in the current window
    private void hideSoftKeyboard() {
        // Does nothing when no view has focus, since the window token comes from the focused view.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard on every focus change, whether the view gains or loses focus.
     */
    private final View.OnFocusChangeListener FocusEvent = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            hideSoftKeyboard(ResultHistActivity.this, v);
        }
    };

    private void populateSpinner() {
        // The entry order fixes the positions the spinner listener tests: 0 prompt, 1 today, 2 two
        // days, 3 seven days, 4 month, 5 all. A new adapter is built on each call, so the entries
        // follow the current language.
        List<String> list = new ArrayList<>();
        list.add(filter);
        list.add(today);
        list.add(twoDays);
        list.add(sevenDays);
        list.add(tdyoneDays);
        list.add(all);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    private boolean validate() {
        // Reset to empty on each call, so text from an earlier failed try is not carried over.
        historyString = "";
        boolean isValid = true;
        // Every visible field is checked even after a failure, so each empty one gets the error
        // background and each filled one gets its normal border back.
        for (int i = 0; i <= columns_number - 1; i++) {
            //first column
            if (i == 0) {
                if (editText1.getText().toString().isEmpty()) {
                    editText1.setBackground(ContextCompat.getDrawable(context, R.drawable.input_error_background));
                    isValid = false;
                } else {
                    historyString = editText1.getText().toString();
                    // One leading zero is dropped, but a lone zero is kept: 05 gives 5, 0 gives 0,
                    // 00 gives 0.
                    if (historyString.indexOf("0") == 0 && editText1.getText().toString().length() > 1) {
                        historyString = historyString.substring(1);
                    }
                    editText1.setBackground(ContextCompat.getDrawable(context, R.drawable.edittextborder));
                }
            }

            //second column
            if (i == 1) {
                if (editText2.getText().toString().isEmpty()) {
                    editText2.setBackground(ContextCompat.getDrawable(context, R.drawable.input_error_background));
                    isValid = false;
                } else {
                    if (editText2.getText().toString().indexOf("0") == 0 && editText2.getText().toString().length() > 1) {
                        // Later fields are appended after a comma and a space, with the same
                        // single-zero strip as the first field.
                        historyString += ", " + editText2.getText().toString().substring(1);
                    } else {
                        historyString += ", " + editText2.getText().toString();
                    }
                    editText2.setBackground(ContextCompat.getDrawable(context, R.drawable.edittextborder));
                }
            }

            //third column
            if (i == 2) {
                if (editText3.getText().toString().isEmpty()) {
                    editText3.setBackground(ContextCompat.getDrawable(context, R.drawable.input_error_background));
                    isValid = false;
                } else {
                    if (editText3.getText().toString().indexOf("0") == 0 && editText3.getText().toString().length() > 1) {
                        historyString += ", " + editText3.getText().toString().substring(1);
                    } else {
                        historyString += ", " + editText3.getText().toString();
                    }
                    editText3.setBackground(ContextCompat.getDrawable(context, R.drawable.edittextborder));
                }
            }

            //fourth column
            if (i == 3) {
                if (editText4.getText().toString().isEmpty()) {
                    editText4.setBackground(ContextCompat.getDrawable(context, R.drawable.input_error_background));
                    isValid = false;
                } else {
                    if (editText4.getText().toString().indexOf("0") == 0 && editText4.getText().toString().length() > 1) {
                        historyString += ", " + editText4.getText().toString().substring(1);
                    } else {
                        historyString += ", " + editText4.getText().toString();
                    }
                    editText4.setBackground(ContextCompat.getDrawable(context, R.drawable.edittextborder));
                }
            }

            //fifth column
            if (i == 4) {
                if (editText5.getText().toString().isEmpty()) {
                    editText5.setBackground(ContextCompat.getDrawable(context, R.drawable.input_error_background));
                    isValid = false;
                } else {
                    if (editText5.getText().toString().indexOf("0") == 0 && editText5.getText().toString().length() > 1) {
                        historyString += ", " + editText5.getText().toString().substring(1);
                    } else {
                        historyString += ", " + editText5.getText().toString();
                    }
                    editText5.setBackground(ContextCompat.getDrawable(context, R.drawable.edittextborder));
                }
            }

            //sixth column
            if (i == 5) {
                if (editText6.getText().toString().isEmpty()) {
                    editText6.setBackground(ContextCompat.getDrawable(context, R.drawable.input_error_background));
                    isValid = false;
                } else {
                    if (editText6.getText().toString().indexOf("0") == 0 && editText6.getText().toString().length() > 1) {
                        historyString += ", " + editText6.getText().toString().substring(1);
                    } else {
                        historyString += ", " + editText6.getText().toString();
                    }
                    editText6.setBackground(ContextCompat.getDrawable(context, R.drawable.edittextborder));
                }
            }

            //seventh column
            if (i == 6) {
                if (editText7.getText().toString().isEmpty()) {
                    editText7.setBackground(ContextCompat.getDrawable(context, R.drawable.input_error_background));
                    isValid = false;
                } else {
                    if (editText7.getText().toString().indexOf("0") == 0 && editText7.getText().toString().length() > 1) {
                        historyString += ", " + editText7.getText().toString().substring(1);
                    } else {
                        historyString += ", " + editText7.getText().toString();
                    }
                    editText7.setBackground(ContextCompat.getDrawable(context, R.drawable.edittextborder));
                }
            }
        }

        return isValid;
    }

    private void clearEditText() {
        // Clears all seven fields, visible or not. In two- or three-digit mode the watchers see
        // empty text and change nothing; in one-digit mode each cleared visible field still moves
        // focus to the next one.
        editText1.setText(null);
        editText2.setText(null);
        editText3.setText(null);
        editText4.setText(null);
        editText5.setText(null);
        editText6.setText(null);
        editText7.setText(null);
    }

    @SuppressLint("NewApi")
    private String convertDateStringFormat(String strdate, String dateformatInput, String dateformatOutput) {
        // This empty value is also what a failed parse returns.
        String convertedDate = "";
        try {
            //input is read as UTC
            SimpleDateFormat inputFormat = new SimpleDateFormat(dateformatInput);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateObj = inputFormat.parse(strdate);
            // The output format has no time zone set, so it prints in the device's default zone; a
            // stored 10:00:00 shows as 13:00:00 on a device at UTC+3.
            convertedDate = new SimpleDateFormat(dateformatOutput.trim()).format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return convertedDate;
    }

    private String getYesterdayDateString(int prevDays) {
        // The start of the local day, written in UTC in the created_at pattern, so the filters
        // above compare it with the UTC times SQLite stores.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar cal = Calendar.getInstance();
        // go back the given number of days
        cal.add(Calendar.DATE, prevDays - (prevDays * 2));
        // Hour, minute and second are reset in the local zone, and the pattern does not print
        // milliseconds. At UTC+3, local midnight prints as 21:00:00 of the previous day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return dateFormat.format(cal.getTime());
    }

    private void PopupMessage(String message) {
        // Long toast used for every error report in this class.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void set_text_arabic() {
        // Each set_text_* method fills the same label fields from one language's strings and sets
        // the add button and title text at once. The table header, spinner and menu change only
        // when historyResult, populateSpinner or onPrepareOptionsMenu read the fields again.
        mainPage = getResources().getString(R.string.ar_help_info);
        plays = getResources().getString(R.string.ar_plays2);
        lottery = getResources().getString(R.string.ar_lottery);
        resultHistory = getResources().getString(R.string.ar_historyResult);
        date = getResources().getString(R.string.ar_date);
        delete = getResources().getString(R.string.ar_delete);
        btnAddHistory.setText(getResources().getString(R.string.ar_btnAddHistory));
        txtAddNumber.setText(getResources().getString(R.string.ar_addNumberTitle));
        deleteHistoryResult = getResources().getString(R.string.ar_delHisResult);
        deleteAllHistoryResult = getResources().getString(R.string.ar_delAllHisResult);
        cancel = getResources().getString(R.string.ar_cancel);
        filter = getResources().getString(R.string.ar_filter);
        today = getResources().getString(R.string.ar_today);
        twoDays = getResources().getString(R.string.ar_twoDays);
        sevenDays = getResources().getString(R.string.ar_sevenDays);
        tdyoneDays = getResources().getString(R.string.ar_tdyoneDays);
        // language holds the database name, the same value onCreate matches the stored language
        // against.
        language = getResources().getString(R.string.db_arabic);
        all = getResources().getString(R.string.ar_all);
    }

    private void set_text_english() {
        // English strings; onCreate also uses this method as the fallback for an unknown language
        // or an error.
        mainPage = getResources().getString(R.string.help_info);
        plays = getResources().getString(R.string.plays2);
        lottery = getResources().getString(R.string.lottery);
        resultHistory = getResources().getString(R.string.historyResult);
        date = getResources().getString(R.string.date);
        delete = getResources().getString(R.string.delete);
        btnAddHistory.setText(getResources().getString(R.string.btnAddHistory));
        txtAddNumber.setText(getResources().getString(R.string.addNumberTitle));
        deleteHistoryResult = getResources().getString(R.string.delHisResult);
        deleteAllHistoryResult = getResources().getString(R.string.delAllHisResult);
        cancel = getResources().getString(R.string.cancel);
        filter = getResources().getString(R.string.filter);
        today = getResources().getString(R.string.today);
        twoDays = getResources().getString(R.string.twoDays);
        sevenDays = getResources().getString(R.string.sevenDays);
        tdyoneDays = getResources().getString(R.string.tdyoneDays);
        language = getResources().getString(R.string.db_english);
        all = getResources().getString(R.string.all);
    }

    private void set_text_spanish() {
        // Spanish strings for the same fields; language gets the Spanish database name.
        mainPage = getResources().getString(R.string.sp_help_info);
        plays = getResources().getString(R.string.sp_plays2);
        lottery = getResources().getString(R.string.sp_lottery);
        resultHistory = getResources().getString(R.string.sp_historyResult);
        date = getResources().getString(R.string.sp_date);
        delete = getResources().getString(R.string.sp_delete);
        btnAddHistory.setText(getResources().getString(R.string.sp_btnAddHistory));
        txtAddNumber.setText(getResources().getString(R.string.sp_addNumberTitle));
        deleteHistoryResult = getResources().getString(R.string.sp_delHisResult);
        deleteAllHistoryResult = getResources().getString(R.string.sp_delAllHisResult);
        cancel = getResources().getString(R.string.sp_cancel);
        filter = getResources().getString(R.string.sp_filter);
        today = getResources().getString(R.string.sp_today);
        twoDays = getResources().getString(R.string.sp_twoDays);
        sevenDays = getResources().getString(R.string.sp_sevenDays);
        tdyoneDays = getResources().getString(R.string.sp_tdyoneDays);
        language = getResources().getString(R.string.db_spanish);
        all = getResources().getString(R.string.sp_all);
    }

    private void set_text_hindi() {
        // Hindi strings for the same fields, assigned in a different order, which does not matter
        // since none of these fields is read inside the method.
        mainPage = getResources().getString(R.string.hi_help_info);
        plays = getResources().getString(R.string.hi_plays2);
        lottery = getResources().getString(R.string.hi_lottery);
        resultHistory = getResources().getString(R.string.hi_historyResult);
        date = getResources().getString(R.string.hi_date);
        delete = getResources().getString(R.string.hi_delete);
        btnAddHistory.setText(getResources().getString(R.string.hi_btnAddHistory));
        txtAddNumber.setText(getResources().getString(R.string.hi_addNumberTitle));
        deleteHistoryResult = getResources().getString(R.string.hi_delHisResult);
        deleteAllHistoryResult = getResources().getString(R.string.hi_delAllHisResult);
        cancel = getResources().getString(R.string.hi_cancel);
        language = getResources().getString(R.string.db_hindi);
        filter = getResources().getString(R.string.hi_filter);
        today = getResources().getString(R.string.hi_today);
        twoDays = getResources().getString(R.string.hi_twoDays);
        sevenDays = getResources().getString(R.string.hi_sevenDays);
        tdyoneDays = getResources().getString(R.string.hi_tdyoneDays);
        all = getResources().getString(R.string.hi_all);
    }

    private void set_text_mandarin() {
        // Mandarin strings for the same fields; language gets the Mandarin database name.
        mainPage = getResources().getString(R.string.ma_help_info);
        plays = getResources().getString(R.string.ma_plays2);
        lottery = getResources().getString(R.string.ma_lottery);
        resultHistory = getResources().getString(R.string.ma_historyResult);
        date = getResources().getString(R.string.ma_date);
        delete = getResources().getString(R.string.ma_delete);
        btnAddHistory.setText(getResources().getString(R.string.ma_btnAddHistory));
        txtAddNumber.setText(getResources().getString(R.string.ma_addNumberTitle));
        deleteHistoryResult = getResources().getString(R.string.ma_delHisResult);
        deleteAllHistoryResult = getResources().getString(R.string.ma_delAllHisResult);
        cancel = getResources().getString(R.string.ma_cancel);
        language = getResources().getString(R.string.db_mandarin);
        filter = getResources().getString(R.string.ma_filter);
        today = getResources().getString(R.string.ma_today);
        twoDays = getResources().getString(R.string.ma_twoDays);
        sevenDays = getResources().getString(R.string.ma_sevenDays);
        tdyoneDays = getResources().getString(R.string.ma_tdyoneDays);
        all = getResources().getString(R.string.ma_all);
    }

    private void set_text_portuguese() {
        // Portuguese strings for the same fields; language gets the Portuguese database name.
        mainPage = getResources().getString(R.string.po_help_info);
        plays = getResources().getString(R.string.po_plays2);
        lottery = getResources().getString(R.string.po_lottery);
        resultHistory = getResources().getString(R.string.po_historyResult);
        date = getResources().getString(R.string.po_date);
        delete = getResources().getString(R.string.po_delete);
        btnAddHistory.setText(getResources().getString(R.string.po_btnAddHistory));
        txtAddNumber.setText(getResources().getString(R.string.po_addNumberTitle));
        deleteHistoryResult = getResources().getString(R.string.po_delHisResult);
        deleteAllHistoryResult = getResources().getString(R.string.po_delAllHisResult);
        cancel = getResources().getString(R.string.po_cancel);
        language = getResources().getString(R.string.db_portuguese);
        filter = getResources().getString(R.string.po_filter);
        today = getResources().getString(R.string.po_today);
        twoDays = getResources().getString(R.string.po_twoDays);
        sevenDays = getResources().getString(R.string.po_sevenDays);
        tdyoneDays = getResources().getString(R.string.po_tdyoneDays);
        all = getResources().getString(R.string.po_all);
    }
}
