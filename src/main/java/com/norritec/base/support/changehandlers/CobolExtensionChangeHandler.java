/*
 * Runs a table's COBOL user-exit program around entity add, change and delete, and copies the DTO
 * the program returns back into the entity's DTO. The constructor's flag picks the phase: before
 * validation the aboutTo calls are used, otherwise the startTo calls. Each handler method builds a
 * fresh program wrapper from the DTO at hand, via the field mapper and copybook factory, and
 * brackets the COBOL call by setting and then clearing the thread-local suppress-events flag.
 * Static helpers find the exit program by going from the entity's table to its maintenance
 * program, and from there to the matching ProgramComponent.
 */
package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.EntityToTableHelper;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.cobol.entities.DTOMappingResults;
import com.norritec.base.support.cobol.entities.DTOToCobolFieldMapper;
import com.norritec.base.support.cobol.entities.RowUserExitCobolProgram;
import com.norritec.base.support.cobol.entities.TCopybookFactory;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This class implements the delegation for COBOL Extensions.
 *
 * @param <E> The business interface of the entity operated on.
 */
public class CobolExtensionChangeHandler<E extends BusinessEntity> extends EmptyChangeHandler<E> {

  private static final Logger logger = LoggerFactory.getLogger(CobolExtensionChangeHandler.class);

  /**
   * Obtained once per entity name in the constructor and reused for every copybook this handler
   * builds.
   */
  private final TCopybookFactory tCopybookFactory;

  /**
   * prepareToChange acts only when this is true, and handleChange only when it is false, so each
   * change reaches exactly one COBOL entry point.
   */
  private final boolean isCallBeforeValidation;

  private final String entityName;

  /**
   * Initialise factory and store current mode and entity details.
   *
   * @param entityName native name of an entity.
   * @param isBeforeValidation whether should invoke the Before Validation version of the COBOL program.
   */
  public CobolExtensionChangeHandler(String entityName, boolean isBeforeValidation) {
    this.entityName = entityName;
    this.isCallBeforeValidation = isBeforeValidation;
    this.tCopybookFactory = TCopybookFactory.getFactory(this.entityName);
  }

  /** {@inheritDoc} */
  @Override
  public void handleAdd(E newBusinessEntity) {
    DataTransferObject dto = newBusinessEntity.getDTO();
    RowUserExitCobolProgram userExitProg = getUserExitProgam(dto);

    final ThreadlocalStorage threadLocalStorage = ThreadlocalStorage.getLinkedStorage();
    try {

      // Set just before the COBOL call; the finally block clears it even when the call throws, so
      // the flag is not left set on this thread.
      threadLocalStorage.setSuppressNextEntityFireEvents();
      DataTransferObject cobolDto;
      if (this.isCallBeforeValidation) {
        cobolDto = userExitProg.aboutToAdd();
      } else {
        cobolDto = userExitProg.startToAdd();
      }
      // Writes the values returned by the COBOL program into the new entity's DTO.
      DTOCopier.copyProperties(cobolDto, dto, newBusinessEntity.entityName());
    } finally {
      threadLocalStorage.clearSuppressNextEntityFireEvents();
    }

  }

  /** {@inheritDoc} */
  @Override
  public void prepareToChange(E unchangedEntity, DataTransferObject<E> newDTO) {
    // An entity still being added gets no aboutToChange call here; only changes to existing
    // entities reach the exit.
    if (unchangedEntity.isBeingAdded()) {
      return;
    }

    RowUserExitCobolProgram userExitProg = getUserExitProgam(newDTO);

    final ThreadlocalStorage threadLocalStorage = ThreadlocalStorage.getLinkedStorage();

    try {
      threadLocalStorage.setSuppressNextEntityFireEvents();
      if (this.isCallBeforeValidation) {
        DataTransferObject cobolDto = userExitProg.aboutToChange();
        // Copies into newDTO before the change is applied, so the program's output becomes part of
        // the pending values.
        DTOCopier.copyProperties(cobolDto, newDTO, unchangedEntity.entityName());
      }
    } finally {
      threadLocalStorage.clearSuppressNextEntityFireEvents();
    }

  }

  /** {@inheritDoc} */
  @Override
  public void handleChange(E changedBusinessEntity, DataTransferObject<E> oldDTO) {
    DataTransferObject dto = changedBusinessEntity.getDTO();
    RowUserExitCobolProgram userExitProg = getUserExitProgam(dto);

    final ThreadlocalStorage threadLocalStorage = ThreadlocalStorage.getLinkedStorage();

    try {
      threadLocalStorage.setSuppressNextEntityFireEvents();
      if (!this.isCallBeforeValidation) {
        DataTransferObject cobolDto = userExitProg.startToChange();
        DTOCopier.copyProperties(cobolDto, changedBusinessEntity.getDTO(), changedBusinessEntity.entityName());
      }
    } finally {
      threadLocalStorage.clearSuppressNextEntityFireEvents();
    }
  }

  /** {@inheritDoc} */
  @Override
  public void handleDelete(DataTransferObject<E> oldDTO) {
    // The delete exits return nothing that is copied back; only the call itself matters.
    RowUserExitCobolProgram userExitProg = getUserExitProgam(oldDTO);

    final ThreadlocalStorage threadLocalStorage = ThreadlocalStorage.getLinkedStorage();
    try {

      threadLocalStorage.setSuppressNextEntityFireEvents();
      if (this.isCallBeforeValidation) {
        userExitProg.aboutToDelete();
      } else {
        userExitProg.startToDelete();
      }
    } finally {
      threadLocalStorage.clearSuppressNextEntityFireEvents();
    }
  }

  /**
   * Common code used to get a program object.
   *
   * @param dto The DTO associated with the object.
   * @return The COBOL program wrapper class.
   */
  private RowUserExitCobolProgram getUserExitProgam(DataTransferObject dto) {

    // Built from the DTO passed in on each call, so the copybook carries that DTO's current
    // values.
    DTOMappingResults mappingResults = DTOToCobolFieldMapper.buildMap(dto, this.entityName);

    TCopybookFactory.GenericCopybookFactory.GenericTCopybook tCopybook = this.tCopybookFactory.newInstance(dto,
        mappingResults);

    // The program name is looked up again on every call, and that lookup runs a ProgramComponent
    // query.
    return new RowUserExitCobolProgram(CobolExtensionChangeHandler.getExitProgramName(this.entityName), tCopybook,
        CobolExtensionChangeHandler.hasLanguageTable(this.entityName));
  }

  /**
   * True when getExitProgramName returns a non-blank name; the lookup runs inside a read-only
   * executable in the current session.
   */
  public static boolean hasUserExits(final String entityName) {
    // This block tries to return a safe answer for use in startup and system contexts
    SessionExecutable<Boolean> executable = new SessionExecutable<Boolean>() {
      @Override
      public Boolean execute() {
        String progToCall = CobolExtensionChangeHandler.getExitProgramName(entityName);
        return Boolean.valueOf(progToCall.length() > 0);
      }
    };

    return executable.doAsReadOnlyInCurrentSessionIfAvailable(CobolExtensionChangeHandler.class.getSimpleName())
        .booleanValue();
  }

  /**
   * Gets the program component for a table to get the User Exit Program.
   *
   * @param entityName Entity name.
   * @return Cobol user exit program of the table's maintenance program component, or an empty string if none.
   */
  public static String getExitProgramName(final String entityName) {
    Table table = EntityToTableHelper.getTableForEntityName(entityName);

    // No table means there is no exit, so an empty name is returned.
    if (table == null) {
      // Some test entities don't have a table - just get out
      return "";
    }

    String progName = table.getMaintenanceProgramName().trim();
    // A blank maintenance program name returns empty without querying.
    if (progName.length() == 0) {
      return "";
    }
    // Matches the component name case-insensitively; if several rows match, firstRow takes the
    // first.
    Query query = SessionHolder.getSession().createQuery(
        "FROM ProgramComponent as progCom WHERE upper(progCom.programComponentName) = upper(:progComName)",
        CobolExtensionChangeHandler.class.getSimpleName());
    query.bindStringProperty("progComName", ProgramComponent.properties.programComponentName, progName);
    ProgramComponent prog = (ProgramComponent) query.firstRow();
    // A missing component is only logged, and the empty return makes hasUserExits report false.
    if (prog == null) {
      logger.info("Table " + table.getId().getIdValue() + " has a maintenance program entry " + progName
          + " that is not found in the program components table.");
      return "";
    }
    return prog.getUserExitProgram().trim();
  }

  private static boolean hasLanguageTable(String entityName) {
    // The result tells the program wrapper whether the entity's table has a language table id.
    Table table = EntityToTableHelper.getTableForEntityName(entityName);
    if (table == null) {
      return false;
    }
    return table.getLanguageTableId() != null;
  }

  public ValidationRule[] getValidationRules() {
    // Returns an empty array, so this handler adds no validation rules.
    return new ValidationRule[] {};
  }

}
