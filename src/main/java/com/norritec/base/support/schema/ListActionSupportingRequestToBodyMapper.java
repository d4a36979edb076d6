/*
 * Entry is the static convert method, which builds a PageBody for the info's page service and
 * walks the schema over the request's root element, filling that body in place. For each list row,
 * the row element's action attribute picks the row's list action, and an unknown action is
 * reported as an error rather than thrown. The two overridden predicates judge the current target
 * by its kind and, for a row, by its add or delete flag.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.constants.SchemaInstanceListAction;
import com.norritec.base.support.schema.metadata.constants.SchemaListInstanceAttribute;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Builds the page body of a page service from a schema instance whose list rows may say what is
 * done with them (an "action" attribute of add, update or delete); a row without one is added.
 */
public class ListActionSupportingRequestToBodyMapper extends AbstractNonFieldMergingRequestToBodyMapper {

  /**
   * Not public, so convert is the way callers get a mapper; the state must already hold the input
   * element and the body it writes to.
   */
  protected ListActionSupportingRequestToBodyMapper(ToBodyWalkingState state, boolean isForMO,
      boolean includePathInXMLStorage) {
    super(state, isForMO, includePathInXMLStorage);
  }

  /**
   * @return the body of the info's page service for the instance
   */
  public static PageBody convert(Document request, AbstractServiceBasedSchemaInfo info, boolean isForMaintenanceObject) {
    PageField serviceMD = (PageField) info.getServiceMD();
    PageBody body = new PageBody(serviceMD.getServiceName());
    boolean includePath = info.shouldIncludePathInXMLStorage();
    // The state starts at the request's root element and the new body, with the page's body field
    // metadata; includePath goes to both the state and the mapper.
    ListActionSupportingRequestToBodyMapper newMe = new ListActionSupportingRequestToBodyMapper(
        new ToBodyWalkingState(request.getRootElement(), body, serviceMD.getBody(), includePath),
        isForMaintenanceObject, includePath);
    // The walk fills body as a side effect, so the same instance is returned only after visit
    // finishes.
    newMe.visit(info.getSchemaMD());
    return body;
  }

  @Override
  protected void determineListBodyAction(SchemaListMD listMD, ListBody newListBody, Element inputElement) {
    String action = Dom4JHelper.getSameNameSpacedAttributeValue(inputElement,
        SchemaListInstanceAttribute.ACTION.attributeName());
    // A missing or all-blank attribute leaves the choice to the superclass, which adds the row.
    if (action == null || action.trim().length() == 0) {
      super.determineListBodyAction(listMD, newListBody, inputElement);
      return;
    }
    SchemaInstanceListAction result = populateSpecifiedListAction(listMD, newListBody, inputElement, action);
    // NONE means the text was not an action populateSpecifiedListAction knows; the error is
    // recorded against the list so the walk goes on with the other rows.
    if (result == SchemaInstanceListAction.NONE) {
      addError(MessageRepository.invalidSchemaListAction(listMD, action, inputElement), listMD);
    }
  }

  @Override
  protected boolean isCurrentBodyBeingAdded() {
    AbstractBody target = getTarget();
    // Only rows carry an action flag, so any other target, such as the page body itself, counts as
    // being added.
    return !(target instanceof ListBody) || ((ListBody) target).isAdd();
  }

  @Override
  protected boolean isCurrentBodyBeingDeleted() {
    AbstractBody target = getTarget();
    // Only a row flagged for delete counts; a non-row target is never being deleted.
    return (target instanceof ListBody) && ((ListBody) target).isDelete();
  }
}
