/*
 * Holds one monitored point's record as a greenDAO-style entity that is both Serializable and able
 * to load related rows through an attached DaoSession. Scalar columns are plain public fields.
 * Four WuRanWu references and a JcParam list are relations loaded lazily through WuRanWuDao and
 * JcParamDao once a session is bound. delete, refresh and update likewise need the bound
 * ZhanDianDetailDao. All four to-one getters compare their own resolved key with the single shared
 * signalMapId, and each relation setter overwrites that id. Display helpers turn null or blank
 * values into placeholders such as "--" and format the time string relative to the current clock.
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.dongchangfu.db.JcParamDao;
import com.rk.android.dongchangfu.db.WuRanWuDao;
import com.rk.android.dongchangfu.db.ZhanDianDetailDao;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class ZhanDianDetail implements Serializable {
	/**
	 * Fixed so serialized copies stay readable as fields change; the transient session, DAO and
	 * resolved-key fields are not written, so a deserialized instance comes back detached from any
	 * session.
	 */
	public static final long serialVersionUID = 2668242505721078785L;

	/**
	 * Primary key that getSignalList passes to the JcParam query; it stays null until set through
	 * a constructor or setDbId.
	 */
	public Long dbId;
    public String code;
    public String name;
    /**
     * Every time formatter below parses this as yyyy-MM-dd HH:mm:ss, and text that fails that
     * pattern renders as "--".
     */
    public String time;
    /** 1-站点，2-设备，3-镇， 4-区 */
    public int type = 1;
    /**
     * Foreign key read by all four lazy WuRanWu getters; any of the four relation setters replaces
     * it with the assigned object's getDbId(), or with null.
     */
    public Long signalMapId;
    public int stationOrder;
    /** 纬度 */
    public String latitude;
    /** 经度 */
    public String longitude;
    /**
     * Zero means unset: getAddTime replaces 0 with the current time in milliseconds on first read.
     */
    public long addTime;
    //在线状态，1在线，0离线
    public int onLineState = 1;
    //所属父区域的code
    public String parentCode;
    //所属父区域的名称
    public String parentName;
    //状态，1正常，0异常
    public int state = 1;
    /** 断面综合水质类别代码 */
    public String indexLevel;
    /** 断面综合水质类别描述,优、良、中、差 */
    public String indexLevelDesc;
    /** 总指数 */
    public String totalIndex;
    /** 是否是控制站，1控制站，0非控制站 */
    public String isControlPoint;
    /** 区域类型，1市区，2镇区 */
    public int areaType = 1;
    /** 站点图标访问地址 */
    public String logoImgPath = "0";
    

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient ZhanDianDetailDao myDao;

    /**
     * Most constructors and setWuRanWu fill this directly without touching signalMapId or
     * signalMap__resolvedKey; getSignalMap1 and getWuRanWu read it as is.
     */
    public WuRanWu signalMap;
    /**
     * Records the signalMapId value the cached signalMap was loaded or set for; null forces a load
     * on the next getSignalMap call.
     */
    public transient Long signalMap__resolvedKey;

    public WuRanWu hourSignalMap;
    public transient Long hourSignalMap__resolvedKey;

    public WuRanWu daySignalMap;
    public transient Long daySignalMap__resolvedKey;

    /**
     * Resolved by getParentSignalMap through the same shared signalMapId as the other three
     * references.
     */
    public WuRanWu parentSignalMap;
    public transient Long parentSignalMap__resolvedKey;

    /**
     * Null means not yet loaded; getSignalList queries only while it is null, so a list passed to
     * a constructor or setSignalList is returned without any query.
     */
    public List<JcParam> signalList;

    /**
     * Leaves the field defaults: type, onLineState, state and areaType at 1 and logoImgPath at
     * "0".
     */
    public ZhanDianDetail() {
    }

    /**
     * Builds a light record with no time, coordinates or relations; dbId and signalMapId stay
     * null.
     */
    public ZhanDianDetail(String code, String name, int type, int onLineState, int state, int areaType) {
        this.code = code;
        this.name = name;
        this.type = type;
        this.onLineState = onLineState;
        this.state = state;
        this.areaType = areaType;
    }
    /**
     * Relation objects passed here and to the larger overloads are stored without a resolved key,
     * so getSignalMap on such an instance discards them and queries the database, throwing
     * DaoException when no session is bound; read them with getWuRanWu-style getters instead.
     */
    public ZhanDianDetail(String code, String name, String time, int type, WuRanWu signalMap) {
        this.code = code;
        this.name = name;
        this.time = time;
        this.type = type;
        this.signalMap = signalMap;
    }

    public ZhanDianDetail(String code, String name, String time, int type, WuRanWu signalMap, WuRanWu hourSignalMap, WuRanWu daySignalMap) {
        this.code = code;
        this.name = name;
        this.time = time;
        this.type = type;
        this.signalMap = signalMap;
        this.hourSignalMap = hourSignalMap;
        this.daySignalMap = daySignalMap;
    }

    public ZhanDianDetail(String code, String name, String time, int type, WuRanWu signalMap, WuRanWu hourSignalMap, WuRanWu daySignalMap, long addTime) {
        this.code = code;
        this.name = name;
        this.time = time;
        this.type = type;
        this.signalMap = signalMap;
        this.hourSignalMap = hourSignalMap;
        this.daySignalMap = daySignalMap;
        this.addTime = addTime;
    }

    public ZhanDianDetail(String code, String name, String time, int type, WuRanWu signalMap, WuRanWu hourSignalMap, WuRanWu daySignalMap, long addTime, int stationOrder, String latitude, String longitude) {
        this.code = code;
        this.name = name;
        this.time = time;
        this.type = type;
        this.signalMap = signalMap;
        this.hourSignalMap = hourSignalMap;
        this.daySignalMap = daySignalMap;
        this.addTime = addTime;
        this.stationOrder = stationOrder;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Sets areaType but leaves stationOrder, latitude, longitude and state at their defaults.
     */
    public ZhanDianDetail(String code, String name, String time, int type, WuRanWu signalMap, WuRanWu hourSignalMap, WuRanWu daySignalMap, long addTime,
                          int onLineState, String parentCode, String parentName, WuRanWu parentSignalMap, int areaType) {
        this.code = code;
        this.name = name;
        this.time = time;
        this.type = type;
        this.signalMap = signalMap;
        this.hourSignalMap = hourSignalMap;
        this.daySignalMap = daySignalMap;
        this.addTime = addTime;
        this.onLineState = onLineState;
        this.parentCode = parentCode;
        this.parentName = parentName;
        this.parentSignalMap = parentSignalMap;
        this.areaType = areaType;
    }

    /**
     * Leaves state and areaType at their default of 1.
     */
    public ZhanDianDetail(String code, String name, String time, int type, WuRanWu signalMap, WuRanWu hourSignalMap, WuRanWu daySignalMap, long addTime,
                          int stationOrder, String latitude, String longitude,
                          int onLineState, String parentCode, String parentName, WuRanWu parentSignalMap) {
        this.code = code;
        this.name = name;
        this.time = time;
        this.type = type;
        this.signalMap = signalMap;
        this.hourSignalMap = hourSignalMap;
        this.daySignalMap = daySignalMap;
        this.addTime = addTime;
        this.stationOrder = stationOrder;
        this.latitude = latitude;
        this.longitude = longitude;
        this.onLineState = onLineState;
        this.parentCode = parentCode;
        this.parentName = parentName;
        this.parentSignalMap = parentSignalMap;
    }

    public ZhanDianDetail(String code, String name, String time, int type, WuRanWu signalMap, WuRanWu hourSignalMap, WuRanWu daySignalMap, long addTime,
                          int stationOrder, String latitude, String longitude,
                          int onLineState, String parentCode, String parentName, WuRanWu parentSignalMap, int state) {
        this.code = code;
        this.name = name;
        this.time = time;
        this.type = type;
        this.signalMap = signalMap;
        this.hourSignalMap = hourSignalMap;
        this.daySignalMap = daySignalMap;
        this.addTime = addTime;
        this.stationOrder = stationOrder;
        this.latitude = latitude;
        this.longitude = longitude;
        this.onLineState = onLineState;
        this.parentCode = parentCode;
        this.parentName = parentName;
        this.parentSignalMap = parentSignalMap;
        this.state = state;
    }

    /**
     * The only relation-object overload that also fills signalList, which makes getSignalList skip
     * its query.
     */
    public ZhanDianDetail(String code, String name, String time, int type, WuRanWu signalMap, WuRanWu hourSignalMap, WuRanWu daySignalMap, long addTime,
                          int stationOrder, String latitude, String longitude,
                          int onLineState, String parentCode, String parentName, WuRanWu parentSignalMap, int state, List<JcParam> signalList, int areaType) {
        this.code = code;
        this.name = name;
        this.time = time;
        this.type = type;
        this.signalMap = signalMap;
        this.hourSignalMap = hourSignalMap;
        this.daySignalMap = daySignalMap;
        this.addTime = addTime;
        this.stationOrder = stationOrder;
        this.latitude = latitude;
        this.longitude = longitude;
        this.onLineState = onLineState;
        this.parentCode = parentCode;
        this.parentName = parentName;
        this.parentSignalMap = parentSignalMap;
        this.state = state;
        this.signalList = signalList;
        this.areaType = areaType;
    }
    /**
     * Takes ids and scalar values only; no relation object or list is set, so the lazy getters
     * fill them from the session on first call.
     */
    public ZhanDianDetail(Long dbId, String code, String name, String time, int type, Long signalMapId, int stationOrder, String latitude,
                          String longitude, long addTime, int onLineState, String parentCode, String parentName, int state, String indexLevel,
                          String indexLevelDesc, String totalIndex, int areaType,String isControlPoint,String logoImgPath) {
        this.dbId = dbId;
        this.code = code;
        this.name = name;
        this.time = time;
        this.type = type;
        this.signalMapId = signalMapId;
        this.stationOrder = stationOrder;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addTime = addTime;
        this.onLineState = onLineState;
        this.parentCode = parentCode;
        this.parentName = parentName;
        this.state = state;
        this.indexLevel = indexLevel;
        this.indexLevelDesc = indexLevelDesc;
        this.totalIndex = totalIndex;
        this.areaType = areaType;
        this.isControlPoint = isControlPoint;
        this.logoImgPath = logoImgPath;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Throws when neither __setDaoSession nor setMyDao has bound a DAO; setDaoSession alone
        // does not set myDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
        Entity must attached to an entity context.
     */
    public void refresh() {
        // Reloads this instance's column values from the database, with the same bound-DAO
        // requirement as delete.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
    
    /**
     * Prefixes the parent name only for non-station types with both names present. For example,
     * type 3 with parentName "A" and name "B" gives "A-B". Type 1, or a parentName of "" or the
     * literal "null", gives just the name, or "--" if the name is blank.
     */
    public String getFullName() {
		if (type == 1) {
			return getNameStr();
		}
		if (TextUtils.isEmpty(name)) {
			return getNameStr();
		}
		if (TextUtils.isEmpty(parentName) || parentName.equals("null")) {
			return getNameStr();
		}
		return parentName + "-" + name;
	}
    
    public void setType(int type) {
        this.type = type;
    }

    // 类型
    public int getType() {
    	// Folds 0 and 2 into 1; for example, raw 2 returns 1 and raw 3 returns 3. getFullName
    	// tests the raw field instead, so a raw 2 still gets its parent prefix there.
    	if (type == 0 || type == 2 ) {
    		return 1;
    	} else {
    		return type;
    	}
    }
    /**
     * Blank names become "--" for display, whereas getName returns "" instead.
     */
    public String getNameStr() {
		if (TextUtils.isEmpty(name)) {
			return "--";
		}
		return name;
	}
    /**
     * Creates and keeps a placeholder built from "0" when nothing is set, so it never returns null
     * and repeated calls return the same object; unlike getSignalMap it never consults the
     * session.
     */
    public WuRanWu getWuRanWu(){
        if(signalMap==null){
            signalMap = new WuRanWu("0",null,null);
        }
        return signalMap;
    }
    /**
     * Same lazy placeholder as getWuRanWu, but built with the one-argument WuRanWu constructor.
     */
    public WuRanWu getHourWuRanWu(){
        if(hourSignalMap==null){
            hourSignalMap = new WuRanWu("0");
        }
        return hourSignalMap;
    }
    public WuRanWu getDayWuRanWu(){
        if(daySignalMap==null){
            daySignalMap = new WuRanWu("0");
        }
        return daySignalMap;
    }
    
    /**
     * Treats the literal text "null" the same as an empty parent name.
     */
    public String getParentNameStr() {
		if (TextUtils.isEmpty(parentName) || parentName.equals("null")) {
			return "--";
		}
		return parentName;
	}
    
    /**
     * Picks a shorter form the closer the time is to now. A different year than the device clock
     * gives yyyy-MM-dd HH:mm, the same calendar day gives only HH:mm, and any other day this year
     * gives MM-dd HH:mm. Formatters are created per call in the default time zone, so concurrent
     * calls share no formatter state.
     */
    public String getFormatTime() {
		if (TextUtils.isEmpty(time)) {
			return "--";
		}
    	try {
			SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm");
			SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
			SimpleDateFormat dayClockFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			SimpleDateFormat monthDayClockFormat = new SimpleDateFormat("MM-dd HH:mm");
			Date now = new Date(System.currentTimeMillis());
			String todayDate = dayFormat.format(now);
			String todayYear = yearFormat.format(now);
			Date date = inFormat.parse(time);
			String timePoint = dayFormat.format(date);
			String yearPoint = yearFormat.format(date);
			if (!yearPoint.equals(todayYear)) {
				return dayClockFormat.format(date);
			} else if (timePoint.equals(todayDate)) {
				return clockFormat.format(date);
			} else {
				return monthDayClockFormat.format(date);
			}
		} catch (Exception e) {
			return "--";
		}
    }
	
    /**
     * Applies the same three-way rule as getFormatTime to a caller-supplied string instead of the
     * time field.
     */
    public String getSignalFormatTime(String signalTime) {
        if (TextUtils.isEmpty(signalTime)) {
            return "--";
        }
        try {
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm");
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat dayClockFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat monthDayClockFormat = new SimpleDateFormat("MM-dd HH:mm");
            Date now = new Date(System.currentTimeMillis());
            String todayDate = dayFormat.format(now);
            String todayYear = yearFormat.format(now);
            Date date = inFormat.parse(signalTime);
            String timePoint = dayFormat.format(date);
            String yearPoint = yearFormat.format(date);
            if (!yearPoint.equals(todayYear)) {
                return dayClockFormat.format(date);
            } else if (timePoint.equals(todayDate)) {
                return clockFormat.format(date);
            } else {
                return monthDayClockFormat.format(date);
            }
        } catch (Exception e) {
            return "--";
        }
    }
	/**
	 * Drops the date entirely, so times on different days can render identically.
	 */
	public String getFormatTimeSimple() {
    	if (TextUtils.isEmpty(time)) {
			return "--";
		}
    	try {
    		SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    		SimpleDateFormat outFormat = new SimpleDateFormat("HH:mm");
    		Date date = inFormat.parse(time);
			return outFormat.format(date);
    	} catch (Exception e) {
    		return "--";
    	}
    }
    
    /**
     * Returns only month and day, without year or clock time.
     */
    public String getWeekFormatTime() {
    	if (TextUtils.isEmpty(time)) {
			return "--";
		}
    	try {
    		SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    		SimpleDateFormat outFormat = new SimpleDateFormat("MM-dd");
    		Date date = inFormat.parse(time);
			return outFormat.format(date);
    	} catch (Exception e) {
    		return "--";
    	}
    }
    
    /**
     * Null, blank or non-numeric text is logged and mapped to 0.0, so a returned 0.0 may mean
     * missing data rather than a real coordinate.
     */
    public double getDouLongitude() {
    	try {
    		return Double.parseDouble(longitude);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return 0d;
    }
    
    /**
     * Same 0.0 fallback as getDouLongitude.
     */
    public double getDouLatitude() {
    	try {
    		return Double.parseDouble(latitude);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return 0d;
    }
    
    /** Not-null value. */
    public String getCode() {
        // setCode also stores "" for null, so after any set the field itself stays non-null too.
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }


    public Long getSignalMapId() {
        return signalMapId;
    }

    public void setSignalMapId(Long signalMapId) {
        this.signalMapId = signalMapId;
    }

    public int getStationOrder() {
		return stationOrder;
	}

	public void setStationOrder(int stationOrder) {
		this.stationOrder = stationOrder;
	}

	public String getLatitude() {
		return latitude == null ? "" : latitude;
	}

	/**
	 * Unlike setCode, this stores null as given; getLatitude still reports it as "", and
	 * getDouLatitude falls back to 0.0.
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude == null ? "" : longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public long getAddTime() {
		// The first read of a zero value stamps the current time and keeps it, so later reads
		// return that same value; setAddTime(0) makes the next read stamp again.
		if (addTime == 0) {
			addTime = System.currentTimeMillis();
		}
		return addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public int getOnLineState() {
		return onLineState;
	}

	public void setOnLineState(int onLineState) {
		this.onLineState = onLineState;
	}

	public String getParentCode() {
		return parentCode == null ? "" : parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode == null ? "" : parentCode;
	}

	public String getParentName() {
		return parentName == null ? "" : parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName == null ? "" : parentName;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
    
    
    public String getLogoImgPath() {
		return logoImgPath == null ? "" : logoImgPath;
	}

	public void setLogoImgPath(String logoImgPath) {
		// Null becomes "" here, which differs from the field's initial value "0".
		this.logoImgPath = logoImgPath == null ? "" : logoImgPath;
	}
	/**
     * To-one relationship, resolved on first access.
     */
    public WuRanWu getSignalMap() {
        // Reloads whenever the cached key is null or differs from signalMapId, so assigning
        // signalMapId directly forces a fresh load on the next call. The load runs outside the
        // lock, and only the paired assignment of value and key is synchronized so the two stay
        // consistent.
        Long __key = this.signalMapId;
        if (signalMap__resolvedKey == null || !signalMap__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WuRanWuDao targetDao = daoSession.getWuRanWuDao();
            WuRanWu signalMapNew = targetDao.load(__key);
            synchronized (this) {
                signalMap = signalMapNew;
            	signalMap__resolvedKey = __key;
            }
        }
        return signalMap;
    }

    /**
     * Returns the field with no session lookup, for instances built from objects rather than
     * loaded through a session.
     */
    public WuRanWu getSignalMap1() {
		return signalMap;
	}

    public void setSignalMap(WuRanWu signalMap) {
        synchronized (this) {
            this.signalMap = signalMap;
            // Keeps the key and the resolved key in step, so the next getSignalMap returns this
            // object without a query; a WuRanWu whose dbId is null clears signalMapId.
            signalMapId = signalMap == null ? null : signalMap.getDbId();
            signalMap__resolvedKey = signalMapId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public WuRanWu getHourSignalMap() {
        // Uses signalMapId as its key, the same value the other three to-one getters read.
        Long __key = this.signalMapId;
        if (hourSignalMap__resolvedKey == null || !hourSignalMap__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WuRanWuDao targetDao = daoSession.getWuRanWuDao();
            WuRanWu hourSignalMapNew = targetDao.load(__key);
            synchronized (this) {
                hourSignalMap = hourSignalMapNew;
            	hourSignalMap__resolvedKey = __key;
            }
        }
        return hourSignalMap;
    }

    public void setHourSignalMap(WuRanWu hourSignalMap) {
        synchronized (this) {
            this.hourSignalMap = hourSignalMap;
            // Rewrites the shared signalMapId, so the other relations' cached keys no longer match
            // unless they already held that id, and their getters reload on the next call.
            signalMapId = hourSignalMap == null ? null : hourSignalMap.getDbId();
            hourSignalMap__resolvedKey = signalMapId;
        }
    }

    public String getIndexLevel() {
    	// A null or empty code defaults to "1", and getIndexLevelDesc likewise defaults to "优".
    	if (TextUtils.isEmpty(indexLevel)) {
			return "1";
		}
		return indexLevel;
	}

	public void setIndexLevel(String indexLevel) {
		this.indexLevel = indexLevel;
	}

	public String getIndexLevelDesc() {
		if (TextUtils.isEmpty(indexLevelDesc)) {
			return "优";
		}
		return indexLevelDesc;
	}

	public void setIndexLevelDesc(String indexLevelDesc) {
		this.indexLevelDesc = indexLevelDesc;
	}

	public String getTotalIndex() {
		if (TextUtils.isEmpty(totalIndex)) {
			return "--";
		}
		return totalIndex;
	}

	public void setTotalIndex(String totalIndex) {
		this.totalIndex = totalIndex;
	}

    /**
     * To-one relationship, resolved on first access.
     */
    public WuRanWu getDaySignalMap() {
        // Same lookup as getSignalMap, keyed on signalMapId, caching into daySignalMap.
        Long __key = this.signalMapId;
        if (daySignalMap__resolvedKey == null || !daySignalMap__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WuRanWuDao targetDao = daoSession.getWuRanWuDao();
            WuRanWu daySignalMapNew = targetDao.load(__key);
            synchronized (this) {
                daySignalMap = daySignalMapNew;
            	daySignalMap__resolvedKey = __key;
            }
        }
        return daySignalMap;
    }

    public void setDaySignalMap(WuRanWu daySignalMap) {
        synchronized (this) {
            this.daySignalMap = daySignalMap;
            signalMapId = daySignalMap == null ? null : daySignalMap.getDbId();
            daySignalMap__resolvedKey = signalMapId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public WuRanWu getParentSignalMap() {
        // Same lookup as getSignalMap, keyed on signalMapId, caching into parentSignalMap.
        Long __key = this.signalMapId;
        if (parentSignalMap__resolvedKey == null || !parentSignalMap__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WuRanWuDao targetDao = daoSession.getWuRanWuDao();
            WuRanWu parentSignalMapNew = targetDao.load(__key);
            synchronized (this) {
                parentSignalMap = parentSignalMapNew;
            	parentSignalMap__resolvedKey = __key;
            }
        }
        return parentSignalMap;
    }

    public void setParentSignalMap(WuRanWu parentSignalMap) {
        synchronized (this) {
            this.parentSignalMap = parentSignalMap;
            signalMapId = parentSignalMap == null ? null : parentSignalMap.getDbId();
            parentSignalMap__resolvedKey = signalMapId;
        }
    }

    public String getIsControlPoint() {
        return isControlPoint == null ? "" : isControlPoint;
    }
    /**
     * Maps null or "" to 0; any other value must be an integer string, or Integer.parseInt throws
     * NumberFormatException to the caller.
     */
    public int getStrIsControlPoint() {
        if(TextUtils.isEmpty(isControlPoint)){
            return 0;
        }
        return Integer.parseInt(isControlPoint);
    }

    public void setIsControlPoint(String isControlPoint) {
        this.isControlPoint = isControlPoint;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<JcParam> getSignalList() {
        // Queries by dbId only while the list is null; the second null check under the lock keeps
        // whichever list was stored first if another thread finished loading or called
        // setSignalList meanwhile.
        if (signalList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            JcParamDao targetDao = daoSession.getJcParamDao();
            List<JcParam> signalListNew = targetDao._queryZhanDianDetail_SignalList(dbId);
            synchronized (this) {
                if(signalList == null) {
                    signalList = signalListNew;
                }
            }
        }
        return signalList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSignalList() {
        // The next getSignalList call will query again, which needs a bound session.
        signalList = null;
    }

    /** Binds this entity to the session and to its DAO. */
    public void __setDaoSession(DaoSession daoSession) {
        // Also fetches the entity's own DAO, which delete, refresh and update need; passing null
        // detaches both.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getZhanDianDetailDao() : null;
    }

    public void setDaoSession(DaoSession daoSession) {
        // Sets only the session: the lazy getters work afterwards, but myDao is left unchanged, so
        // delete, refresh and update still throw unless __setDaoSession or setMyDao is used.
        this.daoSession = daoSession;
    }

    public void setSignalList(List<JcParam> signalList) {
        this.signalList = signalList;
    }

    /**
     * These plain setters bypass signalMapId and the resolved keys, unlike setDaySignalMap and the
     * other relation setters.
     */
    public void setDayWuRanWu(WuRanWu wuRanWu) {
        this.daySignalMap=wuRanWu;
    }
    public void setHourWuRanWu(WuRanWu hourSignalMap) {
        this.hourSignalMap=hourSignalMap;
    }
    public void setParentWuRanWu(WuRanWu parentSignalMap) {
        this.parentSignalMap=parentSignalMap;
    }

    /**
     * Leaves signalMap__resolvedKey unchanged, so getSignalMap may replace this value with a
     * database load.
     */
    public void setWuRanWu(WuRanWu signalMap) {
        this.signalMap=signalMap;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }


    public Long getSignalMap__resolvedKey() {
        return signalMap__resolvedKey;
    }

    /**
     * Setting a resolved key to null makes the matching getter reload on its next call.
     */
    public void setSignalMap__resolvedKey(Long signalMap__resolvedKey) {
        this.signalMap__resolvedKey = signalMap__resolvedKey;
    }

    public Long getDaySignalMap__resolvedKey() {
        return daySignalMap__resolvedKey;
    }

    public void setDaySignalMap__resolvedKey(Long daySignalMap__resolvedKey) {
        this.daySignalMap__resolvedKey = daySignalMap__resolvedKey;
    }

    public Long getHourSignalMap__resolvedKey() {
        return hourSignalMap__resolvedKey;
    }

    public void setHourSignalMap__resolvedKey(Long hourSignalMap__resolvedKey) {
        this.hourSignalMap__resolvedKey = hourSignalMap__resolvedKey;
    }

    public Long getParentSignalMap__resolvedKey() {
        return parentSignalMap__resolvedKey;
    }

    public void setParentSignalMap__resolvedKey(Long parentSignalMap__resolvedKey) {
        this.parentSignalMap__resolvedKey = parentSignalMap__resolvedKey;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public ZhanDianDetailDao getMyDao() {
        return myDao;
    }

    /**
     * Binding a DAO here enables delete, refresh and update without setting daoSession.
     */
    public void setMyDao(ZhanDianDetailDao myDao) {
        this.myDao=myDao;
    }
}
