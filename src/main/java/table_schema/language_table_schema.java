/*
 * Names the language table and its three columns, and holds one row as a language id, a name and
 * an int active value, exposed through boxed Integer accessors.
 */
package table_schema;

public class language_table_schema {

    //Table name
    public static final String LANGUAGE_TBL = "language";

    //Tbl Columns name
    public static final String KEY_LANGUAGE_ID = "language_id";
    public static final String KEY_LANGUAGE_NAME = "language_name";
    public static final String KEY_ACTIVE = "active";


    //Tbl variables
    private int language_id;
    private String language_name;
    /**
     * Unlike the flags in the custom_play schemas, active is returned as the raw number rather
     * than tested against 1.
     */
    private int active;


    public void setActive(Integer active) {
        this.active = active;
    }

    public Integer getActive() {
        return this.active;
    }

    public Integer getLanguageID() {
        return this.language_id;
    }


    public void setLanguageID(Integer language_id) {
        this.language_id = language_id;
    }

    public String getLanguageName() {
        return this.language_name;
    }

    public void setLanguageName(String language_name) {
        this.language_name = language_name;
    }
}
