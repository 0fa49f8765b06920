/*
 * Holds a friend entry. The id comes from the constructor's unlocked argument, and flags is always
 * 0.
 */
package app.quiz;

public final class FriendRecord {
    public final int id;
    public final String name;
    public final String picture;
    public final int flags;

    public FriendRecord(int unlocked, String name, String picture) {
        this.id = unlocked;
        this.name = name;
        this.picture = picture;
        this.flags = 0;
    }
}
