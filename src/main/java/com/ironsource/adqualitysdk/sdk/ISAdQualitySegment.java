/*
 * Holds what the app tells about its user for setSegment, each value set on its own by its setter.
 * The getters also hand back the unset marks, so readers must treat -1, 0 and null as not given.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** What the app tells about its user (setSegment). A number left unset is -1 (0 for the creation date). */
public final class ISAdQualitySegment {

    private String name;
    private int age = -1;
    private String gender;
    private int level = -1;
    /**
     * Stays null until setIsPaying is called, so unknown is kept apart from false; each call
     * replaces the holder with a new one.
     */
    private AtomicBoolean isPaying;
    private double inAppPurchasesTotal = -1.0;
    private long userCreationDate;
    private final Map<String, String> customData = new HashMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public AtomicBoolean getIsPaying() {
        return isPaying;
    }

    public void setIsPaying(boolean isPaying) {
        this.isPaying = new AtomicBoolean(isPaying);
    }

    public double getInAppPurchasesTotal() {
        return inAppPurchasesTotal;
    }

    public void setInAppPurchasesTotal(double inAppPurchasesTotal) {
        this.inAppPurchasesTotal = inAppPurchasesTotal;
    }

    public long getUserCreationDate() {
        return userCreationDate;
    }

    public void setUserCreationDate(long userCreationDate) {
        this.userCreationDate = userCreationDate;
    }

    /**
     * Returns the segment's own map; setCustomData with a key already present replaces that key's
     * value.
     */
    public Map<String, String> getCustomData() {
        return customData;
    }

    public void setCustomData(String key, String value) {
        customData.put(key, value);
    }
}
