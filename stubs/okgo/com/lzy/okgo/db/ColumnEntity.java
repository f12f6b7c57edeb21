/* Stand-in for OkGo's database helper (com.lzy.net:okgo, not served): one column of a table definition. */
package com.lzy.okgo.db;

public class ColumnEntity {
    public final String columnName;
    public final String columnType;

    public ColumnEntity(String columnName, String columnType) {
        this.columnName = columnName;
        this.columnType = columnType;
    }
}
