package business_layer;

import RenlaNix.DatabaseHandler;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import table_schema.result_hist_schema;

/**
 * Every method opens a new DatabaseHandler and returns the handler's result. The empty lists
 * created first are always replaced, so a query result is exactly what the handler returns.
 */
public class ResultHistHandler {
    public List<result_hist_schema> getAllResultHist(Context context){
        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.getAllPlayResult();

        return resultHistSchema;
    }

    public List<result_hist_schema> getResultHistBySettingId(int settingId, Context context){
        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.getPlayResultBySettingID(settingId);

        return resultHistSchema;
    }

    /**
     * designatedDt here and monthYear below are passed as strings without parsing; their format is
     * whatever the handler expects.
     */
    public List<result_hist_schema> getMaxCreatedDtBySettingID(int settingId, String designatedDt, Context context){

        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.getMaxCreatedDtBySettingID(settingId, designatedDt);

        return resultHistSchema;
    }

    public List<result_hist_schema> getPastWinResultBySettingId(int settingId, String monthYear, Context context){
        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.getPastWinResultBySettingID(settingId, monthYear);

        return resultHistSchema;
    }

    public List<result_hist_schema> filterPlayResultBySettingID(int settingId, String filterString, Context context){
        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.filterPlayResultBySettingID(settingId, filterString);

        return resultHistSchema;
    }

    /**
     * selectedWinNumber, isReset and the filter arguments below go through unchanged.
     */
    public List<result_hist_schema> getWinnerSearchResult(int settingId, String[] selectedWinNumber, boolean isReset, Context context) {
        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.getWinnerSearchResult(settingId, selectedWinNumber, isReset);

        return resultHistSchema;
    }

    public List<result_hist_schema> filterWinnerSearchResult(int settingId, String[] arrayOfNumbers, boolean isThereWildcard, String filter, Context context){
        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.filterWinnerSearchResult(settingId, arrayOfNumbers, isThereWildcard, filter);

        return resultHistSchema;
    }

    /**
     * The two zeros are fixed for every result added here; only the name, result text, order flag
     * and repeat flag vary.
     */
    public int addPlayResult(String setting_name, String result, Integer set_order_matter, Integer set_repeat_result, Context context) {
        DatabaseHandler db;
        int result_pos = -1;

        db = new DatabaseHandler(context);

        // Inserting Row
        result_pos = db.addPlayResult(setting_name
                , result
                , set_order_matter
                , 0
                , 0
                , set_repeat_result);

        return result_pos;
    }

    /**
     * Uses the addPlayResult overload that also takes createdDt and returns a boolean instead of a
     * position, with the same fixed zeros.
     */
    public boolean addPastWinPlayResult(String setting_name, String result, Integer set_order_matter, Integer set_repeat_result, String createdDt, Context context) {
        DatabaseHandler db;
        boolean resultPos = false;

        db = new DatabaseHandler(context);

        // Inserting Row
        resultPos = db.addPlayResult(setting_name
                , result
                , set_order_matter
                , 0
                , 0
                , set_repeat_result
                , createdDt);

        return resultPos;
    }


    public boolean deleteResultHist(Integer result_hist_id, Context context) {

        DatabaseHandler db;
        boolean result = false;

        db = new DatabaseHandler(context);
        result = db.deletePlayResult(result_hist_id);

        return result;
    }

    /**
     * Calls deleteAllResultHistory with a setting_id, unlike deleteResultHist, which passes one
     * result_hist_id.
     */
    public boolean deleteAllResultHistory(Integer setting_id, Context context) {
        DatabaseHandler db;
        boolean result = false;

        db = new DatabaseHandler(context);
        result = db.deleteAllResultHistory(setting_id);

        return result;
    }



}
