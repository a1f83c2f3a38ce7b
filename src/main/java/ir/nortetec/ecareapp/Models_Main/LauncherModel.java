/*
 * Describes one launcher menu entry with its keys, titles, icon, target page, flags and nested
 * child entries of the same type.
 */
package ir.nortetec.ecareapp.Models_Main;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LauncherModel {
    public String badge;
    public String key;
    public String parentKey;
    public String title;
    public String icon;
    public String pageName;
    public String pageTitle;
    public boolean large;
    public boolean needSecondPassword;
    public boolean hideHeader;
    public boolean runnable;
    public List<LauncherModel> child;

    /**
     * Any failure, such as malformed JSON or a null result from Gson on empty input, yields an
     * empty list. On success the list from Arrays.asList is fixed-size, so adding or removing
     * entries throws.
     */
    static public List<LauncherModel> parsJsonArray(String json){
        try {
            return Arrays.asList(new GsonBuilder().create().fromJson(json, LauncherModel[].class));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
