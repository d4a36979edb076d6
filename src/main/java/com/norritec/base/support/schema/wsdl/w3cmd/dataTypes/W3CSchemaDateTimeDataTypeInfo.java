/*
 * Converts dateTime values between W3C XML text and OUAF text in both directions, using the
 * installation's base time zone, which is read again on each call. Null, empty or all-blank values
 * pass through unchanged. The nested creator's createSimple returns a new instance of this type.
 */
package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.oracle.ouaf.formatconversions.OuafTimeZone;

import java.time.ZoneId;

import net.jcip.annotations.Immutable;

/**
 * {@link AbstractW3CSchemaDataTypeInfo} for the dateTime data type, represented by the OUAF data type
 * {@link SchemaDataType#DATE_TIME DATE_TIME}. The OUAF values are times of the installation's base time zone.
 */
@Immutable
public class W3CSchemaDateTimeDataTypeInfo extends AbstractW3CSchemaDataTypeInfo {

	public W3CSchemaDateTimeDataTypeInfo() {
		super(SchemaDataType.DATE_TIME, W3CDataType.DATE_TIME);
	}

	@Override
	public String fromW3C(String valueInW3CXML) {
		// Blank input, such as "  ", is returned as given, whitespace kept, so only non-blank text
		// reaches the formatter.
		if (valueInW3CXML == null || valueInW3CXML.trim().length() == 0) {
			return valueInW3CXML;
		}
		// The same base zone is passed as both zone arguments of the conversion.
		ZoneId base = baseZone();
		return XsdDateTimeFormatter.convertXsdDatetimetoOuaf(valueInW3CXML, base, base);
	}

	@Override
	public String toW3C(String valueInOUAFXML) {
		if (valueInOUAFXML == null || valueInOUAFXML.trim().length() == 0) {
			return valueInOUAFXML;
		}
		return XsdDateTimeFormatter.convertOuafDateTimeToXsd(valueInOUAFXML, baseZone());
	}

	/**
	 * Builds a java.time zone from the ID of the base time zone; it is not cached, so each
	 * conversion sees the current setting.
	 */
	private static ZoneId baseZone() {
		return ZoneId.of(OuafTimeZone.getBaseTimeZone().getID());
	}

	public static class W3CDateTimeInfoCreator extends W3CDataTypeInfoConverter {

		@Override
		protected AbstractW3CSchemaDataTypeInfo createSimple() {
			return new W3CSchemaDateTimeDataTypeInfo();
		}
	}
}
