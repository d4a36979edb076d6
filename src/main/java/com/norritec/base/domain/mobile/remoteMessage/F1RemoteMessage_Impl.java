package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.web.common.BusinessObjectHelper;

public class F1RemoteMessage_Impl extends F1RemoteMessage_Gen {

    /**
     * Status codes compared by isStatus. The stored code is trimmed and compared ignoring case, so
     * these need only match in letters.
     */
    private static String QUEUED = "QUEUED";

    private static String PENDING = "PENDING";

    private static String ERROR = "ERROR";

    private static String PROCESSED = "PROCESSED";

    private static String CANCELED = "CANCELED";

    /**
     *
     * Method that helps to get the BO instance
     *
     * @return the BO Instance
     */
    @Override
    public BusinessObjectInstance getBOInstance() {

        // Requires a business object to be set, since its ID is read without a null check. The
        // entity ID is passed as the value of the remoteMessageId key element.
        return BusinessObjectHelper.getBOInstanceWithPkElement(
                this.getBusinessObject().getId(), "remoteMessageId", this.getId().getIdValue());
    }

    /**
     * The getBoStatusEntity() method returns BoStatus Entity object for the BO
     * isntance.
     *
     * @return BoStatus Entity object for the bo instance.
     */

    @Override
    public BusinessObjectStatus getBoStatusEntity() {
        return BusinessObjectHelper.getBoStatusEntity(this.getBusinessObject(), this.getStatus());
    }

    /**
     * The hasBoStatus() returns a true if a BoStatus Entity exists for the given
     * BO instance and if the Status on the detail is correctly matching with the
     * STatus code on manage BO status
     *
     * @return true if BO status exits for the given BO and the detail status
     *         matches with Status code in Manage BO status.
     */

    @Override
    public boolean hasBOStatus() {
        // Looks up the status entity for the current business object and status. When none is
        // found, every condition and status check below returns false.
        return getBoStatusEntity() != null;
    }

    /**
     * The isStatusFinal() returns a true if a BoStatus condition is set to Final.
     *
     * @return true if BO status Condition is set to Final for the BO status.
     */

    @Override
    public boolean isStatusFinal() {
        if (hasBOStatus()) {
            // The status entity is looked up a second time here. The guard above is what keeps
            // this call from dereferencing null.
            return (getBoStatusEntity().getCondition().isFinal());
        } else {
            return false;
        }
    }

    /**
     * The isStatusInitial() returns a true if a BoStatus condition is set to
     * Initial.
     *
     * @return true if BO status Condition is set to Initial for the BO Status.
     */

    @Override
    public boolean isStatusInitial() {
        if (hasBOStatus()) {
            return (getBoStatusEntity().getCondition().isInitial());
        } else {
            return false;
        }
    }

    /**
     * The isStatusInterim() returns a true if a BoStatus condition is set to
     * Interim.
     *
     * @return true if BO status Condition is set to Interim for the BO Status.
     */

    @Override
    public boolean isStatusInterim() {
        if (hasBOStatus()) {
            return (getBoStatusEntity().getCondition().isInterim());
        } else {
            return false;
        }

    }

    private boolean isStatus(String statusEquValue) {
        // Checks if BOStatus exists and status code equals the given status.
        if (hasBOStatus()) {
            // The code comes from the status entity ID, not from getStatus(). Trimming covers
            // padded codes, so "QUEUED  " matches QUEUED.
            return getBoStatusEntity().getId().getStatus().trim().equalsIgnoreCase(statusEquValue);
        } else {
            return false;
        }
    }

    /**
     * The isStatusXXXX are coded for convenient check on Status. With these helper
     * title, the code logic will be more readable.
     */

    @Override
    public boolean isStatusQUEUED() {
        return isStatus(QUEUED);
    }

    @Override
    public boolean isStatusPENDING() {
        return isStatus(PENDING);
    }

    @Override
    public boolean isStatusPROCESSED() {
        return isStatus(PROCESSED);
    }

    @Override
    public boolean isStatusCANCELED() {
        return isStatus(CANCELED);
    }

    @Override
    public boolean isStatusERROR() {
        return isStatus(ERROR);
    }
}
