/*
 * One traffic limit entry in Data's list, with the size as an int and its display text as the
 * server sends it.
 */
package ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels;

import com.google.gson.annotations.SerializedName;

public class FamilyPlanMemberTrafficLimitDtoItem{

	@SerializedName("trafficSize")
	private int trafficSize;

	@SerializedName("trafficSizeText")
	private String trafficSizeText;

	public int getTrafficSize(){
		return trafficSize;
	}

	public String getTrafficSizeText(){
		return trafficSizeText;
	}
}
