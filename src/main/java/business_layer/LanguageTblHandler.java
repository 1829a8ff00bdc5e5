/*
 * Reads and updates language rows through a new DatabaseHandler on each call. getActiveLanguage
 * returns the handler's getLanguage list in place of the empty list it starts with, and
 * updateLanguage forwards the selected language and returns the handler's boolean.
 */
package business_layer;

import RenlaNix.DatabaseHandler;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import table_schema.language_table_schema;

public class LanguageTblHandler {
    public List<language_table_schema> getActiveLanguage(Context context){
        DatabaseHandler db;
        List<language_table_schema> languageList = new ArrayList<language_table_schema>();

        db = new DatabaseHandler(context);
        languageList = db.getLanguage();

        return languageList;
    }
    public boolean updateLanguage(String selectedLanguage, Context context) {

        DatabaseHandler db;
        boolean updateRtnVl = false;

        db = new DatabaseHandler(context);
        updateRtnVl = db.updateLanguage(selectedLanguage);

        return updateRtnVl;
    }
}
