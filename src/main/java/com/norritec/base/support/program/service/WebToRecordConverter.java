package com.norritec.base.support.program.service;

import com.norritec.base.api.program.md.ArrayMD;
import com.norritec.base.api.program.md.InitializeType;
import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.md.RecordMetaData;
import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.values.ArrayFieldValue;
import com.norritec.base.support.service.metainfo.AbstractScaledNumberField;
import com.norritec.base.support.service.metainfo.BigIntegerField;
import com.norritec.base.support.service.metainfo.BooleanField;
import com.norritec.base.support.service.metainfo.DateTimeField;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.ListBodyGroupField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.ListHeaderField;
import com.norritec.base.support.service.metainfo.MonthInYearField;
import com.norritec.base.support.service.metainfo.PageBodyField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.support.service.metainfo.RowActionFlagField;
import com.norritec.base.support.service.metainfo.SearchHeaderField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.base.support.service.metainfo.TimeField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.Map;

/**
 * Concrete implementation that can copy values from a 
 * {@link DynamicAttributeObject} into the program {@link Record}
 * based on the service field meta info.
 *
 */
public final class WebToRecordConverter extends AbstractRecordWebConverter{
  /**
   * Each instance serves a single conversion. currentInput is switched while visiting nested lists
   * and rows, and getValue reads from it.
   */
  private final static Logger logger = LoggerFactory.getLogger(WebToRecordConverter.class);
  private DynamicAttributeObject currentInput;
  private AbstractRecordWebConverter.MDListHeaderExtraInfo listHeaderExtraInfo;
  private String contextLanguageCode;

  /**
   * Implementation detail: only the factory methods below construct instances
   */
  private WebToRecordConverter(DynamicAttributeObject input, RecordMetaData<?> recordMD, Frame frame) {
    super(recordMD, frame);
    currentInput = input;
    setLanguageCode();
  }
  
  private void setLanguageCode(){
    Session session = SessionHolder.getSession();
    RequestContext context = session.getRequestContext();
    // Padded on the right to three characters. getValue uses it when LANGUAGE_CD is blank or null.
    contextLanguageCode = StringUtilities.padRight(context.getLanguageCode(), 3);
  }

  /**
   * Convert the {@link PageHeader} properties into the record frame memory.
   */
  public static void convert(PageHeaderField headerField, PageHeader header, Record headerRecord) {
    // Headers are checked with assertIsWeb; the body conversion does no such check.
    header.assertIsWeb();
    WebToRecordConverter newMe = new WebToRecordConverter(header, headerRecord.getMd(), headerRecord.getFWImpl().getFrame());
    newMe.visitPageHeader(headerField);
  }

  /**
   * Convert the {@link PageBody} properties into the record frame memory.
   */
  public static void convert(PageBodyField bodyField, PageBody body, Record bodyRecord) {
    WebToRecordConverter newMe = new WebToRecordConverter(body, bodyRecord.getMd(), bodyRecord.getFWImpl().getFrame());
    newMe.visitPageBody(bodyField);
  }

  /**
   * Convert the {@link SearchHeader} properties into the record frame memory.
   */
  public static void convert(SearchHeaderField headerField, SearchHeader header, Record headerRecord) {
    header.assertIsWeb();
    WebToRecordConverter newMe = new WebToRecordConverter(header, headerRecord.getMd(), headerRecord.getFWImpl().getFrame());
    newMe.visitSearchHeader(headerField);
  }


  /**
   * Convert the {@link ListHeader} and collection count into the record frame memory.
   */
  public static AbstractRecordWebConverter.MDListHeaderExtraInfo convert(ListHeaderField headerField, ListHeader header, Record headerRecord, RecordMetaData<?> bodyRecordMD) {
    header.assertIsWeb();
    WebToRecordConverter newMe = new WebToRecordConverter(header, headerRecord.getMd(), headerRecord.getFWImpl().getFrame());
    newMe.visitTopListHeader(headerField, bodyRecordMD, headerRecord.getMd());
    // The caller needs this extra info to find the collection count field in the body record.
    return newMe.listHeaderExtraInfo;
  }

  /**
   * Visits the top list header, remembering the header record and the extra info
   * needed for the body record.
   */
  public void visitTopListHeader(ListHeaderField field, RecordMetaData<?> bodyRecordMD,
      RecordMetaData<?> headerRecordMD) {
    // Remember the header record (different from the record MD of the header field)
    ListState newListState = new ListState();
    newListState.setHeaderRecordMD(headerRecordMD);
    setListState(newListState);
    // The convert method above builds this instance with the header record's MD, so this sets the
    // same value again.
    getListState().setHeaderRecordMD(getRecordMD());
    listHeaderExtraInfo = getTopListHeaderRecordInfo(field, getRecordMD(), bodyRecordMD);
    ListHeader listHeader = null;
    // header can be null for a PAGE_BODY or LIST_BODY
    listHeader = (ListHeader)currentInput;
    visitListHeader(field, listHeaderExtraInfo, listHeader);
  }
  
  @Override
  public void visitSearchHeader(SearchHeaderField field) {
    AbstractRecordWebConverter.MDSearchHeaderExtraInfo recordInfo = getSearchHeaderRecordInfo(field, getRecordMD());
    SearchHeader header = (SearchHeader) currentInput;
    recordInfo.getActionFlagMD().setValue(getFrame(), header.getActionFlag());
    // The boolean is stored as "Y" or "N".
    recordInfo.getMoreRowsMD().setValue(getFrame(), ((header.hasMoreRows()) ? "Y" : "N"));
    recordInfo.getSearchTypeMD().setValue(getFrame(), header.getSearchByFlag());
    super.visitSearchHeader(field);
  }

  public void visitList(ListField listField) {
    // Get the items for this field from the current input object.
    // But the AbstractBody defines this method for any name and returns null
    // if the list is not found so don't generate an ISE if the list is missing.
    ItemList<ListBody> list = null;
    // With no input, a null list is visited. Input that is not an AbstractBody is an error.
    if (currentInput != null) {
      if (!(currentInput instanceof AbstractBody))
        throw LoggedException.raised(logger, "Expected an AbstractBody, but received a " +
            currentInput.getClass() + ": " + currentInput);
      list = ((AbstractBody)currentInput).getList(listField.getName());
    }
    visitList(listField, list);
  }

  protected void visitListHeader(ListHeaderField field,
      AbstractRecordWebConverter.MDListHeaderExtraInfo recordInfo, ListHeader listHeader) {
    DynamicAttributeObject originalInput = currentInput;
    String actionFlag = null;
    boolean moreRows = false;
    int alertRowIndex = 0;
    // The list header becomes the input while visiting it. Without a header, the defaults are a
    // null action flag, "N" for more rows and 0 for the alert row index.
    currentInput = listHeader;
    if (listHeader != null) {
      actionFlag = listHeader.getActionFlag();
      moreRows = listHeader.hasMoreRows();
      alertRowIndex = listHeader.getAlertRowIndex();
    }
    recordInfo.getActionFlagMD().setValue(getFrame(), actionFlag);
    recordInfo.getMoreRowsMD().setValue(getFrame(), (moreRows ? "Y" : "N"));
    recordInfo.getAlertRowIndexMD().processValue(getFrame(), BigDecimal.valueOf(alertRowIndex),
        RoundingMode.DOWN);
    super.visitListHeader(field, recordInfo, listHeader);
    currentInput = originalInput;
  }

  protected int visitListSize(ListBodyField field, NumberFieldMD<?> collectionCountMD) {
    // With no service list, the count written is 0.
    int size = (getListState().getServiceList() != null) ? getListState().getServiceList().size() : 0;
    collectionCountMD.processValue(getFrame(), BigDecimal.valueOf(size), RoundingMode.DOWN);
    return size;
  }

  protected void populateCobolGroupFields(ListBodyGroupField groupField, Frame parentFrame,
      RecordMetaData<?> parentMD, int size, Map<Integer, Integer> rowActionIndexForListIndex) {
    DynamicAttributeObject originalInput = currentInput;
    String recordPath = groupField.getRecordPath();
    if (StringUtilities.isBlankOrNull(recordPath))
      throw LoggedException.raised(logger, "No array collection name for the ListBodyGroup");
    // Throws if recordPath is not an array in the parent record.
    ArrayMD<?> arrayMD = (ArrayMD<?>)parentMD.getFieldViaPath(recordPath, "array path not found");
    // Switch to the record type of the children of the array
    setRecordMD(arrayMD.getChildMD());
    int i = 0;
    if (getListState().getServiceList() != null) {
      for (Iterator<ListBody> iter = getListState().getServiceList().iterator(); iter.hasNext();) {
        ListBody listBody = iter.next();
        currentInput = listBody;
        // Initialize the row's index from the last row's index for this list index
        // in case there are multiple rounds for this collection (offsets FieldMD)
        Integer integer = rowActionIndexForListIndex.get(i);
        setRowActionFlagIndex(((integer == null) ? 0 : integer.intValue()));
        // Make sure the current frame is mapped to the child's frame's record
        Record childRecord = arrayMD.getChild(parentFrame, i + 1);
        setFrame(childRecord.getFWImpl().getFrame());
        visitCollection(groupField);
        // Remember the last row's index for this list index
        rowActionIndexForListIndex.put(i, getRowActionFlagIndex());
        i++;
      }
    }
    // With null input, getValue returns null for every field. The template then gets the defaults:
    // "N" for booleans, zero for integers and months.
    currentInput = null;
    Record templateRecord = (Record)arrayMD.getBaseMD().getChildRecordFactory().newInstance(InitializeType.VALUES_ONLY);
    Frame templateFrame = templateRecord.getFWImpl().getFrame();
    // Populate a template frame used to initialize
    // "overflow" rows added to the cobol array
    setRecordMD(arrayMD.getChildMD());
    setFrame(templateFrame);
    visitCollection(groupField);
    ArrayFieldValue<?> value = arrayMD.getNonNullFieldValue(parentFrame);
    // Rows added to the array beyond the filled ones are initialized from this template frame.
    value.setOverrideInitializationTemplate(templateFrame);
    // Creation of empty rows is turned off.
    boolean shouldCreateEmptyRows = false;
    if (shouldCreateEmptyRows){
      int max = getListState().getListMax();
      for (; i < max; i++){
        Record childRecord = arrayMD.getChild(parentFrame, i + 1);
        childRecord.initialize();
      }
    }
    // Restores the caller's input; the loop left it at the last row or null.
    currentInput = originalInput;
  }

  /**
   * Converts the Row action information.
   * The row action itself, the update/delete/add/whatever
   * And the status, if the field has a cobol program status field
   */
  public void visitRowAction(RowActionFlagField field) {
    MDRowActionExtraInfo recordInfo = getRowActionRecordInfo(field, getRecordMD());
    // The flag is read at the current index, and the index is then advanced, so the next
    // row-action field in the same row reads the next flag.
    String actionFlag = (currentInput == null) ? null : ((AbstractBody)currentInput).getActionFlag(getRowActionFlagIndex());
    // Fill in the action flag and the MUST_EXIST_SW
    StringFieldMD<?> rowActionMD = recordInfo.getRowActionMD();
    rowActionMD.setValue(getFrame(), actionFlag);
    setRowActionFlagIndex(getRowActionFlagIndex() + 1);
    StringFieldMD<?> mustExistMD = recordInfo.getMustExistMD();
    // MUST_EXIST_SW is always written as "N" here.
    mustExistMD.setValue(getFrame(), "N");
    if (field.hasCobolProgramStatusField()){
      recordInfo.getStatusMD().setValue(getFrame(), "");
    }
  }

  public void visitPageHeader(PageHeaderField field) {
    MDPageActionExtraInfo recordInfo = getPageActionRecordInfo(field, getRecordMD());
    recordInfo.getPageActionMD().setValue(getFrame(), ((PageHeader)currentInput).getActionFlag());
    super.visitPageHeader(field);
  }


  public void visitBigInteger(BigIntegerField field) {
    String name = field.getName();
    BigInteger data = (BigInteger)getValue(name);
    // A missing value is written as zero.
    BigDecimal decimal = new BigDecimal((data == null) ? BigInteger.ZERO : data);
    writeDecimal(field, decimal);
  }


  protected void visitScaledNumber(AbstractScaledNumberField field) {
    String name = field.getName();
    BigDecimal value = (BigDecimal)getValue(name);
    // A missing value is passed on as null, not zero.
    writeDecimal(field, value);
  }

  public void visitBoolean(BooleanField field) {
    String name = field.getName();
    Boolean data = (Boolean)getValue(name);
    // Null and false both become "N".
    writeString(field, (data == null) ? "N" : ((data.booleanValue()) ? "Y" : "N"));
  }


  public void visitDateTime(DateTimeField field) {
    String name = field.getName();
    String value = (String)getValue(name);
    // A 19-character value gets a six-digit fraction appended, giving 26 characters. Other lengths
    // are written unchanged.
    if (StringUtilities.notEmpty(value) && value.trim().length() == 19)
      value = value + ".000000";
    writeString(field, value);
  }


  public void visitMonthInYear(MonthInYearField field) {
    String name = field.getName();
    BigInteger integerValue = (BigInteger)getValue(name);
    writeDecimal(field, integerValue == null ? BigDecimal.ZERO : new BigDecimal(integerValue));
  }


  public void visitTime(TimeField field) {
    String name = field.getName();
    String value = (String)getValue(name);
    // An 8-character value gets a six-digit fraction appended, giving 15 characters.
    if (StringUtilities.notEmpty(value) && value.trim().length() == 8)
      value = value + ".000000";
    writeString(field, value);
  }

  protected void visitSingleton(SingletonField field) {
    String name = field.getName();
    Object object = getValue(name);
    // Booleans become "Y" or "N". Any other non-String value throws ClassCastException in the cast
    // below.
    if (object instanceof Boolean) {
      object = ((Boolean)object).booleanValue() ? "Y" : "N";
    }
    String value = (String)object;
    // Missing switches whose names start with MUST_EXIST_SW default to "N".
    if ((value == null) && (name.startsWith("MUST_EXIST_SW"))) {
      value = "N";
    }
    writeString(field, value);
  }

  /**
   * Returns null when there is no input. A blank or null LANGUAGE_CD falls back to the session's
   * padded language code.
   */
  protected Object getValue(String keyName) {
    if (currentInput == null) {
      return null;
    }
    Object value = currentInput.get(keyName);
    if (
      keyName.equals("LANGUAGE_CD") 
      && StringUtilities.isBlankOrNull((String)value)
    ){
      return contextLanguageCode;
    }
    return value;
  }
}
