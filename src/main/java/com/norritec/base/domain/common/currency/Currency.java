/*
 * Defines the currency entity's read-only view (code id, symbol and its display position, decimal
 * and scale positions, external code, DTO and per-language data) together with a nested property
 * holder. The holder keeps one metadata object per attribute, naming its table and column. The
 * shared static `properties` instance has no referencing property, while the public constructor
 * lets another holder embed these properties beneath a reference. ReferenceProperty and
 * ReferencePropertyValue model a many-to-one link to this entity, and ReferenceProperty pairs
 * itself with a cached old-value twin so that changes can be expressed as conditions.
 */
package com.norritec.base.domain.common.currency;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CurrencyPositionLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Currency business entity.
 */
public interface Currency extends SimpleKeyedBusinessEntity<Currency>, SessionManagedEntity, LocaleDependentBusinessEntity<Currency>, Versioned {


  public static final int MAX_DECIMAL_POSITIONS = 2;
  /**
   * Interface fields are implicitly public static final, so this one holder is shared by every
   * user; it can call the private constructor because the nested class sits inside this interface.
   */
  final static EntityProperties properties = new EntityProperties();


  // entityReferences ----------------------------------------------------------------------------

  /**
   * Identifies the currency code.
   */
  public Currency_Id getId();

  // attributes ----------------------------------------------------------------------------------

  /**
   * The symbol associated with the currency.
   */
  public String getCurrencySymbol();

  /**
   * The position in which the currency symbol is displayed.
   */
  public CurrencyPositionLookup getCurrencyPosition();

  /**
   * The number of decimal positions of amounts in this currency.
   */
  public BigInteger getDecimalPositions();

  /**
   * The number of scale positions of amounts in this currency.
   */
  public BigInteger getScalePositions();

  /**
   * External reference to a currency code.
   */
  public String getExtCurrencyCd();

  /**
   * Gets a {@link Currency_DTO} data transfer object.
   */
  @Override
  public Currency_DTO getDTO();

  /**
   * Gets the set of fields that are specific to the current user's language.
   */
  public Currency_Language fetchLanguageEntity();

  /**
   * Retrieves the entity's language description.
   *
   * @see #fetchLanguageEntity()
   */
  public String fetchLanguageDescription();

  /**
   * Being declared inside an interface, this class is implicitly public and static, so it needs no
   * enclosing Currency instance.
   */
  class EntityProperties extends PropertyHolder<Currency> {

    public EntityProperties(Property<Currency> referencingProperty) {
      super(referencingProperty);
    }
    
    /**
     * Passes a null referencing property; in the code here it is used only to build the top-level
     * shared `properties` instance.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "currency";
    }
    
    @Override
    public final Property[] getAllProperties() {
      // Hands out a shallow copy so that callers cannot replace or reorder entries of the shared
      // array, though the property objects inside are still shared.
      return ALL_PROPERTIES.clone();
    }
    
    public final StringProperty  currencySymbol = new StringProperty(new SinglePropertyStaticMetadata(this, "currencySymbol", "CI_CURRENCY_CD                ", "CUR_SYMBOL                    ", false, 4, 0));

    public final LookupProperty<CurrencyPositionLookup>  currencyPosition = new LookupProperty(new SinglePropertyStaticMetadata(this, "currencyPosition", "CI_CURRENCY_CD                ", "CUR_POS_FLG                   ", false, 2, 0));

    public final IntegerProperty  decimalPositions = new IntegerProperty(new SinglePropertyStaticMetadata(this, "decimalPositions", "CI_CURRENCY_CD                ", "DECIMAL_POSITIONS             ", false, 1, 0));

    public final IntegerProperty  scalePositions = new IntegerProperty(new SinglePropertyStaticMetadata(this, "scalePositions", "CI_CURRENCY_CD                ", "SCALE_POSITIONS               ", false, 3, 0));

    public final StringProperty  extCurrencyCd = new StringProperty(new SinglePropertyStaticMetadata(this, "extCurrencyCd", "CI_CURRENCY_CD                ", "EXT_CURRENCY_CD               ", false, 36, 0));

    /**
     * This is the only attribute mapped to the language table rather than the main currency table,
     * and the only one built with the extra trailing flag.
     */
    public final StringProperty  languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_CURRENCY_CD_L              ", "DESCR                         ", false, 60, 0, true));

    public final IdProperty<Currency>  id = new IdProperty<>(this, "CI_CURRENCY_CD                ", "CI_CXC270P0 ", "F1  ");

    public final VersionProperty  version = new VersionProperty(this, "CI_CURRENCY_CD                ");

  
    /**
     * Instance fields initialise in textual order, so this array must stay below every property it
     * lists; moving it above them would fill it with nulls.
     */
    private final Property[] ALL_PROPERTIES = {
      currencySymbol,
      currencyPosition,
      decimalPositions,
      scalePositions,
      extCurrencyCd,
      languageDescription,
      id,
      version
    };

    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Stays null until the first getOldValue call, so a reference that is never compared never
       * allocates its twin.
       */
      private ReferencePropertyValue oldValue = null;
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK,
          boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue ==null) {
          // The twin copies every piece of this property's metadata, including both key flags, so
          // it addresses the same column and differs only in type. Caching it means every
          // comparison uses the same instance.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged () {
        // Builds a Condition rather than a boolean, so the comparison is composed as an expression
        // and then negated instead of being evaluated here.
        return isEqualTo(getOldValue()).not();
      }

      @Override 
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    
    public static  class ReferencePropertyValue extends ManyToOnePropertyValue<Currency> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK,
          boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      /**
       * Both overloads delegate to privateEqualTo, one comparing against another reference value
       * and one against a fixed currency id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }
      
      public Condition isEqualTo(Currency_Id otherId) {
        return privateEqualTo(otherId);
      }
      @Override
      public String getReferencedTableName() {
        // Returns the bare table name, without the trailing padding carried by the metadata
        // strings above.
        return "CI_CURRENCY_CD";
      }

    }

    
  
  }
}
