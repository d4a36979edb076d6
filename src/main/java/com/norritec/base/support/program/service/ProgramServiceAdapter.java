/*
 * Maps a service to a program by replacing the service name's third character with "P", then runs
 * that program for page, search and list requests. Each request builds a header record and a body
 * record from the program's first two record types and fills them from the web input. It then
 * shifts times to standard time when either record allows it, invokes the program, and shifts the
 * records back to legal time. Last, it raises any time-shift error and converts the records back
 * into web objects. Every call runs inside invokeWithServiceSetting, which sets the security
 * service id on the request context for the duration of the call. The resultHeader field carries
 * the page header from a page invoke to a later getPageHeader call.
 */
package com.norritec.base.support.program.service;

import com.norritec.base.api.program.ProgramInvokeFactory;
import com.norritec.base.api.program.md.InitializeType;
import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.domain.common.data.RecordCICITSHN;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.program.ThrowApplicationError;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.base.support.service.LegacyServiceAdapter;
import com.norritec.base.support.service.cobol.ListContinuation;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.ListHeaderField;
import com.norritec.base.support.service.metainfo.PageBodyField;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.support.service.metainfo.SearchHeaderField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.Callable;

public class ProgramServiceAdapter extends LegacyServiceAdapter {

  /**
   * One shared factory; each shifted call takes a fresh ITSHN record from it, which both time
   * conversions of that call then share.
   */
  private final static RecordFactory<RecordCICITSHN> ITSHN_FACTORY = 
      RecordFactory.getFactory(RecordCICITSHN.class);
  private final static Logger logger = LoggerFactory.getLogger(ProgramServiceAdapter.class);
  private final String programName;
  private final Class<? extends Record>[] recordClasses;
  /**
   * Instance state: a page invoke sets it and search or list invokes clear it, so getPageHeader
   * reflects only the most recent invoke on this adapter.
   */
  private PageHeader resultHeader;
  /**
   * Shifting also needs a time-shiftable header or body record, so this constant alone does not
   * cause conversion.
   */
  private final static boolean APPLY_SHIFTS = true;

  /** Constructor. */
  public ProgramServiceAdapter(String serviceName) {
    super(serviceName);
    // Worked example: "ABX123" becomes "ABP123"; a name shorter than three characters makes
    // substring throw.
    this.programName = getProgramNameForServiceName(serviceName);
    // The invoke methods use index 0 as the header record type and index 1 as the body record
    // type.
    recordClasses = ProgramInvokeFactory.getProgramInfo(programName, false).getRecordTypesWithNumRecords(2);
  }

  @Override
  protected void invoke(final PageHeader header, final PageBody body, final PageField pageField,
      final ResultHolder resultHolder) {
    Callable<Void> callable = new Callable<Void>(){
      @SuppressWarnings("synthetic-access")
      public Void call() throws Exception {
        // Setup the record parameters for invoke 
        Record headerRecord = RecordFactory.getFactory(recordClasses[0]).newInstance();
        Record bodyRecord = RecordFactory.getFactory(recordClasses[1]).newInstance();
        PageHeaderField headerField = pageField.getHeader();
        WebToRecordConverter.convert(headerField, header, headerRecord);
        // Get the page body.

        PageBodyField bodyField = pageField.getBody();
        WebToRecordConverter.convert(bodyField, body, bodyRecord);
        // Call the program
        try {
          StandardRecords standardRecords = createStandardRecords();
          RecordCICITSHN itshn = null;
          // Checked once and reused for both directions of conversion, so either both run or
          // neither does.
          boolean hasShiftableRecordMDs = bodyRecord.getMd().canBeTimeShifted()||headerRecord.getMd().canBeTimeShifted();
          boolean hadError = false;
          // A TimeShiftException only sets hadError: the program is skipped, but the records are
          // still converted back to legal time before the error is raised.
          try{
            if (APPLY_SHIFTS && hasShiftableRecordMDs){
              itshn = ITSHN_FACTORY.newInstance();
              ToStandardTimeServiceRecordVisitor.convertToStandardTimes(headerRecord, bodyRecord, standardRecords,
                  itshn);
            }
          } catch (TimeShiftException shiftException){
            // the error is raised below, after the legal time conversion
            hadError = true;
          }
          if (!hadError){
            ProgramInvokeFactory.invoke(programName, standardRecords, headerRecord, bodyRecord);
          }
          // The same combined check as above decides the conversion back here. When it passes,
          // itshn was already created above.
          if (APPLY_SHIFTS && hasShiftableRecordMDs){
            // itshn is non-null here because the same condition created it above.
            ToLegalTimeServiceRecordVisitor.convertToLegalTimes(headerRecord, bodyRecord, standardRecords, itshn);
          }
          if (hadError){
            // The error is built from the ZSTAT and ZMSGN standard records of this call.
            ThrowApplicationError.throwError(standardRecords.getRecordZSTAT(), standardRecords.getRecordZMSGN());
          }
        } finally {
          // Runs in finally, so the header and body are converted even when the program or the
          // time-shift error throws, and the caller sees the records as they stood at that point.
          resultHeader = RecordToWebConverter.convert(headerField, headerRecord);
          resultHolder.result = RecordToWebConverter.convert(bodyField, bodyRecord);
          resultHolder.result.setMetaInfoKey(pageField.getServiceName());
        }
        return null;
      }
    };

    // Any exception, including the application error thrown above, leaves call() and is wrapped by
    // invokeWithServiceSetting.
    invokeWithServiceSetting(callable);
  }

  @Override
  protected SearchList<ListBody> invoke(final SearchHeader header, final SearchField searchField) {
    Callable<SearchList<ListBody>> callable = new Callable<SearchList<ListBody>>(){

      @SuppressWarnings("synthetic-access")
      public SearchList<ListBody> call() throws Exception {
        Record headerRecord = RecordFactory.getFactory(recordClasses[0]).newInstance();
        Record bodyRecord = RecordFactory.getFactory(recordClasses[1]).newInstance();
        // The search body takes no web input, so it starts as null bytes rather than initial
        // values.
        bodyRecord.initializeToNullBytes();
        SearchHeaderField headerField = searchField.getHeader();
        WebToRecordConverter.convert(headerField, header, headerRecord);
        searchField.getBody();
        // Call the program
        StandardRecords standardRecords = createStandardRecords();
        RecordCICITSHN itshn = null;
        // Search Header won't have any transaction dates.  Check anyway . . .
        boolean hasShiftableRecordMDs = bodyRecord.getMd().canBeTimeShifted()||headerRecord.getMd().canBeTimeShifted();
        boolean hadError = false;
        try{
          if (APPLY_SHIFTS && hasShiftableRecordMDs){
            itshn = ITSHN_FACTORY.newInstance();
            ToStandardTimeServiceRecordVisitor.convertToStandardTimes(headerRecord, bodyRecord, standardRecords,
              itshn);
          }
        } catch (TimeShiftException shiftException){
          // the error is raised below, after the legal time conversion
          hadError = true;
        }
        if (!hadError){
          ProgramInvokeFactory.invoke(programName, standardRecords, headerRecord, bodyRecord);        
        }
        if (APPLY_SHIFTS && hasShiftableRecordMDs){
          ToLegalTimeServiceRecordVisitor.convertToLegalTimes(headerRecord, bodyRecord, standardRecords, itshn);
        }
        if (hadError){
          ThrowApplicationError.throwError(standardRecords.getRecordZSTAT(), standardRecords.getRecordZMSGN());
        }
        // Search results carry their header inside the returned list, so no page header is kept.
        resultHeader = null;
        // The body is converted first because the header record is then written into the header of
        // the list that convertSearch built.
        SearchList<ListBody> result = RecordToWebConverter.convertSearch(searchField, bodyRecord);
        RecordToWebConverter.convert(headerField, headerRecord, result.getHeader());
        return result;
      }
    };

    return invokeWithServiceSetting(callable);
  }

  @Override
  protected ItemList<ListBody> invoke(final ListHeader header, final boolean shouldContinueFetching, final ListField listField) {
    Callable<ItemList<ListBody>> callable = new Callable<ItemList<ListBody>>(){
      @SuppressWarnings("synthetic-access")
      public ItemList<ListBody> call() throws Exception {        
        // Setup the record parameters for invoke
        Record headerRecord = RecordFactory.getFactory(recordClasses[0]).newInstance();
        // The header conversion below also reads this body metadata to locate the collection count
        // field.
        Record bodyRecord = RecordFactory.getFactory(recordClasses[1]).newInstance(InitializeType.TYPE_SPECIFIC);
        ListHeaderField headerField = listField.getHeader();
        AbstractRecordWebConverter.MDListHeaderExtraInfo mdInfo = WebToRecordConverter.convert(headerField, header,
          headerRecord, bodyRecord.getMd());
        // Only the list-header conversion produces this extra info; without it the collection
        // count field cannot be found.
        if (mdInfo == null){
          throw LoggedException.raised(logger, "Should have Extra info for a Program-based service");
        }
        NumberFieldMD<?> collectionCountMD = mdInfo.getCollectionCountMD();
        // The count field is a view on the body frame, so it must be created before the frame is
        // nulled and set after.
        NumberField countField = collectionCountMD.createField(bodyRecord.getFWImpl().getFrame());
        // Set the body record to nulls
        // But set the collection counter md to zero
        bodyRecord.initializeToNullBytes();
        countField.setToZero();
        // Call the program
        StandardRecords standardRecords = createStandardRecords();
        RecordCICITSHN itshn = null;
        // List Header won't have any transaction dates.  Check anyway . . .
        boolean hasShiftableRecordMDs = bodyRecord.getMd().canBeTimeShifted()||headerRecord.getMd().canBeTimeShifted();
        boolean hadError = false;
        try{
          if (APPLY_SHIFTS && hasShiftableRecordMDs){
            itshn = ITSHN_FACTORY.newInstance();
            ToStandardTimeServiceRecordVisitor.convertToStandardTimes(headerRecord, bodyRecord, standardRecords, itshn);
          }
        } catch (TimeShiftException shiftException){
          // the error is raised below, after the legal time conversion
          hadError = true;
        }
        if (!hadError){
          ProgramInvokeFactory.invoke(programName, standardRecords, headerRecord, bodyRecord);                  
        }
        // The combined check, so a shiftable header alone also triggers the conversion back.
        if (APPLY_SHIFTS && hasShiftableRecordMDs){
          ToLegalTimeServiceRecordVisitor.convertToLegalTimes(headerRecord, bodyRecord, standardRecords, itshn);
        }
        if (hadError){
          ThrowApplicationError.throwError(standardRecords.getRecordZSTAT(), standardRecords.getRecordZMSGN());
        }
        // Like search, the list header travels inside the returned ItemList.
        resultHeader = null;
        ItemList<ListBody> result = RecordToWebConverter.convert(listField, headerRecord, bodyRecord);
        if (shouldContinueFetching) {
          // Stores continuation state for this list in the session's request context so later
          // fetches can pick up where this one stopped.
          ListContinuation.processItemListInSession(listField, result, 
              SessionHolder.getSession().getRequestContext());
        }
        return result;        
      }
    };
    return invokeWithServiceSetting(callable);    
  }

  @Override
  public PageHeader getPageHeader() {
    return resultHeader;
  }

  public static String getProgramNameForServiceName(String serviceName) {
    return serviceName.substring(0,2) + "P" + serviceName.substring(3);
  }

  private StandardRecords createStandardRecords(){
    StandardRecords records = new StandardRecords();
    // Only ZSTAT is initialized here; the other standard records stay as constructed.
    records.getRecordZSTAT().initialize(InitializeType.TYPE_SPECIFIC);
    return records;
  }

  /**
   * Sets the service id around the call and clears it in finally, so the id is reset to null
   * whether the callable returns or throws.
   */
  private <T> T invokeWithServiceSetting(Callable<T> runnable){
    Session session = SessionHolder.getSession();
    RequestContext context = session.getRequestContext();
    try {
      context.setSecurityServiceIdContext(getServiceName());
      return runnable.call();
    }
    catch (Exception e) {
      // Every Exception from the callable, checked or unchecked, is logged and rethrown as a
      // LoggedException naming the callable.
      throw LoggedException.wrap(logger, "Unable to execute callable " + runnable.toString(), e);
    }
    finally {
      context.setSecurityServiceIdContext(null);
    }
  }

}
