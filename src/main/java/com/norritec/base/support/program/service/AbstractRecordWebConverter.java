package com.norritec.base.support.program.service;

import com.norritec.base.api.program.md.FieldMetaData;
import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.md.RecordMetaData;
import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.MathOverflowException;
import com.norritec.base.api.program.types.UnsignedNumberException;
import com.norritec.base.api.service.AbstractList;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.program.types.FWNumberField;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.values.NumberFieldValue;
import com.norritec.base.support.program.types.values.StringFieldValue;
import com.norritec.base.support.service.metainfo.AbstractListField;
import com.norritec.base.support.service.metainfo.FieldVisitor;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.ListBodyGroupField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.ListHeaderField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.support.service.metainfo.RowActionFlagField;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.support.service.metainfo.SearchHeaderField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Provides a default implementation for services whose delegate is based on maintenance screen frames and field metadata.
 */
public abstract class AbstractRecordWebConverter extends FieldVisitor {

    private static final Logger logger = LoggerFactory.getLogger(AbstractRecordWebConverter.class);

    private RecordMetaData<?> recordMD;
    /**
     * The frame and record metadata change while list bodies are processed and are restored when
     * each body is finished.
     */
    private Frame frame;
    /**
     * This is replaced for each list visited and restored afterwards, so it always refers to the
     * innermost list being converted.
     */
    private ListState listState;
    private int rowActionFlagIndex;

    /**
     * Creates a new instance.
     */
    protected AbstractRecordWebConverter(RecordMetaData<?> recordMD, Frame frame) {
	this.recordMD = recordMD;
	this.frame = frame;
    }

    /**
     * Method to retrieve the meta data for the list header fields.
     */
    protected MDListHeaderExtraInfo getTopListHeaderRecordInfo(
	    ListHeaderField field, RecordMetaData<?> theRecordMd, RecordMetaData<?> bodyRecordMD) {

	// The count field is looked up in the body record; the other three fields come from the header
	// record.
	NumberFieldMD<?> countMd = (NumberFieldMD<?>) bodyRecordMD
		.getFieldViaPath(field.getLastIndexFieldPath(), "No list count field path found");

	NumberFieldMD<?> alertRowMd = (NumberFieldMD<?>) theRecordMd.getFieldViaPath(field.getAlertRowPath(),
		"No alert row field found");

	StringFieldMD<?> moreRowsMd = (StringFieldMD<?>) theRecordMd.getFieldViaPath(field.getMoreRowsPath(),
		"No more rows field found");

	StringFieldMD<?> actionFlagMd = (StringFieldMD<?>) theRecordMd.getFieldViaPath(
		field.getActionFlagPath(), "No list action field found");

	return new MDListHeaderExtraInfo(actionFlagMd, moreRowsMd, alertRowMd, countMd);
    }

    /**
     * Method to retrieve the meta data for the search header fields.
     */
    protected MDSearchHeaderExtraInfo getSearchHeaderRecordInfo(SearchHeaderField field,
	    RecordMetaData<?> theRecordMd) {
	StringFieldMD<?> actionMd = (StringFieldMD<?>) theRecordMd.getFieldViaPath(field.getActionFlagPath(),
		"Search Action Flag not found");
	StringFieldMD<?> moreRowsnMd = (StringFieldMD<?>) theRecordMd.getFieldViaPath(field.getMoreRowsPath(),
		"Search more rows not found");
	StringFieldMD<?> searchTypeMd = (StringFieldMD<?>) theRecordMd.getFieldViaPath(field.getSearchByPath(),
		"Search By Flag not found");
	return new MDSearchHeaderExtraInfo(actionMd, moreRowsnMd, searchTypeMd);
    }

    /**
     * Method to retrieve the meta data for the page header fields.
     */
    protected MDPageActionExtraInfo getPageActionRecordInfo(PageHeaderField field, RecordMetaData<?> theRecordMd) {
	// The path is fixed here, so the page header field's own settings are not used for this
	// lookup.
	StringFieldMD<?> actionMd = (StringFieldMD<?>) theRecordMd.getFieldViaPath("PAGE-ACTION-FLG",
		"Page Action Flag not found");
	return new MDPageActionExtraInfo(actionMd);
    }

    /**
     * Get the metadata underlying a {@link RowActionFlagField}.
     */
    protected MDRowActionExtraInfo getRowActionRecordInfo(RowActionFlagField field, RecordMetaData<?> theRecordMD) {
	StringFieldMD<?> actionFlagField = (StringFieldMD<?>) theRecordMD.getFieldViaPath(
		field.getRowActionFlagPath(), "No row action flag path");
	// A missing row action flag is reported as a RuntimeException that names the record metadata.
	if (actionFlagField == null) {
	    throw new RuntimeException("Could not find RowActionFlag in " + theRecordMD);
	}

	StringFieldMD<?> mustExistMD = (StringFieldMD<?>) theRecordMD.getFieldViaPath(field.getMustExistPath(),
		"No must-exist sw path");
	if (mustExistMD == null) {
	    throw new RuntimeException("Could not find MustExistSw in " + theRecordMD);
	}

	// The status field is looked up only when the field declares a program status field. Otherwise
	// the returned info holds null for it.
	StringFieldMD<?> statusMD = null;
	if (field.hasCobolProgramStatusField()) {
	    statusMD = (StringFieldMD<?>) theRecordMD.getFieldViaPath(field.getStatusPath(),
		    "no row status path");
	    if (statusMD == null) {
		throw new RuntimeException("Could not find rowMaintStatus in " + theRecordMD);
	    }
	}

	return new MDRowActionExtraInfo(actionFlagField, mustExistMD, statusMD);
    }

    /**
     * Method to retrieve the meta data for the list header fields.
     */
    protected MDListHeaderExtraInfo getListHeaderRecordInfo(ListHeaderField field, RecordMetaData<?> theRecordMd) {
	NumberFieldMD<?> countMd = (NumberFieldMD<?>) theRecordMd.getFieldViaPath(field.getLastIndexFieldPath(),
		"No list count field path found");

	NumberFieldMD<?> alertRowMd = (NumberFieldMD<?>) theRecordMd.getFieldViaPath(field.getAlertRowPath(),
		"No alert row field found");

	StringFieldMD<?> moreRowsMd = (StringFieldMD<?>) theRecordMd.getFieldViaPath(field.getMoreRowsPath(),
		"No more rows field found");

	StringFieldMD<?> actionFlagMd = (StringFieldMD<?>) theRecordMd.getFieldViaPath(
		field.getActionFlagPath(), "No list action field found");

	return new MDListHeaderExtraInfo(actionFlagMd, moreRowsMd, alertRowMd, countMd);
    }

    /**
     * Retrieve the metadata underlying the given {@link SingletonField}.
     *
     * @param field
     *            The field whose metadata is being retrieved
     * @param theRecordMD
     *            The {@code RecordMetaData} underlying the field.
     * @return The {@code FieldMetaData} associated with the field.
     */
    protected FieldMetaData<?> getRecordFieldMD(SingletonField field, RecordMetaData<?> theRecordMD) {
	String accessPath = field.getRecordAccessPath();
	// The field's text form is passed as the second argument of the lookup. The list and search
	// header lookups pass fixed text in that position.
	String debugString = field.toString();

	return theRecordMD.getFieldViaPath(accessPath, debugString);
    }

    /**
     * Write a {@link BigDecimal} value into the given {@link SingletonField}.
     *
     * @param field
     *            The field into which to write the value
     * @param decimal
     *            The value to write
     */
    protected void writeDecimal(SingletonField<?> field, BigDecimal decimal) {
	NumberFieldMD<?> md = (NumberFieldMD<?>) getRecordFieldMD(field, getRecordMD());

	// RoundingMode.DOWN cuts extra fraction digits toward zero. For a scale of 2, 12.349 is stored
	// as 12.34 and -12.349 as -12.34. A null decimal is written as zero.
	try {
	    // Consider explicit rounding?
	    md.processValue(getFrame(), decimal == null ? BigDecimal.ZERO : decimal, RoundingMode.DOWN);
	} catch (UnsignedNumberException e) {
	    // When processValue rejects the value with UnsignedNumberException, the value is encoded
	    // straight into a buffer. The buffer uses the field's byte size and scale and is then set
	    // on the frame, bypassing processValue.
	    CobolByteBuffer buffer = new CobolByteBuffer(md.getByteSize());
	    buffer.writeJavaDecimal(md.getName(), decimal, md.getByteSize(), md.getScale());
	    NumberFieldValue value = (NumberFieldValue) md.createFieldValue(buffer.array());
	    frame.setValue(md, value);
	} catch (MathOverflowException e) {
	    // On overflow the frame is not changed. No exception reaches the caller; an error message
	    // is added to the session instead.
	    ServerMessage message;
	    // Fields with a fractional part report size and scale; integer fields report size only.
	    if (md.getScale() > 0) {
		message = StandardMessages.decimalPrecisionIncorrect(new com.ibm.icu.math.BigDecimal(decimal),
			md.getName(), md.getSize(), md.getScale());
	    } else {
		message = StandardMessages.integerPrecisionIncorrect(decimal.toBigInteger(), md.getName(),
			md.getSize());
	    }
	    SessionHolder.getSession().addError(message);
	}
    }

    /**
     * Write a {@link String} value into the given {@link SingletonField}.
     *
     * @param field
     *            The field into which to write the value
     * @param value
     *            The value to write
     */
    protected void writeString(SingletonField field, String value) {
	StringFieldMD<?> md = (StringFieldMD<?>) getRecordFieldMD(field, getRecordMD());
	// The string is handed to the field metadata as given; no trimming is done here.
	md.setValue(getFrame(), value);
    }

    /**
     * Read a {@link String} value from the given {@link SingletonField}.
     *
     * @param field
     *            The field from which to read the value
     * @return The value read from the field
     */
    protected String readString(SingletonField<?> field) {
	StringFieldMD<?> md = (StringFieldMD<?>) getRecordFieldMD(field, getRecordMD());
	return readString(md);
    }

    /**
     * Read a String value from the given field meta data.
     *
     * @param md
     *            The field from which to read the value.
     * @return The value read from the field
     */
    protected String readString(StringFieldMD<?> md) {
	StringFieldValue fieldValue = (StringFieldValue) getFrame().getValue(md);
	// Fixed-width values are trimmed on read, so an all-blank field reads as the empty string.
	return fieldValue.getValue(md).trim();
    }

    /**
     * Read a {@link BigDecimal} value from the given {@link SingletonField}.
     *
     * @param field
     *            The field from which to read the value
     * @return The value read from the field
     */
    protected BigDecimal readDecimal(SingletonField<?> field) {
	NumberFieldMD<?> md = (NumberFieldMD<?>) getRecordFieldMD(field, getRecordMD());
	return readDecimal(md);
    }

    /**
     * Compute the value of the given field meta data as a {@link BigDecimal}.
     *
     * @param md
     *            The metadata for the value that will be converted to a {@code BigDecimal}.
     * @return The computed decimal value for the given metadata.
     */
    protected BigDecimal readDecimal(NumberFieldMD<?> md) {
	FWNumberField field = md.createField(getFrame()).getFWImpl();
	// A field whose buffer is null reads as zero, so callers cannot tell null from a stored zero.
	if (BufferUtils.isNull(field)) {
	    return BigDecimal.ZERO;
	}
	NumberFieldValue fieldValue = (NumberFieldValue) getFrame().getValue(md);

	return fieldValue.getValue(md);
    }

    @Override
    public abstract void visitList(ListField listField);

    /**
     * Convert the fields in a given list of the abstract delegate into the target service's list.
     *
     * @param listField
     */
    protected void visitList(ListField listField, ItemList<ListBody> serviceList) {
	// Each list gets a fresh ListState, so a nested list does not overwrite the enclosing list's
	// state. The outer state is put back once the body is done.
	ListState originalListState = getListState();
	setListState(new ListState());
	// setMaxListSize accepts only one positive value per ListState. Because the state is new here,
	// this call always succeeds.
	getListState().setMaxListSize(listField.getSize());
	getListState().setServiceList(serviceList);

	// The header must be visited first. It records the header record metadata that visitListBody
	// reads for non-search lists.
	visitListHeader(listField.getHeader());

	visitListBody(listField.getBody());

	setListState(originalListState);
    }

    @Override
    public final void visitListHeader(com.norritec.base.support.service.metainfo.ListHeaderField f) {
	// Rows are not visited yet, so the current record metadata is the one holding the list header
	// fields.
	getListState().headerRecordMd = getRecordMD();

	MDListHeaderExtraInfo recordInfo = getListHeaderRecordInfo(f, getListState().headerRecordMd);

	ListHeader listHeader = null;
	// With no service list, the header is visited with a null ListHeader.
	if (getListState().getServiceList() != null) {
	    listHeader = (ListHeader) getListState().getServiceList().getAbstractHeader();
	}

	visitListHeader(f, recordInfo, listHeader);
    }

    /**
     * visitListBody processes the rows of the list body, group field by group field.
     */
    @Override
    public final void visitListBody(com.norritec.base.support.service.metainfo.ListBodyField f) {
	// Group field processing may switch the frame, record metadata and row action index. The
	// originals are captured here and put back after all group fields are done.
	int originalRowActionIndex = getRowActionFlagIndex();
	Frame originalFrame = getFrame();
	RecordMetaData<?> originalRecordMD = getRecordMD();

	// Determine the number of rows in the list body
	int size;

	AbstractListField listField = f.getParent();
	if (listField instanceof SearchField) {
	    // Search lists read the row count from the search header's count field
	    SearchHeaderField headerField = ((SearchField) listField).getHeader();
	    // Search lists look up the count field in the current record metadata, not in the header
	    // record saved by visitListHeader.
	    NumberFieldMD<?> countMD = (NumberFieldMD<?>) recordMD
		    .getFieldViaPath(headerField.getLastIndexFieldPath(), "Search Collection count");
	    // intValueExact throws ArithmeticException if the count has a nonzero fraction or does not
	    // fit in an int.
	    size = readDecimal(countMD).intValueExact();
	} else {
	    // Get the count via the list header.
	    MDListHeaderExtraInfo recordInfo =
		    getListHeaderRecordInfo(((ListField) listField).getHeader(), getListState().headerRecordMd);
	    // This uses the header record metadata saved by visitListHeader, so the header must be
	    // visited before the body.
	    size = visitListSize(f, recordInfo.getCollectionCountMD());
	}

	// Reaching this check needs a ListState set up by visitList, because listMax comes from the
	// list field's declared size. A count larger than that size stops the conversion.
	if (size > getListState().listMax) {
	    throw LoggedException.raised(logger, "Cannot process " + size + " rows in list " + f.getParent().getName()
		    + " with max size " + getListState().listMax);
	}
	List<ListBodyGroupField> groupFields = f.getGroupFields();

	// Row action flag index per list index, shared by all group fields of this list body
	Map<Integer, Integer> rowActionIndexForListIndex = new HashMap<>();

	Iterator<ListBodyGroupField> groupIter = groupFields.iterator();
	while (groupIter.hasNext()) {
	    ListBodyGroupField groupField = groupIter.next();
	    // Each group receives the frame and record metadata that were current on entry, not
	    // whatever an earlier group left behind.
	    populateCobolGroupFields(groupField, originalFrame, originalRecordMD, size,
		    rowActionIndexForListIndex);
	}
	setFrame(originalFrame);
	setRecordMD(originalRecordMD);
	setRowActionFlagIndex(originalRowActionIndex);
    }

    /**
     * This default does nothing. Overriding classes fill one group field for size rows.
     * parentFrame and parentMD are the frame and record metadata that were current when the list
     * body was entered.
     */
    protected void populateCobolGroupFields(ListBodyGroupField groupField, Frame parentFrame, RecordMetaData<?> parentMD,
            int size, Map<Integer, Integer> rowActionIndexForListIndex) {
        // Default implementation does nothing.
    }

    /**
     * Retrieve the size of the list.
     *
     * @param f
     *            The {@link ListBodyField} whose size is requested
     * @return the number of list rows.
     */
    protected abstract int visitListSize(ListBodyField f, NumberFieldMD<?> countMd);

    /**
     * Visits the list header with its record metadata and the service's list header.
     *
     * @param f
     *            ListHeaderField
     * @param recordInfo
     * @param listHeader
     */
    protected void visitListHeader(ListHeaderField f, MDListHeaderExtraInfo recordInfo, ListHeader listHeader) {
	super.visitListHeader(f);
    }

    protected RecordMetaData<?> getRecordMD() {
	return this.recordMD;
    }

    protected void setRecordMD(RecordMetaData<?> recordMD) {
	this.recordMD = recordMD;
    }

    protected Frame getFrame() {
	return this.frame;
    }

    protected void setFrame(Frame frame) {
	this.frame = frame;
    }

    protected ListState getListState() {
	return this.listState;
    }

    protected void setListState(ListState listState) {
	this.listState = listState;
    }

    protected int getRowActionFlagIndex() {
	return this.rowActionFlagIndex;
    }

    protected void setRowActionFlagIndex(int rowActionFlagIndex) {
	this.rowActionFlagIndex = rowActionFlagIndex;
    }

    /**
     * This holds field metadata for a singleton field, and the metadata may be null.
     */
    public static class MDExtraInfo implements SingletonField.ExtraRecordInfo {
	/**
	 * The meta data for the corresponding {@link com.norritec.base.support.service.metainfo.SingletonField}. This
	 * may be null.
	 */
	private final FieldMetaData<?> md;

	public MDExtraInfo(FieldMetaData<?> md) {
	    this.md = md;
	}
    }

    /**
     * Meta data for a list header record.
     */
    public static class MDListHeaderExtraInfo implements ListHeaderField.ListHeaderRecordExtraInfo {

	private final StringFieldMD<?> actionFlagMD;
	private final StringFieldMD<?> moreRowsMD;
	private final NumberFieldMD<?> alertRowMD;
	private final NumberFieldMD<?> countMD;

	public MDListHeaderExtraInfo(StringFieldMD<?> actionFlagMD, StringFieldMD<?> moreRowsMD,
		NumberFieldMD<?> alertRowMD, NumberFieldMD<?> countMD) {
	    this.actionFlagMD = actionFlagMD;
	    this.moreRowsMD = moreRowsMD;
	    this.alertRowMD = alertRowMD;
	    this.countMD = countMD;
	}

	/**
	 * @return Returns the actionFlagMD.
	 */
	public StringFieldMD<?> getActionFlagMD() {
	    return actionFlagMD;
	}

	/**
	 * @return Returns the moreRowsMD.
	 */
	public StringFieldMD<?> getMoreRowsMD() {
	    return moreRowsMD;
	}

	/**
	 * @return Returns the alertRowMD.
	 */
	public NumberFieldMD<?> getAlertRowIndexMD() {
	    return alertRowMD;
	}

	/**
	 * @return Returns the countMD.
	 */
	public NumberFieldMD<?> getCollectionCountMD() {
	    return countMD;
	}
    }

    /**
     * Meta data for row action flag fields.
     */
    public static class MDRowActionExtraInfo implements RowActionFlagField.RowActionRecordExtraInfo {

	private final StringFieldMD<?> rowActionMD;
	private final StringFieldMD<?> mustExistMD;
	private final StringFieldMD<?> statusMD;

	public MDRowActionExtraInfo(StringFieldMD<?> actionFlagField, StringFieldMD<?> mustExistMD,
		StringFieldMD<?> statusMD) {
	    this.rowActionMD = actionFlagField;
	    this.mustExistMD = mustExistMD;
	    this.statusMD = statusMD;
	}

	/**
	 * @return Returns the rowActionMD.
	 */
	public StringFieldMD<?> getRowActionMD() {
	    return rowActionMD;
	}


	/**
	 * @return the mustExistSwMD
	 */
	public StringFieldMD<?> getMustExistMD() {
	    return mustExistMD;
	}

	/**
	 * @return Returns the statusMD.
	 */
	public StringFieldMD<?> getStatusMD() {
	    return statusMD;
	}
    }

    public static class MDPageActionExtraInfo implements PageHeaderField.PageHeaderRecordExtraInfo {

	private final StringFieldMD<?> actionMd;

	public MDPageActionExtraInfo(StringFieldMD<?> actionMd) {
	    this.actionMd = actionMd;
	}

	/**
	 * @return the pageActionMD
	 */
	public StringFieldMD<?> getPageActionMD() {
	    return actionMd;
	}
    }

    public static class MDSearchHeaderExtraInfo implements SearchHeaderField.SearchHeaderRecordExtraInfo {

	private final StringFieldMD<?> moreRowsMD;

	private final StringFieldMD<?> actionFlagMD;

	private final StringFieldMD<?> searchTypeMD;

	public MDSearchHeaderExtraInfo(StringFieldMD<?> actionFlagMD, StringFieldMD<?> moreRowsMD,
		StringFieldMD<?> searchTypeMD) {
	    this.actionFlagMD = actionFlagMD;
	    this.searchTypeMD = searchTypeMD;
	    this.moreRowsMD = moreRowsMD;
	}

	/**
	 * @return the actionFlagMD
	 */
	public StringFieldMD<?> getActionFlagMD() {
	    return actionFlagMD;
	}

	/**
	 * @return the searchTypeMD
	 */
	public StringFieldMD<?> getSearchTypeMD() {
	    return searchTypeMD;
	}

	/**
	 * @return the moreRowsMD
	 */
	public StringFieldMD<?> getMoreRowsMD() {
	    return moreRowsMD;
	}
    }

    /**
     * This is per-list working state: the target service list, the maximum row count and the
     * header record metadata.
     */
    protected static class ListState {

	private AbstractList serviceList;
	private int listMax;
	private RecordMetaData<?> headerRecordMd;

	protected AbstractList getServiceList() {
	    return serviceList;
	}

	protected void setServiceList(AbstractList serviceList) {
	    this.serviceList = serviceList;
	}

	public int getListMax() {
	    return listMax;
	}

	public void setMaxListSize(int size) {
	    // A listMax of zero or below counts as unset, so setting it again after zero is accepted.
	    if (listMax > 0) {
		throw LoggedException.raised(logger, "can't set the listMax more than once!");
	    }
	    listMax = size;
	}

	public void setHeaderRecordMD(RecordMetaData<?> headerMd) {
	    headerRecordMd = headerMd;
	}
    }
}
