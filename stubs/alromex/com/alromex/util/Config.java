/* Stand-in for the vendor "alromex" log-upload library (no public artifact): the log-upload settings. No
 * server is configured by default and debug is off, so nothing is registered or uploaded. */
package com.alromex.util;

public class Config {
    public String registServer = "";
    public String upLoadlogServer = "";
    public boolean debug;
}
