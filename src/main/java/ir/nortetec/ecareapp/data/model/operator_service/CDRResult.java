package ir.nortetec.ecareapp.data.model.operator_service;

import java.util.ArrayList;

/**
 * Detailed usage records of the line (calls, internet, content services, messages), one entry a
 * record, newest first.
 */
public class CDRResult {
	private Result result;
	/**
	 * A status sits both here and inside result, and each is read on its own.
	 */
	private Status status;

	/** What a record used; ConversationDetailsAdapter formats usage by this order. */
	public enum ServiceType {
		/** seconds */
		VOICE,
		/** bytes */
		INTERNET,
		/** bytes */
		VAS,
		/** messages */
		SMS
	}

	/** The usage category of a record (ConversationDetailsAdapter labels by this order). */
	public enum Type {
		/**
		 * Add new constants only at the end, because each label depends on the constant's
		 * position.
		 */
		IXP,
		MESSENGER,
		FREE,
		RBT,
		INTERNATIONAL,
		OTHER
	}

	public class Result {

		public class Data {
			private long amount;
			private String title;
			/** a ServiceType name */
			private String serviceName;
			/** a Type name, null for a record without usage details */
			private String type;
			/**
			 * The unit follows serviceName. For example, 3600 is one hour for VOICE, and 1048576
			 * is one MiB for INTERNET.
			 */
			private long usage;
			private String ts;
			private String packageTitle;

			public long getAmount() {
				return amount;
			}

			public String getTitle() {
				return title;
			}

			public String getServiceName() {
				return serviceName;
			}

			public String getType() {
				return type;
			}

			public long getUsage() {
				return usage;
			}

			public String getTs() {
				return ts;
			}

			public String getPackageTitle() {
				return packageTitle;
			}
		}

		private ArrayList<Data> data;
		private Status status;

		public ArrayList<Data> getData() {
			return data;
		}

		public Status getStatus() {
			return status;
		}
	}

	public class Status {
		private int code;
		private String message;

		public int getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}
	}

	public Result getResult() {
		return result;
	}

	public Status getStatus() {
		return status;
	}
}
