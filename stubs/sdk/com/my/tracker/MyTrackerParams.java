// Stand-in for the MyTracker SDK, which cannot be had here (no tracker server): the tracker's parameters (host and user data).
package com.my.tracker;

public final class MyTrackerParams {
    private String trackerHost;
    private String vendorAppPackage;
    private int gender = -1;
    private int age;
    private String email;
    private String phone;
    private String customUserId;
    private final String appPackage;

    MyTrackerParams(String appPackage) {
        this.appPackage = appPackage;
    }

    /** Uses the app's own package as the vendor app package. */
    public void setDefaultVendorAppPackage() {
        vendorAppPackage = appPackage;
    }

    public void setTrackerHost(String host) {
        trackerHost = host;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCustomUserId(String id) {
        customUserId = id;
    }

    @Override
    public String toString() {
        return "host=" + trackerHost + " user=" + customUserId;
    }
}
