package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.support.context.SessionExecutable;

/**
 * Change handler for the index entity: validates changes against the table generation status and checks the index
 * code.
 */
public class Index_CHandler extends AbstractChangeHandler<Index> {

  // Reads the currently stored index in a separate session, so the result is not affected by pending changes
  private static Index_DTO fetchIndexDtoDiffSession(final Index_Id indexId) {
    // The lookup runs in its own session, so it sees only what is already stored. It returns null
    // when the id resolves to no stored index.
    SessionExecutable<Index_DTO> executable = new SessionExecutable<Index_DTO>() {
      public Index_DTO execute() {
        Index entity = indexId.getEntity();
        if (entity == null) {
          return null;
        } else {
          return entity.getDTO();
        }
      }
    };

    // The class's simple name labels the new session.
    return executable.doInNewSession(Index_CHandler.class.getSimpleName());

  }

  /**
   * Returns validation rule for validating changes to table's index
   * 
   */
  public static final ValidationRule validateChangesToTableIndexIfStatusIsNotPending() {
    return new CustomRule("Table Index: Validate Generation Status Flag",
        "If Table Index is being modified, Generated Status Should Be Set To Pending",
        ValidateChangesToIndexWhenTableGenStatusNotPending.class);
  }

  /**
   * Returns validation rule for validating that index has at least one field if table generation status is ready to
   * generate or generated
   * 
   */
  public static ValidationRule validateIndexHasAtleastOneFieldIfTableStatusIsReadyToGenOrGenerated() {
    return new CustomRule(
        "Table Index: Index Fields validation ",
        "There should be atleast one field in the index when table Generation Status is set to Ready to Generate or Generated",
        ValidateIndexFieldListCannotBeEmptyWhenStatusIsReadyToGenOrGenerated.class);
  }

  /**
   * Returns validation rule for validating that the index code is a valid xml element name
   * 
   */
  public static ValidationRule validateIndexCodeIsValid() {
    return new CustomRule("Table Index: Index Code validation ",
        "Index Code should be in the format of a valid xml element ", ValidateIndexCodeIsValid.class);
  }

  @Override
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[] { validateChangesToTableIndexIfStatusIsNotPending(),
        validateIndexHasAtleastOneFieldIfTableStatusIsReadyToGenOrGenerated(), validateIndexCodeIsValid() };
  }

  /**
   * ValidateChangesToIndexWhenTableGenStatusNotPending class: This class extends AbstractCustomValidation and is used
   * to validate save and delete of Index entity
   * 
   */
  public static class ValidateChangesToIndexWhenTableGenStatusNotPending extends
      AbstractCustomValidation<Index> {
    @Override
    public Property[] getValidatedProperties() {
      // Properties this rule is tied to. The error below is reported against generationStatus.
      return new Property[] { Table.properties.indexes, TableAdditionalAttribute.properties.generationStatus };
    }

    /**
     * Validations done for Index Add or Change These validations are done when user tries to add new Index or edit
     * existing Index
     * 
     */
    public void validateSave(final Index index, final ChangeDetail changeDetail) {
      // Validations to be done only when object was modified
      if (changeDetail.hasDTOChanged() == false) {
        return;
      }

      // validate generated status flag

      TableTableAdditionalAttributes tableAddtlAttributes = index.getTable().getTableAdditionalAttributes();

      // the generation status check applies only when additional attributes exist
      if (tableAddtlAttributes.isEmpty()) {
        return;
      }

      // Only the first additional attribute is consulted; any others are ignored.
      TableAdditionalAttribute tableAddtlAttribute = (TableAdditionalAttribute) tableAddtlAttributes.iterator().next();

      GenerationStatusLookup tableGenStatus = tableAddtlAttribute.getGenerationStatus();

      // A blank or pending status allows any change. Every other status blocks additions and any
      // edit that alters the stored index.
      if (tableGenStatus.isBlankLookupValue() || tableGenStatus.isPending()) {
      } else {
        // If index is being added, or DTO has changed
        Index_DTO oldIndexDto = fetchIndexDtoDiffSession(index.getId());
        // if added then no need to check if dto has changed.
        if (index.isBeingAdded()) {
          // no check required
        } else {
          // a changed index without a stored version has nothing to compare against
          if (oldIndexDto == null) {
            // With no stored version there is nothing to compare, so the edit is let through.
            return;
          }
          // if has DTO changed, then only we stop update. else we may allow if there is no change
          if (index.isBeingAdded() == false && oldIndexDto != null) {
            String oldIndexStr = oldIndexDto.toString();
            Index_DTO currentIndexDTO = index.getDTO();
            String currentIndexStr = currentIndexDTO.toString();

            // The DTOs are compared as text. "version=" and the rest of its line are removed, so a
            // version bump alone is not a change. The class-name text is removed the same way,
            // then all whitespace. Since ".*" does not cross line breaks, each removal stops at
            // the end of its line.
            String versionRegex = "(version=.*)";
            String constDtoRegex = "com.norritec.base.domain.database.table.Index_DTO.*";
            oldIndexStr = oldIndexStr.replaceFirst(versionRegex, "").replaceFirst(constDtoRegex, "")
                .replaceAll("\\s", "");
            currentIndexStr = currentIndexStr.replaceFirst(versionRegex, "").replaceFirst(constDtoRegex, "")
                .replaceAll("\\s", "");

            // Equal text means only the version or the layout differs, so the save is allowed.
            if (currentIndexStr.equals(oldIndexStr)) {
              // nothing changed relative to the stored DTO
              return;
            }
          }
        }
        Table table = index.getTable();

        // Reached for every addition, and for every real edit while the status is neither blank
        // nor pending.
        addValidationError(MessageRepository.cannotModifyTableIndexIfGenStatusNotPending(index.getId()
            .getTrimmedValue(), table.getId().getTrimmedValue()),
            TableAdditionalAttribute.properties.generationStatus);

      }
    }

    /**
     * Validations done for Index Delete These validations are done when user tries to delete an existing Index
     * 
     */
    public void validateDelete(DataTransferObject oldDTO) {
      // Receives the index as it was before deletion; the cast requires an Index_DTO.
      Index_DTO indexDto = (Index_DTO) oldDTO;

      Table table = indexDto.fetchTable();
      // fetchTable returns null when the DTO has no table id or a null one.
      if (table == null) {
        // no table to check against
        return;
      }

      TableTableAdditionalAttributes tableAddtlAttributes = indexDto.fetchTable().getTableAdditionalAttributes();

      // the generation status check applies only when additional attributes exist
      if (tableAddtlAttributes.isEmpty()) {
        return;
      }

      TableAdditionalAttribute tableAddtlAttribute = (TableAdditionalAttribute) tableAddtlAttributes.iterator().next();

      GenerationStatusLookup tableGenStatus = tableAddtlAttribute.getGenerationStatus();

      // A delete removes the whole index, so no content comparison is made. Any non-blank,
      // non-pending status blocks it.
      if (tableGenStatus.isBlankLookupValue() || tableGenStatus.isPending()) {
      } else {
        addValidationError(MessageRepository.cannotModifyTableIndexIfGenStatusNotPending(indexDto.getId()
            .getTrimmedValue(), table.getId().getTrimmedValue()),
            TableAdditionalAttribute.properties.generationStatus);
      }
    }
  }

  /**
   * ValidateIndexFieldListCannotBeEmptyWhenStatusIsReadyToGenOrGenerated class: This class extends
   * AbstractCustomValidation and is used to validate save of Index entity: the index needs at least one field when
   * table Generation Status is set to Ready to Generate or Generated
   * 
   */
  public static class ValidateIndexFieldListCannotBeEmptyWhenStatusIsReadyToGenOrGenerated extends
      AbstractCustomValidation<Index> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Index.properties.fields, TableAdditionalAttribute.properties.generationStatus };
    }

    /**
     * Validations done for Index Add or Change These validations are done when user tries to add new Index or edit
     * existing Index
     * 
     */
    public void validateSave(final Index tableIndex, ChangeDetail changeDetail) {

      TableTableAdditionalAttributes tableAddtlAttributes = tableIndex.getTable().getTableAdditionalAttributes();

      // Same effect as an isEmpty check: without additional attributes there is no status to test.
      if (!tableAddtlAttributes.iterator().hasNext())
        return;

      TableAdditionalAttribute tableAddtlAttribute = (TableAdditionalAttribute) tableAddtlAttributes.iterator().next();

      GenerationStatusLookup tableGenStatus = tableAddtlAttribute.getGenerationStatus();

      if (tableGenStatus.isBlankLookupValue() || tableGenStatus.isPending()) {
      } else {
        // If index is being added, or DTO has changed
        Index_DTO oldIndexDto = fetchIndexDtoDiffSession(tableIndex.getId());
        // Only an existing, unchanged index that still has fields skips the count. Added indexes,
        // indexes with no stored version, and changed indexes all reach the field-count check
        // below.
        if (tableIndex.isBeingAdded() == false && oldIndexDto != null) {
          String oldIndexStr = oldIndexDto.toString();
          Index_DTO currentIndexDTO = tableIndex.getDTO();
          String currentIndexStr = currentIndexDTO.toString();

          String versionRegex = "(version=.*)";
          String constDtoRegex = "com.norritec.base.domain.database.table.Index_DTO.*";
          oldIndexStr = oldIndexStr.replaceFirst(versionRegex, "").replaceFirst(constDtoRegex, "")
              .replaceAll("\\s", "");
          currentIndexStr = currentIndexStr.replaceFirst(versionRegex, "").replaceFirst(constDtoRegex, "")
              .replaceAll("\\s", "");

          // if index is not getting changed dont stop
          if (currentIndexStr.equals(oldIndexStr)
              && tableIndex.getFields().size() != 0) {
            return;
          }
        }

        // An empty field list is rejected and reported against the fields property.
        if (tableIndex.getFields().size() == 0) {
          addValidationError(
              MessageRepository
                  .atleastOneFieldShouldExistInIndexIfTableGenStatusIsReadyToGenOrGenerated(tableIndex.getId()
                      .getTrimmedValue(), tableIndex.getTable().getId().getTrimmedValue()), Index.properties.fields);

        }
      }

    }

  }

  /**
   * ValidateIndexCodeIsValid class: checks that the index code is a valid XML element name and does not start with
   * the reserved prefix "xml". Used to validate save of Index entity.
   * 
   */
  public static class ValidateIndexCodeIsValid extends AbstractCustomValidation<Index> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { Index.properties.fields, TableAdditionalAttribute.properties.generationStatus };
    }

    public void validateAddOrChange(Index tableIndex, DataTransferObject oldDto) {
      // The code is trimmed first, so trailing spaces do not fail the space check.
      String indexCode = tableIndex.getId().getTrimmedValue();
      // The first character must be a letter or underscore, no space may appear anywhere, and the
      // code must not start with "xml" in any case. For example "_IDX1" passes, while "1IDX", "A
      // B" and "XmlIdx" fail.
      if (!indexCode.matches("[a-zA-Z_].*") || indexCode.contains(" ") || indexCode.matches("(?i)xml.*")) {
        addValidationError(MessageRepository.indexCodeIsNotValid(tableIndex), Index.properties.id);
      }
    }

  }

}
