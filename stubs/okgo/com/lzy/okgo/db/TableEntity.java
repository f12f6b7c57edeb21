/* Stand-in for OkGo's database helper (not served): a table definition that collects its columns. */
package com.lzy.okgo.db;

import java.util.ArrayList;
import java.util.List;

public class TableEntity {
    private final List<ColumnEntity> columns = new ArrayList<>();

    public TableEntity addColumn(ColumnEntity column) {
        columns.add(column);
        return this;
    }
}
