/*
 * Stores and loads the entries of one named space as rows of F1_TSPACE_ENTRY, using statements
 * from the session held by SessionHolder so that every read and write joins that session's work.
 * The body of each entry is the entry Java-serialized and then Base64-encoded as text. Reading
 * decodes the body and resolves its classes through the thread's context class loader first.
 * Header columns are mapped into an EntryHeader, and blank node columns are read back as null.
 * Inserts, reads, the state update and deletes all find a row by its entry id alone, and the space
 * name is only written on insert.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.PersistentState;
import com.norritec.base.support.grid.space.Entry;
import com.norritec.base.support.grid.space.EntryHeader;
import com.norritec.base.support.grid.space.EntryHolder;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.base.support.grid.space.EntryType;
import com.norritec.base.support.grid.space.PersistentStateEntry;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

/**
 * Keeps the entries of one space in the table F1_TSPACE_ENTRY, in the current session's
 * transaction. An entry is written under its id, the space name and its entry type; its body is
 * the serialized entry. Entries are found by id alone, since ids are unique across spaces.
 */
public class ClusteredSpaceJDBC {

    private static final Logger logger = LoggerFactory.getLogger(ClusteredSpaceJDBC.class);

    /**
     * Both selects share this column list, so toHeader reads the same header fields whether or not
     * the body was selected.
     */
    private static final String HEADER_COLUMNS = "TSPACE_ENTRY_ID, TSPACE_NAME, TSPACE_ENTRY_TY, CREATED_DTTMS, "
        + "UPD_DTTMS, LESSEE_NODE, LEASE_EXP_DTTMS, DEST_NODE";

    private static final String SELECT_HEADER = "SELECT " + HEADER_COLUMNS
        + " FROM F1_TSPACE_ENTRY WHERE TSPACE_ENTRY_ID = :entryId";

    /**
     * Same as SELECT_HEADER plus the body, used only when the entry itself must be rebuilt.
     */
    private static final String SELECT_ENTRY = "SELECT " + HEADER_COLUMNS
        + ", TSPACE_ENTRY_BODY FROM F1_TSPACE_ENTRY WHERE TSPACE_ENTRY_ID = :entryId";

    /**
     * New rows start with UPD_SW 'N' and a single space in LESSEE_NODE and DEST_NODE; trimmed
     * later reads those blanks back as null, which matches the header insertEntry returns.
     */
    private static final String INSERT_ENTRY = "INSERT INTO F1_TSPACE_ENTRY "
        + "(TSPACE_ENTRY_ID, TSPACE_NAME, TSPACE_ENTRY_TY, CREATED_DTTMS, EXP_DTTMS, UPD_SW, UPD_DTTMS, "
        + "LESSEE_NODE, LEASE_EXP_DTTMS, DEST_NODE, TSPACE_ENTRY_BODY) "
        + "VALUES (:entryId, :spaceName, :entryType, :createdDateTime, :expiryDateTime, 'N', :updatedDateTime, "
        + "' ', :leaseExpiryDateTime, ' ', :body)";

    /**
     * Rewrites the whole serialized body and marks the row as updated with UPD_SW 'Y' and the
     * session's time.
     */
    private static final String UPDATE_BODY = "UPDATE F1_TSPACE_ENTRY SET TSPACE_ENTRY_BODY = :body, UPD_SW = 'Y', "
        + "UPD_DTTMS = :updatedDateTime WHERE TSPACE_ENTRY_ID = :entryId";

    private static final String DELETE_ENTRY = "DELETE FROM F1_TSPACE_ENTRY WHERE TSPACE_ENTRY_ID = :entryId";

    /**
     * Written into TSPACE_NAME on insert and used in messages; lookups, updates and deletes never
     * filter on it.
     */
    private final String spaceName;

    public ClusteredSpaceJDBC(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getSpaceName() {
        return spaceName;
    }

    /**
     * Writes the entry into the space. An entry without an id is given a new one first.
     *
     * @return the entry as written
     */
    public EntryHolder insertEntry(Entry entry) {
        // The id must be set before binding and serializing, so that the stored body and the row
        // key carry the same id.
        if (entry.getEntryId() == null) {
            entry.setEntryId(EntryId.newEntryId());
        }
        Session session = currentSession();
        // One system time serves both as CREATED_DTTMS and as the creation time in the returned
        // header, so the two agree.
        DateTime now = session.getSystemDateTime();
        PreparedStatement insert = session.createPreparedStatement(INSERT_ENTRY, ClusteredSpaceJDBC.class.getName());
        try {
            insert.bindString("entryId", entry.getEntryId().getValue(), "TSPACE_ENTRY_ID");
            insert.bindString("spaceName", spaceName, "TSPACE_NAME");
            insert.bindString("entryType", entry.getEntryType().getValue(), "TSPACE_ENTRY_TY");
            insert.bindDateTime("createdDateTime", now);
            // Expiry, update and lease times start unset; the returned header likewise has null
            // for them and for the lessee and destination nodes.
            insert.bindDateTime("expiryDateTime", null);
            insert.bindDateTime("updatedDateTime", null);
            insert.bindDateTime("leaseExpiryDateTime", null);
            bindBody(insert, entry);
            insert.executeUpdate();
        } finally {
            insert.close();
        }
        EntryHeader header = new EntryHeader(entry.getEntryId(), spaceName, entry.getEntryType(), now, null, null,
            null, null);
        return new EntryHolder(header, entry);
    }

    /**
     * @return the header of the entry, or null when there is no such entry
     */
    public EntryHeader readEntryHeader(EntryId entryId) {
        SQLResultRow row = readRow(SELECT_HEADER, entryId);
        return row == null ? null : toHeader(row);
    }

    /**
     * @return the entry with its header, or null when there is no such entry
     */
    public EntryHolder readEntryHolder(EntryId entryId) {
        SQLResultRow row = readRow(SELECT_ENTRY, entryId);
        if (row == null) {
            return null;
        }
        // A row whose body is null makes deserialize throw rather than return an empty entry.
        Entry entry = deserialize(row.getString("TSPACE_ENTRY_BODY"), entryId);
        // The id comes from the lookup argument, so the returned entry carries the id it was found
        // under, whatever the body held.
        entry.setEntryId(entryId);
        return new EntryHolder(toHeader(row), entry);
    }

    /**
     * Replaces the state kept in a persistent state entry.
     */
    public void updatePerstateEntry(EntryId entryId, PersistentState state) {
        // The stored entry is loaded in full because the body holds the whole serialized entry;
        // only its state is replaced before the entry is written back.
        EntryHolder holder = readEntryHolder(entryId);
        if (holder == null) {
            throw LoggedException.raised(logger, "No persistent state entry " + entryId + " to update in space "
                + spaceName);
        }
        // An entry of any other class is rejected rather than having its body overwritten.
        if (!(holder.getEntry() instanceof PersistentStateEntry)) {
            throw LoggedException.raised(logger, "Space entry " + entryId + " does not hold persistent state: "
                + holder.getEntry());
        }
        PersistentStateEntry entry = (PersistentStateEntry) holder.getEntry();
        entry.setState(state);
        Session session = currentSession();
        PreparedStatement update = session.createPreparedStatement(UPDATE_BODY, ClusteredSpaceJDBC.class.getName());
        try {
            bindBody(update, entry);
            update.bindDateTime("updatedDateTime", session.getSystemDateTime());
            update.bindString("entryId", entryId.getValue(), "TSPACE_ENTRY_ID");
            update.executeUpdate();
        } finally {
            update.close();
        }
    }

    /**
     * Removes the entry; nothing happens when there is no such entry.
     */
    public void deleteEntry(EntryId entryId) {
        // There is no existence check: deleting an id with no row updates nothing and raises
        // nothing, which lets UpdateClusterEntry delete before every insert.
        PreparedStatement delete = currentSession().createPreparedStatement(DELETE_ENTRY,
            ClusteredSpaceJDBC.class.getName());
        try {
            delete.bindString("entryId", entryId.getValue(), "TSPACE_ENTRY_ID");
            delete.executeUpdate();
        } finally {
            delete.close();
        }
    }

    /**
     * Shared by both reads; callers take a null row to mean there is no such entry.
     */
    private SQLResultRow readRow(String sql, EntryId entryId) {
        PreparedStatement select = currentSession().createPreparedStatement(sql, ClusteredSpaceJDBC.class.getName());
        try {
            select.bindString("entryId", entryId.getValue(), "TSPACE_ENTRY_ID");
            return select.firstRow();
        } finally {
            select.close();
        }
    }

    private static EntryHeader toHeader(SQLResultRow row) {
        // The id is trimmed, so a padded column value such as 'ABC  ' becomes the id 'ABC'; the
        // space and node names go through trimmed.
        return new EntryHeader(new EntryId(row.getString("TSPACE_ENTRY_ID").trim()), trimmed(row.getString("TSPACE_NAME")),
            EntryType.forValue(row.getString("TSPACE_ENTRY_TY")), row.getDateTime("CREATED_DTTMS"),
            row.getDateTime("UPD_DTTMS"), trimmed(row.getString("LESSEE_NODE")), row.getDateTime("LEASE_EXP_DTTMS"),
            trimmed(row.getString("DEST_NODE")));
    }

    /**
     * Blank node columns mean no node.
     */
    private static String trimmed(String value) {
        // Example: LESSEE_NODE ' ', as insertEntry writes it, trims to empty and gives null, while
        // ' N1 ' gives 'N1'.
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return value.trim();
    }

    private static void bindBody(PreparedStatement statement, Entry entry) {
        String body = serialize(entry);
        // A FrameworkPreparedStatement takes the body as a CLOB; any other statement gets it bound
        // as a plain string for column TSPACE_ENTRY_BODY.
        if (statement instanceof FrameworkPreparedStatement) {
            ((FrameworkPreparedStatement) statement).bindStringClob("body", body);
        } else {
            statement.bindString("body", body, "TSPACE_ENTRY_BODY");
        }
    }

    static String serialize(Entry entry) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The try-with-resources block closes, and so flushes, the object stream before
        // toByteArray runs; reading the bytes inside the block could miss buffered data.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(entry);
        } catch (IOException e) {
            // An IOException here becomes an unchecked LoggedException, so callers need no checked
            // handling.
            throw LoggedException.wrap(logger, "Cannot serialize space entry " + entry, e);
        }
        // The basic encoder writes one line with no separators; deserialize uses the MIME decoder,
        // which also accepts bodies broken into lines.
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    static Entry deserialize(String body, EntryId entryId) {
        if (body == null) {
            throw LoggedException.raised(logger, "Space entry " + entryId + " has no body");
        }
        // The trim drops surrounding whitespace, such as column padding, before decoding.
        byte[] bytes = Base64.getMimeDecoder().decode(body.trim());
        try (ObjectInputStream in = new ContextClassLoaderObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (Entry) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A missing class and a corrupt stream are reported the same way, with the entry id.
            throw LoggedException.wrap(logger, "Cannot read space entry " + entryId, e);
        }
    }

    private static Session currentSession() {
        // Every statement comes from this session, so rows are written and read within whatever
        // transaction that session holds.
        Session session = SessionHolder.getSession();
        if (session == null) {
            throw LoggedException.raised(logger, "Space entries can only be accessed in a session");
        }
        return session;
    }

    /**
     * Resolves the classes of a body through the thread's context class loader when it has one, so
     * that entries holding application classes can be read.
     */
    private static final class ContextClassLoaderObjectInputStream extends ObjectInputStream {

        ContextClassLoaderObjectInputStream(ByteArrayInputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            // When there is no context loader, or it does not know the class, super.resolveClass
            // decides.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader != null) {
                try {
                    // Passing false loads the class without running its static initializers.
                    return Class.forName(desc.getName(), false, loader);
                } catch (ClassNotFoundException e) {
                    // fall back to the default resolution below
                }
            }
            return super.resolveClass(desc);
        }
    }
}
