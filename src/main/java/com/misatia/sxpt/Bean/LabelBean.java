/*
 * Holds a label's title, type and select flag. type can be set but has no getter here, while title
 * and select can be both read and changed.
 */
package com.misatia.sxpt.Bean;

public class LabelBean {
    private String title;
    private String type;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
