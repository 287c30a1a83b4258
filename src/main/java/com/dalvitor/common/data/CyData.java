/*
 * Holds one article string, set only in the constructor.
 */
package com.dalvitor.common.data;

public class CyData {

    private String content;

    public CyData(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
