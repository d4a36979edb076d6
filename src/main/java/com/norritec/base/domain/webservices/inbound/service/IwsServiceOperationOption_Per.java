/*
 * Persistent form of an inbound web service operation option: it holds the option value next to a
 * composite id whose parts (operation, option type, sequence and owner) are read through the
 * fetchId methods. Reading the value and building a DTO are both guarded by verifyFreshState,
 * which pairs with the freshness info the constructor stores. setAbstractDTOValues applies an
 * incoming DTO and returns a snapshot of the prior state for change handling.
 * getCustomizationOwner wraps the inherited getter in interceptor notifications sent to the
 * current session.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsOperationOptionFlagLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class IwsServiceOperationOption_Per extends IwsServiceOperationOption_Impl implements IwsServiceOperationOption, FrameworkBusinessEntity<IwsServiceOperationOption> {
	private String iwsOperationOptionValue;

    public IwsServiceOperationOption_Per() {
        // Stores freshness info for this instance as soon as it is built, before any getter can
        // call verifyFreshState.
        storePersistentFreshnessInfo(this);
    }
    

    public IwsServiceOperationOption_Id getId() {
        // The private id is held as the generic Id type, and the cast expects only
        // IwsServiceOperationOption_Id values to be stored there.
        return (IwsServiceOperationOption_Id) getPrivateId();
    }

    public void setId(IwsServiceOperationOption_Id newId) {
        setPrivateId(newId);
    }

    public String getIwsOperationOptionValue() {
        verifyFreshState();
        return iwsOperationOptionValue;
    }

    public void setIwsOperationOptionValue(String value) {
        // Assigns directly, without the freshness check that the getter performs.
        iwsOperationOptionValue = value;
    }

    public void setDTO(DataTransferObject<IwsServiceOperationOption> dto) {
        setDTOEtc(dto);
    }

    public IwsServiceOperationOption_DTO getDTO() {
        verifyFreshState();
        // A new DTO is built on each call from the id, the option value and the version.
        IwsServiceOperationOption_DTO result = new IwsServiceOperationOption_DTO();
        result.setId(getId());
        result.setIwsOperationOptionValue(iwsOperationOptionValue);
        result.setVersion(getVersion());
        return result;
    }

    @Override
    public String entityName() {
    	return "iwsServiceOperationOption";
    }

    public IwsServiceOperation fetchIdIwsServiceOperation() {
        return getId().getIwsServiceOperation();
    }

    public IwsOperationOptionFlagLookup fetchIdIwsOperationOptionType() {
        return getId().getIwsOperationOptionType();
    }

    public BigInteger fetchIdSequence() {
        return getId().getSequence();
    }

    public CustomizationOwnerLookup fetchIdCustomizationOwner() {
        return getId().getCustomizationOwner();
    }

    @SuppressWarnings( {"unchecked", "rawtypes"})
    public final List<SimpleEntityList<IwsServiceOperationOption>> getOwningLists() {
        List<SimpleEntityList<IwsServiceOperationOption>> result = new ArrayList<SimpleEntityList<IwsServiceOperationOption>>();
        IwsServiceOperation myIwsServiceOperation = getId().getIwsServiceOperation();

        if (myIwsServiceOperation != null) {
            result.add((SimpleEntityList) myIwsServiceOperation.getOperationOptions());
        }
        return result;
    }

    public DataTransferObject<IwsServiceOperationOption> setAbstractDTOValues(
    		DataTransferObject<IwsServiceOperationOption> newDto) {
        IwsServiceOperationOption_DTO dto = (IwsServiceOperationOption_DTO) newDto;
        Id id = getPrivateId();
        // An entity with no id, or with a null-valued id, counts as being added, so no old
        // snapshot is taken for it.
        boolean beingAdded = id == null || id.isNull();
        verifyFreshState();
        IwsServiceOperationOption_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();

        // The old DTO is captured before any value changes, and only for existing entities while
        // change handling is enabled; otherwise null is returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // Hands IwsServiceOperationOption_Id.NULL to the shared framework step as this entity's
        // null-id marker before the values are copied.
        privateSetAbstractDTOValuesMiddle(beingAdded, IwsServiceOperationOption_Id.NULL, dto, persistenceStrategy);

        Id proposedId = dto.getId();

        // Id, value and version are copied from the DTO only when the persistence strategy asks
        // for it. A proposed id that is null-valued is stored as null, so a later call sees the
        // entity as being added again.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            id = proposedId;

            if (id != null && id.isNull()) {
                id = null;
            }

            setPrivateId(id);
            iwsOperationOptionValue = dto.getIwsOperationOptionValue();
            touchVersion(dto.getVersion());
        }

        return oldDTO;
    }

    @Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		// The interceptor is looked up by a fixed key that names this method. The intercepted
		// notice goes out before delegating, and the returned notice is sent in finally, so it is
		// sent even if the inherited getter throws.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("iwsServiceOperationOption_getCustomizationOwner()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try
		{
			return super.getCustomizationOwner();
		}
        finally {
        	session.notifyBusinessMethodReturned(interceptor);
        }

	}
}
