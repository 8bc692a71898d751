package com.garraro.dressingtips.entitys;

/**
 * A service key of a given type, as the app's server hands it out.
 */
public class BaiDuKeyEntity {
    private String type;
    private String key;

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
