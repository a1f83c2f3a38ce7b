/*
 * Response model for a list of packages: a meta with a transaction id, a status with code and
 * message, and a result holding its own status plus a list of package Data entries. Each Data
 * carries server fields such as amounts, timestamps, supported SIM types and an Info block, and
 * Info lists PackageContents with a volume and unit per service. Data also keeps local display
 * state: a focus flag, an icon URL, a static image resource and a package type. All nested types
 * are static, so they can be built and parsed without an enclosing instance.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllPackagesResult {

	private Meta meta;


	private Result result;

	private Status status;

	public Meta getMeta() {
		return meta;
	}

	public Result getResult() {
		return result;
	}

	public Status getStatus() {
		return status;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * Names the confirm types as constants, while Data.confirmType holds the raw string;
	 * converting with ConfirmType.valueOf needs an exact match such as "BOTH" and throws
	 * IllegalArgumentException on any other text.
	 */
	public enum ConfirmType {
		NONE,
		BOTH,
		PURCHASE,
		ACTIVATION
	}

	public static class Meta {
		private String transactionId;

		public String getTransactionId() {
			return transactionId;
		}

		public void setTransactionId(String transactionId) {
			this.transactionId = transactionId;
		}
	}

	/**
	 * Top-level status; Result declares its own Status type with the same two fields, so the
	 * response and its result each carry a separate code and message.
	 */
	public static class Status {
		private int code;
		private String message;

		public int getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}

	public static class Result {


		/**
		 * Null when the JSON has no data key or after setData(null), so code that iterates it
		 * needs a null check; an empty list is kept as is.
		 */
		private List<Data> data;

		public List<Data> getData() {
			return data;
		}

		private Status status;

		public Status getStatus() {
			return status;
		}

		public void setData(List<Data> data) {
			this.data = data;
		}

		public void setStatus(Status status) {
			this.status = status;
		}

		public static class Status {
			private int code;
			private String message;

			public int getCode() {
				return code;
			}

			public String getMessage() {
				return message;
			}

			public void setCode(int code) {
				this.code = code;
			}

			public void setMessage(String message) {
				this.message = message;
			}
		}

		/**
		 * One package entry. Its only constructor takes a title, package type and image resource
		 * id, which suits locally built items. Fields with a getter but no setter (iconUrl,
		 * simType, subType, confirmType, isCip, staticImageResource, packageType) change only
		 * through that constructor or through parsing.
		 */
		public static class Data {
			private String id;
			private String code;
			private String title;
			private String type;
			/**
			 * The annotation fixes the JSON key as businessType, so renaming the Java field does
			 * not change what is read or written.
			 */
			@SerializedName("businessType")
			private String businessType;
			/**
			 * amount and displayAmount are separate longs; nothing here derives one from the
			 * other, so each must be set or parsed on its own.
			 */
			private long amount;
			private long displayAmount;
			private String status;
			private String effts;
			private String expts;
			private String createdts;
			private String creator;
			/**
			 * Null until set or parsed; toString then prints the word null instead of failing.
			 */
			private Info info;
			private List<String>supportedSimTypes ;
			private String topupCode;
			/**
			 * Marked transient, so Gson neither reads nor writes it. It is local selection state,
			 * changed through setFocused, and starts false.
			 */
			private transient boolean isFocused=false;
			/**
			 * The empty default applies only when the constructor runs. With no no-argument
			 * constructor to call, Gson allocates parsed entries without running field
			 * initializers, so a parsed entry has iconUrl null unless the JSON has an iconUrl key.
			 */
			private String iconUrl="";
			private int staticImageResource=0;
			private String packageType="";

			private String simType;
			private String subType;

			/**
			 * Constants for list and suggested packages; businessType itself stays a String, so
			 * callers must match it against these names themselves.
			 */
			public enum PackageBusinessType {
				LIST,
				SUGGESTED;
			}

			/**
			 * JSON key cip maps to isCip; when the key is missing the value is false.
			 */
			@SerializedName("cip")
			private boolean isCip=false;



			/**
			 * Kept as text, so any value the server sends is held as is, including values outside
			 * ConfirmType.
			 */
			@SerializedName("confirmType")
			private String confirmType;

			public long getAmount() {
				return amount;
			}

			public String getBusinessType() {
				return businessType;
			}

			public String getCode() {
				return code;
			}

			public String getConfirmType() {
				return confirmType;
			}

			public String getCreatedts() {
				return createdts;
			}

			public String getCreator() {
				return creator;
			}

			public long getDisplayAmount() {
				return displayAmount;
			}

			public String getEffts() {
				return effts;
			}

			public String getExpts() {
				return expts;
			}

			public String getIconUrl() {
				return iconUrl;
			}

			public String getId() {
				return id;
			}

			public Info getInfo() {
				return info;
			}

			public String getPackageType() {
				return packageType;
			}

			public String getSimType() {
				return simType;
			}

			public int getStaticImageResource() {
				return staticImageResource;
			}

			public String getStatus() {
				return status;
			}

			public String getSubType() {
				return subType;
			}

			public List<String> getSupportedSimTypes() {
				return supportedSimTypes;
			}

			public String getTitle() {
				return title;
			}

			public String getTopupCode() {
				return topupCode;
			}

			public String getType() {
				return type;
			}

			public boolean isCip() {
				return isCip;
			}

			public boolean isFocused() {
				return isFocused;
			}

			/**
			 * Sets only the title, image resource and package type; every other field keeps its
			 * default, for example amount 0, info null and isFocused false.
			 */
			public Data(String title, String packageType, int staticImageResource) {
				this.title = title;
				this.staticImageResource = staticImageResource;
				this.packageType = packageType;
			}

			public void setAmount(long amount) {
				this.amount = amount;
			}

			public void setBusinessType(String businessType) {
				this.businessType = businessType;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public void setCreatedts(String createdts) {
				this.createdts = createdts;
			}

			public void setCreator(String creator) {
				this.creator = creator;
			}

			public void setDisplayAmount(long displayAmount) {
				this.displayAmount = displayAmount;
			}

			public void setEffts(String effts) {
				this.effts = effts;
			}

			public void setExpts(String expts) {
				this.expts = expts;
			}

			public void setFocused(boolean focused) {
				isFocused = focused;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setInfo(Info info) {
				this.info = info;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setSupportedSimTypes(List<String> supportedSimTypes) {
				this.supportedSimTypes = supportedSimTypes;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setTopupCode(String topupCode) {
				this.topupCode = topupCode;
			}

			public void setType(String type) {
				this.type = type;
			}

			/**
			 * Prints every field, including local ones such as isFocused and staticImageResource,
			 * but leaves out businessType and confirmType; null fields print as null.
			 */
			@Override
			public String toString() {
				return "Data{" +
						"id=\'" + id + '\'' +
						", code=\'" + code + '\'' +
						", title=\'" + title + '\'' +
						", type=\'" + type + '\'' +
						", amount=" + amount +
						", displayAmount=" + displayAmount +
						", status=\'" + status + '\'' +
						", effts=\'" + effts + '\'' +
						", expts=\'" + expts + '\'' +
						", createdts=\'" + createdts + '\'' +
						", creator=\'" + creator + '\'' +
						", info=" + info +
						", supportedSimTypes=" + supportedSimTypes +
						", topupCode=\'" + topupCode + '\'' +
						", isFocused=" + isFocused +
						", iconUrl=\'" + iconUrl + '\'' +
						", staticImageResource=" + staticImageResource +
						", packageType=\'" + packageType + '\'' +
						", isCip=" + isCip +
						", simType=\'" + simType + '\'' +
						", subType=\'" + subType + '\'' +
						'}';
			}

			/**
			 * Package details for each entry: duration as a number, a type and display strings,
			 * flags for renewal, reservation, activation and purchase, and a list of contents.
			 * hdescription and imageUrl have getters but no setters.
			 */
			public static class Info {
				private String packageCategory;
				private String packageType;
				private String durationType;
				/**
				 * An int whose unit is given by the separate durationType string; durationStr and
				 * durationTypeStr hold text forms and are not computed from these here.
				 */
				private int duration;
				private String durationTypeStr;
				private String durationStr;
				private boolean renewal;
				private boolean reservable;
				private List<PackageContents> packageContents;
				private boolean activable;
				private boolean purchasable;
				private String hdescription;
				/**
				 * Pins the JSON key imageUrl. This field is separate from Data.iconUrl, and
				 * Info.toString does not print it.
				 */
				@SerializedName("imageUrl")
				private String imageUrl;

				public int getDuration() {
					return duration;
				}

				public String getDurationStr() {
					return durationStr;
				}

				public String getDurationType() {
					return durationType;
				}

				public String getImageUrl() {
					return imageUrl;
				}

				public String getDurationTypeStr() {
					return durationTypeStr;
				}

				public String getHdescription() {
					return hdescription;
				}

				public String getPackageCategory() {
					return packageCategory;
				}

				public List<PackageContents> getPackageContents() {
					return packageContents;
				}

				public String getPackageType() {
					return packageType;
				}

				public boolean isActivable() {
					return activable;
				}

				public boolean isPurchasable() {
					return purchasable;
				}

				public boolean isRenewal() {
					return renewal;
				}

				public boolean isReservable() {
					return reservable;
				}

				public void setActivable(boolean activable) {
					this.activable = activable;
				}

				public void setDuration(int duration) {
					this.duration = duration;
				}

				public void setDurationStr(String durationStr) {
					this.durationStr = durationStr;
				}

				public void setDurationType(String durationType) {
					this.durationType = durationType;
				}

				public void setDurationTypeStr(String durationTypeStr) {
					this.durationTypeStr = durationTypeStr;
				}

				public void setPackageCategory(String packageCategory) {
					this.packageCategory = packageCategory;
				}

				public void setPackageContents(List<PackageContents> packageContents) {
					this.packageContents = packageContents;
				}

				public void setPackageType(String packageType) {
					this.packageType = packageType;
				}

				public void setPurchasable(boolean purchasable) {
					this.purchasable = purchasable;
				}

				public void setRenewal(boolean renewal) {
					this.renewal = renewal;
				}

				public void setReservable(boolean reservable) {
					this.reservable = reservable;
				}

				@Override
				public String toString() {
					return "Info{" +
							"packageCategory=\'" + packageCategory + '\'' +
							", packageType=\'" + packageType + '\'' +
							", durationType=\'" + durationType + '\'' +
							", duration=" + duration +
							", durationTypeStr=\'" + durationTypeStr + '\'' +
							", durationStr=\'" + durationStr + '\'' +
							", renewal=" + renewal +
							", reservable=" + reservable +
							", packageContents=" + packageContents +
							", activable=" + activable +
							", purchasable=" + purchasable +
							", hdescription=\'" + hdescription + '\'' +
							'}';
				}

				/**
				 * One item of a package's contents: a service name, a usage category, a double
				 * volume and its unit string. A fractional volume such as 1.5 is held as parsed.
				 */
				public static class PackageContents {
					private String primaryService;
					private String usageCategory;
					private double volume;
					private String unit;

					public String getPrimaryService() {
						return primaryService;
					}

					public String getUnit() {
						return unit;
					}

					public String getUsageCategory() {
						return usageCategory;
					}

					public double getVolume() {
						return volume;
					}

					public void setPrimaryService(String primaryService) {
						this.primaryService = primaryService;
					}

					public void setUnit(String unit) {
						this.unit = unit;
					}

					public void setUsageCategory(String usageCategory) {
						this.usageCategory = usageCategory;
					}

					public void setVolume(double volume) {
						this.volume = volume;
					}

					/**
					 * Prints volume in double form, so a volume of 2 appears as 2.0.
					 */
					@Override
					public String toString() {
						return "PackageContents{" +
								"primaryService=\'" + primaryService + '\'' +
								", usageCategory=\'" + usageCategory + '\'' +
								", volume=" + volume +
								", unit=\'" + unit + '\'' +
								'}';
					}
				}
			}
		}

	}
}
