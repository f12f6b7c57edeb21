package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

/**
 * Enterprise category of the dictionary (企业类别), stored in the local database.
 */
public class CompanyType implements Serializable {

    public static final long serialVersionUID = 1L;

    public Long id;
    public String typeCode;
    public String typeName;

    public CompanyType() {
    }

    public CompanyType(Long id, String typeCode, String typeName) {
        this.id = id;
        this.typeCode = typeCode;
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
