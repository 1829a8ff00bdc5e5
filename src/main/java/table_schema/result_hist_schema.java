/*
 * Names the result_hist table and its columns, and holds one history row: its id, a name, the
 * result text, a creation time string and several int links and flags. The id column is id while
 * the field and accessors are history_id, and the result column is read through getPlayResult and
 * setPlayResult.
 */
package table_schema;

public class result_hist_schema {

    //Table name
    public static final String RESULT_HIST_TBL = "result_hist";

    //Tbl Columns name
    public static final String KEY_ID= "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_RESULT = "result";
    public static final String KEY_CREATED_AT = "created_at";
    public static final String KEY_SETTING_ID = "setting_id";
    public static final String KEY_CUSTOM_ID = "custom_id";
    /**
     * Stored as an int and returned as a number by getSpNumber_Flag; no comparison with 1 happens
     * here.
     */
    public static final String KEY_SP_NUMBER_FLAG = "sp_number_flag";
    public static final String KEY_SP_CUSTOM_ID = "sp_custom_id";

    //Tbl variables
    private int history_id;
    private String name;
    private String result;
    private int setting_id;
    private int sp_number_flag;
    private int custom_id;
    /**
     * Kept as a plain string; this class does not parse or format the timestamp.
     */
    private String created_at;
    private int sp_custom_id;


    /**
     * Unboxing a null Integer here throws NullPointerException; unset int fields read back as 0
     * and strings as null.
     */
    public void setHistory_id(Integer history_id) {
        this.history_id = history_id;
    }

    public Integer getHistory_id() {
        return this.history_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setPlayResult(String result) {
        this.result = result;
    }

    public String getPlayResult() {
        return this.result;
    }

    public void setSetting_id(Integer setting_id) {
        this.setting_id = setting_id;
    }

    public Integer getSetting_id() {
        return this.setting_id;
    }

    public void setSpNumber_Flag(Integer sp_number_flag) {
        this.sp_number_flag = sp_number_flag;
    }

    public Integer getSpNumber_Flag() {
        return this.sp_number_flag;
    }

    public void setCustom_id(Integer custom_id) {
        this.custom_id = custom_id;
    }

    public Integer getCustom_id() {
        return this.custom_id;
    }

    public void setSpCustom_id(Integer sp_custom_id) {
        this.sp_custom_id = sp_custom_id;
    }

    public Integer getSpCustom_id() {
        return this.sp_custom_id;
    }


    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at() {
        return this.created_at;
    }

}
