package app.util2;

import java.util.Collections;

/** A stored template row: its name and status. */
public class UserInfoTask {
    public String sname;
    public String status;

    public static Database.Where whereName(String sname) {
        return Database.buildWhere(Collections.singletonMap("sname", sname));
    }
}
