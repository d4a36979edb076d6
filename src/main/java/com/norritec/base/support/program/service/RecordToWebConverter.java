/*
 * Each static entry point builds a converter over one record's metadata and frame, with an output
 * object, and runs one visit of the service field meta info. The visit methods read from the
 * current metadata and frame and put the values into currentOutput. For lists, a ListState carries
 * the service list and its maximum size. populateCobolGroupFields moves the metadata and frame to
 * each array row and the output to each entry, then restores the output. The row action index
 * counts flags per entry, and it is carried between group fields in a map.
 */
package com.norritec.base.support.program.service;

import com.norritec.base.api.program.md.ArrayMD;
import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.md.RecordMetaData;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.AbstractList;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.service.metainfo.AbstractScaledNumberField;
import com.norritec.base.support.service.metainfo.BigDecimalField;
import com.norritec.base.support.service.metainfo.BigIntegerField;
import com.norritec.base.support.service.metainfo.BooleanField;
import com.norritec.base.support.service.metainfo.DateField;
import com.norritec.base.support.service.metainfo.DateTimeField;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.ListBodyGroupField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.ListHeaderField;
import com.norritec.base.support.service.metainfo.MoneyField;
import com.norritec.base.support.service.metainfo.MonthInYearField;
import com.norritec.base.support.service.metainfo.PageBodyField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.support.service.metainfo.RowActionFlagField;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.support.service.metainfo.SearchHeaderField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.base.support.service.metainfo.TimeField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete implementation that copies the values of a program's {@link Record} into the
 * {@link DynamicAttributeObject}s of its service's answer, as the service field meta info
 * describes them: the reverse of {@link WebToRecordConverter}. Switches become Boolean, numbers
 * BigDecimal (BigInteger for integers), the other fields text, trimmed; a blank date or time
 * gives no value, and the microseconds that {@link WebToRecordConverter} appended to a date and
 * time or a time are dropped again when they are zero.
 */
public final class RecordToWebConverter extends AbstractRecordWebConverter {

    private static final Logger logger = LoggerFactory.getLogger(RecordToWebConverter.class);

    private static final String YES = "Y";

    private static final String NO_MICROSECONDS = ".000000";

    /**
     * The object the values go into: the header, the body or the list entry being filled.
     */
    private DynamicAttributeObject currentOutput;

    /**
     * Only the static methods create converters. The output may be null, and then put drops every
     * value.
     */
    private RecordToWebConverter(DynamicAttributeObject output, RecordMetaData<?> recordMD, Frame frame) {
        super(recordMD, frame);
        this.currentOutput = output;
    }

    /**
     * The page header of the record.
     */
    public static PageHeader convert(PageHeaderField headerField, Record headerRecord) {
        PageHeader header = new PageHeader();
        new RecordToWebConverter(header, headerRecord.getMd(), headerRecord.getFWImpl().getFrame())
                .visitPageHeader(headerField);
        return header;
    }

    /**
     * The page body of the record.
     */
    public static PageBody convert(PageBodyField bodyField, Record bodyRecord) {
        PageBody body = new PageBody();
        new RecordToWebConverter(body, bodyRecord.getMd(), bodyRecord.getFWImpl().getFrame()).visitPageBody(bodyField);
        return body;
    }

    /**
     * The entries a search found, from the body record (which holds their count too).
     */
    public static SearchList<ListBody> convertSearch(SearchField searchField, Record bodyRecord) {
        SearchList<ListBody> result = new SearchList<ListBody>(searchField.getServiceName());
        // This starts with no output, so any value read before an output is set is dropped.
        RecordToWebConverter newMe = new RecordToWebConverter(null, bodyRecord.getMd(),
                bodyRecord.getFWImpl().getFrame());
        newMe.setListState(new ListState());
        newMe.getListState().setMaxListSize(searchField.getSize());
        newMe.getListState().setServiceList(result);
        newMe.visitListBody(searchField.getBody());
        return result;
    }

    /**
     * Fills the search header from the header record.
     */
    public static void convert(SearchHeaderField headerField, Record headerRecord, SearchHeader header) {
        new RecordToWebConverter(header, headerRecord.getMd(), headerRecord.getFWImpl().getFrame())
                .visitSearchHeader(headerField);
    }

    /**
     * The list of a list service: its header from the header record, its entries (and their
     * count) from the body record.
     */
    public static ItemList<ListBody> convert(ListField listField, Record headerRecord, Record bodyRecord) {
        ItemList<ListBody> result = new ItemList<ListBody>(listField.getName());
        result.setMetaInfoKey(listField.getServiceName());
        RecordMetaData<?> bodyMD = bodyRecord.getMd();
        Frame bodyFrame = bodyRecord.getFWImpl().getFrame();
        // The converter starts on the header record, with the list's own header as its output.
        RecordToWebConverter newMe = new RecordToWebConverter(result.getHeader(), headerRecord.getMd(),
                headerRecord.getFWImpl().getFrame());
        newMe.setListState(new ListState());
        newMe.getListState().setMaxListSize(listField.getSize());
        newMe.getListState().setServiceList(result);
        newMe.getListState().setHeaderRecordMD(headerRecord.getMd());
        // The count's metadata is found from both the header and the body metadata. It is read
        // below, from the body.
        MDListHeaderExtraInfo recordInfo = newMe.getTopListHeaderRecordInfo(listField.getHeader(), headerRecord.getMd(),
                bodyMD);
        newMe.visitListHeader(listField.getHeader(), recordInfo, result.getHeader());

        // The converter is switched to the body record only after the header has been visited,
        // because the count and the rows are read from the body.
        newMe.setRecordMD(bodyMD);
        newMe.setFrame(bodyFrame);
        // intValueExact throws if the count has a fraction or does not fit an int.
        int size = newMe.readDecimal(recordInfo.getCollectionCountMD()).intValueExact();
        // For example, a count of 12 in a list of size 10 raises here, before any entry is filled.
        if (size > listField.getSize()) {
            throw LoggedException.raised(logger, "Cannot process " + size + " rows in list " + listField.getName()
                    + " with max size " + listField.getSize());
        }
        // The map is shared by all group fields. A later group starts each entry's row action
        // count where the earlier groups left it.
        Map<Integer, Integer> rowActionIndexForListIndex = new HashMap<Integer, Integer>();
        // Each group fills the same entries by index. The first group creates them and later
        // groups reuse them.
        for (ListBodyGroupField each : listField.getBody().getGroupFields()) {
            newMe.populateCobolGroupFields(each, bodyFrame, bodyMD, size, rowActionIndexForListIndex);
        }
        return result;
    }

    @Override
    public void visitPageHeader(PageHeaderField field) {
        MDPageActionExtraInfo recordInfo = getPageActionRecordInfo(field, getRecordMD());
        ((PageHeader) currentOutput).setActionFlag(nullIfBlank(readString(recordInfo.getPageActionMD())));
        super.visitPageHeader(field);
    }

    @Override
    public void visitSearchHeader(SearchHeaderField field) {
        MDSearchHeaderExtraInfo recordInfo = getSearchHeaderRecordInfo(field, getRecordMD());
        SearchHeader header = (SearchHeader) currentOutput;
        // More rows is true only when the value read equals Y. Any other value, blank included,
        // gives false.
        header.setMoreRows(YES.equals(readString(recordInfo.getMoreRowsMD())));
        header.setSearchByFlag(nullIfBlank(readString(recordInfo.getSearchTypeMD())));
        super.visitSearchHeader(field);
    }

    /**
     * A list of a body: its entries go into a list of that name of the body.
     */
    @Override
    public void visitList(ListField listField) {
        ItemList<ListBody> list = new ItemList<ListBody>(listField.getName());
        // When the output is not a body, the list is still filled but is attached to nothing here.
        if (currentOutput instanceof AbstractBody) {
            ((AbstractBody) currentOutput).addList(list);
        }
        visitList(listField, list);
    }

    @Override
    protected void visitListHeader(ListHeaderField field, MDListHeaderExtraInfo recordInfo, ListHeader listHeader) {
        // Header fields are put into the list header. The original output is restored after the
        // visit for the fields that follow.
        DynamicAttributeObject originalOutput = currentOutput;
        currentOutput = listHeader;
        // With no list header, the fixed header values are skipped, and put drops the visited
        // fields because currentOutput is null.
        if (listHeader != null) {
            listHeader.setActionFlag(nullIfBlank(readString(recordInfo.getActionFlagMD())));
            listHeader.setMoreRows(YES.equals(readString(recordInfo.getMoreRowsMD())));
            // intValue drops any fraction of the alert row index.
            listHeader.setAlertRowIndex(readDecimal(recordInfo.getAlertRowIndexMD()).intValue());
        }
        super.visitListHeader(field, recordInfo, listHeader);
        currentOutput = originalOutput;
    }

    @Override
    protected int visitListSize(ListBodyField field, NumberFieldMD<?> countMd) {
        // The count must be a whole number that fits an int, or an exception is thrown.
        return readDecimal(countMd).intValueExact();
    }

    /**
     * Fills the entries of the list from the rows of the array of the group: entry i from row i + 1.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void populateCobolGroupFields(ListBodyGroupField groupField, Frame parentFrame, RecordMetaData<?> parentMD,
            int size, Map<Integer, Integer> rowActionIndexForListIndex) {
        DynamicAttributeObject originalOutput = currentOutput;
        String recordPath = groupField.getRecordPath();
        // A group without a record path cannot locate its array, so it raises.
        if (StringUtilities.isBlankOrNull(recordPath)) {
            throw LoggedException.raised(logger, "No array collection name for the ListBodyGroup");
        }
        ArrayMD<?> arrayMD = (ArrayMD<?>) parentMD.getFieldViaPath(recordPath, "array path not found");
        // Every row of the array uses the child metadata, while each row's frame is set in the
        // loop.
        setRecordMD(arrayMD.getChildMD());
        AbstractList<ListBody> serviceList = getListState().getServiceList();
        for (int i = 0; i < size; i++) {
            ListBody entry;
            // An entry made by an earlier group is reused, so its values are added to rather than
            // replaced.
            if (i < serviceList.size()) {
                entry = serviceList.get(i);
            } else {
                entry = new ListBody();
                serviceList.add(entry);
            }
            currentOutput = entry;
            Integer index = rowActionIndexForListIndex.get(i);
            // An entry not yet seen by any group starts its count at 0.
            setRowActionFlagIndex((index == null) ? 0 : index.intValue());
            // Array rows are numbered from 1, so entry 0 comes from row 1.
            Record childRecord = arrayMD.getChild(parentFrame, i + 1);
            setFrame(childRecord.getFWImpl().getFrame());
            visitCollection(groupField);
            // The count after this group is stored, so the next group continues from it.
            rowActionIndexForListIndex.put(i, getRowActionFlagIndex());
        }
        currentOutput = originalOutput;
    }

    /**
     * The first row action flag of an entry is its action flag.
     */
    @Override
    public void visitRowAction(RowActionFlagField field) {
        MDRowActionExtraInfo recordInfo = getRowActionRecordInfo(field, getRecordMD());
        String actionFlag = nullIfBlank(readString(recordInfo.getRowActionMD()));
        // Only the first flag of an entry sets its action flag. For example, flags in two groups
        // give the first group's flag, while the index still rises to 2.
        if (getRowActionFlagIndex() == 0 && currentOutput instanceof ListBody) {
            ((ListBody) currentOutput).setActionFlag(actionFlag);
        }
        setRowActionFlagIndex(getRowActionFlagIndex() + 1);
    }

    @Override
    public void visitBigInteger(BigIntegerField field) {
        // toBigInteger drops any fraction.
        put(field.getName(), readDecimal(field).toBigInteger());
    }

    @Override
    public void visitBigDecimal(BigDecimalField field) {
        visitScaledNumber(field);
    }

    @Override
    public void visitMoney(MoneyField field) {
        visitScaledNumber(field);
    }

    private void visitScaledNumber(AbstractScaledNumberField field) {
        put(field.getName(), readDecimal(field));
    }

    @Override
    public void visitMonthInYear(MonthInYearField field) {
        // The fraction is dropped here too.
        put(field.getName(), readDecimal(field).toBigInteger());
    }

    @Override
    public void visitBoolean(BooleanField field) {
        // A switch is true only when the value equals Y. Blank or any other value gives false.
        put(field.getName(), Boolean.valueOf(YES.equals(readString(field))));
    }

    @Override
    public void visitDateTime(DateTimeField field) {
        // A blank value gives null. A value ending in .000000 loses those seven characters, while
        // one ending in .000120 is kept whole.
        put(field.getName(), withoutZeroMicroseconds(nullIfBlank(readString(field))));
    }

    @Override
    public void visitTime(TimeField field) {
        put(field.getName(), withoutZeroMicroseconds(nullIfBlank(readString(field))));
    }

    @Override
    public void visitDate(DateField field) {
        // A date is only blank-checked; it has no microseconds to remove.
        put(field.getName(), nullIfBlank(readString(field)));
    }

    @Override
    protected void visitSingleton(SingletonField<?> field) {
        // A singleton is put as read, blank or not.
        put(field.getName(), readString(field));
    }

    private static String withoutZeroMicroseconds(String value) {
        // Null passes through unchanged.
        if (value != null && value.endsWith(NO_MICROSECONDS)) {
            return value.substring(0, value.length() - NO_MICROSECONDS.length());
        }
        return value;
    }

    private static String nullIfBlank(String value) {
        return StringUtilities.isBlankOrNull(value) ? null : value;
    }

    private void put(String name, Object value) {
        if (currentOutput != null) {
            currentOutput.put(name, value);
        }
    }
}
