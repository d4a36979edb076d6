package com.norritec.base.domain.common.utilities;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class NumberFormatService extends NumberFormatService_Gen {

  private static final Logger logger = LoggerFactory.getLogger(NumberFormatService.class);

  @Override
  protected void change(DataElement item) {

    // Get input decimal value
    BigDecimal inputDecimal = getInputDecimal(item);

    // Get optional field name and scale

    Field_Id inputFieldId = (Field_Id) item.getId(STRUCTURE.FLD_NAME, Field.class);
    BigInteger inputScale = item.get(STRUCTURE.FLD_SCALE);
    // A scale of -1 means not supplied, so the scale falls through to the field's scale or to the
    // value's own.
    if (inputScale != null && inputScale.intValue() == -1) {
      inputScale = null;
    }

    // Determine if the currency should be applied to the value
    // First check if there is a user-entered value
    // If there is no user-entered value, check if the field is a monetary field
    Bool inputApplyCurrency = item.get(STRUCTURE.APPLY_CURR_SW);

    FieldMetaData fieldMD = null;
    if (inputFieldId != null) {
      fieldMD = FieldMetaDataRepository.getFieldMetaData(inputFieldId.getTrimmedValue());
    }

    // && binds before ||. An explicit true forces currency formatting, but an explicit false does
    // not stop a money field from being formatted as currency.
    boolean formatAsCurrency = inputApplyCurrency == Bool.TRUE || fieldMD != null && fieldMD.isMoney();

    // Determine scale
    int theScale;
    // Scale comes from the given scale first, then the field metadata, then the input itself.
    // "12.345" with neither of the first two gives a scale of 3.
    if (inputScale != null) {
      theScale = inputScale.intValue();
    } else if (fieldMD != null) {
      theScale = fieldMD.getScale();
    } else {
      theScale = inputDecimal.scale();
    }

    Bool suppr_zero_flag = item.get(STRUCTURE.F1_SUPPRESS_ZEROS);
    boolean suppr_zero = (suppr_zero_flag == Bool.TRUE);

    String formatted;

    if (formatAsCurrency) {
      // A currency code is required only on this branch, and suppress-zeros has no effect on
      // money.
      Currency currency = item.getRequiredEntity(STRUCTURE.CURRENCY_CD, Currency.class);
      // Format as money
      formatted = formatMoney(inputDecimal, currency, theScale);
    } else {
      // Format as number
      formatted = formatNumber(inputDecimal, theScale, suppr_zero);
    }

    // Return formatted value
    item.put(STRUCTURE.FORMATTED_VALUE, formatted);
    setOverrideResultForChange(item);
  }

  private BigDecimal getInputDecimal(DataElement item) {
    // A missing F1_VALUE is rejected by getRequired. Text that BigDecimal cannot parse is reported
    // as an invalid F1_VALUE.
    String input = item.getRequired(STRUCTURE.F1_VALUE);
    BigDecimal inputDecimal = null;
    try {
      inputDecimal = new BigDecimal(input);
    } catch (Exception e) {
      addError(StandardMessages.fieldInvalid(STRUCTURE.F1_VALUE));
    }
    return inputDecimal;
  }

  private String formatMoney(BigDecimal bigDecimal, Currency currency, int scale) {
    
    String result = SessionHolder.getSession().getRequestContext()
         .formatMoney(bigDecimal.toBigDecimal(), currency.getId().getTrimmedValue(), scale);
    return result; 
  }

  /**
   * Format a Number using the scale and the suppr_zero value
   * 
   * @param bigDecimal number to format
   * @param scale scale to use for round calcuation
   * @param suppr_zero specifies if trailing zeros should be suppressed
   * @return a String that has been formatted as a number
   */
  private String formatNumber(BigDecimal bigDecimal, int scale, boolean suppr_zero) {
    // truncate the big decimal to the scale
    BigDecimal value = bigDecimal.setScale(scale, BigDecimal.ROUND_DOWN);
    // The value is already truncated toward zero, so 12.349 at scale 2 gives 12.34 and -1.239
    // gives -1.23 before locale formatting.
    String result = SessionHolder.getSession().getRequestContext()
        .formatNumber(value.toBigDecimal());
    if (suppr_zero && scale > 0) {
      // Strips trailing fraction zeros only when '.' is the decimal point, so "5.000" becomes "5"
      // and "1.2300" becomes "1.23". In the first branch group 2 is unmatched and inserts nothing.
      result = result.replaceAll("()\\.0+$|(\\..+?)0+$", "$2");
    }

    return result;
  }
}
