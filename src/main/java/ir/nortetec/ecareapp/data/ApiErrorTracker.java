/*
 * Pairs a token with a thrown error, with constant key names for the token, date and response.
 * getException gives the full stack trace as text.
 */
package ir.nortetec.ecareapp.data;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ApiErrorTracker {
  public static final String USER_TOKEN = "user_token";
  public static final String ERROR_DATE = "error_date";
  public static final String ERROR_RESPONSE = "error_response";

  private String token = "NULL";

  private Throwable exception;

  public ApiErrorTracker(String token, Throwable exception) {
    this.token = token;
    this.exception = exception;
  }

  /**
   * Prints the stack trace into a string writer and returns the text; the exception must be
   * non-null.
   */
  public String getException() {

    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    exception.printStackTrace(pw);

    return sw.toString();
  }

  public String getToken() {
    return token;
  }

  public void setException(Throwable exception) {
    this.exception = exception;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
