/*
 * Holds one account's username, display name, email, level, score and verified flag as mutable
 * fields. Every setter stores its argument as given, with no check or conversion, and every getter
 * returns the field. A new instance starts with null strings, zero level and score, and verified
 * false until the setters fill it.
 */
package com.veldevia.db.items;

public final class AccountRecord {
    private String username;
    private String displayName;
    private String email;
    private int level;
    private int score;
    private boolean verified;

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getScore() {
        return this.score;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    public final void setVerified(boolean verified) {
        this.verified = verified;
    }

    @Override
    public final String toString() {
        // Returns only the display name, so lists and string joins show that name. When it was
        // never set this returns null, and string concatenation then prints "null".
        return this.displayName;
    }
}
