/*
 * Serves the provisioning tests' service calls from static in-memory stores once install has named
 * this class to the factory and checked that the factory chose it. Page calls copy pages into and
 * out of PAGES, folding each list's rows by its key field in applyLists. Business object calls
 * parse the request XML with dom4j and merge it into the element held in USERS through update and
 * sameEntry. Apart from readSystem, each handled call records its context in lastContext after its
 * service check. Unsupported services or actions throw UnsupportedOperationException, and the
 * stores stay shared until install empties them.
 */
package com.norritec.serviceclient;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.logging.data.command.AdvancedLoggingCommand;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IListHeader;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.ISearchHeader;
import com.norritec.base.api.service.ISearchList;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.SearchList;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ResponseType;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * The service layer of the provisioning tests, held in memory and named to
 * {@link ServiceDispatcherFactory} by the property com.oracle.ouaf.serviceDispatcher: the user page
 * service CILTUSEP with its search CILTUSES, the user business object F1-IDMUser, and the users'
 * security profiles that the inbound web services read. Any other service is refused.
 */
public class InMemoryServiceDispatcher implements IServiceDispatcher {

    /** Users of the page service, by USER_ID. */
    public static final Map<String, PageBody> PAGES = new TreeMap<String, PageBody>();

    /** Users of the business object, by userId. */
    public static final Map<String, Element> USERS = new TreeMap<String, Element>();

    /** The user and language of the last call. */
    public static IRequestContext lastContext;

    /**
     * Message text of the not-found errors raised by change, delete and executeBO.
     */
    private static final String NOT_FOUND_TEXT =
            "There is nothing on the database that corresponds to the value entered";

    /** The key field of each list of the user page. */
    private static final Map<String, String> LIST_KEYS = new LinkedHashMap<String, String>();

    static {
        // Each list name maps to the field identifying a row within it; applyLists matches given
        // rows to stored ones by that field, and the map keeps this order.
        LIST_KEYS.put("USER_USR_GRP", "USR_GRP_ID");
        LIST_KEYS.put("USER_ROLE", "ROLE_ID");
        LIST_KEYS.put("FAV_SCR", "SCR_CD");
        LIST_KEYS.put("USD", "DAR_CD");
        LIST_KEYS.put("USER_CHAR", "CHAR_TYPE_CD");
        LIST_KEYS.put("USR_FAV", "NAV_OPT_CD");
    }

    /**
     * Makes this the dispatcher of {@link ServiceDispatcherFactory}, which chooses once per process,
     * and empties the stores.
     */
    public static void install() {
        // The run mode is switched to WEB_APP only around the property writes and the factory
        // lookup, and put back in finally even when the check throws.
        ApplicationRunMode mode = ApplicationMode.getRunMode();
        ApplicationMode.setRunMode(ApplicationRunMode.WEB_APP);
        try {
            ApplicationProperties.putProperty("spl.serviceBean.jndi.name", "test");
            ApplicationProperties.putProperty("com.oracle.ouaf.serviceDispatcher",
                    InMemoryServiceDispatcher.class.getName());
            // If the factory returns a dispatcher of another class, these properties came too late
            // to matter, so install fails rather than let tests run without the stores.
            if (!(ServiceDispatcherFactory.getServiceDispatcher() instanceof InMemoryServiceDispatcher)) {
                throw new IllegalStateException("The service dispatcher was chosen before: "
                        + ServiceDispatcherFactory.getServiceDispatcher());
            }
        } finally {
            ApplicationMode.setRunMode(mode);
        }
        // The stores are emptied only after the check passes, so a failed install leaves them as
        // they were.
        PAGES.clear();
        USERS.clear();
        lastContext = null;
    }

    /**
     * @return an error of the services, category 11001
     */
    private static ApplicationError error(int number, String text) {
        // Callers pass 404 with a duplicate-user text and 401 with the not-found text.
        ServerMessage message = new ServerMessage();
        message.setCategory(BigInteger.valueOf(11001));
        message.setNumber(BigInteger.valueOf(number));
        message.setMessageText(text);
        return new ApplicationError(message);
    }

    private static void expect(String expected, String serviceName) {
        // Each supported method serves one service name; any other name is refused with that name
        // in the message.
        if (!expected.equals(serviceName)) {
            throw new UnsupportedOperationException("No service " + serviceName);
        }
    }

    /**
     * The security profile F1-GetUserSecProfile: every user is known, its login name is its id
     * (so it has no security hash) and its language is ENG.
     */
    @Override
    public IPageBody readSystem(String serviceName, IPageHeader primaryKey, IRequestContext context) {
        expect("F1-GetUserSecProfile", serviceName);
        PageBody page = new PageBody();
        ListBody user = new ListBody();
        user.put("USER_ID", primaryKey.get("USER_ID"));
        user.put("F1_SECURITY_HASH", "");
        user.put("LANGUAGE_CODE", "ENG");
        // A single profile row in the USR_PROFILE_DETAILS list, carrying the id that was asked
        // for.
        page.newList("USR_PROFILE_DETAILS").add(user);
        return page;
    }

    // The page service: pages are copied in and out, as they would cross a service call.

    private static PageBody copy(PageBody page) {
        // Each list and row gets a new container holding the row's attributes and action flag, so
        // adding or removing rows in a returned page does not change the stored one.
        PageBody copy = new PageBody();
        copy.putAll(page.getAttributes());
        for (Iterator<String> names = page.listIterator(); names.hasNext();) {
            ItemList<ListBody> list = page.getList(names.next());
            ItemList<ListBody> listCopy = copy.newList(list.getName());
            for (ListBody row : list.getDataElements()) {
                ListBody rowCopy = new ListBody();
                rowCopy.putAll(row.getAttributes());
                rowCopy.setActionFlag(row.getActionFlag());
                listCopy.add(rowCopy);
            }
        }
        return copy;
    }

    /**
     * Applies the rows of the given lists, by their action flags, to the stored page; dates given as
     * text are read as ISO dates.
     */
    private static void applyLists(PageBody given, PageBody stored) {
        for (String name : LIST_KEYS.keySet()) {
            // A list missing from the given page is left as it is in the stored page.
            ItemList<ListBody> rows = given.getList(name);
            if (rows == null) {
                continue;
            }
            String key = LIST_KEYS.get(name);
            // The stored list is fetched without a null check: add creates every list in LIST_KEYS
            // before calling here, and change works on a page that add stored.
            List<ListBody> kept = stored.getList(name).getDataElements();
            for (ListBody row : rows.getDataElements()) {
                // Any stored row with the same key value is dropped first, so a given row replaces
                // it and a row flagged delete only removes; for example a USER_ROLE row with
                // ROLE_ID R1 replaces the stored R1 row.
                kept.removeIf(each -> each.getString(key).equals(row.getString(key)));
                if (!row.isDelete()) {
                    ListBody copy = new ListBody();
                    for (Map.Entry<String, Object> field : row.getAttributes().entrySet()) {
                        Object value = field.getValue();
                        // Only fields ending in _DT that arrive as text are converted: empty text
                        // becomes null, other text goes through Date.fromIso, and a value that is
                        // not text is kept as it is.
                        if (field.getKey().endsWith("_DT") && value instanceof String) {
                            value = ((String) value).isEmpty() ? null : Date.fromIso((String) value);
                        }
                        copy.put(field.getKey(), value);
                    }
                    kept.add(copy);
                }
            }
        }
    }

    @Override
    public ISearchList<? extends IListBody> executeSearch(String serviceName, ISearchHeader searchHeader,
            IRequestContext context) {
        expect("CILTUSES", serviceName);
        lastContext = context;
        // A prefix match over stored ids in key order, since PAGES is a TreeMap; prefix U finds U1
        // and U2, and a missing USER_ID becomes the text null through String.valueOf.
        String prefix = String.valueOf(searchHeader.get("USER_ID"));
        SearchList<ListBody> result = new SearchList<ListBody>();
        for (String id : PAGES.keySet()) {
            if (id.startsWith(prefix)) {
                ListBody row = new ListBody();
                row.put("USER_ID", id);
                result.add(row);
            }
        }
        return result;
    }

    @Override
    public IPageBody read(String serviceName, IPageHeader primaryKey, IRequestContext context) {
        expect("CILTUSEP", serviceName);
        lastContext = context;
        // An unknown id returns null rather than raising an error.
        PageBody page = PAGES.get(primaryKey.get("USER_ID"));
        return page == null ? null : copy(page);
    }

    @Override
    public IPageBody add(String serviceName, IPageBody data, IRequestContext context) {
        expect("CILTUSEP", serviceName);
        lastContext = context;
        PageBody given = (PageBody) data;
        String id = given.getString("USER_ID");
        // Rejected before anything is stored, so a duplicate add leaves the existing page
        // untouched.
        if (PAGES.containsKey(id)) {
            throw error(404, "duplicate user " + id);
        }
        PageBody stored = new PageBody();
        // Defaults are written first so that any of these fields in the given page overrides them.
        stored.put("TD_ENTRY_AGE_DAYS1", BigInteger.ZERO);
        stored.put("TD_ENTRY_AGE_DAYS2", BigInteger.ZERO);
        stored.put("DISP_ALL_PREM_SW", Boolean.FALSE);
        stored.putAll(given.getAttributes());
        // All six lists are created empty before applyLists runs, so each stored list exists for
        // applyLists and for later reads.
        for (String name : LIST_KEYS.keySet()) {
            stored.newList(name);
        }
        applyLists(given, stored);
        PAGES.put(id, stored);
        // The caller gets a copy, so edits to the returned page do not reach the store.
        return copy(stored);
    }

    @Override
    public IPageBody change(String serviceName, IPageBody data, IRequestContext context) {
        expect("CILTUSEP", serviceName);
        lastContext = context;
        PageBody given = (PageBody) data;
        PageBody stored = PAGES.get(given.getString("USER_ID"));
        if (stored == null) {
            throw error(401, NOT_FOUND_TEXT);
        }
        // Attributes are merged over the stored page, so fields absent from the given page keep
        // their stored values.
        stored.putAll(given.getAttributes());
        applyLists(given, stored);
        return copy(stored);
    }

    @Override
    public void delete(String serviceName, IPageBody data, IRequestContext context) {
        expect("CILTUSEP", serviceName);
        lastContext = context;
        // remove returns null for an unknown id, which is reported as not found.
        if (PAGES.remove(((PageBody) data).getString("USER_ID")) == null) {
            throw error(401, NOT_FOUND_TEXT);
        }
    }

    // The business object: a request sets the elements it holds; an element with the action
    // "delete" removes its entry, a single element given empty is cleared.

    @Override
    public String executeBO(String request, String businessObjectName, BusinessObjectAction action,
            IRequestContext context, boolean checkSecurity) {
        expect("F1-IDMUser", businessObjectName);
        lastContext = context;
        Element given;
        try {
            // Malformed XML is rethrown unchecked as IllegalArgumentException.
            given = DocumentHelper.parseText(request).getRootElement();
        } catch (DocumentException e) {
            throw new IllegalArgumentException(e);
        }
        String id = given.elementText("userId");
        Element stored = USERS.get(id);
        // Every action except ADD needs an existing user; ADD is checked for a duplicate inside
        // the switch.
        if (stored == null && action != BusinessObjectAction.ADD) {
            throw error(401, NOT_FOUND_TEXT);
        }
        switch (action) {
            case ADD:
                if (stored != null) {
                    throw error(404, "duplicate user " + id);
                }
                // The new root element is named after the business object, which expect has fixed
                // as F1-IDMUser, and is filled from the request's children.
                stored = DocumentHelper.createElement(businessObjectName);
                USERS.put(id, stored);
                update(given, stored);
                break;
            case UPDATE:
                update(given, stored);
                break;
            case DELETE:
                // After DELETE, stored still refers to the removed element, so the response shows
                // the user as it was before removal.
                USERS.remove(id);
                break;
            case READ:
                break;
            default:
                throw new UnsupportedOperationException(action.name());
        }
        Document response = DocumentHelper.createDocument();
        // The response carries a copy, so callers cannot change the stored element through it.
        response.add(stored.createCopy());
        return response.asXML();
    }

    private static void update(Element given, Element stored) {
        for (Element each : new ArrayList<Element>(given.elements())) {
            // A child counts as a list entry when it has an action attribute or child elements of
            // its own; otherwise it is a single field.
            boolean list = each.attribute("action") != null || !each.elements().isEmpty();
            if (list) {
                // Iterates over a snapshot because matching entries are removed from stored inside
                // the loop; a given <group><id>G1</id></group> removes a stored group whose first
                // field is id G1.
                for (Element old : new ArrayList<Element>(stored.elements(each.getName()))) {
                    if (sameEntry(old, each)) {
                        stored.remove(old);
                    }
                }
                // An entry marked delete is only removed; any other entry is added without its
                // action attribute, so stored entries carry no action marks.
                if (!"delete".equals(each.attributeValue("action"))) {
                    Element copy = each.createCopy();
                    Attribute mode = copy.attribute("action");
                    if (mode != null) {
                        copy.remove(mode);
                    }
                    stored.add(copy);
                }
            } else {
                // A single field replaces the stored field of the same name; when given with empty
                // text it clears the field and adds nothing.
                Element old = stored.element(each.getName());
                if (old != null) {
                    stored.remove(old);
                }
                if (!each.getText().isEmpty()) {
                    stored.add(each.createCopy());
                }
            }
        }
    }

    /** Two entries of a list are the same when their first fields are. */
    private static boolean sameEntry(Element one, Element other) {
        // An entry without child elements never matches, so a list entry with only an action
        // attribute and text removes nothing.
        Element first = one.elements().isEmpty() ? null : one.elements().get(0);
        Element otherFirst = other.elements().isEmpty() ? null : other.elements().get(0);
        return first != null && otherFirst != null && first.getName().equals(otherFirst.getName())
                && first.getText().equals(otherFirst.getText());
    }

    // Services the provisioning does not call.

    @Override
    public IPageBody defaultItem(String serviceName, IPageBody pageBody, IRequestContext context) {
        // Each of these throws on any call, so a provisioning path that reaches one fails its test
        // at once.
        throw new UnsupportedOperationException();
    }

    @Override
    public IPageBody copy(String serviceName, IPageHeader pageHeader, IRequestContext context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void validate(String serviceName, IPageBody data, IRequestContext context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IItemList<? extends IListBody> executeSystemList(String serviceName, IListHeader startingPoint,
            boolean continueFetching, IRequestContext context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IItemList<? extends IListBody> executeList(String serviceName, IListHeader startingPoint,
            boolean continueFetching, IRequestContext context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String executeBS(String request, String serviceName, IRequestContext context, boolean checkSecurity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String executeSS(String scriptId, String parmDocumentString, IRequestContext context,
            boolean checkSecurity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String executeSS(String ssName, Map<String, String> parmList, String output, IRequestContext context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, String> invokeFunction(String functionCode, Map<String, String> parameters,
            IRequestContext requestContext) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void flushAllCaches() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void flushCaches(String... cacheNames) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> getUserLogEntries(String logName, int tailSize) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getUserConfigLogEntries(String loggerName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void executeConfigLogCommand(AdvancedLoggingCommand cmd) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String executeBS(String request, String businessServiceName, IRequestContext context,
            boolean checkSecurity, ResponseType destinationResponseType) {
        throw new UnsupportedOperationException();
    }

    /**
     * This overload with a response type throws too, unlike the five-argument executeBO above that
     * serves F1-IDMUser.
     */
    @Override
    public String executeBO(String request, String businessObjectName, BusinessObjectAction action,
            IRequestContext context, boolean checkSecurity, ResponseType destinationResponseType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String executeSS(String scriptId, String parmDocumentString, IRequestContext context,
            boolean checkSecurity, ResponseType destinationResponseType) {
        throw new UnsupportedOperationException();
    }
}
