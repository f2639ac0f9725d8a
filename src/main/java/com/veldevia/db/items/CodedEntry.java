/*
 * Adds a code string and an int level on top of EmptyPlaceholder. Each is stored and returned
 * unchanged; code starts null and level starts at 0.
 */
package com.veldevia.db.items;

import com.veldevia.db.EmptyPlaceholder;

public final class CodedEntry extends EmptyPlaceholder {
    private String code;
    private int level;

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }
}
