package com.norritec.base.api.batch;

import com.norritec.base.api.datatypes.Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * deepCopy serializes the whole unit, so the primary id and every supplemental key and value must
 * be serializable.
 */
public final class ThreadWorkUnit implements Serializable {

  private static final Logger logger =
      LoggerFactory.getLogger(ThreadWorkUnit.class);

  /**
   * Created on the first add and never removed. Null means nothing was ever added, which is what
   * hasSupplementalData reports. The deprecated id methods and the generic data methods share this
   * map, so one key set through either overwrites the other.
   */
  private Map<Serializable, Serializable> supplementalData = null;

  private Id primaryId = null;

  /**
   * Constructs a ThreadWorkUnit with the supplied unit id.
   *
   * @param primaryId The primary id of the batch thread work unit
   */
  public ThreadWorkUnit(Id primaryId) {
    this.primaryId = primaryId;
  }

  public ThreadWorkUnit() {
    // default constructor
  }

  /**
   * Adds a supplemental id to the work unit. Supplemental data is useful for supplying
   * additional context to the work unit.
   *
   * @param key
   * @param id
   * @deprecated Use addSupplementalData({@link Serializable}, {@link Serializable}) instead.
   * @see ThreadWorker
   */
  @Deprecated
  public void addSupplementalId(String key, Id id) {
    if (supplementalData == null) {
      supplementalData = new HashMap<>();
    }
    supplementalData.put(key, id);
  }

  /**
   * Returns a supplemental id from the work unit, or null if no supplemental data was added.
   *
   * @param shortName
   * @return Id
   * @deprecated Use {@link #getSupplementallData(Serializable)} instead.
   * @see ThreadWorker
   */
  @Deprecated
  public Id getSupplementalId(String shortName) {
    if (supplementalData == null) {
      return null;
    } else {
      // A non-Id value stored under this key by addSupplementalData makes this cast throw
      // ClassCastException.
      return (Id) supplementalData.get(shortName);
    }
  }

  public void addSupplementalData(Serializable key, Serializable value) {
    if (supplementalData == null) {
      supplementalData = new HashMap<>();
    }
    supplementalData.put(key, value);
  }

  public Serializable getSupplementallData(Serializable key) {
    if (supplementalData == null) {
      return null;
    }
    return supplementalData.get(key);
  }

  /**
   * Returns the supplemental data added to the work unit, by key; empty when none was added.
   *
   * @return the supplemental data
   */
  public Map<Serializable, Serializable> getSupplementalData() {
    if (supplementalData == null) {
      return Collections.emptyMap();
    }
    return Collections.unmodifiableMap(supplementalData);
  }

  /**
   * Returns the primary id of the work unit
   *
   * @return Id
   */
  public Id getPrimaryId() {
    return primaryId;
  }

  /**
   * Sets the primary id of the work unit
   *
   * @param primaryId
   */
  public void setPrimaryId(Id primaryId) {
    this.primaryId = primaryId;
  }

  /**
   * Returns true if any supplemental data has been added
   *
   * @return boolean
   * @see #addSupplementalData(Serializable, Serializable)
   */
  public boolean hasSupplementalData() {
    // True once any entry was added, even one with a null value.
    return (supplementalData != null);
  }

  /**
   * Create a copy of this ThreadWorkUnit through serialization.
   */
  public ThreadWorkUnit deepCopy() {

    byte[] buf;
    try {
      ByteArrayOutputStream outStream = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(outStream);

      // A write and read-back round trip, so the copy gets its own map and changes to it do not
      // reach this unit.
      out.writeObject(this);
      out.close();
      buf = outStream.toByteArray();

      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(buf));
      ThreadWorkUnit result = (ThreadWorkUnit) in.readObject();
      in.close();
      return result;
    } catch (Exception e) {
      // Any failure, including a class missing on read, is wrapped and thrown whatever its type.
      throw LoggedException.wrap(logger, "Unexpected IOException", e);
    }
  }

}
