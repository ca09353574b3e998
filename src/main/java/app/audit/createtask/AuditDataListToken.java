package app.audit.createtask;

import com.bravofen.audit.data.res.audit.AuditData;

import java.util.List;

import z7.a_2;

/**
 * Its b is passed with paginateAudits.content to parse the audits.
 */
public final class AuditDataListToken extends a_2<List<AuditData>> {
}
