/*
 * Response holder with meta, result and status parts, where the result's data carries a single
 * expts string. The nested classes are non-static, so each instance keeps a reference to an
 * enclosing ActivateSimSavePackage, and code can't create one without it.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

public class ActivateSimSavePackage {

	private Meta meta;
	private Result result;
	private Status status;

	public class Meta{

		private String transactionId;

		public String getTransactionId() {
			return transactionId;
		}
	}

	public class Result{

		public class Data{
			private String expts;

			public String getExpts() {
				return expts;
			}
		}

		private Data data;

		public Data getData() {
			return data;
		}
	}

	public class Status{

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
