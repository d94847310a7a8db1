package com.project.module_intelligence.view;

/**
 * A unit that TEditText inserts whole: objectText framed by objectRule, e.g. rule "#" and text "abc" give "#abc#".
 */
public class TObject {
    private String objectRule;
    private String objectText;

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }
}
