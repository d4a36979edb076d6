/*
 * Holds immutable schema metadata for one business service, taken from a BusinessService record
 * when constructed: the trimmed id becomes the schema name, and the maintenance-object flag and
 * the application service id are copied into fields. Schema instances built from a dom4j Document
 * or Element are BusinessServiceInstance objects bound to this info, and the schema type is always
 * the business service constant.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.businessService.BusinessService;
import com.norritec.base.domain.common.businessService.BusinessService_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.service.metainfo.ServiceMetaInfo;

import net.jcip.annotations.Immutable;

import org.dom4j.Document;
import org.dom4j.Element;

@Immutable
public class BusinessServiceInfo extends AbstractServiceBasedSchemaInfo {

    private final boolean isForMaintenanceObject;

    private final ApplicationService_Id securityServiceId;

    /**
     * Constructs a new BusinessServiceInfo instance.
     */
    public BusinessServiceInfo(BusinessService bs, SchemaMD schemaMD,
            ServiceMetaInfo serviceMD) {
        // The trimmed id is passed as the name, so getBusinessServiceId rebuilds the id from that
        // trimmed name rather than from the raw value.
        super(bs.getId().getTrimmedValue(), schemaMD, serviceMD);
        this.isForMaintenanceObject = bs.isForMaintenanceObject();
        // Only the application service's id is kept, read once here; a null application service
        // would fail this constructor.
        this.securityServiceId = bs.getApplicationService().getId();
    }

    /**
     * Returns whether the business service is for a maintenance object or not.
     */
    public boolean isForMaintenanceObject() {
        return this.isForMaintenanceObject;
    }

    public BusinessService_Id getBusinessServiceId() {
        return new BusinessService_Id(getName());
    }

    @Override
    public SchemaInstance createSchemaInstance(Document doc) {
        return new BusinessServiceInstance(this, doc);
    }

    @Override
    public SchemaInstance createSchemaInstance(Element element) {
        return new BusinessServiceInstance(this, element);
    }

    @Override
    public SchemaTypeLookup getSchemaType() {
        return SchemaTypeLookup.constants.BUSINESS_SERVICE;
    }

    /**
     * @return the securityServiceId
     */
    public ApplicationService_Id getSecurityServiceId() {
        return this.securityServiceId;
    }
}
