/*
 * Decides how an XSD string type is represented on the OUAF side, by default as plain string info.
 * If a restricted string type has facets, its name is looked up in business object options of the
 * web service type, under both its bare name and its namespace-qualified name. When exactly one
 * business object matches, every active extended lookup value of that object is checked against
 * the facet values, and a business object lookup is returned. When nothing matches, or the type,
 * facets or session are absent, the result is plain string info. When more than one object
 * matches, an exception is raised.
 */
package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObjectOption;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.ExtendedLookupValueInfo;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.jcip.annotations.Immutable;

import org.apache.ws.commons.schema.XmlSchemaFacet;
import org.apache.ws.commons.schema.XmlSchemaSimpleType;
import org.apache.ws.commons.schema.XmlSchemaSimpleTypeContent;
import org.apache.ws.commons.schema.XmlSchemaSimpleTypeRestriction;

/**
 * {@link AbstractW3CSchemaDataTypeInfo} for a string data type. These are the regular strings in XSD. The OUAF data
 * type {@link SchemaDataType#STRING STRING} is represented by the string data type in the W3C standard.
 * <p>
 * A restricted string type whose name is referenced by a business object option is mapped to a business object
 * lookup instead.
 *
 */
@Immutable
public class W3CSchemaStringDataTypeInfo extends AbstractW3CSchemaStringBasedDataTypeInfo {

	private static final Logger logger = LoggerFactory.getLogger(W3CSchemaStringDataTypeInfo.class);

	public W3CSchemaStringDataTypeInfo() {
		super(SchemaDataType.STRING, W3CDataType.STRING);
	}

	public static class W3CStringInfoCreator extends W3CDataTypeInfoConverter {

		@Override
		public AbstractW3CSchemaDataTypeInfo createFromW3C(final XmlSchemaSimpleType schemaSimpleType) {
			// Callers that have no parsed type get plain string info.
			if (schemaSimpleType == null) {
				return createSimple();
			}
			final XmlSchemaSimpleTypeContent xmlSchemaSimpleTypeContent = schemaSimpleType.getContent();
			// The content must be a restriction; list or union content fails this cast with a
			// ClassCastException.
			XmlSchemaSimpleTypeRestriction restriction = (XmlSchemaSimpleTypeRestriction) xmlSchemaSimpleTypeContent;
			List<XmlSchemaFacet> xmlSchemaFacets = restriction.getFacets();
			String typeName = schemaSimpleType.getName();
			Set<String> validValues = new HashSet<String>();
			// Values are collected from every facet kind, not only enumerations; for example,
			// enumerations A and B plus a maxLength of 10 give {A, B, 10}.
			for (XmlSchemaFacet xmlSchemaFacet : xmlSchemaFacets) {
				validValues.add(xmlSchemaFacet.getValue().toString());
			}
			// A type without facets cannot be a lookup, so the database query is skipped.
			if (validValues.isEmpty()) {
				return createSimple();
			}
			Session session = SessionHolder.getSession();
			// The option lookup needs a database session; without one, the code falls back to
			// plain string info.
			if (session == null) {
				return createSimple();
			}
			// An option value may hold either form of the name; for target namespace "urn:x" and
			// type "Color" this gives "urn:x:Color", and the query tries both forms.
			String namespacedTypeName = schemaSimpleType.getParent().getTargetNamespace() + ":" + typeName;
			Query<BusinessObject_Id> query = session.createQuery("from BusinessObjectOption boOpt " //$NON-NLS-1$
					+ "where boOpt.id.businessObjectOptionType = :type and ( " //$NON-NLS-1$
					+ "boOpt.id.businessObjectOptionValue = :xmlType " //$NON-NLS-1$
					+ " or  " //$NON-NLS-1$
					+ "boOpt.id.businessObjectOptionValue = :namespacedXMLType )", //$NON-NLS-1$
					this.getClass().getSimpleName());
			query.bindLookup("type", BusinessObjectOptionLookup.constants.WEB_SERVICE_TYPE);
			query.bindStringProperty("xmlType", BusinessObjectOption.properties.businessObjectOptionValue, typeName);
			query.bindStringProperty("namespacedXMLType",
					BusinessObjectOption.properties.businessObjectOptionValue,
					namespacedTypeName);
			// Distinct results mean that a business object whose options match both the bare and
			// the qualified name is counted once, so the size check below counts business objects,
			// not option rows.
			query.selectDistinct(true);
			query.addResult("boId", "boOpt.id.businessObject.id");
			List<BusinessObject_Id> extendedBOs = query.list();
			if (extendedBOs.isEmpty()) {
				return createSimple();
			}
			// An ambiguous mapping is rejected rather than resolved by picking the first match.
			if (extendedBOs.size() > 1) {
				throw LoggedException.raised(logger, "There are multiple BOs (" + extendedBOs
						+ ") that reference the type '" + typeName + "' via a business object option");
			}
			BusinessObject_Id boId = extendedBOs.get(0);
			BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(boId.getTrimmedValue());
			// Every active value of the business object must be permitted by the facets, although
			// the facets may allow extra values; for example, facets {RED, GREEN} with an active
			// value BLUE raise an exception.
			for (ExtendedLookupValueInfo each : boInfo.getActiveExtendedLookupValues()) {
				if (!validValues.contains(each.getValue())) {
					throw LoggedException.raised(logger,
							"ExtendedLookupValue " + each.getId() + " is not a valid value for type "
									+ schemaSimpleType.getName() + ". Allowed values are: " + validValues);
				}
			}

			return new W3CSchemaBOLookupDataTypeInfo(boId);
		}

		@Override
		protected W3CSchemaStringDataTypeInfo createSimple() {
			return new W3CSchemaStringDataTypeInfo();
		}

	}

}
