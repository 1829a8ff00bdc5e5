/*
 * Wraps DatabaseHandler for custom play settings, which are the option flags and exclusion strings
 * of one play setting. Each call opens a new handler on the Context, forwards its arguments
 * unchanged and returns the handler's result. A read gives a String-to-String map, an add gives an
 * int and a delete gives a boolean.
 */
package business_layer;

import RenlaNix.DatabaseHandler;

import android.content.Context;

import java.util.HashMap;

public class CustomPlaySetting {
    public HashMap<String, String> getCustomPlaySetting(int play_setting_id, Context context){
        DatabaseHandler db;

        db = new DatabaseHandler(context);

        return db.getCustomPlaySetting(play_setting_id);
    }

    /**
     * The handler's return is passed back as custom_id; -1 is only the starting value.
     */
    public int addCustomPlaySetting(Integer play_setting_id
                , String custom_setting_name
                , Integer order_matter
                , Integer allow_repetition
                , Integer exclude_palindrome
                , Integer exclude_fibonacci
                , Integer no_allow_sequence
                , Integer exclude_reverse_num
                , Integer allow_only_once
                , String ex_num_contain
                , String ex_selected_num
                , Integer exclude_twofront_twoback
                , Integer exclude_tenfront_tenback
                , Context context)
    {
        DatabaseHandler db;
        int custom_id = -1;
        db = new DatabaseHandler(context);

        // The option arguments sit between the id and the context in a fixed order. Neighbouring
        // Integers share a type, so a swap would still compile and send a flag to another slot.
        custom_id = db.addCustomPlaySetting(play_setting_id
                , custom_setting_name
                , order_matter
                , allow_repetition
                , exclude_palindrome
                , exclude_fibonacci
                , no_allow_sequence
                , exclude_reverse_num
                , allow_only_once
                , ex_num_contain
                , ex_selected_num
                , exclude_twofront_twoback
                , exclude_tenfront_tenback);

        return custom_id;
    }

    /**
     * Deletion goes through deleteCustomPlaySetting by play setting id, and false is only the
     * starting value of the result.
     */
    public boolean deleteSetting(int play_setting_id, Context context) {
        DatabaseHandler db;
        boolean result = false;

        db = new DatabaseHandler(context);
        result = db.deleteCustomPlaySetting(play_setting_id);

        return result;
    }
}
