package com.norritec.base.support.api.testers;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.testers.AbstractPageServiceTestCase;
import com.norritec.base.api.testers.TestCase;
import com.norritec.base.support.service.constants.AbstractField;
import com.norritec.base.support.service.metainfo.Field;
import com.norritec.base.support.service.metainfo.IBodyField;
import com.norritec.base.support.service.metainfo.ICollectionField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.PageBodyField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.base.support.service.metainfo.StringField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class to aid in testing page service subclasses.
 */
public class EntityPageServiceHelper {

    private static Logger logger = LoggerFactory.getLogger(EntityPageServiceHelper.class);

    /**
     * Field constants for SplFrameworkService.xsd that really need to be uses
     * from there.
     */
    private static final String VERSION = "VERSION";

    private final EntityPageServiceHelperCallback callback;

    /**
     * Callback to let the abstract test class declare its policy to this
     * helper.
     */
    public interface EntityPageServiceHelperCallback {
        /** same as used by {@link AbstractPageServiceTestCase}. */
        public List ignoredFields();

        /** same as used by {@link AbstractPageServiceTestCase}. */
        public List ignoredLists();

        /** same as used by {@link AbstractPageServiceTestCase}. */
        public void fixActionOnListBodies(AbstractBody changeBody, IBodyField meta);

        public AbstractPageServiceTestCase getCallingTest();

        public PageBody read();
    }

    /**
     * Creates the helper with the callback that supplies the calling test, the
     * ignored fields and lists, and the read call of the page service under
     * test.
     */
    public EntityPageServiceHelper(EntityPageServiceHelperCallback callback) {
        this.callback = callback;
    }

    /**
     * Walks the metadata fields in order. Singletons are compared directly, nested collections are
     * recursed into and lists are compared row by row. Any other field type fails the test.
     */
    private void compareBodies(String description, ICollectionField meta, AbstractBody expected, AbstractBody actual) {

        for (Field field : meta) {
            // Keeps the simple class name with its leading dot, so "a.b.StringField" becomes
            // ".StringField".
            String fieldName = field.getClass().getName();
            int dot = fieldName.lastIndexOf(".");
            fieldName = fieldName.substring(dot);
            if (field instanceof SingletonField) {
                compareSingletonField(description, (SingletonField) field, expected, actual);
            } else if (field instanceof ICollectionField) {
                // The nested collection is compared against the same expected and actual bodies.
                // Only the description gains a segment.
                compareBodies(description + "." + fieldName, (ICollectionField) field, expected, actual);
            } else if (field instanceof ListField) {
                compareListFields(description, (ListField) field, expected, actual);
            } else {
                TestCase.fail("Unknown field type " + field.getClass() + ": " + fieldName);
            }
        }
    }

    /**
     * Calls change() class with data in the argument and verifies that the
     * change() succeeds and that an immediate call to the read() method of the
     * same page service returns a body with data from the change() call.
     *
     * @param changeData
     *            data to update the entity with
     * @param rawExpectedBody
     *            the expected data; the list body actions are fixed up through
     *            the callback before the comparison.
     * @return the data returned from the read call after the change.
     */
    @SuppressWarnings( "boxing" )
    public PageBody change(PageBody changeData, PageBody rawExpectedBody) {
        // get the version before the change. The write method needs to update
        // this field by at least 1 and the
        // echo back version must contain the incremented version.

        int beforeVersion = 0;
        boolean testVersion;
        {
            // A missing top-level VERSION turns off the version check, and a warning is logged
            // instead.
            BigInteger originalVersion = (BigInteger) changeData.get(VERSION);
            testVersion = originalVersion != null;
            if (testVersion) {
                beforeVersion = originalVersion.intValue();
            }
        }

        // The change has to run before the read. The expected list body actions are then fixed up
        // from the change metadata so that they match what the read returns.
        callback.getCallingTest().executeChange(changeData);
        callback.fixActionOnListBodies(rawExpectedBody, changeData.getMetaInfo().getBody());
        PageBody actualResult = callback.read();
        compareBodies(rawExpectedBody, actualResult);
        if (testVersion) {
            Integer afterVersion = actualResult.getInteger(VERSION);
            // The version must increase strictly, so 3 before and 4 after passes while 3 and 3
            // fails. A null read version fails on unboxing.
            TestCase.assertTrue("Version test",afterVersion > beforeVersion );
        } else {
            logger.warn("Service does not contain a top level version field?");
        }
        return actualResult;
    }

    /**
     * Basic implementation of the "verifyAdd" call used by many of the Page
     * Service generated test cases. Reads the entity back and verifies that
     * the read service reflects the expected values.
     *
     * @param rawExpectedBody
     *            the expected data.
     * @return the data returned from the read call. A null string and a blank
     *         string are treated as equal in the comparison.
     */
    public PageBody verifyAdd(PageBody rawExpectedBody) {

        // Does not run a change itself. The read must already return the added entity.
        PageBody actualResult = callback.read();
        compareBodies(rawExpectedBody, actualResult);

        // typical add means that the server will set the initial version and
        // the client should verify
        // that it is set to at least 1.
        BigInteger version = actualResult.getBigInteger(VERSION);
        // A version of 0 fails and 1 or more passes. A missing version skips the check.
        if (version != null) {
            TestCase.assertTrue("Version test", BigInteger.ONE.longValue() <= version.longValue());
        }
        return actualResult;

    }

    /**
     * Rows are paired by position after the sizes are checked, so the same rows in another order
     * fail. A null expected list accepts a null or empty actual list, but a null actual list
     * against a non-null expected list raises.
     */
    private void compareListFields(String description, ListField field, AbstractBody expected, AbstractBody actual) {

        String listName = field.getName();
        if (callback.ignoredLists().contains(listName)) {
            return;
        }
        ItemList expectedList = expected.getList(listName);
        ItemList actualList = actual.getList(listName);
        if (expectedList == null) {
            TestCase.assertTrue("Input list is null, compared must be null or empty", actualList == null
                    || actualList.size() == 0);
            return;
        }
        if (actualList == null) {
            throw LoggedException.raised(logger, "List2 " + listName + " is null in new body");
        }
        TestCase.assertEquals("list size " + listName, expectedList.size(), actualList.size());
        Iterator actualIter = actualList.iterator();
        int listCount = 0;
        for (Iterator expectedIter = expectedList.iterator(); expectedIter.hasNext();) {
            ListBody expectedLine = (ListBody) expectedIter.next();
            // Cannot run out, because the sizes were asserted equal above.
            ListBody actualLine = (ListBody) actualIter.next();

            // Row descriptions look like "root.LIST(0)", numbered from zero.
            compareBodies(description + "." + listName + "(" + listCount + ")", field.getBody(), expectedLine,
                    actualLine);
            listCount++;
        }

    }

    /**
     * The expected body's metadata drives the walk, so fields only present in the actual body are
     * never compared.
     */
    private void compareBodies(PageBody expected, PageBody actual) {
        PageBodyField meta = (PageBodyField) expected.getMetaInfo().getBody();
        String description = "root";
        compareBodies(description, meta, expected, actual);
    }

    private void compareSingletonField(String description, SingletonField field, AbstractBody expected,
            AbstractBody actual) {

        // Ignored fields match on the COBOL name, while values are fetched by field name. The
        // ignore list is rebuilt for every field.
        if (privateIgnoredFields().contains(field.getCobolName())) {
            return;
        }
        String key = field.getName();
        Object expectedValue = expected.get(key);
        Object actualValue = actual.get(key);
        try {
            if (field instanceof StringField) {
                assertEqualField(description + " field " + key, (String) expectedValue, (String) actualValue);
            } else {
                assertEqualField(description + " field " + key + "(" + field.getType() + ")", expectedValue, actualValue);
            }
        } catch (Throwable e) {
            // Catches assertion failures too and rethrows them with both full bodies in the
            // message.
            throw LoggedException.wrap(logger, "Failure while comparing bodies:\n" + expected + "\n" + actual, e);
        }
    }

    /**
     * We are comparing strings which might be blank.
     */
    private void assertEqualField(String message, String expected, String actual) {
        // Null and blank count as equal in either direction, so null against "  " passes while ""
        // against "x" fails.
        if (expected == null) {
            if (actual == null) {
                // pass
                return;
            } else if (actual.trim().length() == 0) {
                // pass
                return;
            }
        } else if (actual == null) {
            if (expected.trim().length() == 0) {
                return;
            }
        }
        TestCase.assertEquals(message, expected, actual);
    }

    private void assertEqualField(String message, Object expected, Object actual) {
        TestCase.assertEquals(message, expected, actual);
    }

    private List<String> privateIgnoredFields() {
        List<String> rv = new ArrayList<String>();
        // VERSION is always skipped here because change and verifyAdd check it separately.
        rv.add(VERSION);

        // fields that are never compared, in addition to the callback's list
        rv.add("DEFAULT_FOR_FLG");
        rv.add("OWNER_FLG");

        for (Object field : callback.ignoredFields()) {
            if (field instanceof AbstractField) {
                rv.add(((AbstractField) field).getName());
            } else if (field instanceof String) {
                rv.add((String) field);
            } else {
                // Callback entries must be AbstractField, matched by name, or String. Anything
                // else raises.
                throw LoggedException.raised(logger, "Unexpected ignored field type " + field.getClass());
            }
        }
        return rv;
    }

}
