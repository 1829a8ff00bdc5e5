/*
 * Names the special_play_setting table and its columns, and holds one row with its own
 * special_setting_id, the setting_id of a play setting, a name and a from-to range.
 */
package table_schema;

public class special_setting_schema {

    //Table name
    public static final String SPECIAL_PLAY_SETTING_TBL = "special_play_setting";

    //Tbl Columns name
    public static final String KEY_S_NAME = "setting_name";
    public static final String KEY_S_CREATED_AT = " created_at";
    /**
     * The play_setting_id field is stored under the plain setting_id column, the same column name
     * that setting_schema uses for its key.
     */
    public static final String KEY_PLAY_SETTING_ID = "setting_id";
    public static final String KEY_S_SETTING_ID = "special_setting_id";
    public static final String KEY_S_RANGE_FROM = "range_from";
    public static final String KEY_S_RANGE_TO = "range_to";

    //Tbl variables
    private int play_setting_id;
    private int special_setting_id;
    /**
     * Fields carry an s_ prefix but the accessors drop it, e.g. getName returns s_name.
     */
    private String s_name;
    private int s_range_from;
    private int s_range_to;
    private String s_created_at;


    public void setSpecial_setting_id(Integer special_setting_id) {
        this.special_setting_id = special_setting_id;
    }

    public Integer getSpecial_setting_id() { return this.special_setting_id; }

    public void setPlay_setting_id(Integer play_setting_id) {
        this.play_setting_id = play_setting_id;
    }

    public Integer getPlay_setting_id() { return this.play_setting_id; }

    public void setName(String s_name) {
        this.s_name = s_name;
    }

    public String getName() {
        return this.s_name;
    }

    /**
     * No check keeps the lower bound at or below the upper; unboxing a null throws
     * NullPointerException.
     */
    public void setRange_from(Integer s_range_from) {
        this.s_range_from = s_range_from;
    }

    public Integer getRange_from() {
        return this.s_range_from;
    }


    public void setRange_to(Integer s_range_to) {
        this.s_range_to = s_range_to;
    }

    public Integer getRange_to() {
        return this.s_range_to;
    }

}
