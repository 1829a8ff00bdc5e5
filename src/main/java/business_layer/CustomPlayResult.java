package business_layer;

import RenlaNix.DatabaseHandler;

import android.content.Context;

import java.util.HashMap;

/**
 * Each call opens its own DatabaseHandler on the given context and returns the handler's result
 * unchanged.
 */
public class CustomPlayResult {
    public HashMap<String, Object> getCustomPlayResult(int custom_setting_id, int result_hist_id, Context context){
        DatabaseHandler db;

        db = new DatabaseHandler(context);

        return db.getCustomPlayResult(custom_setting_id, result_hist_id);
    }

    /**
     * Sub-setting ids and their result values come in pairs, one pair per slot 1 to 4. The
     * returned id is whatever the handler gives back; -1 is only the starting value.
     */
    public int addCustomPlayResult(Integer custom_setting_id
            , Integer custom_setting_sub_1_id
            , Integer res_1_value
            , Integer custom_setting_sub_2_id
            , Integer res_2_value
            , Integer custom_setting_sub_3_id
            , Integer res_3_value
            , Integer custom_setting_sub_4_id
            , Integer res_4_value
            , String result_name
            , String result_number_list
            , String include_exclude_num
            , Integer significance_result
            , Integer result_relation_ctg
            , Context context)
    {
        DatabaseHandler db;
        int result_id = -1;
        db = new DatabaseHandler(context);

        result_id = db.addCustomPlayResult(
                custom_setting_id
                , custom_setting_sub_1_id
                , res_1_value
                , custom_setting_sub_2_id
                , res_2_value
                , custom_setting_sub_3_id
                , res_3_value
                , custom_setting_sub_4_id
                , res_4_value
                , result_name
                , result_number_list
                , include_exclude_num
                , significance_result
                , result_relation_ctg
        );

        return result_id;
    }

    /**
     * Deletes the custom_play_result rows stored for result_hist_id.
     */
    public boolean deleteSetting(int result_hist_id, Context context) {
        DatabaseHandler db;
        boolean delete_result = false;

        db = new DatabaseHandler(context);
        delete_result = db.deleteCustomPlayResult(result_hist_id);

        return delete_result;
    }

}
