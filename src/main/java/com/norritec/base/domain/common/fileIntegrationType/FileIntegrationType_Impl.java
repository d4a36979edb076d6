/*
 * Reads, deletes and copies the file integration records that belong to this file integration
 * type. One query fetches the top-level records (those with no parent sequence), ordered by
 * sequence and optionally limited to active status. The delete and duplicate operations start from
 * that list and walk each record's children recursively. Deletion removes all descendants before
 * the record itself, while duplication copies a record before its descendants, so each copy is
 * added after its parent's copy.
 */
package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.lookup.FileIntegrationRecordStatusLookup;
import com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord;

import java.util.ArrayList;
import java.util.List;

public class FileIntegrationType_Impl extends FileIntegrationType_Gen {

  /**
   * One value serves three roles: the property path segment in the query, the placeholder name in
   * that query, and the business object field that holds the type key.
   */
  private final static String FILE_INT_TYPE_CD = "fileIntegrationType";
  /**
   * Business object field holding the record's own key, used to read a record before it is copied.
   */
  private final static String FILE_INT_REC_CD = "fileIntegrationRecord";
  
  @Override
  public List<FileIntegrationRecord> getParentFileIntegrationRecords() {
    return getParentFileIntegrationRecords(false);
  }
  
  @Override
  public List<FileIntegrationRecord> getActiveParentFileIntegrationRecords() {
    return getParentFileIntegrationRecords(true);
  }
  
  /**
   * Returns the records in ascending sequence, or an empty list when none match. With activeOnly
   * false, records of every status are returned.
   */
  private List<FileIntegrationRecord> getParentFileIntegrationRecords(boolean activeOnly) {
    
    // A null parentSequence selects only top-level records. Children are reached later through
    // getChildrenFileIntegrationRecords, not through this query.
    StringBuffer queryString = new StringBuffer(" from FileIntegrationRecord this ").append(" where this.id."+FILE_INT_TYPE_CD+".id = :" + FILE_INT_TYPE_CD).append("  and this.parentSequence is null ");
    
    if(activeOnly) {
      queryString.append(" and this.fileIntegrationRecordStatus = :fileIntegrationRecordStatus ");
    }
    
    Query<QueryResultRow> query = createQuery(queryString.toString(), "Get parent file integration records");
    // This literal name must match the :fileIntegrationType placeholder built from
    // FILE_INT_TYPE_CD above, or the bind will not line up.
    query.bindId("fileIntegrationType", this.getId());
    
    if(activeOnly) {
      query.bindLookup("fileIntegrationRecordStatus", FileIntegrationRecordStatusLookup.constants.ACTIVE);
    }

    // Sequence is added as a named result column so that orderBy can refer to it. Only the record
    // column is read back from each row.
    query.addResult("fileIntegrationRecord", "this");
    query.addResult("sequence", "this.sequence");

    query.orderBy("sequence");
    List<FileIntegrationRecord> fileIntegrationRecords = new ArrayList<FileIntegrationRecord>();
    for (QueryResultRow row : query.list()) {
      FileIntegrationRecord fileIntegrationRecord = (FileIntegrationRecord) row.get("fileIntegrationRecord");
      fileIntegrationRecords.add(fileIntegrationRecord);
    }
    return fileIntegrationRecords;
    
  }
  
  @Override
  public void deleteFileIntegrationRecords() {
    // Starts from the unfiltered list, so inactive records and their children are deleted as well.
    for (FileIntegrationRecord fileIntegrationRecord : getParentFileIntegrationRecords()) {
       deleteFileIntegrationRecordChildren(fileIntegrationRecord);
       fileIntegrationRecord.delete();
    }
    
  }
  
  /**
   * Removes each child's whole subtree before the child itself. For a chain A → B → C, the order
   * is C, then B, and then A, which the caller deletes.
   */
  private void deleteFileIntegrationRecordChildren(FileIntegrationRecord parentFileIntegrationRecord) {
    
    for (FileIntegrationRecord childFileIntegrationRecord : parentFileIntegrationRecord.getChildrenFileIntegrationRecords()){

      deleteFileIntegrationRecordChildren(childFileIntegrationRecord);
      childFileIntegrationRecord.delete();
   }
    
  }
  
  @Override
  public void duplicateFileIntegrationRecords(String newFileIntegrationType) {
    // Uses the unfiltered list, so inactive records are copied too.
    for (FileIntegrationRecord fileIntegrationRecord : getParentFileIntegrationRecords()) {
      duplicateFileIntegrationRecordChildren(newFileIntegrationType, fileIntegrationRecord);
    }
  }
  
  
  private void duplicateFileIntegrationRecordChildren(String newFileIntegrationType,
  FileIntegrationRecord parentFileIntegrationRecord) {
    duplicateFileIntegrationRecord(newFileIntegrationType, parentFileIntegrationRecord);
    for (FileIntegrationRecord childFileIntegrationRecord : parentFileIntegrationRecord.getChildrenFileIntegrationRecords()){

      duplicateFileIntegrationRecordChildren(newFileIntegrationType, childFileIntegrationRecord);
    }
  }
  
 
  /**
   * Reads the full business object for the record by its type key and record key. It then
   * overwrites only the type key with newFileIntegrationType and adds the result as a new
   * instance, so the record key and all other data carry over unchanged.
   */
  private void duplicateFileIntegrationRecord(String newFileIntegrationType, FileIntegrationRecord fileIntegrationRecord) {
        BusinessObjectInstance boInstance = BusinessObjectInstance.create(fileIntegrationRecord.getBusinessObject().getId().getTrimmedValue());
        boInstance.set(FILE_INT_TYPE_CD, fileIntegrationRecord.getId().getFileIntegrationTypeId().getIdValue());
        boInstance.set(FILE_INT_REC_CD, fileIntegrationRecord.getId().getFileIntegrationRecordType());
        boInstance = BusinessObjectDispatcher.read(boInstance);
        boInstance.set(FILE_INT_TYPE_CD, newFileIntegrationType);
        boInstance = BusinessObjectDispatcher.add(boInstance);
    
  }
  
}
