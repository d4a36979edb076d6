package com.norritec.base.support.schema;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.schema.AbstractNonFieldMergingRequestToBodyMapper.ToBodyWalkingState;
import com.norritec.base.support.schema.fieldHelpers.FieldManipulator;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.constants.SchemaInstanceListAction;
import com.norritec.base.support.schema.metadata.constants.SchemaListInstanceAttribute;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.Dom4JHelper;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Merges an update request into the page body that was read for it: the fields the request holds
 * replace those of the body, the nodes stored as XML are merged into the body's XML storage, and
 * each row of a list is merged into the row of the body with the same key (or is added when there
 * is none). For a replace, the rows of the body that the request does not hold are deleted, and
 * XML stored lists are replaced rather than merged.
 * <p>
 * The table fields withheld from update keep the body's values. Where masking applies, a value
 * that is the masked form of the body's value is the body's value shown masked; the body's value
 * is kept.
 */
public class RequestAndBodyToBodyMerger extends AbstractRequestToBodyMapper<BodyAndMD, ToBodyWalkingState> {

  private final Set<String> disallowedTableFieldsForUpdate;

  private final boolean maskingApplies;

  private final boolean isReplace;

  /**
   * The rows of the body that requested rows were merged into, with the requested rows.
   */
  private final Map<ListBody, ListBody> existingRowsByMergedRow = new IdentityHashMap<ListBody, ListBody>();

  protected RequestAndBodyToBodyMerger(ToBodyWalkingState state, boolean isForMO, boolean includePathInXMLStorage,
      Set<String> disallowedTableFieldsForUpdate, boolean maskingApplies, boolean isReplace) {
    super(state, isForMO, includePathInXMLStorage);
    this.disallowedTableFieldsForUpdate = disallowedTableFieldsForUpdate;
    this.maskingApplies = maskingApplies;
    this.isReplace = isReplace;
  }

  /**
   * @return the body, with the request merged into it
   */
  public static <T extends AbstractServiceBasedSchemaInfo> PageBody convert(Document request, T info, PageBody body,
      Set<String> disallowedTableFieldsForUpdate, boolean isForMaintenanceObject, boolean maskingApplies,
      boolean isReplace) {
    PageField serviceMD = (PageField) info.getServiceMD();
    boolean includePath = info.shouldIncludePathInXMLStorage();
    RequestAndBodyToBodyMerger newMe = new RequestAndBodyToBodyMerger(
        new ToBodyWalkingState(request.getRootElement(), body, serviceMD.getBody(), includePath),
        isForMaintenanceObject, includePath, disallowedTableFieldsForUpdate, maskingApplies, isReplace);
    newMe.visit(info.getSchemaMD());
    return body;
  }

  @Override
  protected Class<? extends ToBodyWalkingState> getStateClass() {
    return ToBodyWalkingState.class;
  }

  @Override
  protected FieldManipulator createFieldManipulator() {
    return new FieldManipulator<RequestAndBodyToBodyMerger>(this, isForMaintenanceObject());
  }

  @Override
  protected FieldManipulator createFlattenedFieldManipulator() {
    return new FieldManipulator<RequestAndBodyToBodyMerger>(this, isForMaintenanceObject(), true);
  }

  @Override
  protected ToBodyWalkingState pushGroupState(Element groupElement) {
    return pushState(getState().getGroupState(groupElement));
  }

  @Override
  protected BodyAndMD getCurrentBodyAndMD() {
    return getState().getBodyAndMD();
  }

  @Override
  protected XMLStorageManipulator createNewXMLStorageManipulator() {
    return isReplace ? new XMLStorageReplacer(this, isForMaintenanceObject(), maskingApplies)
        : new XMLStorageUpdater(this, isForMaintenanceObject(), maskingApplies);
  }

  @Override
  public void visitSchema(SchemaMD schema) {
    getState().getStoredXMLFragmentState().populateXMLStorageFromExistingBody(schema, getTarget());
    super.visitSchema(schema);
  }

  @Override
  public void basicSetFieldValue(SchemaFieldMD field, String stringValue, BodyAndMD bodyAndMD,
      SingletonField serviceField) {
    String name = serviceField.getName();
    if (disallowedTableFieldsForUpdate != null && disallowedTableFieldsForUpdate.contains(name)) {
      return;
    }
    if (maskingApplies && stringValue != null && field.mightNeedMasking()) {
      Object existing = bodyAndMD.getBody().get(name);
      if (existing != null) {
        @SuppressWarnings("unchecked")
        String existingText = field.convertServiceTypeToXMLString(existing, serviceField);
        if (stringValue.equals(field.mask(existingText, bodyAndMD))) {
          return;
        }
      }
    }
    super.basicSetFieldValue(field, stringValue, bodyAndMD, serviceField);
  }

  @Override
  protected boolean isCurrentBodyBeingAdded() {
    AbstractBody target = getTarget();
    return (target instanceof ListBody) && ((ListBody) target).isAdd();
  }

  @Override
  protected boolean isCurrentBodyBeingDeleted() {
    AbstractBody target = getTarget();
    return (target instanceof ListBody) && ((ListBody) target).isDelete();
  }

  // ---------------------------------------------------------------------------------------------
  // Lists
  // ---------------------------------------------------------------------------------------------

  @Override
  protected void visitListElements(ListContext context, final SchemaListMD listMD, String serviceListName) {
    AbstractBody body = getTarget();
    ItemList<ListBody> list = body.getList(serviceListName);
    final List<ListBody> existingRows = (list == null) ? new ArrayList<ListBody>() : new ArrayList<ListBody>(list.getList());
    AbstractBodyField bodyField = getServiceBodyField();
    final ListField listField = (bodyField == null) ? null : bodyField.getList(serviceListName);
    final List<ListBody> matched = new ArrayList<ListBody>();

    visitListElements(context, listMD, serviceListName, new ListItemStatePusher() {
      @Override
      public void pushListItemState(Element input, ListBody newBody, ListBodyField rowField) {
        putKeyValues(listMD, input, newBody, rowField);
        ListBody existing = ExistingListBodyFinder.findExistingListBody(listField, newBody, existingRows);
        if (existing != null && !matched.contains(existing)) {
          matched.add(existing);
          copyRow(existing, newBody);
          existingRowsByMergedRow.put(newBody, existing);
        }
        SchemaFieldToServiceNameMapper nameMapper = (listMD.getChildTableName() != null)
            ? new SchemaFieldToServiceNameMapper(listMD, rowField) : new SchemaFieldToServiceNameMapper();
        pushState(ToBodyWalkingState.getListItemState(input, newBody, rowField, nameMapper,
            shouldIncludePathInXMLStorage()));
        if (existing != null) {
          getState().getStoredXMLFragmentState().populateXMLStorageFromExistingBody(listMD, newBody);
        }
      }
    });

    ItemList<ListBody> result = body.getList(serviceListName);
    if (result == null) {
      return;
    }
    // the rows merged into are now held by the rows merged from
    result.getList().removeAll(matched);
    if (isReplace) {
      for (ListBody each : existingRows) {
        if (!matched.contains(each) && matchesFilter(listMD, each)) {
          each.prepareToDelete();
        }
      }
    }
  }

  private static boolean matchesFilter(SchemaListMD listMD, ListBody row) {
    return listMD.matchesFilter(new BodyAndMD(row, null));
  }

  @Override
  protected void determineListBodyAction(SchemaListMD listMD, ListBody newListBody, Element inputElement) {
    String action = Dom4JHelper.getSameNameSpacedAttributeValue(inputElement,
        SchemaListInstanceAttribute.ACTION.attributeName());
    if (action != null && action.trim().length() > 0) {
      SchemaInstanceListAction result = populateSpecifiedListAction(listMD, newListBody, inputElement, action);
      if (result == SchemaInstanceListAction.NONE) {
        addError(MessageRepository.invalidSchemaListAction(listMD, action, inputElement), listMD);
      }
      return;
    }
    if (existingRowsByMergedRow.containsKey(newListBody)) {
      newListBody.prepareToChange();
    } else {
      newListBody.prepareToAdd();
    }
  }

  /**
   * Puts the values of the row's key fields (fields of the row itself, mapped to fields of the
   * row) from the input into the new row, so that the row of the body with the same key is found.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void putKeyValues(SchemaListMD listMD, Element input, ListBody newBody, ListBodyField rowField) {
    if (rowField == null) {
      return;
    }
    for (MappedSchemaNodeMD each : listMD.getMappedChildren()) {
      if (!(each instanceof SchemaFieldMD)) {
        continue;
      }
      SchemaFieldMD field = (SchemaFieldMD) each;
      if (!field.isPrimeKey() || field.isStoredAsXML() || field.isFlattened() || field.getMapping().getMapValue() == null) {
        continue;
      }
      Element value = Dom4JHelper.getSameNameSpacedElement(input, field.getName());
      SingletonField serviceField = rowField.getSingletonChild(field.getMapping().getMapValue());
      if (value != null && serviceField != null) {
        newBody.put(serviceField.getName(), field.convertXMLStringToServiceType(value.getText(), serviceField));
      }
    }
  }

  /**
   * Gives the new row the values and lists of the row of the body it is merged into.
   */
  private static void copyRow(ListBody existing, ListBody newBody) {
    Map<String, Object> keys = new java.util.HashMap<String, Object>(newBody.getAttributes());
    newBody.putAll(existing.getAttributes());
    newBody.putAll(keys);
    for (Iterator<String> iter = existing.listIterator(); iter.hasNext();) {
      String name = iter.next();
      if (newBody.getList(name) == null) {
        newBody.addList(existing.getList(name));
      }
    }
  }
}
