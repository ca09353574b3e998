package app.util;

import com.bravofen.audit.data.res.audit.AuditData;

import java.util.List;

import z7.a_2;

/**
 * Carries List<AuditData> as the type argument for AuditFilterCallback's parse.
 */
public final class AuditListToken extends a_2<List<AuditData>> {}
