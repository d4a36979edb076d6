/*
 * Builds and hands out business service information by name through one lazily created shared
 * instance. The static getters delegate to the inherited getInfo and getRequiredInfo, which call
 * createInfo for a name. createInfo needs both the business service entity and its parsed schema,
 * returning null when either is missing, and joins them with the meta information of the service
 * the business service names.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.businessService.BusinessService;
import com.norritec.base.domain.common.businessService.BusinessService_Id;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.ServiceMetaInfo;

/**
 * The information of business services, by name.
 */
public final class BusinessServiceInfoCache extends AbstractSchemaInfoCache<BusinessServiceInfo> {

  /**
   * Volatile so that a thread reading a non-null instance without the lock also sees it fully
   * constructed.
   */
  private static volatile BusinessServiceInfoCache instance;

  private BusinessServiceInfoCache() {
  }

  private static BusinessServiceInfoCache getInstance() {
    if (instance == null) {
      synchronized (BusinessServiceInfoCache.class) {
        // Checked again under the lock so two threads that both saw null earlier do not each
        // create an instance.
        if (instance == null) {
          instance = new BusinessServiceInfoCache();
        }
      }
    }
    return instance;
  }

  @Override
  protected BusinessServiceInfo createInfo(String name) {
    BusinessService bs = new BusinessService_Id(name).getEntity();
    if (bs == null) {
      return null;
    }
    // The schema is looked up under the business service's own name with the business service
    // schema type.
    SchemaMD schemaMD = parseSchema(new Schema_Id(name, SchemaTypeLookup.constants.BUSINESS_SERVICE));
    if (schemaMD == null) {
      return null;
    }
    // The service name is trimmed before the lookup; the cast throws ClassCastException if the
    // repository returns another kind of meta information.
    ServiceMetaInfo serviceMD = (ServiceMetaInfo) MetaInformationRepository.getMetaInformation(bs.getServiceName().trim());
    return new BusinessServiceInfo(bs, schemaMD, serviceMD);
  }

  /**
   * @return the information of the business service, or null when it does not exist
   */
  public static BusinessServiceInfo getBusinessServiceInfo(String name) {
    return getInstance().getInfo(name);
  }

  public static BusinessServiceInfo getBusinessServiceInfo(BusinessService_Id id) {
    // A null id gives null rather than failing; otherwise the trimmed id value is the name.
    return id == null ? null : getBusinessServiceInfo(id.getTrimmedValue());
  }

  /**
   * @return the information of the business service
   * @throws com.norritec.shared.common.ApplicationError when it does not exist
   */
  public static BusinessServiceInfo getRequiredBusinessServiceInfo(String name) {
    return getInstance().getRequiredInfo(name, SchemaTypeLookup.constants.BUSINESS_SERVICE);
  }

  @Override
  public String getName() {
    return "BusinessServiceInfoCache";
  }
}
