/*
 * Declares a business component for XML resolution: it holds a data area, builds an XML mapping
 * from maintenance object and business object information, compares an old and a new document for
 * a table, and derives field and table XPaths from a document and strings. The nested factory gets
 * the implementation from the current session, so callers use the interface and never name a
 * concrete class.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;

import java.util.Map;

import org.dom4j.Document;

/**
 * Resolution Algorithm helper provides common functions for XML resolution processes that can be called by other
 * Algorithms.
 */
public abstract interface XmlResolutionAlgHelper extends BusinessComponent {

    public abstract void setDataArea(DataAreaInstance paramDataAreaInstance);

    public abstract DataAreaInstance getDataArea();

    public abstract void createXmlMapping(MaintenanceObjectInfo paramMaintenanceObjectInfo,
            BusinessObjectInfo paramBusinessObjectInfo);

    public abstract void compareAndUpdateXmlChanges(Document oldDoc, Document newDoc, Table_Id paramTable_Id,
            BusinessObjectInfo paramBusinessObjectInfo, Map<Field_Id, String> fkChanges);

    public abstract String determineFieldXPath(Document paramDocument, String paramString1, String paramString2,
            String paramString3);

    public abstract String determineTableXPath(Document paramDocument, String paramString1, String paramString2);

    public static class Factory {
        public static XmlResolutionAlgHelper newInstance() {
            // Each call asks the current session for the component registered under this interface
            // and casts the result; nothing is cached here.
            return ((XmlResolutionAlgHelper) SessionHolder.getSession().getBusinessComponent(
                    XmlResolutionAlgHelper.class));
        }
    }
}
