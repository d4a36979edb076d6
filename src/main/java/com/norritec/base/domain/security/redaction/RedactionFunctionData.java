package com.norritec.base.domain.security.redaction;

/**
 * The parameters of one redaction function, read from its definition: the kind of function and,
 * depending on the kind, the masked range and replacement, the regular expression and its
 * replacement, or the date mask. RedactionAPI caches one per function.
 */
public class RedactionFunctionData {

	private String functionType;
	private int startOffset;
	private int endOffset;
	private String replacementCharacter;
	private boolean digitOnly;
	private int replacementDigit;
	private String regex;
	private String regexReplace;
	private String dateMask;

	public String getFunctionType() {
		return functionType;
	}

	public void setFunctionType(String functionType) {
		this.functionType = functionType;
	}

	/**
	 * Number of leading characters left unmasked.
	 */
	public int getStartOffset() {
		return startOffset;
	}

	public void setStartOffset(int startOffset) {
		this.startOffset = startOffset;
	}

	/**
	 * Number of trailing characters left unmasked.
	 */
	public int getEndOffset() {
		return endOffset;
	}

	public void setEndOffset(int endOffset) {
		this.endOffset = endOffset;
	}

	public String getReplacementCharacter() {
		return replacementCharacter;
	}

	public void setReplacementCharacter(String replacementCharacter) {
		this.replacementCharacter = replacementCharacter;
	}

	/**
	 * True when only digits are replaced and other characters are kept.
	 */
	public boolean isDigitOnly() {
		return digitOnly;
	}

	public void setDigitOnly(boolean digitOnly) {
		this.digitOnly = digitOnly;
	}

	public int getReplacementDigit() {
		return replacementDigit;
	}

	public void setReplacementDigit(int replacementDigit) {
		this.replacementDigit = replacementDigit;
	}

	public String getRegex() {
		return regex;
	}

	public void setRegex(String regex) {
		this.regex = regex;
	}

	public String getRegexReplace() {
		return regexReplace;
	}

	public void setRegexReplace(String regexReplace) {
		this.regexReplace = regexReplace;
	}

	public String getDateMask() {
		return dateMask;
	}

	public void setDateMask(String dateMask) {
		this.dateMask = dateMask;
	}
}
