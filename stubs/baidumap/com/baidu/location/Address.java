/* Stand-in for the Baidu Location SDK (not served): the address parts of a location fix. */
package com.baidu.location;

public final class Address {
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    public final String streetNumber;
    public final String address;

    Address(String country, String province, String city, String district, String street, String streetNumber) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        this.address = country + province + city + district + street + streetNumber;
    }
}
