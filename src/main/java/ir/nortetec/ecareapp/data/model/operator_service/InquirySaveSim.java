/*
 * Response holder for an inquiry whose result data has expts, description and status strings, next
 * to the usual meta and status parts. Its nested classes are non-static, so code must supply an
 * enclosing instance to create one.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

public class InquirySaveSim {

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
			/**
			 * These annotations repeat the field names, which fixes the JSON keys expts and
			 * description; status relies on its field name alone.
			 */
			@SerializedName("expts")
			private String expts;

			@SerializedName("description")
			private String description;

			private String status;

            public String getDescription() {
                return description;
            }

            public String getExpts() {
				return expts;
			}

			public String getStatus() {
				return status;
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
