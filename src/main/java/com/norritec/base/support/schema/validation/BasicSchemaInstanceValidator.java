package com.norritec.base.support.schema.validation;

import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.MessageRepository;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.WrappedElement;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;

import java.util.List;

/**
 * Checks a schema instance against its schema: each value is one its field's type allows and,
 * when required fields are checked, each required field has a value (in every row of the lists
 * that are there). The first fault raises its error.
 */
public class BasicSchemaInstanceValidator extends SchemaVisitor {

  /**
   * Whether the required fields are checked.
   */
  public enum RequiredFieldsValidationType {
    ON, OFF;

    public boolean isOn() {
      return this == ON;
    }
  }

  private final RequiredFieldsValidationType requiredFieldsValidationType;

  /**
   * The element of the container being checked; null when the instance has none.
   */
  private WrappedElement element;

  private String path = "";

  public BasicSchemaInstanceValidator(WrappedElement element, RequiredFieldsValidationType requiredFieldsValidationType) {
    this.element = element;
    this.requiredFieldsValidationType = requiredFieldsValidationType;
  }

  @Override
  public void visitGroup(SchemaGroupMD group) {
    WrappedElement original = element;
    String originalPath = path;
    element = (original == null) ? null : original.getSameNameSpacedElement(group.getName());
    path = childPath(group);
    try {
      visitChildren(group);
    } finally {
      element = original;
      path = originalPath;
    }
  }

  @Override
  public void visitList(SchemaListMD list) {
    if (element == null) {
      return;
    }
    WrappedElement original = element;
    String originalPath = path;
    List<WrappedElement> rows = original.getSameNameSpacedElements(list.getName());
    String listPath = childPath(list);
    try {
      for (int i = 0; i < rows.size(); i++) {
        element = rows.get(i);
        path = listPath + "[" + (i + 1) + "]";
        visitChildren(list);
      }
    } finally {
      element = original;
      path = originalPath;
    }
  }

  @Override
  public void visitField(SchemaFieldMD field) {
    String value = (element == null) ? null : element.elementText(field.getName());
    if (StringUtilities.isBlankOrNull(value)) {
      if (requiredFieldsValidationType.isOn() && field.isRequired()) {
        addError(MessageRepository.schemaNodeRequired(path, field), field);
      }
      return;
    }
    ServerMessage error = field.isValidXMLStringValue(value);
    if (error != null) {
      addError(error, field);
    }
  }

  protected void addError(ServerMessage message, SchemaNodeMD node) {
    message.setErrorElementPath(childPath(node));
    SessionHolder.getSession().addError(message);
  }

  private String childPath(SchemaNodeMD node) {
    return path.length() == 0 ? node.getName() : path + '/' + node.getName();
  }
}
