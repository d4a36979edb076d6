package com.norritec.base.api.changehandling;

import com.norritec.base.api.Property;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.changehandlers.PropertyGetter;

import java.math.BigInteger;

/**
 * A parameter of a {@link ServerMessageTemplate}: what to put in the message when a rule is
 * violated. It names or shows the value of the offending property, shows the value or name of a
 * given property, or shows a fixed value.
 */
public class ServerMessageParameter {

  private enum Kind {
    OFFENDING_NAME, OFFENDING_VALUE, OFFENDING_OLD_VALUE, OFFENDING_ROW_ID, PROPERTY_VALUE, PROPERTY_NAME, CONSTANT_VALUE
  }

  /**
   * The display name of the property that violated the rule.
   */
  public static final ServerMessageParameter OFFENDING_PROPERTY_NAME =
      new ServerMessageParameter(Kind.OFFENDING_NAME, null, null);

  /**
   * The new value of the property that violated the rule.
   */
  public static final ServerMessageParameter OFFENDING_PROPERTY_VALUE =
      new ServerMessageParameter(Kind.OFFENDING_VALUE, null, null);

  /**
   * The value, before the change, of the property that violated the rule.
   */
  public static final ServerMessageParameter OFFENDING_OLD_PROPERTY_VALUE =
      new ServerMessageParameter(Kind.OFFENDING_OLD_VALUE, null, null);

  /**
   * The id of the row (entity) that violated the rule.
   */
  public static final ServerMessageParameter OFFENDING_ROW_ID =
      new ServerMessageParameter(Kind.OFFENDING_ROW_ID, null, null);

  private final Kind kind;

  private final Property property;

  private final Constant constant;

  /**
   * A parameter showing the new value of the given property.
   */
  public ServerMessageParameter(Property property) {
    this(Kind.PROPERTY_VALUE, property, null);
  }

  private ServerMessageParameter(Kind kind, Property property, Constant constant) {
    this.kind = kind;
    this.property = property;
    this.constant = constant;
  }

  /**
   * A parameter showing the display name of the given property.
   */
  public static ServerMessageParameter createDisplayingName(Property property) {
    return new ServerMessageParameter(Kind.PROPERTY_NAME, property, null);
  }

  /**
   * A parameter showing the new value of the given property.
   */
  public static ServerMessageParameter createDisplayingValue(Property property) {
    return new ServerMessageParameter(property);
  }

  /**
   * A parameter showing a fixed value.
   */
  public static ServerMessageParameter createDisplayingValue(Constant constant) {
    return new ServerMessageParameter(Kind.CONSTANT_VALUE, null, constant);
  }

  /**
   * Adds this parameter to the parameters of a message about the given change.
   */
  public void addTo(MessageParameters parameters, ConditionChangeDetail detail, Property offendingProperty) {
    switch (kind) {
      case OFFENDING_NAME:
        addName(parameters, offendingProperty);
        break;
      case OFFENDING_VALUE:
        addValue(parameters, offendingProperty == null ? null
            : PropertyGetter.createGetter(offendingProperty).invoke(detail));
        break;
      case OFFENDING_OLD_VALUE:
        addValue(parameters, offendingProperty == null ? null
            : PropertyGetter.createOldValueGetter(offendingProperty).invoke(detail));
        break;
      case OFFENDING_ROW_ID:
        addValue(parameters, detail.getBusinessEntity() == null ? null
            : IdHelper.getEntityIdFrom(detail.getBusinessEntity()));
        break;
      case PROPERTY_VALUE:
        addValue(parameters, PropertyGetter.createGetter(property).invoke(detail));
        break;
      case PROPERTY_NAME:
        addName(parameters, property);
        break;
      default:
        addValue(parameters, constant.getValue());
        break;
    }
  }

  private static void addName(MessageParameters parameters, Property namedProperty) {
    if (namedProperty instanceof SingleValueProperty) {
      parameters.addPropertyName((SingleValueProperty) namedProperty);
    } else if (namedProperty != null) {
      parameters.addRawString(namedProperty.getNameForDisplay());
    } else {
      parameters.addRawString("");
    }
  }

  private static void addValue(MessageParameters parameters, Object value) {
    if (value == null) {
      parameters.addRawString("");
    } else if (value instanceof Lookup) {
      parameters.addLookup((Lookup) value);
    } else if (value instanceof EntityId) {
      parameters.addEntityIdValues((EntityId) value);
    } else if (value instanceof BigInteger) {
      parameters.addBigInteger((BigInteger) value);
    } else if (value instanceof Long || value instanceof Integer) {
      parameters.addLong(((Number) value).longValue());
    } else {
      parameters.addRawString(value.toString());
    }
  }

  @Override
  public String toString() {
    switch (kind) {
      case PROPERTY_VALUE:
        return "value of " + property.getPropertyName();
      case PROPERTY_NAME:
        return "name of " + property.getPropertyName();
      case CONSTANT_VALUE:
        return String.valueOf(constant);
      default:
        return kind.name().toLowerCase();
    }
  }
}
