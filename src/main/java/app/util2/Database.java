package app.util2;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reads rows of a table named after a class into objects of that class (public fields by column). */
public class Database {
    private final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    /** A where clause with its values as parameters. */
    public static class Where {
        public final String clause;
        public final String[] args;

        Where(String clause, String[] args) {
            this.clause = clause;
            this.args = args;
        }
    }

    /** column = ? for each entry, joined with and. */
    public static Where buildWhere(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append(" and ");
            }
            sb.append(e.getKey()).append("=?");
            args.add(String.valueOf(e.getValue()));
        }
        return new Where(sb.toString(), args.toArray(new String[0]));
    }

    public <T> List<T> query(Where where, Class<T> type) {
        List<T> list = new ArrayList<>();
        try (android.database.Cursor c = db.query(type.getSimpleName(), null, where.clause, where.args, null, null, null)) {
            while (c.moveToNext()) {
                T row = type.newInstance();
                for (Field f : type.getFields()) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && f.getType() == String.class) {
                        f.set(row, c.getString(i));
                    } else if (i >= 0 && f.getType() == int.class) {
                        f.setInt(row, c.getInt(i));
                    }
                }
                list.add(row);
            }
        } catch (Exception e) {
            ErrorReporter.instance.report(e, 1, "Database", "query");
        }
        return list;
    }
}
