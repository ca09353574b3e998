/*
 * Named TypeToken subclass so Gson keeps the full List<AuditData> type at runtime.
 */
package app.util;

import com.bravofen.audit.data.res.audit.AuditData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class AuditListToken extends TypeToken<List<AuditData>> {}
