/*
 * Wraps DatabaseHandler for the special number settings tied to a play setting. Each call opens a
 * new handler, forwards its arguments and returns the result: a String map on a read, an int on an
 * add and a boolean on a delete.
 */
package business_layer;

import RenlaNix.DatabaseHandler;

import android.content.Context;

import java.util.HashMap;

public class SpecialPlaySettingHandler {
    public HashMap<String, String> getSpecialPlaySetting(int play_setting_id, Context context){
        DatabaseHandler db;

        db = new DatabaseHandler(context);

        return db.getSpecialPlaySetting(play_setting_id);
    }

    /**
     * setting_pos starts at -1 and is replaced by the handler's int. range_from and range_to are
     * passed in that order.
     */
    public int add_special_num_setting(int play_setting_id
            , String name
            , Integer range_from
            , Integer range_to
            , Context context) {

        DatabaseHandler db;

        int setting_pos = -1;
        db = new DatabaseHandler(context);

        setting_pos = db.add_special_num_setting(play_setting_id
                , name
                , range_from
                , range_to);

        return setting_pos;
    }

    public boolean deleteSetting(int special_setting_id, Context context) {
        DatabaseHandler db;
        boolean result = false;

        db = new DatabaseHandler(context);
        result = db.deleteSpecialPlaySetting(special_setting_id);

        return result;
    }
}
