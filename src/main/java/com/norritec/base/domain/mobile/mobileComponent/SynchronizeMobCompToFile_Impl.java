package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Business component that helps get the content of a mobile component (from all
 * implementation layers) and writes them into file(s). A mobile component may
 * have more than one contents of the same content type, coming from different
 * implementation layers.The content is then merged based on the actual content
 * type and overwrite and extension flag definition.
 * 
 */
public class SynchronizeMobCompToFile_Impl extends GenericBusinessComponent implements SynchronizeMobCompToFile {
    /**
     * Prefixed with a comment opener per content type, giving "//# sourceURL=" for JavaScript, the
     * directive browsers use to name evaluated scripts in developer tools.
     */
    private final static String SOURCE_URL = "# sourceURL=";
    private static final Logger logger = LoggerFactory.getLogger(SynchronizeMobCompToFile.class);
    // def variables
    private String mobileComponentName;
    private Boolean currentOwnOnly;

    private CustomizationOwnerLookup installationOwner = null;
    private F1MobileComponent mobileComponent = null;
    private String mobileComponentTypeCode = null;
    private String mobileComponentTypeDescription  = null;
    private MobileComponentType theMobileComponentType = null;

    /**
     * Keyed by component type and content type. Records that an overwritable or extendable content
     * type has already been merged into its file, so later contents of the same type are skipped.
     * It lives per instance, so it spans one synchronization run.
     */
    private Map<String, Boolean> alreadyProcessedDictionary = new HashMap<String, Boolean>();
    @Override
    /**
     * method to extract file content and write it into it respective file
     * in file system
     */
    public void synchronizeMobileComponentToFile() {

        logger.info("Synching Mobile Component Name " + this.getMobileComponentName()
                        + " of Mobile Component Type - " + this.getMobileComponentTypeCode());
        // A null current-owner flag throws NullPointerException on the first content, since it is
        // unboxed in the filter below.
        for (F1MobileComponentContent mobileComponentContent : this.getMobileComponent().getMobileComponentContents()
                .asSet()) {
            // when only the current owner is requested, skip content of other owners
            if (this.getCurrentOwnOnly() && !this.getInstallationOwner().equals(mobileComponentContent.getCustomizationOwner()))
                continue;
            // Raises errors for a content type not defined on the component type, or for one with
            // an empty folder.
            this.validateAndReturnMobileContentType(mobileComponentContent);
            // this content may not have to be part of same file as others
            if (isAlreadyProcessed(mobileComponentContent) || mobileComponentContent.excludeFromMainProcessing()) {
                // Once one content of an overwritable or extendable type has been merged, the
                // other layers are already in its file; writing them again would replace the
                // merged result.
                logger.warn("Skipping Processing for Type: " + this.getMobileComponentType().getDescription() + " - "
                                + mobileComponentContent.getMobileContentType().getDescription()
                                + " Component Name: " + this.getMobileComponentName());
                // no other processing is required
                continue;
            }
            // now check if we have to merge all implementation types
            
            String rootPath = mobileComponentContent.getDirectoryPath();
            String fileName = mobileComponentContent.getFileName();
            // get the business object area
            String baseContent = mobileComponentContent.getBusinessObjectDataArea();
            // get the appropriate content for all layer styles
            String content = this.getContent(baseContent, mobileComponentContent);
            // add source url comment for all content processed
            content = this.appendSourceUrlComment(content, rootPath, fileName, mobileComponentContent);
            logger.info("Content fetched for " + rootPath + " " + fileName + " Mobile Component - "
                            + this.getMobileComponentName());
            // Each write replaces any existing file at the path, so two contents mapping to the
            // same directory and file name leave only the last one written.
            this.writeToFile(fileName, rootPath, content, mobileComponentContent);
        }
    }

    /**
     * return the appropriate content based on the level of implementation
     * 
     * @param baseContent
     *            the base content from the business object as fallback
     * @param mobileComponentContent
     *            the input mobile content
     * @return the appropriate content based on the level of implementation
     */
    private String getContent(String baseContent, F1MobileComponentContent mobileComponentContent) {
        // The result stays empty when an overwritable type finds no owner in the stack with
        // content. Types that are neither shared, overwritable nor extendable use the record's own
        // content unchanged.
        String content = "";

        // we should get all contents as one string
        if (mobileComponentContent.isStoredInSharedFile()) {
            // Shared-file types collect this owner's content from every component of the same
            // type, each entry preceded by a newline; no rows yield an empty string.
            List<String> theContents = retrieveContentForComponentTypeOwner(this.getMobileComponentType()
                            .getComponentTypeCode(), mobileComponentContent.getCustomizationOwner());
            for (String theContent : theContents)
                content += "\n" + theContent;
        } else if (mobileComponentContent.isOverwritable()) {
            
            List<F1MobileComponentContent> theContents = this.getMobileComponent().getMobileContentForType(
                            mobileComponentContent.getId().getF1ContentType());
            Map<String, String> ownerContentMapping = new HashMap<String, String>();
            for (F1MobileComponentContent theContent : theContents) {
                // Owner values are trimmed to match the owner stack entries; a second content for
                // the same owner replaces the first.
                ownerContentMapping.put(theContent.getCustomizationOwner().trimmedValue(),
                                theContent.getBusinessObjectDataArea());
            }
            // walk the owner stack in order and take the first layer with an implementation
            List<String> installedProductList = InstallationHelper.getOwnerStack();
            logger.info("Original list of products found and order = "+ Arrays.toString(installedProductList.toArray()));
            for (String installedProduct : installedProductList) {
                String installedProductOwner = installedProduct;
                if (ownerContentMapping.containsKey(installedProductOwner)) {
                    logger.info(this.getMobileComponentType().getDescription() + " - "
                                    + this.getMobileComponentName() + " found the implementation at layer "
                                    + installedProductOwner);
                    content = "/** " + installedProductOwner + " Implementation **/ \n";
                    content += ownerContentMapping.get(installedProductOwner);
                    break;
                } else {
                    logger.info(this.getMobileComponentType().getDescription() + " - "
                                    + this.getMobileComponentName() + " implementation not found at layer "
                                    + installedProductOwner + " continue search in other layers");
                }
            }
            // we processed the series
            this.markAsProcessed(mobileComponentContent);
        } else if (mobileComponentContent.canBeExtended()) {
            // merge from all layers with comment that showing implementation
            // order also we need to append getSetting for BO
            if (this.getMobileComponentType().isBusinessObject() && mobileComponentContent.isJavaScript())
                content += this.getPlugInsDefinition();

            // Every layer's content is appended in the order returned, each under an owner header.
            // A business object's JavaScript gets the plug-in registration placed before all
            // layers.
            List<F1MobileComponentContent> theContents = this.getMobileComponent().getMobileContentForType(
                            mobileComponentContent.getId().getF1ContentType());

            // append the content of every layer
            for (F1MobileComponentContent theContent : theContents) {

                String contentOwner = theContent.getCustomizationOwner().trimmedValue();

                content += "\n /** " + contentOwner + " Implementation **/ \n";
                content += "\n" + theContent.getBusinessObjectDataArea() + "\n";
            }
            this.markAsProcessed(mobileComponentContent);
        } else
            content = baseContent;
        return content;
    }

    /**
     * writes the content to the target file in the file system
     * 
     * @param fileName
     *            the name of the output file
     * @param rootPath
     *            the output file path within the files system
     * @param content
     *            the content to be written to the file
     * @param mobileComponentContent
     *            the F1 mobile component content record
     */
    private void writeToFile(String fileName, String rootPath, String content,
                    F1MobileComponentContent mobileComponentContent) {
        // Example: root "/www/js" and file "a.js" give "/www/js/a.js" on Unix.
        String path = rootPath + File.separator + fileName;
        File rootFile = new File(rootPath);
        File file = new File(path);
        // check the directory exists; delete an existing file
        if (!rootFile.exists()) {
            logger.error(MessageRepository.notFoundFileDiretory(rootPath, mobileComponentContent
                            .getMobileContentType().getDescription(), this.getMobileComponentTypeDescription()));
            addError(MessageRepository.notFoundFileDiretory(rootPath, mobileComponentContent
                            .getMobileContentType().getDescription(), this.getMobileComponentTypeDescription()));
        }
        if (file.exists()) {
            try {
                file.delete();
            } catch (SecurityException e) {
                logger.error(MessageRepository.unableToDltExstngFile(fileName, rootPath));
                addError(MessageRepository.unableToDltExstngFile(fileName, rootPath));
            }
        }
        try {
            file.createNewFile();
        } catch (IOException | SecurityException e) {
            logger.error(MessageRepository.unableToCrtFile(fileName, rootPath));
            addError(MessageRepository.unableToCrtFile(fileName, rootPath));
        }
        BufferedWriter writer = null;
        try {
            // FileWriter uses the platform default charset and truncates the file. The writer is
            // closed in finally, so the handle is released even when writing fails.
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
        } catch (IOException e) {
            logger.error(MessageRepository.unableToWriteContentTOfile(fileName, rootPath, mobileComponentContent
                            .getMobileContentType().getDescription(), this.getMobileComponentTypeDescription()));
            addError(MessageRepository.unableToWriteContentTOfile(fileName, rootPath, mobileComponentContent
                            .getMobileContentType().getDescription(), this.getMobileComponentTypeDescription()));
        } finally {
            try {
                if (writer != null)
                    writer.close();
            } catch (IOException e) {
                logger.error("I/O Exception occurred while writting contents to file :" + fileName
                                + " in the directory " + path, e);
            }
        }
    }

    /**
     * return the associated mobile content type record from within the mobile
     * component type domain value set.
     * 
     * @param theMobileComponentContent
     *            the jth mobile component content record
     * @return returns the the associated mobile content type record from within
     *         the mobile component type domain value set.
     */
    private MobileContentType validateAndReturnMobileContentType(F1MobileComponentContent theMobileComponentContent) {
        F1ContentTypeLookup contentType = theMobileComponentContent.getId().getF1ContentType();
        String contentTypeDesc = contentType.getLookupValue().fetchLanguageDescription();
        // Reports an invalid content type, or an empty folder, through addError, then returns the
        // matching definition from the component type.
        if (!this.getMobileComponentType().containsType(contentType)) {
            logger.error(MessageRepository.inValidContentType(contentTypeDesc, this.getMobileComponentType()
                            .getDescription(), this.getMobileComponentName()));
            addError(MessageRepository.inValidContentType(contentTypeDesc, this.getMobileComponentType()
                            .getDescription(), this.getMobileComponentName()));
        }

        MobileContentType theContentType = this.getMobileComponentType().retrieveContentType(contentType).get();

        // check if folder value available
        if (theContentType.folder.isEmpty()) {
            logger.error(MessageRepository.checkIsFolderEmpty(contentTypeDesc, this.getMobileComponentType()
                            .getDescription()));
            addError(MessageRepository.checkIsFolderEmpty(contentTypeDesc, this.getMobileComponentType()
                            .getDescription()));
        }

        return theContentType;
    }

    /**
     * generates plugs in definition for business object content type
     * 
     * @return the plugs in definition to be prepended to the current content
     */
    private String getPlugInsDefinition() {

        // Emits JavaScript that registers this component's plug-ins under its trimmed id in
        // ouml.genBOPlugins, creating the registry first if it is missing. Without plug-in
        // content, an empty skeleton is registered, with no active or inactive postprocess
        // plug-ins and no states. Otherwise only the first plug-in record is used, inserted
        // verbatim as a JSON literal.
        List<F1MobileComponentContent> plugInsContent = this.getMobileComponent().getMobileContentForType(
                        F1ContentTypeLookup.constants.PLUG_INS);
        // always have a default
        String pluginsDefinition = "\n if (!ouml.genBOPlugins) ouml.genBOPlugins = [];";
        // add plugin def once
        if (plugInsContent.isEmpty()) {
            pluginsDefinition += "\n ouml.genBOPlugins['" + this.getMobileComponent().getId().getTrimmedValue()
                            + "'] = { \"POSTPROCESS\": { \"active\":   [], \"inactive\": [] }, \"states\": {} };";
        } else {
            // use the first plug-in record
            F1MobileComponentContent plugInJSONContent = plugInsContent.get(0);
            pluginsDefinition += "\n ouml.genBOPlugins['" + this.getMobileComponent().getId().getTrimmedValue()
                            + "'] = " + plugInJSONContent.getBusinessObjectDataArea() + ";";
        }

        return pluginsDefinition;
    }

    /**
     * directoryPath must start with the www folder path, because that many leading characters are
     * cut off; a shorter path throws StringIndexOutOfBoundsException. Example: www folder
     * "/app/www", directory "/app/www/js" and file "a.js" give "//# sourceURL=/js/a.js" after a
     * blank line.
     */
    private String appendSourceUrlComment(String content, String directoryPath, String fileName,
                    F1MobileComponentContent mobileComponentContent) {
        // path of the target directory relative to the www folder
        String sourceUrl = directoryPath.substring(mobileComponentContent.getWWWFolderDirectory().length());

        String commentPrefix = "//";
        String commentPostfix = "";
        // CSS gets a block comment, HTML a markup comment, and every other type a JavaScript line
        // comment.
        if (mobileComponentContent.isCss()) {
            commentPrefix = "/* ";
            commentPostfix = " */";
        }
        if (mobileComponentContent.isHtml()) {
            commentPrefix = "<!-- ";
            commentPostfix = " -->";
        }
        // append line terminator, comment + sourceUrl directive
        return content + "\n\n" + commentPrefix + SOURCE_URL + sourceUrl + File.separator + fileName + commentPostfix;
    }

    /**
     * The installation owner is looked up once and reused for every content in the run.
     */
    private CustomizationOwnerLookup getInstallationOwner() {
        if(installationOwner == null)
            installationOwner = InstallationHelper.getInstallation().getCustomizationOwner();
        return installationOwner;
    }

    /**
     * These getters cache on first use for the life of the instance. Changing the component name
     * after the first call does not refresh the entity, type, code or description.
     */
    private F1MobileComponent getMobileComponent() {
        if(mobileComponent == null)
            mobileComponent = new F1MobileComponent_Id(this.getMobileComponentName()).getEntity();
        return mobileComponent;
    }

    private String getMobileComponentTypeDescription(){
        if(mobileComponentTypeDescription == null)
                mobileComponentTypeDescription  = this.getMobileComponentType().getDescription();
        return mobileComponentTypeDescription;
    }
    private MobileComponentType getMobileComponentType(){
        if(theMobileComponentType == null)
                theMobileComponentType = this.getMobileComponent().getMobileComponentType();
        return theMobileComponentType;
    }
    
    private String getMobileComponentTypeCode(){
        if(mobileComponentTypeCode == null)
                mobileComponentTypeCode = this.getMobileComponent().getF1MobileComponentType();
        return mobileComponentTypeCode;
    }

    private List<String> retrieveContentForComponentTypeOwner(String componentTypeCode,
                    CustomizationOwnerLookup owner) {
        // Returns the data area of every content record held by the given owner across all
        // components of the given type, not only the current one. Order is whatever the query
        // yields.
        StringBuilder hqlQuery = new StringBuilder();
        hqlQuery.append("FROM F1MobileComponentContent mobCompCont , F1MobileComponent mobComp ");
        hqlQuery.append(" WHERE mobCompCont.id.f1ComponentName = mobComp.id and ");
        hqlQuery.append(" mobComp.f1MobileComponentType= :componentType and mobCompCont.customizationOwner= :owner");

        Query<String> query = createQuery(hqlQuery.toString(), "");
        query.bindStringProperty("componentType", F1MobileComponent.properties.f1MobileComponentType, componentTypeCode);
        query.bindLookup("owner", owner);
        query.addResult("contentSet", "mobCompCont.businessObjectDataArea");

        return query.list();
    }

    /**
     * Mark the mobile component content as processed
     * 
     * @param theMobileComponentContent
     *            the component as processed
     */
    private void markAsProcessed(F1MobileComponentContent theMobileComponentContent) {
        // Only overwritable or extendable types are recorded, matching the check in
        // isAlreadyProcessed. Both methods must use the same key and condition, or merged types
        // would be written once per layer.
        if (theMobileComponentContent.isOverwritable() || theMobileComponentContent.canBeExtended()) {
            String key = theMobileComponentContent.getComponentTypeContentTypeKey();
            alreadyProcessedDictionary.put(key, true);
            // output logger to indicate that this is considered processed
            logger.info(this.getMobileComponentType().getDescription() + " - "
                            + theMobileComponentContent.getMobileContentType().getDescription()
                            + " merged/overwritten and written to file for " + this.getMobileComponentName());
        }
    }

    private boolean isAlreadyProcessed(F1MobileComponentContent theMobileComponentContent) {
        // the idea is to mark as processed when overwritten
        // or can extend
        if (theMobileComponentContent.isOverwritable() || theMobileComponentContent.canBeExtended()) {
            String key = theMobileComponentContent.getComponentTypeContentTypeKey();
            if (alreadyProcessedDictionary.containsKey(key)) {
                // A key is only ever stored with true, so its presence alone means processed.
                Boolean alreadyProcessed = alreadyProcessedDictionary.get(key);
                // if true, already processed
                return alreadyProcessed;
            }
        }
        return false;
    }

    @Override
    public String getMobileComponentName() {
        return mobileComponentName;
    }

    @Override
    public void setMobileComponentName(String mobileComponentName) {
        this.mobileComponentName = mobileComponentName;
    }

    @Override
    public Boolean getCurrentOwnOnly() {
        return currentOwnOnly;
    }

    @Override
    public void setCurrentOwnOnly(Boolean currentOwnOnly) {
        this.currentOwnOnly = currentOwnOnly;
    }
}
