/*
 * Names the custom_play_result table and its columns, and carries one row as an object whose
 * fields mirror those columns. Rule settings are held as int flags whose getters report true only
 * when the stored value is exactly 1, so any other value, such as 0 or 2, reads as false. Id
 * accessors use boxed Integer, while the excluded-number lists and the result are kept as strings.
 */
package table_schema;

public class custom_play_result_schema {

    //Table name
    public static final String CUSTOM_PLAY_RESULT_TBL = "custom_play_result";

    //Tbl Columns name
    public static final String KEY_CREATED_AT = " created_at";
    /**
     * Several column strings differ from the field names, e.g. exclude_num_contain for
     * ex_num_containing and result for hist_result.
     */
    public static final String KEY_ORDER_MATTER = "order_matter";
    public static final String KEY_ALLOW_REPETITION = "allow_repetition";
    public static final String KEY_NO_ALLOW_SEQUENCE = "no_allow_sequence";
    public static final String KEY_EX_REVERSE_NUM = "exclude_reverse_num";
    public static final String KEY_ALLOW_ONLY_ONCE = "allow_only_once";
    public static final String KEY_EX_PALINDROME = "exclude_palindrome";
    public static final String KEY_EX_FIBONACCI = "exclude_fibonacci";
    public static final String KEY_EX_NUM_CONTAINING = "exclude_num_contain";
    public static final String KEY_EX_SELECTED_NUM = "exclude_selected_num";
    public static final String KEY_EX_TWOFRONT_TWOBACK = "exclude_twofront_twoback";
    public static final String KEY_EX_TENFRONT_TENBACK = "exclude_tenfront_tenback";
    /**
     * Stored under the column result, and read and written through getHist_result and
     * setHist_result.
     */
    public static final String KEY_HIST_RESULT = "result";
    public static final String KEY_SETTING_ID = "setting_id";
    public static final String KEY_CUSTOM_ID = "custom_id";
    public static final String KEY_RESULT_HIST_ID = "result_hist_id";
    public static final String KEY_SP_NUM_EXCLUDED = "sp_number_excluded";


    //Tbl variables
    private int order_matter;
    /**
     * Each flag field stays 0 until its setter runs, which the boolean getter reads as false.
     */
    private int allow_repetition;
    private int no_allow_sequence;
    private int exclude_reverse_num;
    private int allow_only_once;
    private int exclude_palindrome;
    private int exclude_fibonacci;
    /**
     * Kept as a string; this class does not parse or check it.
     */
    private String ex_num_containing;
    private String ex_selected_num;
    /**
     * Id fields also default to 0 when never set, and the Integer getters box that 0 rather than
     * returning null.
     */
    private int result_hist_id;
    private int setting_id;
    private int custom_id;
    private String hist_result;
    private String sp_number_excluded;


    /**
     * Unboxing happens on assignment, so passing a null Integer throws NullPointerException.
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

    public void setOrder_matter(Integer order_matter) {
        this.order_matter = order_matter;
    }

    /**
     * Compares with 1, so a stored value of 2 or -1 is reported as false.
     */
    public boolean getOrder_matter() {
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

    public void setEx_selected_num(String ex_selected_num) { this.ex_selected_num = ex_selected_num; }

    public String getEx_selected_num() {
        return this.ex_selected_num;
    }

    /**
     * Returns null until setHist_result is called, as do the other string getters.
     */
    public String getHist_result() {
        return hist_result;
    }

    public void setHist_result(String hist_result) {
        this.hist_result = hist_result;
    }

    /**
     * Stores the string for the sp_number_excluded column without validation.
     */
    public void setSp_number_excluded(String sp_number_excluded) {
        this.sp_number_excluded = sp_number_excluded;
    }

    public String getSp_number_excluded() {
        return this.sp_number_excluded;
    }

}
