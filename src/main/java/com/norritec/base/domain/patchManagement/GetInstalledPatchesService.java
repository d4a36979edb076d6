package com.norritec.base.domain.patchManagement;

import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
* This class is to fetch all information of installed custom patches into the custom
* patch maintenance object.
*/
public class GetInstalledPatchesService extends GetInstalledPatchesService_Gen {
   private static final String SPLEBASE_PROP = "spl.runtime.environ.SPLEBASE";

   /**
    * These short names appear only in IO error messages. The files themselves are opened through
    * the SPLEBASE-relative paths below.
    */
   private static final String INSTALLED_FIXES = "installed_fixes.txt";
   private static final String INSTALLED_PRODUCTS = "PRODUCT.txt";
   private static final String INSTALLED_FIXES_FILE = "/updates/installed_fixes.txt";
   private static final String INSTALLED_PRODUCTS_FILE = "/etc/PRODUCT.txt";

   /**
    * The fixes timestamp field must follow this pattern exactly: date parts joined by hyphens,
    * then hours and minutes with no separator.
    */
   private static final String TIME_FORMAT = "yyyy-MM-dd-HHmm";

   /**
    * Field positions in a colon-separated installed_fixes.txt line.
    */
   private static final int BUG_NUMBER_POS = 0;
   private static final int OWNER_FLAG_POS = 1;
   private static final int PRODUCT_VERSION_POS = 2;
   private static final int NLS_KIT_POS = 3;
   private static final int DATETIME_POS = 4;

   /**
    * Field positions in a single-space-separated PRODUCT.txt line.
    */
   private static final int PROD_REF_PROD_POS = 0;
   private static final int PROD_VER_PROD_POS = 1;
   private static final int OWNER_FLG_PROD_POS = 3;

//map to store the key value pair of product & owner flags
   private HashMap<String, String> prodRefOwnerFlg;
   private String installedFixesPath;
   private String installedProductsPath;
   /**
    * Scratch fields shared by both readers. Each one holds the current line and its fields and is
    * overwritten on every line.
    */
   private String bugDetail;
   private List<String> bugDetails;

   private static final Logger logger =
         LoggerFactory.getLogger(GetInstalledPatchesService.class);

   // Constructor
   public GetInstalledPatchesService() {
      this.prodRefOwnerFlg = new HashMap<String, String>();
   }

   /**
    * Service script that is invoked by the underlying framework. The script has to perform the
    * necessary steps required to create the XServer's data structure from the service input.
    */
   @Override
   protected DataElement read(PageHeader header) throws ApplicationError {

      DataElement result = new DataElement();

      LookupValue ownerLookup = header.get(STRUCTURE.HEADER.OWNER_FLG).getLookupValue();
      String inputOwnerFlag = null;

      // A null lookup means no owner filter, so every PRODUCT.txt line is used. The id value is
      // trimmed but not upper-cased, while the PRODUCT.txt flag it is compared with is
      // upper-cased, so only upper-case input can match.
      if (null != ownerLookup) {
         inputOwnerFlag = ownerLookup.fetchIdFieldValue().trim();
      }

      //get the splebase environment variable value
      String splebase = this.getInstalledPath();

      // add path to the corresponding file
      this.installedFixesPath = splebase + INSTALLED_FIXES_FILE;
      this.installedProductsPath = splebase + INSTALLED_PRODUCTS_FILE;

      // PRODUCT.txt must be read before installed_fixes.txt. It fills ownerFlagVersion and
      // prodRefOwnerFlg, and a fix is kept only when its product key and version are already in
      // those maps.
      HashMap<String, String> ownerFlagVersion = new HashMap<String, String>();

      //fetch data from PRODUCT.txt file
      this.getInstalledProducts(inputOwnerFlag, result, this.installedProductsPath,
            ownerFlagVersion);

      //fetch data from installed_fixes.txt file
      this.getInstalledFixes(inputOwnerFlag, result, this.installedFixesPath, ownerFlagVersion);

      return result;
   }

   //method to return the splebase environment variable
   private String getInstalledPath() {

      //get the splebase environment variable value
      String splebase = ApplicationProperties.getNullableProperty(SPLEBASE_PROP);

      // The application property takes priority, and the environment variable is used only when
      // that property is absent.
      if (null == splebase)
         splebase = System.getenv("SPLEBASE");

      //if splebase is not existing or null value, throw error
      if (null == splebase)
         addError(MessageRepository.splebaseMissing());

      return splebase;

   }

   //method to fetch data from installed_fixes.txt file
   private void getInstalledFixes(String inputOwnerFlag, DataElement result,
         String installedFixesPath, HashMap<String, String> ownerFlagVersion) {
      ItemList<DataElement> installedFixesList = result.newList(STRUCTURE.list_INSTALLED_FIXES.name);
      FileReader readInstalledFixes = null;
      BufferedReader installedFixesReader = null;
      String ownerFlag = null;
      String productVersion = null;
      CustomizationOwnerLookup custOwnerLookupOwnerFlag = null;

      try {

         //get the values from installed_fixes.txt file
         readInstalledFixes = new FileReader(installedFixesPath);
         installedFixesReader = new BufferedReader(readInstalledFixes);

         //split the values in the installed_fixes.txt file
         while (null != (this.bugDetail = installedFixesReader.readLine())) {

            // split(":") drops trailing empty fields, so a line ending in colons yields fewer
            // entries. Every line needs fields 1 and 2. Field 3 is read only when the key and
            // version match, and field 4 only for a kept line. A missing field throws
            // IndexOutOfBoundsException, which is not caught here.
            this.bugDetails =
                  new ArrayList<String>(Arrays.asList(this.bugDetail.split(":")));

            // Field 1 is matched against the first column of PRODUCT.txt. The owner flag placed in
            // the row comes from prodRefOwnerFlg, not from this field.
            ownerFlag = this.bugDetails.get(OWNER_FLAG_POS);
            productVersion = this.bugDetails.get(PRODUCT_VERSION_POS);

            //populate values only if the owner flag of installed_fixes.txt file exists in the PRODUCT.txt
            if ((ownerFlagVersion.containsKey(ownerFlag))
                  && (ownerFlagVersion.get(ownerFlag).equals(productVersion))
                  && (this.bugDetails.get(NLS_KIT_POS).startsWith("SF."))) {
               // A line is kept only when its key passed the owner filter, its version equals the
               // PRODUCT.txt version exactly as text, and its NLS kit starts with "SF.". All other
               // lines are skipped without any error.
               DataElement installedFix = installedFixesList.newDataElement();

               // Two spaces are appended to the flag before the lookup, so "AB" is passed as "AB
               // ".
               custOwnerLookupOwnerFlag = LookupHelper.getLookupInstance(
                     CustomizationOwnerLookup.class,
                     this.prodRefOwnerFlg.get(ownerFlag) + "  ");

               DateFormat formatToParse = new DateFormat(TIME_FORMAT);
               // A single unparseable timestamp goes to the DateFormatParseException catch below
               // and ends the whole read, not just this line.
               DateTime installedDateTime =
                     formatToParse.parseDateTime(this.bugDetails.get(DATETIME_POS));

               //put the data in installedFixList
               installedFix.put(STRUCTURE.list_INSTALLED_FIXES.BUG_NUMBER, this.bugDetails.get(BUG_NUMBER_POS));
               installedFix.put(STRUCTURE.list_INSTALLED_FIXES.OWNER_FLG, custOwnerLookupOwnerFlag);
               installedFix.put(STRUCTURE.list_INSTALLED_FIXES.PRODUCT_VERSION, productVersion);
               installedFix.put(STRUCTURE.list_INSTALLED_FIXES.NLS_KIT, this.bugDetails.get(NLS_KIT_POS));
               installedFix.put(STRUCTURE.list_INSTALLED_FIXES.DATETIME, installedDateTime);

            }
         }

         // addList is reached only when the file was read to the end without an IOException.
         result.addList(installedFixesList);
      } catch (IOException e) {
         addError(
               com.norritec.base.api.file.reader.MessageRepository.ioErrorInReader(
                     GetInstalledPatchesService.class, "getInstalledFixes", INSTALLED_FIXES));
      } catch (DateFormatParseException formatException) {
         throw LoggedException.raised(logger,
               "Error converting the given string to DateTime object");
      } finally {
         // close readInstalledFixes, installedFixesReader to avoid issues
         try {
            if (null != readInstalledFixes) {
               readInstalledFixes.close();
            }
            if (null != installedFixesReader) {
               installedFixesReader.close();
            }
         } catch (IOException ioException) {
            // A failure while closing is rethrown and replaces any exception already leaving the
            // try block.
            throw LoggedException.raised(logger, "Error encountered while closing the reader");
         }
      }

   }

   //method to fetch data from PRODUCT.txt file
   private void getInstalledProducts(String inputOwnerFlag, DataElement result,
         String installedProductsPath, HashMap<String, String> ownerFlagVersion) {
      FileReader readInstalledProducts = null;
      BufferedReader installedProductsReader = null;
      ItemList<DataElement> installedProductsList =
            result.newList(STRUCTURE.list_INSTALLED_PRODUCTS.name);

      try {
         //get the values from PRODUCT.txt file
         readInstalledProducts = new FileReader(installedProductsPath);
         installedProductsReader = new BufferedReader(readInstalledProducts);

         this.bugDetail = null;

         String ownerFlag = null;
         String productVersion = null;
         String originalOwnerFlag = null;
         CustomizationOwnerLookup custOwnerLookupOwnerFlag = null;
         while (null != (this.bugDetail = installedProductsReader.readLine())) {
            //split the values in the PRODUCT.txt file
            this.bugDetails =
                  new ArrayList<String>(Arrays.asList(this.bugDetail.split(" ")));

            // When a product key repeats, the later line overwrites the earlier one in both maps,
            // but each matching line still adds its own row to the products list.
            ownerFlag = this.bugDetails.get(PROD_REF_PROD_POS);
            productVersion = this.bugDetails.get(PROD_VER_PROD_POS);
            originalOwnerFlag = this.bugDetails.get(OWNER_FLG_PROD_POS).toUpperCase();

            //populate prodRefOwnerFlg if the user hasn't entered any owner flag
            //or it the enetered owner flag is the same as that in PRODUCT.txt file
            if (StringUtilities.isBlankOrNull(inputOwnerFlag)
                  || inputOwnerFlag.equals(originalOwnerFlag)) {
               //put key-value pair prodRef-OrigOwnerFlg in the hash map
               this.prodRefOwnerFlg.put(ownerFlag, originalOwnerFlag);

               //put key-value pair ownerFlag-ProductVersion in hashmap
               ownerFlagVersion.put(ownerFlag, productVersion);

               //create a DataElement entity to hold the data
               DataElement installedProduct = installedProductsList.newDataElement();

               custOwnerLookupOwnerFlag = LookupHelper.getLookupInstance(
                     CustomizationOwnerLookup.class,
                     originalOwnerFlag + "  ");

               //populate the DataElement object with the data fetched
               installedProduct.put(STRUCTURE.list_INSTALLED_PRODUCTS.OWNER_FLG, custOwnerLookupOwnerFlag);
               installedProduct.put(STRUCTURE.list_INSTALLED_PRODUCTS.PRODUCT_VERSION, productVersion);
            }
         }

         result.addList(installedProductsList);
      } catch (IOException e) {
         addError(
               com.norritec.base.api.file.reader.MessageRepository.ioErrorInReader(
                     GetInstalledPatchesService.class, "getInstalledProducts", INSTALLED_PRODUCTS));
      } finally {
         // close readInstalledProducts, installedProductsReader to avoid issues
         try {
            if (null != readInstalledProducts) {
               readInstalledProducts.close();
            }
            if (null != installedProductsReader) {
               installedProductsReader.close();
            }
         } catch (IOException ioException) {
            throw LoggedException.raised(logger, "Error encountered while closing the reader");
         }
      }

   }

}
