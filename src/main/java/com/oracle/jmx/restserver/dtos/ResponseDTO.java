package com.oracle.jmx.restserver.dtos;

/**
 * The answer of the JMX REST server to a request: its result (SUCCESS or FAILED) and the data or
 * message that goes with it. Written as JSON.
 */
public class ResponseDTO {

	private String result;
	private String resultData;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResultData() {
		return resultData;
	}

	public void setResultData(String resultData) {
		this.resultData = resultData;
	}
}
