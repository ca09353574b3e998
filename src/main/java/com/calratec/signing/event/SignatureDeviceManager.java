/*
 * Picks per-model encoding settings and writes feature descriptors into a SignatureDocument before
 * serializing it. The constructor resolves a model string to a SupportedDevice, then looks up a
 * pressure factor and a feature list, falling back to 1 and to the OTHER list when the model has
 * no entry. SignatureManager gets the shared instance from getInstance and reads getPressureFactor
 * to build its point converter. It then fills the document with point records and calls one of the
 * two encoders, which add a scaled descriptor for each listed feature and return the bytes.
 */
package com.calratec.signing.event;

import glyphdata.ChannelType;
import glyphdata.ChannelValues;
import glyphdata.FeatureType;
import glyphdata.GlyphFile;
import glyphdata.SignatureDocument;

import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignatureDeviceManager {
    /**
     * Created on the first getInstance call from the platform model string and returned on every
     * later call; the public constructor can still build separate managers for other model
     * strings.
     */
    private static SignatureDeviceManager instance = null;

    private SupportedDevice model;
    /**
     * Scaling values set on the matching descriptors by both encoders; X and Y share one value,
     * and S has no scale field, so its descriptor is added without one.
     */
    private double xScale = 39296.0;
    private double yScale = 39296.0;
    private double pressureScale = 10000f;
    private double timeScale = 1000f;
    private double AzScale = 100f;
    private double ElScale = 100f;
    /**
     * Stays at 1 when the resolved model has no pressure-factor entry; field initializers run
     * before the constructor body, so calculatePressureFactor can fall back to this value.
     */
    private float PressureFactor = 1f;
    private String modelString;
    private List<FeatureType> channelTypeList;

    private Map<SupportedDevice, List<FeatureType>> deviceChannelMap;
    private Map<SupportedDevice, Float> pressureFactorList;

    /**
     * The model must be resolved and pressureFactorList built before calculatePressureFactor runs,
     * or its lookup would hit a null map. A model present in both maps ends with factor 2 and its
     * own feature list, while an unlisted model string resolves to OTHER, keeps factor 1 and gets
     * X, Y, DT and S.
     */
    public SignatureDeviceManager(String model) {
        modelString = model;
        this.model = SupportedDevice.fromString(model);
        deviceChannelMap = getDeviceChannelMap();
        pressureFactorList = createPressureFactorList();
        PressureFactor = calculatePressureFactor();
        // A model can have a pressure factor yet no feature list; it then takes OTHER's list,
        // which has no F.
        channelTypeList = deviceChannelMap.get(this.model);
        if (channelTypeList == null) {
            channelTypeList = deviceChannelMap.get(SupportedDevice.OTHER);
        }
    }


    /**
     * Returns the per-model factor, or the field's current value (the initial 1) when the model is
     * missing from the map.
     */
    private float calculatePressureFactor() {
        if(pressureFactorList.get(model)!=null){
            return pressureFactorList.get(model);
        }else{
            return PressureFactor;
        }
    }

    /**
     * Each listed model gets factor 2; models left out, including OTHER, keep the default of 1.
     */
    private Map<SupportedDevice, Float> createPressureFactorList() {
        Map<SupportedDevice, Float> deviceFactorMap = new HashMap<>();
        deviceFactorMap.put(SupportedDevice.GALAXY_TAB_A9, 2f);
        deviceFactorMap.put(SupportedDevice.GALAXY_NOTE_10_1, 2f);
        deviceFactorMap.put(SupportedDevice.GALAXY_NOTE_10_1_2014, 2f);
        deviceFactorMap.put(SupportedDevice.GALAXY_TAB_S3, 2f);
        deviceFactorMap.put(SupportedDevice.GALAXY_TAB_S3LTE, 2f);
        deviceFactorMap.put(SupportedDevice.GALAXY_TAB_A6, 2f);
        deviceFactorMap.put(SupportedDevice.GALAXY_TAB_A2016, 2f);
        deviceFactorMap.put(SupportedDevice.GALAXY_TAB_ACTIVE_2, 2f);
        deviceFactorMap.put(SupportedDevice.GALAXY_TAB_A2016_LTE, 2f);
        deviceFactorMap.put(SupportedDevice.GALAXY_TAB_S, 2f);
        deviceFactorMap.put(SupportedDevice.GALAXY_TAB_S4, 2f);
        deviceFactorMap.put(SupportedDevice.GALAXY_TAB_S4_LTE, 2f);
        return deviceFactorMap;
    }


    /**
     * Several models share one list instance, so adding to the list of one model in a group
     * changes it for every model in that group. Only OTHER lacks F, and only the group holding
     * GALAXY_TAB_S3 and GALAXY_TAB_S4 adds AZ and EL.
     */
    private Map<SupportedDevice, List<FeatureType>> getDeviceChannelMap() {
        Map<SupportedDevice, List<FeatureType>> map = new HashMap<>();

        List<FeatureType> list = new ArrayList<>();
        list.add(FeatureType.X);
        list.add(FeatureType.Y);
        list.add(FeatureType.DT);
        list.add(FeatureType.S);
        map.put(SupportedDevice.OTHER, list);

        list = new ArrayList<>();
        list.add(FeatureType.X);
        list.add(FeatureType.Y);
        list.add(FeatureType.F);
        list.add(FeatureType.DT);
        list.add(FeatureType.S);
        map.put(SupportedDevice.GALAXY_TAB_A9, list);

        list = new ArrayList<>();
        list.add(FeatureType.X);
        list.add(FeatureType.Y);
        list.add(FeatureType.F);
        list.add(FeatureType.DT);
        list.add(FeatureType.S);
        list.add(FeatureType.AZ);
        list.add(FeatureType.EL);
        map.put(SupportedDevice.GALAXY_TAB_S3, list);
        map.put(SupportedDevice.GALAXY_TAB_S3LTE, list);
        map.put(SupportedDevice.GALAXY_TAB_S4, list);
        map.put(SupportedDevice.GALAXY_TAB_S4_LTE, list);

        list = new ArrayList<>();
        list.add(FeatureType.X);
        list.add(FeatureType.Y);
        list.add(FeatureType.F);
        list.add(FeatureType.DT);
        list.add(FeatureType.S);
        map.put(SupportedDevice.GALAXY_TAB_A6, list);
        map.put(SupportedDevice.GALAXY_TAB_A2016, list);
        map.put(SupportedDevice.GALAXY_TAB_ACTIVE_2, list);
        map.put(SupportedDevice.GALAXY_TAB_A2016_LTE, list);
        map.put(SupportedDevice.GALAXY_TAB_S, list);

        list = new ArrayList<>();
        list.add(FeatureType.X);
        list.add(FeatureType.Y);
        list.add(FeatureType.F);
        list.add(FeatureType.DT);
        list.add(FeatureType.S);
        map.put(SupportedDevice.MSM_8953, list);

        list = new ArrayList<>();
        list.add(FeatureType.X);
        list.add(FeatureType.Y);
        list.add(FeatureType.F);
        list.add(FeatureType.DT);
        list.add(FeatureType.S);
        map.put(SupportedDevice.GALAXY_T365, list);
        return map;
    }

    /**
     * Lazily builds the manager from Build.MODEL on first use; instance is assigned nowhere else,
     * so the model stays fixed for the life of the process.
     */
    public static SignatureDeviceManager getInstance() {
        if (instance == null) {
            instance = new SignatureDeviceManager(Build.MODEL);
        }
        return instance;
    }

    public float getPressureFactor() {
        return PressureFactor;
    }

    /**
     * Adds one descriptor per feature in channelTypeList, in the fixed order X, Y, F, DT, S, AZ,
     * EL whatever the list's own order, then serializes with toBytes2007. For OTHER that gives
     * four descriptors: X and Y scaled by xScale and yScale, DT by timeScale, and S unscaled. The
     * caller fills the point lists and first page beforehand, as getISO2007Data does.
     */
    public byte[] getSignatureForDevice(SignatureDocument signatureDocument) {
        SignatureDocument document = signatureDocument;

        ChannelValues cv;
        if (channelTypeList.contains(FeatureType.X)) {
            cv = new ChannelValues(FeatureType.X);
            cv.setValue(ChannelType.SCALING_VALUE, xScale);
            document.addFeature(cv);
        }

        if (channelTypeList.contains(FeatureType.Y)) {
            cv = new ChannelValues(FeatureType.Y);
            cv.setValue(ChannelType.SCALING_VALUE, yScale);
            document.addFeature(cv);
        }

        if (channelTypeList.contains(FeatureType.F)) {
            cv = new ChannelValues(FeatureType.F);
            cv.setValue(ChannelType.SCALING_VALUE, pressureScale);
            document.addFeature(cv);
        }

        if (channelTypeList.contains(FeatureType.DT)) {
            cv = new ChannelValues(FeatureType.DT);
            document.addFeature(cv);
            cv.setValue(ChannelType.SCALING_VALUE, timeScale);
        }

        if (channelTypeList.contains(FeatureType.S)) {
            cv = new ChannelValues(FeatureType.S);
            document.addFeature(cv);
        }

        if (channelTypeList.contains(FeatureType.AZ)) {
            cv = new ChannelValues(FeatureType.AZ);
            document.addFeature(cv);
            cv.setValue(ChannelType.SCALING_VALUE, AzScale);
        }

        if (channelTypeList.contains(FeatureType.EL)) {
            cv = new ChannelValues(FeatureType.EL);
            document.addFeature(cv);
            cv.setValue(ChannelType.SCALING_VALUE, ElScale);
        }

        return document.toBytes2007();
    }

    /**
     * Same feature selection and scaling as getSignatureForDevice, but the descriptors go into the
     * properties of the first page's header instead of the document's features, and the bytes come
     * from toBytes2014. The document needs a first page with its header set; getISO2014Data builds
     * one before calling.
     */
    public byte[] getSignatureForDevice2014(SignatureDocument signatureDocument) {
        SignatureDocument document = signatureDocument;
        GlyphFile glyphFile = document.pages.get(0);
        ChannelValues cv;
        if (channelTypeList.contains(FeatureType.X)) {
            cv = new ChannelValues(FeatureType.X);
            cv.setValue(ChannelType.SCALING_VALUE, xScale);
            glyphFile.header.properties.put(cv.feature, cv);
        }

        if (channelTypeList.contains(FeatureType.Y)) {
            cv = new ChannelValues(FeatureType.Y);
            cv.setValue(ChannelType.SCALING_VALUE, yScale);
            glyphFile.header.properties.put(cv.feature, cv);
        }

        if (channelTypeList.contains(FeatureType.F)) {
            cv = new ChannelValues(FeatureType.F);
            cv.setValue(ChannelType.SCALING_VALUE, pressureScale);
            glyphFile.header.properties.put(cv.feature, cv);
        }

        if (channelTypeList.contains(FeatureType.DT)) {
            cv = new ChannelValues(FeatureType.DT);
            glyphFile.header.properties.put(cv.feature, cv);
            cv.setValue(ChannelType.SCALING_VALUE, timeScale);
        }

        if (channelTypeList.contains(FeatureType.S)) {
            cv = new ChannelValues(FeatureType.S);
            glyphFile.header.properties.put(cv.feature, cv);
        }

        if (channelTypeList.contains(FeatureType.AZ)) {
            cv = new ChannelValues(FeatureType.AZ);
            glyphFile.header.properties.put(cv.feature, cv);
            cv.setValue(ChannelType.SCALING_VALUE, AzScale);
        }

        if (channelTypeList.contains(FeatureType.EL)) {
            cv = new ChannelValues(FeatureType.EL);
            glyphFile.header.properties.put(cv.feature, cv);
            cv.setValue(ChannelType.SCALING_VALUE, ElScale);
        }


        return document.toBytes2014();
    }


}
