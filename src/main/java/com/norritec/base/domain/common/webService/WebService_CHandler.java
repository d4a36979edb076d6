/*
 * Handles add and change events for web service entities by passing each one, unchanged, to a
 * helper bound to the maintenance object "F1-WEBSVC". That helper holds the web service properties
 * and their business object link. Each handler instance builds its own helper in the constructor,
 * and all three overrides share it.
 */
package com.norritec.base.domain.common.webService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class WebService_CHandler extends AbstractChangeHandler<WebService> {
    
    
    public static final Logger logger = LoggerFactory.getLogger(WebService_CHandler.class);
    /**
     * Built once per handler instance and shared by all three overrides.
     */
    private final BOBasedMaintenanceObjectCHandlerHelper<WebService> helper;

    public WebService_CHandler() {
       
        // The third argument gives the helper the property that links a web service to its
        // business object.
        this.helper = new BOBasedMaintenanceObjectCHandlerHelper<WebService>(new MaintenanceObject_Id("F1-WEBSVC"),
                WebService.properties, WebService.properties.lookOnBusinessObject());
               
    }
    @Override
    public void prepareToAdd(final DataTransferObject<WebService> newDTO) {
        helper.prepareToAdd(newDTO);       
    }
    
    @Override
    public void handleAddOrChange(final WebService businessEntity, final DataTransferObject<WebService> oldDTO) {
        helper.handleAddOrChange(businessEntity, oldDTO);
    }
    
    @Override
    public void prepareToChange(final WebService unchangedEntity, final DataTransferObject<WebService> newDTO) {
        helper.prepareToChange(unchangedEntity, newDTO);
    }
}
