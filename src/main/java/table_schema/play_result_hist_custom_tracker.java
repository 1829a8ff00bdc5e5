/*
 * Names the play_result_hist_custom_tracker table and its columns, and holds one row of four int
 * ids: play, custom, result history and setting.
 */
package table_schema;

public class play_result_hist_custom_tracker {

    //Table name
    public static final String PLAY_RESULT_HIST_CUSTOM_TRACKER_TBL = "play_result_hist_custom_tracker";

    //Tbl Columns name
    public static final String KEY_PLAY_ID = "play_id";
    public static final String KEY_CUSTOM_ID = "custom_id";
    public static final String KEY_CREATED_AT = " created_at";
    public static final String KEY_RESULT_HIST_ID = "result_hist_id";
    public static final String KEY_SETTING_ID = "setting_id";


    //Tbl variables
    private int play_id;
    private int custom_id;
    private int result_hist_id;
    private int setting_id;


    /**
     * Lower-case naming: the accessors are setplay_id and getplay_id, unlike the other capitalised
     * accessors.
     */
    public void setplay_id(Integer play_id) {
        this.play_id = play_id;
    }

    public Integer getplay_id() {
        return this.play_id;
    }

    /**
     * A null Integer throws NullPointerException when unboxed into the int field; an unset id
     * reads back as 0.
     */
    public void setCustom_id(Integer custom_id) {
        this.custom_id = custom_id;
    }

    public Integer getCustom_id() {
        return this.custom_id;
    }


    public void setSetting_id(Integer setting_id) {
        this.setting_id = setting_id;
    }

    public Integer getSetting_id() {
        return this.setting_id;
    }


    public void setResult_hist_id(Integer result_hist_id) {
        this.result_hist_id = result_hist_id;
    }

    public Integer getResult_hist_id() {
        return this.result_hist_id;
    }

}
