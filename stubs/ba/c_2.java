// Stand-in for Firebase Realtime Database's DatabaseError: b = message, c() = toException().
package ba;

public final class c_2 {
    public final String b;

    public c_2(String message) {
        this.b = message;
    }

    public RuntimeException c() {
        return new RuntimeException("Firebase Database error: " + b);
    }
}
