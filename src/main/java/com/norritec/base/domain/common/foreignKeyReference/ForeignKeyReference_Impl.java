/*
 * Resolves descriptions, entity ids and navigation options for records reached through a foreign
 * key reference. Descriptions are looked up first through the maintenance object metadata of the
 * id. When that gives no answer, the configured info program is used, run either as a COBOL
 * program or as a Java dynamic component depending on the program type. Each description lookup
 * with a non-null id first checks that the id belongs to the reference's table entity. Ids are
 * built from key values by cached metadata for this reference, and navigation options prefer the
 * business object's portal option over the reference's own.
 */
package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.foreignKeyReference.ForeignKeyReferenceMD;
import com.norritec.base.api.foreignKeyReference.ForeignKeyReferenceMDCache;
import com.norritec.base.api.foreignKeyReference.InfoRetriever;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.shared.common.EntityIsArchivedError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Foreign Key References allow us to store a reference to a foreign table with the foreign key. This allows you to
 * quickly perform lookups on these tables without the user having to go from page to page. The two most common
 * operations that foreign key references are used for is retrieving a description based on a key and retrieving
 * the specific maintenance program that maintains the foreign object.
 * 
 */
public class ForeignKeyReference_Impl extends ForeignKeyReference_Gen {

    private static final Logger logger = LoggerFactory.getLogger(ForeignKeyReference_Impl.class);

    /**
     * A null id yields an empty string, and an archived record yields the archived-record message
     * instead of a description.
     */
    public <E extends BusinessEntity> String getInfo(EntityId<E> id) {
        if (id == null) {
            return "";
        }
        // Throws when the id names a different entity than the reference's table, before any
        // lookup is attempted.
        validateIdEntity(id);
        // first, try via meta-data
        MaintenanceObjectInfo moInfo = getUniqueMOOrNull(id);
        if (moInfo != null) {
            try {
                MaintenanceObjectInfo.InfoResult infoResult = moInfo.getInfoFromMOOrBO(id);
                // An undetermined result falls through to the info program rather than returning.
                if (infoResult.wasDetermined()) {
                    return infoResult.getInfo();
                }
            } catch (EntityIsArchivedError error) {
                return StandardMessages.recordIsArchived(id).getMessageText();
            }
        }
        // meta-data approach didn't work, try info program definition
        return getInfoViaInfoProgram(id);
    }

    /**
     * Follows the same order as the string variant but returns structured info; a null id gets an
     * empty instance whose info string is empty.
     */
    public <E extends BusinessEntity> EntityInstanceInfo getInfo(EntityId<E> id, boolean retrieveIcon) {
        //Initialize a empty instance
        EntityInstanceInfo result = EntityInstanceInfo.Factory.newInstance();

        if (id == null) {
            result.setInfo("");
            return result;
        }
        validateIdEntity(id);

        //first, try via meta-data
        MaintenanceObjectInfo moInfo = getUniqueMOOrNull(id);

        if (moInfo != null) {
            try {
                MaintenanceObjectInfo.InfoResult infoResult = moInfo.getInfoFromMOOrBO(id, retrieveIcon);

                if (infoResult.wasDetermined()) {
                    return infoResult.getEntityInstanceInfo();

                } else if (infoResult.getEntityInstanceInfo() != null) {
                    // Keeps partial info from the metadata, such as texts or icons, while its info
                    // string is replaced below by the info program's result.
                    result = infoResult.getEntityInstanceInfo();
                }
            } catch (EntityIsArchivedError error) {
                result.setInfo(StandardMessages.recordIsArchived(id).getMessageText());
                return result;
            }
        }

        //meta-data approach didn't work, try info program definition
        result.setInfo(getInfoViaInfoProgram(id));
        return result;
    }

    private <E extends BusinessEntity> String getInfoViaInfoProgram(EntityId<E> id) {
        String programName = getInfoProgram();
        // No program name, or one made only of blanks, gives an empty description.
        if (programName == null) {
            return "";
        }
        programName = programName.trim();
        if (programName.length() == 0) {
            return "";
        }

        ProgramTypeLookup programType = getProgramType();
        // COBOL program types use a retriever that calls the named program; any other type loads
        // the name as a Java dynamic component.
        InfoRetriever<E> infoRetriever = programType.isCobol() ? getInfoViaCobol(programName) : getInfoViaJava(programName);

        try {
            return infoRetriever.getInfo(id);
        } catch (EntityIsArchivedError error) {
            return StandardMessages.recordIsArchived(id).getMessageText();
        } catch (Exception e) {
            throw LoggedException.wrap(logger,
                    "Error getting info for " + id + " with FK Reference " + this.getId(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <E extends BusinessEntity> InfoRetriever getInfoViaJava(String programName) {
        InfoRetriever<E> infoRetriever = (InfoRetriever) getDynamicComponent(programName);
        // A name that resolves to no component fails the lookup here instead of returning null.
        if (infoRetriever == null) {
            throw LoggedException.raised(logger,
                    "Unable to instantiate info retreiver for " + programName + " for  " + this.getId());
        }
        return infoRetriever;
    }

    private InfoRetriever getInfoViaCobol(String programName) {
        CobolInfoRetriever infoRetriever = CobolInfoRetriever.Factory.newInstance();
        if (infoRetriever == null) {
            throw LoggedException.raised(logger,
                    "Unable to instantiate cobol info retriever while attempting to call " + programName
                            + " for  " + this.getId());
        }
        // The retriever is given the trimmed program name before getInfo is called on it.
        infoRetriever.setProgramName(programName);
        return infoRetriever;
    }

    private void validateIdEntity(EntityId id) {
        // Names are compared after trimming, so ACCT with trailing blanks matches ACCT, and any
        // other difference raises an error.
        String tableEntityName = getTable().getObjectEntityName().trim();
        String idEntityName = id.getEntityName().trim();
        if (!tableEntityName.equals(idEntityName)) {
            throw LoggedException.raised(logger,
                    "Expected an id for " + tableEntityName + ", but got one for " + idEntityName + ": " + id
                            + " while processing an entity with  " + this.getId());
        }
    }

    public EntityId getEntityId(List<String> pkVals) {
        // Delegates to the metadata cached for this reference's id, which decides how the list
        // becomes an id.
        ForeignKeyReferenceMD<?> md = ForeignKeyReferenceMDCache.getForeignKeyReferenceMD(getId());
        return md.getEntityId(pkVals);
    }

    /**
     * Falls back to the reference's own navigation option at each step that gives no answer: no
     * id, no maintenance object, no business object, no portal navigation option, or an option
     * naming no stored record.
     */
    public NavigationOption_Id getNavigationOptionId(EntityId<?> id) {

        NavigationOption_Id fkRefNavOptId = getNavigationOptionId();
        if (id == null) {
            //If id is not passed, the FK reference's navigation option Id can be returned directly
            return fkRefNavOptId;
        }

        // try the unique maintenance object
        MaintenanceObjectInfo moInfo = getUniqueMOOrNull(id);
        if (moInfo == null) {
            logger.warn("Could not find a unique maintenance object for table " + getTable() + " for FK Ref "
                    + thisEntity());
            return fkRefNavOptId;
        }
        BusinessObjectInfo boInfo = moInfo.determineBusinessObjectInfo(id);
        if (boInfo == null) {
            return fkRefNavOptId;
        }
        // The business object's portal navigation option overrides the reference's option, but
        // only when it names an existing record.
        String option = boInfo.getOption(BusinessObjectOptionLookup.constants.PORTAL_NAV_OPTION);
        if (option == null) {
            return fkRefNavOptId;
        }
        NavigationOption_Id navOptId = new NavigationOption_Id(option);
        if (navOptId.getEntity() == null) {
            logger.warn("The business object " + boInfo.getName() + " references a nav option " + navOptId
                    + " that refers to a non-existent record. Using the fkReference navigation option " + fkRefNavOptId);
            return fkRefNavOptId;
        }

        return navOptId;
    }

    /**
     * May return null, and both getInfo variants and getNavigationOptionId then skip the metadata
     * path.
     */
    private MaintenanceObjectInfo getUniqueMOOrNull(EntityId<?> id) {
        return id.metaInfo().getMaintenanceObjectInfo();
    }
}
