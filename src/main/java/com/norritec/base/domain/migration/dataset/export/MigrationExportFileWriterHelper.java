/*
 * Writes a migration data set to its file as a stream of length-prefixed and padded fields, using
 * the TableBluePrintConstants writers. openFile must run first, because every write method appends
 * to out, which stays null until then. writeOutConfigurationInfo sets tableBluePrintConfig, which
 * writeOutMigrationObject later needs to build each object's row data. The write methods add no
 * separators, so the order in which they are called defines the file layout. updateExportDateTime
 * and updateExportFilename change the data set's DTO rather than the file, and closeFile releases
 * the writer and then the file.
 */
package com.norritec.base.domain.migration.dataset.export;

import static com.norritec.base.support.migration.TableBluePrintConstants.writePaddedNumber;
import static com.norritec.base.support.migration.TableBluePrintConstants.writePaddedString;
import static com.norritec.base.support.migration.TableBluePrintConstants.writeSizeOfSizePrefixedString;
import static com.norritec.base.support.migration.TableBluePrintConstants.writeSizePrefixedNumber;
import static com.norritec.base.support.migration.TableBluePrintConstants.writeSizePrefixedString;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.file.adapter.FileAccessHelper;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.MigrationConfigurationHelper;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_DTO;
import com.norritec.base.domain.migration.dataset.export.MigrationExportDataSet.MigrationObjectInfo;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.domain.migration.request.MigrationRequest;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.DataCollector;
import com.norritec.base.support.migration.MOTableRowData;
import com.norritec.base.support.migration.MigrationAlgorithmReference;
import com.norritec.base.support.migration.TableBluePrintConfig;
import com.norritec.base.support.migration.TableBluePrintConfigHelper;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Optional;
import java.util.Set;

public class MigrationExportFileWriterHelper extends GenericBusinessComponent{

  private static final Logger logger = LoggerFactory.getLogger(MigrationExportFileWriterHelper.class);
  /**
   * Rank used when sorting algorithms: EXPORT, then PRE_COMPARE, then IMPORT. A type not in this
   * list gets index -1 and sorts before EXPORT.
   */
  private static final List<AlgorithmProcessingTypeLookup> algTypeOrder = new ArrayList<AlgorithmProcessingTypeLookup>();
  static{
    algTypeOrder.add(AlgorithmProcessingTypeLookup.constants.EXPORT );
    algTypeOrder.add(AlgorithmProcessingTypeLookup.constants.PRE_COMPARE );
    algTypeOrder.add(AlgorithmProcessingTypeLookup.constants.IMPORT );
  }
  private  BufferedWriter out;
  private FileInstance fileObj;
  private MigrationDataSet migrationDataSet;
  private TableBluePrintConfig tableBluePrintConfig;
  
  public MigrationExportFileWriterHelper(MigrationDataSet migrationDataSet) {
    this.migrationDataSet = migrationDataSet;
  }

  /**
   * If opening the stream fails, the file instance is closed before rethrowing, and out is left
   * null.
   */
  protected void openFile(){
    String filename = migrationDataSet.getFileName();
    try {
      fileObj = FileAccessHelper.getFileInstance(filename);
    } catch (IOException e1) {
      throw LoggedException.wrap(logger, "Exception while creating FileInstance for" + migrationDataSet.getFileName(), e1);
    }
    OutputStreamWriter writer;
    try {
      OutputStream os = fileObj.openStreamForWrite();
      // The stream encoding matches the "UTF-8" character set that writeOutConfigurationInfo
      // writes into the file.
      writer = new OutputStreamWriter(os, "utf-8");
    } catch (IOException e) {
      fileObj.close();
      throw LoggedException.wrap(logger, "Error while opening file " + fileObj.getFileURL() + " for output", e);
    }
    out = new BufferedWriter(writer);
  }
  
  protected DateTime updateExportDateTime() {
    logDebug("Updating file export date/time");
    // Takes the DTO, stamps it with the system time and stores it back with setDTO. The same time
    // is returned so the header can write it.
    MigrationDataSet_DTO dto = migrationDataSet.getDTO();
    DateTime exportDateTime = getSystemDateTime();
    dto.setExportDateTime(exportDateTime);
    migrationDataSet.setDTO(dto);
    logDebug("file export date/time updated");
    return exportDateTime;
  }

  protected void updateExportFilename(){
    String composedExportFilename = MigrationConfigurationHelper.getComposedExportFilename(migrationDataSet);  
    // The DTO is replaced only when the composed name differs from the current one.
    if(!migrationDataSet.getFileName().equals(composedExportFilename)){
      MigrationDataSet_DTO dto = migrationDataSet.getDTO();    
      dto.setFileName(composedExportFilename);
      logDebug("Setting file name to " + dto.getFileName());
      migrationDataSet.setDTO(dto);
    }   
  }
  
  protected void writeOutConfigurationInfo(){
    String charSet = "UTF-8";    
    writeSizePrefixedString(out,charSet, 2, "character set info");    
    MigrationDataSet_DTO dto = migrationDataSet.getDTO();
    // A missing file version defaults to 5. For example, version 4 passes the check below, while
    // version 2 throws.
    int migrDataSetVersion = Optional.ofNullable(dto.getMigrationFileVersion()).map(BigInteger::intValue).orElse(5);
    tableBluePrintConfig = TableBluePrintConfigHelper.getTableBluePrintConfigFromVersion(migrDataSetVersion);
        
    // The check runs after the character set has been written and the config looked up, so a
    // rejected version still leaves those effects behind.
    if (migrDataSetVersion >= 1 && migrDataSetVersion <= 3) {
        // Version 3 and below no longer supported for export
      throw new ApplicationError(MessageRepository.unsupportedFileFormat(migrDataSetVersion));
    }
    // The number written, and then stored back on the DTO, is the config's version rather than the
    // one read from the DTO.
    writeSizePrefixedNumber(out, tableBluePrintConfig.getMigrationFileVersion(), 2, "file version");
    dto.setMigrationFileVersion(BigInteger.valueOf(tableBluePrintConfig.getMigrationFileVersion()));
  }

  protected void writeOutHeaderInformation(DateTime exportDateTime) {
    MigrationRequest migRequest = migrationDataSet.fetchMigrationRequest();
    // With no migration request, a null string is written and only a warning is logged; the export
    // continues.
    String migRequestIdString = (migRequest == null ? null : migRequest.getId().getTrimmedValue());
    if (migRequestIdString == null) {
      logger.warn("Exporting a dataset " + migrationDataSet.getId() + " with no migration request?");
    }
    writeSizePrefixedString(out, migRequestIdString, 2, "migration request for " + migrationDataSet);
    writeSizePrefixedString(out, migrationDataSet.getExternalReferenceId(), 2, "external reference for " + migrationDataSet);
    writeSizePrefixedString(out, migrationDataSet.getSourceEnvironmentReference(), 3, "source environment reference for " + migrationDataSet);
    
    try {
      // The export time is appended as raw text with no size prefix, unlike the other header
      // fields.
      out.append(exportDateTime.toString());
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Error writing export date time", e);
    }    
  }

  protected void writeOutAlgorithms(Set<Algorithm_Id> algorithms) {
    /*
     num algs
     alg :
     [size of alg][alg]
     */
    
    writeSizePrefixedNumber(out, algorithms.size(), 2, "number of algorithms for " + migrationDataSet.getId());
    
    // Codes are written in the set's iteration order, right after the count.
    for(Algorithm_Id each : algorithms){
      writeSizePrefixedString(out, each.getTrimmedValue(), 2, "algorithm code for " + each);
    }
  }

  protected void writeOutTableMetaData(Set<Table_Id> tableIds) {
    //
    //Tables[num tables]
    //table :[Size of table name][table name][length of table data]
    //Table data : [table data] NOTE - table data structure written as one continuous string with no delimiting.
    //  
    writeSizePrefixedNumber(out, tableIds.size(), 2, "number of tables in " + migrationDataSet);
    for(Table_Id each : tableIds){
      writeSizePrefixedString(out, each.getTrimmedValue(), 2, "table name");
      // Each table's structure comes from the cached metadata, rendered for this data set, and is
      // written with a size-of-size prefix.
      TableMetaData tableMD = TableMetaDataCache.getTableMD(each);      
      String data = tableMD.toTableString(migrationDataSet);
      writeSizeOfSizePrefixedString(out, data , 2, "table data for " + each +", " + each);
    }    
  }

   protected void writeOutTransactionCount(int count) {
    writeSizePrefixedNumber(out, count,2, "number of transactions for "+ migrationDataSet);   
  }

   protected void writeOutTransaction(Set<MigrationObjectInfo> migObjs) {
     // An empty set throws NoSuchElementException here. Any one element supplies the plan,
     // maintenance object and primary key that head the transaction.
     MigrationObjectInfo randomFirstElement = migObjs.iterator().next();
     //write transaction
     
     MigrationPlan_Id planId = randomFirstElement.getMigrPlanId();
     writeSizePrefixedString(out, planId != null ?planId.getTrimmedValue() : null, 2,"migration plan for " + randomFirstElement);
     writeSizePrefixedString(out, randomFirstElement.getKey().getMaintObjId().getTrimmedValue(), 2, "maintenance object for "+ randomFirstElement);
     List<String> pkValueStrings = randomFirstElement.getKey().getPkVals();
     
     writePKValues(pkValueStrings, "pk string  for "+ randomFirstElement);
     
     writeSizePrefixedNumber(out, migObjs.size(), 2, "Number of migration objects  for "+ randomFirstElement); 
     // Every object is written after the header, including the one used to build it.
     for(MigrationObjectInfo each : migObjs){
       writeOutMigrationObject(each, randomFirstElement);
     }     
  }

  protected void writeOutMigrationObject(MigrationObjectInfo each, MigrationObjectInfo transaction) {
    writeSizePrefixedString(out, each.getKey().getMaintObjId().getTrimmedValue(), 2 , "maintenance Object for " + each.getKey() + " on "+ transaction);         
    List<String> pkValueStrings = each.getKey().getPkVals();
    writePKValues(pkValueStrings, "PK value for " + each.getKey() + " on "+ transaction );            
    writeSizePrefixedString(out, each.getBoId().getTrimmedValue(), 2, "object BO code for "+ each.getKey() + " on "+ transaction);
    writeOutObjectAlgorithms(each, transaction);
    
    // Row data is fetched for the object's key at write time and redacted unless the data set's
    // option turns redaction off; tableBluePrintConfig must already be set.
    MOTableRowData moTableData = DataCollector.getMOTableData(each.getKey().getMaintObjId(), each.getKey().getPkVals());
    String tableStructure = 
        moTableData.buildTableDataStructureWithRedaction(
               "migration object " + each.getKey(),
                tableBluePrintConfig,
                this.migrationDataSet.getRedactionOption().isDontApplyRedactionRules());
    writeSizeOfSizePrefixedString(out, tableStructure , 2, "data structure for "+ each.getKey() + " on "+ transaction); 
  }

  protected void writeOutObjectAlgorithms(MigrationObjectInfo each, MigrationObjectInfo transaction) {
    List<MigrationAlgorithmReference> algorithms = each.getAlgorithms();       
    // The count is always written, even when it is zero, in which case nothing more follows.
    writeSizePrefixedNumber(out, algorithms.size(), 2, "number of algorithms for "+ each.getKey());
    
    if(algorithms.isEmpty()){ return; }
    sortAlgsByTypeAndName(algorithms);
    int i=0;
    AlgorithmProcessingTypeLookup currentType=null;
    
    // After sorting, the sequence number restarts at 1 for each new type. For example, EXPORT a,
    // EXPORT b, IMPORT c get 1, 2 and 1. Each entry is written as the number's digit count, the
    // digits, the type padded with spaces, and the size-prefixed code.
    for(MigrationAlgorithmReference alg : algorithms){
      if (null != currentType && currentType.equals(alg.getAlgorithmType())) { 
        i++;
      } else {
        i = 1;
        currentType = alg.getAlgorithmType();
      }
      BigInteger val = BigInteger.valueOf(i);
      // val is never null here, so valString is always the decimal digits of i.
      String valString = val==null ?"":val.toString();          
      writePaddedNumber(out, valString.length(), 2, "Algorithm processing sequence for "+ each.getKey()+ " on "+ transaction);
      
      
      try {
        out.append(valString);
      } catch (IOException e) {
        throw LoggedException.wrap(logger, "Error writing algorithm sequence number", e);
      }
      
      writePaddedString(out, alg.getAlgorithmType().trimmedValue(), 4, " ", "Algorithm processing type for "+ each.getKey()+ " on "+ transaction);   
      
      writeSizePrefixedString(out, alg.getAlgorithmId().getTrimmedValue(), 2, "algorithm code for "+ each.getKey());
    }    
  }
  
  /**
   * Sorts in place: null entries first, then by type rank in algTypeOrder, then by algorithm id.
   */
  protected static void sortAlgsByTypeAndName(List<MigrationAlgorithmReference> algs) {
    Comparator<MigrationAlgorithmReference> comparator = new Comparator<MigrationAlgorithmReference>() {
      @Override
      public int compare(MigrationAlgorithmReference alg1, MigrationAlgorithmReference alg2) {
        if (alg1 == alg2) return 0;
        if (null == alg1) return -1;
        if (null == alg2) return 1;
        // The difference of indexOf ranks orders types; for example EXPORT (0) against IMPORT (2)
        // gives -2, so EXPORT comes first.
        int checkType = algTypeOrder.indexOf(alg1.getAlgorithmType()) - algTypeOrder.indexOf(alg2.getAlgorithmType());
        if (checkType != 0) return checkType;
        return alg1.getAlgorithmId().compareTo(alg2.getAlgorithmId());
      }
    };
    Collections.sort(algs, comparator);
  }

  private void writePKValues(List<String> pkValueStrings, String context) {
    /*
     * Trailing null or blank PK values carry no useful meaning, so they are trimmed before writing.
     */
    List<String> truncatedPKValues = new ArrayList<String>(pkValueStrings);
    // Walks backwards from the end, removing null or blank values until the first non-blank one.
    // ["A", "", null] becomes ["A"], ["", "B"] is kept unchanged, and all-blank values become an
    // empty list with a count of 0.
    ListIterator<String> iter = truncatedPKValues.listIterator(truncatedPKValues.size());
    while (iter.hasPrevious()) {
      String value = iter.previous();
      if (!StringUtilities.isBlankOrNull(value)) {
        break;
      }
      iter.remove();
    }
    
    writePaddedNumber(out, truncatedPKValues.size(), 2, "number of PK values for " + context); 
    for(String eachPK : truncatedPKValues){
      writeSizePrefixedString(out, eachPK, 3, context);
    }  
  }

  protected void closeFile() {
    try {
      // The writer is closed first so its buffer is flushed before the file is closed. The null
      // checks let this run after a failed or skipped openFile.
      if (out != null) {
        out.close();
      }
      if (fileObj != null) {
        fileObj.close();
      }
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Error closing file " + migrationDataSet.getFileName(), e);
    }
  }

  private static boolean shouldDebug() {
    // Debug output is enabled only when the current request context traces to standard out.
    return ((FrameworkSession) SessionHolder.getSession()).getRequestContext().traceStandardOut();
  }

  private static void logDebug(String message) {
    if (!shouldDebug()) {
      return;
    }
    // Debug messages are emitted at info level once tracing is on.
    logger.info(message);
  }
  
  
  /**
   * Returns null until writeOutConfigurationInfo has run.
   */
  protected TableBluePrintConfig getTableBluePrintConfig() {
    return tableBluePrintConfig;
  }

}
