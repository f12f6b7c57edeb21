/*
 * Holds a parsed map-boundary payload as a three-level tree: a top-level type and list of
 * features, each feature with its own type, a colour string, a properties block of street data and
 * a geometry block of nested coordinate lists. String getters and setters turn null into an empty
 * string, and list getters turn null into a new empty list, so most reads need no null check;
 * getGeometry, getProperties and getUserID still return null when unset.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapBoundaryPointBean implements Serializable {
    public static final long serialVersionUID = -9177687883566804873L;


    public String type;
    public List<FeaturesBean> features;

    public List<FeaturesBean> getFeatures() {
        // A null list yields a fresh ArrayList that is not stored, so items added to the returned
        // list are lost; call setFeatures to attach a list.
        return features == null ? new ArrayList<>() : features;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setFeatures(List<FeaturesBean> features) {
        this.features = features;
    }

    public void setType(String type) {
        // A value set through this setter is never null, but the public field can still be
        // assigned null directly, which is why the getter checks again.
        this.type = type == null ? "" : type;
    }

    public static class FeaturesBean implements Serializable {
        public static final long serialVersionUID = -5758498821522936564L;

        public String type;
        public String color;
        /**
         * getProperties and getGeometry return these as-is, so callers must handle null when a
         * feature lacks either block.
         */
        public PropertiesBean properties;
        public GeometryBean geometry;

        public String getColor() {
            return color == null ? "" : color;
        }

        public GeometryBean getGeometry() {
            return geometry;
        }

        public PropertiesBean getProperties() {
            return properties;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setColor(String color) {
            this.color = color == null ? "" : color;
        }

        public void setGeometry(GeometryBean geometry) {
            this.geometry = geometry;
        }

        public void setProperties(PropertiesBean properties) {
            this.properties = properties;
        }

        public void setType(String type) {
            this.type = type == null ? "" : type;
        }

        public static class PropertiesBean implements Serializable {
            public static final long serialVersionUID = -4869378162598739355L;

            public Integer UserID;
            public String STREETNAME;
            public String STREETID;
            public String BELONGTO;

            public String getBELONGTO() {
                return BELONGTO == null ? "" : BELONGTO;
            }

            public String getSTREETID() {
                return STREETID == null ? "" : STREETID;
            }

            public String getSTREETNAME() {
                return STREETNAME == null ? "" : STREETNAME;
            }

            /**
             * UserID is a boxed Integer with no default, so this returns null when unset and
             * unboxing the result to int throws NullPointerException.
             */
            public Integer getUserID() {
                return UserID;
            }

            public void setBELONGTO(String BELONGTO) {
                this.BELONGTO = BELONGTO == null ? "" : BELONGTO;
            }

            public void setSTREETID(String STREETID) {
                this.STREETID = STREETID == null ? "" : STREETID;
            }

            public void setSTREETNAME(String STREETNAME) {
                this.STREETNAME = STREETNAME == null ? "" : STREETNAME;
            }

            public void setUserID(Integer userID) {
                UserID = userID;
            }
        }

        public static class GeometryBean implements Serializable {
            public static final long serialVersionUID = 5469438998893470602L;

            public String type;
            /**
             * Three levels of nesting: an outer list of lists of points, each point a list of
             * Double values; getCoordinates substitutes an empty outer list for null, but the
             * inner lists are returned unchecked.
             */
            public List<List<List<Double>>> coordinates;

            public List<List<List<Double>>> getCoordinates() {
                return coordinates == null ? new ArrayList<>() : coordinates;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public void setCoordinates(List<List<List<Double>>> coordinates) {
                this.coordinates = coordinates;
            }

            public void setType(String type) {
                this.type = type == null ? "" : type;
            }
        }
    }
}
