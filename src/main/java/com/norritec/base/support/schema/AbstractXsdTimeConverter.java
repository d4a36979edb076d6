package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldDateTimeMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.WrappedElement;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.oracle.ouaf.formatconversions.OuafTimeZone;

import java.time.ZoneId;

/**
 * Rewrites the date and time values of an XML instance between the framework's form and the XSD
 * form, walking the schema nodes along the instance's elements. The values are taken to be (or are
 * made) times of the installation's base time zone.
 */
public abstract class AbstractXsdTimeConverter extends SchemaVisitor {

  private static final Logger logger = LoggerFactory.getLogger(AbstractXsdTimeConverter.class);

  private WrappedElement element;

  private boolean xsiNil;

  protected AbstractXsdTimeConverter(WrappedElement element) {
    this.element = element;
  }

  /**
   * Sets whether an element without a value stands for no value (it is left out of the
   * conversion, as an XSD nil value).
   */
  protected void setXsiNil(boolean xsiNil) {
    this.xsiNil = xsiNil;
  }

  protected boolean isXsiNil() {
    return xsiNil;
  }

  /**
   * @return the installation's base time zone
   */
  protected ZoneId getBaseZoneId() {
    return ZoneId.of(OuafTimeZone.getBaseTimeZone().getID());
  }

  /**
   * @param tz the time zone of the value in the framework's form
   * @return the value converted
   */
  protected abstract String convert(String value, ZoneId tz) throws Exception;

  /**
   * Converts the values of the node (a schema, whose children are walked at the element, or a node
   * whose own elements are children of the element).
   */
  protected void runVisitor(SchemaNodeMD node) {
    if (node instanceof SchemaMDContainer && node.getParent() == null) {
      visitChildren((SchemaMDContainer) node);
    } else {
      node.accept(this);
    }
  }

  @Override
  public void visitGroup(SchemaGroupMD group) {
    WrappedElement groupElement = element.getSameNameSpacedElement(group.getName());
    if (groupElement == null) {
      return;
    }
    WrappedElement original = element;
    element = groupElement;
    try {
      visitChildren(group);
    } finally {
      element = original;
    }
  }

  @Override
  public void visitList(SchemaListMD list) {
    WrappedElement original = element;
    try {
      for (WrappedElement each : original.getSameNameSpacedElements(list.getName())) {
        element = each;
        visitChildren(list);
      }
    } finally {
      element = original;
    }
  }

  @Override
  public void visitDateTime(SchemaFieldDateTimeMD field) {
    for (WrappedElement each : element.getSameNameSpacedElements(field.getName())) {
      String value = each.getText();
      if (StringUtilities.isBlankOrNull(value)) {
        continue;
      }
      try {
        each.setText(convert(value.trim(), getBaseZoneId()));
      } catch (Exception e) {
        throw LoggedException.wrap(logger, "Unable to convert date and time '" + value + "' of field "
            + field.getPath(), e);
      }
    }
  }
}
