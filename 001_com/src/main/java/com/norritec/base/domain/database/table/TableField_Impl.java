package com.norritec.base.domain.database.table;

import com.norritec.base.api.NonCustomizableChildEntity;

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
}
