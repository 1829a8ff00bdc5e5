/*
 * Passes custom play results between callers and DatabaseHandler. Each method opens a new
 * DatabaseHandler on the given Context, forwards its arguments unchanged and returns what the
 * matching handler method returns. Results are read by play setting id plus result history id,
 * added with one value per play option, and deleted by result history id.
 */
package business_layer;

import RenlaNix.DatabaseHandler;

import android.content.Context;

import java.util.HashMap;

public class CustomPlayResult {
    /**
     * The map is returned exactly as the handler builds it, so its keys and value types are set
     * there.
     */
    public HashMap<String, Object> getCustomPlayResult(int playSettingID, int result_hist_id, Context context){
        DatabaseHandler db;

        db = new DatabaseHandler(context);

        return db.getCustomPlayResult(playSettingID, result_hist_id);
    }

    /**
     * The returned id is whatever the handler gives back; -1 is only the starting value.
     */
    public int addCustomPlayResult(Integer setting_id
            , Integer result_hist_id
            , Integer order_matter
            , Integer allow_repetition
            , Integer exclude_palindrome
            , Integer exclude_fibonacci
            , Integer no_allow_sequence
            , Integer exclude_reverse_num
            , Integer allow_only_once
            , String ex_num_contain
            , String ex_selected_num
            , String sp_number_excluded
            , Integer exclude_twofront_twoback
            , Integer exclude_tenfront_tenback
            , Context context)
    {
        DatabaseHandler db;
        int result_id = -1;
        db = new DatabaseHandler(context);

        // Arguments go in parameter order, with sp_number_excluded placed right after
        // ex_selected_num. Three String slots sit side by side, and many Integer flags do too, so
        // a swapped pair would still compile and pass a value into another slot.
        result_id = db.addCustomPlayResult(
                setting_id
                , result_hist_id
                , order_matter
                , allow_repetition
                , exclude_palindrome
                , exclude_fibonacci
                , no_allow_sequence
                , exclude_reverse_num
                , allow_only_once
                , ex_num_contain
                , ex_selected_num
                , sp_number_excluded
                , exclude_twofront_twoback
                , exclude_tenfront_tenback
        );

        return result_id;
    }

    /**
     * Deletes the custom_play_result rows stored for result_hist_id.
     */
    public boolean deleteCustomPlayResult(int result_hist_id, Context context) {
        DatabaseHandler db;
        boolean delete_result = false;

        db = new DatabaseHandler(context);
        delete_result = db.deleteCustomPlayResult(result_hist_id);

        return delete_result;
    }

}
