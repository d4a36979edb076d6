package com.norritec.base.domain.database.table;

import com.norritec.base.api.NonCustomizableChildEntity;
import com.norritec.shared.common.StringUtilities;

public class TableField_Impl extends TableField_Gen implements NonCustomizableChildEntity {

  @Override
  public boolean isPKField() {

    // Returns false when the table or its prime key constraint is missing. Otherwise returns
    // whether this field belongs to that constraint.
    if ((fetchIdTable() != null) && (fetchIdTable().fetchPrimeKeyConstraint() != null)) {
      return fetchIdTable().fetchPrimeKeyConstraint().containsField(fetchIdField());
    }

    return false;
  }

  /**
   * The override label when there is one, else the long label; falls back to the field's own
   * label.
   */
  public String fetchEffectiveLanguageLabel() {
    String label = StringUtilities.isBlankOrNull(fetchLanguageOverrideLabel()) ? fetchLanguageLongLabel()
        : fetchLanguageOverrideLabel();
    return StringUtilities.isBlankOrNull(label) ? fetchIdField().fetchEffectiveLanguageLabel() : label;
  }

  /**
   * The table field's long description, else the field's own.
   */
  public String fetchEffectiveLanguageLongDescription() {
    String description = fetchLanguageLongDescription();
    return StringUtilities.isBlankOrNull(description) ? fetchIdField().fetchEffectiveLanguageLongDescription()
        : description;
  }
}
