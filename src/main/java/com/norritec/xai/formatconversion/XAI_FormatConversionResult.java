package com.norritec.xai.formatconversion;

/**
 * The outcome of a format conversion: whether the value could be converted, and the converted
 * value.
 */
public class XAI_FormatConversionResult {

	private final boolean oConverted;
	private final Object oResultData;

	XAI_FormatConversionResult(boolean pConverted, Object pResultData) {
		oConverted = pConverted;
		oResultData = pResultData;
	}

	public boolean isConverted() {
		return oConverted;
	}

	/**
	 * @return the converted value; null when the conversion failed
	 */
	public Object getResultData() {
		return oResultData;
	}
}
