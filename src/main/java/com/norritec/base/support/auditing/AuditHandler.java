/*
 * Runs the audit program named in a table's definition for a row add, change or delete. Both
 * public entry points reduce their input to an action plus the row before and after the change.
 * The private handleChange then finds the table, looks up its program in a shared cache filled on
 * first use, and builds an auditor. That auditor is invoked at once, or for deletes handed to the
 * session.
 */
package com.norritec.base.support.auditing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.audit.EntityChangeAuditor;
import com.norritec.base.api.lookup.AuditActionLookup;
import com.norritec.base.api.lookup.AuditProgramTypeLookup;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.changehandlers.ChangeDetailImpl;
import com.norritec.base.support.changehandlers.ChangeType;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Calls the audit program named in a table's definition for each change of the table's rows. A
 * COBOL audit program is called through {@link CobolAuditWrapper}; a Java one is an
 * {@link EntityChangeAuditor} class or business component. Audits of deletes run after the delete.
 */
public final class AuditHandler {

  private static final Logger logger = LoggerFactory.getLogger(AuditHandler.class);

  /**
   * The audit program of a table, as read from its definition.
   */
  private static final class AuditProgram {
    private final String name;
    private final boolean cobol;

    AuditProgram(String name, boolean cobol) {
      this.name = name;
      this.cobol = cobol;
    }
  }

  /**
   * Marks a table without an audit program, so its definition is not reread; handleChange compares
   * against it by identity.
   */
  private static final AuditProgram NO_AUDIT = new AuditProgram(null, false);

  /**
   * A ConcurrentHashMap cannot store null values, which is why tables without an audit program are
   * cached as NO_AUDIT.
   */
  private static final ConcurrentMap<Table_Id, AuditProgram> AUDIT_PROGRAMS = new ConcurrentHashMap<Table_Id, AuditProgram>();

  private AuditHandler() {
  }

  /**
   * Forgets the audit programs read from the table definitions.
   */
  public static void flushAuditProgramCache() {
    AUDIT_PROGRAMS.clear();
  }

  /**
   * Audits the change recorded by the change manager.
   */
  public static <T extends BusinessEntity> void handleChange(ChangeDetailImpl<T> changeDetail) {
    ChangeType changeType = changeDetail.getChangeType();
    // An add audits the entity's current DTO as the new row, and a delete has only the pre-change
    // DTO. Any other change type is not audited.
    if (changeType == ChangeType.ADD) {
      T entity = changeDetail.getBusinessEntity();
      handleChange(AuditActionLookup.constants.ADD_ROW, entity, null, entity.getDTO());
    } else if (changeType == ChangeType.CHANGE) {
      T entity = changeDetail.getBusinessEntity();
      handleChange(AuditActionLookup.constants.CHANGE_ROW, entity, changeDetail.getPrechangeDTO(), entity.getDTO());
    } else if (changeType == ChangeType.DELETE) {
      handleChange(AuditActionLookup.constants.DELETE_ROW, changeDetail.getBusinessEntity(), changeDetail.getPrechangeDTO(),
          null);
    }
  }

  /**
   * Audits a change reported by a COBOL program: the DTO is the row after an add, and the row
   * before a change or a delete.
   */
  public static void handleChange(AuditActionLookup action, BusinessEntity entity, DataTransferObject dto) {
    if (action.isAddRow()) {
      handleChange(action, entity, null, dto);
    } else if (action.isDeleteRow()) {
      handleChange(action, entity, dto, null);
    } else {
      // For a change the given DTO is the old row and the entity's current DTO the new one; a null
      // entity leaves the new row null.
      handleChange(action, entity, dto, entity == null ? null : entity.getDTO());
    }
  }

  private static void handleChange(AuditActionLookup action, BusinessEntity entity, DataTransferObject originalDTO,
      DataTransferObject newDTO) {
    // The table comes from whichever row is present, else from the entity; with neither there is
    // nothing to audit.
    DataTransferObject anyDTO = originalDTO != null ? originalDTO : newDTO;
    if (anyDTO == null && entity == null) {
      return;
    }
    Table_Id tableId = anyDTO != null ? anyDTO.metaInfo().getTableId() : entity.metaInfo().getTableId();
    AuditProgram program = getAuditProgram(tableId);
    if (program == NO_AUDIT) {
      return;
    }
    EntityChangeAuditor auditor = createAuditor(program);
    auditor.setAuditInformation(action, entity, originalDTO, newDTO);
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    if (action.isDeleteRow()) {
      // The session keeps delete auditors to invoke later; every other action is audited here
      // immediately.
      session.scheduleDeleteAuditor(auditor);
    } else {
      auditor.invoke();
    }
  }

  private static AuditProgram getAuditProgram(Table_Id tableId) {
    AuditProgram program = AUDIT_PROGRAMS.get(tableId);
    // Two threads missing at once may both read the definition; the later put overwrites the
    // earlier.
    if (program == null) {
      program = readAuditProgram(tableId);
      AUDIT_PROGRAMS.put(tableId, program);
    }
    return program;
  }

  private static AuditProgram readAuditProgram(Table_Id tableId) {
    Table table = tableId.getEntity();
    if (table == null) {
      return NO_AUDIT;
    }
    String name = table.getAuditProgramName();
    // A missing table or a blank audit program name means the table is not audited.
    if (name == null || name.trim().length() == 0) {
      return NO_AUDIT;
    }
    AuditProgramTypeLookup type = table.getAuditProgramType();
    // Only a set, non-blank type that reports COBOL selects the COBOL wrapper; otherwise the name
    // is taken as a Java class name.
    return new AuditProgram(name.trim(), type != null && !type.isBlankLookupValue() && type.isCobol());
  }

  @SuppressWarnings("unchecked")
  private static EntityChangeAuditor createAuditor(AuditProgram program) {
    if (program.cobol) {
      CobolAuditWrapper wrapper = new CobolAuditWrapper();
      wrapper.setCobolProgramName(program.name);
      return wrapper;
    }
    try {
      Class<?> auditorClass = ClassUtils.loadClass(program.name);
      // An interface name is resolved as a business component of the session, while a class is
      // built with its no-argument constructor.
      if (auditorClass.isInterface()) {
        return (EntityChangeAuditor) SessionHolder.getSession().getBusinessComponent(
            (Class<? extends BusinessComponent>) auditorClass);
      }
      return (EntityChangeAuditor) auditorClass.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // Any failure to load or build the auditor is wrapped and logged, including a class that is
      // not an EntityChangeAuditor.
      throw LoggedException.wrap(logger, "Unable to create audit program " + program.name, e);
    }
  }
}
