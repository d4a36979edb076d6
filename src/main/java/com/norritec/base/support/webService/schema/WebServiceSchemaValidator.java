/*
 * Checks the attributes of schema nodes and reports the outcome by throwing. validate stores the
 * schema id, walks the tree through the visitor methods and finishes with throwWarnings. Each
 * visit override pushes the node name onto elementStack, runs the matching validate hook and pops
 * the name again. validateContainer hands on to the base class to reach the children. A failed
 * check goes through addError, which throws at once and ends the walk, while addWarning and
 * addIgnorableWarning collect messages that throwWarnings raises afterwards.
 */
package com.norritec.base.support.webService.schema;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.WebServiceElementRoleLookup;
import com.norritec.base.api.lookup.WebServiceElementUsageLookup;
import com.norritec.base.domain.webservices.inbound.service.IwsService;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceHelpTextField_Id;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceSchema_Id;
import com.norritec.base.support.schema.SchemaIncludeContext;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.WebServiceSchemaMDContainer;
import com.norritec.base.support.schema.validation.IgnorableSchemaWarning;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaAttribute;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaSpecialElementName;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class WebServiceSchemaValidator
    extends WebServiceSchemaVisitor {

    private final static Logger logger = LoggerFactory.getLogger( WebServiceSchemaValidator.class );

    // Constants.
    final private static String usageLookupName = "IWS_ELM_USAGE_FLG";
    /**
     * Lookup names quoted in invalid-value messages; they are only passed to MessageRepository,
     * never used to resolve a lookup.
     */
    final private static String roleLookupName = "IWS_ELM_ROLE_FLG";

    /**
     * Node names from the root down to the node being visited, joined by getPath; kept in step by
     * the push and pop pairs in the visit overrides.
     */
    final private List<String> elementStack;
    final private List<ServerMessage> errors;
    final private List<ServerMessage> ignorableWarnings;
    /**
     * Schema id the help-text checks use to find the owning service; only validate sets it, so the
     * help-text checks need it set before they run.
     */
    private IwsServiceSchema_Id id;

    protected WebServiceSchemaValidator() {
        this.elementStack = new ArrayList<String>();
        this.errors = new ArrayList<ServerMessage>();
        this.ignorableWarnings = new ArrayList<ServerMessage>();
    }

    /**
     * Uses the given lists directly rather than copying them, so path entries and messages are
     * shared with the caller that passed them in.
     */
    protected WebServiceSchemaValidator( List<String> elementStack,
            List<ServerMessage> errors, List<ServerMessage> ignorableWarnings,
            SchemaIncludeContext includeContext ) {
        this.elementStack = elementStack;
        this.errors = errors;
        this.ignorableWarnings = ignorableWarnings;
    }

    /**
     * Returns normally only when no message was collected; otherwise throwWarnings throws, and any
     * failed attribute check has already thrown ApplicationError from inside the visit.
     */
    public static void validate( WebServiceSchemaMD schema ) {
        WebServiceSchemaValidator newMe = new WebServiceSchemaValidator();
        newMe.id = schema.getIwsSchemaId();
        // Picks the WebServiceSchemaMD overload, which goes to visitSchema, so the root is pushed
        // and validated like any container.
        newMe.visit( schema );
        newMe.throwWarnings();
    }

    protected void validateField( WebServiceSchemaFieldMD field ) {

        validateUsageAttribute( field.getUsageValue(), field.getNodeName(), field
            .getWebSchemaPath() );
        validateHelpTextAttribute( field.getHelpTextValue(), field.getNodeName(), field
            .getWebSchemaPath() );
        validateHelpTextResponseAttribute( field.getHelpTextResponseValue(), field.getNodeName(),
            field.getWebSchemaPath() );
    }

    protected void validateSchema( WebServiceSchemaMD schema ) {
        validateContainer( schema );
    }

    protected void validateContainer( WebServiceSchemaMDContainer container ) {

        validateRoleAttribute( container );
        validateUsageAttribute( container.getUsageValue(), container.getNodeName(), container
            .getWebSchemaPath() );
        validateHelpTextAttribute( container.getHelpTextValue(), container.getNodeName(), container
            .getWebSchemaPath() );
        validateHelpTextResponseAttribute( container.getHelpTextResponseValue(), container
            .getNodeName(), container.getWebSchemaPath() );
        // Must call the base visitContainer, not this one: the override below pushes the node and
        // calls validateContainer again, which would recurse without end, while the base version
        // goes straight to the children.
        super.visitContainer( container );
    }

    private void validateUsageAttribute( String attributeVal, String nodeName,
            String nodeWebSchemaPath ) {

        // A null value means the attribute is absent, which is allowed; only a present value is
        // checked.
        if (attributeVal == null) {
            return;
        }

        attributeVal = attributeVal.trim();

        // Empty after trimming is its own error, so " " is rejected here. Otherwise the value must
        // be at most four characters and a valid usage lookup value; the length test comes first,
        // so "ABCDE" fails without any lookup being made.
        if (attributeVal.length() == 0) {
            addError( MessageRepository.emptyAttributeValues( nodeName, nodeWebSchemaPath,
                WebServiceSchemaAttribute.USAGE.attributeName(), attributeVal ) );
        }
        else if ( attributeVal.length() > 4
            || !( getLookup( WebServiceElementUsageLookup.class, attributeVal ) ).isValidLookupValue() ) {
            addError( MessageRepository.invalidAttributeValueOfLookup( nodeName, nodeWebSchemaPath,
                WebServiceSchemaAttribute.USAGE.attributeName(), attributeVal, usageLookupName ) );
        }
    }

    private void validateRoleAttribute( WebServiceSchemaMDContainer container ) {

        String attributeVal = container.getRoleValue();
        String nodeName = container.getNodeName();

        if (attributeVal == null) {
            return;
        }
        attributeVal = attributeVal.trim();

        if (attributeVal.length() == 0) {
            addError( MessageRepository.emptyAttributeValues( nodeName, container
                .getWebSchemaPath(), WebServiceSchemaAttribute.ROLE.attributeName(), attributeVal ) );
        }
        else {
            // The cast relies on LookupHelper returning an instance of the requested class; unlike
            // the usage check, the lookup is fetched before the length test.
            WebServiceElementRoleLookup role =
                (WebServiceElementRoleLookup) getLookup( WebServiceElementRoleLookup.class,
                    attributeVal );
            if (attributeVal.length() > 4 || !role.isValidLookupValue()) {
                addError( MessageRepository.invalidAttributeValueOfLookup( nodeName, container
                    .getWebSchemaPath(), WebServiceSchemaAttribute.ROLE.attributeName(),
                    attributeVal, roleLookupName ) );
            }
            else {

                // Structural checks run only once the value itself is valid: a foreign-key group
                // role needs a direct child named after the _LINK special element.
                if (role.isFkGroup()) {
                    if (container
                        .getDirectChildNamed( WebServiceSchemaSpecialElementName._LINK
                            .elementName() ) == null) {
                        addError( MessageRepository.requiredElementsMissingForRole( nodeName,
                            container.getWebSchemaPath(), WebServiceSchemaAttribute.ROLE
                                .attributeName(), role.toLocalizedString() ) );
                    }

                }
                // A collection-of-entities role needs a direct _DATA child; its message passes the
                // raw value, while the foreign-key case passes the localized role text.
                if (role.isColOfEntities()) {
                    if (container
                        .getDirectChildNamed( WebServiceSchemaSpecialElementName._LINK
                            .elementName() ) == null) {
                    }
                    if (container
                        .getDirectChildNamed( WebServiceSchemaSpecialElementName._DATA
                            .elementName() ) == null) {
                        addError( MessageRepository.requiredElementsMissingForRole( nodeName,
                            container.getWebSchemaPath(), WebServiceSchemaAttribute.ROLE
                                .attributeName(), attributeVal ) );
                    }
                    if (container.getChildren().size() != 2) {
                    }

                }
            }
        }
    }

    private Lookup getLookup( Class lookupClass, String attributeVal ) {
        return LookupHelper.getLookupInstance( lookupClass, attributeVal );
    }

    private void validateHelpTextAttribute( String attributeVal, String nodeName,
            String nodeWebSchemaPath ) {

        // Read before the null check, so id must be set even when the attribute is absent.
        IwsService iwsName = id.getIwsName();

        if (attributeVal == null) {
            return;
        }

        attributeVal = attributeVal.trim();

        // A non-empty name must match a help-text field of the service from the schema id;
        // getEntity returning null counts as not found, and the message names the service by its
        // trimmed id.
        if (attributeVal.length() == 0) {
            addError( MessageRepository.emptyAttributeValues( nodeName, nodeWebSchemaPath,
                WebServiceSchemaAttribute.HELP_TEXT.attributeName(), attributeVal ) );
        }
        else if (new IwsServiceHelpTextField_Id( iwsName, attributeVal ).getEntity() == null) {
            addError( MessageRepository.invalidHelpTextFieldName( nodeName, nodeWebSchemaPath,
                WebServiceSchemaAttribute.HELP_TEXT.attributeName(), attributeVal, iwsName.getId()
                    .getTrimmedValue() ) );
        }
    }

    /**
     * Same rules as the help-text check, reported under the response attribute's name.
     */
    private void validateHelpTextResponseAttribute( String attributeVal, String nodeName,
            String nodeWebSchemaPath ) {

        IwsService iwsName = id.getIwsName();

        if (attributeVal == null) {
            return;
        }

        attributeVal = attributeVal.trim();

        if (attributeVal.length() == 0) {
            addError( MessageRepository.emptyAttributeValues( nodeName, nodeWebSchemaPath,
                WebServiceSchemaAttribute.HELP_TEXT_RESPONSE.attributeName(), attributeVal ) );
        }
        else if (new IwsServiceHelpTextField_Id( iwsName, attributeVal ).getEntity() == null) {
            addError( MessageRepository.invalidHelpTextFieldName( nodeName, nodeWebSchemaPath,
                WebServiceSchemaAttribute.HELP_TEXT_RESPONSE.attributeName(), attributeVal,
                iwsName.getId().getTrimmedValue() ) );
        }
    }

    /**
     * Final, so subclasses hook in through validateField and the push and pop stay paired around
     * it.
     */
    @Override
    public final void visitField( WebServiceSchemaFieldMD field ) {
        pushElement( field );
        validateField( field );
        popElement();
    }

    @Override
    public final void visitSchema( WebServiceSchemaMD schema ) {
        pushElement( schema );
        validateSchema( schema );
        popElement();
    }

    @Override
    public final void visitContainer( WebServiceSchemaMDContainer container ) {

        pushElement( container );
        validateContainer( container );
        popElement();
    }

    /**
     * Collected messages that do not block on their own; throwWarnings appends them after any
     * regular warnings.
     */
    public final void addIgnorableWarning( ServerMessage message ) {
        ignorableWarnings.add( message );
    }

    /**
     * Goes into the errors list, so throwWarnings treats it as blocking and raises
     * ApplicationWarning.
     */
    public final void addWarning( ServerMessage message ) {

        this.errors.add( message );
    }

    /**
     * Example: a stack of schema, order and id gives "/schema/order/id"; an empty stack gives an
     * empty string.
     */
    public final String getPath() {

        StringBuilder builder = new StringBuilder();
        for (String each : elementStack) {
            builder.append( "/" );
            builder.append( each );
        }
        return builder.toString();
    }

    protected final List<String> getElementStack() {
        return this.elementStack;
    }

    protected final List<ServerMessage> getErrors() {
        return errors;
    }

    protected final List<ServerMessage> getIgnorableWarnings() {
        return ignorableWarnings;
    }

    private void pushElement( SchemaNodeMD node ) {
        this.elementStack.add( node.getNodeName() );
    }

    private void popElement() {
        this.elementStack.remove( this.elementStack.size() - 1 );
    }

    /**
     * Blocking messages win: when errors is not empty, one ApplicationWarning carries them
     * followed by the ignorable ones. With only ignorable ones, IgnorableSchemaWarning is thrown;
     * with none, the method returns.
     */
    public final void throwWarnings() {
        if (!getErrors().isEmpty()) {
            List<ServerMessage> allWarnings = new ArrayList<ServerMessage>( getErrors() );
            allWarnings.addAll( getIgnorableWarnings() );
            throw new ApplicationWarning( allWarnings );
        }
        if (getIgnorableWarnings().isEmpty()) {
            return;
        }
        throw new IgnorableSchemaWarning( getIgnorableWarnings() );
    }

    // Fails immediately with the given message instead of collecting it.
    public final void addError( ServerMessage message ) {
        throw new ApplicationError( message );
    }

}
