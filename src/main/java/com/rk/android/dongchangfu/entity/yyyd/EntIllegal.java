/*
 * Serializable record of one event tied to an enterprise, with snake_case fields for description,
 * start and end time, id, title, grid name, user name and a position; times are strings passed
 * through unchanged.
 */
package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

public class EntIllegal implements Serializable{

	public static final long serialVersionUID = 4394098343621748487L;
	public String event_desc;
    public String event_end_time;
    public String event_id;
    public String event_start_time;
    public String event_title;
    public String grid_name;
    /**
     * Primitive doubles, so an unset position reads as 0.0 rather than null and callers cannot
     * tell a missing coordinate from one at zero.
     */
    public double latitude;
    public double longitude;
    public String user_name;
	/**
	 * Accessor names keep the underscores of the fields, for example getEvent_desc for event_desc,
	 * which matters to any bean-style mapping by name.
	 */
	public String getEvent_desc() {
		return event_desc;
	}
	public String getEvent_end_time() {
		return event_end_time;
	}
	public String getEvent_id() {
		return event_id;
	}
	public String getEvent_start_time() {
		return event_start_time;
	}
	public String getEvent_title() {
		return event_title;
	}
	public String getGrid_name() {
		return grid_name;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setEvent_desc(String event_desc) {
		this.event_desc = event_desc;
	}
	public void setEvent_end_time(String event_end_time) {
		this.event_end_time = event_end_time;
	}
	public void setEvent_id(String event_id) {
		this.event_id = event_id;
	}
	public void setEvent_start_time(String event_start_time) {
		this.event_start_time = event_start_time;
	}
	public void setEvent_title(String event_title) {
		this.event_title = event_title;
	}
	public void setGrid_name(String grid_name) {
		this.grid_name = grid_name;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
    
    
}
