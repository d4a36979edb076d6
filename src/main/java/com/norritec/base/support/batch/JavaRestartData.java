/*
 * Converts a thread instance's restart data to and from one tilde-delimited string. The fields
 * are, in order: the initial flag, the final flag, the persistent state key, an optional
 * '#'-prefixed low/high ids chunk, and a position chunk. The position chunk holds either an Id as
 * XStream XML, an '@'-prefixed string id, or a decimal work unit index. Each part-wise constructor
 * builds the string at once through createRestartDataString. The single-string constructor parses
 * such a string back into fields, and the getters expose the result.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.deserialization.XMLDeserialization;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;

import java.math.BigInteger;

public class JavaRestartData {
private static final Logger logger = LoggerFactory.getLogger( JavaRestartData.class );

    private static final String INIT_SUCCESSFUL           = "INIT_DONE"; //$NON_NLS-1$
    private static final String INIT_NOTSUCCESSFUL        = "INIT_TODO"; //$NON_NLS-1$
    private static final String FINAL_SUCCESSFUL          = "FINAL_DONE";//$NON_NLS-1$
    private static final String FINAL_NOTSUCCESSFUL       = "FINAL_TODO";//$NON_NLS-1$

    private static final String FIELD_DELIMITER = "~"; //$NON_NLS-1$
    private static final String STRING_ID_CLUE = "@"; //$NON_NLS-1$
    private static final String LOW_HIGH_IDS_CLUE = "#"; //$NON_NLS-1$
    private static final int NBR_OF_CHUNKS_IN_RESTART_VALUE = 5;

    /**
     * Upper bound taken from the restart data property of BatchThreadInstance; the XML Id form
     * falls back to the string id form when it exceeds this.
     */
    private final static int MAX_RESTART_LENGTH = BatchThreadInstance.properties.restartData.getMaxLength();

    /**
     * One shared XStream instance serves both toXML when building the string and fromXML when
     * parsing it.
     */
    private static XStream xstream = XMLDeserialization.initializeJavaReflectionDomDriver();

    private String  persistentStateKey = "";
    /**
     * Stays zero whenever the position chunk holds an Id or a string id instead of an index.
     */
    private BigInteger    workUnitIndex  = BigInteger.ZERO;
    private Id id = null;
    private String lowHighIdsForJob = null;
    private String toStringedId = null;
    private boolean initialProcessingSuccessful = false;
    private boolean finalProcessingSuccessful = false;

    /**
     * The value toRestartDataString returns; each constructor fills it, either by building it or
     * by taking the given string.
     */
    private String restartDataString = "";

    /**
     * Constructor for JavaRestartData that takes data in parts instead of a
     * string blob.
     * @param persistentStateKey
     * @param workUnitIndex
     * @param initialProcessingSuccessful
     * @param finalProcessingSuccessful
     */
    public JavaRestartData (String persistentStateKey, BigInteger workUnitIndex, boolean initialProcessingSuccessful, boolean finalProcessingSuccessful) {
        super();
        this.persistentStateKey = persistentStateKey;
        this.workUnitIndex = workUnitIndex;
        this.initialProcessingSuccessful = initialProcessingSuccessful;
        this.finalProcessingSuccessful = finalProcessingSuccessful;
        // For example, key K1, index 42, initial true and final false produce
        // INIT_DONE~FINAL_TODO~K1~42.
        createRestartDataString();
    }

    /**
     * Constructor for JavaRestartData that takes data in parts instead of a
     * string blob.
     * @param persistentStateKey
     * @param id
     * @param lowHighIdsForJob
     * @param initialProcessingSuccessful
     * @param finalProcessingSuccessful
     */
    public JavaRestartData (String persistentStateKey, Id id, String lowHighIdsForJob, boolean initialProcessingSuccessful, boolean finalProcessingSuccessful) {
        super();
        this.persistentStateKey = persistentStateKey;
        this.id = id;
        this.lowHighIdsForJob = lowHighIdsForJob;
        this.initialProcessingSuccessful = initialProcessingSuccessful;
        this.finalProcessingSuccessful = finalProcessingSuccessful;
        // This is the only constructor that sets low/high ids, so the '#' chunk appears only
        // before an Id or its string form.
        createRestartDataString();
    }

    /**
     * Constructor for JavaRestartData that takes data in parts instead of a
     * string blob.
     * @param persistentStateKey
     * @param toStringedId
     * @param initialProcessingSuccessful
     * @param finalProcessingSuccessful
     */
    public JavaRestartData (String persistentStateKey, String toStringedId, boolean initialProcessingSuccessful, boolean finalProcessingSuccessful) {
        super();
        this.persistentStateKey = persistentStateKey;
        this.toStringedId = toStringedId;
        this.initialProcessingSuccessful = initialProcessingSuccessful;
        this.finalProcessingSuccessful = finalProcessingSuccessful;
        createRestartDataString();
    }

    /**
     * Constructor for JavaRestartData that takes data as a string blob.
     * @param restartDataString
     */
    public JavaRestartData (String restartDataString) {
        super();
        this.restartDataString = restartDataString;
        // Because fields are split on '~', no key, id or low/high value may contain a tilde
        // without shifting the chunks.
        String[] chunks = restartDataString.split( FIELD_DELIMITER );
        // Accepts 2 to 5 chunks.
        if (chunks.length < 2 || chunks.length > NBR_OF_CHUNKS_IN_RESTART_VALUE){
        	throw LoggedException.raised(logger, "Unable to parse restart data (" + restartDataString + ") into " + NBR_OF_CHUNKS_IN_RESTART_VALUE + " parts delimted by a '" + FIELD_DELIMITER + "'");
        }
        initialProcessingSuccessful = decodeInitialProcessingSuccessful( chunks[0].trim() );
        finalProcessingSuccessful = decodeFinalProcessingSuccessful( chunks[1].trim() );
        persistentStateKey = chunks[2].trim();

        int i = 3;
        // The optional low/high chunk is recognised by its leading '#'. When present it moves the
        // position chunk from index 3 to 4; for example, INIT_DONE~FINAL_TODO~K1~#A-B~@X gives
        // lowHigh A-B and toStringedId X.
        if (chunks[i].startsWith( LOW_HIGH_IDS_CLUE )) {
            lowHighIdsForJob = chunks[i].trim().substring( 1 );
            i++;
        }

        // The first character chooses the form: '<' means XML deserialised to an Id, and '@' means
        // a string id. Anything else must parse as a BigInteger, or BigInteger throws
        // NumberFormatException.
        if (chunks[i].startsWith( "<" ) ){
            id = (Id) xstream.fromXML( chunks[i].trim() );
        }
        else if (chunks[i].startsWith( STRING_ID_CLUE )) {
            toStringedId = chunks[i].trim().substring( 1 );
        }
        else {
            workUnitIndex = new BigInteger( chunks[i].trim() );
        }
    }

    /**
     * The XML form is tried first. If it exceeds MAX_RESTART_LENGTH, toStringedId is set from
     * id.toString() and the next branch overwrites the string with the '@' form, while id stays
     * set. The work unit index is written only when there is neither an Id nor a string id.
     */
    private void createRestartDataString () {
        if (id != null) {
            restartDataString = getRestartDataStringPrefix() + xstream.toXML( id );
        }
        if (restartDataString.length() > MAX_RESTART_LENGTH) {
            toStringedId = id.toString();
        }
        if (toStringedId != null) {
            restartDataString = getRestartDataStringPrefix() + STRING_ID_CLUE + toStringedId;
        }
        if (id == null && toStringedId == null) {
            restartDataString = getRestartDataStringPrefix() + workUnitIndex.toString();
        }
    }

    /**
     * Yields for example INIT_TODO~FINAL_DONE~K1~ or INIT_TODO~FINAL_DONE~K1~#A-B~. The trailing
     * delimiter lets the position chunk be appended directly.
     */
    private String getRestartDataStringPrefix () {
        return (initialProcessingSuccessful ? INIT_SUCCESSFUL : INIT_NOTSUCCESSFUL)
                + FIELD_DELIMITER + (finalProcessingSuccessful? FINAL_SUCCESSFUL: FINAL_NOTSUCCESSFUL)
                + FIELD_DELIMITER + persistentStateKey + FIELD_DELIMITER + (lowHighIdsForJob == null ? "" : LOW_HIGH_IDS_CLUE + lowHighIdsForJob + FIELD_DELIMITER);
    }

    private boolean decodeFinalProcessingSuccessful (String string) {
        // Only the two exact final-flag values are accepted; any other text throws a logged
        // exception.
        if ( FINAL_NOTSUCCESSFUL.equals( string ) ) {
            return false;
        }
        else if ( FINAL_SUCCESSFUL.equals( string ) ) {
            return true;
        }
        else{
        	throw LoggedException.raised(logger, "Final processing successful flag must have value of "+FINAL_NOTSUCCESSFUL+" or "+FINAL_SUCCESSFUL);
        }
    }

    private boolean decodeInitialProcessingSuccessful (String string) {
        // Only the two exact initial-flag values are accepted; any other text throws a logged
        // exception.
        if ( INIT_NOTSUCCESSFUL.equals( string ) ) {
            return false;
        }
        else if ( INIT_SUCCESSFUL.equals( string ) ) {
            return true;
        }
        else{
        	throw LoggedException.raised(logger, "Initial processing successful flag must have value of "+INIT_NOTSUCCESSFUL+" or "+INIT_SUCCESSFUL);
        }
    }


    public String getPersistentStateKey () {
        return persistentStateKey;
    }

    public BigInteger getWorkUnitIndex () {
        return workUnitIndex;
    }

    public Id getId ()
    {
        return id;
    }

    public String getToStringedId () {
        return toStringedId;
    }

    public String getLowHighIdsForJob () {
        return lowHighIdsForJob;
    }

    public String toRestartDataString() {
        return restartDataString;
    }

	public boolean wasFinalProcessingSuccessful() {
		return finalProcessingSuccessful;
	}

	public boolean wasInitialProcessingSuccessful() {
		return initialProcessingSuccessful;
	}

	public boolean hasRestartableId() {
		// True only when the Id was kept in XML form. It is false after a fallback to toString and
		// for string id or index data.
		return id != null && toStringedId == null;
	}
}
