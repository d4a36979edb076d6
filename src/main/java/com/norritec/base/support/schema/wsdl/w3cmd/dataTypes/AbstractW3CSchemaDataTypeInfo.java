package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.support.schema.metadata.SchemaFieldExtendedLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaFieldAttribute;
import com.norritec.base.support.schema.wsdl.w3cmd.W3CMappingAttribute;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import net.jcip.annotations.Immutable;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Namespace;

/**
 * A W3C information class for a given data type. This holds the OUAF data type and the equivalent W3C data type, and
 * adds the matching attributes to an OUAF schema field element.
 *
 * By default the value conversions are a no-op, which is sufficient for the String OUAF data type. Subclasses override
 * the {@link #toW3C(String)} and {@link #fromW3C(String)} methods and {@link #addExtraOuafSchemaAttributes(Element)}
 * where a conversion or extra attributes are required.
 *
 */
@Immutable
public abstract class AbstractW3CSchemaDataTypeInfo {

	private static final Logger logger = LoggerFactory.getLogger(AbstractW3CSchemaDataTypeInfo.class);

	private final SchemaDataType dataType;
	private final W3CDataType w3cDataType;

	protected AbstractW3CSchemaDataTypeInfo(SchemaDataType dataType, W3CDataType w3cDataType) {
		this.dataType = dataType;
		this.w3cDataType = w3cDataType;
	}

	/**
	 * Writes the OUAF data type, then any subclass attributes, then the W3C type under the mapping
	 * namespace. A STRING data type writes nothing at all, not even the W3C mapping attribute.
	 * This includes base64Binary, which reports STRING.
	 */
	public final void addOuafSchemaAttributes(Element element, Namespace mappingNamespace) {

		if (this.dataType == SchemaDataType.STRING) {
			return;
		}
		element.addAttribute(SchemaFieldAttribute.DATA_TYPE.attributeName(), this.dataType.attributeValue());
		addExtraOuafSchemaAttributes(element);
		addW3CDataTypeToOuafSchemaFieldElement(element, mappingNamespace);
	}

	/**
	 * Subclass hook. It runs after the data type attribute is added and before the W3C mapping
	 * attribute.
	 */
	protected void addExtraOuafSchemaAttributes(Element element) {
	}

	protected void addW3CDataTypeToOuafSchemaFieldElement(Element element, Namespace mappingNamespace) {
		element.addAttribute(
				DocumentFactory.getInstance().createQName(W3CMappingAttribute.DATA_TYPE.attributeName(), mappingNamespace),
				this.w3cDataType.attributeValue());
	}

	/**
	 * Convert from the W3C XML representation to the OUAF XML representation. By default the value is returned
	 * unchanged.
	 *
	 * @param valueInW3CXML
	 *            the value in the W3C XML format.
	 * @return this value in the OUAF XML representation.
	 */
	public String fromW3C(String valueInW3CXML) {
		return valueInW3CXML;
	}

	/**
	 * Convert from the OUAF XML representation to the W3C XML representation. By default the value is returned
	 * unchanged.
	 *
	 * @param valueInOUAFXML
	 *            the value in the OUAF XML representation.
	 * @return this value in the W3C XML format.
	 */
	public String toW3C(String valueInOUAFXML) {
		return valueInOUAFXML;
	}

	protected final W3CDataType getW3CDataType() {
		return this.w3cDataType;
	}

	/**
	 * A blank or null type string falls back to the field's own OUAF data type. Otherwise the
	 * named W3C type is used, and an unknown name becomes string. No schema type is given, so
	 * facets play no part.
	 */
	public static AbstractW3CSchemaDataTypeInfo createW3CDataTypeInfoFrom(final SchemaFieldMD field,
			final String w3cDataTypeString) {
		if (StringUtilities.isBlankOrNull(w3cDataTypeString)) {
			return defaultDataTypeFor(field);
		}
		final W3CDataType dataType = W3CDataType.fromString(w3cDataTypeString);
		return dataType.createDataTypeInfo();
	}

	private static AbstractW3CSchemaDataTypeInfo defaultDataTypeFor(final SchemaFieldMD field) {
		final SchemaDataType dataType = field.getDataType();
		switch (dataType) {
			case BOOLEAN:
				return new W3CSchemaBooleanDataTypeInfo();
			case DATE_TIME:
				return new W3CSchemaDateTimeDataTypeInfo();
			case DATE:
				return new W3CSchemaDateDataTypeInfo();
			case TIME:
				return new W3CSchemaTimeDataTypeInfo();
			case LOOKUP_BO:
				// LOOKUP_BO fields must be SchemaFieldExtendedLookupMD and LOOKUP fields must be
				// SchemaFieldLookupMD, otherwise the cast throws ClassCastException.
				return new W3CSchemaBOLookupDataTypeInfo(((SchemaFieldExtendedLookupMD) field).getBusinessObjectId());
			case LOOKUP:
				return new W3CSchemaLookupDataTypeInfo(((SchemaFieldLookupMD) field).getLookupFieldId());
			case MONEY:
			case NUMBER:
			case DURATION:
				return new W3CSchemaDecimalDataTypeInfo();
			case STRING:
			case URI:
				return new W3CSchemaStringDataTypeInfo();
			default:
				// Any other OUAF data type raises a logged exception rather than falling back to
				// string.
				throw LoggedException.raised(logger, "Unhandled data type " + dataType);
		}
	}
}
