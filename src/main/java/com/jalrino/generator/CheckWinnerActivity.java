package com.jalrino.generator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import business_layer.LanguageTblHandler;
import business_layer.ResultHistHandler;

import custom_class.RadioGroup2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import table_schema.language_table_schema;
import table_schema.result_hist_schema;

public class CheckWinnerActivity extends Activity {
	private 	EditText editText1,editText2,editText3,editText4,editText5,editText6,editText7;
	private 	Button btnSearch;
	private 	TextView txtPlayName;
	private 	TableLayout resultTable;
	private  	Spinner spinner;
	private 	Context context;
	private 	String[] numbers;
	private	 	Integer setting_id, columns_number, spEndNumber, endNumber;
	private 	String playName, language,mainPage,lottery,resultHistory,matching,date,cancel, filter,today,twoDays, sevenDays, tdyoneDays,all;
	private boolean sp_flag = false;
	private 	GVariable GVariable;
	private 	Menu menu;
	private TextView txtWinnerNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_winner);

		// The cast requires the application class to be GVariable; any other application class
		// throws ClassCastException here.
		GVariable = (GVariable) this.getApplicationContext();

		// The activity requires extras; getExtras() returns null when none were sent, and the next
		// line would throw. Missing int keys read as 0. A missing columns_number shows no input
		// fields, and a missing spEndNumber leaves sp_flag false.
		Bundle bundle = getIntent().getExtras();
		setting_id = bundle.getInt("setting_id");
		columns_number = bundle.getInt("columns_number");
		spEndNumber = bundle.getInt("spEndNumber");
		playName = bundle.getString("playName");
		endNumber = bundle.getInt("endNumber");

		hideSoftKeyboard();

		context = getApplication().getApplicationContext();
		// Entries stay null until Search fills them. The spinner is first filled by Search or by a
		// language change. A filter picked after a language change but before any search passes
		// these nulls to the handler.
		numbers = new String[columns_number];
		//*******************************************************************************
		//set spinner on top of table result history table
		spinner = findViewById(R.id.spFilter);
		resultTable = findViewById(R.id.tblCheckWinner);
		btnSearch = findViewById(R.id.btnSearch);
		txtPlayName = findViewById(R.id.txtPlayName);
		txtWinnerNumber = findViewById(R.id.txtWinnerNumber);
		txtPlayName.setText(playName);

		//*******************************************************************************
		//Get references to EditText fields
		editText1 = findViewById(R.id.editText1);
		editText2 = findViewById(R.id.editText2);
		editText3 = findViewById(R.id.editText3);
		editText4 = findViewById(R.id.editText4);
		editText5 = findViewById(R.id.editText5);
		editText6 = findViewById(R.id.editText6);
		editText7 = findViewById(R.id.editText7);

		// Array of EditText fields for easy reference
		final EditText[] editTexts = {editText1, editText2, editText3, editText4, editText5,editText6, editText7};
		// This is a one-element array because the watcher below captures it, and a local assigned
		// in the if/else would not be effectively final. The width follows the largest number:
		// endNumber 9 gives 1 digit, 10 to 99 gives 2, and 100 or more gives 3.
		final int[] lengthFilter = {2};
		if(endNumber > 99)
			lengthFilter[0] = 3;
		else if(endNumber < 10)
			lengthFilter[0] = 1;

		// Set visibility and focus on EditText fields based on columns_number
		for (int i = 0; i < editTexts.length; i++) {
			final EditText currentEditText = editTexts[i];
			// Copy of the loop index; the watcher needs an effectively final value to know which
			// field it belongs to.
			final int finalI = i;
			// Only the first columns_number of the seven fields are shown and wired. The rest are
			// GONE so they take no space. More than seven columns get no further input fields.
			if (i < columns_number) {
				currentEditText.setVisibility(View.VISIBLE); // Make it visible
				currentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

				// Set a filter to limit the maximum input length
				currentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lengthFilter[0])});

				currentEditText.addTextChangedListener(new TextWatcher() {
					private boolean isUpdating = false;

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					@Override
					public void afterTextChanged(Editable s) {
						// Calling setText inside afterTextChanged fires this watcher again. The
						// flag makes those nested calls return at once, so a keystroke rewrites
						// the field only once. Clearing it at the end re-arms the watcher for the
						// next edit.
						if (isUpdating) {
							return;
						}

						isUpdating = true;
						// With one-digit entry (endNumber below 10) any change moves focus to the
						// next field, including a deletion. No padding is applied.
						if (lengthFilter[0] == 1) { // Single-digit numbers: move to the next field
							if (finalI + 1 < editTexts.length) { // Ensure next EditText exists
								editTexts[finalI + 1].requestFocus();
							}
						} else if (s.length() == 1 && !s.toString().equals("0")) {
							// When one digit is entered, prefix with '0'
							currentEditText.setText("0" + s.toString());
							// For two-digit entry a first digit is shown zero-padded, so "5"
							// becomes "05". The limit is widened to lengthFilter + 1 so the second
							// digit still fits, giving "057", which the next branch turns into
							// "57". A lone "0" is left as typed.
							currentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lengthFilter[0] + 1)});
							currentEditText.setSelection(currentEditText.getText().length()); // Set cursor to the end
						} else if (s.length() == lengthFilter[0] + 1 && s.toString().startsWith("0")) {
							// Remove leading zero and move focus to next EditText
							currentEditText.setText(s.toString().substring(1));
							currentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lengthFilter[0])});
							// A field of lengthFilter + 1 characters starting with "0" is a
							// completed padded entry. The pad is dropped ("057" becomes "57") and
							// focus moves on, but only to a visible field (index below
							// columns_number).
							currentEditText.setSelection(currentEditText.getText().length());
							if(finalI < columns_number - 1 && finalI + 1 < editTexts.length) {
								editTexts[finalI + 1].requestFocus();
							}

						}
						//if last EditText has length == lengthFilter, hide soft keyboard
						if(finalI == columns_number - 1 && currentEditText.getText().length() == lengthFilter[0] && !currentEditText.getText().toString().startsWith("0")){
							// On the last visible field the keyboard is hidden once it holds a
							// full-length value without a leading "0". A padded first digit such
							// as "05" keeps the keyboard open for the second digit.
							hideSoftKeyboard();
						}
						isUpdating = false;
					}
				});



			} else {
				currentEditText.setVisibility(View.GONE); // Hide it
			}
		}

		//*******************************************************************************
		//set sp_flag when a spEndNumber greater than zero was passed in
		if(spEndNumber>0)
			sp_flag = true;
		/////********************************************************************************
		//Get active language from language table using business layer
		LanguageTblHandler objLanguageTblHandler = new LanguageTblHandler();
		List<language_table_schema> activeLanguage = objLanguageTblHandler.getActiveLanguage(CheckWinnerActivity.this);
		// At least one active language row must exist; an empty list throws here. A name matching
		// none of the known languages falls back to English below.
		language_table_schema languageTbl = activeLanguage.get(0);
		String languageName = languageTbl.getLanguageName();
		//Set language based on language name
		if(languageName.equals(this.getResources().getString(R.string.db_arabic))){
			set_text_arabic();
			GVariable.set_Arabic();
		}
		else if(languageName.equals(this.getResources().getString(R.string.db_english))){
			set_text_english();
			GVariable.set_English();
		}
		else if(languageName.equals(this.getResources().getString(R.string.db_hindi))){
			set_text_hindi();
			GVariable.set_Hindi();
		}
		else if(languageName.equals(this.getResources().getString(R.string.db_mandarin))){
			set_text_mandarin();
			GVariable.set_Mandarin();
		}
		else if(languageName.equals(this.getResources().getString(R.string.db_portuguese))){
			set_text_portuguese();
			GVariable.set_Portuguese();
		}
		else if(languageName.equals(this.getResources().getString(R.string.db_spanish))){
			set_text_spanish();
			GVariable.set_Spanish();
		}
		else {
			set_text_english();
			GVariable.set_English();
		}
		//********************************************************************************
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// Position 0 is the filter label and does nothing. Assigning a new adapter selects it,
			// so rebuilding the spinner never starts a query by itself. Positions must match the
			// order built in populateSpinner.
			@Override
			public void onItemSelected (AdapterView < ? > parent,View view,int position, long id){
				if (parent == findViewById(R.id.spFilter)) {
					// The local list declared below shadows the resultHistory header-label field.
					// Inside this block that name means the query result.
					try {
						//get methods from business Layer
						ResultHistHandler objResultHistHandler = new ResultHistHandler();
						//put in a filter based on selected date
						List<result_hist_schema> resultHistory;

						// Filter by Today
						if (position == 1) {
							// Position 1 passes 0 days: the cutoff is the start of today, local
							// time, written in UTC like the stored created_at.
							String cutoffDate = getYesterdayDateString(0);
							resultHistory = objResultHistHandler.filterWinnerSearchResult(setting_id, numbers, sp_flag, cutoffDate, context);

							// Build Result table in the view
							historyResult(resultHistory);
						}

						// Filter by Yesterday
						if (position == 2) {
							//get date few days ago
							String cutoffDate = getYesterdayDateString(1);
							// Position 2 looks back 1 day, position 3 seven days and position 4
							// thirty-one days, each from the start of that day as in position 1.
							resultHistory = objResultHistHandler.filterWinnerSearchResult(setting_id, numbers, sp_flag, cutoffDate, context);

							// Build Result table in the view
							historyResult(resultHistory);
						}

						// Filter by 7 days
						if (position == 3) {
							//get date few days ago
							String cutoffDate = getYesterdayDateString(7);
							resultHistory = objResultHistHandler.filterWinnerSearchResult(setting_id, numbers, sp_flag, cutoffDate, context);

							// Build Result table in the view
							historyResult(resultHistory);
						}

						//Filter by 31 days
						if (position == 4) {
							//get date few days ago
							String cutoffDate = getYesterdayDateString(31);
							resultHistory = objResultHistHandler.filterWinnerSearchResult(setting_id,numbers,sp_flag,cutoffDate, context);

							// Build Result table in the view
							historyResult(resultHistory);
						}

						//Display all history search result
						if (position == 5) {
							//see if history data exist for a selected play
							resultHistory = objResultHistHandler.getWinnerSearchResult(setting_id,numbers,sp_flag, context);

							// Build Result table in the view
							historyResult(resultHistory);
						}

					} catch (Exception e) {
						PopupMessage("An error occurred while filtering lottery winner numbers " + e.getMessage());
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView < ? > parent){
			}
		});

		//******************************************************************************
		//Search button reads the entered numbers and shows the matching result history
		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideSoftKeyboard();
				// A fresh array each press, so values from an earlier search don't carry over. It
				// is sized from columns_number, like the visible fields.
				numbers = new String[columns_number];

				//Add filter drop down to screen
				populateSpinner();
				// Rebuilding the adapter just above resets the filter to its label, so the table
				// below shows the unfiltered search result.
				spinner.setVisibility(View.VISIBLE);

				//**************************************************************************************************************
				//get numbers from EditText fields and store into an array
				try {
					// Index i reads field i + 1. One leading "0" is stripped only when more
					// characters follow. So "05" becomes "5", while "0" and an empty field are
					// kept as typed.
					for(int i=0; i<=columns_number-1;i++) {
						if (i == 0) {
							if ((editText1.getText().toString().indexOf("0") == 0) && (editText1.getText().toString().length() > 1))
								numbers[i] = editText1.getText().toString().substring(1);
							else
								numbers[i] = editText1.getText().toString();
						}

						if (i == 1) {
							if ((editText2.getText().toString().indexOf("0") == 0) && (editText2.getText().toString().length() > 1))
								numbers[i] = editText2.getText().toString().substring(1);
							else
								numbers[i] = editText2.getText().toString();
						}

						if (i == 2) {
							if ((editText3.getText().toString().indexOf("0") == 0) && (editText3.getText().toString().length() > 1))
								numbers[i] = editText3.getText().toString().substring(1);
							else
								numbers[i] = editText3.getText().toString();
						}

						if (i == 3) {
							if ((editText4.getText().toString().indexOf("0") == 0) && (editText4.getText().toString().length() > 1))
								numbers[i] = editText4.getText().toString().substring(1);
							else
								numbers[i] = editText4.getText().toString();
						}

						if (i == 4) {
							if ((editText5.getText().toString().indexOf("0") == 0) && (editText5.getText().toString().length() > 1))
								numbers[i] = editText5.getText().toString().substring(1);
							else
								numbers[i] = editText5.getText().toString();
						}

						if (i == 5) {
							if ((editText6.getText().toString().indexOf("0") == 0) && (editText6.getText().toString().length() > 1))
								numbers[i] = editText6.getText().toString().substring(1);
							else
								numbers[i] = editText6.getText().toString();
						}

						if (i == 6) {
							if ((editText7.getText().toString().indexOf("0") == 0) && (editText7.getText().toString().length() > 1))
								numbers[i] = editText7.getText().toString().substring(1);
							else
								numbers[i] = editText7.getText().toString();
						}
					}
				}
				catch(Exception e)
				{
					// If reading fails, the search below still runs with whatever entries were
					// filled.
					PopupMessage("An error occurred while getting lottery winner numbers from EditText " + e.getMessage());
				}

				//**************************************************************************************************************
				//Search a list of play result saved in result history table
				try {
					//Result history set up
					//get methods from business Layer
					ResultHistHandler objResultHistHandler = new ResultHistHandler();

					//see if history data exist for a selected play
					List<result_hist_schema> resultHistory = objResultHistHandler.getWinnerSearchResult(setting_id,numbers,sp_flag, context);

					// Build Result table in the view
					historyResult(resultHistory);
				} catch (Exception e) {
					PopupMessage("An error occurred while building Result History table " + e.getMessage());
				}


			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		this.menu = menu;
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Relies on menu_main order: item 0 is the language entry and item 1 the main-page entry.
		// Titles come from the strings of the current language.
		MenuItem mnuLanguage = menu.getItem(0);
		MenuItem mnuSwitchMainPage = menu.getItem(1);
		mnuLanguage.setTitle(language);
		mnuSwitchMainPage.setTitle(mainPage);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		// This is the R.id.about item. It is retitled after a language change, and choosing it
		// leaves this screen through onBackPressed.
		MenuItem mnuSwitchMainPage = menu.findItem(R.id.about);

		// This is the radio button group that will be shown as the "content view" of the dialog
		RadioGroup2 rg = new RadioGroup2();

		// These will appear in the radio button group above, in the order added
		RadioButton rdArabic;
		RadioButton rdEnglish;
		RadioButton rdHindi;
		RadioButton rdMandarin;
		RadioButton rdPortuguese;
		RadioButton rdSpanish;
		RadioButton[] rdbMyRadioButton = new RadioButton[6];

		if (id == R.id.about) {
			// Go back to the main page
			onBackPressed();
		}
		if (id == R.id.language) {
			//Update the table with a new selected language from dropdown
			try {
				// Show radio button for available Language
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				// The "OK" button will allow us to record the selection
				String ok = "Ok";

				// Create a new TextView (lblTitle) to be displayed and set the alignment options
				TextView lblTitle = new TextView(this);
				lblTitle.setText("Select Language");
				lblTitle.setGravity(Gravity.CENTER);
				lblTitle.setTypeface(Typeface.DEFAULT_BOLD);
				lblTitle.setTextSize(20);
				lblTitle.setTextColor(ContextCompat.getColor(context, android.R.color.white));
				// Set the alert dialog window title
				builder.setCustomTitle(lblTitle);

				// Create the first radio button (rdArabic)
				// It's declared above and instantiated here
				rdArabic = new RadioButton(this);
				rdArabic.setId(R.id.rd_arabic);
				rdArabic.setFocusable(true);
				rdArabic.setRawInputType(InputType.TYPE_CLASS_TEXT);
				rdArabic.setText("(Arabic) عربى");
				rdArabic.setTag("Arabic");
				// Add it the radio group
				builder.setView(rdArabic);

				// Each builder.setView call replaces the previous view. Only the layout set last,
				// holding all six buttons, appears in the dialog.
				rdEnglish = new RadioButton(this);
				rdEnglish.setId(R.id.rd_english);
				rdEnglish.setFocusable(true);
				rdEnglish.setRawInputType(InputType.TYPE_CLASS_TEXT);
				rdEnglish.setText("English");
				rdEnglish.setTag("English");
				// Add it the radio group
				builder.setView(rdEnglish);

				rdHindi = new RadioButton(this);
				rdHindi.setId(R.id.rd_hindi);
				rdHindi.setFocusable(true);
				rdHindi.setRawInputType(InputType.TYPE_CLASS_TEXT);
				rdHindi.setText("हिंदी (Hindi)");
				rdHindi.setTag("Hindi");
				// Add it the radio group
				builder.setView(rdHindi);

				rdMandarin = new RadioButton(this);
				rdMandarin.setId(R.id.rd_mandarin);
				rdMandarin.setFocusable(true);
				rdMandarin.setRawInputType(InputType.TYPE_CLASS_TEXT);
				rdMandarin.setText("普通话 (Mandarin)");
				rdMandarin.setTag("Mandarin");
				// Add it the radio group
				builder.setView(rdMandarin);

				rdPortuguese = new RadioButton(this);
				rdPortuguese.setId(R.id.rd_portuguese);
				rdPortuguese.setFocusable(true);
				rdPortuguese.setRawInputType(InputType.TYPE_CLASS_TEXT);
				rdPortuguese.setText("Português (Portuguese)");
				rdPortuguese.setTag("Portuguese");
				// Add it the radio group
				builder.setView(rdPortuguese);

				rdSpanish = new RadioButton(this);
				rdSpanish.setId(R.id.rd_spanish);
				rdSpanish.setFocusable(true);
				rdSpanish.setRawInputType(InputType.TYPE_CLASS_TEXT);
				rdSpanish.setText("Español");
				// This tag is matched verbatim by the "Español" case in the OK handler; changing
				// one requires changing the other.
				rdSpanish.setTag("Español");
				// Add it the radio group
				builder.setView(rdSpanish);


				// Create the linear layout to hold the radio buttons
				LinearLayout lm = new LinearLayout(this);
				// Assign it the id (lm, linear-Main)
				lm.setId(R.id.lm);
				// Set its orientation to VERTICAL
				lm.setOrientation(LinearLayout.VERTICAL);
				// Create the parameter for the linear layout
				LinearLayout.LayoutParams paramLinearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Get the margins loaded (setMargins (Left, Top, Right, Bottom);
				paramLinearLayout.setMargins(0, 50, 0, 0);

				// Adding the radio buttons to the radio button array
				rdbMyRadioButton[0] = rdArabic;
				rdbMyRadioButton[1] = rdEnglish;
				rdbMyRadioButton[2] = rdHindi;
				rdbMyRadioButton[3] = rdMandarin;
				rdbMyRadioButton[4] = rdPortuguese;
				rdbMyRadioButton[5] = rdSpanish;
				// Create the radio group
				rg.createRadioGroup(rdbMyRadioButton);

				// Add each of the radio buttons to the layout
				lm.addView(rdbMyRadioButton[0]);
				lm.addView(rdbMyRadioButton[1]);
				lm.addView(rdbMyRadioButton[2]);
				lm.addView(rdbMyRadioButton[3]);
				lm.addView(rdbMyRadioButton[4]);
				lm.addView(rdbMyRadioButton[5]);

				// Assigning the linear layout to the dialog window
				builder.setView(lm);

				// Now adding the "Ok" button
				builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//Get selected radio button value and update language table with it
						try {
							String languageCode = "";
							String selectedTag = "";
							// Read the tag of the checked radio button; nothing is done if it can't be read
							int gotMyRadioButtonCheckedTag = 0; //always assume there's no checked radio button
							try {   // put in a try catch in case no radio button is selected
								// If no button is checked, or it has no tag, the exception is
								// swallowed and languageCode stays "". The dialog then closes
								// with no change.
								selectedTag = rg.getCheckedItem().getTag().toString();
								gotMyRadioButtonCheckedTag = 1; // set to 1 (true) if checked radio button is found
							} catch (Exception e) {
							}

							// See what was checked and assign it the correct value
							if (gotMyRadioButtonCheckedTag != 0) {
								// Codes "0" to "5" follow the dialog order. An unknown tag gives
								// "-1", which matches no case below but still clears the table and
								// rebuilds the spinner.
								switch (selectedTag) {
									case "Arabic":
										languageCode = "0";
										break;
									case "English":
										languageCode = "1";
										break;
									case "Hindi":
										languageCode = "2";
										break;
									case "Mandarin":
										languageCode = "3";
										break;
									case "Portuguese":
										languageCode = "4";
										break;
									case "Español":
										languageCode = "5";
										break;
									default:
										languageCode = "-1";
										break;
								}
							}


							// Update table with selected language
							if (!languageCode.equals("")){
								// The database is written first. Form texts and menu titles change
								// only when updateLanguage reports success, so a failed write
								// leaves the screen in the old language. Afterwards the table is
								// cleared, since its header labels are from the old language. The
								// spinner is rebuilt with the new labels, and the next search
								// redraws the table.
								switch (languageCode) {
									case "0":
										//updated database
										if(updateLanguage("Arabic")){
											//Update the form texts with the new language
											set_text_arabic();
											//now update menu items
											item.setTitle("Arabic");
											// set_text_* has just reloaded mainPage, so this
											// retitles the main-page item in the new language.
											mnuSwitchMainPage.setTitle(mainPage);


										}
									break;
									case "1":
										//updated database
										if(updateLanguage("English")){
											//Update the form texts with the new language
											set_text_english();

											//now update menu items
											item.setTitle("English");
											mnuSwitchMainPage.setTitle(mainPage);
										}
										break;
									case "2":
										//updated database
										if(updateLanguage("Hindi")){
											//Update the form texts with the new language
											set_text_hindi();

											//now update menu items
											item.setTitle("Hindi");
											mnuSwitchMainPage.setTitle(mainPage);
										}
										break;
									case "3":
										//updated database
										if(updateLanguage("Mandarin")){
											//Update the form texts with the new language
											set_text_mandarin();

											//now update menu items
											item.setTitle("Mandarin");
											mnuSwitchMainPage.setTitle(mainPage);
										}
										break;
									case "4":
										//updated database
										if(updateLanguage("Portuguese")){
											//Update the form texts with the new language
											set_text_portuguese();

											//now update menu items
											item.setTitle("Português");
											mnuSwitchMainPage.setTitle(mainPage);
										}
										break;
									case "5":
										//updated database
										if(updateLanguage("Spanish")){
											//Update the form texts with the new language
											set_text_spanish();

											//now update menu items
											item.setTitle(getResources().getString(R.string.spanish));
											mnuSwitchMainPage.setTitle(mainPage);
										}
										break;

								}

								//now populate the spinner with new properties
								resultTable.removeAllViews();
								//******************************************************************************
								//Add filter drop down to screen
								populateSpinner();
							}

						} catch (Exception err) {
							PopupMessage("An error occurred while updating default language. Error message: " +  err.getMessage());
						}

					}
				});
				builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Do nothing
					}
				});  // end NegativeButton section
				builder.show();

			} catch (Exception e) {
				PopupMessage("An error occurred while saving setting. Error message: " + e.getMessage());
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Writes the choice through LanguageTblHandler. It shows a short toast with the language name
	 * on success, or a failure text otherwise. The return value decides whether the caller changes
	 * the form texts.
	 */
	private boolean updateLanguage(String language){
		LanguageTblHandler objLanguageTblHandler = new LanguageTblHandler();
		boolean hasUpdated = objLanguageTblHandler.updateLanguage(language, getApplication().getApplicationContext());
		if(hasUpdated){
			Toast.makeText(this.getApplicationContext(),language, Toast.LENGTH_SHORT).show();
			return true;
		}
		else{
			Toast.makeText(this.getApplicationContext(), "something failed while updating default language", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	private void addTextViewToRow(TableRow tr, String text) {
		TextView textView = new TextView(context);
		textView.setPadding(15, 15, 15, 15);
		textView.setTextColor(ContextCompat.getColor(context, android.R.color.black));
		textView.setBackground(ContextCompat.getDrawable(context, R.drawable.result_row_dark_gray_background));

		textView.setText(text);
		tr.addView(textView);
	}

	private void historyResult(List<result_hist_schema> resultList) {
		// Each call clears the table first, so repeated searches or filters replace rows rather
		// than append them. An empty list leaves only the header.
		resultTable.removeAllViews();
		// Set up table layout
		resultTable.setShrinkAllColumns(true);
		resultTable.setStretchAllColumns(true);
		resultTable.setPadding(5, 5, 5, 5);
		//add header
		TableRow headerRow = new TableRow(context);
		headerRow.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView headerTextView = new TextView(context);
		headerTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.dordeline));
		headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
		headerTextView.setGravity(Gravity.CENTER);
		headerTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);

		// Header cells
		for (int i = 0; i <= 2; i++) {
			// Header cells in the same order as the row cells: play result, matched numbers, date.
			TextView textView = new TextView(context);
			textView.setPadding(7, 15, 15, 15);
			if(i==0)
				textView.setText(resultHistory);
			if(i==1)
				textView.setText(matching);
			if(i==2)
				textView.setText(date);

			TableRow.LayoutParams params = new TableRow.LayoutParams();
			params.span = 3;
			textView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
			textView.setTypeface(null, Typeface.BOLD);
			textView.setBackground(ContextCompat.getDrawable(context, R.drawable.result_header_table_background));
			headerRow.addView(textView);
		}
		resultTable.addView(headerRow);

		// Populate rows from resultList
		try {
			// Any exception ends the loop silently, keeping the rows added before it.
			for (result_hist_schema result : resultList) {
				// Each created_at has its space replaced by 'T' to fit the parse pattern and is
				// shown as month-day-two-digit-year with time. A value that fails to parse shows
				// as an empty date.
				String formattedDate = convertDateStringFormat(result.getCreated_at().replaceAll("\\s", "T"), "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yy HH:mm:ss");
				TableRow tr = new TableRow(context);
				populateRowWithContent(tr, result, formattedDate);
				resultTable.addView(tr);
			}
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Builds one row of three cells: the play result, the entered numbers found in it, and the
	 * formatted date.
	 */
	private void populateRowWithContent(TableRow tr, result_hist_schema result, String formattedDate) {
		// Add play result
		TextView playResultView = new TextView(context);
		playResultView.setText(result.getPlayResult());
		playResultView.setTextColor(ContextCompat.getColor(context, android.R.color.black));
		playResultView.setTypeface(null, Typeface.BOLD);
		playResultView.setPadding(10, 10, 10, 10);
		playResultView.setBackground(ContextCompat.getDrawable(context, R.drawable.result_row_dark_gray_background));
		tr.addView(playResultView);

		// matched winner numbers
		String content = result.getPlayResult();
		StringBuilder matchedWinnerNum = new StringBuilder();
		try {
			// Each entered number is searched as a space, the number and a separator. The
			// separator is "," for every number but the last, and for the last it is the content's
			// final character. Found text is removed with replaceFirst, so a number entered twice
			// counts twice only if it appears twice. Example: content " 5, 17, 30-" with numbers
			// {"17","30"} finds and removes " 17,", then finds " 30-", giving "17,30". An empty
			// play result throws in substring and is reported through the popup.
			for (int i = 0; i <= columns_number - 1; i++) {
				String separator;
				//use comma if not last index, but the last character of content if it is last index
				if (i == columns_number - 1) {
					separator = content.substring(content.length() - 1);
				} else {
					separator = ",";
				}

				// Remove play result vs Winning number from content
				if (content.contains(" " + numbers[i] + separator)) {
					// Remove keyword"A12-" or "A12," from string
					content = content.replaceFirst(" " + numbers[i] + separator, "");
					matchedWinnerNum.append(numbers[i].replaceAll(" ", "")).append(",");
				}
			}
			// Drops the trailing comma left by the loop; with no match the cell stays empty.
			if (matchedWinnerNum.length() > 0 && matchedWinnerNum.toString().endsWith(",")) {
				// Remove the last character
				matchedWinnerNum = new StringBuilder(matchedWinnerNum.substring(0, matchedWinnerNum.length() - 1));
			}
		} catch (Exception e) {
			PopupMessage("An error occurred while matching winner numbers " + e.getMessage());
		}
		TextView matchedNumbersView = new TextView(context);
		matchedNumbersView.setText(matchedWinnerNum);
		matchedNumbersView.setTextColor(ContextCompat.getColor(context, android.R.color.black));
		matchedNumbersView.setTypeface(null, Typeface.NORMAL);
		matchedNumbersView.setPadding(10, 10, 10, 10);
		tr.addView(matchedNumbersView);

		//Add created at
		TextView dateView = new TextView(context);
		dateView.setText(formattedDate);
		dateView.setTextColor(ContextCompat.getColor(context, android.R.color.black));
		dateView.setTypeface(null, Typeface.NORMAL);
		dateView.setPadding(10, 10, 10, 10);
		tr.addView(dateView);
	}

	private static void hideSoftKeyboard(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * A method to populate the date filter spinner
	 */
	private void populateSpinner() {
		// Order must match the positions tested in onItemSelected. These are 0 label, 1 today, 2
		// one day back, 3 seven days, 4 thirty-one days and 5 all. Labels are read from the
		// current language fields, so call this after set_text_*. Setting a new adapter resets the
		// selection to the label.
		int c=0;
		final List<String> strings_for_spinner = new ArrayList<>();
		strings_for_spinner.add(c++,filter);//Index_0
		strings_for_spinner.add(c++,today);//Index_1
		strings_for_spinner.add(c++,twoDays);//Index_2
		strings_for_spinner.add(c++,sevenDays);//Index_3
		strings_for_spinner.add(c++,tdyoneDays);//Index_4
		strings_for_spinner.add(c++,all);//Index_5
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.getApplicationContext(),
				android.R.layout.simple_spinner_item, strings_for_spinner);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(arrayAdapter);
	}

	/**
	 * A method to dismiss keyboard
	 */
	private void hideSoftKeyboard() {
		// Does nothing when no view has focus, as there is then no window token to pass.
		if (this.getCurrentFocus() != null) {
			InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
					0);
		}
	} //end of private method to close the keyboard


	/**
	 * A method to activate popup message
	 */
	private void PopupMessage(String strMessage){
		Toast.makeText(this,strMessage, Toast.LENGTH_LONG).show();
	}//end of private method to activate popup message


	/////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Private subroutines to convert date string format
	 * @param oldFormat
	 * @param dateString
	 * @param newFormat
	 */
	private String convertDateStringFormat(String dateString, String oldFormat, String newFormat){
		// Date to be returned
		String convertedDate = "";

		// Parsing uses UTC, while the output formatter keeps the device's default zone. Any
		// failure returns "" instead of throwing, including text that doesn't fit oldFormat.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(oldFormat);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC")); // Set the time zone to UTC (or any other zone you want)

			SimpleDateFormat outputFormat = new SimpleDateFormat(newFormat.trim());

			java.util.Date date = sdf.parse(dateString);

			// Format the date into the new format
			convertedDate = outputFormat.format(date);
			// Return formatted date
			return convertedDate;

		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * A method to get the date a number of days before now
	 * @param prevDays
	 */
	private String getYesterdayDateString(int prevDays) {
		// The start of the local day prevDays back, written in UTC as "yyyy-MM-dd HH:mm:ss" so it
		// compares with created_at, which SQLite stores in UTC. Calendar.add with a negative count
		// moves back whole days and rolls month and year as needed.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, (0 - (prevDays)));
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		return dateFormat.format(cal.getTime());
	}

	/* private subroutines  */
	private void set_text_arabic () {
		/* popup menu */
		mainPage = this.getResources().getString(R.string.ar_help_info);

		lottery = this.getResources().getString(R.string.ar_lottery);

		resultHistory = this.getResources().getString(R.string.ar_historyResult);

		date = this.getResources().getString(R.string.ar_date);

		matching = this.getResources().getString(R.string.ar_matching);

		txtWinnerNumber.setText(this.getResources().getString(R.string.ar_enterLotteryWinnerNum));

		btnSearch.setText(this.getResources().getString(R.string.ar_search));

		cancel = this.getResources().getString(R.string.ar_cancel);

		filter = this.getResources().getString(R.string.ar_filter);

		today = this.getResources().getString(R.string.ar_today);

		twoDays = this.getResources().getString(R.string.ar_twoDays);

		sevenDays = this.getResources().getString(R.string.ar_sevenDays);

		tdyoneDays = this.getResources().getString(R.string.ar_tdyoneDays);

		// Holds the database name of the language; it is also shown as the language menu title.
		language = this.getResources().getString(R.string.db_arabic);

		all  = this.getResources().getString(R.string.ar_all);
	}

	/**
	 * Each set_text_* loads the same fields from one language's strings. Button and label texts
	 * change at once. Menu titles, table headers and spinner labels pick up the new strings the
	 * next time the menu, table or spinner is built.
	 */
	private void set_text_english () {
		/* popup menu */
		mainPage = this.getResources().getString(R.string.help_info);

		lottery = this.getResources().getString(R.string.lottery);

		resultHistory = this.getResources().getString(R.string.historyResult);

		date = this.getResources().getString(R.string.date);

		matching = this.getResources().getString(R.string.matching);

		txtWinnerNumber.setText(this.getResources().getString(R.string.enterLotteryWinnerNum));

		btnSearch.setText(this.getResources().getString(R.string.search));

		cancel = this.getResources().getString(R.string.cancel);

		filter = this.getResources().getString(R.string.filter);

		today = this.getResources().getString(R.string.today);

		twoDays = this.getResources().getString(R.string.twoDays);

		sevenDays = this.getResources().getString(R.string.sevenDays);

		tdyoneDays = this.getResources().getString(R.string.tdyoneDays);

		language = this.getResources().getString(R.string.db_english);

		all  = this.getResources().getString(R.string.all);

	}

	private void set_text_hindi() {

		mainPage = this.getResources().getString(R.string.hi_help_info);

		lottery = this.getResources().getString(R.string.hi_lottery);

		resultHistory = this.getResources().getString(R.string.hi_historyResult);

		date = this.getResources().getString(R.string.hi_date);

		matching = this.getResources().getString(R.string.hi_matching);

		txtWinnerNumber.setText(this.getResources().getString(R.string.hi_enterLotteryWinnerNum));

		btnSearch.setText(this.getResources().getString(R.string.hi_search));

		cancel = this.getResources().getString(R.string.hi_cancel);

		filter = this.getResources().getString(R.string.hi_filter);

		today = this.getResources().getString(R.string.hi_today);

		twoDays = this.getResources().getString(R.string.hi_twoDays);

		sevenDays = this.getResources().getString(R.string.hi_sevenDays);

		tdyoneDays = this.getResources().getString(R.string.hi_tdyoneDays);

		language = this.getResources().getString(R.string.db_hindi);

		all  = this.getResources().getString(R.string.hi_all);
	}

	private void set_text_mandarin() {

		mainPage = this.getResources().getString(R.string.ma_help_info);

		lottery = this.getResources().getString(R.string.ma_lottery);

		resultHistory = this.getResources().getString(R.string.ma_historyResult);

		date = this.getResources().getString(R.string.ma_date);

		matching = this.getResources().getString(R.string.ma_matching);

		txtWinnerNumber.setText(this.getResources().getString(R.string.ma_enterLotteryWinnerNum));

		btnSearch.setText(this.getResources().getString(R.string.ma_search));

		cancel = this.getResources().getString(R.string.ma_cancel);

		filter = this.getResources().getString(R.string.ma_filter);

		today = this.getResources().getString(R.string.ma_today);

		twoDays = this.getResources().getString(R.string.ma_twoDays);

		sevenDays = this.getResources().getString(R.string.ma_sevenDays);

		tdyoneDays = this.getResources().getString(R.string.ma_tdyoneDays);

		language = this.getResources().getString(R.string.db_mandarin);

		all  = this.getResources().getString(R.string.ma_all);
	}

	private void set_text_portuguese() {

		mainPage = this.getResources().getString(R.string.po_help_info);

		lottery = this.getResources().getString(R.string.po_lottery);

		resultHistory = this.getResources().getString(R.string.po_historyResult);

		date = this.getResources().getString(R.string.po_date);

		matching = this.getResources().getString(R.string.po_matching);

		txtWinnerNumber.setText(this.getResources().getString(R.string.po_enterLotteryWinnerNum));

		btnSearch.setText(this.getResources().getString(R.string.po_search));

		cancel = this.getResources().getString(R.string.po_cancel);

		filter = this.getResources().getString(R.string.po_filter);

		today = this.getResources().getString(R.string.po_today);

		twoDays = this.getResources().getString(R.string.po_twoDays);

		sevenDays = this.getResources().getString(R.string.po_sevenDays);

		tdyoneDays = this.getResources().getString(R.string.po_tdyoneDays);

		language = this.getResources().getString(R.string.db_portuguese);

		all  = this.getResources().getString(R.string.po_all);
	}

	private void set_text_spanish() {

		mainPage = this.getResources().getString(R.string.sp_help_info);

		lottery = this.getResources().getString(R.string.sp_lottery);

		resultHistory = this.getResources().getString(R.string.sp_historyResult);

		date = this.getResources().getString(R.string.sp_date);

		matching = this.getResources().getString(R.string.sp_matching);

		txtWinnerNumber.setText(this.getResources().getString(R.string.sp_enterLotteryWinnerNum));

		btnSearch.setText(this.getResources().getString(R.string.sp_search));

		cancel = this.getResources().getString(R.string.sp_cancel);

		filter = this.getResources().getString(R.string.sp_filter);

		today = this.getResources().getString(R.string.sp_today);

		twoDays = this.getResources().getString(R.string.sp_twoDays);

		sevenDays = this.getResources().getString(R.string.sp_sevenDays);

		tdyoneDays = this.getResources().getString(R.string.sp_tdyoneDays);

		language = this.getResources().getString(R.string.db_spanish);

		all  = this.getResources().getString(R.string.sp_all);
	}

}
