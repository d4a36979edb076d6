/*
 * A batch job that makes sure the installation has a CI_INSTALL_PROD row for the UM owner.
 * getJobWork hands out a single empty work unit, which the worker runs under a standard commit
 * strategy. The worker counts rows matching the installation id and the UM owner flag and inserts
 * one row of fixed values only when that count is zero. Running the job again after a successful
 * insert finds the row and changes nothing.
 */
package com.norritec.base.domain.installation.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProductStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.PreparedStatementQuery;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.installation.Installation_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: Adds the UM product entry to the CI_INSTALL_PROD table for the
 * installation when it is missing.
 *
 */
public class UmInstallationUpdate extends UmInstallationUpdate_Gen {

  private static final Logger logger = LoggerFactory.getLogger(UmInstallationUpdate.class);

  @Override
  public JobWork getJobWork() {
    // The one unit carries no data; the worker reads everything it needs from the installation id
    // and constants.
    List<ThreadWorkUnit> units = new ArrayList<>();
    units.add(new ThreadWorkUnit());
    return createJobWorkForThreadWorkUnitList(units);
  }

  public static class UmInstallationUpdateWorker extends UmInstallationUpdateWorker_Gen {
    @Override
    public ThreadExecutionStrategy createExecutionStrategy() {
      return new StandardCommitStrategy(this);
    }

    @Override
    public boolean executeWorkUnit(ThreadWorkUnit unit)
        throws ThreadAbortedException, RunAbortedException {
      fixMetadata();
      return true;
    }

    /**
     * If there is no entry for the UM release add one
     */
    private void fixMetadata() {
      // The same installation id is used for both the existence check and the insert, so the two
      // always target the same key.
      Installation_Id instId = InstallationHelper.getInstallationId();
      if (!isUploaded(instId)) {
        insertMetadata(instId);
      }
    }

    /**
     * COUNT(*) always returns exactly one row, so firstRow has a row to read even when nothing
     * matches.
     */
    private boolean isUploaded(Installation_Id key) {
      PreparedStatement statement =
          createPreparedStatement(
              "SELECT COUNT(*) as CNT "
                  + "FROM CI_INSTALL_PROD "
                  + "WHERE INSTALL_OPT_ID = :installOptId AND OWNER_FLG = :ownerFlg",
              getClass().getName());
      statement.bindId("installOptId", key);
      statement.bindLookup("ownerFlg", CustomizationOwnerLookup.constants.UM);
      SQLResultRow row = statement.firstRow();
      int sqlResult = row.getInteger("CNT").intValue();
      statement.close();
      // Any count of one or more, including duplicates such as 2, counts as already present and
      // blocks the insert.
      return 0 != sqlResult;
    }

    private void insertMetadata(Installation_Id instId) {
      PreparedStatement statement =
          createPreparedStatement(
              "INSERT INTO CI_INSTALL_PROD ("
                  + "INSTALL_OPT_ID"
                  + ", OWNER_FLG"
                  + ", RELEASE_ID"
                  + ", COMP_STATUS_FLG"
                  + ", UPDATE_DTTM"
                  + ", SORT_SEQ"
                  + ", BUILD_NBR"
                  + ", PATCH_NBR"
                  + ", DISPLAY_SW"
                  + ", PRODUCT_NAME"
                  + ", RELEASE_ID_SFX"
                  + ", PROD_TYPE_FLG"
                  + ", PROD_STATUS_FLG"
                  + ", VERSION"
                  + ")"
                  + " VALUES ("
                  + ":installOptId"
                  + ", :ownerFlg"
                  + ", :releaseId"
                  + ", :compStatusFlg"
                  + ", :updateDttm"
                  + ", :sortSeq"
                  + ", :buildNbr"
                  + ", :patchNbr"
                  + ", :displaySw"
                  + ", :productName"
                  + ", :releaseIdSfx"
                  + ", :prodTypeFlg"
                  + ", :prodStatusFlg"
                  + ", :version"
                  + ")",
              getClass().getName());
      // The installation id is bound here and the other thirteen placeholders in bindData, which
      // together cover all fourteen listed columns.
      statement.bindId("installOptId", instId);
      bindData(statement);
      statement.executeUpdate();
    }

    /**
     * Load bind variables with static values for functional activation
     *
     * @param statement
     */
    private void bindData(PreparedStatementQuery statement) {
      statement.bindLookup("ownerFlg", CustomizationOwnerLookup.constants.UM);
      // Each bindString names the column it feeds, next to the value and the placeholder.
      statement.bindString("releaseId", "V0", "RELEASE_ID");
      statement.bindString("compStatusFlg", "COMP", "COMP_STATUS_FLAG");
      // Only the date part of the system date-time is bound, so the stored update timestamp
      // carries no time of day.
      statement.bindDate("updateDttm", getSystemDateTime().getDate());
      statement.bindBigInteger("sortSeq", BigInteger.valueOf(5));
      statement.bindString("buildNbr", "0", "BUILD_NBR");
      statement.bindString("patchNbr", "0", "PATCH_NBR");
      statement.bindString("displaySw", "N", "DISPLAY_SW");
      statement.bindString("productName", "Utility Markets", "PRODUCT_NAME");
      // A single space is bound for the suffix and product type rather than an empty string.
      statement.bindString("releaseIdSfx", " ", "RELEASE_ID_SFX");
      statement.bindString("prodTypeFlg", " ", "PROD_TYPE_FLG");
      statement.bindLookup("prodStatusFlg", ProductStatusLookup.constants.ACTIVE);
      statement.bindBigInteger("version", BigInteger.ONE);
    }
  }

  @Override
  public Class<? extends ThreadWorker> getThreadWorkerClass() {
    // Points the framework at the nested worker that performs the check and insert.
    return UmInstallationUpdateWorker.class;
  }
}
