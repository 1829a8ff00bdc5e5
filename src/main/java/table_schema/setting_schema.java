/*
 * Names the play_setting table and its columns, and holds one play setting as an object: a name,
 * column and row counts, a from-to number range and a play count, each int exposed through boxed
 * Integer accessors.
 */
package table_schema;

public class setting_schema {

    //Table name
    public static final String PLAY_SETTING_TBL = "play_setting";

    //Tbl Columns name
    public static final String KEY_CREATED_AT = " created_at";
    public static final String KEY_SETTING_ID = "setting_id";
    public static final String KEY_COL_NUMBER = "col_number";
    public static final String KEY_ROW_NUMBER = "row_number";
    /**
     * This class does not check that range_from is at most range_to, so any pair is stored as
     * given.
     */
    public static final String KEY_RANGE_FROM = "range_from";
    public static final String KEY_RANGE_TO = "range_to";
    public static final String KEY_NAME = "setting_name";
    public static final String KEY_PLAY_COUNT = "play_count";

    //Tbl variables
    private int col_number;
    private int row_number;
    private int setting_id;
    /**
     * The field is name but its column is setting_name.
     */
    private String name;
    private int range_from;
    private int range_to;
    private int play_count;


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setSetting_id(Integer setting_id) {
        this.setting_id = setting_id;
    }

    public Integer getSetting_id() {
        return this.setting_id;
    }


    /**
     * Unboxing into the int field throws NullPointerException for null, and a never-set count
     * reads back as 0.
     */
    public void setCol_number(Integer col_number) {
        this.col_number = col_number;
    }

    public Integer getCol_number() {
        return this.col_number;
    }

    public void setRow_number(Integer row_number) {
        this.row_number = row_number;
    }

    public Integer getRow_number() {
        return this.row_number;
    }


    public void setRange_from(Integer range_from) {
        this.range_from = range_from;
    }

    public Integer getRange_from() {
        return this.range_from;
    }


    public void setRange_to(Integer range_to) {
        this.range_to = range_to;
    }

    public Integer getRange_to() {
        return this.range_to;
    }


    public void setPlay_count(Integer play_count) {
        this.play_count = play_count;
    }

    public Integer getPlay_count() {
        return this.play_count;
    }

}
