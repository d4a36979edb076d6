package com.norritec.base.support.schema;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes flattened fields (fields kept in a row of a list) into the rows of the bodies a mapper
 * writes. The row a field is kept in is the row of its list whose fields have its row mapping's
 * values; when there is none a row is added with those values (and the mapping's defaults). A row
 * added only to look for a value is provisional: unless a field puts a value in it, it is removed
 * at the end of the mapping.
 *
 * @param <B> the bodies written
 */
public class FromXMLFlattenedHelper<B extends AbstractBodyAndMD<B>> {

  private static final Logger logger = LoggerFactory.getLogger(FromXMLFlattenedHelper.class);

  private final FromXMLFlattenedCaller<B> caller;

  /**
   * The provisionally added rows, with the list each was added to.
   */
  private final Map<AbstractBody, ItemList<ListBody>> provisionalRows = new IdentityHashMap<AbstractBody, ItemList<ListBody>>();

  /**
   * The body each added row was added under.
   */
  private final Map<AbstractBody, B> parents = new IdentityHashMap<AbstractBody, B>();

  public FromXMLFlattenedHelper(FromXMLFlattenedCaller<B> caller) {
    this.caller = caller;
  }

  /**
   * Puts the value of the flattened field into its row. A blank value does not add a row of its
   * own (a provisional one at most).
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void setFlattenedFieldValue(SchemaFieldMD field, String stringValue) {
    boolean hasValue = !StringUtilities.isBlankOrNull(stringValue);
    SchemaRowMapping rowMapping = field.getRowMapping();
    B row = caller.getTargetsByReference().get(rowMapping);
    if (row == null) {
      List<SchemaRowMapping> mappings =
          AbstractRequestToBodyMapper.getPathFromCurrentMappingContextTo(caller.getCurrentContext(), rowMapping);
      row = addRequiredFlattenedChildren(mappings, caller.getTarget(), hasValue, field);
    } else if (hasValue) {
      markRowAsNonprovisional(row);
    }
    if (row == null) {
      return;
    }
    AbstractBodyField rowField = row.getBodyField();
    String name = field.getMapping().getMapValue();
    SingletonField serviceField = (rowField == null) ? null : rowField.getSingletonChild(name);
    if (serviceField == null) {
      throw LoggedException.raised(logger, "Flattened field " + field.getPath() + " maps to field " + name
          + ", which the rows of " + rowMapping + " do not have");
    }
    row.getBody().put(serviceField.getName(), field.convertXMLStringToServiceType(stringValue, serviceField));
    ListBody rowBody = (row.getBody() instanceof ListBody) ? (ListBody) row.getBody() : null;
    if (hasValue && rowBody != null && rowBody.getActionFlag() == null) {
      rowBody.prepareToChange();
    }
  }

  /**
   * Finds (or adds) the rows along the mappings, from the body down.
   *
   * @param reallyAdd whether rows added are kept (else they are provisional)
   * @return the row of the last mapping
   */
  public B addRequiredFlattenedChildren(List<SchemaRowMapping> mappings, B bodyAndMD, boolean reallyAdd,
      SchemaFieldMD field) {
    Map<SchemaRowMapping, B> targetsByReference = caller.getTargetsByReference();
    B current = bodyAndMD;
    for (SchemaRowMapping each : mappings) {
      B next = targetsByReference.get(each);
      if (next == null) {
        next = findOrAddRow(current, each, reallyAdd, field);
        targetsByReference.put(each, next);
      } else if (reallyAdd) {
        markRowAsNonprovisional(next);
      }
      current = next;
    }
    return current;
  }

  private B findOrAddRow(B parent, SchemaRowMapping rowMapping, boolean reallyAdd, SchemaFieldMD field) {
    String listName = parent.getListName(rowMapping);
    if (listName == null) {
      throw LoggedException.raised(logger, "The service has no list for " + rowMapping + " of field " + field.getPath());
    }
    AbstractBody parentBody = parent.getBody();
    AbstractBodyField rowField = parent.getListBodyField(listName);
    ItemList<ListBody> list = parentBody.getList(listName);
    if (list == null) {
      list = parentBody.newList(listName);
    }
    for (ListBody each : list) {
      B row = parent.newBodyAndMD(each, rowField);
      if (rowMapping.matches(row)) {
        return row;
      }
    }
    ListBody newRow = list.newListBody();
    putValues(newRow, rowField, rowMapping.getCriteria());
    putValues(newRow, rowField, rowMapping.getDefaults());
    newRow.prepareToAdd();
    B row = parent.newBodyAndMD(newRow, rowField);
    parents.put(newRow, parent);
    if (!reallyAdd) {
      provisionalRows.put(newRow, list);
    }
    return row;
  }

  private static void putValues(ListBody row, AbstractBodyField rowField, Map<String, String> values) {
    for (Map.Entry<String, String> each : values.entrySet()) {
      SingletonField<?> field = (rowField == null) ? null : rowField.getSingletonChild(each.getKey());
      row.put(each.getKey(), field == null ? each.getValue() : SchemaListMD.toServiceValue(field, each.getValue()));
    }
  }

  /**
   * Keeps the row (and the rows it was added under), if it was added provisionally.
   */
  public void markRowAsNonprovisional(B bodyAndMD) {
    AbstractBody body = bodyAndMD.getBody();
    while (body != null) {
      provisionalRows.remove(body);
      B parent = parents.get(body);
      body = (parent == null) ? null : parent.getBody();
    }
  }

  /**
   * Removes the rows that were added provisionally and that no field has kept.
   */
  public void cleanupProvisionallyAddedRows() {
    for (Map.Entry<AbstractBody, ItemList<ListBody>> each : provisionalRows.entrySet()) {
      each.getValue().getList().remove(each.getKey());
    }
    provisionalRows.clear();
  }
}
