/*
 * Response holder whose result carries a Data with one status string plus a Status with code and
 * message. Data is declared directly in TollResult rather than inside Result, and the response and
 * its result share the same Status type.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

public class TollResult {
	private Meta meta;
	private Result result;
	private Status status;

	public static class Meta {
		private String transactionId;

		public String getTransactionId() {
			return transactionId;
		}
	}

	public static class Data {
		private String status;

		public String getStatus() {
			return status;
		}
	}

	public static class Result {

		private Data data;
		private Status status;

		public Status getStatus() {
			return status;
		}

		public Data getData() {
			return data;
		}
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
