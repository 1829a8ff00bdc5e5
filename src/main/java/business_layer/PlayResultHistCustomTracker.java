/*
 * Links a play, its setting, its result history row and its custom setting through
 * DatabaseHandler, with a new handler on each call. getMaxPlayId returns the handler's highest
 * play id. addPlayResultHistCustomTracker stores the four ids in that order and returns the key
 * the handler gives.
 */
package business_layer;

import RenlaNix.DatabaseHandler;

import android.content.Context;

public class PlayResultHistCustomTracker {
    public int getMaxPlayId(Context context){
        DatabaseHandler db;
        int result = 0;

        db = new DatabaseHandler(context);
        result = db.getMaxPlayId();

        return result;
    }

    public int addPlayResultHistCustomTracker(Integer play_id
            , Integer setting_id
            , Integer result_hist_id
            , Integer custom_id
            , Context context) {

        DatabaseHandler db;
        int primary_key_id = 0;

        db = new DatabaseHandler(context);
        primary_key_id = db.addPlayResultHistCustomTracker(
                play_id
                ,setting_id
                ,result_hist_id
                ,custom_id);

        return primary_key_id;
    }
}
