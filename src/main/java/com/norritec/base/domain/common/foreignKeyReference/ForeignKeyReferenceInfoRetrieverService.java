/*
 * Answers a lookup request for one record. It reads a foreign key reference code, up to five key
 * values and an icon flag from the input header, and resolves the record's id through the
 * reference. It then fills a DataElement with the record's description texts, icon details,
 * navigation option, context menu, zone and primary key field list. getFKReference loads the
 * reference, getFKValues collects the key values and getPKString formats the key columns, while
 * read ties them together in that order. When no key values are given, read returns an element
 * with no fields set.
 */
package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.bundle.InvalidArgumentException;
import com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.domain.database.table.Table;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.EntityIsArchivedError;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Find a unique record in a table using given primary key values.
 * 
 */
public class ForeignKeyReferenceInfoRetrieverService extends ForeignKeyReferenceInfoRetrieverService_Gen {
    /**
     * 
     * @param header Page Header
     * @return DataElement representing this record
     * @throws ApplicationError
     */
    protected DataElement read(PageHeader header) throws ApplicationError {

        // Stays empty unless a description is found, and is still written to INFO_DESCR after an
        // argument mismatch.
        String infoDescription = "";
        DataElement dataElement = new DataElement();

        String fkRefCode = getInputHeader().get(STRUCTURE.HEADER.FK_REF_CD);
        Bool retrieveIcon = header.get(STRUCTURE.HEADER.RETRIEVE_ICON);

        // An absent flag is treated as false, so icon details are requested only when the caller
        // sets it.
        if (retrieveIcon == null) {
            retrieveIcon = Bool.FALSE;
        }

        EntityInstanceInfo entityInstanseInfo = null;

        ForeignKeyReference fkRef = getFKReference(fkRefCode);
        EntityId<?> id = null;

        // Only non-empty slots are kept, so the list size is the number of key values supplied.
        List<String> fkVals = getFKValues();
        if (fkVals != null && !fkVals.isEmpty()) {
            try {
                // A list whose size does not fit the reference's primary key raises
                // InvalidArgumentException, which is handled below with id left null.
                id = fkRef.getEntityId(fkVals);
                if (notNull(id)) {
                    entityInstanseInfo = fkRef.getInfo(id, retrieveIcon.asJavaBoolean().booleanValue());

                    if (notNull(entityInstanseInfo)) {
                        infoDescription = entityInstanseInfo.getInfo();
                        dataElement.put(STRUCTURE.SHORT_INFO, entityInstanseInfo.getShortInfo());

                        // Detailed texts and icon details are optional parts of the info, and each
                        // is copied only when present.
                        if (notNull(entityInstanseInfo.getDetailedInfo())) {
                            dataElement.put(STRUCTURE.PRIMARY_TEXT, entityInstanseInfo.getDetailedInfo().getPrimaryText());
                            dataElement.put(STRUCTURE.SECONDARY_TEXT, entityInstanseInfo.getDetailedInfo()
                                    .getSecondaryText());
                            dataElement.put(STRUCTURE.TERTIARY_TEXT, entityInstanseInfo.getDetailedInfo()
                                    .getTertiaryText());
                            dataElement.put(STRUCTURE.QUARTERNARY_TEXT, entityInstanseInfo.getDetailedInfo()
                                    .getQuaternaryText());
                            dataElement.put(STRUCTURE.OVERLINE, entityInstanseInfo.getDetailedInfo().getOverline());
                        }

                        if (notNull(entityInstanseInfo.getIconDetails())) {

                            if (notNull(entityInstanseInfo.getIconDetails().getDisplayIcon())) {
                                dataElement.put(STRUCTURE.DISP_ICON_CD, entityInstanseInfo.getIconDetails()
                                        .getDisplayIcon().getId());
                            }

                            dataElement.put(STRUCTURE.COLOR_OPT_CD, entityInstanseInfo.getIconDetails().getColorOption());
                        }
                    } else {
                        // Without structured info, the plain string description lookup is used
                        // instead.
                        infoDescription = fkRef.getInfo(id);
                    }
                }
            } catch (InvalidArgumentException e) {
                // set the error message in case of incorrect number of parameters
                int noOfConstraintFields = fkRef.getTable().fetchPrimeKeyConstraint().getFields().size();
                // The message sets the supplied values against the number of primary key fields,
                // for example two values for a three-field key.
                addError(MessageRepository.argumentMismatchForFkReference(new ForeignKeyReference_Id(fkRefCode), fkVals,
                        noOfConstraintFields));
            }
            dataElement.put(STRUCTURE.INFO_DESCR, infoDescription);

            try {
                // This also runs when id is null after a mismatch, in which case the reference
                // yields its own navigation option.
                dataElement.put(STRUCTURE.NAV_OPT_CD, fkRef.getNavigationOptionId(id));
            } catch (EntityIsArchivedError error) {
                // An archived record gets a blank navigation option, and the element is returned
                // early without context menu, zone or key field list.
                dataElement.put(STRUCTURE.NAV_OPT_CD, "");//No nav option
                return dataElement;
            }
            dataElement.put(STRUCTURE.CONTEXT_MENU_NAME, fkRef.getContextMenuId());
            dataElement.put(STRUCTURE.ZONE_CD, fkRef.getZoneId());
            dataElement.put(STRUCTURE.TBL_PK_SEQ, getPKString(fkRef.getTable()));
        }
        return dataElement;
    }

    /**
     * Method to retrieve ForeignKeyReference record based on the given code
     * 
     * @param fkRefCode
     * @return FK Reference
     */
    private ForeignKeyReference getFKReference(String fkRefCode) {

        // A blank code and a code with no stored reference are each reported as errors, and the
        // reference, possibly null, is returned to read.
        if (StringUtilities.isEmptyOrNull(fkRefCode)) {
            addError(StandardMessages.fieldMissing(STRUCTURE.HEADER.FK_REF_CD));
        }

        ForeignKeyReference_Id fkId = new ForeignKeyReference_Id(fkRefCode);
        ForeignKeyReference fkReference = fkId.getEntity();

        if (isNull(fkReference)) {
            addError(StandardMessages.recordNotFoundError(fkId));
        }
        return fkReference;
    }

    /**
     * @param table
     * @return String representation of primary key
     */
    private String getPKString(Table table) {
        Constraint primeKeyConstraint = table.fetchPrimeKeyConstraint();
        // A table without a primary key constraint yields an empty string.
        if (primeKeyConstraint == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        ConstraintFields constFields = primeKeyConstraint.getFields();
        Iterator<ConstraintField> iter = constFields.iterator();
        // Joins the trimmed field names in constraint order with a comma and a space, so fields CD
        // and SEQ give "CD, SEQ".
        while (iter.hasNext()) {
            ConstraintField constraintField = iter.next();
            builder.append(constraintField.getFieldId().getTrimmedValue());
            if (iter.hasNext()) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    /**
     * @return List of foreign key values extracted from page header
     */
    private List<String> getFKValues() {
        List<String> fkVals = new ArrayList<String>();
        PageHeader input = getInputHeader();
        // Each slot is checked on its own and empty ones are skipped, so later values shift up:
        // with FK_VALUE1 empty and FK_VALUE2 set to A, the list is just [A].
        if (!input.get(STRUCTURE.HEADER.FK_VALUE1).isEmpty()) {
            fkVals.add(input.get(STRUCTURE.HEADER.FK_VALUE1));
        }

        if (!input.get(STRUCTURE.HEADER.FK_VALUE2).isEmpty()) {
            fkVals.add(input.get(STRUCTURE.HEADER.FK_VALUE2));
        }

        if (!input.get(STRUCTURE.HEADER.FK_VALUE3).isEmpty()) {
            fkVals.add(input.get(STRUCTURE.HEADER.FK_VALUE3));
        }

        if (!input.get(STRUCTURE.HEADER.FK_VALUE4).isEmpty()) {
            fkVals.add(input.get(STRUCTURE.HEADER.FK_VALUE4));
        }

        if (!input.get(STRUCTURE.HEADER.FK_VALUE5).isEmpty()) {
            fkVals.add(input.get(STRUCTURE.HEADER.FK_VALUE5));
        }
        return fkVals;
    }
}
