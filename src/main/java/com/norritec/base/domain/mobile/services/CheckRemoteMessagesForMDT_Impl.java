/*
 * Counts the remote messages waiting to be sent to one mobile data terminal. The component holds
 * state across calls: setMDTId stores the terminal, checkData runs the query and stores its size,
 * and getRowCount returns that stored size. Callers must keep this order. getRowCount before
 * checkData returns 0, and checkData before setMDTId throws on the null id.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.F1DeliveryStateLookup;
import com.norritec.base.api.lookup.F1MessageClassLookup;
import com.norritec.base.api.lookup.StateConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusOption;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Implementation for the business component that serves as an API for the Java code.
 *
 */
public class CheckRemoteMessagesForMDT_Impl extends GenericBusinessComponent implements CheckRemoteMessagesForMDT {
	
    private final static Logger logger = LoggerFactory.getLogger(CheckRemoteMessagesForMDT_Impl.class);
    private static final String PERIOD = ".";
    
    private F1MobileDataTerminal_Id mdtId;
    private long rowCount;
    
	public CheckRemoteMessagesForMDT_Impl() {
		super();
	}

	/**
	 * @see com.norritec.base.domain.mobile.services.CheckRemoteMessagesForMDT#setMDTId(com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id)
	 */
	public void setMDTId(F1MobileDataTerminal_Id mdtId) {
		this.mdtId = mdtId;		
	}

	
	/**
	 * @see com.norritec.base.domain.mobile.services.CheckRemoteMessagesForMDT#checkData()
	 */
	public void checkData() {
		
		Query<QueryResultRow> query = retrieveQueuedToDeviceRemoteMessages(mdtId.getEntity());
		
		// Only the size of the result is kept, not the rows; a terminal with no matching messages
		// yields 0.
		rowCount = query.listSize();

	}


	/**
	 * @param finalMdt
	 */
	private Query<QueryResultRow> retrieveQueuedToDeviceRemoteMessages(F1MobileDataTerminal finalMdt) {

        // A message counts only if it is for this terminal, is of the message-to-device class, and
        // is in the QUEUED delivery state. Its current status, looked up in the lifecycle business
        // object of its own business object, must also carry a state-condition option whose value
        // is the queued state condition.
        StringBuffer queryClause = new StringBuffer();
        queryClause.append("from F1RemoteMessage remMsg where remMsg.f1MdtId = :mdtId ");    
        queryClause.append("and remMsg.f1MessageClass = :messageClass ");
        queryClause.append("and remMsg.f1DeliveryState = :deliveryState ");
        queryClause.append("and exists (from BusinessObject bo,BusinessObjectStatusOption boso ");
        queryClause.append("where bo.id = remMsg.businessObject.id ");
        queryClause.append("and bo.lifecycleBusinessObjectId = boso.id.businessObjectStatus.id.businessObject.id ");
        queryClause.append("and remMsg.status = boso.id.businessObjectStatus.id.status ");
        queryClause.append("and boso.id.optionType = :statusOptionType ");
        queryClause.append("and boso.id.value = :stateCondition ) ");
        
        // The query name joins the simple class name and the method name, for example
        // CheckRemoteMessagesForMDT_Impl.retrieveQueuedToDeviceRemoteMessages.
        Query<QueryResultRow> query = this
            .createQuery(queryClause.toString(),getClass().getSimpleName()
            + PERIOD + "retrieveQueuedToDeviceRemoteMessages");
        
        query.bindId("mdtId", finalMdt.getId());
        query.bindLookup("messageClass", F1MessageClassLookup.constants.MESSAGE_TO_DEVICE);
        query.bindLookup("deliveryState", F1DeliveryStateLookup.constants.QUEUED);        
        query.bindLookup("statusOptionType", BusinessObjectStatusOptionTypeLookup.constants.STATE_CONDITION);
        // The state condition is bound as a string, the id field value of the queued
        // state-condition lookup, against the option's value property.
        query.bindStringProperty("stateCondition", BusinessObjectStatusOption.properties.value, StateConditionLookup.constants.F_1_QUEUED.getLookupValue().fetchIdFieldValue());
       
        // Only the message id is selected, which is enough for counting rows.
        query.addResult("f1RemoteMessageId", "remMsg.id");
                
        return query;
	}

	/**
	 * @see com.norritec.base.domain.mobile.services.CheckRemoteMessagesForMDT#getRowCount()
	 */
	public long getRowCount() {
		return this.rowCount;
	}

}
