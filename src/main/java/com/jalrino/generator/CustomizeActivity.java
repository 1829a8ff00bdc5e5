/*
 * Lets the user exclude numbers from a regular range and an optional special range, then return to
 * the main screen. onCreate reads the ranges and flags from the intent extras, builds a digit grid
 * (0 to 9) and one grid per range, and wires the tap listeners; onPostCreate wires the four option
 * checkboxes. Each number grid is backed by a plain string list and a parallel "_X" list that
 * shows "X" where a number is excluded. Crossed-out digits, taps and the palindrome or Fibonacci
 * boxes all add to number_excluded. staysExcluded decides whether freeing one of these may restore
 * a number another still holds.
 */
package com.jalrino.generator;

import CalriDex.Custom_Layout1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import custom_class.PopupMessage;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomizeActivity extends Activity {
	private Context context;
	private Menu menu;
	/**
	 * Application object cast in onCreate; the checkbox listener writes the repetition, order,
	 * palindrome and Fibonacci choices to it.
	 */
	private GVariable GVariable;
	private CheckBox cbAllowRepetition;
	private CheckBox cbOrderMatter;
	private CheckBox cbExcludePaliNum;
	private CheckBox cbExcludeFibonacciNum;
	private GridView GridExNumContent;
	private GridView GridExSelectedNm;
	private GridView GridExSelectedSpNm;
	private ImageButton btnBack;
	private TextView txtXNumber;
	
	private RelativeLayout CustomPlayRLayout;

	/**
	 * Fibonacci values in range, filled by febNum only from the Fibonacci tick branch and replaced
	 * by an empty list on untick; staysExcluded and the palindrome untick path read it.
	 */
	private ArrayList febList =  new ArrayList();
	/**
	 * Palindrome counterpart of febList, filled by Palindrome on tick and emptied on untick.
	 */
	private ArrayList palList = new ArrayList();

    private final ArrayList<Integer> special_num_arrList = new ArrayList<Integer> ();

	private ArrayList<Integer>nRange = new ArrayList<Integer> ();
	private ArrayList<Integer>nSpRange = new ArrayList<Integer> ();	
	
	private ArrayList<Integer>number_excluded = new ArrayList<Integer> ();  //regular number excluded
	private ArrayList<Integer>sp_number_excluded = new ArrayList<Integer> (); // special number excluded	
	private final ArrayList<Integer>exclude_nm_content =  new ArrayList<Integer> ();
	private final ArrayList<Integer>hand_excluded = new ArrayList<Integer> (); // numbers crossed out by a tap
	
	/**
	 * Position p holds the value start_number + p; nm_exclude_string_arr_X has the same length and
	 * order, and listeners restore its entries from this list by position.
	 */
	private ArrayList<String> nm_exclude_string_arr = new ArrayList<String>();  // display excluded number		
	private ArrayList<String> nm_exclude_string_arr_X = new ArrayList<String>();
	/**
	 * Special-range equivalents of the two lists above, indexed from sp_start_number.
	 */
	private ArrayList<String> sp_nm_exclude_string_arr  = new ArrayList<String>();
	private ArrayList<String> sp_nm_exclude_string_arr_X = new ArrayList<String>();	
	private ArrayList<String> exclude_nm_cntn_string_arrList = new ArrayList<String>();   //container for grid view exclu content	
	private ArrayList<String> exclude_nm_cntn_string_arr_X = new ArrayList<String>();
	
	/**
	 * Digit labels "0" to "9", filled only when setCustomGridView rebuilds the regular grids.
	 */
	private ArrayList<String> ExNumContent_Array_List = new ArrayList<String>();

	/**
	 * Set by the caller to ask for the regular grids to be rebuilt; setCustomGridView clears it
	 * after rebuilding, so the back button then sends false.
	 */
	private boolean customChange = false;
	private boolean sp_customChange = false;
	private final boolean programmatically_changes = false;
	private final boolean sp_seekBar_show = false;
	
	private Integer start_number = 0;
	private Integer end_number = 0;
	private Integer sp_start_number = 0;
	private Integer sp_end_number = 0;
	private Integer current_play_setting_id = 0;	
	private Integer columns_number = 0;
	private Integer row_number = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customize);

		context = getApplication().getApplicationContext();
		// The application context is cast to GVariable, so the app's Application class must be
		// that type or the cast throws here, outside any try block.
		GVariable = (GVariable)getApplicationContext();
		
		cbAllowRepetition = findViewById(R.id.cbAllowRepetition);
		cbOrderMatter = findViewById(R.id.cbOrderMatter);
		cbExcludePaliNum = findViewById(R.id.cbExcludePaliNum);
		cbExcludeFibonacciNum = findViewById(R.id.cbExcludeFibonacciNum);
		GridExNumContent = findViewById(R.id.gvExcludeNmContentGrid);
		GridExSelectedNm = findViewById(R.id.gvExSelectedNum);
		GridExSelectedSpNm = findViewById(R.id.gvExSelectedSpNum);
		btnBack = findViewById(R.id.btnBack);
		txtXNumber = findViewById(R.id.txtXNumber);
		CustomPlayRLayout = findViewById(R.id.rlCustomPlay);


		// All setup steps share one catch: a failure hands the exception text to PopupMessage and
		// skips the remaining steps, including making CustomPlayRLayout visible.
		try {
			Bundle extras = getIntent().getExtras();
			if(extras != null) {
				// Bundle.getInt returns 0 for a missing key; rows and columns pass their current
				// value of 0 as the default explicitly.
				start_number = extras.getInt("start_number");
				end_number = extras.getInt("end_number");
				sp_start_number = extras.getInt("sp_start_number");
				sp_end_number = extras.getInt("sp_end_number");
				// getIntegerArrayList returns null for a missing key; when customChange is set,
				// setCustomGridView replaces nRange, otherwise the extra is used as given.
				nRange = extras.getIntegerArrayList("nRange");
				nSpRange = extras.getIntegerArrayList("nSpRange");
				customChange = extras.getBoolean("customChange");	
				sp_customChange = extras.getBoolean("sp_customChange");
				current_play_setting_id = extras.getInt("current_play_setting_id");
				columns_number = extras.getInt("columns_number",columns_number);
				row_number = extras.getInt("row_number",row_number);
			}	
			
			Custom_Layout1 ObjCustomLayout = new Custom_Layout1(new ArrayList<String>(), context);	
			
			// Exclusions start empty on each creation, so setGridViewAdapter marks nothing and the
			// grids first show plain numbers.
			number_excluded = new ArrayList<Integer>();  //regular number excluded
			sp_number_excluded = new ArrayList<Integer>(); // special number excluded
			
			// The special-number label shows only when the special range ends above zero.
			if (sp_end_number > 0)		txtXNumber.setVisibility(View.VISIBLE);
			else						txtXNumber.setVisibility(View.GONE);
				
			setCustomGridView(ObjCustomLayout);


			
			// Copies the digit labels into the list the digit-grid listener reads by position, so
			// tap position i yields the label of digit i.
			exclude_nm_cntn_string_arrList = new ArrayList<String>();  
			String[] stockArr = new String[nRange.size()];
			stockArr  = ExNumContent_Array_List.toArray(stockArr);
			exclude_nm_cntn_string_arrList.addAll(Arrays.asList(stockArr));	
			
			CustomPlayRLayout.setVisibility(View.VISIBLE);
		}
		catch (Exception e) {
			new PopupMessage(e.toString(), context);	
		}

		try {
			// Tapping digit d crosses out every regular number whose text contains d; tapping it
			// again restores those numbers that nothing else still holds.
			GridExNumContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> a, View v, int i, long id) {
					// The cast requires each grid cell view to be a TextView.
					TextView oText = (TextView)v;
					if (!oText.getText().toString().equals("X")){
						oText.setTextColor(Color.parseColor("#b93f3f"));

						///////////////// set to X on the container grid array ////////////
						exclude_nm_cntn_string_arr_X.set(i, "X");

						////////////// set selected string to X ////////////////
						for (int i1 = 0; i1 <= (nm_exclude_string_arr_X.size()-1); i1++){ 
							// The cell still shows the digit here because its text becomes X only
							// after this loop; e.g. digit 3 matches 3, 13, 23 and 30 to 39.
							// Entries already showing X do not match, so this path does not add a
							// number to number_excluded a second time.
							if (nm_exclude_string_arr_X.get(i1).indexOf(oText.getText().toString()) >= 0){  // numbers containing the selected digit
								nm_exclude_string_arr_X.set(i1, "X");
								
								//////// the number at this position, from the plain list //////////
								number_excluded.add(Integer.parseInt(nm_exclude_string_arr.get(i1)));
							}
						}								
						oText.setText("X");
						// A new adapter over the X list redraws the number grid with the new
						// crossings.
						GridExSelectedNm.setAdapter(new Custom_Layout1(nm_exclude_string_arr_X, context));							
						// Stores the digit as an Integer; digit d sits at position d, so the value
						// doubles as its index in exclude_nm_cntn_string_arr_X.
						exclude_nm_content.add(Integer.parseInt(exclude_nm_cntn_string_arrList.get(i)));
					}else{
						// The digit's position is found before the lists change and is used to
						// remove it once the numbers are restored.
						int exNC_index_value = exclude_nm_content.indexOf(Integer.parseInt(exclude_nm_cntn_string_arrList.get(i)));

						oText.setTextColor(Color.parseColor("#383838"));
						oText.setText(exclude_nm_cntn_string_arrList.get(i));
						exclude_nm_cntn_string_arr_X.set(i,exclude_nm_cntn_string_arrList.get(i));
						
						///////// change nm_exclude_string_arr_X to it's original value //////////////
						// unless another rule still holds the number (see staysExcluded)
						for (int i1 = 0; i1 <= (nm_exclude_string_arr.size()-1);i1++){
							String oNES = nm_exclude_string_arr.get(i1);
							// E.g. freeing 3 while 1 is still crossed out leaves 13 as X, while 23
							// is restored unless it was tapped or a ticked box holds it.
							if (oNES.indexOf(exclude_nm_cntn_string_arrList.get(i)) >= 0 && !staysExcluded(oNES, exclude_nm_cntn_string_arrList.get(i)))
								nm_exclude_string_arr_X.set(i1, oNES);
						}
						
						///// remove excluded numbers that contain the content digit /////
						String oExContSet = exclude_nm_cntn_string_arrList.get(i);									
						// Walks from the end so that removing an entry shifts only entries already
						// checked.
						for (int i1 = (number_excluded.size()-1); (i1 < number_excluded.size()) && (i1 != -1); i1--){
							String exclude_nm = ""+number_excluded.get(i1);
							if(exclude_nm.indexOf(oExContSet) >= 0 && !staysExcluded(exclude_nm, oExContSet))
								number_excluded.remove(i1);
						}
						GridExSelectedNm.setAdapter(new Custom_Layout1(nm_exclude_string_arr_X, context));					
						// The int argument makes this a removal by position.
						exclude_nm_content.remove(exNC_index_value);
					}
				}
			});
		}
		catch (Exception e) {
			new PopupMessage("An error occurred while excluding selected number that content. Error message "+e.getMessage(), context);		
		}

		try {
			GridExSelectedNm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> a, View v, int i, long id) {
					// After the toggle, the X list shows whether the number ended up crossed out,
					// and hand_excluded follows it so staysExcluded keeps tapped numbers crossed
					// when a digit or box is freed.
					gridviewListener(v,i,nRange,nm_exclude_string_arr,nm_exclude_string_arr_X,number_excluded,exclude_nm_content,GridExSelectedNm);	
					// tapped is an Integer, so the remove below takes the Object overload and
					// drops that value, not the element at that index.
					Integer tapped = Integer.valueOf(nm_exclude_string_arr.get(i));
					if (nm_exclude_string_arr_X.get(i).equals("X")) hand_excluded.add(tapped);
					else hand_excluded.remove(tapped);
				}
			});
		}
		catch (Exception e) {
			new PopupMessage("An error occurred while excluding selected number. Error message "+e.getMessage(), context);		
		}
		
		try {
			GridExSelectedSpNm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> a, View v, int i, long id) {	
					// A fresh empty list replaces the shared digit list, so the digit clean-up in
					// gridviewListener finds nothing for special numbers and leaves the digit grid
					// alone.
					ArrayList<Integer>exclude_nm_content = new ArrayList<Integer> (); 
					gridviewListener(v,i,nSpRange,sp_nm_exclude_string_arr,sp_nm_exclude_string_arr_X,sp_number_excluded,exclude_nm_content,GridExSelectedSpNm);		
				}
			});
		}
		catch (Exception e) {
			new PopupMessage("An error occurred while excluding selected number. Error message "+e.getMessage(), context);		
		}
		
		// Opens MainActivity with an explicit intent that carries the ranges and flags as they now
		// stand.
		btnBack.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				try {
	            	Intent intent = new Intent();
	            	intent.setClassName(context, "com.jalrino.generator.MainActivity");
	            	intent.putExtra("nRange",nRange);
	            	intent.putExtra("nSpRange",nSpRange);
	            	intent.putExtra("start_number",start_number);	    
	            	intent.putExtra("end_number", end_number);
	            	intent.putExtra("sp_start_number",sp_start_number);	    
	            	intent.putExtra("sp_end_number", sp_end_number);
	            	intent.putExtra("customChange", customChange);
	            	intent.putExtra("sp_customChange", sp_customChange);
	            	intent.putExtra("current_play_setting_id",current_play_setting_id);
	            	intent.putExtra("columns_number",columns_number);
	            	intent.putExtra("row_number",row_number);		            	
	            	startActivity(intent);		            	
				} catch (Exception ex) {
	            	new PopupMessage("Error occurred while processing special play "+ex.getMessage(), context);
				}			
			}
		});  		
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		// Each listener gets a code from 1 to 4 that selects its branch in onCheckedChanged.
		cbAllowRepetition.setOnCheckedChangeListener(new MyCheckedChangeListener(1));
		cbOrderMatter.setOnCheckedChangeListener(new MyCheckedChangeListener(2));
		cbExcludePaliNum.setOnCheckedChangeListener(new MyCheckedChangeListener(3));
		cbExcludeFibonacciNum.setOnCheckedChangeListener(new MyCheckedChangeListener(4));	
	}

	/**
	 * One listener class serves all four checkboxes; position picks the branch, and each branch
	 * reads its own checkbox rather than the isChecked argument.
	 */
	public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
	{

		final int position;

		public MyCheckedChangeListener(int pos)
		{
			super();
			position = pos;
		}

		public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
		{
			switch(position){	
			case 1:
					// Repetition and order choices are only stored on the application object; the
					// grids on this screen do not change.
					GVariable.set_Allow_Repetition(cbAllowRepetition.isChecked());
					break;
			case 2:	
					GVariable.set_Order_Matter(cbOrderMatter.isChecked());				
					break;			
			case 3:
					if (cbExcludePaliNum.isChecked()){
						GVariable.set_ExPalindromeNum(true);
						Palindrome();
						if (! palList.isEmpty()) {
							for ( int i = 0; i <= palList.size()-1; i++){
								// Finds the palindrome by its text in the X list; a number already
								// showing X is not found, so it is neither marked again nor added
								// to number_excluded again.
								int indexNum = nm_exclude_string_arr_X.indexOf(""+palList.get(i));
								if (indexNum != -1){
									nm_exclude_string_arr_X.set(indexNum, "X");
									number_excluded.add( Integer.parseInt(palList.get(i).toString()) );
								}
							}
							
							GridExSelectedNm.setAdapter(new Custom_Layout1(nm_exclude_string_arr_X, context));	
						}
					}
					else{
						// Unticking frees each palindrome in number_excluded unless the Fibonacci
						// list or staysExcluded still holds it.
						GVariable.set_ExPalindromeNum(false);
						try{
							for ( int i = 0; i <= palList.size()-1; i++){	
								int iPal = Integer.parseInt(palList.get(i).toString());
								int indexNum = number_excluded.indexOf(iPal);
								if (indexNum != -1){
               						// A number that is both a palindrome and a Fibonacci number
               						// (1, 2, 3, 5, 8, 55) stays excluded while the Fibonacci box
               						// still holds it, and any palindrome while a crossed-out digit
               						// or a tap holds it.
               						int FebIndex = -1;
									if (febList.size()> 0)
										FebIndex = febList.indexOf(palList.get(i));
									if (FebIndex < 0 && !staysExcluded(palList.get(i)+"", "")){
										// The list position is the value minus start_number, e.g.
										// 22 with start_number 1 is position 21; the size check
										// skips values past the end of the list.
										if (nm_exclude_string_arr_X.size() > Integer.parseInt(palList.get(i).toString()) - start_number){
											nm_exclude_string_arr_X.set((Integer.parseInt(palList.get(i).toString()) - start_number), palList.get(i)+"");
										}
										// indexNum is an int, so remove drops the element at that
										// position.
										number_excluded.remove(indexNum);
									}
								}
							}
							// Once palList is empty, staysExcluded no longer treats palindromes as
							// held.
							palList = new ArrayList();
							GridExSelectedNm.setAdapter(new Custom_Layout1(nm_exclude_string_arr_X, context));	
						}
						catch (Exception e) {
							new PopupMessage(e.getMessage(), context);	
						}
					}							
					break;	
			case 4:///// Exclude Fibonacci Num
					if (cbExcludeFibonacciNum.isChecked()){
						GVariable.set_ExFibonacciNum(true);
						febNum();
						if (! febList.isEmpty()) {								
							for ( int i = 0; i <= febList.size()-1; i++){
								// Same text lookup as the palindrome case, so numbers already
								// showing X are skipped.
								int indexNum = nm_exclude_string_arr_X.indexOf(""+febList.get(i));
								if (indexNum != -1){
									nm_exclude_string_arr_X.set(indexNum, "X");
									number_excluded.add( Integer.parseInt(febList.get(i).toString()) );
								}
							}
							
							GridExSelectedNm.setAdapter(new Custom_Layout1(nm_exclude_string_arr_X, context));		
						}
					}
					else{
						GVariable.set_ExFibonacciNum(false);
						try{ 
							for ( int i = 0; i <= febList.size()-1; i++){					
								// febList holds boxed Integers, so indexOf matches by value in
								// number_excluded.
								int indexNum = number_excluded.indexOf(febList.get(i));
								if (indexNum != -1){
									int PalIndex = -1;
									if (palList.size()>0)
										PalIndex = palList.indexOf(febList.get(i));
									// palList is emptied on untick, so a match there means the
									// palindrome box still holds the number and it stays crossed
									// out.
									if (PalIndex < 0 && !staysExcluded(febList.get(i)+"", "")){
										if (nm_exclude_string_arr_X.size() > Integer.parseInt(febList.get(i).toString()) - start_number){
											nm_exclude_string_arr_X.set(   (Integer.parseInt(febList.get(i).toString()) - start_number) , febList.get(i)+""   );
										}
										number_excluded.remove(indexNum);
									}
								}
							}
							febList = new ArrayList();
							GridExSelectedNm.setAdapter(new Custom_Layout1(nm_exclude_string_arr_X, context));	
						}
						catch (Exception e) {
							new PopupMessage(e.getMessage(), context);	
						}
					}	
			break;
			}
		}
	}		
	
	/**
	 * Rebuilds the regular grids when customChange is set, and the special grid when
	 * sp_customChange is set and the special range ends above zero; a special change whose range
	 * ends at zero removes that grid's adapter.
	 */
	private void setCustomGridView(Custom_Layout1 ObjCustomLayout){
		if(customChange)
		{
			customChange = false;		        	
			exclude_nm_cntn_string_arr_X = new ArrayList<String> (); 
			nRange = new ArrayList<Integer> ();
			// E.g. start 1 and end 49 give the 49 values 1 to 49.
			for(int i = start_number; i <= end_number; i++)
				nRange.add(i);	

			GridExNumContent.setNumColumns(10);
			GridExSelectedNm.setNumColumns(10);
			ExNumContent_Array_List = new ArrayList<String>();
			for(int i = 0;i <= 9; i++)
				{  
				   ExNumContent_Array_List.add(""+i);
				   exclude_nm_cntn_string_arr_X.add(""+i);
				 }   
			
		// Marks the digits already crossed out; each stored digit is its own index in the
		// ten-entry list.
		for (int i = 0; i <=(exclude_nm_content.size()-1); i++)
		 	exclude_nm_cntn_string_arr_X.set(exclude_nm_content.get(i), "X");
			
			ObjCustomLayout = new Custom_Layout1(exclude_nm_cntn_string_arr_X, context);	
			GridExNumContent.setAdapter(ObjCustomLayout);

			// New lists are needed because setGridViewAdapter appends to the lists it is given.
			nm_exclude_string_arr = new ArrayList<String>();
			nm_exclude_string_arr_X = new ArrayList<String>();		
			setGridViewAdapter(nRange,nm_exclude_string_arr,nm_exclude_string_arr_X,number_excluded,ObjCustomLayout,start_number,GridExSelectedNm);
		}
			
		if(sp_customChange)			
		{			
		 	if (sp_end_number>0){ 					
				sp_customChange = false;		        	
				nSpRange = new ArrayList<Integer> ();
				for(int i = sp_start_number; i <= sp_end_number; i++)
					nSpRange.add(i);	
				
				GridExSelectedSpNm.setNumColumns(10);
				sp_nm_exclude_string_arr  = new ArrayList<String>();
				sp_nm_exclude_string_arr_X = new ArrayList<String>();					
				setGridViewAdapter(nSpRange,sp_nm_exclude_string_arr,sp_nm_exclude_string_arr_X,sp_number_excluded,ObjCustomLayout,sp_start_number,GridExSelectedSpNm);					
			}else
				GridExSelectedSpNm.setAdapter(null);				
		}
			
	}	

	/**
	 * Toggles one cell of a number grid. Crossing out turns it red, records the value and rebuilds
	 * the adapter. Restoring turns it grey, frees the value and un-crosses any digit that no
	 * excluded number still contains. It changes the lists passed in, and it reads and writes
	 * exclude_nm_cntn_string_arr_X and GridExNumContent directly.
	 */
	private void gridviewListener(View v,int i,ArrayList<Integer>nRange,ArrayList<String> nm_exclude_string_arr,ArrayList<String> nm_exclude_string_arr_X,ArrayList<Integer>number_excluded,ArrayList<Integer>exclude_nm_content,GridView gridViewElm){
		try{		
			TextView oText = (TextView)v;
			if (!oText.getText().toString().equals("X")){
				oText.setTextColor(Color.parseColor("#b93f3f"));
				oText.setText("X");
											
				number_excluded.add(   Integer.parseInt( nm_exclude_string_arr.get(i) )   );	
				nm_exclude_string_arr_X.set(i, "X");		
				
				// Setting a new adapter resets the scroll, so the first visible position is saved
				// and restored below.
				int first = gridViewElm.getFirstVisiblePosition();						
				int last = gridViewElm.getLastVisiblePosition();
				int addMore = 0;
				gridViewElm.setAdapter(new Custom_Layout1(nm_exclude_string_arr_X,context));
				
				if(gridViewElm.getNumColumns()== 10)
				{
					// With 10 columns, more than 40 positions between first and last visible, and
					// the grid scrolled off the top, the restore point moves ten on; e.g. first 30
					// and last 79 give selection 40.
					if((last - first) > 40){
						if (first != 0){
							addMore = 10;     
							first = first + addMore;
						}
					}
				}
				else if (gridViewElm.getNumColumns()== 8)
				{
					if((last - first) > 32){
						if (first != 0){
							addMore = 10;     
							first = first + addMore;
						}
							
					}
				}else if (gridViewElm.getNumColumns()==5)
				{
					if((last - first) >= 20){
						if (first != 0){
							addMore = 5; 
							first = first + addMore;
						}
					}
				}

				gridViewElm.setSelection(first);
					
			}else{		
				oText.setTextColor(Color.parseColor("#383838"));
				oText.setText(nm_exclude_string_arr.get(i));	
				int exNumIndex;
				if (nm_exclude_string_arr.get(0).equals("0")) 
					exNumIndex = number_excluded.indexOf(Integer.parseInt( nm_exclude_string_arr.get(i) ));
				else
					exNumIndex = number_excluded.indexOf(Integer.parseInt( nm_exclude_string_arr.get(i) ));		
				
				// If the value is not in number_excluded, only the cell text changes; the lists
				// stay as they were.
				if (exNumIndex != -1) {	 		
					number_excluded.remove(exNumIndex);	
					// Restores the text from the plain list at the same position.
					if(nm_exclude_string_arr_X.get(i).equals("X")){
						nm_exclude_string_arr_X.set(i, nm_exclude_string_arr.get(i));
					}

					// For each crossed-out digit, checks whether any excluded number still
					// contains it; the inner loop stops at the first match by jumping i2 to the
					// end, so sumCount ends as 0 or 1.
					for (int i1 = 0; i1 <= (exclude_nm_content.size()-1); i1++){
						String cntExNm = ""+exclude_nm_content.get(i1);
						int sumCount = 0;
						for (int i2 = 0; i2 <= (number_excluded.size()-1); i2++){
							if((""+number_excluded.get(i2)).indexOf(cntExNm) >= 0){
								i2 =  number_excluded.size() ;
								sumCount = sumCount + 1;	
							}
						}
						// No excluded number holds the digit any more (e.g. 13 was the last number
						// containing 3), so the digit reverts to its label. get returns an
						// Integer, so remove takes the value, not a position.
						if (sumCount == 0){
							int OrigX_Index  = exclude_nm_content.get(i1);
							exclude_nm_content.remove(exclude_nm_content.get(i1));
							i1--; // the next digit has moved into this slot
							exclude_nm_cntn_string_arr_X.set(OrigX_Index, OrigX_Index+"" );
							GridExNumContent.setAdapter(new Custom_Layout1(exclude_nm_cntn_string_arr_X, context));
						}
					}
				}							
			}
		}
		catch (Exception ex){
			new PopupMessage("Error occured while setting Listener "+ex.getMessage()+" Working on fixing this error. ", context);				
		}
		
	}		

	/**
	 * True while number stays crossed out after digit is freed ("" when a box is unticked
	 * instead): another crossed-out digit is in it, it was crossed out by a tap, or a ticked
	 * palindrome or Fibonacci box holds it.
	 */
	private boolean staysExcluded(String number, String digit) {
		// With digit "" no crossed-out digit equals it, so any crossed-out digit found in the
		// number keeps it; e.g. number "13", digit "3" and crossed-out digits 1 and 3 give true
		// through 1.
		for (Integer d : exclude_nm_content)
			if (!digit.equals(""+d) && number.indexOf(""+d) >= 0) return true;
		Integer n = Integer.valueOf(number);
		// && binds tighter than ||, so each box test pairs with its own list; the Integer from
		// valueOf matches the boxed values those lists hold.
		return hand_excluded.contains(n) || cbExcludePaliNum.isChecked() && palList.contains(n)
				|| cbExcludeFibonacciNum.isChecked() && febList.contains(n);
	}

	/**
	 * Appends the range to both string lists, then marks excluded values in the X list at the
	 * value minus indexStart_num; e.g. start 5 and an excluded 12 give position 7. With nothing
	 * excluded, both lists hold the same text, and the plain one is bound to the grid.
	 */
	private void setGridViewAdapter (ArrayList<Integer>nRange,ArrayList<String> nm_exclude_string_arr,ArrayList<String>nm_exclude_string_arr_X,ArrayList<Integer>number_excluded,Custom_Layout1 ObjCustomLayout,Integer indexStart_num,GridView gridview){
		Integer[] stockArr = new Integer[nSpRange.size()];
		stockArr  = nRange.toArray(new Integer[nRange.size()]);	   
		
		for (int i = 0; i <= (stockArr.length-1); i++){
			nm_exclude_string_arr.add(""+stockArr[i]);
			nm_exclude_string_arr_X.add(""+stockArr[i]);
		}

		for (int i = 0; i <= (number_excluded.size()-1); i++)
			nm_exclude_string_arr_X.set( (number_excluded.get(i)-indexStart_num) , "X");
		
		if (number_excluded.size()== 0){
			//////// Map the grid view ///////////
			ObjCustomLayout = new Custom_Layout1(nm_exclude_string_arr, context);	
			gridview.setAdapter(ObjCustomLayout);					
		}
		else{
			//////// Map the grid view ///////////
			ObjCustomLayout = new Custom_Layout1(nm_exclude_string_arr_X,context);		
			gridview.setAdapter(ObjCustomLayout);				
		}
	}	

	private void febNum(){
	    // Thirteen terms give 0, 1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144.
	    int fibArray[] = new int [13];
	    try{
	    	
 		   	febList = new ArrayList();
				
	     fibArray[0] = 0;
	     fibArray[1] = 1;
	     for (int i = 2; i < 13; i++)
	     {
	       fibArray[i] = fibArray[i-1] + fibArray[i-2];
	     }
	  
	     // Starting at index 2 drops 0 and the first 1, so 1 appears once; only terms up to
	     // end_number are kept, e.g. end 50 keeps 1 to 34.
	     for (int i = 2; i < 13; i++){
	    	if (fibArray[i] <= end_number)
	    	   	febList.add(fibArray[i]);
	     }
	    	 
	    }
	    catch (Exception e) {
	    	new PopupMessage("Generating Feb number "+e.getMessage(), context);		
		}
	}	
	
	private void Palindrome(){
	    // Nineteen slots: the ten single digits, then 11, then 22 to 99; e.g. range 1 to 30 yields
	    // 1 to 9, 11 and 22.
	    int palArray[] = new int [19]; 
	    palList = new ArrayList();
	    try{
			// Values: i itself below 10, 11 at i = 10, then 11*(i-10)+11, e.g. i = 11 gives 22 and
			// i = 18 gives 99. Only values from start_number to end_number are kept.
			for ( int i=0;i<palArray.length;i++){
				if (i==10){
					palArray[i]=11;
				   	if ((palArray[i]) <= end_number && palArray[i] >= start_number)
				   		palList.add(palArray[i]);			
				}
				else if (i>10){
					palArray[i]=(11*(i-10))+11;	
				   	if ((palArray[i]) <= end_number && palArray[i] >= start_number)
				   		palList.add(palArray[i]);						
				}
				else{
					palArray[i]=i;
				   	if ((palArray[i]) <= end_number && palArray[i] >= start_number)
				   		palList.add(palArray[i]);							
				}
			}
	    }
	    catch (Exception e) {
	    	new PopupMessage("Error occured while generating Palindrome Number "+e.getMessage(), context);		
		}
		
	}   	
}
