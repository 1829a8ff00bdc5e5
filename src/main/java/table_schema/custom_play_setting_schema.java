/*
 * Names the custom_play_setting table and its columns, and holds one saved custom setting as an
 * object with matching fields. The on/off rules are int flags whose getters return true only for
 * exactly 1; custom_name and the two exclusion strings are stored as given, and the
 * two-front/two-back value is kept as an int and returned as Integer rather than as a boolean.
 */
package table_schema;

public class custom_play_setting_schema {

    //Table name
    public static final String CUSTOM_PLAY_SETTING_TBL = "custom_play_setting";

    //Tbl Columns name
    public static final String KEY_CREATED_AT = " created_at";
    /**
     * The rule column strings match the same-named constants in custom_play_result_schema.
     */
    public static final String KEY_CUSTOM_NAME = "custom_name";
    public static final String KEY_ORDER_MATTER = "order_matter";
    public static final String KEY_ALLOW_REPETITION = "allow_repetition";
    public static final String KEY_NO_ALLOW_SEQUENCE = "no_allow_sequence";
    public static final String KEY_EX_REVERSE_NUM = "exclude_reverse_num";
    public static final String KEY_ALLOW_ONLY_ONCE = "allow_only_once";
    public static final String KEY_EX_PALINDROME = "exclude_palindrome";
    public static final String KEY_EX_FIBONACCI = "exclude_fibonacci";
    /**
     * The stored column name is exclude_num_contain, while the field and accessors say
     * num_containing.
     */
    public static final String KEY_EX_NUM_CONTAINING = "exclude_num_contain";
    public static final String KEY_EX_SELECTED_NUM = "exclude_selected_num";
    public static final String KEY_EX_TWOFRONT_TWOBACK = "exclude_twofront_twoback";
    public static final String KEY_EX_TENFRONT_TENBACK = "exclude_tenfront_tenback";
    public static final String KEY_SETTING_ID = "setting_id";
    public static final String KEY_CUSTOM_ID = "custom_id";

    //Tbl variables
    private int order_matter;
    private int allow_repetition;
    private int no_allow_sequence;
    private int exclude_reverse_num;
    private int allow_only_once;
    private int exclude_palindrome;
    private int exclude_fibonacci;
    private String ex_num_containing;
    private String ex_selected_num;
    /**
     * Read and written through setEx_twofront_twoback_num and getEx_twofront_twoback_num; unlike
     * the flags it is returned as a number, not compared with 1.
     */
    private int twofront_twoback_num;
    private int setting_id;
    private int custom_id;
    /**
     * Null until setCustom_name runs.
     */
    private String custom_name;


    /**
     * Integer parameters are unboxed into int fields, so null throws NullPointerException.
     */
    public void setCustom_id(Integer custom_id) {
        this.custom_id = custom_id;
    }

    public Integer getCustom_id() {
        return this.custom_id;
    }

    public void setCustom_name(String custom_name) {
        this.custom_name = custom_name;
    }

    public String getCustom_name() {
        return this.custom_name;
    }

    public void setSetting_id(Integer setting_id) {
        this.setting_id = setting_id;
    }

    /**
     * Returns 0, boxed, if setSetting_id was never called.
     */
    public Integer getSetting_id() {
        return this.setting_id;
    }

    public void setOrder_matter(Integer order_matter) {
        this.order_matter = order_matter;
    }

    public boolean getOrder_matter() {
        // Flag getters return true only for 1, so 0, 2 or an unset field all read as false.
        return this.order_matter == 1;
    }


    public void setAllow_repetition(Integer allow_repetition) {
        this.allow_repetition = allow_repetition;
    }

    public boolean getAllow_repetition() {
        return this.allow_repetition == 1;
    }


    public void setNo_allow_sequence(Integer no_allow_sequence) {
        this.no_allow_sequence = no_allow_sequence;
    }

    public boolean getNo_allow_sequence() {
        return this.no_allow_sequence == 1;
    }


    public void setExclude_reverse_num(Integer exclude_reverse_num) {
        this.exclude_reverse_num = exclude_reverse_num;
    }

    public boolean getExclude_reverse_num() {
        return this.exclude_reverse_num == 1;
    }

    public void setAllow_only_once(Integer allow_only_once) {
        this.allow_only_once = allow_only_once;
    }

    public boolean getAllow_only_once() {
        return this.allow_only_once == 1;
    }

    public void setExclude_palindrome(Integer exclude_palindrome) {
        this.exclude_palindrome = exclude_palindrome;
    }

    public boolean getExclude_palindrome() {
        return this.exclude_palindrome == 1;
    }

    public void setExclude_fibonacci(Integer exclude_fibonacci) {
        this.exclude_fibonacci = exclude_fibonacci;
    }

    public boolean getExclude_fibonacci() {
        return this.exclude_fibonacci == 1;
    }


    public void setEx_num_containing(String ex_num_containing) {
        this.ex_num_containing = ex_num_containing;
    }

    public String getEx_num_containing() {
        return this.ex_num_containing;
    }

    /**
     * Stores the text unchanged; no parsing happens in this class.
     */
    public void setEx_selected_num(String ex_selected_num) { this.ex_selected_num = ex_selected_num; }

    public String getEx_selected_num() {
        return this.ex_selected_num;
    }

    /**
     * e.g. setting 2 stores 2 and the getter returns 2, whereas a flag set to 2 would read as
     * false.
     */
    public void setEx_twofront_twoback_num(Integer twofront_twoback_num) {
        this.twofront_twoback_num = twofront_twoback_num;
    }

    public Integer getEx_twofront_twoback_num() {
        return this.twofront_twoback_num;
    }

}
