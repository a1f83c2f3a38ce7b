/*
 * Lets a header page be filled with either a DataModel or a plain centre message.
 */
package ir.nortetec.ecareapp.Fragments.SliderFragment;

import ir.nortetec.ecareapp.Models_Main.DataModel;

public interface HeaderSlider {

    void showDataModel(DataModel dataModel);
    void showCenterText(String centerText);
}
