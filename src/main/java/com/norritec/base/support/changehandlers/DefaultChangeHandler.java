package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.EntityToTableHelper;
import com.norritec.base.api.Property;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.shared.common.ServerMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The system change handler of an entity, registered before the handlers written for it. Its
 * rules apply to every entity: values must fit their columns, a delete must leave no reference to
 * the deleted entity, date-times must not fall in a skipped daylight saving hour, and changes to
 * system data must be allowed for the customization owner.
 *
 * @param <T> the entity handled
 */
public class DefaultChangeHandler<T extends BusinessEntity> extends AbstractChangeHandler<T> {

  private final PropertyHolder<T> holder;

  private final ValidateDeleteReferentialIntegrityRule<T> validateDeleteReferentialIntegrityRule;

  /**
   * Built on first use, as the date-time rules read the table metadata.
   */
  private ValidationRule[] rules;

  public DefaultChangeHandler(PropertyHolder<T> holder) {
    this.holder = holder;
    this.validateDeleteReferentialIntegrityRule = new ValidateDeleteReferentialIntegrityRule<T>(
        holder.getEntityName() + ":ValidateDeleteReferentialIntegrity",
        "No other record may reference a deleted " + holder.getEntityName(), holder);
  }

  public PropertyHolder<T> getPropertyHolder() {
    return holder;
  }

  public ValidateDeleteReferentialIntegrityRule<T> getValidateDeleteReferentialIntegrityRule() {
    return validateDeleteReferentialIntegrityRule;
  }

  @Override
  public synchronized ValidationRule[] getValidationRules() {
    if (rules == null) {
      List<ValidationRule> list = new ArrayList<ValidationRule>();
      list.add(new ValidatePropertySizesRule<T>(holder));
      list.add(validateDeleteReferentialIntegrityRule);
      if (isSystemData()) {
        list.add(new ValidateSystemDataModificationRule(holder.getEntityName() + ":ValidateSystemDataModification",
            "Only the customizable properties of system data owned by another owner may change", holder));
      }
      addDateTimeRules(list);
      rules = list.toArray(new ValidationRule[list.size()]);
    }
    return rules.clone();
  }

  /**
   * True when the entity (whose holder is nested in its interface) is system data.
   */
  private boolean isSystemData() {
    Class<?> entityInterface = holder.getClass().getEnclosingClass();
    return entityInterface != null && SystemData.class.isAssignableFrom(entityInterface);
  }

  private void addDateTimeRules(List<ValidationRule> list) {
    Property[] all = holder.getAllProperties();
    Table table = null;
    for (int i = 0; i < all.length; i++) {
      if (!(all[i] instanceof DateTimeProperty)) {
        continue;
      }
      if (table == null) {
        table = EntityToTableHelper.getTableForEntityName(holder.getEntityName());
        if (table == null) {
          return;
        }
      }
      DateTimeProperty property = (DateTimeProperty) all[i];
      TableField tableField = table.getFieldNamed(property.getDbName().trim());
      if (tableField != null) {
        list.add(new ValidateDateTimeRule(holder.getEntityName() + ":ValidateDateTime:" + property.getPropertyName(),
            "The date-time may not fall in a skipped daylight saving hour", property, tableField));
      }
    }
  }

  /**
   * Checks, on add and change, that the values of the properties that validate their size fit
   * their columns.
   */
  static final class ValidatePropertySizesRule<T extends BusinessEntity> extends AbstractValidationRule<T> {

    private final PropertyHolder<T> holder;

    ValidatePropertySizesRule(PropertyHolder<T> holder) {
      super(holder.getEntityName() + ":ValidatePropertySizes", "Property values must fit their columns");
      this.holder = holder;
    }

    @Override
    protected ServerMessageTemplate getDefaultServerMessage() {
      return null;
    }

    @Override
    protected Property[] getValidatedProperties() {
      List<Property> sized = new ArrayList<Property>();
      Property[] all = holder.getAllProperties();
      for (int i = 0; i < all.length; i++) {
        if (all[i] instanceof SingleValueProperty && ((SingleValueProperty) all[i]).shouldValidateSize()) {
          sized.add(all[i]);
        }
      }
      return sized.toArray(new Property[sized.size()]);
    }

    @Override
    protected void handleWhenConditionalsAreTrue(ChangeEventHandler<T> changeEventHandler) {
      Property[] sized = getValidatedProperties();
      for (int i = 0; i < sized.length; i++) {
        SingleValueProperty property = (SingleValueProperty) sized[i];
        Object value = PropertyGetter.createGetter(property).invoke(changeEventHandler.getChangeDetail());
        ServerMessage message = property.validateSize(value);
        if (message != null) {
          changeEventHandler.addValidationError(message, property);
        }
      }
    }

    @Override
    protected void handleWhenConditionalsAreFalse(ChangeEventHandler<T> changeEventHandler) {
      // the rule has no conditions
    }
  }
}
