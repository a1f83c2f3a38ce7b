/*
 * Usage section of Data, holding several offer lists. Only offerUsageInfoList is typed and
 * exposed; the other lists and nextDataPackage are declared as Object, so Gson accepts any JSON
 * shape for them.
 */
package ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsageInfo{

	@SerializedName("unlimitedOfferUsageInfo")
	private List<Object> unlimitedOfferUsageInfo;

	@SerializedName("comboOfferUsageInfoList")
	private List<Object> comboOfferUsageInfoList;

	@SerializedName("shareUsages")
	private List<Object> shareUsages;

	@SerializedName("offerUsageInfoList")
	private List<OfferUsageInfoListItem> offerUsageInfoList;

	@SerializedName("nextDataPackage")
	private Object nextDataPackage;

	public List<OfferUsageInfoListItem> getOfferUsageInfoList() {
		return offerUsageInfoList;
	}
}
