package com.norritec.base.support.schema;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.support.schema.fieldHelpers.FieldManipulator;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.mapping.MappingsOwner;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.schema.walkState.SchemaServiceWalkingState;
import com.norritec.base.support.schema.walkState.XMLStorageFragmentState;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.shared.common.Dom4JHelper;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.Element;

/**
 * The base of the mappers that build a new service body from a request (rather than merge the
 * request's fields into a body that was read): each field of the request is put into the body, each
 * row of a list becomes a new row, and the nodes stored as XML are merged into the body's XML
 * storage.
 */
public abstract class AbstractNonFieldMergingRequestToBodyMapper
    extends AbstractRequestToBodyMapper<BodyAndMD, AbstractNonFieldMergingRequestToBodyMapper.ToBodyWalkingState> {

  /**
   * The state of a walk from a request element to a service body. A group shares its body (and
   * the body's XML storage) with its parent; a list row has a body of its own.
   */
  public static class ToBodyWalkingState extends SchemaServiceWalkingState<Element, AbstractBody, BodyAndMD> {

    /**
     * The state of the walk of a whole body.
     */
    public ToBodyWalkingState(Element input, AbstractBody target, AbstractBodyField serviceMD,
        boolean includePathInXMLStorage) {
      super(input, target, new BodyAndMD(target, serviceMD), null, null, includePathInXMLStorage);
    }

    protected ToBodyWalkingState(Element input, AbstractBody target, BodyAndMD bodyAndMD,
        SchemaFieldToServiceNameMapper nameMapper, MappingsOwner currentContext,
        Map<SchemaRowMapping, BodyAndMD> bodiesByReference, XMLStorageFragmentState storedXMLFragmentState) {
      super(input, target, bodyAndMD, nameMapper, currentContext, bodiesByReference, storedXMLFragmentState);
    }

    /**
     * @return the state of a row of a list: the row's input element and the row's body
     */
    public static ToBodyWalkingState getListItemState(Element input, ListBody target, ListBodyField bodyField,
        SchemaFieldToServiceNameMapper nameMapper, boolean includePathInXMLStorage) {
      return new ToBodyWalkingState(input, target, new BodyAndMD(target, bodyField), nameMapper, null,
          new HashMap<SchemaRowMapping, BodyAndMD>(), new XMLStorageFragmentState(includePathInXMLStorage));
    }

    /**
     * @return the state of a group whose input is the given element (in the same body)
     */
    public ToBodyWalkingState getGroupState(Element groupInput) {
      return new ToBodyWalkingState(groupInput, getTarget(), getBodyAndMD(), getNameMapper(), getCurrentContext(),
          getBodiesByReference(), getStoredXMLFragmentState());
    }

    /**
     * @return the state of the group: its element of the input (none when the input has none)
     */
    public ToBodyWalkingState getGroupState(SchemaGroupMD group) {
      Element input = getInput();
      return getGroupState(input == null ? null : Dom4JHelper.getSameNameSpacedElement(input, group.getName()));
    }
  }

  protected AbstractNonFieldMergingRequestToBodyMapper(ToBodyWalkingState state, boolean isForMO,
      boolean includePathInXMLStorage) {
    super(state, isForMO, includePathInXMLStorage);
  }

  @Override
  protected Class<? extends ToBodyWalkingState> getStateClass() {
    return ToBodyWalkingState.class;
  }

  @Override
  protected FieldManipulator createFieldManipulator() {
    return new FieldManipulator<AbstractNonFieldMergingRequestToBodyMapper>(this, isForMaintenanceObject());
  }

  @Override
  protected FieldManipulator createFlattenedFieldManipulator() {
    return new FieldManipulator<AbstractNonFieldMergingRequestToBodyMapper>(this, isForMaintenanceObject(), true);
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
    return new XMLStorageManipulator(isForMaintenanceObject());
  }

  @Override
  protected void visitListElements(ListContext context, final SchemaListMD listMD, String serviceListName) {
    visitListElements(context, listMD, serviceListName, new ListItemStatePusher() {
      @Override
      public void pushListItemState(Element input, ListBody body, ListBodyField bodyField) {
        SchemaFieldToServiceNameMapper nameMapper = (listMD.getChildTableName() != null)
            ? new SchemaFieldToServiceNameMapper(listMD, bodyField) : new SchemaFieldToServiceNameMapper();
        pushState(ToBodyWalkingState.getListItemState(input, body, bodyField, nameMapper,
            shouldIncludePathInXMLStorage()));
      }
    });
  }
}
