/*
 * Handles a page-maintenance change by first asking the F1-CheckInstallMode business service
 * whether this is a cloud implementation. On a cloud implementation it only sets the override
 * result; otherwise it passes the component name and current-owner-only flag from the item to a
 * SynchronizeMobCompToFile business component, runs the synchronization and then sets the same
 * override result.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.service.DataElement;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class SynchronizeMobCompToFileService extends SynchronizeMobCompToFileService_Gen {

    Logger logger = LoggerFactory.getLogger(this.getClass());
    
    /**
     * Change method which invokes SynchronizeMobCompToFile business component 
     * to synchronize Mobile component
     */
    @Override
    protected void change(DataElement item) throws ApplicationError {
		BusinessServiceInstance bs = BusinessServiceInstance.create("F1-CheckInstallMode");
        boolean isCloudImpl = BusinessServiceDispatcher.execute(bs).getBoolean("isCloudImpl").value();
        if (isCloudImpl) {
            this.setOverrideResultForChange(item);
            return;
        }
        // hand over to business component
        SynchronizeMobCompToFile syncMobCompToFile = SynchronizeMobCompToFile.Factory.newInstance();

        syncMobCompToFile.setMobileComponentName(item.get(STRUCTURE.F1_COMPONENT_NAME_CD));
        // pass it for further processing
        syncMobCompToFile.setCurrentOwnOnly(item.get(STRUCTURE.F1_CUR_OWN_ONLY).asJavaBoolean());
        // Both setters must run before this call, because the synchronization loads the component
        // by its name and checks the flag against each content record.
        syncMobCompToFile.synchronizeMobileComponentToFile();
        // set result to be success
        this.setOverrideResultForChange(item);
    }
}
