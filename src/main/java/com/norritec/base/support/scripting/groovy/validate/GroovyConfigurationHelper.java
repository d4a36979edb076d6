/*
 * Builds the whitelist of class names that Groovy scripts may import, plus the smaller set of
 * classes auto-imported into every script, and turns both into a Groovy CompilerConfiguration.
 * initializeAllowedImports fills the static lists once, under a lock, from fixed framework, Java
 * and third-party classes. It also adds classes the container registers (entities, lookup
 * interfaces, business components) and program and record classes found through RecordLocation.
 * Per-application classpath text files act as an entity blacklist and a program whitelist.
 * createGroovyCompilerConfig combines the whitelist and auto-imports with star-import packages
 * taken from customization-owner lookup values, cached in AllowedAppPackagesCache, and adds an
 * expression checker and a static-compile transform. Any auto-import missing from the whitelist
 * stops initialization with an exception.
 */
package com.norritec.base.support.scripting.groovy.validate;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SoftParameter;
import com.norritec.base.api.algorithms.AlgorithmComponent;
import com.norritec.base.api.batch.file.SchemaDeterminer;
import com.norritec.base.api.batch.file.csv.CSVToSchemaBasedDocumentReader;
import com.norritec.base.api.batch.file.csv.CSVValueConverter;
import com.norritec.base.api.batch.file.csv.DocumentToCSVVisitor;
import com.norritec.base.api.batch.file.csv.StandardToCSVValueConverter;
import com.norritec.base.api.batch.file.csv.ToCSVValueConverter;
import com.norritec.base.api.batch.file.fixedPosition.DocumentToFlatFileVisitor;
import com.norritec.base.api.batch.file.fixedPosition.FixedPositionByteSchemaReader;
import com.norritec.base.api.batch.file.fixedPosition.FixedPositionToSchemaReader;
import com.norritec.base.api.batch.file.fixedPosition.StandardFixedPositionByteSchemaReader;
import com.norritec.base.api.batch.file.fixedPosition.StandardFixedPositionByteSchemaWriter;
import com.norritec.base.api.businessObject.AlgorithmInfo;
import com.norritec.base.api.businessObject.BusinessObjectBatchAddResult;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.BusinessObjectStatusTransitionInformation;
import com.norritec.base.api.businessObject.COTSFieldDataAndMD;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.api.businessObject.ISchemaInstanceChanges;
import com.norritec.base.api.businessObject.NoSuchSchemaNodeException;
import com.norritec.base.api.businessObject.SchemaChangedFieldValue;
import com.norritec.base.api.businessObject.SchemaDateTimeShifter;
import com.norritec.base.api.businessObject.SchemaDateTimeStorageShifter;
import com.norritec.base.api.businessObject.SchemaFieldReference;
import com.norritec.base.api.businessObject.SchemaGroupChanges;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.businessObject.SchemaInstanceChanges;
import com.norritec.base.api.businessObject.SchemaInstanceRawNodeChange;
import com.norritec.base.api.businessObject.SchemaListChanges;
import com.norritec.base.api.businessObject.SchemaListElementChanges;
import com.norritec.base.api.businessObject.SchemaMoveByNameContext;
import com.norritec.base.api.businessObject.SchemaMoveByNameFieldMode;
import com.norritec.base.api.businessObject.SchemaMoveByNameHelper;
import com.norritec.base.api.businessObject.SchemaMoveByNameListMode;
import com.norritec.base.api.businessObject.SchemaMoveByNameRawMode;
import com.norritec.base.api.businessObject.SimpleBOAlgorithmInfo;
import com.norritec.base.api.businessObject.SimpleBOInfo;
import com.norritec.base.api.businessObject.SimpleBOOptionInfo;
import com.norritec.base.api.businessObject.SimpleBOStateAlgorithmInfo;
import com.norritec.base.api.businessObject.SimpleBOStateInfo;
import com.norritec.base.api.businessObject.SimpleBOStateOptionInfo;
import com.norritec.base.api.businessObject.SimpleExtendedLookupValueInfo;
import com.norritec.base.api.businessObject.UIMapSchemaInstance;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.cache.AbstractSingleLargeCacheRetrievalRepo;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.DayOfWeek;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Month;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.encryption.ApplicationCryptography;
import com.norritec.base.api.encryption.AutomaticApplicationCryptography;
import com.norritec.base.api.encryption.DecryptedValue;
import com.norritec.base.api.encryption.MessageAuthenticationHelper;
import com.norritec.base.api.encryption.MessageDigestHelper;
import com.norritec.base.api.encryption.PrivateKeyDecryptionHelper;
import com.norritec.base.api.encryption.PublicKeyEncryptionHelper;
import com.norritec.base.api.encryption.SecretKeyChangeHelper;
import com.norritec.base.api.encryption.SecretKeyEncryptionHelper;
import com.norritec.base.api.encryption.SignatureHelper;
import com.norritec.base.api.encryption.SignatureVerifierHelper;
import com.norritec.base.api.expression.BooleanExpression;
import com.norritec.base.api.expression.Expression;
import com.norritec.base.api.expression.ExpressionException;
import com.norritec.base.api.expression.ExpressionMessageCreator;
import com.norritec.base.api.expression.ExpressionParseException;
import com.norritec.base.api.expression.ExpressionParser;
import com.norritec.base.api.expression.NumericExpression;
import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.FunctionContext;
import com.norritec.base.api.expression.context.NoSuchFunctionException;
import com.norritec.base.api.expression.context.NoSuchSetFunctionException;
import com.norritec.base.api.expression.context.NoSuchVariableException;
import com.norritec.base.api.expression.context.SimpleFunctionContext;
import com.norritec.base.api.expression.context.SimpleVariableContext;
import com.norritec.base.api.expression.context.SimpleVariableDefinitionContext;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.context.VariableContext;
import com.norritec.base.api.expression.context.VariableDefinitionContext;
import com.norritec.base.api.expression.function.ExpressionFunctionException;
import com.norritec.base.api.expression.function.ExpressionFunctionPredicateException;
import com.norritec.base.api.expression.function.ExpressionTypeEvaluator;
import com.norritec.base.api.expression.function.Function;
import com.norritec.base.api.expression.function.SetBasedFunction;
import com.norritec.base.api.expression.function.SetBasedFunctionResult;
import com.norritec.base.api.expression.type.BooleanType;
import com.norritec.base.api.expression.type.BooleanValue;
import com.norritec.base.api.expression.type.ComparableValue;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;
import com.norritec.base.api.expression.type.ListType;
import com.norritec.base.api.expression.type.ListValue;
import com.norritec.base.api.expression.type.NumberType;
import com.norritec.base.api.expression.type.NumberValue;
import com.norritec.base.api.expression.type.StringType;
import com.norritec.base.api.expression.type.StringValue;
import com.norritec.base.api.file.reader.BoundedLineBufferedReader;
import com.norritec.base.api.file.reader.DelimitedFileReader;
import com.norritec.base.api.file.reader.DelimitedRecord;
import com.norritec.base.api.file.reader.FileReaderException;
import com.norritec.base.api.file.reader.FlatFileReader;
import com.norritec.base.api.file.reader.GenericFileReader;
import com.norritec.base.api.file.reader.HeaderDelimitedRecord;
import com.norritec.base.api.file.reader.LimitCheckException;
import com.norritec.base.api.file.reader.SimpleDelimitedRecord;
import com.norritec.base.api.file.reader.XMLFileReader;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.installation.InstallationProductMetadata;
import com.norritec.base.api.installation.InstallationProductRepository;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.AbstractList;
import com.norritec.base.api.service.CommitPolicy;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.Header;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListDispatcher;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.api.service.MaintenanceDispatcher;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.api.service.RowItem;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchInputs;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.api.serviceScript.AbstractGroovyAlgorithmComponent;
import com.norritec.base.api.serviceScript.GenericGroovyObject;
import com.norritec.base.api.serviceScript.GenericGroovyScriptSuperclass;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.serviceScript.XMLDifference;
import com.norritec.base.api.serviceScript.XMLUtilities;
import com.norritec.base.api.serviceScript.XQQueryExpression;
import com.norritec.base.api.serviceScript.XQUpdateExpression;
import com.norritec.base.api.sql.PreparedStatementQuery;
import com.norritec.base.api.sql.SQLIterator;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.Bind;
import com.norritec.base.domain.batch.pluginDriven.Field;
import com.norritec.base.domain.batch.pluginDriven.JobParms;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.common.maintenanceObject.SimpleMOInfo;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.domain.security.redaction.RedactRule;
import com.norritec.base.domain.security.redaction.RedactionAPI;
import com.norritec.base.domain.security.redaction.RedactionField;
import com.norritec.base.support.algorithm.JavaAlgorithmComponent;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.impl.Localizer;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.AlertRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.ComponentDefinition;
import com.norritec.shared.environ.RecordLocation;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import groovy.transform.CompileStatic;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.sql.Ref;
import java.util.ArrayList;
import java.util.Base64;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.Formattable;
import java.util.FormattableFlags;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Properties;
import java.util.PropertyPermission;
import java.util.Queue;
import java.util.Random;
import java.util.RandomAccess;
import java.util.Scanner;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.UUID;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.codehaus.groovy.control.CompilerConfiguration;
import org.codehaus.groovy.control.customizers.ASTTransformationCustomizer;
import org.codehaus.groovy.control.customizers.CompilationCustomizer;
import org.codehaus.groovy.control.customizers.ImportCustomizer;
import org.codehaus.groovy.control.customizers.SecureASTCustomizer;
import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Gather configuration data needed to configure the Groovy environment (compile configuration and runtime
 * configuration).
 */
public class GroovyConfigurationHelper{

	private static final Logger logger = LoggerFactory.getLogger(GroovyConfigurationHelper.class);

	// Not referenced within this class.
	@SuppressWarnings("unused")
	private static final boolean VERIFY_PROGRAM_CLASSES = true;

	/**
	 * Runs the lazy initialization first, then hands back the shared static list itself rather
	 * than a copy, so callers see the same object the compiler whitelist is built from. The list
	 * can hold a class name more than once, because several helpers add the same class.
	 */
	public static List<String> getAllowedImportClassNames() {
		initializeAllowedImports();
		return allowedImports;
	}

	/**
	 * Return data indicating all classes that are available for use in Groovy scripts.
	 *
	 * The return value is a map indexed by simple class name. Each entry contains a list of the
	 * fully qualified class names with the matching simple class name.
	 *
	 * @return Map of simple class names to the fully qualified class names sharing that simple name.
	 */
	public static Map<String, List<String>> getAllowedImportsShortNames() {
		// The short-name index is derived from allowedImports, so the whitelist must exist before
		// the index can be built.
		initializeAllowedImports();
		// The index is built on the first call and then cached in the static field; later calls
		// return the same map object.
		if (allowedImportsShortNames != null)
			return allowedImportsShortNames;
		allowedImportsShortNames = new HashMap<String, List<String>>();
		// Groups whitelisted names by their text after the last dot. For example,
		// com.ibm.icu.math.BigDecimal and java.math.BigDecimal both land under "BigDecimal",
		// giving a two-element list. java.util.Map$Entry lands under "Map$Entry", because
		// getShortName splits only on dots.
		for (String className : allowedImports) {
			String shortName = getShortName(className);
			if (allowedImportsShortNames.containsKey(shortName)) {
				List<String> longNames = allowedImportsShortNames.get(shortName);
				// allowedImports holds some names twice (COTSInstanceNode, COTSFieldDataAndMD,
				// DataAreaInstance, SchemaFieldReference), so this check keeps each list entry
				// unique.
				if (!longNames.contains(className)) {
					longNames.add(className);
					allowedImportsShortNames.put(shortName, longNames);
				}
			}
			else {
				List<String> longNames = new ArrayList<String>();
				longNames.add(className);
				allowedImportsShortNames.put(shortName, longNames);
			}
		}
		return allowedImportsShortNames;
	}

	/**
	 * Return Groovy Compiler Configuration needed to create the Compiler. This creates some special customizers to
	 * limit the behavior of compiled scripts.
	 *
	 * @return Compiler configuration
	 */
	public static CompilerConfiguration createGroovyCompilerConfig(){
		// Each call builds a fresh set of customizers and a fresh CompilerConfiguration. The work
		// runs inside a SessionExecutable, and the star-import packages it needs may come from a
		// lookup-table query.
		SessionExecutable<CompilerConfiguration> executable =
			new SessionExecutable<CompilerConfiguration>(){

				// Builds, in order: the import whitelist, the star-import whitelist with the
				// indirect-import check, the expression checker, the CompileStatic and
				// MethodCheckerTransformation AST customizer, and the auto-import customizer. It
				// then registers them on a new configuration whose script base class is
				// GenericGroovyObject.
				@Override
				public CompilerConfiguration execute() throws Exception{
					// This is the Groovy compiler security customizer:
					SecureASTCustomizer secure = new SecureASTCustomizer();

					// Needed here because the loops below read the static imports and
					// selectedImports sets directly rather than through an accessor. Without this
					// call those sets could still be null on the first compile.
					initializeAllowedImports();
					// The whitelist is the full allowedImports list. initializeAllowedImports has
					// already confirmed it contains every entry of the imports set, so each
					// default auto-import passes this whitelist.
					secure.setImportsWhitelist(getAllowedImportClassNames());

					// Star imports are allowed for the packages of the customization owners.
					List<String> starImports = getAllowedAppPackages();
					// These are the trimmed, lower-cased customization-owner values that
					// AllowedAppPackagesCache returns, so they are only as current as that cache.
					secure.setStarImportsWhitelist(starImports);
					secure.setIndirectImportCheckEnabled(true);  // make sure indirectly-imported classes (from those star imports) are checked

					// validExpressionChecker customization:
					SecureASTCustomizer.ExpressionChecker disallowSystem = new ValidExpressionChecker();

					// apply CompileStatic together with MethodCheckerTransformation as an AST transform
					ASTTransformationCustomizer methodCheckerCustomizer = new ASTTransformationCustomizer(CompileStatic.class, MethodCheckerTransformation.class.getName());

					// The checker is registered on the same SecureASTCustomizer, so it runs
					// alongside the import whitelists for every compiled script.
					secure.addExpressionCheckers(disallowSystem);

					ImportCustomizer importCustomizer = new ImportCustomizer();
					// Chooses the auto-import set. When the property call returns false, every
					// class in imports is auto-imported. When it returns true, only the four
					// classes from addSelectedImports (Script, Date, TimeZone, Currency) are.
					if(!ApplicationProperties.getNullableBooleanPropertyDefaultedToTrue("com.oracle.ouaf.groovy.skip.defaultImports")){
						for(String each : imports){  // default imports
							importCustomizer.addImports(each);
						}
					}else{
						for(String each : selectedImports){  // selected import
							importCustomizer.addImports(each);
						}
					}
					// Set up the compiler to use the customizers:
					CompilerConfiguration groovyCompilerConfig = new CompilerConfiguration();
					// All three customizers apply to every compilation made with this
					// configuration. Dropping the secure customizer would remove both the import
					// whitelists and the expression checker.
					groovyCompilerConfig.addCompilationCustomizers(importCustomizer, secure, methodCheckerCustomizer);

					// Default base script for all Groovy scripts:
					groovyCompilerConfig.setScriptBaseClass(GenericGroovyObject.class.getName());

					return groovyCompilerConfig;
				}
			};
		// The label is only a description passed to the session helper; the returned value is
		// whatever execute built.
		return executable.doAsReadOnlyInCurrentSessionIfAvailable("Initializing Groovy");
	}

	/**
	 * Singleton cache for getting allowed package imports.
	 */
	public static class AllowedAppPackagesCache extends AbstractSingleLargeCacheRetrievalRepo<List<String>>{
		/**
		 * Singleton cache
		 */
		private static final AllowedAppPackagesCache INSTANCE = new AllowedAppPackagesCache();

		/**
		 * The name under which the superclass cache identifies this repository.
		 */
		@Override
		public String getName(){
			return "AllowedAppPackagesCache";
		}

		/**
		 * Retrieve list of package imports from cache. Recomputes on cache miss.
		 *
		 * @return the lower-cased customization owner package names
		 */
		public static List<String> getAllowedAppPackages(){
			// Every caller goes through the single INSTANCE, so all of them share one cached
			// package list.
			return INSTANCE.privateGetAllowedAppPackages();
		}

		private List<String> privateGetAllowedAppPackages(){
			// The lambda is the supplier handed to the superclass cache; it runs
			// retrieveAllowedAppPackages only when no cached value is available.
			return getOrCompute(() -> {
				return retrieveAllowedAppPackages();
			});
		}

		/**
		 * Runs the lookup query in a read-only session of its own and returns a new list on each
		 * call; an empty lookup table yields an empty star-import list.
		 */
		private List<String> retrieveAllowedAppPackages(){
			SessionExecutable<List<String>> executable =
				new SessionExecutable<List<String>>(){

					@Override
					public List<String> execute() throws Exception{
						List<String> starImports = new ArrayList<String>();
						// Selects every LookupValue row whose id field name is bound below to the
						// customization-owner lookup field, so each row is one owner value.
						Query<LookupValue> custOwners =
							SessionHolder.getSession().createQuery("from LookupValue lv where lv.id.fieldName = :custOwner",
								"Find customization owners");
						custOwners.bindId("custOwner", new LookupField_Id(CustomizationOwnerLookup.constants.BASE.fieldName()));
						for(LookupValue each : custOwners.list()){
							// Each owner value becomes a star-import package after surrounding
							// blanks are trimmed and letters are lower-cased. For example, " ABC "
							// becomes "abc".
							String ownerPackage = each.fetchIdFieldValue().trim().toLowerCase();
							starImports.add(ownerPackage);
						}
						return starImports;
					}
				};
			return executable.doInReadOnlySession("getAllowedAppPackages");
		}
	}

	/**
	 * Retrieve list of package imports for validating Groovy compiles.
	 *
	 * @see AllowedAppPackagesCache
	 *
	 * @return the allowed star-import packages
	 */
	public static List<String> getAllowedAppPackages(){
		// Thin delegate kept on the outer class so createGroovyCompilerConfig can call it without
		// naming the cache class.
		return AllowedAppPackagesCache.getAllowedAppPackages();
	}

	/**
	 * Synchronized so only one thread builds the lists; later calls return at once. Everything is
	 * collected in local collections and published only after validation passes. If validation or
	 * any helper throws, the fields stay null, and the next call rebuilds from scratch and fails
	 * the same way.
	 */
	private static synchronized void initializeAllowedImports(){
		if(allowedImports != null)
			return; // already populated
		List<String> newAllowedImports = new ArrayList<String>();
		Set<String> newImports = new HashSet<String>();
		Set<String> newSelectedImports = new HashSet<String>();
		// Order matters. addContainerAllowedClassesAndImports seeds its short-name map from the
		// imports gathered by the three earlier calls, so container classes that clash with
		// Pattern, Date, Money and the like are detected. Program and record classes are added
		// afterwards without any clash check.
		addJavaAllowedClasses(newAllowedImports, newImports);
		addFWAPIClasses(newAllowedImports, newImports);
		addThirdPartyAPIClasses(newAllowedImports, newImports);
		addContainerAllowedClassesAndImports(newAllowedImports, newImports);
		addProgramAndRecordAllowedClassesAndImports(newAllowedImports, newImports);
		addSelectedImports(newSelectedImports);
		// Validation finds auto-imports that are missing from the whitelist. For example, if a
		// helper put a class into imports but not into allowedImports, that name alone would
		// remain in importsCopy after removeAll.
		Set<String> importsCopy = new HashSet<String>(newImports);
		importsCopy.removeAll(newAllowedImports);
		if(importsCopy.isEmpty()){
			// allowedImports is assigned last because it is the null check that marks
			// initialization as complete; imports and selectedImports must already be set when it
			// turns non-null.
			imports = newImports;
			selectedImports = newSelectedImports;
			allowedImports = newAllowedImports;
			return;
		}
		StringBuilder builder = new StringBuilder("The 'imports' contains some classes not in 'allowedImports':\n");
		for(String each : importsCopy){
			builder.append(each);
			builder.append("\n");
		}
		// The message lists each offending class on its own line. Nothing has been published, so
		// allowedImports is still null.
		throw LoggedException.raised(logger, builder.toString());
	}
	/**
	 * Lazily built index from short class name to every whitelisted fully qualified name with that
	 * short name; it is only filled by getAllowedImportsShortNames.
	 */
	private static Map<String, List<String>> allowedImportsShortNames;
	/**
	 * Whitelist of fully qualified class names; duplicates are possible. A null value means
	 * initializeAllowedImports has not yet finished successfully.
	 */
	private static List<String> allowedImports;
	/**
	 * Classes auto-imported into every script when the full default import set is in use; it is
	 * always a subset of allowedImports once initialization succeeds.
	 */
	private static Set<String> imports;
	/**
	 * Alternative auto-import set, used instead of imports when the skip property evaluates to
	 * true.
	 */
	private static Set<String> selectedImports;

	/**
	 * Add the imports used when the default imports are skipped.
	 *
	 * @param selectedImports set of selected imports
	 */
	private static void addSelectedImports(Set<String> selectedImports){
        // This set is not part of the comparison initializeAllowedImports makes between imports
        // and allowedImports; it is copied into the static field as is.
        selectedImports.add(Script.class.getName());
        selectedImports.add(Date.class.getName());
        selectedImports.add(TimeZone.class.getName());
        selectedImports.add(Currency.class.getName());
    }

	/**
	 * Add classes exposed by third-party APIs (ICU math, W3C DOM and Jettison JSON).
	 */
	private static void addThirdPartyAPIClasses(List<String> autoimports, Set<String> imports){
		// The imports parameter is never touched, so none of these classes is auto-imported. The
		// ICU BigDecimal and MathContext share short names with the java.math classes that
		// addJavaAllowedClasses whitelists, so both names appear under "BigDecimal" and
		// "MathContext" in the short-name index.
		autoimports.add(BigDecimal.class.getName());
		autoimports.add(MathContext.class.getName());
		autoimports.add(Element.class.getName());
		autoimports.add(Node.class.getName());
		autoimports.add(Attr.class.getName());
		autoimports.add(Document.class.getName());
		autoimports.add(NodeList.class.getName());
		autoimports.add(NamedNodeMap.class.getName());
		autoimports.add(JSONException.class.getName());
		autoimports.add(JSONObject.class.getName());
		autoimports.add(JSONArray.class.getName());
	}

	/**
	 * Add all classes from framework packages that need to be accessible to the script writer.
	 *
	 * @param allowedImports List of allowed imports.
	 */
	private static void addFWAPIClasses(List<String> allowedImports, Set<String> imports){
		// Classes added to both collections are whitelisted and auto-imported; those added only to
		// allowedImports must be imported explicitly by the script. Date here is the framework
		// datatype, not java.util.Date.
		allowedImports.add(Bool.class.getName());
		imports.add(Bool.class.getName());
		allowedImports.add(Date.class.getName());
		imports.add(Date.class.getName());
		allowedImports.add(DateTime.class.getName());
		imports.add(DateTime.class.getName());

		allowedImports.add(DateFormat.class.getName());
		allowedImports.add(DateFormatParseException.class.getName());

		allowedImports.add(Time.class.getName());
		allowedImports.add(DateInterval.class.getName());
		allowedImports.add(TimeInterval.class.getName());
		allowedImports.add(DayInMonth.class.getName());
		allowedImports.add(DayOfWeek.class.getName());
		allowedImports.add(EntityId.class.getName());
		allowedImports.add(Id.class.getName());
		allowedImports.add(IdHelper.class.getName());
		allowedImports.add(Money.class.getName());
		allowedImports.add(Month.class.getName());
		allowedImports.add(MonthInYear.class.getName());
		imports.add(Time.class.getName());
		imports.add(DateInterval.class.getName());
		imports.add(TimeInterval.class.getName());
		imports.add(DayInMonth.class.getName());
		imports.add(DayOfWeek.class.getName());
		imports.add(EntityId.class.getName());
		imports.add(Id.class.getName());
		imports.add(IdHelper.class.getName());
		imports.add(Money.class.getName());
		imports.add(Month.class.getName());
		imports.add(MonthInYear.class.getName());
		allowedImports.add(Logger.class.getName());
		allowedImports.add(LoggerFactory.class.getName());
		imports.add(Logger.class.getName());
		imports.add(LoggerFactory.class.getName());
		allowedImports.add(ApplicationError.class.getName());
		allowedImports.add(Localizer.class.getName());
		allowedImports.add(SoftParameter.class.getName());
		imports.add(SoftParameter.class.getName());
		allowedImports.add(AbstractGroovyAlgorithmComponent.class.getName());
		allowedImports.add(GenericGroovyScriptSuperclass.class.getName());
		allowedImports.add(JavaAlgorithmComponent.class.getName());
		allowedImports.add(AlgorithmComponent.class.getName());
		// The three nested helpers receive imports, but only addBusinessObjectAPIClasses adds
		// anything to it.
		addBusinessObjectAPIClasses(allowedImports, imports);
		addExpressionAPIClasses(allowedImports, imports);
		addServiceAPIClasses(allowedImports, imports);
		allowedImports.add(LookupHelper.class.getName());
		imports.add(LookupHelper.class.getName());

		// COTS schema instance node classes:
		imports.add(COTSInstanceNode.class.getName());
		// COTSInstanceNode and COTSFieldDataAndMD are also whitelisted in
		// addBusinessObjectAPIClasses, so allowedImports ends up holding them twice.
		imports.add(COTSFieldDataAndMD.class.getName());
		allowedImports.add(COTSInstanceNode.class.getName());
		allowedImports.add(COTSFieldDataAndMD.class.getName());

		// Cryptography classes:
		allowedImports.add(ApplicationCryptography.class.getName());
		// None of the cryptography helpers is auto-imported; scripts must import them by name.
		allowedImports.add(AutomaticApplicationCryptography.class.getName());
		allowedImports.add(DecryptedValue.class.getName());
		allowedImports.add(MessageDigestHelper.class.getName());
		allowedImports.add(MessageAuthenticationHelper.class.getName());
		allowedImports.add(PrivateKeyDecryptionHelper.class.getName());
		allowedImports.add(PublicKeyEncryptionHelper.class.getName());
		allowedImports.add(SecretKeyChangeHelper.class.getName());
		allowedImports.add(SecretKeyEncryptionHelper.class.getName());
		allowedImports.add(SignatureHelper.class.getName());
		allowedImports.add(SignatureVerifierHelper.class.getName());

		// Schema-based fixed position and CSV conversion classes:
		allowedImports.add(SchemaDeterminer.class.getName());
		// The fixed-position and CSV schema conversion classes are whitelisted only; none goes
		// into imports.
		allowedImports.add(FixedPositionToSchemaReader.class.getName());
		allowedImports.add(DocumentToFlatFileVisitor.class.getName());
		allowedImports.add(FixedPositionByteSchemaReader.class.getName());
		allowedImports.add(StandardFixedPositionByteSchemaWriter.class.getName());
		allowedImports.add(StandardFixedPositionByteSchemaReader.class.getName());
		allowedImports.add(CSVToSchemaBasedDocumentReader.class.getName());
		allowedImports.add(DocumentToCSVVisitor.class.getName());
		allowedImports.add(ToCSVValueConverter.class.getName());
		allowedImports.add(CSVValueConverter.class.getName());
		allowedImports.add(StandardToCSVValueConverter.class.getName());

		// File reader and batch parameter classes:
		allowedImports.add(GenericFileReader.class.getName());
		// File reader, record and batch parameter classes are whitelisted only; Field and Bind are
		// the plug-in driven batch classes imported at the top of this file.
		allowedImports.add(FlatFileReader.class.getName());
		allowedImports.add(DelimitedFileReader.class.getName());
		allowedImports.add(XMLFileReader.class.getName());
		allowedImports.add(BatchParm.class.getName());
		allowedImports.add(JobParms.class.getName());
		allowedImports.add(Field.class.getName());
		allowedImports.add(Bind.class.getName());
		allowedImports.add(FileReaderException.class.getName());
		allowedImports.add(LimitCheckException.class.getName());
		allowedImports.add(BoundedLineBufferedReader.class.getName());
		allowedImports.add(SimpleDelimitedRecord.class.getName());
		allowedImports.add(HeaderDelimitedRecord.class.getName());
		allowedImports.add(DelimitedRecord.class.getName());

		// The SQL query, iterator and result-row classes are both whitelisted and auto-imported.
		allowedImports.add(PreparedStatementQuery.class.getName());
		allowedImports.add(SQLIterator.class.getName());
		allowedImports.add(QueryIterator.class.getName());
		allowedImports.add(QueryResultRow.class.getName());
		allowedImports.add(SQLResultRow.class.getName());
		imports.add(PreparedStatementQuery.class.getName());
		imports.add(SQLIterator.class.getName());
		imports.add(QueryIterator.class.getName());
		imports.add(QueryResultRow.class.getName());
		imports.add(SQLResultRow.class.getName());

		// Message, installation, characteristic and redaction classes:
		allowedImports.add(ServerMessage.class.getName());
		// The message, installation, characteristic and redaction classes are whitelisted only.
		allowedImports.add(MessageParameters.class.getName());
		allowedImports.add(AlertRow.class.getName());
		allowedImports.add(InstallationHelper.class.getName());
		allowedImports.add(InstallationProductRepository.class.getName());
		allowedImports.add(InstallationProductMetadata.class.getName());
		allowedImports.add(CharacteristicHelper.class.getName());
		allowedImports.add(RedactionAPI.class.getName());
		allowedImports.add(RedactionField.class.getName());
		allowedImports.add(RedactRule.class.getName());
	}

	/**
	 * Add framework service classes to the list of allowed classes to which Groovy code is expected to have
	 * access.
	 *
	 * @param allowedImports List of allowed imports.
	 */
	private static void addServiceAPIClasses(List<String> allowedImports, Set<String> imports){
		// The imports parameter is unused here, so every service class is whitelisted but none is
		// auto-imported.
		allowedImports.add(AbstractBody.class.getName());
		allowedImports.add(AbstractList.class.getName());
		allowedImports.add(CommitPolicy.class.getName());
		allowedImports.add(DataElement.class.getName());
		allowedImports.add(Header.class.getName());
		allowedImports.add(ItemList.class.getName());
		allowedImports.add(ListBody.class.getName());
		allowedImports.add(ListDispatcher.class.getName());
		allowedImports.add(ListHeader.class.getName());
		allowedImports.add(ListLastInfo.class.getName());
		allowedImports.add(MaintenanceDispatcher.class.getName());
		allowedImports.add(PageBody.class.getName());
		allowedImports.add(PageHeader.class.getName());
		allowedImports.add(RequestContext.class.getName());
		allowedImports.add(RequestContextHelper.class.getName());
		allowedImports.add(RowItem.class.getName());
		allowedImports.add(SearchHeader.class.getName());
		allowedImports.add(SearchInputs.class.getName());
		allowedImports.add(SearchList.class.getName());
		allowedImports.add(ServiceDispatcher.class.getName());
		allowedImports.add(ServiceExecutionPolicy.class.getName());
	}

	/**
	 * Add expression related classes from the expression API.
	 *
	 * @param allowedImports List of imports that are allowed.
	 */
	private static void addExpressionAPIClasses(List<String> allowedImports, Set<String> imports){
		// As with the service classes, the expression API is whitelisted only; imports is not
		// modified.
		allowedImports.add(BooleanExpression.class.getName());
		allowedImports.add(Expression.class.getName());
		allowedImports.add(ExpressionException.class.getName());
		allowedImports.add(ExpressionMessageCreator.class.getName());
		allowedImports.add(ExpressionParseException.class.getName());
		allowedImports.add(ExpressionParser.class.getName());
		allowedImports.add(NumericExpression.class.getName());

		allowedImports.add(ExpressionContext.class.getName());
		allowedImports.add(FunctionContext.class.getName());
		allowedImports.add(NoSuchFunctionException.class.getName());
		allowedImports.add(NoSuchSetFunctionException.class.getName());
		allowedImports.add(NoSuchVariableException.class.getName());
		allowedImports.add(SimpleFunctionContext.class.getName());
		allowedImports.add(SimpleVariableContext.class.getName());
		allowedImports.add(SimpleVariableDefinitionContext.class.getName());
		allowedImports.add(ValidationContext.class.getName());
		allowedImports.add(VariableContext.class.getName());
		allowedImports.add(VariableDefinitionContext.class.getName());

		allowedImports.add(ExpressionFunctionException.class.getName());
		allowedImports.add(ExpressionFunctionPredicateException.class.getName());
		allowedImports.add(ExpressionTypeEvaluator.class.getName());
		allowedImports.add(Function.class.getName());
		allowedImports.add(SetBasedFunction.class.getName());
		allowedImports.add(SetBasedFunctionResult.class.getName());

		allowedImports.add(BooleanType.class.getName());
		allowedImports.add(BooleanValue.class.getName());
		allowedImports.add(ComparableValue.class.getName());
		allowedImports.add(ExpressionType.class.getName());
		allowedImports.add(ExpressionValue.class.getName());
		allowedImports.add(ListType.class.getName());
		allowedImports.add(ListValue.class.getName());
		allowedImports.add(NumberType.class.getName());
		allowedImports.add(NumberValue.class.getName());
		allowedImports.add(StringType.class.getName());
		allowedImports.add(StringValue.class.getName());

	}

	/**
	 * Add business object related classes from the business object API.
	 *
	 * @param allowedImports List of imports that are allowed.
	 */
	private static void addBusinessObjectAPIClasses(List<String> allowedImports, Set<String> imports){
		// Only BusinessObjectInstance, BusinessObjectInstanceKey and BusinessObjectStatusCode from
		// this first group are auto-imported; the rest need explicit imports.
		allowedImports.add(AlgorithmInfo.class.getName());
		allowedImports.add(BusinessObjectBatchAddResult.class.getName());
		allowedImports.add(BusinessObjectInstance.class.getName());
		imports.add(BusinessObjectInstance.class.getName());
		allowedImports.add(BusinessObjectInstanceKey.class.getName());
		imports.add(BusinessObjectInstanceKey.class.getName());
		allowedImports.add(BusinessObjectStatusCode.class.getName());
		imports.add(BusinessObjectStatusCode.class.getName());
		allowedImports.add(BusinessObjectStatusTransitionInformation.class.getName());
		allowedImports.add(COTSFieldDataAndMD.class.getName());
		allowedImports.add(COTSInstanceList.class.getName());
		allowedImports.add(COTSInstanceListNode.class.getName());
		allowedImports.add(COTSInstanceNode.class.getName());
		allowedImports.add(DataAreaInstance.class.getName());
		allowedImports.add(ISchemaInstanceChanges.class.getName());
		allowedImports.add(NoSuchSchemaNodeException.class.getName());
		allowedImports.add(SchemaChangedFieldValue.class.getName());
		allowedImports.add(SchemaDateTimeShifter.class.getName());
		allowedImports.add(SchemaDateTimeStorageShifter.class.getName());
		allowedImports.add(SchemaFieldReference.class.getName());
		allowedImports.add(SchemaGroupChanges.class.getName());
		allowedImports.add(SchemaInstance.class.getName());
		allowedImports.add(SchemaInstanceChanges.class.getName());
		allowedImports.add(SchemaInstanceRawNodeChange.class.getName());
		allowedImports.add(SchemaListChanges.class.getName());
		allowedImports.add(SchemaListElementChanges.class.getName());
		allowedImports.add(SchemaMoveByNameContext.class.getName());
		allowedImports.add(SchemaMoveByNameFieldMode.class.getName());
		allowedImports.add(SchemaMoveByNameHelper.class.getName());
		allowedImports.add(SchemaMoveByNameListMode.class.getName());
		allowedImports.add(SchemaMoveByNameRawMode.class.getName());
		allowedImports.add(SimpleBOAlgorithmInfo.class.getName());
		allowedImports.add(SimpleBOInfo.class.getName());
		allowedImports.add(SimpleBOOptionInfo.class.getName());
		allowedImports.add(SimpleBOStateAlgorithmInfo.class.getName());
		allowedImports.add(SimpleBOStateInfo.class.getName());
		allowedImports.add(SimpleBOStateOptionInfo.class.getName());
		allowedImports.add(SimpleExtendedLookupValueInfo.class.getName());
		allowedImports.add(SimpleMOInfo.class.getName());
		// The nested class is written in its binary form with "$", matching what Class.getName
		// returns for nested classes. getShortName therefore yields "SimpleMOInfo$MOInfoResult"
		// for it.
		allowedImports.add(SimpleMOInfo.class.getName() + "$" + "MOInfoResult"); // nested result class
		// SchemaFieldReference (also added above) and DataAreaInstance (added again below) appear
		// twice in allowedImports; getAllowedImportsShortNames collapses such repeats.
		allowedImports.add(SchemaFieldReference.class.getName());

		allowedImports.add(UIMapSchemaInstance.class.getName());
		allowedImports.add(BusinessServiceInstance.class.getName());
		allowedImports.add(DataAreaInstance.class.getName());

		// Dispatchers and XML utilities:
		allowedImports.add(BusinessObjectDispatcher.class.getName());
		// The three dispatchers are auto-imported; ServiceScriptInstance and the XML helpers that
		// follow are whitelisted only.
		imports.add(BusinessObjectDispatcher.class.getName());
		allowedImports.add(BusinessServiceDispatcher.class.getName());
		imports.add(BusinessServiceDispatcher.class.getName());
		allowedImports.add(ServiceScriptDispatcher.class.getName());
		imports.add(ServiceScriptDispatcher.class.getName());
		allowedImports.add(ServiceScriptInstance.class.getName());
		allowedImports.add(XMLDifference.class.getName());
		allowedImports.add(XMLUtilities.class.getName());
		allowedImports.add(XQQueryExpression.class.getName());
		allowedImports.add(XQUpdateExpression.class.getName());

	}

	/**
	 * Add the classes of the registered entities, lookup interfaces and business components of the
	 * container, and register their auto-imports.
	 *
	 * @param allowedImports List of allowed imports.
	 */
	private static void addContainerAllowedClassesAndImports(List<String> allowedImports, Set<String> imports){

		// java.lang.Object is whitelisted explicitly, as are all other classes.
		allowedImports.add(Object.class.getName());

		allowedImports.add(XMLUtils.class.getName());
		// Seeds the short-name map with the auto-imports already gathered, so a container class
		// whose short name matches one of them is treated as ambiguous rather than silently
		// shadowing it.
		Map<String, String> autoQualifiedImportsByShortClassName = initializeShortNamesMap(imports);
		// Each registered entity contributes its business interface, DTO and id classes and, when
		// present, a language class.
		Collection<ContainerRegisteredEntityData> data = ContextHolder.getContext().getContainer().getAllRegisteredEntityData();

		// Only issue those classes which are not associated with blacklisted entities:
		Set<String> blacklistedEntities = getBlacklistedEntities();
		for(ContainerRegisteredEntityData each : data){
			// A blacklisted entity is skipped entirely: none of its classes is whitelisted or
			// auto-imported.
			if(blacklistedEntities.contains(each.getEntityName()))
				continue;
			// Each class is always whitelisted, but it is auto-imported only when its short name
			// is still free. For example, if two entities both expose an interface named Account,
			// the first is auto-imported. When the second arrives, addIfDoesNotExist drops the
			// first from imports, and neither is auto-imported, though both stay whitelisted.
			addIfDoesNotExist(each.getBusinessInterfaceClass().getName(), imports, autoQualifiedImportsByShortClassName);
			allowedImports.add(each.getBusinessInterfaceClass().getName());
			addIfDoesNotExist(each.getDtoClass().getName(), imports, autoQualifiedImportsByShortClassName);
			allowedImports.add(each.getDtoClass().getName());
			addIfDoesNotExist(each.getIdClass().getName(), imports, autoQualifiedImportsByShortClassName);
			allowedImports.add(each.getIdClass().getName());
			// The first business interface and its "_DTO" and "_Id" names are derived by string
			// suffixes and whitelisted only. The contains checks keep each from being added twice
			// when several entities share that interface.
			if(null != each.getFirstBusinessInterfaceClass()){
				String firstBusinessInterfaceName = each.getFirstBusinessInterfaceClass().getName();
				if(!allowedImports.contains(firstBusinessInterfaceName)){
					allowedImports.add(firstBusinessInterfaceName);
				}
				if(!allowedImports.contains(firstBusinessInterfaceName + "_DTO")){
					allowedImports.add(firstBusinessInterfaceName + "_DTO");
				}
				if(!allowedImports.contains(firstBusinessInterfaceName + "_Id")){
					allowedImports.add(firstBusinessInterfaceName + "_Id");
				}
			}

			// The language class is optional; when present it follows the same clash rule as the
			// other entity classes.
			if(each.getLanguageClass() != null){
				addIfDoesNotExist(each.getLanguageClass().getName(), imports, autoQualifiedImportsByShortClassName);
				allowedImports.add(each.getLanguageClass().getName());
			}
		}

		// Lookups are auto-imported based on inheritance between lookup interfaces sharing a short name
		Set<Class<? extends Lookup>> lookups = ContextHolder.getContext().getContainer().getAllLookupInterfaces();
		Map<String, Class<? extends Lookup>> importLookups = new HashMap<String, Class<? extends Lookup>>(50, 10.0f);
		for(Class<? extends Lookup> lookupClass : lookups){
			// Only lookup interfaces are considered.
			if(!lookupClass.isInterface())
				continue;

			String simpleName = lookupClass.getSimpleName();
			String newClassName = lookupClass.getName();
			// The map holds short names from every earlier source (Java, framework, entities,
			// earlier lookups), so a lookup can collide with a non-lookup class as well as with
			// another lookup.
			String oldClassName = autoQualifiedImportsByShortClassName.get(simpleName);

			if(oldClassName != null){
				Class<? extends Lookup> oldLookup = importLookups.get(simpleName);

				// A null here means the short name is held by a non-lookup class, or by a lookup
				// already dropped as ambiguous. The current holder's auto-import is removed and
				// the new lookup is not added, so the short name ends with no auto-import.
				if(oldLookup == null){
					// Remove import for ambiguous situation.
					imports.remove(oldClassName);
				}
				else if(oldLookup.isAssignableFrom(lookupClass)){
					// If new lookup is derived from old lookup - then replace
					imports.add(newClassName);
					imports.remove(oldClassName);
					autoQualifiedImportsByShortClassName.put(simpleName, newClassName);
					importLookups.put(simpleName, lookupClass);

				}
				else if(!lookupClass.isAssignableFrom(oldLookup)){
					// If old lookup is not derived from new lookup - then remove both - ambiguous situation
					logger.info("Ambiguous import " + simpleName + ": " + oldLookup.getName() + "/" + lookupClass.getName());
					imports.remove(oldClassName);
					importLookups.remove(simpleName);
				}
			}
			else{
				autoQualifiedImportsByShortClassName.put(simpleName, newClassName);
				imports.add(newClassName);
				importLookups.put(simpleName, lookupClass);
			}

			// Add to allow list of all names - to perform checks.
			allowedImports.add(lookupClass.getName());
		}

		Set<ComponentDefinition> componentDefinitions = ContextHolder.getContext().getContainer().getAllBusinessComponentDefinitions();

		// Business component interfaces and their factories are allowed; the interfaces are auto-imported:
		for(ComponentDefinition each : componentDefinitions){
			// Each business component interface is auto-imported under the usual clash rule. Its
			// nested Factory class is whitelisted by its binary name, "$Factory" appended, and
			// never auto-imported.
			String className = each.getQualifiedInterfaceName();
			addIfDoesNotExist(className, imports, autoQualifiedImportsByShortClassName);
			allowedImports.add(className);
			allowedImports.add(className + "$" + "Factory");
		}
	}

	/**
	 * Returns the text after the last dot, or the whole string when there is no dot. For example,
	 * "java.util.Map$Entry" gives "Map$Entry" and "Foo" gives "Foo".
	 */
	public static String getShortName(String string){
		int idx = string.lastIndexOf(".");
		if(idx >= 0)
			return string.substring(idx + 1);
		return string;
	}

	/**
	 * Register the class as the auto-import for its short name. If the short name is already taken,
	 * the existing auto-import is dropped as ambiguous.
	 *
	 * @param className Class name to add as main qualified name of the short name map
	 * @param imports set of imports
	 * @param autoQualifiedImportsByShortClassName map of qualified class names by short class name
	 * @return true if the class was registered
	 */
	private static boolean addIfDoesNotExist(String className, Set<String> imports, Map<String, String> autoQualifiedImportsByShortClassName){
		// On a clash the current holder is removed from imports but stays in the map, so the short
		// name remains taken and every later class with that short name is refused too. Passing a
		// class already registered under its own short name counts as a clash as well, and removes
		// that class's own auto-import.
		String shortName = getShortName(className);
		String longName = autoQualifiedImportsByShortClassName.get(shortName);
		if(longName == null){
			autoQualifiedImportsByShortClassName.put(shortName, className);
			imports.add(className);
			return true;
		}
		logger.info("Ambiguous import " + shortName + ": " + longName + "/" + className);
		imports.remove(longName);

		return false;
	}

	/**
	 * Initialize a map of short names to qualified class names from the given imports.
	 *
	 * @param imports set of imports
	 * @return map of qualified class names by short class name
	 */
	private static Map<String, String> initializeShortNamesMap(Set<String> imports){
		// Registers every class already in imports, in the set's iteration order; the first class
		// to claim a short name becomes its map entry.
		Map<String, String> autoQualifiedImportsByShortClassName = new HashMap<String, String>();
		for(String className : imports){
			addIfDoesNotExist(className, imports, autoQualifiedImportsByShortClassName);
		}
		return autoQualifiedImportsByShortClassName;
	}

	/**
	 * The blacklist is the union of the files of all application names the context reports; an
	 * application with no file adds nothing.
	 */
	private static Set<String> getBlacklistedEntities(){
		Set<String> entities = new HashSet<String>();
		for(String eachAppPackage : ContextHolder.getContext().getApplicationNames()){
			addBlackListedEntities(entities, eachAppPackage);
		}
		return entities;
	}

	private static void addBlackListedEntities(Set<String> blackListedEntityNames, String eachAppPackage){
		// One entity name per line, read as UTF-8 and trimmed, with blank lines skipped. Example:
		// for application "abc" the file read is com/norritec/abc/blackListedGroovyEntities.txt.
		String path = "com/norritec/" + eachAppPackage + "/blackListedGroovyEntities.txt";
		InputStream in = null;
		BufferedReader br = null;
		try{
			in = ClassUtils.getClassLoader().getResourceAsStream(path);
			if(in == null){
				// Not all applications provide this file:
				return;
			}
			// The file is read as UTF-8, one entry per line.
			br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while((line = br.readLine()) != null){
				String entityName = line.trim();
				if(entityName.length() > 0){ // blank lines are allowed in the file
					blackListedEntityNames.add(entityName);
				}
			}
		}
		catch(Exception e){
			// Any failure while reading is wrapped and rethrown. Inside initializeAllowedImports
			// this aborts initialization before anything is published.
			throw LoggedException.wrap(logger, "Unable to read blackListedGroovyEntities.txt file from classpath location: " + path, e);
		}
		finally{
			// Ensure that the resources, opened or not, were closed:
			try{
				// The reader and the stream are closed in separate try blocks, so a failure
				// closing one does not skip closing the other, and neither close failure replaces
				// an exception already thrown.
				if(br != null)
					br.close();
			}
			catch(Exception e){
				// Close failures are only logged.
				logger.error("Unable to close buffered reader on classpath resource: " + path);
			}
			try{
				if(in != null)
					in.close();
			}
			catch(Exception e){
				// Close failures are only logged.
				logger.error("Unable to close Inputstream classpath resource: " + path);
			}
		}
	}

	/**
	 * Import the standard records class, and individual record classes. Explicitly import the individual
	 * programs that are allowed to be used in Groovy scripts.
	 *
	 * @param allowedImports List of imports that are allowed.
	 */
	private static void addProgramAndRecordAllowedClassesAndImports(List<String> allowedImports, Set<String> imports){
		// The whitelist is loaded before the loop because every program entry is checked against
		// it.
		Set<String> whiteListedPrograms = getWhiteListedPrograms();
		allowedImports.add(StandardRecords.class.getName());
		imports.add(StandardRecords.class.getName());

		// Maps each program or record name to the package holding its generated class.
		Map<String, String> programPackages = RecordLocation.getAllProgramPackages();
		for(Map.Entry<String, String> each : programPackages.entrySet()){
			String programName = each.getKey();
			// The third character of the key decides the kind; keys shorter than three characters
			// would throw here. For example, key "ABPXY" becomes class "ProgramABPXY", but only if
			// "ABPXY" is whitelisted. Key "ABRXY" becomes "RecordABRXY" with no whitelist check.
			if(programName.charAt(2) == 'P'){
				if(!whiteListedPrograms.contains(programName)){
					continue;
				}
				programName = "Program" + programName;
			}else{
				programName = "Record" + programName;
			}
			String packageName = each.getValue();
			String qualifiedClassName = packageName + "." + programName;
			try{
				// Loading the class only confirms that it exists. A ClassNotFoundException skips
				// the entry, while any other failure propagates. Classes that load are both
				// whitelisted and auto-imported, without the short-name clash check used for
				// container classes.
				GroovyConfigurationHelper.class.getClassLoader().loadClass(qualifiedClassName);
				allowedImports.add(qualifiedClassName);
				imports.add(qualifiedClassName);
			}
			catch(ClassNotFoundException e){
				// class not present - skip it
			}
		}
	}

	/**
	 * Get list of programs whitelisted to be imported in groovy scripts.
	 *
	 * @return Set of all whitelisted programs from all applications.
	 */
	private static Set<String> getWhiteListedPrograms(){
		// Union of the whitelist files of every application name; with no files, no program
		// classes are allowed at all.
		Set<String> entities = new HashSet<String>();
		for(String eachAppPackage : ContextHolder.getContext().getApplicationNames()){
			addWhiteListedPrograms(entities, eachAppPackage);
		}
		return entities;
	}

	/**
	 * Populate set with whitelisted programs for a given application.
	 *
	 *
	 * @param set white list programs for this application are added to this set
	 * @param eachAppPackage Application package to get programs
	 */
	private static void addWhiteListedPrograms(Set<String> set, String eachAppPackage){
		// Each trimmed, non-blank line is one program name. It is compared with the raw
		// RecordLocation key, before the "Program" prefix is added.
		String path = "com/norritec/" + eachAppPackage + "/whiteListPrograms.txt";
		InputStream in = null;
		BufferedReader br = null;
		try{
			in = ClassUtils.getClassLoader().getResourceAsStream(path);
			if(in == null){
				// Not all applications provide this file:
				return;
			}
			br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while((line = br.readLine()) != null){
				String entityName = line.trim();
				if(entityName.length() > 0){ // blank lines are allowed in the file
					set.add(entityName);
				}
			}
		}
		catch(Exception e){
			// As with the blacklist, a read failure is wrapped and rethrown, which stops
			// initialization.
			throw LoggedException.wrap(logger, "Unable to read whiteListedPrograms.txt file from classpath location: " + path, e);
		}
		finally{
			// Ensure that the resources, opened or not, were closed:
			try{
				if(br != null)
					br.close();
			}
			catch(Exception e){
				// Close failures are only logged.
				logger.error("Unable to close BufferedReader on classpath resource: " + path);
			}
			try{
				if(in != null)
					in.close();
			}
			catch(Exception e){
				// Close failures are only logged.
				logger.error("Unable to close InputStream classpath resource: " + path);
			}
		}
	}

	/**
	 * Import the Java classes that may be used in Groovy scripts.
	 *
	 * @param allowedImports List of allowed imports.
	 */
	private static void addJavaAllowedClasses(List<String> allowedImports, Set<String> imports){
		// Almost everything here is whitelisted only; Pattern and Matcher are the only
		// auto-imports this helper adds. java.math.BigDecimal and MathContext are fully qualified
		// because the ICU classes of the same names are imported at the top of this file.
		allowedImports.add(ArrayList.class.getName());
		allowedImports.add(java.math.BigDecimal.class.getName());
		allowedImports.add(BigInteger.class.getName());
		allowedImports.add(BitSet.class.getName());
		allowedImports.add(Boolean.class.getName());
		allowedImports.add(Byte.class.getName());
		allowedImports.add(Collection.class.getName());
		allowedImports.add(Collections.class.getName());
		allowedImports.add(Comparator.class.getName());
		allowedImports.add(Enum.class.getName());
		allowedImports.add(EnumMap.class.getName());
		allowedImports.add(EnumSet.class.getName());
		allowedImports.add(Enumeration.class.getName());
		allowedImports.add(Exception.class.getName());
		allowedImports.add(Formattable.class.getName());
		allowedImports.add(FormattableFlags.class.getName());
		allowedImports.add(Formatter.class.getName());
		allowedImports.add(HashMap.class.getName());
		allowedImports.add(HashSet.class.getName());
		allowedImports.add(IdentityHashMap.class.getName());
		allowedImports.add(Integer.class.getName());
		allowedImports.add(Iterator.class.getName());
		allowedImports.add(LinkedHashMap.class.getName());
		allowedImports.add(LinkedHashSet.class.getName());
		allowedImports.add(LinkedList.class.getName());
		allowedImports.add(List.class.getName());
		allowedImports.add(ListIterator.class.getName());
		allowedImports.add(Locale.class.getName());
		allowedImports.add(Long.class.getName());
		allowedImports.add(Map.class.getName());
		allowedImports.add(Map.Entry.class.getName());
		allowedImports.add(Math.class.getName());
		allowedImports.add(java.math.MathContext.class.getName());
		allowedImports.add(RoundingMode.class.getName());
		allowedImports.add(PriorityQueue.class.getName());
		allowedImports.add(Properties.class.getName());
		allowedImports.add(PropertyPermission.class.getName());
		allowedImports.add(Queue.class.getName());
		allowedImports.add(Random.class.getName());
		allowedImports.add(RandomAccess.class.getName());
		allowedImports.add(Ref.class.getName());
		allowedImports.add(Scanner.class.getName());
		allowedImports.add(Set.class.getName());
		allowedImports.add(Short.class.getName());
		allowedImports.add(SortedMap.class.getName());
		allowedImports.add(SortedSet.class.getName());
		allowedImports.add(Stack.class.getName());
		allowedImports.add(StackTraceElement.class.getName());
		allowedImports.add(StrictMath.class.getName());
		allowedImports.add(String.class.getName());
		allowedImports.add(StringBuffer.class.getName());
		allowedImports.add(StringBuilder.class.getName());
		allowedImports.add(StringTokenizer.class.getName());
		allowedImports.add(Timer.class.getName());
		allowedImports.add(TimerTask.class.getName());
		allowedImports.add(TreeMap.class.getName());
		allowedImports.add(UUID.class.getName());
		allowedImports.add(Vector.class.getName());
		allowedImports.add(WeakHashMap.class.getName());
		allowedImports.add(InputStreamReader.class.getName());
		allowedImports.add(BufferedInputStream.class.getName());
		allowedImports.add(BufferedReader.class.getName());
		allowedImports.add(OutputStreamWriter.class.getName());
		allowedImports.add(BufferedOutputStream.class.getName());
		allowedImports.add(BufferedWriter.class.getName());

		imports.add(Pattern.class.getName());
		allowedImports.add(Pattern.class.getName());
		imports.add(Matcher.class.getName());
		allowedImports.add(Matcher.class.getName());

		allowedImports.add(URLEncoder.class.getName());

		allowedImports.add(Security.class.getName());
		allowedImports.add(AlgorithmParameterSpec.class.getName());
		allowedImports.add(Cipher.class.getName());
		allowedImports.add(SecretKey.class.getName());
		allowedImports.add(IvParameterSpec.class.getName());
		allowedImports.add(SecretKeySpec.class.getName());
		allowedImports.add(Base64.class.getName());
	}

	/**
	 * Return a list of every Groovy-allowed class from the framework and container.
	 *
	 * @return the list.
	 */
	public static List<String> getApplicationAllowedClassNames(){
		// Builds fresh lists on every call, with no caching and no validation. It reruns the
		// container, blacklist and whitelist lookups each time and discards the auto-import set it
		// collects.
		List<String> classNames = new ArrayList<String>();
		Set<String> autoimportClassNames = new HashSet<String>();
		addFWAPIClasses(classNames, autoimportClassNames);
		// Runs the program step before the container step, the reverse of
		// initializeAllowedImports. The whitelist contents do not depend on that order, because
		// each class is added to classNames whatever the clash handling does to the auto-import
		// set.
		addProgramAndRecordAllowedClassesAndImports(classNames, autoimportClassNames);
		addContainerAllowedClassesAndImports(classNames, autoimportClassNames);
		return classNames;
	}

	/**
	 * Return a list of every Groovy-allowed class from Java and third parties.
	 *
	 * @return the list
	 */
	public static List<String> getThirdPartyAllowedClassNames(){
		// Together with getApplicationAllowedClassNames, this covers the same five helpers as
		// initializeAllowedImports, so the two results combined name the same classes as
		// getAllowedImportClassNames, though in a different order.
		List<String> classNames = new ArrayList<String>();
		Set<String> autoimportClassNames = new HashSet<String>();
		addJavaAllowedClasses(classNames, autoimportClassNames);
		addThirdPartyAPIClasses(classNames, autoimportClassNames);
		return classNames;
	}
}
