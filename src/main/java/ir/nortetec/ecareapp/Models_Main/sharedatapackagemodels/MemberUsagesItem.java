/*
 * One member's usage row inside an offer's memberUsages list, pairing each numeric amount with
 * server-formatted text. Fields missing from the JSON keep Java defaults: 0 for numbers, null for
 * strings.
 */
package ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels;

import com.google.gson.annotations.SerializedName;

public class MemberUsagesItem{

	@SerializedName("usedAmount")
	private float usedAmount;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("usedAmountText")
	private String usedAmountText;

	@SerializedName("chartLabel")
	private String chartLabel;

	@SerializedName("usageLimit")
	private int usageLimit;

	@SerializedName("usageLimitText")
	private String usageLimitText;

	@SerializedName("usagePercent")
	private float usagePercent;

	@SerializedName("usagePercentText")
	private String usagePercentText;

	/**
	 * usagePercentText and usagePercentText2 are parsed but have no getters, so callers can read
	 * only the numeric usagePercent.
	 */
	@SerializedName("usagePercentText2")
	private String usagePercentText2;

	public float getUsedAmount(){
		return usedAmount;
	}

	public String getMobile(){
		return mobile;
	}

	public String getUsedAmountText(){
		return usedAmountText;
	}

	public String getChartLabel(){
		return chartLabel;
	}

	public int getUsageLimit(){
		return usageLimit;
	}

	public String getUsageLimitText(){
		return usageLimitText;
	}

	public float getUsagePercent(){
		return usagePercent;
	}
}
