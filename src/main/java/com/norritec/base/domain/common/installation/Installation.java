package com.norritec.base.domain.common.installation;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.AdminMenuOrderLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;
import com.norritec.base.domain.common.attachment.Attachment;
import com.norritec.base.domain.common.attachment.scanner.AttachmentMalwareScanAlgorithmSpot;
import com.norritec.base.domain.common.country.Country;
import com.norritec.base.domain.common.country.Country_Id;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.email.EmailServiceAttachmentData;
import com.norritec.base.domain.common.email.InstallationEmailServiceAlgorithmSpot;
import com.norritec.base.domain.common.geocoding.GeocodeAddressData;
import com.norritec.base.domain.common.geocoding.InstallationGeocodingAlgorithmSpot;
import com.norritec.base.domain.common.globalContext.GlobalContext;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.sms.InstallationSmsRecvAlgorithmSpot;
import com.norritec.base.domain.common.sms.InstallationSmsSendAlgorithmSpot;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.domain.common.timeZone.TimeZone_Id;
import com.norritec.base.domain.health.HealthCheckResults;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

/**
 * Entity for the single installation record in F1_INSTALLATION. It also exposes the
 * installation-level algorithm hooks used by other components.
 */
public interface Installation
    extends
      SimpleKeyedBusinessEntity<Installation>,
      SessionManagedEntity,
      SystemData,
      Versioned {

  /**
   * Shared root holder, built with no referencing property. Holders reached through another
   * entity's reference use the public constructor instead.
   */
  static final EntityProperties properties = new EntityProperties();

  public static class EntityProperties extends PropertyHolder<Installation> {

    public EntityProperties(Property<Installation> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "installation";
    }

    @Override
    public final Property[] getAllProperties() {
      // A copy is returned so callers cannot reorder or replace entries in the shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are blank-padded to 30 characters, and every property in this holder
     * follows the same layout.
     */
    public final BooleanProperty timeShiftRequired =
        new BooleanProperty(new SinglePropertyStaticMetadata(this, "timeShiftRequired",
            "F1_INSTALLATION               ", "SEAS_TM_SH_REQ_SW             ", false, 1, 0));

    public final DateProperty characteristicDefaultDate =
        new DateProperty(new SinglePropertyStaticMetadata(this, "characteristicDefaultDate",
            "F1_INSTALLATION               ", "CHAR_DFLT_DT                  ", false, 10, 0));

    public final StringProperty licenseKey = new StringProperty(new SinglePropertyStaticMetadata(
        this, "licenseKey", "F1_INSTALLATION               ", "LICENSE_KEY                   ",
        false, 80, 0));

    public final LookupProperty<AdminMenuOrderLookup> adminMenuOrder =
        new LookupProperty<AdminMenuOrderLookup>(new SinglePropertyStaticMetadata(this,
            "adminMenuOrder", "F1_INSTALLATION               ", "ADMIN_MENU_ORD_FLG            ",
            false, 4, 0));

    public final IntegerProperty environmentId =
        new IntegerProperty(new SinglePropertyStaticMetadata(this, "environmentId",
            "F1_INSTALLATION               ", "ENV_ID                        ", false, 6, 0));

    public final LookupProperty<CustomizationOwnerLookup> customizationOwner =
        new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this,
            "customizationOwner", "F1_INSTALLATION               ", "OWNER_FLG                     ",
            false, 4, 0));

    /**
     * Reference to an installation as seen from another entity. It always reports itself as the
     * new version; the old value is a separate object made on first use and then cached.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
          String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue =
              new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                  getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // True when the current reference differs from the cached old value.
        return isEqualTo(getOldValue()).not();
      }
    }

    public static class ReferencePropertyValue
        extends
          ManyToOnePropertyValue<Installation> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
          String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(Installation_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "F1_INSTALLATION";
      }
    }

    /**
     * Each call builds a new Language holder that is reached through languageId.
     */
    public final Language.EntityProperties lookOnLanguage() {
      return new Language.EntityProperties(languageId);
    }

    public final Language.EntityProperties.ReferenceProperty languageId =
        new Language.EntityProperties.ReferenceProperty(this, "languageId",
            "F1_INSTALLATION               ", "CI_C0048430 ", "F1  ", false, false);

    public final Currency.EntityProperties lookOnCurrency() {
      return new Currency.EntityProperties(currencyId);
    }

    public final Currency.EntityProperties.ReferenceProperty currencyId =
        new Currency.EntityProperties.ReferenceProperty(this, "currencyId",
            "F1_INSTALLATION               ", "CI_C0048429 ", "F1  ", false, false);

    public final TimeZone.EntityProperties lookOnTimeZone() {
      return new TimeZone.EntityProperties(timeZoneId);
    }

    /**
     * The flag passed last is true for time zone and country and false for language and currency;
     * the interface exposes time zone and country as ids with fetch methods.
     */
    public final TimeZone.EntityProperties.ReferenceProperty timeZoneId =
        new TimeZone.EntityProperties.ReferenceProperty(this, "timeZoneId",
            "F1_INSTALLATION               ", "CI_C0048435 ", "F1  ", false, true);

    public final Country.EntityProperties lookOnCountry() {
      return new Country.EntityProperties(countryId);
    }

    public final Country.EntityProperties.ReferenceProperty countryId =
        new Country.EntityProperties.ReferenceProperty(this, "countryId",
            "F1_INSTALLATION               ", "CI_C0048436 ", "F1  ", false, true);

    public final Algorithms algorithms =
        new Algorithms(this, "algorithms", "CI_INSTALL_ALG                ");

    /**
     * The constructor is package-private, so only code in this package creates the collection.
     * getAbstractChildProperties returns the same typed holder for generic callers.
     */
    public static class Algorithms extends ChildCollectionProperty {

      Algorithms(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public InstallationAlgorithm.EntityProperties childProperties() {
        return InstallationAlgorithm.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public final Messages messages = new Messages(this, "messages", "CI_INSTALL_MSG                ");

    public static class Messages extends ChildCollectionProperty {

      Messages(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public InstallationMessage.EntityProperties childProperties() {
        return InstallationMessage.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public final Products products = new Products(this, "products", "CI_INSTALL_PROD               ");

    public static class Products extends ChildCollectionProperty {

      Products(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public InstallationProduct.EntityProperties childProperties() {
        return InstallationProduct.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public final IdProperty<Installation> id =
        new IdProperty<Installation>(this, "F1_INSTALLATION               ",
            "CI_CXC283P0 ", "F1  ");

    public final VersionProperty version =
        new VersionProperty(this, "F1_INSTALLATION               ");

    /**
     * Java initialises instance fields in textual order, so this array must stay after every field
     * it lists, or it would hold nulls. A property left out of it is also missing from
     * getAllProperties.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {timeShiftRequired,
        characteristicDefaultDate, licenseKey, adminMenuOrder, environmentId, customizationOwner,
        languageId, currencyId, algorithms, messages, products, timeZoneId, countryId, id, version};

  }

  public Installation_Id getId();

  public Bool getTimeShiftRequired();

  public Date getCharacteristicDefaultDate();

  public String getLicenseKey();

  public AdminMenuOrderLookup getAdminMenuOrder();

  public BigInteger getEnvironmentId();

  @Override
  public CustomizationOwnerLookup getCustomizationOwner();

  public Language getLanguage();

  public Currency getCurrency();

  public TimeZone_Id getTimeZoneId();

  public TimeZone fetchTimeZone();

  public Country_Id getCountryId();

  public Country fetchCountry();

  public InstallationAlgorithms getAlgorithms();

  public InstallationMessages getMessages();

  public InstallationProducts getProducts();

  @Override
  public Installation_DTO getDTO();

  /**
   * This method finds the specific InstallationProduct related to the passed in product owner.
   *
   * @param owner
   * The owner of the InstallationProduct we want to return.
   * @return The InstallationProduct of the passed in product owner.
   */
  public InstallationProduct findProduct(CustomizationOwnerLookup owner);

  /**
   * Completes the given global context with setup data maintained on this installation record.
   */
  public GlobalContext completeGlobalContext(GlobalContext globalContext);

  /**
   * Get all installation algorithms for the given entity type.
   *
   * @param entityType Entity type.
   * @return List of algorithms with matching entity type.
   */
  public List<InstallationAlgorithm> getAlgorithms(InstallationAlgorithmEntityTypeLookup entityType);

  /**
   * Get the first installation algorithm for the given entity type.
   *
   * @param entityType Entity type.
   * @return Installation algorithm or null.
   */
  public InstallationAlgorithm getFirstAlgorithm(InstallationAlgorithmEntityTypeLookup entityType);

  /**
   * Method that executes all the Health Check algorithms associated with the Installation.
   *
   * @param healthCheckResults The list of all HealthCheckResults from the algorithm on the Health
   * Check Definition.
   * @return An InstallationHealthCheckAlgorithmSpot algorithm invocation object which can be
   * inspected to further configure the code flow
   */
  public InstallationHealthCheckAlgorithmSpot performHealthCheckAlgorithms(List<HealthCheckResults> healthCheckResults);

  /**
   * Method that executes all the ToDo Entry Pre-Creation algorithms associated with the Installation.
   *
   * @param toDoEntryData The To Do entry data
   * @param shouldCreateToDo Whether the To Do entry should be created
   * @return A InstallationToDoEntryPreCreationAlgorithmSpot algorithm invocation object which can be
   * inspected to further configure the code flow
   */
  public InstallationToDoEntryPreCreationAlgorithmSpot performToDoPreCreationAlgorithms(ToDoEntryData toDoEntryData, Bool shouldCreateToDo);  
  
  /**
   * Method that executes the Geocoding algorithm associated with the Installation.
   *
   * @param addressData GeocodeAddressData containing the properties of the address to be geocoded
   * @param action The geocoding action
   * @param geocodeOption The geocoding option
   * @return A InstallationGeocodingAlgorithmSpot algorithm invocation object which can be
   * inspected to further configure the code flow
   */
  public InstallationGeocodingAlgorithmSpot executeGeocodeAlgorithm(GeocodeAddressData addressData,String action,Bool geocodeOption);  
  
  /**
   * Method that executes all the SMS Send algorithm associated with the Installation.
   *
   * @param phoneNumber The destination phone number to which to send a message
   * @param message The message to send
   * @return A InstallationSmsSendAlgorithmSpot algorithm invocation object which can be
   * inspected to further configure the code flow
   */
  public InstallationSmsSendAlgorithmSpot executeSmsSendAlgorithm(String phoneNumber,String message);  
  
  /**
   * Method that executes all the SMS Receive algorithm associated with the Installation.
   *
   * @param phoneNumber The source phone number from which to receive message
   * @param message The received message
   * @return A InstallationSmsRecvAlgorithmSpot algorithm invocation object which can be
   * inspected to further configure the code flow
   */
  public InstallationSmsRecvAlgorithmSpot executeSmsRecvAlgorithm(String phoneNumber,String message);  

  /**
   * Method that executes the Email Service validation algorithm associated with the Installation.
   *
   * @param attachmentList The email attachments to validate
   * @return A InstallationEmailServiceAlgorithmSpot algorithm invocation object which can be
   * inspected to further configure the code flow
   */
  public InstallationEmailServiceAlgorithmSpot executeEmailServiceValidationAlgorithm(List<EmailServiceAttachmentData> attachmentList);
  /**
   * <B> Malware Scan Algorithms </B> <BR>This method is used to perform malware scan of file. 
   * @param attachment The Attachment instance
   * @return An AttachmentMalwareScanAlgorithmSpot algorithm invocation object
   * */
  public AttachmentMalwareScanAlgorithmSpot executeAttachmentMalwareScan(Attachment attachment);
}
