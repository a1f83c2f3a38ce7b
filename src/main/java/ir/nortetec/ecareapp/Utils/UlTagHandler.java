package ir.nortetec.ecareapp.Utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/** Lets Html.fromHtml show <ul>/<li> lists: each item on its own line behind a bullet. */
public class UlTagHandler implements Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals("ul") && !opening) output.append("\n");
        // The leading newline puts each item on its own line.
        if (tag.equals("li") && opening) output.append("\n\t\u2022 ");
    }
}
