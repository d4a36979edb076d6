package com.norritec.base.domain.common.globalContext;

import com.norritec.base.api.globalContext.GlobalContextHelper;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.UiContextFieldsLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * Page maintenance that completes the global context.
 * 
 * The global context is read from the page header and completed by the installation. The result is a DataElement
 * with a list of fields, each consisting of three fields: {{CONTEXT_NAME#, CONTEXT_VALUE#, PREV_CONTEXT_VALUE#}}
 * where # is a number from 1 to {@link Constants#MAX_VALUES}.
 * 
 * <ul>
 * <li><strong>{{CONTEXT_NAME#}}</strong>The name of the context, from the lookup UiContextFieldsLookup.</li>
 * <li><strong>{{CONTEXT_VALUE#}}</strong> The context value corresponding to the name</li>
 * <li><strong>{{PREV_CONTEXT_VALUE#}}</strong> The previous context value of the name</li>
 * </ul>
 */
public class GlobalContextCompletionMaintenance extends GlobalContextCompletionMaintenance_Gen {

    private static Logger logger = LoggerFactory.getLogger(GlobalContextCompletionMaintenance.class);

    /**
     * The header seeds the context, and the installation completes it. The completed context is
     * then flattened into numbered fields.
     */
    protected DataElement read(final PageHeader header) {
        // Initialize a Global context, passing it the header information, and have the installation complete it
        GlobalContext context = GlobalContext.Factory.newInstance();
        context.initializeFromHeader(header);
        GlobalContext resultContext = InstallationHelper.getInstallation().completeGlobalContext(context);

        // Build the data element describing the resulting context
        DataElement resultElement = buildDataElement(resultContext);
        return resultElement;
    }

    /**
     * Build a {@link DataElement} from a {@link GlobalContext}
     * 
     * @param context the context to describe
     * @return The data element representing the context.
     */
    private DataElement buildDataElement(final GlobalContext context) {
        DataElement element = new DataElement();
        int i = 1;
        // Iterates the field list from GlobalContextHelper, not the completed context's own
        // iterator. i grows with each field, so the third field fills CONTEXT_NAME3,
        // CONTEXT_VALUE3 and PREV_CONTEXT_VALUE3.
        for (Iterator iter = GlobalContextHelper.fieldNameIterator(); iter.hasNext(); i++) {
            // Checked before next(), so at most MAX_VALUES (25) fields are written. The 26th and
            // later fields are dropped, with one warning.
            if (i > Constants.MAX_VALUES) {
                logger
                        .warn("Too many fields populated in GlobalContext.  Excess have been truncated");
                return element;
            }
            UiContextFieldsLookup lookup = (UiContextFieldsLookup) iter.next();
            String value = context.get(lookup);

            // Build up the names for this iteration
            String keyName = Constants.BASE_KEY_NAME + i;
            String valueName = Constants.BASE_VALUE_NAME + i;
            String previousValueName = Constants.BASE_PREVIOUS_VALUE_NAME + i;
            String previousValue = context.getPrevious(lookup);

            // The context name is the lookup's value name
            String keyValue = lookup.getLookupValue().getValueName();

            // Set the values in the data element
            element.putString(keyName, keyValue);
            element.putString(valueName, value);
            element.putString(previousValueName, previousValue);
        }
        return element;
    }
}
