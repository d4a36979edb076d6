package com.norritec.base.api.businessObject;

import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.SchemaMoveByNameVisitor;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import org.dom4j.Document;
import org.dom4j.Element;

/** A helper class to move instance data by name from one schema instance to another. */
public final class SchemaMoveByNameHelper {

  /**
   * Private constructor for this utility class
   */
  private SchemaMoveByNameHelper() {
  }

  /**
   * Move by name from source instance to target instance using the given schema as the driving schema.
   */
  public static void moveByName(Schema_Id schemaId, SchemaInstance source, SchemaInstance target,
      SchemaMoveByNameContext context) {
    // The driving schema decides which names are moved; source and target are read with their own
    // metadata.
    AbstractSchemaInfo info = AbstractSchemaInfoCache.getRequiredSchemaInfo(schemaId);
    SchemaMoveByNameVisitor.moveByName(info, source, target, context);
  }

  /**
   * Move by name from the source document to the target document, each described by its own schema, using the
   * driving schema.
   */
  public static void moveByName(Schema_Id drivingSchemaId, Schema_Id sourceSchemaId, Document source,
      Schema_Id targetSchemaId, Document target, SchemaMoveByNameContext context) {
    // The three schemas may differ. Only names found in the driving schema are moved, and each
    // document is read and written through its own schema.
    AbstractSchemaInfo info = AbstractSchemaInfoCache.getRequiredSchemaInfo(drivingSchemaId);
    AbstractSchemaInfo sourceSchemaInfo = AbstractSchemaInfoCache.getRequiredSchemaInfo(sourceSchemaId);
    AbstractSchemaInfo targetSchemaInfo = AbstractSchemaInfoCache.getRequiredSchemaInfo(targetSchemaId);
    SchemaMoveByNameVisitor.moveByName(info, sourceSchemaInfo, source, targetSchemaInfo, target, context);
  }

  /**
   * Move by name from the source node to the target node using the driving node's schema metadata.
   */
  public static void moveByName(COTSInstanceNode drivingCots, COTSInstanceNode sourceCots,
      COTSInstanceNode targetCots, SchemaMoveByNameContext context) {

    // Only the driving node's metadata is used, not its element. The move writes into the target
    // node's element.
    SchemaMDContainer drivingMd = drivingCots.getSchemaMD();
    SchemaMDContainer sourceMD = sourceCots.getSchemaMD();
    SchemaMDContainer targetMD = targetCots.getSchemaMD();
    Element source = sourceCots.getElement();
    Element target = targetCots.getElement();

    SchemaMoveByNameVisitor.moveByName(drivingMd, sourceMD, source, targetMD, target, context);
  }

}
