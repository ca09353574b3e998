/*
 * Maps a device model string to one of a fixed set of constants, with OTHER as the catch-all;
 * SignatureDeviceManager keys its pressure-factor and feature-list maps on the result.
 */
package com.calratec.signing.event;

enum SupportedDevice {
    GALAXY_TAB_A9("SM-P550"),
    GALAXY_NOTE_10_1("SM-N8000"),
    GALAXY_NOTE_10_1_2014("SM-P600"),
    GALAXY_TAB_S3("SM-T820"),
    GALAXY_TAB_S3LTE("SM-T827"),
    GALAXY_TAB_A6("SM-P580"),
    GALAXY_TAB_A2016("SM-P585"),
    GALAXY_TAB_ACTIVE_2("SM-T395"),
    MSM_8953("msm8953 for arm64"),
    GALAXY_TAB_A2016_LTE("SM-P587"),
    GALAXY_TAB_S("SM-T807"),
    GALAXY_TAB_S4("SM-T830"),
    GALAXY_TAB_S4_LTE("SM-T837"),
    GALAXY_T365("SM-T365"),
    OTHER("other");

    private final String model;

    SupportedDevice(String model) {
        this.model = model;
    }

    /**
     * Four codes match by prefix, so a longer model string that starts with one of them still
     * resolves. Every other constant needs an exact match with its stored code, and null, empty or
     * unmatched input yields OTHER. MSM_8953's full stored code is never reached in the loop,
     * because any string starting with "msm8953" is caught first.
     */
    public static SupportedDevice fromString(String model) {
        if (model == null || model.isEmpty()) {
            return OTHER;
        } else {

            if (model.startsWith("SM-P550")) {
                return GALAXY_TAB_A9;
            } else if (model.startsWith("SM-T820")) {
                return GALAXY_TAB_S3;

            } else if (model.startsWith("SM-P580")) {
                return GALAXY_TAB_A6;
            } else if (model.startsWith("msm8953")) {
                return MSM_8953;
            } else {
                for (SupportedDevice p : values()) {
                    if (model.equals(p.model)) {
                        return p;
                    }
                }

            }

        }
        return OTHER;
    }

}
