/*
 * Reads a data explorer zone. It creates the explorer class named in the zone parameters by
 * reflection, initialises it from the page header in non-export mode, and returns its data
 * element. When the service stack holds exactly one service, it also checks that the active user
 * has inquire access to the zone's application service. A failed check is written to the security
 * log and reported through addError.
 */
package com.norritec.base.domain.dataExplorer;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.stack.IServiceStack;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.ApplicationsSecurityLogger;
import com.norritec.base.web.dataExplorer.DataExplorer;
import com.norritec.base.web.dataExplorer.DataExplorerZoneParameters;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class DataExplorerService extends DataExplorerService_Gen {

	/**
	 * Used both for the authorization-failure security log and when wrapping reflection failures.
	 */
	private Logger logger = LoggerFactory.getLogger(DataExplorerService.class);

	@Override
	protected DataElement read(final PageHeader pageHeader) throws ApplicationError {

		// The explorer is built, loading and initialising its class, before the access check runs.
		DataExplorer dx = privateBuildDataExplorer(pageHeader, false);

			IServiceStack serviceStack = getServiceStack();
			// The access check runs only when exactly one service is on the stack. With a null
			// list or several services, no check is made here.
			if (serviceStack.getServices() != null
					&& serviceStack.getServices().size() == 1) {

				ApplicationServiceHelper serviceHelper = ApplicationServiceHelper.Factory.newInstance();

				ContentZone zone = pageHeader.getRequiredEntity(STRUCTURE.HEADER.ZONE_CD, ContentZone.class);
				AccessModeLookup inquire = AccessModeLookup.constants.INQUIRE;
				ApplicationService_Id appServiceId = zone.getApplicationService().getId();
				User_Id userId = getActiveContextUser().getId();
				if (!serviceHelper.doesUserHaveAccess(appServiceId, userId, inquire)) {

					ApplicationsSecurityLogger.logDataExplorerAuthorizationFailure(logger,
							"User " + userId
									+ " attempted access to Data Explorer zone " + zone + " secured by service "
									+ appServiceId.getTrimmedValue() + " access mode " + inquire
									+ " they are not authorized for", userId, zone
									.getId(), appServiceId, inquire);
					// The failure is logged first and then reported as an unauthorized-action
					// message naming the service and access mode.
					addError(StandardMessages.unauthorizedActionForUser(appServiceId.getTrimmedValue(), inquire));

				}

			}

      // The explorer's data is taken after the access check.
      DataElement dataElement = dx.getData().getDataElement();

		return dataElement;
	}
	
	/**
   * Loads the named data explorer class and creates an instance of it.
   * 
   * @param className
   */   
  private DataExplorer createDataExplorerInstance(final String className) {

    Class<? extends DataExplorer> aClass;

    try {
      aClass = ClassUtils.loadClass(className);
    } catch (ClassNotFoundException e) {
      // Each checked reflection failure is wrapped through LoggedException.wrap with the logger,
      // and the result is thrown in its place.
      throw LoggedException.wrap(logger, "Class " + className + " not found", e);
    }
    try {
      // newInstance needs an accessible no-argument constructor on the loaded class.
      return aClass.newInstance();
    } catch (InstantiationException e) {
      throw LoggedException.wrap(logger, "Instantiation failed", e);
    } catch (IllegalAccessException e) {
      throw LoggedException.wrap(logger, "lllegal Access", e);
    }
  }
  
  private DataExplorer privateBuildDataExplorer(PageHeader pageHeader, boolean dataExportMode) {

    DataExplorerZoneParameters parms = new DataExplorerZoneParameters(pageHeader, dataExportMode);
    
    // Surrounding spaces are trimmed from the configured class name before it is loaded.
    DataExplorer aDataExplorer = createDataExplorerInstance(parms.getClassName().trim());
    // The explorer is initialised with the zone parameters before it is returned, so read's
    // getData call works on a configured instance.
    aDataExplorer.initilaize(parms);

    return aDataExplorer;
  }
}
