/*
 * Lists the W3C XSD built-in type names that are supported, pairing each with the OUAF
 * SchemaDataType it stands for and a converter that builds the matching
 * AbstractW3CSchemaDataTypeInfo. A caller resolves an XSD type name with fromString, which falls
 * back to STRING for names it does not know. It then calls one of the two createDataTypeInfo
 * methods, which hand the work to that constant's converter, either with a parsed simple type or
 * with no schema input.
 */
package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.EnumSet;

import org.apache.ws.commons.schema.XmlSchemaSimpleType;

/**
 * The set of supported W3C data types.
 * <p>
 * Each of these data types has a {@link W3CDataTypeInfoConverter} that creates the matching
 * {@link AbstractW3CSchemaDataTypeInfo}. Each data type also has a {@link SchemaDataType} that represents the data
 * type used by the OUAF core functionality.
 *
 */
public enum W3CDataType {
	/**
	 * Several W3C types share one OUAF type: base64Binary maps to STRING, and the seven numeric
	 * types decimal, float, double, integer, int, long and short all map to NUMBER, so the OUAF
	 * type alone cannot tell which W3C type was meant.
	 */
	BOOLEAN("boolean", SchemaDataType.BOOLEAN, new W3CSchemaBooleanDataTypeInfo.W3CBooleanInfoCreator()), STRING(
			"string", SchemaDataType.STRING, new W3CSchemaStringDataTypeInfo.W3CStringInfoCreator()), BASE64BINARY(
					"base64Binary", SchemaDataType.STRING, new W3CSchemaBase64BinaryDataTypeInfo.W3CBase64InfoCreator()), DECIMAL(
							"decimal", SchemaDataType.NUMBER, new W3CSchemaDecimalDataTypeInfo.W3CDecimalInfoCreator()), FLOAT(
									"float", SchemaDataType.NUMBER, new W3CSchemaFloatDataTypeInfo.W3CFloatInfoCreator()), DOUBLE(
											"double", SchemaDataType.NUMBER,
											new W3CSchemaDoubleDataTypeInfo.W3CDoubleInfoCreator()), INTEGER("integer",
													SchemaDataType.NUMBER,
													new W3CSchemaIntegerDataTypeInfo.W3CIntegerInfoCreator()), INT("int",
															SchemaDataType.NUMBER, new W3CSchemaIntDataTypeInfo.W3CIntInfoCreator()), LONG(
																	"long",
																	SchemaDataType.NUMBER,
																	new W3CSchemaLongDataTypeInfo.W3CLongInfoCreator()), SHORT("short",
																			SchemaDataType.NUMBER,
																			new W3CSchemaShortDataTypeInfo.W3CShortInfoCreator()), DATE_TIME(
																					"dateTime",
																					SchemaDataType.DATE_TIME,
																					new W3CSchemaDateTimeDataTypeInfo.W3CDateTimeInfoCreator()), DATE(
																							"date", SchemaDataType.DATE,
																							new W3CSchemaDateDataTypeInfo.W3CDateInfoCreator()), TIME(
																									"time",
																									SchemaDataType.TIME,
																									new W3CSchemaTimeDataTypeInfo.W3CTimeInfoCreator());

	private static final Logger logger = LoggerFactory.getLogger(W3CDataType.class);

	/**
	 * The exact XSD local name, matched case-sensitively by fromString and written out by
	 * attributeValue.
	 */
	private final String name;

	private final SchemaDataType schemaDataType;

	/**
	 * One converter instance is created per constant when the enum initialises, and every
	 * createDataTypeInfo call on that constant shares it.
	 */
	private final W3CDataTypeInfoConverter converter;

	W3CDataType(String name, SchemaDataType schemaDataType, W3CDataTypeInfoConverter converter) {
		this.name = name;
		this.schemaDataType = schemaDataType;
		this.converter = converter;
	}

	public String attributeValue() {
		return this.name;
	}

	/**
	 * Linear scan with an exact equals match: "dateTime" returns DATE_TIME, but "DateTime" does
	 * not match anything. A null name also matches nothing, because equals(null) is false, so both
	 * of these fall through to STRING.
	 */
	public static W3CDataType fromString(String name) {
		for (W3CDataType each : EnumSet.allOf(W3CDataType.class)) {
			if (each.name.equals(name)) {
				return each;
			}
		}
		return STRING; // Unknown types are treated as strings.
	}

	/**
	 * The parsed type is passed on so that converters that override createFromW3C, such as the
	 * string one, can inspect its restriction facets; the base converter ignores it.
	 */
	public AbstractW3CSchemaDataTypeInfo createDataTypeInfo(XmlSchemaSimpleType type) {
		return this.converter.createFromW3C(type);
	}

	/**
	 * Used when there is no schema type to inspect; the base converter returns null here unless
	 * its createSimple is overridden.
	 */
	public AbstractW3CSchemaDataTypeInfo createDataTypeInfo() {
		return this.converter.createFromOuaf();
	}

}
