/*
 * Wraps DatabaseHandler for the main play settings, with each call opening a new handler on the
 * Context and returning its result. The results are the list of all settings for a dropdown, a new
 * setting id from addSetting, the position of a setting looked up by name, and the outcome of a
 * delete.
 */
package business_layer;

import RenlaNix.DatabaseHandler;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import table_schema.setting_schema;

public class PlaySettingTblHandler {
    public List<setting_schema> getSettingDD(Context context){
        DatabaseHandler db;
        List<setting_schema> settingList = new ArrayList<setting_schema>();

        db = new DatabaseHandler(context);
        settingList = db.getAllMainPlaySetting();

        return settingList;
    }

    /**
     * Argument order must match addPlaySetting; the returned setting id comes from the handler.
     */
    public int addSetting(String setting_name
            , Integer col
            , Integer row
            , Integer range_from
            , Integer range_to
            , Context context) {
        DatabaseHandler db;
        int setting_id = -1;

        db = new DatabaseHandler(context);

        // Inserting Row
        setting_id = db.addPlaySetting(setting_name
                            , col
                            , row
                            , range_from
                            , range_to);

        return setting_id;
    }

    /**
     * -1 is only the starting value and is replaced by whatever getSettingPositionByName returns
     * for settingName.
     */
    public int SettingPos(String settingName, Context context){

        DatabaseHandler db;
        int setting_position = -1;

        db = new DatabaseHandler(context);
        setting_position = db.getSettingPositionByName(settingName);

        return setting_position;
    }

    /**
     * setting_id is passed to deleteSetting as is.
     */
    public boolean deleteSetting(int setting_id, Context context) {
        DatabaseHandler db;
        boolean result = false;

        db = new DatabaseHandler(context);
        result = db.deleteSetting(setting_id);

        return result;
    }

}
