package com.norritec.base.domain.web;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.scripting.DataAreasBuilder;
import com.norritec.shared.common.StringUtilities;

/**
 * Reads the schema of the parameters that a plug-in script of an algorithm entity (and business
 * object, when one is given) is called with, as XML text (servlet PluginSchemaView).
 */
public class PluginSchemaViewService extends PluginSchemaViewService_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    String algorithmEntity = header.getString(STRUCTURE.HEADER.ALG_ENTITY_FLAG);
    String businessObject = header.getString(STRUCTURE.HEADER.BUS_CD);
    AlgorithmEntityLookup entity = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class,
        algorithmEntity == null ? "" : algorithmEntity.trim());
    BusinessObject_Id boId = StringUtilities.isBlankOrNull(businessObject) ? null
        : new BusinessObject_Id(businessObject.trim());
    DataElement result = new DataElement();
    result.put(STRUCTURE.F1_SCHEMA_DOC, DataAreasBuilder.getSchemaForAlgorithmEntity(entity, boId).toXMLDocument().asXML());
    return result;
  }
}
