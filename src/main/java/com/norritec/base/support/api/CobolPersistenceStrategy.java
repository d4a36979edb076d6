/*
 * Persists entity adds and changes by calling a COBOL row program. For each call the DTO is mapped
 * to COBOL fields, R and T copybooks are built from that mapping, trace switches are copied from
 * the request context, and the program runs. An add reads the id back from the T copybook and
 * loads the new entity through the session. The constructor builds the copybook factories for the
 * entity name and queries maintenance objects to build validationServices program names, so a
 * session must be current when it runs.
 */
package com.norritec.base.support.api;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.TableRoleLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.cobol.zz.CobolCopybookCICZSTAT;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.cobol.entities.DTOMappingResults;
import com.norritec.base.support.cobol.entities.DTOToCobolFieldMapper;
import com.norritec.base.support.cobol.entities.GenericRowProgram;
import com.norritec.base.support.cobol.entities.RCopybookFactory;
import com.norritec.base.support.cobol.entities.TCopybookFactory;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CobolPersistenceStrategy extends PersistenceStrategy {
    /**
     * Program names are eight characters: seven taken from the service name plus a one-letter
     * suffix.
     */
    private static final int COBOL_PROGRAM_NAME_LENGTH = 8;

    private static Logger logger = LoggerFactory.getLogger(CobolPersistenceStrategy.class);

    private final TCopybookFactory tCopybookFactory;

    private final RCopybookFactory rCopybookFactory;

    private final String entityName;

    private final String[] validationServices;

    /**
     * A hook notified when validateForSave is called.
     */

    public interface InstrumentationCallback {
        public void validateForSaveCalled();
    }

    private InstrumentationCallback instrumentationCallback = null;

    /**
     * When true, validateForSave returns before the instrumentation callback.
     */
    private boolean disabledPageValidation = false;

    CobolPersistenceStrategy(AbstractBusinessEntity abstractBusinessEntity) {
        this(abstractBusinessEntity.entityName());
    }

    CobolPersistenceStrategy(String entityName) {
        this.entityName = entityName;
        tCopybookFactory = TCopybookFactory.getFactory(entityName);
        rCopybookFactory = new RCopybookFactory(tCopybookFactory);

        validationServices = getValidationServices();
    }

    public void setDisabledPageValidation(boolean isDisabled) {
        disabledPageValidation = isDisabled;
    }

    /**
     * Finds maintenance objects whose primary table maps to this entity and turns each non-blank
     * service name into a program name.
     */
    private String[] getValidationServices() {
        List<String> serviceNameList = new ArrayList<String>();

        final Session session = SessionHolder.getSession();

        Query moTableQuery = session.createQuery(
                "from MaintenanceObjectTable moTable " + "where moTable.id.table.objectEntityName = :entityName "
                        + "and moTable.tableRole = :tableRole", getClass().getSimpleName());
        moTableQuery.bindStringProperty("entityName", Table.properties.objectEntityName, entityName);
        moTableQuery.bindLookup("tableRole", TableRoleLookup.constants.PRIMARY);
        List moTables = moTableQuery.list();
        Iterator iter = moTables.iterator();
        while (iter.hasNext()) {
            MaintenanceObjectTable moTable = (MaintenanceObjectTable) iter.next();
            String serviceName = moTable.getId().getMaintenanceObject().getServiceName();
            if (StringUtilities.notEmptyOrBlank(serviceName)) {
                // For a service name "ABCDEFGHIJ" this adds "ABCDEFGP".
                serviceNameList.add(serviceName.substring(0, COBOL_PROGRAM_NAME_LENGTH - 1) + "P");
            }
        }

        return serviceNameList.toArray(new String[0]);
    }

    /**
     * @return false - SetDTO will not set any of the other values.
     */

    public boolean shouldSetInternalValuesFromSetDto() {
        return false;
    }

    /**
     * A COBOL program is called to execute a persistence update.
     */
    public void updatePersistentBackendForChange(DataTransferObject dto) {

        // The row action is "H" for change-only COBOL actions and "C" otherwise; adds use "A".
        if (((FrameworkSession) SessionHolder.getSession()).isChangeOnlyCobolAction()) {
            // set sw to hold-release
            callCobol(dto, "H");
        } else {
            callCobol(dto, "C");
        }
    }

    private TCopybookFactory.GenericCopybookFactory.GenericTCopybook callCobol(DataTransferObject dto,
            String rowAction) {
        // One field mapping feeds both copybooks, so both describe the same row.
        DTOMappingResults mappingResults = DTOToCobolFieldMapper.buildMap(dto, entityName);

        RCopybookFactory.GenericRCopybook rCopybook = rCopybookFactory.newInstance(rowAction, mappingResults);

        TCopybookFactory.GenericCopybookFactory.GenericTCopybook tCopybook = tCopybookFactory.newInstance(dto,
                mappingResults);

        GenericRowProgram genericRowProgram = new GenericRowProgram(tCopybookFactory, rCopybook, tCopybook);
        setTraceFlags(genericRowProgram.getCobolCopybookCICZSTAT());
        int returnCode = genericRowProgram.callCobol();
        String programStatus = genericRowProgram.getCobolCopybookCICZSTAT().get_PROGRAM_STATUS().trim();
        // A non-zero return code is logged with the program status but not raised; the T copybook
        // is still returned.
        if (returnCode != 0) {
            logger.error("Program status: " + programStatus);
        }

        return tCopybook;
    }

    private void setTraceFlags(CobolCopybookCICZSTAT cobolCopybookCICZSTAT) {
        Session session = SessionHolder.getSession();
        RequestContext context = session.getRequestContext();
        cobolCopybookCICZSTAT.set_TRC_STDOUT_SW(Bool.valueOf(context.traceStandardOut()));
        cobolCopybookCICZSTAT.set_TRC_PROG_START_SW(Bool.valueOf(context.traceProgramStart()));
        cobolCopybookCICZSTAT.set_TRC_PROG_EXIT_SW(Bool.valueOf(context.traceProgramExit()));
    }

    /**
     * Uses COBOL code to add the instance, and returns the newly-added instance.
     */

    @SuppressWarnings({"rawtypes", "unchecked"})
    public BusinessEntity updatePersistentBackendForAdd(DataTransferObject dto) {
        // The COBOL program assigns the id, which comes back in the T copybook.
        TCopybookFactory.GenericCopybookFactory.GenericTCopybook tCopybook = callCobol(dto, "A");

        EntityId entityId = tCopybook.getId();
        // The DTO gets the new id before the entity is read, so the caller's DTO matches the
        // stored row.
        dto.setId(entityId);
        final Session session = SessionHolder.getSession();
        BusinessEntity newEntity = session.get(entityId);
        return newEntity;
    }

    /**
     * No checks are made here; the only effect is the optional callback, which page validation
     * being disabled suppresses.
     */
    public void validateForSave(DataTransferObject dto) {
        if (disabledPageValidation) {
            return;
        }

        if (instrumentationCallback != null) {
            instrumentationCallback.validateForSaveCalled();
        }
    }

    public void setInstrumentationCallback(InstrumentationCallback instrumentationCallback) {
        this.instrumentationCallback = instrumentationCallback;
    }

}
