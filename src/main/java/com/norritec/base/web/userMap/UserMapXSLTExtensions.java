package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.CachedForeignKeyReference;
import com.norritec.base.web.common.ForeignKeyReferenceRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Set;

import org.dom4j.Element;
import org.w3c.dom.Node;

/**
 * Static entry points. Arguments arrive as Object and are cast, so a wrong type fails with
 * ClassCastException.
 */
public final class UserMapXSLTExtensions {
    
    private static Logger logger = LoggerFactory.getLogger(UserMapXSLTExtensions.class);
    
    
    private static final String FK_REF_ATTR = "fkRef";
    private static final String FORWARD_SLASH = "/";
    
    private UserMapXSLTExtensions() {
        // hidden
    }

    public static Node getInfoNode(Object requestContext, Object userMapXSLTExtensionHelper, String fkRefCode,
            String fkRefValue) {
        UserMapXSLTExtensionHelper helper = (UserMapXSLTExtensionHelper) userMapXSLTExtensionHelper;
        IRequestContext context = (IRequestContext) requestContext;
        return helper.getInfoNode(context, fkRefCode, fkRefValue);
    }
    
    

    /**
     * 
     * @param schemaElement
     *            element reference
     * @param path
     *            relative path of the element holding the FK reference
     * @param restrictToPaths
     *            restrict looking for the FKRef to only the specified paths (or their prefixes).
     *            Null or an empty set means no restriction.
     * @return the FK reference code, or an empty string if none is found
     */
    public static String getFkRefCode(Object schemaElement, String path, Object restrictToPaths) {
        // Returns an empty string, never null, when skipped or when no fkRef is found.
        if (shouldSkipProcessing(path, restrictToPaths)) {
            return "";
        }
        Element referenceElement = (Element) schemaElement;
        Element element = (Element) referenceElement.selectSingleNode(path);
        if (element == null) {
            return "";
        }
        String fkRefCode = element.attributeValue(FK_REF_ATTR);
        return (fkRefCode != null) ? fkRefCode : "";
    }

    @SuppressWarnings("unchecked")
    private static boolean shouldSkipProcessing(String path, Object restrictToPaths) {
        if (restrictToPaths == null) {
            return false;
        }
        Set<String> restrictToPathsSet = (Set<String>) restrictToPaths;
        if (restrictToPathsSet.isEmpty()) {
            return false;
        }
        boolean skipLookingForFKRefs = true;
        String[] pathElements = path.split(FORWARD_SLASH);
        String checkPath = null;
        for (String pathElement : pathElements) {
            if (checkPath == null) {
                checkPath = pathElement;
            } else {
                checkPath = checkPath + FORWARD_SLASH + pathElement;
            }
            if (restrictToPathsSet.contains(checkPath)) {
                skipLookingForFKRefs = false;
                break;
            }
        }
        return skipLookingForFKRefs;
    }
    

    /**
     * used by stylesheet to obtain navigation option override.
     * @deprecated Use {@link UserMapXSLTExtensions#getFkRefCode(Object, String, Object)} and {@link UserMapXSLTExtensionHelper#getInfoNode} to get the nav option
     * @param fkRefCode
     * @return
     */
    @Deprecated
    public static String getFKRefNavOption(String fkRefCode) {
        // Unknown codes are logged as a warning and give an empty string.
        CachedForeignKeyReference cachedFkRef = ForeignKeyReferenceRepository.getForeignKeyReference(fkRefCode);
        if (cachedFkRef == null) {
            logger.warn("Foreign Key reference [" + fkRefCode + "] not found.");
            return "";
        }
        return cachedFkRef.getNavigationOption();
    }

}
