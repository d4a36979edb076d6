package com.norritec.xai.common;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A message of the application: its category and number, which identify its text in the message
 * tables, and the values of its parameters.
 */
public class CorDaptixMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int oCategory;
	private final int oNumber;
	private final String[] oParameters;

	public CorDaptixMessage(int pCategory, int pNumber, String... pParameters) {
		oCategory = pCategory;
		oNumber = pNumber;
		oParameters = pParameters == null ? new String[0] : pParameters.clone();
	}

	public int getCategory() {
		return oCategory;
	}

	public int getNumber() {
		return oNumber;
	}

	/**
	 * @return the parameter values, in order; empty when the message has none
	 */
	public String[] getParameters() {
		return oParameters.clone();
	}

	@Override
	public String toString() {
		return oCategory + "/" + oNumber + " " + Arrays.toString(oParameters);
	}
}
