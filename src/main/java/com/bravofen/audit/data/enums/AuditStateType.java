/*
 * Defines audit states, each with int name and icon values, and works out which states an audit
 * may move to next. getStateList walks every constant in declaration order and keeps those allowed
 * from the audit's last state, with some moves only for managers, so its result follows
 * declaration order rather than the order of the tests. Offline reuses Wait's icon value and
 * Control reuses Progress's.
 */
package com.bravofen.audit.data.enums;

import com.bravofen.audit.data.res.audit.AuditData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.common.ListUtils;

public enum AuditStateType implements Serializable {
    Close(2131821967, 2131230982),
    Open(2131821974, 2131230984),
    Wait(2131821978, 2131230987),
    Done(2131821971, 2131230983),
    Cancel(2131821966, 2131230981),
    Progress(2131821976, 2131230986),
    Fail(2131821972, 2131231001),
    PreparingSignature(2131821975, 2131230922),
    Signature(2131821977, 2131230921),
    Offline(2131821973, 2131230987),
    Control(2131821968, 2131230986);

    /**
     * name and icon are public and not final, so assigning them changes the constant for the whole
     * program.
     */
    public int name, icon;

    AuditStateType(int name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    /**
     * auditData must not be null; a last state of Done, Cancel, Fail, Offline, Control or null
     * matches no branch and gives an empty list.
     */
    public static List<AuditStateType> getStateList(boolean isManager, AuditData auditData) {
        List<AuditStateType> list = new ArrayList<>();
        for (AuditStateType state : AuditStateType.values()) {
            // From Open, a manager gets [Close, Cancel, Progress] and anyone else gets only
            // [Progress].
            if (auditData.getLastState() == AuditStateType.Open) {
                if (state == AuditStateType.Progress)
                    list.add(state);
                if (isManager && (state == AuditStateType.Close || state == AuditStateType.Cancel)) {
                    list.add(state);
                }
            } else if (auditData.getLastState() == AuditStateType.Close) {
                // From Close, only a manager gets choices: [Open, Cancel].
                if ((isManager && state == AuditStateType.Open) || (isManager && state == AuditStateType.Cancel)) {
                    list.add(state);
                }
            } else if (auditData.getLastState() == AuditStateType.Progress) {
                // The null check stops a missing flag from throwing when it is unboxed, and treats
                // it as not required, so Done is offered.
                if (!(auditData.getSignatureRequired() != null && auditData.getSignatureRequired()) && state == AuditStateType.Done) {
                    list.add(state);
                }
                if (state == AuditStateType.Wait || state == AuditStateType.PreparingSignature || state == AuditStateType.Fail) {
                    list.add(state);
                } else if (isManager && state == AuditStateType.Cancel) {
                    list.add(state);
                }
            } else if (auditData.getLastState() == AuditStateType.Wait) {
                // From Wait, a non-manager gets [Progress, Fail] and a manager gets [Cancel,
                // Progress, Fail].
                if (state == AuditStateType.Progress || state == AuditStateType.Fail) {
                    list.add(state);
                } else if (isManager && state == AuditStateType.Cancel) {
                    list.add(state);
                }
            } else if (auditData.getLastState() == AuditStateType.PreparingSignature) {
                // Signature is offered only when the audit lists signature positions.
                if (ListUtils.isNotEmpty(auditData.getSignaturePositions()) && state == AuditStateType.Signature) {
                    list.add(state);
                }
                if (isManager && state == AuditStateType.Cancel) {
                    list.add(state);
                }
            } else if (auditData.getLastState() == AuditStateType.Signature) {
                if (state == AuditStateType.Done) {
                    list.add(state);
                }
            }
        }
        return list;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }
}
