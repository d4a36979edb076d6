/*
 * Holds every row of CI_CURRENCY_CD as one map from trimmed currency code to CurrencyDescriptor,
 * built by a read-only query the first time a lookup needs it. The static methods and the
 * ICurrencyRepository method all go through the single INSTANCE, so every caller shares that one
 * map. A lookup whose code is missing falls back to the installation's currency code and raises a
 * logged exception when that is missing too.
 */
package com.norritec.base.web.common;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.cache.AbstractSingleLargeCacheRetrievalRepo;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache of the currencies (CI_CURRENCY_CD) by currency code, loaded on first use and dropped by
 * flush.
 */
public final class CurrencyRepository extends AbstractSingleLargeCacheRetrievalRepo<Map<String, CurrencyDescriptor>>
        implements ApplicationCache, ICurrencyRepository {

    private static final Logger logger = LoggerFactory.getLogger(CurrencyRepository.class);

    /**
     * Created during class initialisation, so the constructor registers it as a cache only if a
     * context exists at that moment.
     */
    private static final CurrencyRepository INSTANCE = new CurrencyRepository();

    private CurrencyRepository() {
        if (ContextHolder.getContext() != null) {
            ContextHolder.getContext().registerCache(this);
        }
    }

    public static CurrencyRepository getInstance() {
        return INSTANCE;
    }

    @Override
    public String getName() {
        return "CurrencyRepository";
    }

    /**
     * @return all currencies, ordered by code
     */
    public static Collection<CurrencyDescriptor> getCurrencyDescriptors() {
        // A read-only view of the cached values, in the map's insertion order, which follows the
        // query's ORDER BY CURRENCY_CD.
        return Collections.unmodifiableCollection(INSTANCE.currencies().values());
    }

    /**
     * @return the currency with this code; for a code that is not known (blank, or a placeholder)
     *         the currency of the installation
     */
    public static CurrencyDescriptor getCurrencyInfo(String currencyId) {
        return INSTANCE.privateGetCurrencyInfo(currencyId);
    }

    @Override
    public ICurrencyDescriptor getICurrencyInfo(String currencyId) {
        return privateGetCurrencyInfo(currencyId);
    }

    private CurrencyDescriptor privateGetCurrencyInfo(String currencyId) {
        Map<String, CurrencyDescriptor> currencies = currencies();
        // Keys are stored trimmed, so " EUR " finds "EUR"; a null code goes straight to the
        // fallback.
        CurrencyDescriptor result = currencyId == null ? null : currencies.get(currencyId.trim());
        if (result == null) {
            // Fallback: the installation's currency; the error message shows the code the caller
            // asked for, not the installation's.
            String installed = InstallationHelper.getCurrencyCode();
            result = installed == null ? null : currencies.get(installed.trim());
            if (result == null) {
                throw LoggedException.raised(logger, "Currency '" + currencyId + "' not found");
            }
        }
        return result;
    }

    private Map<String, CurrencyDescriptor> currencies() {
        // The whole map is computed by retrieveCurrencies as one cache entry when getOrCompute has
        // none to give.
        return getOrCompute(CurrencyRepository::retrieveCurrencies);
    }

    private static Map<String, CurrencyDescriptor> retrieveCurrencies() {
        try {
            return new CurrencyRetriever().doAsReadOnlyInCurrentSessionIfAvailable(CurrencyRepository.class.getSimpleName());
        } catch (Exception e) {
            // Any failure while reading, checked or not, reaches the caller wrapped as a logged
            // exception.
            throw LoggedException.wrap(logger, "Error caching currencies", e);
        }
    }

    private static final class CurrencyRetriever extends SessionExecutable<Map<String, CurrencyDescriptor>> {
        @Override
        public Map<String, CurrencyDescriptor> execute() {
            PreparedStatement statement = getSession().createPreparedStatement(
                    "select CURRENCY_CD, CUR_SYMBOL, CUR_POS_FLG, DECIMAL_POSITIONS from CI_CURRENCY_CD order by CURRENCY_CD",
                    getClass().getName());
            List<SQLResultRow> rows;
            // All rows are read into a list before the statement is closed; the finally closes it
            // even when list() fails.
            try {
                rows = statement.list();
            } finally {
                statement.close();
            }
            // A LinkedHashMap keeps the ordering by code, sized to the row count.
            Map<String, CurrencyDescriptor> result = new LinkedHashMap<>(rows.size());
            for (SQLResultRow each : rows) {
                // Codes are trimmed so they match the trimmed lookup keys; the symbol and position
                // flag are trimmed the same way.
                String code = each.getString("CURRENCY_CD").trim();
                result.put(code, new CurrencyDescriptor(code, each.getString("CUR_SYMBOL").trim(),
                        each.getString("CUR_POS_FLG").trim(), each.getInteger("DECIMAL_POSITIONS").intValue()));
            }
            return result;
        }
    }
}
