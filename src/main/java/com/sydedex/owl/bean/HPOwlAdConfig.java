/*
 * Serializable holder for the ad config: a map from ad unit id to placement id, plus an md5
 * string. It is the object read back from the config file, and HPOwlAdConfigManager looks
 * placement ids up in its map.
 */
package com.sydedex.owl.bean;

import java.io.Serializable;
import java.util.Map;

public class HPOwlAdConfig implements Serializable {

    public Map<String,String> config;
    public String md5;

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String toString() {
        return "HPOwlAdConfig{" +
                "config=" + config +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
