/*
 * Shows a how-to-play help screen in one of six languages and lets the user switch the stored
 * language from the options menu. On creation it reads the active language through
 * LanguageTblHandler, fills the help views from the matching string resources and records the
 * choice on the application object. The set_text_* methods also store the menu titles in mainPage
 * and language, which onPrepareOptionsMenu applies to the first two menu items. Choosing the
 * language item opens a radio-button dialog; on Ok, the checked button's tag picks a language,
 * updateLanguage saves it, and on success the views and menu titles are refreshed.
 */
package com.jalrino.generator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import business_layer.LanguageTblHandler;

import custom_class.RadioGroup2;

public class HowToPlayActivity extends Activity {
	
	/**
	 * Help text views bound once in onCreate and rewritten wholesale by whichever set_text_*
	 * method runs; each set_text_* method sets all thirteen of them.
	 */
	private TextView howToPlay, item1, item2, item3, item6, item7, item8, item9, item10, item11, item12, item13, item14;

	/**
	 * The application context cast in onCreate, so the manifest's application class must be
	 * GVariable or the cast throws at startup.
	 */
	private GVariable GVariable;
	
	/**
	 * Menu titles for the back item and the language item, written by every set_text_* method and
	 * read in onPrepareOptionsMenu; they are null until a set_text_* method has run.
	 */
	private String mainPage, language;
	
	/**
	 * Kept from onCreateOptionsMenu so onOptionsItemSelected can look up the back item by id; it
	 * is only set once the menu has been created.
	 */
	private Menu menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must define every id bound below, or findViewById returns null and the first
		// setText in a set_text_* method throws.
		setContentView(R.layout.activity_how_to_play);
		
		GVariable = (GVariable)this.getApplicationContext();
		
		howToPlay = findViewById(R.id.howtoplay);
		item1 = findViewById(R.id.item1);
		item2 = findViewById(R.id.item2);
		item3 = findViewById(R.id.item3);		
		item6 = findViewById(R.id.item6);
		item7 = findViewById(R.id.item7);
		item8 = findViewById(R.id.item8);
		item9 = findViewById(R.id.item9);
		item10 = findViewById(R.id.item10);
		item11 = findViewById(R.id.item11);
		item12 = findViewById(R.id.item12);
		item13 = findViewById(R.id.item13);
		item14 = findViewById(R.id.item14);
		
		 // The handler is created only for this lookup; the list it returns must hold at least one
		 // entry, since get(0) throws on an empty list.
		 LanguageTblHandler defaultLangBL = new LanguageTblHandler();
	  	
	  	 /*verify and return active language*/
		 String activeLanguage = defaultLangBL.getActiveLanguage(this).get(0).getLanguageName();
		 
		 // Compares the stored name with the db_* string resources, so those resources must match
		 // the stored values exactly. Any name not matched, for instance a misspelled one, falls
		 // through to English in the final else.
		 if (activeLanguage.equals(getResources().getString(R.string.db_arabic))){
				set_text_arabic();
				GVariable.set_Arabic();
			}
			else if (activeLanguage.equals(getResources().getString(R.string.db_english))){
				set_text_english();
				GVariable.set_English();
			}
			else if (activeLanguage.equals(getResources().getString(R.string.db_hindi))){
				set_text_hindi();
				GVariable.set_Hindi();
			}
			else if (activeLanguage.equals(getResources().getString(R.string.db_mandarin))){
				set_text_mandarin();
				GVariable.set_Mandarin();
			}
			else if (activeLanguage.equals(getResources().getString(R.string.db_portuguese))){
				set_text_portuguese();
				GVariable.set_Portuguese();
			}
			else if (activeLanguage.equals(getResources().getString(R.string.db_spanish))){
				set_text_spanish();
				GVariable.set_Spanish();
			}
			else {
			    set_text_english();
				GVariable.set_English();
			}
	 }
		
	
	/**
	 * Inflates the shared main menu and keeps a reference for later lookups; returning true makes
	 * the menu visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.menu_main, menu);	
	    this.menu = menu;
	    return true;
	}
	
	/**
	 * Relies on item order in menu_main: index 0 gets the language title and index 1 the back
	 * title. Reordering the menu file would swap the titles, and a menu with fewer than two items
	 * makes getItem throw.
	 */
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem nav_language = menu.getItem(0);
        MenuItem nav_back_main_page = menu.getItem(1);
         
        nav_language.setTitle(language);
        nav_back_main_page.setTitle(mainPage);
         
        return super.onPrepareOptionsMenu(menu);
    }
	
	/**
	 * Handles the two menu items: the about item simply goes back, and the language item builds
	 * and shows the selection dialog. Both branches fall through to the superclass return value.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		final MenuItem nav_language, mi_back_to_main_page;
        final int itemId = item.getItemId();
        // The back item is fetched here from the stored menu so the Ok handler can retitle it
        // after a language change.
        mi_back_to_main_page = menu.findItem(R.id.about);
        // The group object is created on every menu selection and captured by the Ok listener,
        // which later reads the checked button from it.
        final RadioGroup2 radiog = new RadioGroup2();
            
        if(itemId == R.id.about)
        {
            onBackPressed();
        }
        else if(itemId == R.id.language)
        {
		try {
	    		nav_language = item;
			
                // Any exception while building or showing the dialog is caught at the end of this
                // block and reported as a long toast instead of ending the activity.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                 
                TextView title = new TextView(this);
                title.setText("Select Language");
                title.setGravity(Gravity.CENTER);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextSize(20);
                title.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                alert.setCustomTitle(title);
			
				// Each button gets a fixed resource id, a display label and a tag. The tag, not
				// the label, is what the Ok handler reads, so tags must match its switch cases
				// exactly.
				RadioButton rdbtn_arabic = new RadioButton(this);
				rdbtn_arabic.setId(R.id.rd_arabic);
				rdbtn_arabic.setFocusable(true);
				rdbtn_arabic.setRawInputType(InputType.TYPE_CLASS_TEXT);
				rdbtn_arabic.setText("(Arabic) عربى");
				rdbtn_arabic.setTag("Arabic");
				alert.setView(rdbtn_arabic);
			
				RadioButton rdbtn_english = new RadioButton(this);
				rdbtn_english.setId(R.id.rd_english);
				rdbtn_english.setFocusable(true);
				rdbtn_english.setRawInputType(InputType.TYPE_CLASS_TEXT);
				rdbtn_english.setText("English");
				rdbtn_english.setTag("English");
				alert.setView(rdbtn_english);
			
				RadioButton rdbtn_hindi = new RadioButton(this);
				rdbtn_hindi.setId(R.id.rd_hindi);
				rdbtn_hindi.setFocusable(true);
				rdbtn_hindi.setRawInputType(InputType.TYPE_CLASS_TEXT);
				rdbtn_hindi.setText("हिंदी (Hindi)");
				rdbtn_hindi.setTag("Hindi");
				alert.setView(rdbtn_hindi);
			
				RadioButton rdbtn_mandarin = new RadioButton(this);
				rdbtn_mandarin.setId(R.id.rd_mandarin);
				rdbtn_mandarin.setFocusable(true);
				rdbtn_mandarin.setRawInputType(InputType.TYPE_CLASS_TEXT);
				rdbtn_mandarin.setText("普通话 (Mandarin)");
				rdbtn_mandarin.setTag("Mandarin");
				alert.setView(rdbtn_mandarin);
			
				RadioButton rdbtn_portuguese = new RadioButton(this);
				rdbtn_portuguese.setId(R.id.rd_portuguese);
				rdbtn_portuguese.setFocusable(true);
				rdbtn_portuguese.setRawInputType(InputType.TYPE_CLASS_TEXT);
				rdbtn_portuguese.setText("Português (Portuguese)");
				rdbtn_portuguese.setTag("Portuguese");
				alert.setView(rdbtn_portuguese);
			
				RadioButton rdbtn_spanish = new RadioButton(this);
				rdbtn_spanish.setId(R.id.rd_spanish);
				rdbtn_spanish.setFocusable(true);
				rdbtn_spanish.setRawInputType(InputType.TYPE_CLASS_TEXT);
				rdbtn_spanish.setText("Español");
				// The Spanish tag is "Español" rather than "Spanish", and the first switch in the
				// Ok handler matches that spelling; changing one without the other leaves Spanish
				// unselectable.
				rdbtn_spanish.setTag("Español");
				alert.setView(rdbtn_spanish);
			
				LinearLayout layoutlang = new LinearLayout(this);
				layoutlang.setId(R.id.lm);
				layoutlang.setOrientation(LinearLayout.VERTICAL);
				
				LinearLayout.LayoutParams dim = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
						LinearLayout.LayoutParams.WRAP_CONTENT);
				
				dim.setMargins(0, 50, 0, 0);
				
				// The array order, Arabic through Spanish, fixes both the grouping passed to
				// createRadioGroup and the top-to-bottom order of the buttons in the layout.
				RadioButton allRadio [] = new RadioButton [6];
			 
				allRadio[0] = rdbtn_arabic; allRadio[1] = rdbtn_english; allRadio[2] = rdbtn_hindi; allRadio[3] = rdbtn_mandarin;
				allRadio[4] = rdbtn_portuguese; allRadio[5] = rdbtn_spanish;
				
				radiog.createRadioGroup(allRadio);
			
				// Each button is added to the vertical layout, which then becomes the dialog's
				// content.
				layoutlang.addView(allRadio[0]);
				layoutlang.addView(allRadio[1]);
				layoutlang.addView(allRadio[2]);
				layoutlang.addView(allRadio[3]);
				layoutlang.addView(allRadio[4]);
				layoutlang.addView(allRadio[5]);
			
				// Builder.setView replaces any earlier view, so the vertical layout holding all
				// six buttons is what the dialog displays.
				alert.setView(layoutlang);
			
				// The Ok handler maps the checked button to a language, saves it, and only on a
				// successful save refreshes the help text and both menu titles.
				alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						try {
							boolean result = false;
					    	String giveMeValue = "";
					    	int runSwitch = 0;
							
					    	// If reading the checked item's tag throws, for example because
					    	// nothing is checked and a null is returned, the exception is
					    	// swallowed, result stays false and the dialog closes with no change.
					    	try {
				    			giveMeValue = radiog.getCheckedItem().getTag().toString();
				    			result = true;
				    		} catch(Exception e){}
					    	
					    	if(result){
					    		// Turns the tag into an index from 0 to 5; an unknown tag gives
					    		// -1, which the second switch ignores through its default branch.
					    		switch (giveMeValue) {
					    			case "Arabic" :
					    				runSwitch = 0;
					    				break;
					    			case "English" :
					    				runSwitch = 1;
					    				break;
					    			case "Hindi" :
					    				runSwitch = 2;
					    				break;
					    			case "Mandarin" :
					    				runSwitch = 3;
					    				break;
					    			case "Portuguese" :
					    				runSwitch = 4;
					    				break;
					    			case "Español" :
					    				runSwitch = 5;
					    				break;
					    			
					    			default:
					    				runSwitch = -1;
					    		    	
					    		}
					    		
					    		switch (runSwitch) {
					    			case 0 :
					    				// The stored value passed to updateLanguage is the plain
					    				// English name, for example "Arabic", while the text shown
					    				// comes from the ar_* resources.
					    				if (updateLanguage("Arabic")){
					    					set_text_arabic();
					    		 	   		// The set_text_* call also rewrites the language and
					    		 	   		// mainPage fields, so the next menu preparation
					    		 	   		// reapplies the matching titles.
					    		 	   		nav_language.setTitle("Arabic");
					    		 	   		mi_back_to_main_page.setTitle(mainPage);
					    				}
					    				break;
					    			case 1 :
					    				if (updateLanguage("English")){
					    					set_text_english();
					    		 	   		nav_language.setTitle("English");
					    		 	   		mi_back_to_main_page.setTitle(mainPage);		 	   		
					    				}
					    				break;
					    			case 2 :
					    				if (updateLanguage("Hindi")){
					    					set_text_hindi();
					    		 	   		nav_language.setTitle("Hindi");	
					    		 	   		mi_back_to_main_page.setTitle(mainPage);			 	   			 	   		
					    				}
					    				break;
					    			case 3 :
					    				if (updateLanguage("Mandarin")){
					    					set_text_mandarin();
					    		 	   		nav_language.setTitle("Mandarin");
					    		 	   		mi_back_to_main_page.setTitle(mainPage);					 	   		
					    				}
					    				break;
					    			case 4 :
					    				if (updateLanguage("Portuguese")){
					    					set_text_portuguese();
					    		 	   		// The Portuguese item is titled with the native
					    		 	   		// spelling rather than the English name used for most
					    		 	   		// other cases.
					    		 	   		nav_language.setTitle("Português");		
					    		 	   		mi_back_to_main_page.setTitle(mainPage);				 	   		
					    				}
				 	   		   
					    				break;
				 	   		   
					    			case 5 :
					    				// Spanish is saved as "Spanish" even though its tag was
					    				// "Español"; only the tag has to match the first switch.
					    				if (updateLanguage("Spanish")){
					    					set_text_spanish();
					    		 	   		// The Spanish title comes from a string resource
					    		 	   		// rather than a literal.
					    		 	   		nav_language.setTitle(getResources().getString(R.string.spanish));
					    		 	   		mi_back_to_main_page.setTitle(mainPage);					 	   		
					    				}
				 	   		   
					    				break;
					    			
					    			default:
					    				runSwitch = -1;
					    		}
					    	}
						}
				 	 catch(Exception ex){
						// Any exception from the save or the text refresh ends here as a long
						// toast that includes the exception message.
						Popupmessage("An error occurred while updating default language. Error message: "+ex.getMessage());
				 	 }
							}
			
						});
			 
						// Cancel has an empty handler, so the dialog closes and nothing is saved
						// or changed.
						alert.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
			    		    
						}
			
				});
				
				// show() returns at once, so the rest of onOptionsItemSelected runs before the
				// user chooses; the choice is handled only in the Ok listener.
				alert.show();
				
        } catch (Exception e) {
            Popupmessage("An error occurred while saving setting. Error message: "+e.getMessage());
        }
        }
		
	    return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Shows the given text in a long toast, the only error channel this screen uses.
	 */
	private void Popupmessage(String Text) {
		Toast.makeText(this, Text, Toast.LENGTH_LONG).show();
	}

	/**
	 * Saves the language name through a new LanguageTblHandler and returns its boolean result. On
	 * success a short toast shows the name, for example "Hindi"; on failure a generic failure
	 * toast is shown and the caller leaves the screen unchanged.
	 */
	private boolean updateLanguage(String language){
		
		LanguageTblHandler langBL = new LanguageTblHandler();
		
		boolean result = langBL.updateLanguage(language, getApplication().getApplicationContext());
			
		if (result){
			Toast.makeText(getApplicationContext(), language, Toast.LENGTH_SHORT).show();
			return true;
		}else{
			Toast.makeText(getApplicationContext(), "something failed while updating default language", Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	
	/**
	 * Fills every help view from the ar_* resources and sets mainPage and language for the menu
	 * titles; language is the db_arabic value, the same string onCreate matched.
	 */
	private void set_text_arabic(){
		mainPage = getResources().getString(R.string.ar_help_info);		
		howToPlay.setText(getResources().getString(R.string.ar_help_info0));		
		item1.setText(getResources().getString(R.string.ar_help_info1));		
		item2.setText(getResources().getString(R.string.ar_help_info2));		
		item3.setText(getResources().getString(R.string.ar_help_info3));
		item6.setText(getResources().getString(R.string.ar_help_info6));
		item7.setText(getResources().getString(R.string.ar_help_info7));
		item8.setText(getResources().getString(R.string.ar_help_info8));
		item9.setText(getResources().getString(R.string.ar_help_info9));
		item10.setText(getResources().getString(R.string.ar_help_info10));
		item11.setText(getResources().getString(R.string.ar_help_info11));
		item12.setText(getResources().getString(R.string.ar_help_info12));
		item13.setText(getResources().getString(R.string.ar_help_info13));
		item14.setText(getResources().getString(R.string.ar_help_info14));
		language = getResources().getString(R.string.db_arabic);
	}
	
	/**
	 * Fills the help views from the unprefixed help_info resources. It is used both for English
	 * and as the fallback when the stored language name is not recognised.
	 */
	private void set_text_english(){
		
		mainPage = getResources().getString(R.string.help_info);		
		howToPlay.setText(getResources().getString(R.string.help_info0));		
		item1.setText(getResources().getString(R.string.help_info1));		
		item2.setText(getResources().getString(R.string.help_info2));		
		item3.setText(getResources().getString(R.string.help_info3));
		item6.setText(getResources().getString(R.string.help_info6));
		item7.setText(getResources().getString(R.string.help_info7));
		item8.setText(getResources().getString(R.string.help_info8));
		item9.setText(getResources().getString(R.string.help_info9));
		item10.setText(getResources().getString(R.string.help_info10));
		item11.setText(getResources().getString(R.string.help_info11));
		item12.setText(getResources().getString(R.string.help_info12));
		item13.setText(getResources().getString(R.string.help_info13));
		item14.setText(getResources().getString(R.string.help_info14));
		language = getResources().getString(R.string.db_english);
	}
		
	/**
	 * Same steps as the Arabic variant, but reads the hi_* resources and stores the db_hindi value
	 * as the language title.
	 */
	private void set_text_hindi(){
		mainPage = getResources().getString(R.string.hi_help_info);		
		howToPlay.setText(getResources().getString(R.string.hi_help_info0));		
		item1.setText(getResources().getString(R.string.hi_help_info1));		
		item2.setText(getResources().getString(R.string.hi_help_info2));		
		item3.setText(getResources().getString(R.string.hi_help_info3));
		item6.setText(getResources().getString(R.string.hi_help_info6));
		item7.setText(getResources().getString(R.string.hi_help_info7));
		item8.setText(getResources().getString(R.string.hi_help_info8));
		item9.setText(getResources().getString(R.string.hi_help_info9));
		item10.setText(getResources().getString(R.string.hi_help_info10));
		item11.setText(getResources().getString(R.string.hi_help_info11));
		item12.setText(getResources().getString(R.string.hi_help_info12));
		item13.setText(getResources().getString(R.string.hi_help_info13));
		item14.setText(getResources().getString(R.string.hi_help_info14));
		language = getResources().getString(R.string.db_hindi);
	}
	
	/**
	 * Same steps again with the ma_* resources, storing db_mandarin as the language title.
	 */
	private void set_text_mandarin(){
		mainPage = getResources().getString(R.string.ma_help_info);		
		howToPlay.setText(getResources().getString(R.string.ma_help_info0));		
		item1.setText(getResources().getString(R.string.ma_help_info1));		
		item2.setText(getResources().getString(R.string.ma_help_info2));		
		item3.setText(getResources().getString(R.string.ma_help_info3));
		item6.setText(getResources().getString(R.string.ma_help_info6));
		item7.setText(getResources().getString(R.string.ma_help_info7));
		item8.setText(getResources().getString(R.string.ma_help_info8));
		item9.setText(getResources().getString(R.string.ma_help_info9));
		item10.setText(getResources().getString(R.string.ma_help_info10));
		item11.setText(getResources().getString(R.string.ma_help_info11));
		item12.setText(getResources().getString(R.string.ma_help_info12));
		item13.setText(getResources().getString(R.string.ma_help_info13));
		item14.setText(getResources().getString(R.string.ma_help_info14));
		language = getResources().getString(R.string.db_mandarin);
	}
	
	/**
	 * Fills the views from the po_* resources and stores db_portuguese, which replaces the
	 * "Português" title set in the dialog the next time the menu is prepared.
	 */
	private void set_text_portuguese(){
		mainPage = getResources().getString(R.string.po_help_info);		
		howToPlay.setText(getResources().getString(R.string.po_help_info0));		
		item1.setText(getResources().getString(R.string.po_help_info1));		
		item2.setText(getResources().getString(R.string.po_help_info2));		
		item3.setText(getResources().getString(R.string.po_help_info3));
		item6.setText(getResources().getString(R.string.po_help_info6));
		item7.setText(getResources().getString(R.string.po_help_info7));
		item8.setText(getResources().getString(R.string.po_help_info8));
		item9.setText(getResources().getString(R.string.po_help_info9));
		item10.setText(getResources().getString(R.string.po_help_info10));
		item11.setText(getResources().getString(R.string.po_help_info11));
		item12.setText(getResources().getString(R.string.po_help_info12));
		item13.setText(getResources().getString(R.string.po_help_info13));
		item14.setText(getResources().getString(R.string.po_help_info14));		
		language = getResources().getString(R.string.db_portuguese);
	}
	
	/**
	 * Fills the views from the sp_* resources and stores db_spanish as the language title.
	 */
	private void set_text_spanish(){
		mainPage = getResources().getString(R.string.sp_help_info);		
		howToPlay.setText(getResources().getString(R.string.sp_help_info0));		
		item1.setText(getResources().getString(R.string.sp_help_info1));		
		item2.setText(getResources().getString(R.string.sp_help_info2));		
		item3.setText(getResources().getString(R.string.sp_help_info3));
		item6.setText(getResources().getString(R.string.sp_help_info6));
		item7.setText(getResources().getString(R.string.sp_help_info7));
		item8.setText(getResources().getString(R.string.sp_help_info8));
		item9.setText(getResources().getString(R.string.sp_help_info9));
		item10.setText(getResources().getString(R.string.sp_help_info10));
		item11.setText(getResources().getString(R.string.sp_help_info11));
		item12.setText(getResources().getString(R.string.sp_help_info12));
		item13.setText(getResources().getString(R.string.sp_help_info13));
		item14.setText(getResources().getString(R.string.sp_help_info14));
		language = getResources().getString(R.string.db_spanish);		
	}
}
