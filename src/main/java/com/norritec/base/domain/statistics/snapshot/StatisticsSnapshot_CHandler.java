package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Change handler for snapshots. Every hook hands straight to one helper, so all add, change and
 * validation behaviour is decided there.
 */
public class StatisticsSnapshot_CHandler extends AbstractChangeHandler<StatisticsSnapshot> {

    @SuppressWarnings("unused")
    public static final Logger logger = LoggerFactory.getLogger(StatisticsSnapshot_CHandler.class);

    /**
     * The helper is bound to maintenance object "F1-STSSNPSHT" and to the snapshot's properties as
     * seen through its business object. These must stay matched to this entity, since every hook
     * below depends on them.
     */
    private final BOBasedMaintenanceObjectCHandlerHelper helper = new BOBasedMaintenanceObjectCHandlerHelper(new MaintenanceObject_Id("F1-STSSNPSHT"), StatisticsSnapshot.properties, StatisticsSnapshot.properties.lookOnBusinessObject());

    /**
     * This method will be called right before an element is added to the database. It is called after the element's DTO is populated
     * with data given by the user in a particular transaction.
     * 
     * @param newAbstractDTO
     *            is a DTO populated with user input data. The content of this DTO may change as a result of this
     *            operation.
     */
    
    public void prepareToAdd(DataTransferObject<StatisticsSnapshot> newAbstractDTO) {
        // The framework must pass a StatisticsSnapshot_DTO here; any other type throws
        // ClassCastException before the helper runs.
        StatisticsSnapshot_DTO newDTO = (StatisticsSnapshot_DTO) newAbstractDTO;
        // Leave this logic 
        helper.prepareToAdd(newDTO);
        // The helper may have changed the DTO in place, so nothing is returned.
        return;
    }

    /**
     * This method will be called right before an element of the domain is added to the database or modified in the
     * database. Running this method does not guarantee that the element will or will not be added or modified in the
     * database. It only represents an intent.
     * 
     * @param newBusinessEntity
     *            the new version of the entity if it is being changed or the newly added entity.
     * @param newAbstractDTO
     *            the old version of the domain element if it is being changed or the newly added entity.
     */
    public void handleAddOrChange(StatisticsSnapshot newBusinessEntity,
            DataTransferObject<StatisticsSnapshot> newAbstractDTO) {
        // leave this logic
        helper.handleAddOrChange(newBusinessEntity, newAbstractDTO);
    }

    /**
     * This method will be called right before an element of the domain is changed to the database. It is called after
     * the element's DTO is populated with data given by the user in a particular transaction.
     * 
     * @param oldBusinessEntity
     *            the unchanged version of the domain element
     * @param newAbstractDTO
     *            the new, changed version of the domain element
     */
    public void prepareToChange(StatisticsSnapshot oldBusinessEntity,
            DataTransferObject<StatisticsSnapshot> newAbstractDTO) {
    	// leave this logic
        helper.prepareToChange(oldBusinessEntity, newAbstractDTO);
    }

    /**
     * Gets the validation rules to run for this entity, as supplied by the helper.
     * 
     * @return the validation rules
     */
    public ValidationRule[] getValidationRules() {
        // The helper's rules are returned unchanged. No snapshot-specific rule is added in this
        // class.
        return helper.getValidationRules();
    }

}
