package com.norritec.base.domain.common.schema;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessService.BusinessService;
import com.norritec.base.domain.common.businessService.BusinessService_Id;
import com.norritec.base.domain.common.uiMap.UiMap;
import com.norritec.base.domain.common.uiMap.UiMap_Id;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDParser;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.DocumentException;

/**
 * Business methods of a schema: its metadata, parsed from its definition, and the entity that owns
 * it, found by the schema's name and type.
 */
public abstract class Schema_Impl extends Schema_Gen implements Schema {

	private static final Logger logger = LoggerFactory.getLogger(Schema_Impl.class);

	/**
	 * The metadata kept for the schema by the information cache of its type.
	 */
	public SchemaMD getSchemaMD() {
		return AbstractSchemaInfoCache.getRequiredSchemaInfo(getId()).getSchemaMD();
	}

	/**
	 * Parses the definition text; text that is not well-formed XML is an error.
	 */
	public SchemaMD parseSchemaMD() {
		try {
			return SchemaMDParser.parse(getSchemaDefinition(), getId());
		} catch (DocumentException e) {
			throw LoggedException.wrap(logger, "The definition of schema " + getId() + " is not well-formed XML", e);
		}
	}

	public BusinessObject fetchBusinessObject() {
		return isOfType(SchemaTypeLookup.constants.BUSINESS_OBJECT) ? new BusinessObject_Id(getId().getTrimmedValue()).getEntity() : null;
	}

	public BusinessService fetchBusinessService() {
		return isOfType(SchemaTypeLookup.constants.BUSINESS_SERVICE) ? new BusinessService_Id(getId().getTrimmedValue()).getEntity() : null;
	}

	public UiMap fetchUiMap() {
		return isOfType(SchemaTypeLookup.constants.UI_MAP) ? new UiMap_Id(getId().getTrimmedValue()).getEntity() : null;
	}

	/**
	 * The schema's type and name.
	 */
	public String getInfo() {
		SchemaTypeLookup type = fetchIdSchemaType();
		return (type == null ? "" : type.trimmedValue() + " ") + getId().getTrimmedValue();
	}

	private boolean isOfType(SchemaTypeLookup type) {
		return type.equals(fetchIdSchemaType());
	}
}
