/*
 * Records one method call as a mobile, a method name, a time and a status. It is Serializable, and
 * all four of its fields have serializable types.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MethodCallInfoDTO implements Serializable {

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("methodName")
    private String methodName;

    @SerializedName("time")
    private long time;

    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        // For mobile "m", methodName "x", time 5 and status 1, this yields
        // MethodCallInfoDTO{mobile = 'm',methodName = 'x',time = '5',status = '1'}. A null string
        // prints as null.
        return
                "MethodCallInfoDTO{" +
                        "mobile = '" + mobile + '\'' +
                        ",methodName = '" + methodName + '\'' +
                        ",time = '" + time + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
