/*
 * Holds one default product database and one default language string, each set and read directly
 * with no checks, so either stays null until its setter is called.
 */
package org.renrorio.microbeads.model;

public class BTMDefaultData {

    private BTMProductDatabase defaultDatabase;
    private String defaultLanguage;

    /**
     * 设置默认数据库
     * @param defaultDatabase
     */
    public void setDefaultProductDatabase(BTMProductDatabase defaultDatabase) {
        this.defaultDatabase = defaultDatabase;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public BTMProductDatabase getDefaultProductDatabase() {
        return defaultDatabase;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

}
