// Stands in for the Firebase Realtime Database error, which is not served here.
package dbevents;

/**
 * Why a read failed.
 */
public class DbError {

    private final String message;

    public DbError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
