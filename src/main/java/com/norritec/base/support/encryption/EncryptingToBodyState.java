package com.norritec.base.support.encryption;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.support.schema.AbstractServiceRelatedSchemaMapper.SchemaFieldToServiceNameMapper;
import com.norritec.base.support.schema.BodyAndMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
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
 * The state of the walk of {@link ServiceBOXMLStoredFieldsEncrypter}: besides the XML storage of
 * the body being encrypted, it holds the XML storage of the same body as it was before (the
 * existing body), which the encryption updaters compare against.
 */
public class EncryptingToBodyState extends SchemaServiceWalkingState<Element, AbstractBody, BodyAndMD> {

  private final XMLStorageFragmentState existingStoredXMLFragmentState;

  /**
   * The state of the walk of a whole body.
   *
   * @param bodyToEncrypt the body whose XML storage is encrypted
   * @param originalBody the body as it was before, or null
   */
  public EncryptingToBodyState(AbstractBody bodyToEncrypt, AbstractBody originalBody, AbstractBodyField serviceMD,
      boolean includePathInXMLStorage) {
    this(null, bodyToEncrypt, new BodyAndMD(bodyToEncrypt, serviceMD), null, null,
        new HashMap<SchemaRowMapping, BodyAndMD>(), new XMLStorageFragmentState(includePathInXMLStorage),
        new XMLStorageFragmentState(includePathInXMLStorage));
  }

  protected EncryptingToBodyState(Element input, AbstractBody target, BodyAndMD bodyAndMD,
      SchemaFieldToServiceNameMapper nameMapper, MappingsOwner currentContext,
      Map<SchemaRowMapping, BodyAndMD> bodiesByReference, XMLStorageFragmentState storedXMLFragmentState,
      XMLStorageFragmentState existingStoredXMLFragmentState) {
    super(input, target, bodyAndMD, nameMapper, currentContext, bodiesByReference, storedXMLFragmentState);
    this.existingStoredXMLFragmentState = existingStoredXMLFragmentState;
  }

  /**
   * @return the state of a row of a list, with XML storages of its own for the row and for the
   *         matching row of the existing body
   */
  public static EncryptingToBodyState getListItemState(ListBody target, ListBody existingListBody,
      ListBodyField bodyField, SchemaFieldToServiceNameMapper nameMapper, boolean includePathInXMLStorage) {
    return new EncryptingToBodyState(null, target, new BodyAndMD(target, bodyField), nameMapper, null,
        new HashMap<SchemaRowMapping, BodyAndMD>(), new XMLStorageFragmentState(includePathInXMLStorage),
        new XMLStorageFragmentState(includePathInXMLStorage));
  }

  /**
   * @return the state of a group of the same body: its input element (none when there is no
   *         input), and the same XML storages
   */
  public EncryptingToBodyState getGroupState(SchemaGroupMD group) {
    Element input = getInput();
    Element groupInput = input == null ? null : Dom4JHelper.getSameNameSpacedElement(input, group.getName());
    return new EncryptingToBodyState(groupInput, getTarget(), getBodyAndMD(), getNameMapper(), getCurrentContext(),
        getBodiesByReference(), getStoredXMLFragmentState(), existingStoredXMLFragmentState);
  }

  /**
   * @return the XML storage of the existing body (or row)
   */
  public XMLStorageFragmentState getExistingStoredXMLFragmentState() {
    return existingStoredXMLFragmentState;
  }
}
