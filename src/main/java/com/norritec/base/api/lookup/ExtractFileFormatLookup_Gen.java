package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public abstract class ExtractFileFormatLookup_Gen extends AbstractComponentLookup<ExtractFileFormatLookup> {

	/**
	 * Constructs a Extract File Format instance.
	 */
	public ExtractFileFormatLookup_Gen() {
		super();
	}
	
	/**
	 * Returns the name of field Extract File Format.
	 */
	@Override
	public String fieldName() {
		return "EXTR_FILE_FMT_FLG             ";
	}

	public boolean isXml() {
		return getLookup().equals(ExtractFileFormatLookup.constants.XML);
	}

	public boolean isFixed() {
		return getLookup().equals(ExtractFileFormatLookup.constants.FIXED);
	}

	public boolean isCsv() {
		return getLookup().equals(ExtractFileFormatLookup.constants.CSV);
	}

}
