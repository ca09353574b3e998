/*
 * Gson type token for reading a JSON array as List<AuditData>.
 */
package app.audit.createtask;

import com.bravofen.audit.data.res.audit.AuditData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class AuditDataListToken extends TypeToken<List<AuditData>> {
}
