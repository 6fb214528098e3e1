/*
 * Groups constant codes as enums, each constant holding its code in a value field: a profile ID,
 * sensor zone types, device types and a status flag whose values are strings. Callers compare
 * these codes with the values that come from devices.
 */
package com.renvanor.pfml.ui.base;

public class EnumerationManager {
    public static enum ProfileID{
        LIGHT_LEEDARSON_ZLL_PROFILEID(49246);
        public int value;
        ProfileID(int value)
        {
            this.value = value;
        }
    };

    /**
     * Codes only need to be unique within one enum; MOTION_SENSOR shares 0x000d with
     * DeviceType.SMART_PLUG_CT.
     */
    public static enum ZoneType{
        DOOR_SENSOR(0x0015),
        MOTION_SENSOR(0x000d),
        SMOKE_SENSOR(0x0028),
        SIREN_SENSOR(0x0225),
        WATER_SENSOR(0x002a),
        GAS_SENSOR(0x002b),
        SOS_TRIGGER_SENSOR(0x002c),
        VIBRATION_SENSOR(0x002d);


        public int value;
        ZoneType(int value)
        {
            this.value = value;
        }
    };

    /**
     * Every code in this enum is distinct, so a code maps to at most one constant.
     */
    public static enum DeviceType{
        PCT501(0x0301),
        PCT502(0xC302),
        PCT503(0xC301),
        WA201(0xC201),
        LIGHT_601_ONLY_ON_OFF(0x0100),
        LIGHT_ONLY_BRIGHTTNESS(0x0101),
        LIGHT_BRIGHTTNESS_COLORTEMP(0x0102),
        LIGHT_LEEDARSON_ONLY_ON_OFF(0x0220),
        SMART_PLUG(0x0009),
        SMART_PLUG_CT(0x000d),
        SMART_PLUG_TRACK(0xFF51),

        SMART_PLUG_THREEPHASE(0x0051),
        SENSOR(0x0402),
        SENSOR_SIREN(0x0403),
        CURTAIN(0x0200),
        CURTAIN_OWON(0xC412),
        LOCK(0xC451),

        TEMP_SENSOR(0x0302),
        HUM_SENSOR(0x8302),
        HUM_TEMP_SENSOR(0x9302),
        ILLUMINATION_SENSOR(0x0106);



        public int value;
        DeviceType(int value)
        {
            this.value = value;
        }
    };

    /**
     * Unlike the other enums, the values here are strings, two of them the text true and false.
     */
    public static enum StatusFlag{
        all(""),
        online("true"),
        offline("false");

        public String value;
        StatusFlag(String value)
        {
            this.value = value;
        }

    }
}
