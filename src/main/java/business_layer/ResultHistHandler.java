/*
 * Forwards reads, searches, inserts and deletes on result history to DatabaseHandler. Each call
 * opens a new handler on the given Context and returns its result unchanged. The reads cover all
 * results, results for one setting id, the latest results by created date, past wins and text
 * filters, and the winner search matches selected numbers, exactly or not depending on isLoExact.
 * addPlayResult returns the new row id, while addPastWinPlayResult, which CSVDataHandler uses for
 * imported draws, returns only a boolean. The deletes remove one row by id, or pass a setting id
 * for removing all of that setting's rows.
 */
package business_layer;

import RenlaNix.DatabaseHandler;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import table_schema.result_hist_schema;

public class ResultHistHandler {
    /**
     * Returns the getAllPlayResult list, which replaces the empty list created first.
     */
    public List<result_hist_schema> getAllResultHist(Context context){
        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.getAllPlayResult();

        return resultHistSchema;
    }

    /**
     * Works like getAllResultHist but asks getPlayResultBySettingID for settingId only.
     */
    public List<result_hist_schema> getResultHistBySettingId(int settingId, Context context){
        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.getPlayResultBySettingID(settingId);

        return resultHistSchema;
    }

    /**
     * name here and below is passed to the handler as is.
     */
    public List<result_hist_schema> getMaxCreatedDtBySettingID(int settingId, String name, Context context){

        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.getMaxCreatedDtBySettingID(settingId, name);

        return resultHistSchema;
    }

    /**
     * Asks getPastWinResultBySettingID for the past winning results of settingId and name.
     */
    public List<result_hist_schema> getPastWinResultBySettingId(int settingId, String name, Context context){
        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.getPastWinResultBySettingID(settingId, name);

        return resultHistSchema;
    }

    /**
     * filterString reaches filterPlayResultBySettingID unchanged, and the handler decides what
     * matches.
     */
    public List<result_hist_schema> filterPlayResultBySettingID(int settingId, String filterString, Context context){
        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.filterPlayResultBySettingID(settingId, filterString);

        return resultHistSchema;
    }

    /**
     * selectedWinNumber, isLoExact and the filter arguments below go through unchanged.
     */
    public List<result_hist_schema> getWinnerSearchResult(int settingId, String[] selectedWinNumber, boolean isLoExact, Context context) {
        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.getWinnerSearchResult(settingId, selectedWinNumber, isLoExact);

        return resultHistSchema;
    }

    /**
     * Adds a text filter to the winner search; arrayOfNumbers takes the place of
     * selectedWinNumber.
     */
    public List<result_hist_schema> filterWinnerSearchResult(int settingId, String[] arrayOfNumbers, boolean isLoExact, String filter, Context context){
        DatabaseHandler db;
        List<result_hist_schema> resultHistSchema = new ArrayList<result_hist_schema>();

        db = new DatabaseHandler(context);
        resultHistSchema = db.filterWinnerSearchResult(settingId, arrayOfNumbers, isLoExact, filter);

        return resultHistSchema;
    }

    /**
     * The two zeros are fixed for every result added here; only the name, result text, setting_id
     * and isSpecialFlag vary.
     */
    public int addPlayResult(String setting_name, String result, Integer setting_id, Integer isSpecialFlag, Context context) {
        DatabaseHandler db;
        int result_hist_id = -1;

        db = new DatabaseHandler(context);

        // Inserting Row
        result_hist_id = db.addPlayResult(setting_name
                , result
                , setting_id
                , 0
                , 0
                , isSpecialFlag);

        return result_hist_id;
    }

    /**
     * Uses the addPlayResult overload that also takes createdDt and returns a boolean instead of a
     * new id, with the same fixed zeros.
     */
    public boolean addPastWinPlayResult(String setting_name, String result, Integer setting_id, Integer isSpecialFlag, String createdDt, Context context) {
        DatabaseHandler db;
        boolean isAdded = false;

        db = new DatabaseHandler(context);

        // Inserting Row
        isAdded = db.addPlayResult(setting_name
                , result
                , setting_id
                , 0
                , 0
                , isSpecialFlag
                , createdDt);

        return isAdded;
    }


    /**
     * Removes one result row through deletePlayResult and returns the handler's boolean.
     */
    public boolean deleteResultHist(Integer result_hist_id, Context context) {

        DatabaseHandler db;
        boolean result = false;

        db = new DatabaseHandler(context);
        result = db.deletePlayResult(result_hist_id);

        return result;
    }

    /**
     * Passes setting_id to deleteAllResultHistory and returns its boolean, which starts as false.
     */
    public boolean deleteAllResultHistory(Integer setting_id, Context context) {
        DatabaseHandler db;
        boolean result = false;

        db = new DatabaseHandler(context);
        result = db.deleteAllResultHistory(setting_id);

        return result;
    }



}
