/*
 * Serializable holder for one set of weather and air-quality readings for a city, exposed through
 * public fields and plain getters and setters. Every String getter turns null into "", so callers
 * never get null from them. The numeric getters return the raw primitive, which is 0 when never
 * set.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class Weather implements Serializable {
    /**
     * 序列号
     */
    public static final long serialVersionUID = -9206410813054494181L;
    public int aqi;
    /**
     * 城市
     */
    public String city;
    /**
     * The only double among the readings; the other pollutant and index fields are ints, so
     * fractional values cannot be held there.
     */
    public double co;
    public int no2;
    public int o3;
    public int pm10;
    public int pm25;
    /**
     * 最后更新时间
     */
    public long ptime;
    public int rankAqi;
    public int sd;
    public int so2;
    public int temp;
    /**
     * Day and night temperatures are Strings while temp is an int, so these are kept as text and
     * not parsed by this class.
     */
    public String temp_day;
    public String temp_night;
    public int wd;
    public String weather;

    public int ws;

    public int getAqi() {
        return aqi;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public double getCo() {
        return co;
    }

    public int getNo2() {
        return no2;
    }

    public int getO3() {
        return o3;
    }

    public int getPm10() {
        return pm10;
    }

    public int getPm25() {
        return pm25;
    }

    public long getPtime() {
        return ptime;
    }

    public int getRankAqi() {
        return rankAqi;
    }

    public int getSd() {
        return sd;
    }

    public int getSo2() {
        return so2;
    }

    public int getTemp() {
        return temp;
    }

    public String getTemp_day() {
        return temp_day == null ? "" : temp_day;
    }

    public String getTemp_night() {
        return temp_night == null ? "" : temp_night;
    }

    public int getWd() {
        return wd;
    }

    public String getWeather() {
        return weather == null ? "" : weather;
    }

    public int getWs() {
        return ws;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCo(double co) {
        this.co = co;
    }

    public void setNo2(int no2) {
        this.no2 = no2;
    }

    public void setO3(int o3) {
        this.o3 = o3;
    }

    public void setPm10(int pm10) {
        this.pm10 = pm10;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public void setPtime(long ptime) {
        this.ptime = ptime;
    }

    public void setRankAqi(int rankAqi) {
        this.rankAqi = rankAqi;
    }

    public void setSd(int sd) {
        this.sd = sd;
    }

    public void setSo2(int so2) {
        this.so2 = so2;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setTemp_day(String temp_day) {
        this.temp_day = temp_day;
    }

    public void setTemp_night(String temp_night) {
        this.temp_night = temp_night;
    }

    public void setWd(int wd) {
        this.wd = wd;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * Setters accept any value, including negatives, with no range checks.
     */
    public void setWs(int ws) {
        this.ws = ws;
    }

}
