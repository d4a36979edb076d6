package com.norritec.base.domain.web;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessServiceInfo;
import com.norritec.base.support.schema.ServiceScriptInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * The schema of a map's data object (a business object, business service or service script; a UI
 * map's schema for its foreign key references) with its includes expanded, read as the schema
 * entity reads it, and the application service of the object. A schema that does not exist is an
 * error.
 */
public class RetrieveMapDataObjectSchemaMDService extends RetrieveMapDataObjectSchemaMDService_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    AbstractSchemaInfo info = AbstractSchemaInfoCache.getRequiredSchemaInfo(new Schema_Id(
        StringUtils.trimToEmpty(header.get(STRUCTURE.HEADER.schemaName)), LookupHelper.getLookupInstance(
            SchemaTypeLookup.class, StringUtils.trimToEmpty(header.get(STRUCTURE.HEADER.schemaType)))));
    DataElement result = new DataElement();
    result.put(STRUCTURE.schemaMD, info.getSchemaMD().toExpandedXMLDocument(true).asXML());
    if (info instanceof BusinessObjectInfo) {
      result.put(STRUCTURE.applicationService, ((BusinessObjectInfo) info).getApplicationServiceId());
    } else if (info instanceof BusinessServiceInfo) {
      result.put(STRUCTURE.applicationService, ((BusinessServiceInfo) info).getSecurityServiceId());
    } else if (info instanceof ServiceScriptInfo) {
      result.put(STRUCTURE.applicationService, ((ServiceScriptInfo) info).getSecurityServiceId());
    }
    return result;
  }
}
