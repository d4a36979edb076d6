/*
 * Lists nine system event values as shared constants. Calling initialize() on the static holder
 * sets each field from a four-character code via LookupHelper, passing this interface as the
 * class. SystemEventLookup_Gen implements each is-check by comparing the lookup's value to the
 * matching field with equals, and it reports DBI_ALG_ENTITY_FLG, padded with trailing spaces, as
 * its field name. The checks depend on initialize() having run first, because the fields start out
 * null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SystemEventLookup extends Lookup {
     /**
      * Each public field holds one event value. The fields are plain instance fields, so they can
      * be reassigned after initialize().
      */
     class Constants {
          public SystemEventLookup PURGE_PROCESSING;
          public SystemEventLookup ARCHIVE_CRITERIA;
          public SystemEventLookup APPLY_CHANGES_PROCESSING;
          public SystemEventLookup SYNC_PROCESSING;
          public SystemEventLookup COMPARE_CRITERIA;
          public SystemEventLookup SYNC_CRITERIA;
          public SystemEventLookup ARCHIVE_COPY_PROCESSING;
          public SystemEventLookup PURGE_CRITERIA;
          public SystemEventLookup ARCHIVE_PROCESSING;
          /**
           * Each of the nine calls pairs one field with its own code, so adding an event means
           * adding a field, a line here and an is-method in the _Gen class.
           */
          public void initialize() {
               PURGE_PROCESSING = (SystemEventLookup) LookupHelper.getLookupInstance(SystemEventLookup.class, "PRPR");
               ARCHIVE_CRITERIA = (SystemEventLookup) LookupHelper.getLookupInstance(SystemEventLookup.class, "ARCR");
               APPLY_CHANGES_PROCESSING = (SystemEventLookup) LookupHelper.getLookupInstance(SystemEventLookup.class, "APPR");
               SYNC_PROCESSING = (SystemEventLookup) LookupHelper.getLookupInstance(SystemEventLookup.class, "SYPR");
               COMPARE_CRITERIA = (SystemEventLookup) LookupHelper.getLookupInstance(SystemEventLookup.class, "COCR");
               SYNC_CRITERIA = (SystemEventLookup) LookupHelper.getLookupInstance(SystemEventLookup.class, "SYCR");
               ARCHIVE_COPY_PROCESSING = (SystemEventLookup) LookupHelper.getLookupInstance(SystemEventLookup.class, "ARCD");
               PURGE_CRITERIA = (SystemEventLookup) LookupHelper.getLookupInstance(SystemEventLookup.class, "PRCR");
               ARCHIVE_PROCESSING = (SystemEventLookup) LookupHelper.getLookupInstance(SystemEventLookup.class, "ARPR");
          }
     };
     /**
      * Created once when the interface is initialized; its fields are filled only by an explicit
      * call to initialize().
      */
     static Constants constants = new Constants();
     boolean isPurgeProcessing();
     boolean isArchiveCriteria();
     boolean isApplyChangesProcessing();
     boolean isSyncProcessing();
     boolean isCompareCriteria();
     boolean isSyncCriteria();
     boolean isArchiveCopyProcessing();
     boolean isPurgeCriteria();
     boolean isArchiveProcessing();
}
