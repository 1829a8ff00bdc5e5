package business_layer;

import RenlaNix.DatabaseHandler;

import android.content.Context;

import java.util.HashMap;

/**
 * A new DatabaseHandler is created per call and nothing is kept between calls.
 */
public class CustomPlaySetting {
    public HashMap<String, String> getCustomPlaySetting(int result_hist_id, Context context){
        DatabaseHandler db;

        db = new DatabaseHandler(context);

        return db.getCustomPlaySetting(result_hist_id);
    }

    /**
     * Slots 1 to 3 take Integer values but slot 4 takes a String value. The handler's return is
     * passed back as setting_pos; -1 is only the starting value.
     */
    public int addCustomPlaySetting(Integer play_setting_id
                , String custom_setting_name
                , Integer custom_setting_sub_1_id
                , Integer custom_setting_sub_1_value
                , Integer custom_setting_sub_2_id
                , Integer custom_setting_sub_2_value
                , Integer custom_setting_sub_3_id
                , Integer custom_setting_sub_3_value
                , Integer custom_setting_sub_4_id
                , String custom_setting_sub_4_value
                , String include_exclude_num
                , Integer exclude_value
                , Integer significance_value
                , Context context)
    {
        DatabaseHandler db;
        int setting_pos = -1;
        db = new DatabaseHandler(context);

        setting_pos = db.addCustomPlaySetting(play_setting_id
                , custom_setting_name
                , custom_setting_sub_1_id
                , custom_setting_sub_1_value
                , custom_setting_sub_2_id
                , custom_setting_sub_2_value
                , custom_setting_sub_3_id
                , custom_setting_sub_3_value
                , custom_setting_sub_4_id
                , custom_setting_sub_4_value
                , include_exclude_num
                , exclude_value
                , significance_value);

        return setting_pos;
    }

    /**
     * play_setting_id goes to deleteCustomPlaySetting as is.
     */
    public boolean deleteSetting(int play_setting_id, Context context) {
        DatabaseHandler db;
        boolean result = false;

        db = new DatabaseHandler(context);
        result = db.deleteCustomPlaySetting(play_setting_id);

        return result;
    }
}
