package com.norritec.base.web.common.cache;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.installation.IInstallationProductMetadata;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ILanguageDescriptor;
import com.norritec.base.web.common.LanguageDescriptor;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * This is repository is to hold the global installation product related information.
 * <P>
 * It also acts as a local cache of installation product related information so that Server trips can be limited.
 * 
 */
public final class InstallationProductRepository implements ApplicationCache {
  private static Logger logger = LoggerFactory.getLogger(InstallationProductRepository.class);

  /**
   * Instance of this class.
   */
  private static final InstallationProductRepository INSTANCE = new InstallationProductRepository();

  // entity type variable names for the input fields
  /**
   * The customization owner variable entity type name.
   */
  private static final String SYS_OWNER_LBL = "SYS_OWNER_LBL";

  /**
   * The installation option id variable entity type name.
   */
  private static final String INSTALL_OPT_ID = "INSTALL_OPT_ID";

  /**
   * The product name variable entity type name.
   */
  private static final String PRODUCT_NAME = "PRODUCT_NAME";

  /**
   * The release id variable entity type name.
   */
  private static final String RELEASE_ID = "RELEASE_ID";

  /**
   * The release id suffix variable entity type name.
   */
  private static final String RELEASE_ID_SFX = "RELEASE_ID_SFX";

  /**
   * The build number variable entity type name.
   */
  private static final String BUILD_NBR = "BUILD_NBR";

  /**
   * The patch number variable entity type name.
   */
  private static final String PATCH_NBR = "PATCH_NBR";

  /**
   * The sort sequence variable entity type name.
   */
  private static final String SORT_SEQ = "SORT_SEQ";

  /**
   * The display switch variable entity type name.
   */
  private static final String DISPLAY_SW = "DISPLAY_SW";

  // language related attributes
  /**
   * The language code variable entity type name.
   */
  private static final String LANGUAGE_CD = "LANGUAGE_CD";

  /**
   * The language description variable entity type name.
   */
  private static final String LANGUAGE_DESCR = "DESCR";

  /**
   * The language locale variable entity type name.
   */
  private static final String LANGUAGE_LOCALE = "LOCALE";

  /**
   * The language displayed order flag variable entity type name.
   */
  private static final String LANGUAGE_DISP_ORD_FLG = "DISP_ORD_FLG";

  /**
   * The installation product request type.
   */
  private static final String INSTALL_PROD_REQ_TYPE = "INSTALL_PROD_REQ_TYPE";

  /**
   * The global installed product list.
   */
  private List<IInstallationProductMetadata> globalInstallationProductList;

  /**
   * The global supported language array.
   */
  private String[] supportedLanguages;

  /**
   * Language description list.
   */
  private List<ILanguageDescriptor> languageDescriptorList;

  /**
   * The global customization owners list.
   */
  private Set<String> globalCustomizationOwners;

  /**
   * The primary installed product.
   */
  private IInstallationProductMetadata primaryProduct;

  /**
   * The primary displayed product number.
   */
  private Integer displayProductNumber;

  /**
   * Hidden constructor. Register with the context.
   */
  private InstallationProductRepository() {
    // Runs once, when the class initialises INSTANCE, so the context can reach flush() on the
    // single instance that every static getter delegates to.
    WebApplicationContext.getContext().registerCache(this);
  }

  // /////////////////////////////////////////////////////////////////////////////////////////////
  // install product related methods
  // /////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Returns the global customization owner set.
   * 
   * @return the global customization owner set.
   */
  public static Set<String> getCustomizationOwners() {
    return INSTANCE.privateGetCustomizationOwners();
  }

  /**
   * 
   * Returns the global customization owner set.
   * 
   * @return the global customization owner set.
   */
  private Set<String> privateGetCustomizationOwners() {
    // Every loader and flush() lock this same monitor, so a flush cannot interleave with a load,
    // and only one thread at a time calls the service for a given list.
    synchronized (this) {
      if (this.globalCustomizationOwners != null) {
        return this.globalCustomizationOwners;
      }

      // A LinkedHashSet keeps the order in which the service returns the owners and drops repeated
      // labels. The labels are stored untrimmed, unlike the owner values in the product list.
      final Set<String> owners = new LinkedHashSet<String>();

      final IPageBody pageBody = INSTANCE.retrieveDetails("CUSTOMIZATION_OWNERS");
      final IItemList<? extends IListBody> customizationOwnersList = pageBody.getList("CUSTOMIZATION_OWNERS_LIST");

      for (IListBody listBody : customizationOwnersList.getListBodies()) {

        final String customizationOwner = listBody.getString(SYS_OWNER_LBL);

        // add this to the customization owner's list
        owners.add(customizationOwner);
      }

      this.globalCustomizationOwners = owners;
      return this.globalCustomizationOwners;
    }
  }

  /**
   * Returns the global installation product list.
   * 
   * @return the global installation product list.
   */
  public static List<IInstallationProductMetadata> getInstalledProducts() {
    return INSTANCE.privateGetInstalledProducts();
  }

  /**
   * Returns the global installation product list, private instance.
   * 
   * @return the global installation product list.
   */
  private List<IInstallationProductMetadata> privateGetInstalledProducts() {
    synchronized (this) {
      // Nothing is cached until the whole list is built. A failing call or row leaves the field
      // null, and the next call retries.
      if (this.globalInstallationProductList == null) {
        final IPageBody pageBody = INSTANCE.retrieveDetails("INSTALLED_PORD_LIST");
        final IItemList<? extends IListBody> installedProdList = pageBody.getList("INSTALLED_PORD_LIST");

        final List<IInstallationProductMetadata> result = new ArrayList<IInstallationProductMetadata>();

        for (IListBody listBody : installedProdList.getListBodies()) {

          // get the fields
          final String installationOptionId = listBody.getString(INSTALL_OPT_ID).trim();
          // Every text field is trimmed before it goes into the metadata bean. The sort sequence
          // and display switch are passed through as read.
          final String customizationOwner = listBody.getString(SYS_OWNER_LBL).trim();
          final String productName = listBody.getString(PRODUCT_NAME).trim();
          final String releaseId = listBody.getString(RELEASE_ID).trim();
          final String releaseIdSuffix = listBody.getString(RELEASE_ID_SFX).trim();
          final String buildNumber = listBody.getString(BUILD_NBR).trim();
          final String patchNumber = listBody.getString(PATCH_NBR).trim();
          final BigInteger sortSequence = listBody.getBigInteger(SORT_SEQ);
          final Boolean canDisplay = listBody.getBoolean(DISPLAY_SW);

          // construct the product metadata bean
          final IInstallationProductMetadata productMetadata = CreationHelper.getInstance()
              .newInstallationProductMetadata(installationOptionId, customizationOwner, productName, releaseId,
                  releaseIdSuffix, buildNumber, patchNumber, sortSequence, canDisplay);

          // add to the result list
          result.add(productMetadata);
        }

        this.globalInstallationProductList = result;
      }

      return this.globalInstallationProductList;
    }
  }

  /**
   * Returns a list of supported languages ISO codes.
   * 
   * @return an array of supported languages.
   */
  public static String[] getSupportedLanguages() {
    return INSTANCE.privateGetSupportedLanguages();
  }

  /**
   * Returns a list of ILanguageDescriptor objects constructed from IListBody bean
   * 
   * @return a list of ILanguageDescriptor objects.
   */
  public static List<ILanguageDescriptor> getLanguageDetails() {
    return INSTANCE.privateGetLanguageDetails();
  }

  /**
   * Returns a list of supported languages ISO codes.
   * 
   * @return an array of supported languages.
   */
  private String[] privateGetSupportedLanguages() {
    synchronized (this) {
      // The same retry rule applies here: the array is assigned only after every code has been
      // read.
      if (this.supportedLanguages == null) {
        // retrieve the list
        final IPageBody pageBody = INSTANCE.retrieveDetails("SUPPORTED_LANG_LIST");
        final List<? extends IListBody> list = pageBody.getList("SUPPORTED_LANG_LIST").getListBodies();

        // construct the array
        final String[] languages = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
          final IListBody listBody = list.get(i);
          // Codes are trimmed here, but the descriptors built from the same SUPPORTED_LANG_LIST
          // keep them untrimmed.
          languages[i] = listBody.getString(LANGUAGE_CD).trim();
        }

        this.supportedLanguages = languages;
      }

      return this.supportedLanguages;
    }
  }

  /**
   * Returns a list of data constructed from IListBody bean containing the language data.
   * 
   * @return a list of ILanguageDescriptor objects.
   */
  private List<ILanguageDescriptor> privateGetLanguageDetails() {
    if (this.languageDescriptorList != null) {
      return this.languageDescriptorList;
    }

    synchronized (this) {
      // Checked again under the lock, since another thread may have built the list between the
      // check above and this point.
      if (this.languageDescriptorList == null) {
        // retrieve the list
        final IPageBody pageBody = INSTANCE.retrieveDetails("SUPPORTED_LANG_LIST");
        // This is a separate service call from the one behind getSupportedLanguages, and the two
        // results are cached independently.
        final List<? extends IListBody> list = pageBody.getList("SUPPORTED_LANG_LIST").getListBodies();

        // construct the list
        final List<ILanguageDescriptor> languageDescriptors = new ArrayList<ILanguageDescriptor>();

        for (int i = 0; i < list.size(); i++) {
          final IListBody listBody = list.get(i);
          final LanguageDescriptor languageDescriptor = new LanguageDescriptor();
          languageDescriptor.setLanguageCode(listBody.getString(LANGUAGE_CD));
          languageDescriptor.setDescription(listBody.getString(LANGUAGE_DESCR));
          languageDescriptor.setLocale(listBody.getString(LANGUAGE_LOCALE));
          // Values are stored as returned, without trimming.
          languageDescriptor.setDisplayOrderFlag(listBody.getString(LANGUAGE_DISP_ORD_FLG));

          languageDescriptors.add(languageDescriptor);
        }

        this.languageDescriptorList = languageDescriptors;
      }

      return this.languageDescriptorList;
    }
  }

  /**
   * Returns the primary displayed product.
   * 
   * @return the primary displayed product.
   */
  public static IInstallationProductMetadata getDisplayedProduct() {
    return INSTANCE.privateGetDisplayedProduct();
  }

  /**
   * Returns the primary displayed product, private instance.
   * 
   * @return the primary displayed product.
   */
  private IInstallationProductMetadata privateGetDisplayedProduct() {
    synchronized (this) {
      // Unlike the product list, this reads single fields from the page body rather than rows of a
      // list.
      if (this.primaryProduct != null) {
        return this.primaryProduct;
      }

      // get the product metadata
      final IPageBody pageBody = INSTANCE.retrieveDetails("DISPLAYED_PRODUCT");

      // get the fields
      final String installationOptionId = pageBody.getString(INSTALL_OPT_ID).trim();
      final String customizationOwner = pageBody.getString(SYS_OWNER_LBL).trim();
      final String productName = pageBody.getString(PRODUCT_NAME).trim();
      final String releaseId = pageBody.getString(RELEASE_ID).trim();
      final String releaseIdSuffix = pageBody.getString(RELEASE_ID_SFX).trim();
      final String buildNumber = pageBody.getString(BUILD_NBR).trim();
      final String patchNumber = pageBody.getString(PATCH_NBR).trim();
      final BigInteger sortSequence = pageBody.getBigInteger(SORT_SEQ);
      final Boolean canDisplay = pageBody.getBoolean(DISPLAY_SW);

      // construct the product metadata bean

      final IInstallationProductMetadata productMetadata = CreationHelper.getInstance()
          .newInstallationProductMetadata(installationOptionId, customizationOwner, productName, releaseId,
              releaseIdSuffix, buildNumber, patchNumber, sortSequence, canDisplay);

      // Assigned only after the bean is built, so a failed read caches nothing and the next call
      // retries.
      this.primaryProduct = productMetadata;

      return this.primaryProduct;
    }
  }

  /**
   * Returns the primary displayed product number.
   * 
   * @return the primary displayed product number.
   */
  public static Integer getDisplayedProductNumber() {
    return INSTANCE.privateGetDisplayedProductNumber();
  }

  /**
   * Returns the primary displayed product number, private instance.
   * 
   * @return the primary displayed product number.
   */
  private Integer privateGetDisplayedProductNumber() {
    synchronized (this) {
      // new Integer parses the build number in base 10 and throws NumberFormatException for
      // anything else: "12" gives 12, but "12a" fails. The value is trimmed first, as every other
      // field is, so surrounding spaces do not fail. When the parse fails the field stays null, and
      // the next call retries.
      if (this.displayProductNumber == null) {
        // get the product metadata
        final IPageBody pageBody = INSTANCE.retrieveDetails("DISPLAYED_PRODUCT_NBR");

        // get the build number
        final String buildNumber = pageBody.getString(BUILD_NBR).trim();

        // convert to int
        this.displayProductNumber = new Integer(buildNumber);
      }

      return this.displayProductNumber;
    }
  }

  /**
   * Returns the global customization owners as a list.
   * 
   * @return the global customization owner list.
   */
  public static List<String> getCustomizationOwnerList() {
    // Returns a new list in the set's order, so changing the list does not touch the cached set.
    return new ArrayList<String>(InstallationProductRepository.getCustomizationOwners());
  }

  /**
   * Private method to retrieve the installation product details of the given type.
   * 
   * @param installReqType
   *          the installation product request type.
   * @return the installation product payload.
   */
  private IPageBody retrieveDetails(String installReqType) {
    // Each getter passes its own request type to F1-InstallProdRepo and picks the matching list or
    // fields out of the returned body.
    final IRequestContext context = CreationHelper.getInstance().newRequestContext();
    final IPageHeader header = CreationHelper.getInstance().newPageHeader();

    header.put(INSTALL_PROD_REQ_TYPE, installReqType);

    final IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();

    final IPageBody pageBody = serviceDispatcher.readSystem("F1-InstallProdRepo", header, context);

    return pageBody;
  }

  /**
   * Identifies this cache to the application context it registered with.
   */
  public String getName() {
    return "WebInstallationProductRepository";
  }

  /**
   * Resets every field under the loaders' monitor, so each getter fetches afresh on its next call.
   */
  public void flush() {
    synchronized (this) {
      this.globalInstallationProductList = null;
      this.supportedLanguages = null;
      this.languageDescriptorList = null;
      this.globalCustomizationOwners = null;
      this.primaryProduct = null;
      this.displayProductNumber = null;
    }
  }

}
