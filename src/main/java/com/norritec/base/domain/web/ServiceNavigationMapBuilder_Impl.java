package com.norritec.base.domain.web;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.domain.common.metaDataService.MetaDataServiceProgram;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Joins the navigation keys to the services through their program components. A navigation key
 * whose program component belongs to no service is left out; one whose program component belongs
 * to several services is mapped to the first of them by name.
 */
public class ServiceNavigationMapBuilder_Impl extends GenericBusinessComponent implements ServiceNavigationMapBuilder {

  @Override
  public SortedMap<String, String> getServiceNavigationMap() {
    Map<ProgramComponent_Id, String> serviceByProgram = new HashMap<ProgramComponent_Id, String>();
    Query<MetaDataServiceProgram> programs =
        createQuery("from MetaDataServiceProgram program", getClass().getSimpleName());
    for (MetaDataServiceProgram each : programs.list()) {
      ProgramComponent_Id program = each.getId().getProgramComponentId();
      String service = each.getId().getServiceId().getTrimmedValue();
      String known = serviceByProgram.get(program);
      if (known == null || service.compareTo(known) < 0) {
        serviceByProgram.put(program, service);
      }
    }

    SortedMap<String, String> result = new TreeMap<String, String>();
    Query<MetaDataUserInterfaceReference> navigationKeys =
        createQuery("from MetaDataUserInterfaceReference navigationKey", getClass().getSimpleName());
    for (MetaDataUserInterfaceReference each : navigationKeys.list()) {
      ProgramComponent_Id program = each.getProgramComponentId();
      String service = program == null ? null : serviceByProgram.get(program);
      if (service != null) {
        result.put(each.getId().getTrimmedValue(), service);
      }
    }
    return result;
  }
}
