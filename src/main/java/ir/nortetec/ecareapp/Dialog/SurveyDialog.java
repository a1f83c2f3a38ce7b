/*
 * SurveyDialog declares no fields or methods and shows nothing.
 */
package ir.nortetec.ecareapp.Dialog;

public class SurveyDialog
{
}
