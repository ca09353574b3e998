/*
 * Five release update kinds; declaration order fixes each constant's ordinal, with NONE at 0.
 */
package com.bravofen.audit.data.res.release;

public enum UpdateType {
  NONE,
  NORMAL_OPTIONAL,
  NORMAL_MANDATORY,
  INN_APP_OPTIONAL,
  INN_APP_MANDATORY
}
