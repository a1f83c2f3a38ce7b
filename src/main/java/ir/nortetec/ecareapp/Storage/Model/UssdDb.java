/*
 * A USSD entry as an ActiveAndroid row with six text columns. The two dependency flags and simType
 * are stored as strings, not booleans.
 */
package ir.nortetec.ecareapp.Storage.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/** A USSD code with its description, category and the line kind it is for. */
@Table(name = "Ussd")
public class UssdDb extends Model {
    @Column(name = "code")
    public String code;

    @Column(name = "description")
    public String description;

    @Column(name = "category")
    public String category;

    @Column(name = "loginDependent")
    public String loginDependent;

    @Column(name = "simType")
    public String simType;

    @Column(name = "userParameterDependent")
    public String userParameterDependent;

    /**
     * Needed by ActiveAndroid to create rows when loading them from the table.
     */
    public UssdDb() {
        super();
    }

    /**
     * Six String parameters in a row means a swapped pair compiles and silently lands in the wrong
     * column. Keep the order code, description, category, loginDependent, simType,
     * userParameterDependent.
     */
    public UssdDb(String code, String description, String category, String loginDependent, String simType, String userParameterDependent) {
        super();
        this.code = code;
        this.description = description;
        this.category = category;
        this.loginDependent = loginDependent;
        this.simType = simType;
        this.userParameterDependent = userParameterDependent;
    }
}
