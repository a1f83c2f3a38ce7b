/*
 * Response holder for a list of voice records, each with an int amount, a long usage, and mt,
 * title, service name, ts and package title strings. The result pairs that list with its own
 * status, and the response adds meta and a top-level status of the same Status type. The nested
 * classes are non-static, so each instance holds a reference to an enclosing object.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import java.util.List;

public class VoiceCDRResult {
	private Meta meta;
	private Result result;
	private Status status;

	public class Meta {
		private String transactionId;

		public String getTransactionId() {
			return transactionId;
		}
	}

	public class Result {

		public class Data {
			private int amount;
			private String mt;
			private String title;
			private String serviceName;
			private long usage;
			private String ts;
			/**
			 * Starts as an empty string, unlike the other string fields, which start null.
			 */
			private String packageTitle = "";

			public int getAmount() {
				return amount;
			}

			public String getMt() {
				return mt;
			}

			public String getPackageTitle() {
				return packageTitle;
			}

			public String getServiceName() {
				return serviceName;
			}

			public String getTitle() {
				return title;
			}

			public String getTs() {
				return ts;
			}

			public long getUsage() {
				return usage;
			}
		}

		/**
		 * Null when not set, so callers must handle a missing list apart from an empty one.
		 */
		private List<Data> data;
		private Status status;

		public List<Data> getData() {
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

	public Meta getMeta() {
		return meta;
	}

	public Result getResult() {
		return result;
	}

	public Status getStatus() {
		return status;
	}
}
