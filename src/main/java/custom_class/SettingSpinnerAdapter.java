/*
 * Spinner adapter over play settings whose labels are chosen from the active language at
 * construction. The closed spinner shows a bold centred name, prefixed for the first item; the
 * dropdown turns item 0 into a header row and gives every other row a delete icon. Long-pressing
 * that icon asks for confirmation, deletes the setting through PlaySettingTblHandler, and reloads
 * the list from the database into the same list the base adapter holds.
 */
package custom_class;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import business_layer.LanguageTblHandler;
import business_layer.PlaySettingTblHandler;

import com.jalrino.generator.R;

import java.util.List;

import table_schema.setting_schema;

public class SettingSpinnerAdapter extends ArrayAdapter<setting_schema> {
	private final Context mContext;
	private final List<setting_schema> mValues;
	/**
	 * Localized label texts, filled by one of the set_text methods; left null if the active
	 * language matches none of the six.
	 */
	private String select_play,clean,delete,cancel,playThis;
	private final LayoutInflater inflater;
	public SettingSpinnerAdapter(Context context,  List<setting_schema> values) {

		super(context ,  R.layout.custom_spinner_textview,values);
		this.mContext = context;
		this.mValues = values;
		LanguageTblHandler db_language=new LanguageTblHandler();
		// Takes the first active language row, so at least one must exist.
		String str_language = db_language.getActiveLanguage(mContext).get(0).getLanguageName();
		if(str_language.equals(mContext.getResources().getString(R.string.db_arabic))){
			set_text_arabic();}
		else if(str_language.equals(mContext.getResources().getString(R.string.db_english))){
			set_text_english();
		}
		else if(str_language.equals(mContext.getResources().getString(R.string.db_hindi))){
			set_text_hindi();
		}
		else if(str_language.equals(mContext.getResources().getString(R.string.db_mandarin))){
			set_text_mandarin();
		}
		else if(str_language.equals(mContext.getResources().getString(R.string.db_portuguese))){
			set_text_portuguese();
		}
		else if(str_language.equals(mContext.getResources().getString(R.string.db_spanish))){
			set_text_spanish();
		}
		// Used only by getDropDownView to inflate rows.
		inflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
	}


	@Override
	public int getCount() {
		// Counts the shared list directly, so removals from mValues show up at once.
		return mValues.size();
	}

	@Override
	public setting_schema getItem(int position) {
		return mValues.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift when an earlier item is removed.
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		 
		  // A new TextView is built on each call; convertView is not reused.
		  TextView tw = new TextView(mContext );
		  tw.setId(position);
		   tw.setTextColor(Color.parseColor("#000000"));
		tw.setTypeface(Typeface.DEFAULT_BOLD);
	    	tw.setTextSize(14);
	    // Item 0 gets the playThis prefix before its name; the others show the name alone.
	    if(position==0)
	    {
	    	tw.setText(playThis+mValues.get(position).getName());
	    }
	    else
	    {
			tw.setText(""+mValues.get(position).getName());
	    }
	    tw.setGravity(Gravity.CENTER);
		return tw;
	}
	/**
	 * mValues is the list handed to ArrayAdapter, so refilling it also changes what the base class
	 * holds. settings must not be mValues itself, because clear() would empty it before addAll.
	 */
	private void refreshSettings(List<setting_schema> settings)
	{
	    mValues.clear();
	    mValues.addAll(settings);
	    notifyDataSetChanged();
	} 
	@Override
	public View getDropDownView( final int position, final View convertView, final ViewGroup parent) {
		  final View rowView ;
		  // Each call inflates a fresh row from custom_spinner_row.
		  rowView = inflater.inflate(R.layout.custom_spinner_row, parent, false);
		  final TextView sub=rowView.findViewById(R.id.sub);
		  final TextView back=rowView.findViewById(R.id.back);
		   final ImageView image=rowView.findViewById(R.id.image);
	  	     // The row takes its drawable state from its parent, and item 0's two texts do the
	  	     // same from the row, so they highlight together.
	  	     rowView.setDuplicateParentStateEnabled(true);
	  	    // Item 0 is a header: no delete icon, the select_play title centred in a larger serif
	  	    // bold face, and the clean text right-aligned.
	  	    if(position==0)
		    {
	  	    	image.setVisibility(View.GONE);
	  	     sub.setDuplicateParentStateEnabled(true);
	  	    back.setDuplicateParentStateEnabled(true);
	  	back.setTextColor(Color.parseColor("#000000"));
			back.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
				sub.setId(position);
		    	sub.setTextColor(Color.parseColor("#000000"));
		    	sub.setText(select_play);
		    	back.setText(clean);
		    	back.setGravity(Gravity.RIGHT);
		    	sub.setGravity(Gravity.CENTER);
		    	sub.setTypeface(Typeface.SERIF, Typeface.BOLD);
				sub.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
		    	// Returning false leaves the long press unconsumed.
		    	sub.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						return false;
						
					}
				});
		    }
		    
    	else
    	{
    		// Other rows hide the clean text and show the delete icon beside the name.
    		back.setVisibility(View.GONE);
    		 image.setVisibility(View.VISIBLE);

			sub.setId(position);
    	sub.setTextColor(Color.parseColor("#000000"));
		sub.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
    	sub.setText(" "+mValues.get(position).getName());
	    	sub.setFocusable(false);
    	}
		  // The listener is set on every row, but on item 0 the icon is GONE and so cannot be
		  // long-pressed.
		  image.setOnLongClickListener(new View.OnLongClickListener() {
			  
				
				@Override
				public boolean onLongClick(View v) {
						AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
						 TextView myMsg = new TextView(mContext);
						 // Title is the delete label followed by the setting's name, for the
						 // position captured when this row was built.
						 myMsg.setText(delete+mValues.get(position).getName());
					    myMsg.setPadding(0, 40, 0, 0);
					    myMsg.setGravity(Gravity.CENTER);
					    myMsg.setTypeface(Typeface.DEFAULT_BOLD);
						myMsg.setTextSize(14);
					    myMsg.setTextColor(Color.WHITE);
					    builder.setCustomTitle(myMsg);
					   
					 
					    // Ok deletes the setting in the database, drops it from mValues, hides
					    // this row's text, then reloads the list from the database.
					    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					  	      
							@Override
							public void onClick(DialogInterface dialog, int which) {
					    		  
					    		  // The id must be read before mValues.remove below, which shifts
					    		  // later items down.
					    		  new PlaySettingTblHandler().deleteSetting(mValues.get(position).getSetting_id(), mContext);
					    		
					    		getView(0, convertView, parent);
					    		  mValues.remove(position);
					    		
					    		sub.setVisibility(View.GONE);
					    		
					    		List<setting_schema> dbData = new PlaySettingTblHandler().getSettingDD(mContext);
						    	// Replaces mValues' contents with the reloaded list and notifies
						    	// the spinner, so the single removal above is followed by a full
						    	// resync.
						    	refreshSettings(dbData);
					    	  }
					      });

					    // Empty handler; the dialog simply closes.
					    builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
					  	      
					    	  @Override
					    	  public void onClick(DialogInterface dialog, int which) {

					    	  }
					      });
					    builder.show();
				// Returning true consumes the long press.
				return true;
				}
			});
    	return rowView;
	}


	
	   /**
	    * Each set_text method fills the same five labels from its language's string resources.
	    */
	   private void set_text_arabic(){
		   select_play=mContext.getResources().getString(R.string.ar_select_plays);
		   clean=mContext.getResources().getString(R.string.ar_clean_up);
		   delete=mContext.getResources().getString(R.string.ar_delete);
		   cancel=mContext.getResources().getString(R.string.ar_cancel);
		   playThis=mContext.getResources().getString(R.string.ar_play_this);
	   }
	   private void set_text_english(){
		   select_play=mContext.getResources().getString(R.string.select_plays);
		   clean=mContext.getResources().getString(R.string.clean_up);
		   delete=mContext.getResources().getString(R.string.delete);
		   cancel=mContext.getResources().getString(R.string.cancel);
		   playThis=mContext.getResources().getString(R.string.play_this);
	   }
	   private void set_text_hindi(){
		   select_play=mContext.getResources().getString(R.string.hi_select_plays);
		   clean=mContext.getResources().getString(R.string.hi_clean_up);
		   delete=mContext.getResources().getString(R.string.hi_delete);
		   cancel=mContext.getResources().getString(R.string.hi_cancel);
		   playThis=mContext.getResources().getString(R.string.hi_play_this);
	   }
	   private void set_text_mandarin(){
		   select_play=mContext.getResources().getString(R.string.ma_select_plays);
		   clean=mContext.getResources().getString(R.string.ma_clean_up);
		   delete=mContext.getResources().getString(R.string.ma_delete);
		   cancel=mContext.getResources().getString(R.string.ma_cancel);
		   playThis=mContext.getResources().getString(R.string.ma_play_this);
	   }
	   private void set_text_portuguese(){
		   select_play=mContext.getResources().getString(R.string.po_select_plays);
		   clean=mContext.getResources().getString(R.string.po_clean_up);
		   delete=mContext.getResources().getString(R.string.po_delete);
		   cancel=mContext.getResources().getString(R.string.po_cancel);
		   playThis=mContext.getResources().getString(R.string.po_play_this);
	   }
	   private void set_text_spanish(){
		   select_play=mContext.getResources().getString(R.string.sp_select_plays);
		   clean=mContext.getResources().getString(R.string.sp_clean_up);
		   delete=mContext.getResources().getString(R.string.sp_delete);
		   cancel=mContext.getResources().getString(R.string.sp_cancel);
		   playThis=mContext.getResources().getString(R.string.sp_play_this);
	   }
}
