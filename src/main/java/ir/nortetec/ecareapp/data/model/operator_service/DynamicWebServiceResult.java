/*
 * Response holder whose result data carries a single url string. One Status type serves both the
 * top level and the result, so each can hold its own code and message. The nested classes are
 * static and have only getters.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

public class DynamicWebServiceResult {
	private Meta meta;
	private Result result;
	private Status status;

	public static class Meta {
		private String transactionId;

		public String getTransactionId() {
			return transactionId;
		}
	}

	public static class Result {

		public static class Data {
			private String url;

			public String getUrl() {
				return url;
			}
		}

		private Data data;
		private Status status;

		public Data getData() {
			return data;
		}

		public Status getStatus() {
			return status;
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
